/*
 * Orders BrandMapEntry values by letter, using the same comparison as LetterComparator.
 */
package brands

class LetterOrderComparator : Comparator<BrandMapEntry> {
    override fun compare(l1: BrandMapEntry, l2: BrandMapEntry) = compareValues(l1.letter, l2.letter)
}
