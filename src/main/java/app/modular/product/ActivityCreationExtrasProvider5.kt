/*
 * Exposes the activity's defaultViewModelCreationExtras through a no-argument function; each
 * invocation reads the property afresh, with no caching.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider5(
    activity: AppCompatActivity
) : Function0<CreationExtras> {
    val activity: ComponentActivity = activity

    override operator fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
