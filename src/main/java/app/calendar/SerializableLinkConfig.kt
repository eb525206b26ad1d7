/*
 * Link description that both kotlinx.serialization and java.io.Serializable can handle; only type
 * is non-null.
 */
package app.calendar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import theme.ImageTheme

/**
 * The fixed SerialName keeps the encoded type name independent of this class's package.
 */
@Serializable
@SerialName("com.dorravex.android.ui.SerializableLinkConfig")
data class SerializableLinkConfig(
  val type: String = "",
  val title: String? = null,
  val blogTitle: String? = null,
  val fallbackWebUrl: String? = null,
  val payload: String? = null,
  val payloadAndroid: String? = null,
  val requiredTag: String? = null,
  val imageUrl: String? = null,
  val image: ImageTheme? = null
) : java.io.Serializable
