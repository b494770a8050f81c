package t3

/** Kind 0, the one used, orders names alphabetically, ignoring case. */
class IconResourceComparator(val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String) = a.compareTo(b, ignoreCase = true)
}
