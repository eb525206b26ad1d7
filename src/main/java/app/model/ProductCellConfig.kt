/*
 * Product cell settings: quick add is on by default, and the click analytics event name is
 * optional.
 */
package app.model

data class ProductCellConfig(
    val showQuickAdd: Boolean = true,
    val analyticsEventOnClicked: String? = null,
)
