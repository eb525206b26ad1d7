/*
 * Supplies an activity's default ViewModel creation extras through a no-argument function, read at
 * each call.
 */
package app.ui.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ComponentCreationExtrasGetter(
    private val activity: AppCompatActivity,
) : Function0<CreationExtras> by activity::defaultViewModelCreationExtras
