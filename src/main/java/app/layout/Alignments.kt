package app.layout

import androidx.compose.ui.Alignment

/** A configured corner ("topLeft", "bottomEnd" ...) as a box alignment; top start otherwise. */
fun String?.toComposeAlignment(): Alignment = when (this) {
    "topRight", "topEnd" -> Alignment.TopEnd
    "bottomLeft", "bottomStart" -> Alignment.BottomStart
    "bottomRight", "bottomEnd" -> Alignment.BottomEnd
    "center" -> Alignment.Center
    else -> Alignment.TopStart
}
