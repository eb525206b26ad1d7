package com.dorravex.android.ui.common

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Base fragment that holds two CompositeDisposables: one disposed in onDestroyView,
 * one disposed in onStop. When screenNameRes is set, the screen name is reported
 * to Firebase Analytics.
 */

abstract class BaseFragment(private val layout: Int = 0, private val screenNameRes: Int = 0) : Fragment(layout),  DisposableContext {
    /**
     * Set in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var createDestroyDisposable: CompositeDisposable
    /**
     * Set in onStart. Reading it before the first start throws.
     */
    override lateinit var startStopDisposable: CompositeDisposable
    var screenName = ""

    override fun onAttach(context: Context) {
        Timber.i("Fragment onAttach")
        super.onAttach(context)
        if (screenNameRes != 0) {
            // getString needs an attached context, so the name is resolved here rather than in the
            // constructor.
            screenName = getString(screenNameRes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.i("Fragment onCreate")
        super.onCreate(savedInstanceState)
        // Reported only when a name was resolved in onAttach or assigned before onCreate.
        if (activity != null && screenName.isNotEmpty()) {
            FirebaseAnalytics.getInstance(activity!!).setCurrentScreen(activity!!, screenName, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("Fragment onDestroy")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // do view creation, then continue with superclass method
        createDestroyDisposable = CompositeDisposable()
        Timber.i("Fragment onViewCreated")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // call superclass method, then dispose of view disposables
        super.onDestroyView()
        Timber.i("Fragment onDestroyView")
        createDestroyDisposable.dispose()
    }

    override fun onStart() {
        // do start, then continue with the superclass method
        startStopDisposable = CompositeDisposable()
        Timber.i("Fragment onStart")
        super.onStart()

    }

    override fun onStop() {
        // call superclass method, then dispose of start disposables
        super.onStop()
        Timber.i("Fragment onStop")
        startStopDisposable.dispose()


    }
}
