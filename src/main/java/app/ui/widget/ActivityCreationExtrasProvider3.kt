/*
 * Returns a lambda that reads the activity's default CreationExtras on each call.
 */
package app.ui.widget

import androidx.activity.ComponentActivity

fun ComponentActivity.creationExtrasProducer() = { this.defaultViewModelCreationExtras }
