/*
 * Returns a lambda that reads the activity's ViewModelStore on each call.
 */
package app.ui.widget

import androidx.activity.ComponentActivity

fun ComponentActivity.viewModelStoreProducer() = { this.viewModelStore }
