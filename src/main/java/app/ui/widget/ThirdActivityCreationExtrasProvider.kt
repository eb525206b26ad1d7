/*
 * Function object that returns the activity's default ViewModel creation extras on each call.
 */
package app.ui.widget

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ThirdActivityCreationExtrasProvider(private val activity: AppCompatActivity): () -> CreationExtras {
    override fun invoke() = activity.defaultViewModelCreationExtras
}
