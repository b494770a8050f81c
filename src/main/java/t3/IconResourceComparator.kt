package t3

/**
 * Orders icon names; kind 0 orders them alphabetically, ignoring case.
 */
class IconResourceComparator(val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String) = a.compareTo(b, ignoreCase = true)
}
