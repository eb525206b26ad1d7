/*
 * Click handler whose behaviour is chosen by actionIndex: 0 calls onAttached on the fragment's
 * router, and any other value switches the product list between grid and list orientation. The
 * toggle only acts when the view model's current state is Ready; it then sets a new Ready that
 * copies every other field unchanged.
 */
package app.productgrid;

import android.view.View;

import com.dorravex.presentation.plp.ProductsListViewModel;

import productlist.ProductListState;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ProductListClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final ProductListFragment2 fragment;

    public ProductListClickListener(ProductListFragment2 fragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Example: actionIndex 1, or any value besides 0, takes the default branch.
        switch (actionIndex) {
            case 0:
                ProductListFragment2 fragment = this.fragment;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getRouter().onAttached();
                break;

            default:
                fragment = this.fragment;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProductsListViewModel viewModel = fragment.getViewModel();
                Object old = viewModel.getState().getValue();
                ProductListState.Ready readyState;
                // A null value or any state other than Ready leaves readyState null, so the click
                // changes nothing.
                if (old instanceof ProductListState.Ready) {
                    readyState = (ProductListState.Ready) old;
                } else {
                    readyState = null;
                }
                if (readyState != null) {
                    // Toggles the list layout between its two modes
                    ((MutableLiveData<ProductListState>) viewModel.getState()).setValue(new ProductListState.Ready(readyState.getTitle(), readyState.getProducts(),
                            readyState.getOrientation() == ProductListOrientation.GRID ? ProductListOrientation.LIST : ProductListOrientation.GRID,
                            readyState.getNavigationBarTheme(), readyState.getBasketProductsCount(), readyState.getHasFiltersApplied(), readyState.getCanFetchMore()));
                }
        }
    }
}
