/*
 * onCreate shows a ComposeView that renders StoryScreen from a state flow and a shared
 * products-visible flag. It then fetches the product on an IO thread and moves the state from
 * Loading to Loaded, or to Empty on a missing id or a failed request. The two story layouts both
 * combine StoryMedia and StoryProducts. StoryMedia keeps the selected medium and its duration, and
 * its progress bar advances that selection. onDestroy disposes the fetch.
 */
package com.dorravex.ui.pdp

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.toColorInt
import app.bookmarks2.BookmarksService
import app.calendar.productsSection
import app.cards.ui.ProductCardFactory
import app.dropdown.VennIconProvider
import app.dropdown.TextComposables.labeledText
import app.modular.product.StateHolder
import app.pdp.ui.InstagramStoryBar
import app.pdp.ui.StoryBaseActivity
import app.plp.tasks.ProductViewMapper
import app.product3.ProductState
import app.productgrid.ProductActionHandler
import app.subscription.VennEndpointClient
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.model.config.StoryTheme
import domain.categories.CategoriesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import presentation.pdp.PageState

/**
 * The shoppable story of the product given as PRODUCT_ID (AppNavigator.showMessage, the story tab):
 * its media one after another under a progress bar, and the products of its "collection" tags
 * behind the products button. With no product id, or an unknown one, the page stays empty.
 */
class StoryActivity : StoryBaseActivity() {

    /**
     * These are read without a null check: productsEndpoint and productStateMapper in onCreate,
     * and vennConfig, productCardProvider and listener when the products section composes. Each
     * must be assigned before that point, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig
    lateinit var sessionConfig: BasketStore
    lateinit var imageLoader: StateHolder
    lateinit var resourceProvider: VennIconProvider
    lateinit var productsEndpoint: VennEndpointClient
    lateinit var categoriesService: CategoriesService
    lateinit var bookmarksRepository: BookmarksService
    lateinit var productStateMapper: ProductViewMapper
    lateinit var listener: ProductActionHandler
    lateinit var productCardProvider: ProductCardFactory

    /**
     * The state starts as Loading until the fetch answers or the missing-id path sets Empty.
     * collectAsState recomposes the screen on every assignment.
     */
    private val state = MutableStateFlow<PageState>(PageState.Loading)
    /**
     * Holds the fetch subscription so onDestroy can dispose it and a late result cannot write the
     * state afterwards.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared by the bar and the products section: InstagramStoryBar animates only while this
        // flag is true.
        val productsVisible = mutableStateOf(false)
        val composeView = ComposeView(this)
        // The content is set before the id check, so the empty state is shown through the same
        // screen.
        composeView.setContent {
            StoryScreen(this@StoryActivity, state.collectAsState(), productsVisible, composeView)
        }
        setContentView(composeView)

        val productId = intent.getStringExtra("PRODUCT_ID")
        // With no id, no request is made.
        if (productId == null) {
            state.value = PageState.Empty
            return
        }
        // The result is observed on the main thread, so the state is only written there. An error
        // ends in Empty, just like an unknown product. The false argument is the isInWishlist
        // flag.
        disposables.add(
            productsEndpoint.fetchProductDetail(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { state.value = PageState.Loaded(productStateMapper.createProductViewState(it, false)) },
                    { state.value = PageState.Empty }
                )
        )
    }

    override fun onDestroy() {
        // Disposes the pending fetch before the activity is torn down.
        disposables.clear()
        super.onDestroy()
    }

    /** A product story ("venn-product-story"): the products lie over its media. */
    @Composable
    fun renderStoryOverlay(story: ProductState, theme: StoryTheme, products: State<List<ProductState>>, visible: MutableState<Boolean>) {
        // Box stacks its children: the media fill the screen and the products sit on top, anchored
        // to the bottom.
        Box(Modifier.fillMaxSize()) {
            StoryMedia(story, theme, visible, Modifier.fillMaxSize())
            StoryProducts(theme, products, visible, Modifier.align(Alignment.BottomCenter))
        }
    }

    /** A story ("venn-story"): its media, with the products below them, all on the story's background. */
    @Composable
    fun renderStoryWithMedia(story: ProductState, theme: StoryTheme, products: State<List<ProductState>>, visible: MutableState<Boolean>) {
        // The media take all the height left over by weight, and the products keep their natural
        // height underneath. toColorInt throws IllegalArgumentException on a colour string it
        // cannot parse.
        Column(Modifier.fillMaxSize().background(Color(theme.backgroundColor.toColorInt()))) {
            StoryMedia(story, theme, visible, Modifier.weight(1f))
            StoryProducts(theme, products, visible, Modifier)
        }
    }

    /**
     * The product's media in a row, the selected one in view, under one bar segment each; a segment
     * that runs out selects the next medium, a tap selects the one tapped. The bar stops while the
     * products are open.
     */
    @Composable
    private fun StoryMedia(story: ProductState, theme: StoryTheme, visible: MutableState<Boolean>, modifier: Modifier) {
        // With no product or no media the list is empty, so the bar gets zero segments.
        val media = story.product?.media.orEmpty()
        val selectedIndex = remember { mutableStateOf(0) }
        // Passed to StoryThumbnailRowBuilder as mutable state, so the row can change the current
        // segment's duration.
        val durationMs = remember { mutableStateOf(IMAGE_DURATION_MS) }
        val listState = rememberLazyListState()
        // Keyed on the index, so each new selection cancels the previous scroll and scrolls to the
        // new item.
        LaunchedEffect(selectedIndex.value) { listState.animateScrollToItem(selectedIndex.value) }
        Column(modifier.background(Color(theme.backgroundColor.toColorInt()))) {
            // onComplete stops at the last medium. With 3 media the index goes 0, 1, 2 and stays
            // at 2. With 0 media the limit is -1, so nothing changes.
            InstagramStoryBar(
                segmentCount = media.size,
                currentIndex = selectedIndex.value,
                theme = theme.progress,
                animate = visible.value,
                isFullScreen = false,
                durationMs = durationMs.value,
                onComplete = { if (selectedIndex.value < media.size - 1) selectedIndex.value++ }
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                labeledText(story.productName, theme.title, Modifier.weight(1f))
                // The close label falls back to empty text when the theme has no close button, and
                // tapping it finishes the activity.
                labeledText(theme.closeButton?.text ?: "", theme.closeButton, Modifier.clickable { finish() })
            }
            // Shares listState with the LaunchedEffect above, so a tap on a thumbnail scrolls the
            // row to it.
            LazyRow(state = listState, content = StoryThumbnailRowBuilder(media, selectedIndex, this@StoryActivity, durationMs))
        }
    }

    @Composable
    private fun StoryProducts(theme: StoryTheme, products: State<List<ProductState>>, visible: MutableState<Boolean>, modifier: Modifier) {
        productsSection(
            modifier = modifier,
            products = products.value,
            vennConfig = vennConfig,
            productCardProvider = productCardProvider,
            listener = listener,
            theme = theme,
            visibility = visible,
        )
    }

    private companion object {
        /** How long an image stays before the next medium; a video's own length replaces it. */
        const val IMAGE_DURATION_MS = 5000L
    }
}
