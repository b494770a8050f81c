/*
 * Compares strings ignoring case, so apple sorts before Banana.
 */
package t3

class IconResourceComparator(val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String) = a.compareTo(b, ignoreCase = true)
}
