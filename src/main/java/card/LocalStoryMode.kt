package card

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * True under the story screen (StoryScreen), false everywhere else.
 */
val LocalStoryMode = staticCompositionLocalOf { false }
