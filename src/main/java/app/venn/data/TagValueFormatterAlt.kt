/*
 * Formats a tag's value inside backslash-escaped quotes after "tag:".
 */
package app.venn.data

import app.model.Tag

internal val TagValueFormatterAlt = { tag: Tag ->
    """tag:\"${tag.value}\""""
}
