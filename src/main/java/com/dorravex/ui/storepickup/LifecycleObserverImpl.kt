package com.dorravex.ui.storepickup

import android.os.Bundle
import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Relays each host lifecycle event to the map view in mapView, so the view is created, shown and
 * torn down with the screen that holds it.
 */
internal class LifecycleObserverImpl(val mapView: df.a_2) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val bundle = Bundle.EMPTY
        // Lift the StrictMode checks while the map is created, then restore the caller's policy
        val threadPolicy = StrictMode.getThreadPolicy()
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
        try {
            val helper = mapView.a
            helper.d(bundle, ke.f_2(helper, bundle))
            if (mapView.a.a == null) {
                ke.a_2.b(mapView)
            }
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val helper = mapView.a
        // Start and resume pass null where onCreate passes a bundle.
        helper.d(null, ke.i_2(helper))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val helper = mapView.a
        helper.d(null, ke.j_2(helper))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        val helper = mapView.a
        val delegate = helper.a
        if (delegate != null) {
            delegate.onPause()
        } else {
            // With no delegate yet, helper.c gets a number that differs by event: 5 on pause, 4 on
            // stop, 1 on destroy.
            helper.c(5)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        val helper = mapView.a
        val delegate = helper.a
        if (delegate != null) {
            delegate.onStop()
        } else {
            helper.c(4)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val helper = mapView.a
        val delegate = helper.a
        if (delegate != null) {
            delegate.onDestroy()
        } else {
            helper.c(1)
        }
    }
}
