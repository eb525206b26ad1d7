/*
 * Draws a row of equal segment tracks whose fills show story progress, with one Animatable
 * supplying the current segment's fill from 0f to 1f. One effect restarts it per index or
 * duration; the other pauses or resumes it and calls onComplete when a run finishes. In
 * full-screen mode the row has zero height and transparent colors.
 */
package app.pdp.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.dorravex.model.config.StoryProgressTheme

@Composable
fun InstagramStoryBar(
    segmentCount: Int = 3,
    currentIndex: Int = 2,
    theme: StoryProgressTheme,
    animate: Boolean,
    isFullScreen: Boolean,
    durationMs: Long,
    onComplete: () -> Unit = {},
) {
    // Remembered, so progress persists across recompositions until an effect snaps it to 0f.
    val progress = remember { Animatable(0f) }

    // Not keyed on animate, so pausing or resuming never resets progress to 0f.
    LaunchedEffect(currentIndex, durationMs) {
        // snap to start
        progress.snapTo(0f)
        // linear animate to 1f over durationMs
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = durationMs.toInt(), easing = LinearEasing)
        )
    }

    LaunchedEffect(animate, currentIndex, durationMs) {
        // animate true freezes the fill where it is; false resumes toward 1f.
        if (animate) { progress.stop() } else {
            // The tween lasts the full durationMs from the current value, so resuming at 0.4f
            // spreads the remaining 0.6 over durationMs. Animatable runs one animation at a time,
            // so a newer animateTo or stop cancels this one and onComplete is then skipped.
            val result = progress.animateTo(
                1f,
                animationSpec = tween(durationMs.toInt(), easing = LinearEasing)
            )
            // Only call if the animation finished normally and the index is not the segment count
            if (result.endReason == AnimationEndReason.Finished && currentIndex != segmentCount) {
                // When currentIndex equals segmentCount, every segment draws full and none is
                // current, so nothing further is reported.
                onComplete()
            }
        }
    }


    // requiredHeight(0.dp) keeps zero height even under a larger parent constraint; the effects
    // still run and can still call onComplete.
    val rootModifier = if (isFullScreen) {
        Modifier
            .padding(horizontal = 24.dp, vertical = 0.dp)
            .fillMaxWidth()
            .requiredHeight(0.dp)
    } else {
        Modifier
            .padding(horizontal = 24.dp, vertical = 0.dp)
            .fillMaxWidth()
            .height(48.dp)
    }


    Row(
        modifier = rootModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal weights split the width left after the 4dp spacers, e.g. three segments in 300dp
        // get (300 - 8) / 3 ≈ 97.3dp each; segmentCount 0 draws nothing.
        for (i in 0 until segmentCount) {
            // One equal-width, 2dp tall segment track
            Row(
                modifier = Modifier
                    .height(2.dp)
                    .clip(RoundedCornerShape(50))
                    .background(
                        if (isFullScreen) Color.Transparent
                        else Color(theme.backgroundColor.toColorInt())
                            .copy(alpha = theme.backgroundOpacity)
                    )
                    .weight(1f / segmentCount)
            ) {
                // Fill depends on position and current progress:
                // - segments before currentIndex => full (1f)
                // - current segment => progress value (0f..1f)
                // - segments after currentIndex => no width
                var fillModifier = Modifier
                    .background(
                        if (isFullScreen) Color.Transparent
                        else Color(theme.progressColor.toColorInt()),
                        RectangleShape
                    )
                    .fillMaxHeight()
                if (i == currentIndex) {
                    fillModifier = fillModifier.fillMaxWidth(progress.value)
                } else if (i < currentIndex) {
                    fillModifier = fillModifier.fillMaxWidth(1f)
                }

                Box(modifier = fillModifier)
            }

            // small spacing between segments
            if (i != segmentCount - 1) {
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}
