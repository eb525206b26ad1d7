package com.dorravex.android.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import co.tapcart.app.id_QaPyGxehK5.R

/**
 * The podcast screen (PodcastTopBarContent is its compiled form): the theme's background video
 * over the whole screen and a close button that finishes the activity. Only the "hypatia" podcast
 * theme is read; without a videoBackground there is no video view.
 */
@Composable
fun PodcastScreen(activity: PodcastActivity, padding: PaddingValues) {
    Box(Modifier.fillMaxSize().padding(padding)) {
        val videoUrl = activity.vennConfig.theme2.podcastTheme["hypatia"]?.videoBackground
        if (videoUrl != null) {
            AndroidView(factory = { context -> ExoVideoView(context).apply { loadUrl(videoUrl, true) } })
        }
        Image(
            painterResource(R.drawable.ic_close),
            "",
            Modifier.align(Alignment.TopEnd).clickable(onClick = FinishPodcastActivityAction(activity)).size(48.dp),
        )
    }
}
