/*
 * Orders string pairs by their second element alone, so pairs with equal seconds compare as equal.
 */
package settings

import java.util.Comparator

class LabelComparator<T> : Comparator<Pair<String, String>> {
    override fun compare(label1: Pair<String, String>, label2: Pair<String, String>): Int {
        return compareValues(label1.second, label2.second)
    }
}
