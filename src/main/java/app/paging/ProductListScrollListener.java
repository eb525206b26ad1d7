/*
 * Requests the next product page when the list is scrolled to its end. Each scroll event compares
 * the last visible row with the adapter's last index. At the end of the list, the next page is
 * requested only if no placeholder with id "loading" is present and this list instance has not
 * been requested before. A request marks the adapter as loading and launches a products-update
 * coroutine in the view's lifecycle scope.
 */
package app.paging;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import product.Product;
import products.ProductQuery;
import products.ProductsService;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProductListScrollListener implements View.OnScrollChangeListener {
    public final RecyclerView recyclerView;
    public final ProductPagedListAdapter productAdapter;
    public final ProductsService productsService;
    public final ProductQuery query;
    // The adapter list for which the next page was last requested; the loading item is committed later.
    private Object requestedList;

    public ProductListScrollListener(RecyclerView recyclerView, ProductPagedListAdapter productAdapter, ProductsService productsService, ProductQuery query) {
        this.recyclerView = recyclerView;
        this.productAdapter = productAdapter;
        this.productsService = productsService;
        this.query = query;
    }

    @Override
    public void onScrollChange(final View view, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        Integer lastVisiblePosition = null;
        // Only a LinearLayoutManager reports the last visible position. With any other manager
        // lastVisiblePosition stays null and no page is requested.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (linearLayoutManager != null) {
            lastVisiblePosition = Integer.valueOf(linearLayoutManager.findLastVisibleItemPosition());
        }
        // For an empty list lastIndex is -1, which equals RecyclerView.NO_POSITION, so an empty
        // list with no visible rows also counts as scrolled to the end.
        int lastIndex = this.productAdapter.getCurrentList().size() - 1;
        if (lastVisiblePosition != null && lastVisiblePosition.intValue() == lastIndex) {
            Iterable<Product> currentList = this.productAdapter.getCurrentList();
            // Only request the next page when no loading placeholder is shown yet
            Product loadingItem = null;
            for (Product product : currentList) {
                if (Objects.equals(product.getId(), "loading")) {
                    loadingItem = product;
                    break;
                }
            }
            // The list is compared by reference: one list instance triggers at most one request,
            // and a newly submitted list allows another, even if its contents are equal.
            if (loadingItem == null && currentList != this.requestedList) {
                this.requestedList = currentList;
                this.productAdapter.setLoading(true);
                LifecycleOwner owner = ViewTreeLifecycleOwner.get(this.recyclerView);
                if (owner != null) {
                    // The coroutine runs in the owner's lifecycle scope, so it is cancelled when
                    // that lifecycle is destroyed.
                    ProductsUpdateCoroutine update = new ProductsUpdateCoroutine(this.productsService, this.query);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, (scope, continuation) -> update.invoke(continuation));
                }
            }
        }
    }
}
