/*
 * Defines the theme variant composition local, defaulting to DEFAULT.
 */
package app.dropdown

import androidx.compose.runtime.staticCompositionLocalOf
import app.crypto.ThemeVariant

val LocalDefaultModifier = staticCompositionLocalOf { ThemeVariant.DEFAULT }
