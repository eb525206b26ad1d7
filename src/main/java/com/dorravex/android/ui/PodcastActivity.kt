/*
 * Hosts the streaming screen: on creation it builds a ComposeView whose Scaffold has a black
 * rectangular background and shows PodcastScreen, given this activity and the Scaffold's padding.
 */
package com.dorravex.android.ui

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.material.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.calendar.PodcastActivityBase
import app.venn.core.VennConfig
import androidx.compose.ui.Modifier

class PodcastActivity : PodcastActivityBase() {

    override fun getScreenName() = "Streaming"

    /**
     * Never assigned here; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        composeView.setContent {
            Scaffold(
                modifier = Modifier.background(
                    Color.Black,
                    RectangleShape
                ),
                content = { paddingValues ->
                    PodcastScreen(this@PodcastActivity, paddingValues)
                }
            )
        }

        setContentView(composeView)
    }
}
