/*
 * Forwards each host lifecycle event from ON_CREATE to ON_DESTROY to the matching MapView method,
 * because a MapView used without a MapFragment relies on its owner to drive these calls.
 * StorePickupMap adds it to the composition's lifecycle and removes it through
 * ObserverRegistration. If it is added after the lifecycle has moved past CREATED, the lifecycle
 * replays the earlier events to it in order.
 */
package com.dorravex.ui.storepickup

import android.os.Bundle
import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.MapView

internal class MapViewLifecycleObserver(val mapView: MapView) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Bundle.EMPTY is a shared empty bundle, so no saved map state is ever restored here.
        val bundle = Bundle.EMPTY
        // Lift the StrictMode checks while the map is created, then restore the caller's policy
        val threadPolicy = StrictMode.getThreadPolicy()
        // The builder starts from the current policy, and permitAll then switches off every one of
        // its checks.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
        try {
            mapView.onCreate(bundle)
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        mapView.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mapView.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mapView.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        mapView.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mapView.onDestroy()
    }
}
