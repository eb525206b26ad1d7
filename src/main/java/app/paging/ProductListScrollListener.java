package app.paging;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.body.ProductHelpers;
import product.Product;
import products.ProductQuery;
import products.ProductsService;
import ru.l_2;

/**
 * Requests the next product page once the last item of the adapter's current list is on screen.
 */
public final class ProductListScrollListener implements View.OnScrollChangeListener {
    public final RecyclerView recyclerView;
    public final ProductPagedListAdapter productAdapter;
    public final ProductsService productsService;
    public final ProductQuery source;

    public ProductListScrollListener(RecyclerView recyclerView, ProductPagedListAdapter productPagedListAdapter, ProductsService productsService, ProductQuery productQuery) {
        this.recyclerView = recyclerView;
        this.productAdapter = productPagedListAdapter;
        this.productsService = productsService;
        this.source = productQuery;
    }

    @Override
    public void onScrollChange(final View view, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        Integer lastVisiblePosition = null;
        // Only a LinearLayoutManager can report the last visible position; with any other manager
        // the position stays null and no page is requested.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager != null) {
            lastVisiblePosition = Integer.valueOf(linearLayoutManager.findLastVisibleItemPosition());
        }
        int lastIndex = this.productAdapter.getCurrentList().size() - 1;
        // On an empty list both sides are -1 (NO_POSITION), so a page is requested.
        if (lastVisiblePosition != null && lastVisiblePosition.intValue() == lastIndex) {
            Iterable<Product> currentList = this.productAdapter.getCurrentList();
            l_2.f(currentList, "productAdapter.currentList");
            // Only request the next page when no loading placeholder is shown yet
            Product loadingItem = null;
            for (Product product : currentList) {
                if (l_2.b(product.id, "loading")) {
                    loadingItem = product;
                    break;
                }
            }
            if (loadingItem == null) {
                // The adapter is flagged as loading before the coroutine is launched.
                this.productAdapter.setLoading(true);
                ProductHelpers.getLifecycleScope(this.recyclerView).d(new ProductsUpdateCoroutine(this.productsService, this.source, null));
            }
        }
    }
}
