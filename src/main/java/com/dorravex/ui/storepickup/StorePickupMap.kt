/*
 * Hosts a Google MapView inside Compose and puts markers on it. The view is created once and kept
 * across recompositions. An observer drives the view's lifecycle from the composition's
 * LifecycleOwner, and that registration is undone when the composable leaves composition or the
 * owner changes.
 */
package com.dorravex.ui.storepickup

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MarkerOptions

@Composable
fun StorePickupMap(modifier: Modifier = Modifier, markers: List<MarkerOptions>) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val mapView = remember {
        MapView(context).apply {
            // Full width and a fixed height of 500 pixels, since LayoutParams sizes are in pixels.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 500
            )
        }
    }

    val lifecycleObserver = remember(key1 = mapView) {
        MapViewLifecycleObserver(mapView = mapView)
    }

    // When the owner changes, the old registration is disposed before the observer is added to the
    // new owner.
    DisposableEffect(key1 = lifecycleObserver, key2 = lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        ObserverRegistration(
            lifecycleOwner = lifecycleOwner,
            observer = lifecycleObserver
        )
    }

    AndroidView(
        factory = { mapView },
        modifier = modifier,
        update = { view ->
            // Until the map is created, the callback waits and runs once it is.
            view.getMapAsync(MarkerBoundsCallback(markers))
        }
    )
}
