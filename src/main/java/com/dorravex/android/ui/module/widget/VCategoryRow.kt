package com.dorravex.android.ui.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.bookmarks2.BookmarksService
import app.calendar.AppNavigator
import app.calendar.FontProvider
import app.cards.ui.ProductCardFactory
import app.crypto.ModuleVisibility
import app.model.Category
import app.plp.tasks.ProductViewMapper
import app.preferences.ScreenType
import app.productgrid.ProductActionHandler
import app.productgrid.ProductCellAdapter
import app.productgrid.ProductListController
import app.rx.applySchedulers
import app.ui.util.lifecycleScope
import app.ui.widget.CategoryRowBaseLayout
import app.ui.widget.CategoryRowFactory
import app.ui.widget.setupCategoryRow
import app.util.DimensionUtils
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.databinding.ViewVCategoryRowBinding
import com.dorravex.model.config.ModuleConfig
import domain.categories.CategoriesService
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import logging.Logger2
import product.Product
import products.ProductQuery
import products.ProductsService

/**
 * Category row module: the module's title over one horizontal row of its category's products
 * ("recentlyViewed" for the recently viewed ones). The row is drawn in compose, or as the older
 * RecyclerView of product cells when the config keeps the legacy cells (vennConfig.isDebug).
 */
class VCategoryRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CategoryRowBaseLayout(context, attrs), ModuleVisibility {

    lateinit var vennConfig: VennConfig
    lateinit var productsService: ProductsService
    lateinit var categoriesService: CategoriesService
    lateinit var typefaces: FontProvider
    lateinit var router: AppNavigator
    lateinit var productCardProvider: ProductCardFactory
    lateinit var listener: ProductActionHandler
    lateinit var productStateMapper: ProductViewMapper
    lateinit var bookmarksRepository: BookmarksService
    lateinit var productAdapterWrapper: ProductListController

    val compositeDisposable = CompositeDisposable()

    val binding: ViewVCategoryRowBinding = ViewVCategoryRowBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
        val attributes = moduleConfig.attributes
        binding.titleTextView.text = attributes.title
        binding.titleTextView.isGone = attributes.title == null
        binding.subtitleTextView.isGone = true
        val categoryId = attributes.categoryId ?: return
        if (!vennConfig.isDebug) {
            binding.composeView.isVisible = true
            lifecycleScope.launch { loadComposeProducts(categoryId, "") }
        } else {
            setupLegacyLayout()
            categoriesService.getCategory(categoryId)
                .flatMap { category -> fetchCategoryProducts(category) }
                .applySchedulers()
                .subscribe({ products -> showProducts(products, "") }, { error -> onLoadError(error) })
                .addTo(compositeDisposable)
        }
    }

    /** Fills the compose row with the category's products, leaving out [excludedProductId]. */
    suspend fun loadComposeProducts(categoryId: String, excludedProductId: String) =
        setupCategoryRow(categoryId, excludedProductId)

    /** Shows the RecyclerView row of product cells in place of the compose row. */
    fun setupLegacyLayout() {
        binding.composeView.isGone = true
        binding.recyclerView.isVisible = true
        productAdapterWrapper.attachAdapter(ProductCellAdapter(matchDirection = 1), CategoryRowFactory(false, null, this))
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = productAdapterWrapper.getAdapter()
    }

    /** The products of [category], as its pages load. */
    fun fetchCategoryProducts(category: Category): Observable<List<Product>> =
        productsService.observeFilterOptions(ProductQuery.Category(category))
            .map { pages -> pages?.pages.orEmpty().flatMap { it.products } }
            .asObservable()

    /** Hands [products] less [excludedProductId] to the legacy row; an empty row is hidden. */
    fun showProducts(products: List<Product>, excludedProductId: String) {
        val shown = products.filter { it.id != excludedProductId }
        setEmptyState(binding, shown.isEmpty())
        productAdapterWrapper.submitProducts(shown)
    }

    /** A row without products is hidden. */
    fun setEmptyState(binding: ViewVCategoryRowBinding, isEmpty: Boolean) {
        binding.root.isGone = isEmpty
    }

    override fun onDetachedFromWindow() {
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    companion object {
        /** The width of a legacy cell of the row. */
        @JvmField
        val DEFAULT_HEIGHT: Int = DimensionUtils.dpToPx(180)

        @JvmStatic
        fun onLoadError(error: Throwable) = Logger2.logError(error)
    }
}
