package strings

/** True when both texts read the same, letter case aside (a fast scroller's letter against a section title). */
fun String.isSameText(other: String) = equals(other, ignoreCase = true)
