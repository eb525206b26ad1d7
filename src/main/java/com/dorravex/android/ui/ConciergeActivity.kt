/*
 * Shows a full-screen Compose menu with an optional header image, one tappable label per
 * configured concierge link and an optional close label. Styling comes from a single theme entry
 * in the injected config. When that entry is missing, the links still render, the header and close
 * label are skipped, and null styling is passed to the helpers. Tap handling goes to action
 * objects that receive the link and this activity.
 */
package com.dorravex.android.ui

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.calendar.ConciergeActivityBase
import app.dropdown.ShopifyImages
import app.dropdown.TextComposables
import app.dropdown.withBackground
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.model.config.ConciergeTheme
import javax.inject.Inject

class ConciergeActivity : ConciergeActivityBase() {

    /**
     * Lateinit, so reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var conciergeStore: BasketStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val compose = ComposeView(this)
        // Looked up once per onCreate under the fixed key "hypatia"; a missing key yields null.
        val theme: ConciergeTheme? = vennConfig.theme2.conciergeTheme["hypatia"]

        compose.setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .withBackground(theme?.backgroundColor)
                    .padding(32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val headerImage = theme?.headerImage

                if (headerImage != null) {
                    // A header image with no url is still rendered, with an empty string as the
                    // url.
                    ShopifyImages.ConstrainedImage(
                        imageUrl = headerImage.url ?: "",
                        theme = headerImage
                    )
                }

                // Equal weights keep the links centred between the header and the close button
                Spacer(modifier = Modifier.weight(0.5f, fill = true))

                Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
                    // Links render in config order. An empty list leaves only the two spacers
                    // between header and close label, and a null blogTitle gives an empty label
                    // that is still clickable.
                    for (link in vennConfig.info.conciergeLinks) {
                        TextComposables.labeledText(
                            modifier = Modifier.clickable(
                                onClick = ConciergeShareLinkAction(link, this@ConciergeActivity)
                            ),
                            text = link.blogTitle ?: "",
                            labelTheme = theme?.buttons
                        )
                    }
                }

                Spacer(modifier = Modifier.weight(0.5f, fill = true))

                val closeLabel = theme?.closeButton
                if (closeLabel != null) {
                    // Shown only when the theme defines closeButton; a null text falls back to
                    // "Close".
                    TextComposables.labeledText(
                        modifier = Modifier.clickable(
                            onClick = ConciergeCloseAction(this@ConciergeActivity)
                        ),
                        text = closeLabel.text ?: "Close",
                        labelTheme = closeLabel
                    )
                }
            }
        }

        // The ComposeView becomes the whole content view; setContent above only records the UI,
        // which composes once the view is attached.
        setContentView(compose)
    }
}
