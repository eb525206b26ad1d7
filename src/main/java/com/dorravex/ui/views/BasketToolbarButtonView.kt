/*
 * Basket toolbar button with a quantity badge. init inflates the layout, assembles a
 * ListLayoutBinding from its child views, sizes the badge text and subscribes to the basket
 * stream. Each basket emission is summed into a count that fills the badge and forces the button
 * visible. Window attach and detach start and clear that subscription through the shared
 * CompositeDisposable. Otherwise visibility follows the VennConfig navigation flags in setVisible,
 * and a click opens the router's category screen.
 */
package com.dorravex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBindings
import app.util.IntRanges
import app.basket4.BasketRepository
import app.signup.ListLayoutBinding
import co.tapcart.app.id_QaPyGxehK5.R
import app.venn.core.DualFlowProvider
import app.venn.core.VennConfig
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.dropdown.VennIconProvider
import javax.inject.Inject
import app.crypto.ShopView
import toolbar.ToolbarButtonHolder

internal class BasketToolbarButtonView(
    context: Context,
    attrs: AttributeSet? = null,
) : ToolbarButtonHolder(context, attrs, 0, 0) {
    lateinit var binding: ListLayoutBinding
    /**
     * Holds the basket subscription; its size tells onAttachedToWindow whether a subscription is
     * still active.
     */
    private val disposables = CompositeDisposable()

    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.view_basket_toolbar_button, this, false)
        addView(rootView)
        val basketButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.basketButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.basketButton),
            )
        val layout = rootView as FrameLayout
        val notificationsNumberLayout =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.notificationsNumberLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.notificationsNumberLayout),
                )
        val notificationsNumberTextView =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.notificationsNumberTextView)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.notificationsNumberTextView),
                )
        binding = ListLayoutBinding(layout, basketButton, layout, notificationsNumberLayout, notificationsNumberTextView)

        attrs?.let { context.theme.obtainStyledAttributes(it, IntRanges.basketToolbarButtonStyleable, DEFAULT_FLAGS, DEFAULT_FLAGS) }

        // Starts from the config flags alone; a positive basket count later forces the button
        // visible.
        setVisible(false)

        // The badge text shrinks uniformly from 11dp down to 1dp, in 1dp steps, to fit the badge.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.titleView,
            1,
            11,
            1,
            TypedValue.COMPLEX_UNIT_DIP,
        )

        // This subscribes during construction, so on the first attach the disposable set is not
        // empty and no second subscription is made.
        subscribeBasketCount()

        (binding.topView as ImageView).setOnClickListener {
            router.openCategory()
        }

        (binding.topView as ImageView).setImageDrawable(resourceProvider.getBasketDrawable())
    }

    /**
     * labelColor colours the badge count text, and widgetColor tints the badge background
     * drawable.
     */
    fun applyColors(labelColor: Int, widgetColor: Int) {
        (binding.listView as FrameLayout).background.setTint(widgetColor)

        binding.titleView.setTextColor(labelColor)
    }

    private fun subscribeBasketCount() {
        // Sums the quantities of the basket's items. The sum is computed on io and delivered on the
        // main thread because the observer touches views.
        val basketCount = basketRepository.observeBasket().map { basket ->
            basket.sumOf { sku -> sku.quantity }
        }
            .subscribeOn(scheduleProvider.primaryFlow)
            .observeOn(scheduleProvider.secondaryFlow)
        // The empty error handler swallows errors; an error ends the stream and leaves the badge
        // as it was.
        val observer = basketCount.subscribe(
            { count ->
                if (count > 0) {
                    binding.titleView.text = count.toString()
                    binding.listView.isVisible = true

                    setVisible(true)
                } else {
                    binding.listView.isVisible = false
                }
            },
            { },
        )
        disposables.add(observer)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detach clears the basket subscription, so a reattached button subscribes again.
        if (disposables.size() == 0) {
            subscribeBasketCount()
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing disposes the subscription and empties the set, so size() is 0 on the next
        // attach.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * forceVisible can only add visibility: when every flag is false, false hides the button and
     * true shows it.
     */
    fun setVisible(forceVisible: Boolean) {
        val layout: View = binding.contentView as FrameLayout
        layout.visibility = if (vennConfig.info.navigationBasket ||
            vennConfig.info.homepageRightBasketNavigation ||
            vennConfig.info.accountAndBasketNavigationMenu ||
            vennConfig.info.wishlistAndBasketNavigationMenu ||
            forceVisible
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: ShopView

    @Inject
    lateinit var basketRepository: BasketRepository

    @Inject
    lateinit var scheduleProvider: DualFlowProvider

    @Inject
    lateinit var resourceProvider: VennIconProvider
}
