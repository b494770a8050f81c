/*
 * Process-wide on/off switch, false until some code sets enabled.
 */
package o5

class FeatureFlags {
    companion object {
        var enabled = false

        fun isEnabled() = enabled
    }
}
