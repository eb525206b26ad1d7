/*
 * Renders the media entry at an index inside a lazy item scope. Images become cropped clickable
 * images whose click runs SelectedIndexSetter with the index and pageState. Videos become a
 * StoryVideoView embedded through AndroidView, with a MediaPlayerDurationUpdater on muteState as
 * the prepared callback; other type values render nothing.
 */
package app.pdp.ui

import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import app.dropdown.ShopifyImages
import com.dorravex.ui.pdp.MediaPlayerDurationUpdater
import com.dorravex.ui.pdp.SelectedIndexSetter
import com.dorravex.ui.pdp.StoryActivity
import product.ShopifyMedia

class StoryItemsContent(
    private val items: List<ShopifyMedia>, private val pageState: MutableState<Int>,
    private val activity: StoryActivity, private val muteState: MutableState<Long>
) {

    @Composable
    fun LazyItemScope.StoryItem(index: Int) {
        // index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
        val item = items[index]
        if (item.type == "image") {
            ShopifyImages.ConstrainedImage(
                Modifier
                    .clickable(onClick = remember(pageState, index) { SelectedIndexSetter(index, pageState) }), item.src,
                null, false, ContentScale.Crop
            )
        } else if (item.type == "video") {
            // Remembered per muteState so recompositions reuse one callback instead of building a
            // new one.
            val onPrepared = remember(muteState) { MediaPlayerDurationUpdater(muteState) }
            // The factory runs when the view is created; with no update block, recompositions
            // leave the loaded video as is.
            AndroidView(factory = {
                val videoView = StoryVideoView(activity)
                videoView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                videoView.loadVideo(item.src, onPrepared)
                videoView
            })
        }
    }
}
