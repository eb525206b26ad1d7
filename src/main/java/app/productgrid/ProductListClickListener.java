package app.productgrid;

import android.view.View;

import com.dorravex.presentation.plp.ProductsListViewModel;

import productlist.ProductListState;

import runtime.Intrinsics;

/**
 * One listener class serves two buttons, chosen by actionIndex. 0 navigates back, and any other
 * value switches the list layout.
 */
public final class ProductListClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final ProductListFragment2 fragment;

    public ProductListClickListener(ProductListFragment2 fragment, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (actionIndex) {
            case 0:
                ProductListFragment2 fragment = this.fragment;
                int i = ProductListFragment2.DEFAULT_CELL_SPACING;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getRouter().navigateBack();
                break;

            default:
                fragment = this.fragment;
                i = ProductListFragment2.DEFAULT_CELL_SPACING;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProductsListViewModel viewModel = fragment.getViewModel();
                Object old = viewModel.state.getValue();
                ProductListState.Ready readyState;
                // Only a Ready state is toggled. In any other state the click does nothing.
                if (old instanceof ProductListState.Ready) {
                    readyState = (ProductListState.Ready) old;
                } else {
                    readyState = null;
                }
                if (readyState != null) {
                    // Toggles the list layout between its two modes
                    viewModel.mutableState.setValue(ProductListState.Ready.copy(readyState, null, readyState.orientation == 2 ? 1 : 2, 123));
                }
        }
    }
}
