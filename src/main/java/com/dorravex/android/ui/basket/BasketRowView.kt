/*
 * Shows the basket's products as a horizontal strip of cells with quick add turned off. The view
 * subscribes to the repository's basket stream and, for each changed list of items, fetches the
 * matching products. It hands the products to the adapter, and the subscription is tied to the
 * hosting activity's start/stop disposable.
 */
package com.dorravex.android.ui.basket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorravex.android.R
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.MatchDirection
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.widget.ProductAdapter
import com.dorravex.android.ui.common.widget.ProductCellConfig
import com.dorravex.android.ui.data.ProductsService
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_basket_row.view.recyclerView
import timber.log.Timber

class BasketRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject lateinit var activity: BaseActivity
    @Inject lateinit var basketRepository: BasketRepository
    @Inject lateinit var productsService: ProductsService

    /**
     * Declared above the init block, so it already exists when init attaches it to the
     * RecyclerView.
     */
    private val productAdapter = ProductAdapter(
        MatchDirection.height,
        null,
        config = ProductCellConfig(showQuickAdd = false)
    )

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(getContext(), R.layout.view_basket_row, this)
        // Injection must happen before basketRepository and activity are used below, or the
        // lateinit fields would throw.
        getActivityComponent()?.inject(this)
        recyclerView.adapter = productAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        // distinctUntilChanged skips re-fetching when the repository re-emits an identical item
        // list, as updateValues can.
        basketRepository.observeBasketItems()
            .distinctUntilChanged()
            .observeOn(Schedulers.io())
            .switchMap { basketItems ->
                val productIds = basketItems.map { it.productId }
                productsService.fetchProducts(productIds)
            }
            .subscriptionDefaults()
            .subscribe(
                { products -> productAdapter.setProducts(products) },
                { error -> Timber.e(error) })
            .addTo(activity.startStopDisposable)
    }
}
