/*
 * Supplies an activity's default ViewModelProvider.Factory through a no-argument function, read at
 * each call.
 */
package app.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

internal class ComponentProviderFactoryGetter(
    private val activity: AppCompatActivity,
) : Function0<ViewModelProvider.Factory> by activity::defaultViewModelProviderFactory
