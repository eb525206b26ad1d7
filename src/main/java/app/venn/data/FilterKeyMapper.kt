/*
 * Builds a "key op value" filter term from a tag, e.g. type "price", relation "less_than", value
 * 50 gives "price:<50".
 */
package app.venn.data

import app.model.Tag

internal val FilterKeyMapper = { tag: Tag ->
    val key = tag.tagType.takeIf { it.isNotEmpty() } ?: "tag"
    val value = tag.value
    val opr = when (tag.relation) {
        "equals" -> ":"
        "not_equals" -> ":-"
        "greater_than" -> ":>"
        "less_than" -> ":<"
        else -> ":"
    }
    if (key == "compareAt") {
        "is_price_reduced:true"
    } else {
        "$key$opr$value"
    }
}
