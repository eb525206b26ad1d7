/*
 * Formats a tag with its value in escaped quotes, e.g. "sale" gives tag:\"sale\".
 */
package app.venn.data

import app.model.Tag

internal val TagValueFormatter = { tag: Tag ->
    """tag:\"${tag.value}\""""
}
