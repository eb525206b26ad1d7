package app.calendar

// Orders keys such as "collection3_..." by their number; keys without one sort as -1.
class CollectionIndexComparator<T>: Comparator<String> {

    override fun compare(o1: String, o2: String): Int {
        // For example, "collection12_a" gives 12 and "misc_b" gives -1, so "misc_b" sorts first.
        val index1 = o1.split("_").getOrNull(0)?.replace("collection","")?.toIntOrNull() ?: -1
        val index2 = o2.split("_").getOrNull(0)?.replace("collection","")?.toIntOrNull() ?: -1
        return compareValues(index1, index2)
    }
}
