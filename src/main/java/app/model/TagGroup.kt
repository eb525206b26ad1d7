/*
 * Plain grouping of tags under one title, without a serializable annotation.
 */
package app.model

data class TagGroup(val groupTitle: String, val tags: List<Tag>)
