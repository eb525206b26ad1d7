package plp

import theme.base.BaseTheme
import kotlinx.serialization.Serializable
import theme.LabelTheme

/**
 * Container for price labels
 * @property discounted label theme for when there is a sale
 * @property notDiscounted label theme for when there is no sale
 * */
@Serializable
data class ProductCellCurrentPrice(
  val discounted: LabelTheme? = null,
  val notDiscounted: LabelTheme? = null,
): BaseTheme()
