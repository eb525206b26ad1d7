package plp

import kotlinx.serialization.Serializable
import theme.BorderStyle
import theme.LabelTheme
import theme.Padding

/**
 * Container for quantity picker configuration
 * @property padding padding for the quantity picker
 * @property borderStyle border style for the quantity picker
 * @property backgroundColor background color for the quantity picker
 * @property plus LabelTheme
 * @property minus LabelTheme
 * @property quantity LabelTheme
 * */
@Serializable
data class ProductCellQuantityPicker(
  val padding: Padding = Padding(),
  val borderStyle: BorderStyle? = null,
  val backgroundColor: String? = null,
  val plus: LabelTheme? = null,
  val minus: LabelTheme? = null,
  val quantity: LabelTheme? = null,
)
