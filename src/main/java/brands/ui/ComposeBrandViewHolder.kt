/*
 * Hosts a Compose dropdown inside a RecyclerView row. The ComposeView's content is set once at
 * construction and observes itemLiveData, so each bind only sets a new BrameLorItem and the UI
 * recomposes.
 */
package brands.ui

import brands.ui.BrandsListItem.*
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData
import app.dropdown.renderVenn
import app.venn.core.VennConfig
import brands.BrandState

class ComposeBrandViewHolder(
    parent: ViewGroup,
    vennConfig: VennConfig,
    onItemClick: (BrandState) -> Unit,
    onFavouriteIconClicked: (BrandState) -> Unit
) :
    BaseViewHolder<BrameLorItem>(ComposeView(parent.context)) {

    val itemLiveData: MutableLiveData<BrameLorItem> = MutableLiveData()

    init {
        (itemView as ComposeView).setContent {
            // The value is null until the first bind sets it.
            val brandState = itemLiveData.observeAsState()
            renderVenn(vennConfig, content = VennListContent(brandState, onItemClick, onFavouriteIconClicked))
        }
    }
}
