/*
 * Hands back the activity's view-model store on each invoke, so view models obtained through it
 * are scoped to that activity.
 */
package app.modular.product

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(activity: AppCompatActivity) : () -> ViewModelStore {
    private val activity: ComponentActivity = activity

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
