package t0

class DaMixCache {
    companion object {
        val lock = Any()

        @Volatile
        var mixJson = ""
    }
}
