package card

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * True under the story screen (StoryProvidersLambda), false everywhere else.
 */
val LocalStoryMode = staticCompositionLocalOf { false }
