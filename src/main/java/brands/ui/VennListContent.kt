/*
 * A composable function object that renders BrandsDropdown from the current BrameLorItem state.
 * Reading brandState.value inside invoke makes it recompose whenever the state changes. A null
 * item shows an empty list.
 */
package brands.ui

import brands.ui.BrandsListItem.*
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import brands.BrandState

class VennListContent(
    private val brandState: State<BrameLorItem?>,
    private val onItemClick: (BrandState) -> Unit,
    private val onFavouriteIconClicked: (BrandState) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val brands = brandState.value?.brands ?: emptyList()
        BrandsDropdown(
            brands = brands,
            onItemClick = onItemClick,
            onFavouriteIconClicked = onFavouriteIconClicked
        )
    }
}
