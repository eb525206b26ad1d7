/*
 * Orders strings by the number after "collection" in their first underscore-separated part, so
 * "collection3_a" yields 3.
 */
package app.pdp.ui

import java.util.Comparator

class CollectionIndexComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Parts without a parsable number become -1.
        val da = (a as String).split("_").firstOrNull()?.removePrefix("collection")?.toIntOrNull() ?: -1
        val db = (b as String).split("_").firstOrNull()?.removePrefix("collection")?.toIntOrNull() ?: -1
        return da.compareTo(db)
    }

}
