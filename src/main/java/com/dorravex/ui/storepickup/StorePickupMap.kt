package com.dorravex.ui.storepickup

import android.os.RemoteException
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun StorePickupMap(modifier: Modifier = Modifier, markers: List<ff.a_2>) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The map view is built once and reused on recomposition, so the lifecycle observer and
    // AndroidView always share one instance.
    val mapView = remember {
        df.a_2(context).apply {
            // The width fills the parent and the height is fixed at 500 pixels.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 500
            )
        }
    }

    val lifecycleObserver = remember(key1 = mapView) {
        LifecycleObserverImpl(mapView = mapView)
    }

    // If the lifecycle owner changes, the old registration is disposed before the observer is
    // added to the new owner.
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
            val callback = MarkerBoundsCallback(markers)
            ce.o_2.d("getMapAsync() must be called on the main thread")
            val delegateHelper = view.a
            val delegate = delegateHelper.a
            if (delegate != null) {
                val mapDelegate = delegate as df.f_2
                try {
                    mapDelegate.b.o(df.e_2(callback))
                } catch (e: RemoteException) {
                    throw ye.n4_2(e)
                }
            } else {
                // The map is not created yet; the callback runs once it is
                delegateHelper.i.add(callback)
            }
        }
    )
}
