/*
 * Gives screens a common lifecycle base. The language saved in LocaleSharedPreferences, or the
 * system language when none is saved, is applied when the base context is attached and again in
 * onCreate. Subclasses put subscriptions into the create-destroy or start-stop container, which is
 * replaced on each onCreate or onStart and disposed after the matching super call. Injected
 * dependencies come from activityComponent, built on first use.
 */
package com.dorravex.android.ui.common

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorravex.android.application.MainApplication
import com.dorravex.android.data.LocaleSharedPreferences
import com.dorravex.android.di.ActivityComponent
import com.dorravex.android.di.ActivityModule
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import timber.log.Timber

/**
 * Base activity that lazily builds the activity-scoped Dagger component and holds two
 * CompositeDisposables: one disposed in onDestroy, one disposed in onStop.
 * It also applies the selected language to the activity's context.
 */
abstract class BaseActivity : AppCompatActivity(), DisposableContext {
    /**
     * Stays uninitialized until activityComponent is first read; reading it any earlier would
     * throw.
     */
    private lateinit var _activityComponent: ActivityComponent

    /**
     * Both containers are created here and replaced in onCreate and onStart, because a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    override var createDestroyDisposable: CompositeDisposable = CompositeDisposable()
    override var startStopDisposable: CompositeDisposable = CompositeDisposable()

    // can optionally send to analytics service like firebase analytics
    var screenName = ""

    val activityComponent: ActivityComponent
        get() {
            // Only the first read builds the component, so every later read in this activity gets
            // the same instance.
            if (!::_activityComponent.isInitialized) {
                // Build the activity subcomponent from the application component.
               val application = application as MainApplication
                _activityComponent =  application.applicationComponent.activityComponentBuilder()
                    .activityModule( ActivityModule(this))
                    .build()
            }
            return _activityComponent
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The returned context is discarded here, so this call matters only for its side effects:
        // it sets the JVM default locale and, before Android N, updates the activity's resources.
        updateBaseContextLocale(this)
        Timber.i("$localClassName onCreate")

        // do create
        createDestroyDisposable = CompositeDisposable()

        // continue with create
        super.onCreate(savedInstanceState)

        // report the screen to Firebase Analytics
        if (screenName.isNotEmpty()) {
            // screenName is read right after super.onCreate, so a subclass must set it before
            // calling super.onCreate for it to be reported.
            this.setCurrentScreenAnalytics(screenName)
        }
    }

    fun setCurrentScreenAnalytics(screenName: String) {
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, screenName, null)
    }

    override fun onStart() {
        Timber.i("$localClassName onStart")

        // do start
        startStopDisposable = CompositeDisposable()

        // continue with start
        super.onStart()
    }

    override fun onResume() {
        Timber.i("$localClassName onResume")
        super.onResume()
    }

    override fun onPause() {
        Timber.i("$localClassName onPause")
        super.onPause()
    }

    /**
     * After a stop and restart, onStart supplies a fresh start-stop container, so later
     * subscriptions are not disposed on arrival.
     */
    override fun onStop() {
        Timber.i("$localClassName onStop")

        // continue with stop
        super.onStop()

        // then dispose any remaining start disposables
        startStopDisposable.dispose()
    }

    override fun onDestroy() {
        Timber.i("$localClassName onDestroy")

        // continue with destroy
        super.onDestroy()

        // then dispose any remaining create disposables
        createDestroyDisposable.dispose()
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so the resources the activity loads already use the saved
        // language.
        super.attachBaseContext(updateBaseContextLocale(newBase))
    }

    private fun updateBaseContextLocale(context: Context): Context {

        val pref = LocaleSharedPreferences(context)
        val savedLocale: String
        val getLangSelected = pref.languageSelected
        if (getLangSelected == null) {
            // With no saved choice the system language is uppercased, e.g. "en" becomes "EN"; the
            // Locale constructor lowercases the language again, giving "en".
            savedLocale = Locale.getDefault().language.toUpperCase()
        } else {
            savedLocale = getLangSelected
        }

        val locale = Locale(savedLocale)
        // Changing the process-wide default also changes what RightToLeftUtil reads.
        Locale.setDefault(locale)

        // From Android N a new context is built from the changed configuration; older versions
        // change the resources in place and return the same context.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResourcesLocale(context, locale)
        } else updateResourcesLocaleLegacy(context, locale)
    }


    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        val newContext = context.createConfigurationContext(configuration)
        return newContext
    }

    @SuppressWarnings("deprecation")
    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }
}
