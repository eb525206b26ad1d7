/*
 * Inflates the basket row layout into this view, checks that its compose view is present, and
 * stores both in a binding. It then passes this view to BasketRowInitCoroutine through the
 * lifecycle scope that ProductHelpers finds for it. The injected services, repositories and
 * mappers are lateinit fields, so reading one before injection throws
 * UninitializedPropertyAccessException. On detach, d() is called on the disposables holder before
 * the superclass runs its own detach handling.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.basket4.BasketRepository
import app.venn.core.WishlistRepository as BasketVariantHandler
import app.cards.ui.ProductCardFactory
import app.net.body.ProductHelpers
import app.plp.tasks.ProductViewMapper
import app.product.card.ViewUtils
import app.productgrid.ProductActionHandler
import app.signup.ContentLayoutBinding
import app.ui.home.BasketRowInitCoroutine
import app.ui.home.BasketRowViewBase
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import javax.inject.Inject
import products.ProductsService

class BasketRowView(context: Context, attrs: AttributeSet?) : BasketRowViewBase(context, attrs, 0, 0) {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var productsService: ProductsService

    @Inject
    lateinit var basketRepository: BasketRepository

    @Inject
    lateinit var bookmarksRepository: BasketVariantHandler

    @Inject
    lateinit var productCardProvider: ProductCardFactory

    @Inject
    lateinit var listener: ProductActionHandler

    @Inject
    lateinit var productStateMapper: ProductViewMapper

    private val disposables = jt.a_2(0)

    private lateinit var binding: ContentLayoutBinding

    init {
        // The layout is inflated with attachToRoot false and attached with addView. Its root is
        // then cast to FrameLayout, which throws ClassCastException if the layout root is any
        // other type.
        val view = LayoutInflater.from(context).inflate(R.layout.view_basket_row, this, false)
        addView(view)
        val layout = view as FrameLayout
        // A missing composeView stops construction at once with the id's resource name, so a
        // broken layout fails here rather than as a null later.
        val composeView = ViewUtils.findChildViewById(R.id.composeView, view) as ComposeView?
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.composeView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ContentLayoutBinding(layout, layout, composeView, 1)
        // This runs only after binding has been assigned, and it receives this view and a null
        // second argument.
        ProductHelpers.findLifecycleScope(this).b(BasketRowInitCoroutine(this, null))
    }

    override fun onDetachedFromWindow() {
        disposables.d()
        super.onDetachedFromWindow()
    }
}
