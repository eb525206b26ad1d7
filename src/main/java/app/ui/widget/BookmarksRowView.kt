/*
 * Renders bookmarked products as a two-column vertical product grid in a Compose view inside an
 * inflated frame layout. Construction only inflates the layout and builds the binding.
 * onModuleOpened then applies the module's height and background and starts a lifecycle-bound
 * coroutine that streams bookmark changes into the grid. The injected lateinit services must be
 * set before onModuleOpened runs. Cell type and cell options are read from the app configuration
 * during composition.
 */
package app.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import app.bookmarks2.BookmarksService
import app.calendar.AppNavigator
import app.calendar.FontProvider
import app.cards.ui.ProductCardFactory
import app.ui.util.parseColor
import app.crypto.ModuleVisibility
import app.plp.tasks.ProductViewMapper
import app.preferences.ScreenType
import app.productgrid.ProductActionHandler
import app.productgrid.ProductGrid
import app.signup.ComposeContainerBinding
import app.storeinfo.ProductCellOptions
import app.util.DimensionUtils
import app.product.card.ViewUtils
import app.venn.core.VennConfig
import app.ui.util.setViewHeight
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.model.config.ModuleConfig
import config.ScreenConfigKey
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlow

class BookmarksRowView @JvmOverloads constructor(
    context: Context,
) : ComponentFrameLayout(context, null, 0, 0, 2), ModuleVisibility {

    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var bookmarksService: BookmarksService
    @Inject lateinit var typefaces: FontProvider
    @Inject lateinit var router: AppNavigator
    @Inject lateinit var productCardProvider: ProductCardFactory
    @Inject lateinit var listener: ProductActionHandler
    @Inject lateinit var productStateMapper: ProductViewMapper

    private val disposables = CompositeDisposable()
    private lateinit var binding: ComposeContainerBinding

    /**
     * Inflates without attaching and then adds the root by hand, so view is the inflated layout
     * root, not this container.
     */
    init {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.view_v_bookmarks_row, this, false)
        addView(view)
        // Throws at construction if the layout has no composeView child, and the message names the
        // missing resource.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.composeView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.composeView)
            )
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        val layout = view as FrameLayout
        binding = ComposeContainerBinding(layout, composeView, layout)
    }

    override fun onModuleOpened(
        moduleConfig: ModuleConfig,
        screenOrigin: ScreenType,
    ) {
        // A null height leaves the current height unchanged; otherwise the value becomes a whole
        // dp count and is then converted to pixels.
        moduleConfig.height?.let {
            setViewHeight(DimensionUtils.dpToPx(it.toInt()), binding.bottomView)
        }
        // The background changes only when a colour string is present and parseColor returns a
        // value; otherwise the existing background stays.
        moduleConfig.attributes.backgroundColor
            ?.color
            ?.let { parseColor(it) }
            ?.let { color ->
                binding.bottomView.setBackgroundColor(color)
            }

        // Runs the block once the view's lifecycle reaches CREATED, so collection follows that
        // lifecycle rather than this call.
        ViewUtils.lifecycleScope(this@BookmarksRowView).launchWhenCreated {
            // Equal bookmark lists are dropped before mapping, the source is subscribed on the IO
            // scheduler, equal view-state lists are dropped again after conversion to a Flow, and
            // conflation lets a slow collector see only the newest list.
            val products = bookmarksService.observeBookmarks()
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .map { bookmarks -> bookmarks.map { productStateMapper.createProductViewState(it.product, true) } }
                .asFlow()
                .distinctUntilChanged()
                .conflate()

            (binding.composeContainer as ComposeView).setContent {
                // Starts from an empty list, so the grid shows no cells until the first mapped
                // emission arrives.
                val bookmarks by products.collectAsState(initial = emptyList())
                val orientation = Orientation.Vertical
                // Cell layout configured for the wishlist, the first layout when none matches
                val gridSize = ScreenConfigKey.values()
                    .firstOrNull {
                        it.key == vennConfig.info.screenConfigurations["wishlistListCell"]
                    } ?: ScreenConfigKey.values().first()
                val theme = vennConfig.themeConfig.dorsaTorTheme
                // If any link from theme to options is missing, the defaults below apply. When
                // options exist, each unset flag becomes false. For example, options with only
                // isTagsEnabled set to true give add-to-basket false instead of the default true.
                val options = theme?.wishlistConfig?.productCell?.options?.let {
                    ProductCellOptions(
                        isAddToBasketEnabled = it.isAddToBasketEnabled ?: false,
                        isQuantityPickerEnabled = it.isQuantityPickerEnabled ?: false,
                        isAddToWishlistEnabled = it.isAddToWishlistEnabled ?: false,
                        isTagsEnabled = it.isTagsEnabled ?: false,
                    )
                } ?: ProductCellOptions(
                    isAddToBasketEnabled = true,
                    isQuantityPickerEnabled = false,
                    isAddToWishlistEnabled = false,
                    isTagsEnabled = true,
                )

                ProductGrid(
                    orientation = orientation,
                    columnCount = 2,
                    cellOptions = options,
                    products = bookmarks,
                    cellType = gridSize,
                    productCardProvider = productCardProvider,
                    listener = listener,
                    vennConfig = vennConfig,
                )
            }
        }
    }

    /**
     * Disposes the shared Rx container before the superclass detach logic runs.
     */
    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }

}
