/*
 * Base activity that applies a stored or default locale, logs each lifecycle callback and reports
 * its screen name to analytics when created. It owns two disposable containers. One is recreated
 * in onCreate and disposed in onDestroy; the other is recreated in onStart and disposed in onStop.
 * Subscriptions added to either end with the matching lifecycle phase. The decor view is tagged
 * with the activity so that view-tree lookups find it as lifecycle owner and view model store
 * owner.
 */
package app.crypto

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.preferences.LocalePreferences
import androidx.lifecycle.runtime.R
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import logging.Logger2

abstract class BaseActivity2 : AppCompatActivity(), DisposableOwner {

    override var createDestroyDisposable = CompositeDisposable()
    var startStopDisposable = CompositeDisposable()

    abstract fun getScreenName(): String

    /**
     * Wraps the base context before anything reads resources, so strings and layouts resolve in
     * the chosen locale from the start.
     */
    override fun attachBaseContext(base: Context) = super.attachBaseContext(withLocale(base))

    override fun onCreate(savedInstanceState: Bundle?) {
        // The returned context is discarded. The call matters only for setting the JVM default
        // locale and, below API 24, for updating this activity's resources.
        withLocale(this)
        Logger2.log("$localClassName onCreate")
        // A fresh container is needed on each create because a disposed CompositeDisposable
        // immediately disposes anything added to it later.
        createDestroyDisposable = CompositeDisposable()
        super.onCreate(savedInstanceState)

        // An empty name skips analytics, so subclasses return an empty string to opt out.
        if (getScreenName().isNotEmpty()) {
            FirebaseAnalytics.getInstance(this).setCurrentScreen(this, getScreenName(), null)
        }

        window?.decorView?.let {
            it.setTag(R.id.view_tree_lifecycle_owner, this)
            it.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, this)
        }
    }

    public override fun onDestroy() {
        Logger2.log("$localClassName onDestroy")
        super.onDestroy()
        // Disposed after super.onDestroy, so subscriptions stay live while the superclass tears
        // down.
        createDestroyDisposable.dispose()
    }

    override fun onPause() {
        Logger2.log("$localClassName onPause")
        super.onPause()
    }

    override fun onResume() {
        Logger2.log("$localClassName onResume")
        super.onResume()
    }

    override fun onStart() {
        Logger2.log("$localClassName onStart")
        // Recreated before super.onStart because the container from the previous onStop is already
        // disposed.
        startStopDisposable = CompositeDisposable()
        super.onStart()
    }

    public override fun onStop() {
        Logger2.log("$localClassName onStop")
        super.onStop()
        startStopDisposable.dispose()
    }

    companion object {
        fun withLocale(context: Context): Context {
            // The stored language overrides the system default when set
            var lang = LocalePreferences(context).preferences.getString("languageSelected", null)
            if (lang == null)
                lang = Locale.getDefault().language.uppercase(Locale.getDefault())
            val locale = Locale(lang)
            Locale.setDefault(locale)

            // On API 24 and above, the result is a new context built from the configuration. Below
            // that, the context's own resources are updated in place and the same context is
            // returned.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val configuration = context.resources.configuration
                configuration.setLocale(locale)
                context.createConfigurationContext(configuration)
            } else {
                val resources = context.resources
                val configuration = resources.configuration
                @Suppress("DEPRECATION")
                configuration.locale = locale
                @Suppress("DEPRECATION")
                resources.updateConfiguration(configuration, resources.displayMetrics)
                context
            }
        }
    }
}
