/*
 * A category record with a required id; the other properties have defaults, so JSON may omit their
 * keys.
 */
package com.dorravex.android.model

import com.squareup.moshi.JsonClass
import com.dorravex.android.model.config.ImageConfig

@JsonClass(generateAdapter = true)
public data class Category(
  val id: String,
  val name: String = "",
  val description: String = "",
  val handle: String = "",
  val image: ImageConfig? = null,
  val tags: List<Tag> = emptyList(),
)
