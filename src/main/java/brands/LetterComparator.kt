/*
 * Sorts BrandMapEntry values by their letter strings in natural, case-sensitive String order.
 */
package brands

class LetterComparator : Comparator<BrandMapEntry> {
    override fun compare(l1: BrandMapEntry, l2: BrandMapEntry) =
        compareValues(l1.letter, l2.letter)
}
