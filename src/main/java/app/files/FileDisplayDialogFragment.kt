/*
 * Displays the file whose URL arrives in the fragment arguments, as a Compose view whose content
 * follows the view model's display state. Creating the view starts parsing the URL and immediately
 * returns a ComposeView, which shows the loading branch until the state stream emits. A PDF state
 * becomes a vertical scrolling column of page bitmaps, error and unknown-type states show a
 * centred label, and loading shows an empty centred box. The URL argument must be set before the
 * view is created, because reading it is the first thing parsing needs.
 */
package app.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dropdown.TextComposables
import co.tapcart.app.client.R
import com.dorravex.ui.handler.FileHandlerViewModel
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.coroutines.launch
import theme.BorderStyle
import theme.LabelAlignment
import theme.LabelTheme
import theme.Padding
import theme.TextStyle2

// Dialog fragment that shows the pages of a PDF (or a loading, error or unknown-type state) in Compose
class FileDisplayDialogFragment: BaseModuleView(){

    companion object{
        const val INITIAL_INDEX = 0
    }

    /**
     * Obtained through viewModels(), so the instance is scoped to this fragment and is shared by
     * the parse call and the state collection below.
     */
    private val viewModel: FileHandlerViewModel by viewModels()

    /**
     * Resolved lazily on first read, which happens when the parse starts in onCreateView; a
     * missing or non-String "URL_ARGUMENT" throws IllegalArgumentException with the key as its
     * message.
     */
    private val url by lazy {
        arguments?.get("URL_ARGUMENT") as? String ?: throw IllegalArgumentException("URL_ARGUMENT")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs in the fragment's lifecycle scope, concurrently with composition, so the UI never
        // waits on parsing; each onCreateView call launches a fresh parse.
        lifecycleScope.launch {
            viewModel.parseFile(url)
        }
        return ComposeView(requireContext()).apply {
            background = ContextCompat.getDrawable(requireContext(), co.tapcart.app.client.R.drawable.filter_bottom_sheet_background)
            setContent {
                // The initial LoadingState is what is rendered before the state stream emits its
                // first value.
                val fileDisplayState = viewModel.state.collectAsState(initial = FileDisplayState.LoadingState)

                // Covers all four FileDisplayState subtypes, so adding a subtype means adding a
                // branch here.
                when (fileDisplayState.value) {
                    is FileDisplayState.PDF -> {
                        Column(
                            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                        ) {

                            // Remembered once in the Column rather than per page, so one rotation,
                            // scale and offset are shared by every page image and a gesture on any
                            // page transforms all of them together.
                            val rotation = remember { mutableStateOf(0f) }
                            val scale = remember { mutableStateOf(1f) }

                            val offsetX2 = remember {
                                mutableStateOf(0f)
                            }
                            val offsetY2 = remember {
                                mutableStateOf(0f)
                            }
                            // The explicit cast is needed because State.value is a property that
                            // cannot be smart-cast after the when check.
                            for(bitmap in (fileDisplayState.value as FileDisplayState.PDF).pdf) {
                                Image(
                                    bitmap = bitmap.asImageBitmap(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .offset {
                                            // Offset comes before graphicsLayer, so panning shifts
                                            // the laid-out position while scale and rotation are
                                            // applied by the layer around the moved image.
                                            IntOffset(
                                                offsetX2.value.roundToInt(),
                                                offsetY2.value.roundToInt()
                                            )
                                        }
                                        .graphicsLayer(
                                            scaleX = scale.value,
                                            scaleY = scale.value,
                                            rotationZ = rotation.value
                                        )
                                        .pointerInput(Unit) {
                                            // Each gesture event adds its rotation in degrees and
                                            // multiplies the scale with no clamp, then rotates the
                                            // scaled pan before adding it to the offset; with
                                            // scale 2, rotation 90 and pan (10, 0), the scaled pan
                                            // is (20, 0) and rotates to about (0, 20), so offsetY2
                                            // grows by 20. The Unit key keeps the detector alive
                                            // across recompositions, and the callbacks always read
                                            // the current state values.
                                            detectTransformGestures(
                                                onGesture = { _, pan, zoom, rotationDelta ->
                                                    rotation.value += rotationDelta
                                                    scale.value *= zoom
                                                    val scaledPan = pan * scale.value
                                                    // Rotate the scaled pan so that dragging follows the rotated image
                                                    val rotatedPan = Offset(
                                                        x = (scaledPan.x * cos(rotation.value * PI / 180f) - scaledPan.y * sin(
                                                            rotation.value * PI / 180f
                                                        )).toFloat(),
                                                        y = (scaledPan.x * sin(rotation.value * PI / 180f) + scaledPan.y * cos(
                                                            rotation.value * PI / 180f
                                                        )).toFloat()
                                                    )
                                                    offsetX2.value += rotatedPan.x
                                                    offsetY2.value += rotatedPan.y
                                                }
                                            )
                                        },
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.FillWidth,
                                    alpha = DefaultAlpha,
                                    colorFilter = null,
                                )

                            }
                        }
                    }
                    is FileDisplayState.ErrorState -> {
                        Box(modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center) {
                            // Shown when parsing reported an error, using the same label theme as
                            // the unknown-type message.
                            TextComposables.labeledText(text = stringResource(id = R.string.something_went_wrong),
                                labelTheme = LabelTheme(
                                    textAlignment = LabelAlignment.Center,
                                    textStyle = TextStyle2("normal", 14, "#000000", true, null, 1.0f, null, null),
                                    padding = Padding(4, 4, 4, 4),
                                    borderStyle = BorderStyle.DEFAULT,
                                    backgroundColor = "#0000ffff"
                                ))

                        }
                    }
                    is FileDisplayState.LoadingState -> {
                        Box(modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center) {
                            // Spacer with a bare Modifier has no size, so the loading state is
                            // effectively a blank screen over the background.
                            Spacer(modifier = Modifier)
                        }
                    }
                    is FileDisplayState.UnknownState -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Shown when the parsed file is not a type this screen can render.
                            TextComposables.labeledText(text = stringResource(id = R.string.file_type_unknown),
                                labelTheme = LabelTheme(
                                    textAlignment = LabelAlignment.Center,
                                    textStyle = TextStyle2("normal", 14, "#000000", true, null, 1.0f, null, null),
                                    padding = Padding(4, 4, 4, 4),
                                    borderStyle = BorderStyle.DEFAULT,
                                    backgroundColor = "#0000ffff"
                                ))
                        }
                    }
                }
            }
        }
    }
}
