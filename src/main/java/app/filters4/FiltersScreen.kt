/*
 * Copies the view model's LiveData state into Compose state and shows a centered progress
 * indicator until that state is Ready. Once it is Ready, the data and the Scaffold's padding are
 * handed to filtersScreen. Any other state, including a missing value, keeps the indicator on
 * screen.
 */
package app.filters4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import app.filters6.FiltersScreenState
import com.dorravex.android.ui.filtersV2.presentation.FiltersScreenViewModel

/**
 * The filter screen: a spinner while the category's filters load, then its groups and buttons.
 */
@Composable
internal fun FiltersScreen(viewModel: FiltersScreenViewModel) {
    // Seeded with the current LiveData value, which is null before anything has been posted; the
    // else branch then shows the spinner.
    var state by remember { mutableStateOf(viewModel.state.value) }
    val owner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner: a new owner disposes the old observer and registers a fresh
    // one, and LiveData delivers values only while that owner is at least started.
    DisposableEffect(owner) {
        val observer = Observer<FiltersScreenState> { state = it }
        viewModel.state.observe(owner, observer)
        onDispose { viewModel.state.removeObserver(observer) }
    }
    Scaffold { padding ->
        when (val current = state) {
            is FiltersScreenState.Ready -> filtersScreen(padding, viewModel, current.data)
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
