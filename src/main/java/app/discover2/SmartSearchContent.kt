/*
 * Decides what the discover body shows for the given padding: either a popular-searches list or
 * content driven by the discover state. Suggestions come from LocalVennConfig and are shown only
 * while the showSuggestions flag is set. Tapping one writes the query state and asks the router to
 * show that search. Otherwise an idle state shows a loading indicator, and a ready state goes to
 * one of three DiscoverScreen layouts chosen by the theme variant's ordinal. The constructor's
 * callbacks and services are forwarded to that layout unchanged.
 */
package app.discover2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.model.Category
import co.tapcart.app.id_QaPyGxehK5.R
import app.dropdown.LoadingIndicatorHolder.LoadingIndicator
import app.venn.core.BasketStore
import app.productgrid.ProductActionHandler
import app.crypto.ShopView
import app.crypto.ThemeVariant
import app.bookmarks2.BookmarksService
import app.plp.tasks.ProductViewMapper
import app.cards.ui.ProductCardFactory
import discover.DiscoverState
import app.dropdown.LocalVennConfig
import theme.ThemedText
import typography.TextStyleType
import java.util.Locale

/**
 * Holds every dependency the three layouts need, so invoke takes only padding. searchState and
 * themeVariant are fixed for each instance, while showSuggestions and searchQuery are shared
 * mutable states that this class reads or writes.
 */
class SmartSearchContent(
    private val showSuggestions: MutableState<Boolean>,
    private val searchState: DiscoverState,
    private val themeVariant: ThemeVariant,
    private val router: ShopView,
    private val onItemClicked: (Category?) -> Unit,
    private val itemRenderer: (Category, Int) -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val productCardProvider: ProductCardFactory,
    private val productStateMapper: ProductViewMapper,
    private val bookmarksService: BookmarksService,
    private val interactionListener: ProductActionHandler,
    private val bookmarkCache: BasketStore,
    private val fragmentManager: FragmentManager,
    private val moreItems: List<DiscoverMoreItem>,
    private val searchQuery: MutableState<String>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        // Read from the composition local on each composition; each entry is a string that serves
        // both as the label shown and as the query that gets searched.
        val suggestions = LocalVennConfig.current.info.searchSuggestions
        // Both conditions must hold, so an empty suggestion list falls through to the state-driven
        // content even when showSuggestions is true; reading showSuggestions.value here makes a
        // change to it recompose this branch.
        if (suggestions.isNotEmpty() && showSuggestions.value) {
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 12.dp)
                    .fillMaxSize()
            ) {
                // The heading is uppercased with String.uppercase(), which uses the root locale,
                // while each suggestion below uses the device default locale.
                ThemedText(
                    modifier = Modifier,
                    text = "Popular searches".uppercase(),
                    style = TextStyleType.HeadingM
                )
                suggestions.forEach { it ->
                    Row(
                        modifier = Modifier.padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Decorative chevron with no content description, so accessibility
                        // services skip it; it is tinted white whatever the theme.
                        Icon(
                            painter = painterResource(R.drawable.ic_chevron_right),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                        // Only the text is clickable, not the row or the icon. The label is shown
                        // uppercased, but the stored and searched query keeps the suggestion's
                        // original case.
                        ThemedText(
                            modifier = Modifier.clickable {
                                searchQuery.value = it
                                router.showSearch(it)
                            },
                            text = it.uppercase(Locale.getDefault()),
                            style = TextStyleType.HeadingM,
                            singleLine = false
                        )
                    }
                }
            }
        } else {
            // Any state other than Idle or Ready falls into the empty branch and draws nothing.
            when (searchState) {
                is DiscoverState.Idle -> {
                    // The box has no size modifier and ignores paddingValues, so it just wraps the
                    // indicator.
                    Box(contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                }

                is DiscoverState.Ready -> {
                    // The layout is picked by the position of the theme variant
                    when (themeVariant.ordinal) {
                        // Ordinal 2 gets the tabbed layout, which is given no basket store,
                        // fragment manager or more-items list.
                        2 -> {
                            DiscoverScreen.showTabbedContent(
                                searchState,
                                router,
                                paddingValues,
                                onItemClicked,
                                itemRenderer,
                                onToggle,
                                productCardProvider,
                                productStateMapper,
                                bookmarksService,
                                interactionListener
                            )
                        }

                        // Ordinal 3 passes the same arguments as the tabbed layout, plus the
                        // basket store held as bookmarkCache.
                        3 -> {
                            DiscoverScreen.showSearchContent(
                                searchState,
                                bookmarkCache,
                                router,
                                paddingValues,
                                onItemClicked,
                                itemRenderer,
                                onToggle,
                                productCardProvider,
                                productStateMapper,
                                bookmarksService,
                                interactionListener
                            )
                        }

                        else -> {
                            // Every other ordinal, including 0 and 1, gets the product grid, the
                            // only layout given the fragment manager and the more-items list.
                            // Adding or reordering ThemeVariant constants therefore changes which
                            // layout a variant gets.
                            DiscoverScreen.showProductGrid(
                                searchState,
                                fragmentManager,
                                router,
                                moreItems,
                                paddingValues,
                                onItemClicked,
                                itemRenderer,
                                onToggle,
                                productCardProvider,
                                productStateMapper,
                                bookmarksService,
                                interactionListener
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
