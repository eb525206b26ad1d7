/*
 * Serializable category menu of three item lists (parents, children, sub-children), each
 * defaulting to empty.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class CategoryMenu(
    val parents: List<CategoryMenuItem> = emptyList(),
    val children: List<CategoryMenuItem> = emptyList(),
    val subChildren: List<CategoryMenuItem> = emptyList()
)
