package app.insets

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.WindowInsetsCompat

/** The insets last applied to the observed view, kept as Compose state for the content below it. */
class WindowInsetsState : InsetsDefaults {
    var insets: WindowInsetsCompat by mutableStateOf(WindowInsetsCompat.CONSUMED)
}
