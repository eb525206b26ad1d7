/*
 * Base fragment that logs lifecycle callbacks and, in onCreate, sends a screen_view event when
 * attached to an activity and the screen name is non-empty. It holds two lateinit disposable
 * containers. The create/destroy one is tied to the view's lifetime: it is created in
 * onViewCreated and disposed in onDestroyView. The start/stop one is created in onStart and
 * disposed in onStop. Reading either container before its creating callback throws
 * UninitializedPropertyAccessException.
 */
package app.crypto

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import logging.Logger2

abstract class BaseFragment : Fragment(), DisposableOwner {

    override lateinit var createDestroyDisposable: CompositeDisposable
    lateinit var startStopDisposable: CompositeDisposable

    override fun onAttach(context: Context) {
        Logger2.log("${javaClass.canonicalName} onAttach")
        super.onAttach(context)
    }

    override fun onCreate(bundle: Bundle?) {
        Logger2.log("${javaClass.canonicalName} onCreate")
        super.onCreate(bundle)
        activity?.let {
            if (getScreenName().isNotEmpty()) {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("screen_view", bundleOf("screen_name" to getScreenName()))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.log("${javaClass.canonicalName} onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger2.log("${javaClass.canonicalName} onDestroyView")

        // Guards against onDestroyView running without onViewCreated having created the container.
        if (::createDestroyDisposable.isInitialized) {
            createDestroyDisposable.dispose()
        }
    }

    override fun onStart() {
        startStopDisposable = CompositeDisposable()

        Logger2.log("${javaClass.canonicalName} onStart")
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        Logger2.log("${javaClass.canonicalName} onStop")

        // Guards against onStop being reached without a prior onStart in this instance.
        if (::startStopDisposable.isInitialized) {
            startStopDisposable.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new container is created for each view, because the previous one was disposed in
        // onDestroyView.
        createDestroyDisposable = CompositeDisposable()

        Logger2.log("${javaClass.canonicalName} onViewCreated")
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun getScreenName(): String
}
