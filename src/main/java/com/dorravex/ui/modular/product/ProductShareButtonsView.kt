/*
 * Shows the bookmark and share buttons of a product view and keeps them in step with the product
 * view model's state. The constructor inflates the layout, checks that both child views are there,
 * wraps them in ContentLayoutBinding and hands every state emission to ShareButtonsInitCollector
 * for the view's lifecycleScope. shareProduct uses the injected config and activity holder to send
 * the product link to the system chooser.
 */
package com.dorravex.ui.modular.product

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.signup.ContentLayoutBinding
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.presentation.modular.product.ModularProductViewViewModel
import com.dorravex.ui.product.card.legacy.BookmarkView
import app.venn.core.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.util.lifecycleScope
import app.modular.product.ActivityHolder
import app.modular.product.BaseShareButtonsView
import app.modular.product.ShareButtonsInitCollector
import presentation.product.state.ViewState

/**
 * This class is responsible for displaying the bookmark and share buttons
 */
@AndroidEntryPoint
class ProductShareButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val onlyShare: Boolean = false
) : BaseShareButtonsView(context, attrs, defStyleAttr, defStyleRes) {

    // Prefer the hosting fragment's view model, fall back to the activity's
    private val viewModel: ModularProductViewViewModel by try {
        // findFragment throws IllegalStateException when the view is not inside a fragment, which
        // switches to the activity lookup below. This choice is made while the view is being
        // constructed.
        val fragment = findFragment<Fragment>()
        fragment.viewModels<ModularProductViewViewModel>()
    } catch (e: IllegalStateException) {
        // Hilt wraps a fragment's context in FragmentContextWrapper, so the activity is its
        // baseContext. Any context that is not an AppCompatActivity fails here.
        when (this.context) {
            is ViewComponentManager.FragmentContextWrapper -> {
                val activity =
                    (this.context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity
                activity.viewModels<ModularProductViewViewModel>()
            }
            is AppCompatActivity -> {
                val activity = this.context as AppCompatActivity
                activity.viewModels<ModularProductViewViewModel>()
            }
            else -> throw IllegalStateException("Unknown context")
        }
    }

    /**
     * This supplies the store host that shareProduct puts in front of the product path.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * This supplies the activity that starts the share chooser.
     */
    @Inject
    lateinit var shareUtil: ActivityHolder

    init {
        // The layout is inflated unattached and then added by hand, so it sits as this view's
        // single inner child.
        val view = LayoutInflater.from(this.context)
            .inflate(R.layout.view_product_share_buttons, this, false)
        addView(view)
        // Both children are required. A missing ID fails at once, and the message names the
        // resource.
        val bookmarkView = ViewBindings.findChildViewById<BookmarkView>(view, R.id.bookmarkView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bookmarkView)
            )
        val shareButton = ViewBindings.findChildViewById<ImageView>(view, R.id.shareButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.shareButton)
            )
        val layout = view as LinearLayout
        val binding = ContentLayoutBinding(layout, bookmarkView, shareButton, 3)
        // Only INVISIBLE is copied onto the inner layout, and only the visibility in effect during
        // construction.
        if (visibility == View.INVISIBLE) {
            layout.visibility = View.INVISIBLE
        }
        // From here on, every state emission runs the collector with this view and the binding.
        viewModel.state
            .onEach(ShareButtonsInitCollector(this@ProductShareButtonsView, binding))
            .launchIn(lifecycleScope)
    }

    /** Shares the shown product's store address through the system's share sheet. */
    fun shareProduct(viewState: ViewState.Ready) {
        // No separator is added between the host and productUrl, so the path has to bring its own
        // leading slash.
        val url = "https://${vennConfig.info.storeUrl}${viewState.product.productUrl}"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        // The chooser gets a null title, so the system uses its default heading.
        shareUtil.activity.startActivity(Intent.createChooser(send, null))
    }
}
