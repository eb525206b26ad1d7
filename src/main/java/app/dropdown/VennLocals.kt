package app.dropdown

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this with no provider above it in the composition throws, so every screen tree must
 * supply a VennConfig.
 */
val LocalVennConfig: ProvidableCompositionLocal<VennConfig> = staticCompositionLocalOf<VennConfig> {
    throw RuntimeException("Value wasn't provided for VennConfig")
}
