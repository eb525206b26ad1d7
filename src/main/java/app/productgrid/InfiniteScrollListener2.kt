package app.productgrid

import android.view.View
import app.databinding.ProductListBinding
import androidx.lifecycle.viewModelScope
import logging.Logger2
import app.plp.tasks.fetchNewPage
import kotlinx.coroutines.launch
import productlist.ProductListItem
import productlist.ProductListState

class InfiniteScrollListener2(
    private val binding: ProductListBinding,
    private val fragment: ProductListFragment2
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val nElementsPrefetcher = 4
        // With fewer than one adapter, the threshold is Int.MAX_VALUE so paging never triggers.
        // With 20 items it is 16, so a fetch starts once position 17 or later is visible.
        val lastIndex = binding.fragmentProductListList.adapter?.itemCount?.minus(nElementsPrefetcher) ?: Int.MAX_VALUE
        if (lastIndex < fragment.layoutManager.findLastVisibleItemPosition()) {
            val adapterSize = binding.fragmentProductListList.adapter?.itemCount?.minus(nElementsPrefetcher) ?: 0
            // Lists of 4 items or fewer give a size of 0 or less and never request another page.
            if (adapterSize > 0) {
                fragment.layoutManager.apply {
                    Logger2.log(findLastVisibleItemPosition().toString())
                }
                with(fragment.viewModel) {
                    // Every scroll event reaches this point. The placeholder is appended before
                    // the fetch starts, so later events see it and skip. That keeps the same page
                    // from being requested twice. ScrollSetupRunnable drops this listener once the
                    // list has redrawn a state that can fetch no more; until then that state's flag holds it.
                    if ((mutableState.value as? ProductListState.Ready)?.takeIf { it.canFetchMore }?.products?.none { it is ProductListItem.Placeholder } == true) {
                        // Append the placeholder if the list doesn't show one yet
                        (mutableState.value as? ProductListState.Ready)
                            ?.let { state ->
                                mutableState.value = state.copy(
                                    products = state.products + ProductListItem.Placeholder
                                )
                            }
                        viewModelScope.launch { fetchNewPage() }
                    }
                }
            }
        }
    }
}
