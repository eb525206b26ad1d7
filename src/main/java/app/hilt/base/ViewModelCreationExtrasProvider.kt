/*
 * Wraps an activity's default CreationExtras as a no-argument function that reads it on each call,
 * so ViewModelLazy can use it as an extras producer.
 */
package app.hilt.base

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [androidx.activity.ComponentActivity.getDefaultViewModelCreationExtras]
 */
class ViewModelCreationExtrasProvider(
    private val activity: AppCompatActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
