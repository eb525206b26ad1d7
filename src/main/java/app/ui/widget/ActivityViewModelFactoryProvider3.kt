/*
 * Returns a lambda that reads the activity's default ViewModelProvider.Factory on each call.
 */
package app.ui.widget

import androidx.activity.ComponentActivity

fun ComponentActivity.viewModelFactoryProducer() =
    {
        this.defaultViewModelProviderFactory
    }
