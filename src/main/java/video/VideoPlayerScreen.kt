/*
 * Builds a full-screen Compose layout that stacks three layers in one Box: a snapping list of
 * content items, an optional Android video view covering it, and a white panel pinned to the
 * bottom with a title, a subtitle and up to two account buttons. The two button composables each
 * render only when their config is non-null and, when tapped, ask the router to open the account
 * screen, the second one in sign-up mode. The button axis decides whether the buttons sit side by
 * side or stacked.
 */
package video

import account.AccountScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dorravex.android.ui.ExoVideoView
import com.dorravex.model.config.ButtonAxis
import components.ConfigurableText
import config.TextConfig
import config.TextPadding
import content.ContentItem
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import navigation.Router
import navigation.ScreenType
import presentation.PresentationStyle

/**
 * Layers are drawn in declaration order inside the Box, so the bottom panel always paints over
 * both the list and the video. Any config argument left null simply drops its element from the
 * panel.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun VideoPlayerScreen(
    items: List<ContentItem>,
    onItemClicked: (ContentItem) -> Unit,
    primaryButton: TextConfig?,
    secondaryButton: TextConfig?,
    subTitleText: TextConfig?,
    videoView: ExoVideoView?,
    router: Router,
    titleText: TextConfig?,
    buttonAxis: ButtonAxis?,
) {
    MaterialTheme {
        // Only the start, end and bottom Scaffold insets are applied, resolved as left-to-right,
        // so the list and video can reach the top edge of the screen.
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                        end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = paddingValues.calculateBottomPadding(),
                    ),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The same state object drives both the list and the snapping fling behavior, so
                // snapping follows the list's actual scroll position.
                val lazyListState = rememberLazyListState()
                // The list snaps to its items when flung.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = lazyListState,
                    flingBehavior = rememberSnapperFlingBehavior(lazyListState),
                ) {
                    // Each ContentItem becomes one list row.
                    items(items) { item ->
                        ContentItemView(item)
                    }
                }

                // The video player is drawn over the list when present.
                if (videoView != null) {
                    // The factory only runs when this AndroidView is first created, so it shows
                    // the view instance passed at that moment.
                    AndroidView(
                        factory = { videoView },
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // Title, subtitle and the buttons laid out according to the button axis.
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Background is applied before padding, so the white fill also covers the 16dp
                    // padding around the text block and buttons, which are spaced 40dp apart.
                    Column(modifier = Modifier.fillMaxWidth(1f)) {
                        // The title's padding is replaced with TextPadding(bottom = 0) so the
                        // subtitle follows it directly, and a config with null text still renders
                        // with blank text.
                        if (titleText != null) {
                            ConfigurableText(
                                text = titleText.text ?: "",
                                config = titleText.copy(padding = TextPadding(bottom = 0)),
                            )
                        }
                        if (subTitleText != null) {
                            ConfigurableText(
                                text = subTitleText.text ?: "",
                                config = subTitleText,
                            )
                        }
                    }
                    // A null axis, or any value other than horizontal or vertical, falls into the
                    // empty branch, so no buttons appear even if their configs are set.
                    when (buttonAxis) {
                        ButtonAxis.horizontal -> {
                            Row(
                                modifier = Modifier.fillMaxWidth(1f),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                            ) {
                                // With weight 1f on each, two buttons split the row equally after
                                // the 16dp gap, and if only one config is non-null that button
                                // takes the full width.
                                showHeader(Modifier.weight(1f), primaryButton, router)
                                showFooter(Modifier.weight(1f), secondaryButton, router)
                            }
                        }
                        ButtonAxis.vertical -> {
                            Column(
                                modifier = Modifier.fillMaxWidth(1f),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                            ) {
                                // No weight is needed here because each button applies
                                // fillMaxWidth itself.
                                showHeader(Modifier, primaryButton, router)
                                showFooter(Modifier, secondaryButton, router)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

@Composable
fun showHeader(modifier: Modifier, primaryButton: TextConfig?, router: Router) {
    // The button is left out entirely when its config is null, leaving no empty slot in the row or
    // column.
    if (primaryButton != null) {
        val text = primaryButton.text ?: ""
        ConfigurableText(
            modifier = modifier
                .clickable {
                    // Opens the account screen without a toolbar on the login screen type, passing
                    // no mode, unlike the secondary button.
                    router.openAccount(PresentationStyle.NoToolbar, ScreenType.Login)
                }
                .fillMaxWidth(),
            text = text,
            config = primaryButton,
            uppercase = false,
        )
    }
}

@Composable
fun showFooter(modifier: Modifier, secondaryButton: TextConfig?, router: Router) {
    // Unlike the primary button, this one centers its text and limits it to a single line.
    if (secondaryButton != null) {
        val text = secondaryButton.text ?: ""
        ConfigurableText(
            modifier = modifier
                .clickable {
                    // Opens the account screen in sign-up mode.
                    router.openAccount(
                        PresentationStyle.NoToolbar,
                        ScreenType.Login,
                        AccountScreen.Mode.Signup,
                    )
                }
                .fillMaxWidth(1f),
            textAlign = TextAlign.Center,
            maxLines = 1,
            text = text,
            config = secondaryButton,
            uppercase = false,
        )
    }
}
