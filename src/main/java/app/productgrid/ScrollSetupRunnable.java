/*
 * Deferred step that reconfigures the product list after a Ready state is rendered: it resets the
 * list's scroll listener and installs a new span size lookup built from that state.
 */
package app.productgrid;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.ProductListBinding;

import productlist.ProductListState;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollSetupRunnable implements Runnable {
    public final ProductListBinding binding;
    public final ProductListState.Ready readyState;
    public final ProductListFragment2 fragment;

    @Override
    public void run() {
        ProductListBinding binding = this.binding;
        ProductListState.Ready readyState = this.readyState;
        ProductListFragment2 fragment = this.fragment;
        Intrinsics.checkNotNullParameter(binding, "$this_renderReady");
        Intrinsics.checkNotNullParameter(readyState, "$readyState");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Clearing first means a list that can no longer fetch more keeps no earlier
        // infinite-scroll listener.
        binding.fragmentProductListList.setOnScrollChangeListener(null);
        if (readyState.getCanFetchMore()) {
            binding.fragmentProductListList.setOnScrollChangeListener(new InfiniteScrollListener2(binding, fragment));
        }
        GridLayoutManager gridLayoutManager = fragment.layoutManager;
        // layoutManager must be set before this runs; otherwise an uninitialized-property
        // exception is thrown.
        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        // A fresh lookup receives this run's readyState, replacing any lookup set earlier.
        gridLayoutManager.setSpanSizeLookup(new ProductSpanSizeLookup(fragment, readyState));
    }

    public ScrollSetupRunnable(ProductListBinding binding, ProductListState.Ready readyState, ProductListFragment2 fragment) {
        this.binding = binding;
        this.readyState = readyState;
        this.fragment = fragment;
    }
}
