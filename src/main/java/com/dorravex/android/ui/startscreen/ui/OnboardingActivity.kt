/*
 * Shows a paged onboarding screen drawn with Compose inside a ComposeView that becomes the
 * activity content. The theme is read from the injected config during composition, and a
 * remembered index picks the current page. Next runs NextPageAction, which raises that index so
 * Compose redraws with the following page, or finishes after the last one. Skip runs SkipAction,
 * which finishes at once. Each page lays a full-screen video or image under a white bottom panel
 * holding its texts and both buttons.
 */
package com.dorravex.android.ui.startscreen.ui

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dorravex.android.ui.ExoVideoView
import com.dorravex.android.ui.startscreen.ui.VideoViewFactory
import com.dorravex.android.ui.startscreen.ui.NextPageAction
import com.dorravex.android.ui.startscreen.ui.SkipAction
import base.BaseActivity
import app.venn.core.VennConfig
import app.dropdown.ShopifyImages.CachedImage
import app.dropdown.TextComposables.labeledText
import javax.inject.Inject

class OnboardingActivity : BaseActivity() {

    /**
     * Read inside the composition, so it must be injected before the content first composes, or
     * the unset lateinit throws.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    override fun getScreenName(): String = "Onboarding"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        composeView.setContent {
            // Looked up under a fixed key; if the key is absent this is null and the let below
            // draws nothing, leaving a blank screen.
            val theme = vennConfig.theme2.firstInstallOnboardingTheme["hypatia"]
            // Plain remember keeps the page across recompositions, but it starts again at 0 when
            // the activity is recreated and onCreate sets new content.
            val pageIndex = remember { mutableStateOf(0) }

            theme?.let {
                // Needs at least one page; NextPageAction raises the index only while it is below
                // lastIndex, so it stays in range.
                val pageTheme = theme.onboardingPages[pageIndex.value]
                Box(modifier = Modifier.Companion.fillMaxSize()) {

                    // A page shows either its video or its image as the full-screen background,
                    // never both.
                    // Keyed by the video, so a page with another video gets a player view of its
                    // own; the one left behind releases its player as it leaves the window.
                    pageTheme.video?.let { videoTheme ->
                        key(videoTheme) {
                            // The factory runs only when this view is created, so the URL loads
                            // once per video; with no update block, recompositions leave the
                            // player alone.
                            AndroidView(
                                factory = { context -> VideoViewFactory(view = ExoVideoView(context), theme = videoTheme)(context) },
                                modifier = Modifier.Companion.fillMaxSize(),
                            )
                        }
                    }

                    // Crop fills the whole box with the image, trimming whichever sides overflow
                    // its aspect ratio.
                    if (pageTheme.video == null) {
                        CachedImage(
                            modifier = Modifier.Companion.fillMaxSize(),
                            url = pageTheme.image?.url ?: "",
                            alt = "",
                            contentScale = ContentScale.Crop
                        )
                    }

                    // Bottom panel holding the page texts and the buttons
                    Column(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .align(Alignment.Companion.BottomCenter)
                    ) {
                        // spacedBy puts 8dp between children, so with the 16dp Spacer the gap from
                        // description to Next is 8 + 16 + 8 = 32dp.
                        Column(
                            modifier = Modifier.Companion
                                .background(Color.White, RectangleShape)
                                .padding(start = 8.dp, top = 16.dp, end = 8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.Companion.CenterHorizontally
                        ) {
                            // Title and description come from the current page; a missing label
                            // gives empty text and a null labelTheme.
                            labeledText(
                                text = pageTheme.titleLabel?.text ?: "",
                                labelTheme = pageTheme.titleLabel
                            )
                            labeledText(
                                text = pageTheme.descriptionLabel?.text ?: "",
                                labelTheme = pageTheme.descriptionLabel
                            )
                            Spacer(modifier = Modifier.Companion.height(16.dp))
                            // The buttons come from the whole theme, not the page, so they read
                            // the same on every page; each recomposition builds a new
                            // NextPageAction on the same pageIndex state.
                            labeledText(
                                text = it.nextButton?.text ?: "",
                                labelTheme = it.nextButton,
                                modifier = Modifier.Companion.clickable(
                                    onClick = NextPageAction(
                                        theme = theme,
                                        activity = this@OnboardingActivity,
                                        pageIndex = pageIndex
                                    )
                                )
                            )
                            // Skip ends onboarding from any page without touching the index.
                            labeledText(
                                text = it.skipButton?.text ?: "",
                                labelTheme = it.skipButton,
                                modifier = Modifier.Companion.clickable(
                                    onClick = SkipAction(
                                        activity = this@OnboardingActivity,
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
        setContentView(composeView)
    }
}
