/*
 * Holds a titled group of tags, one per custom filter label.
 */
package com.dorravex.android.ui.data

import com.dorravex.android.model.Tag

data class TagGroup(
    val groupTitle: String,
    val tags: List<Tag>
) {

}
