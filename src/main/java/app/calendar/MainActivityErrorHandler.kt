/*
 * Error callback that ignores the throwable and calls the router's onError.
 */
package app.calendar

import com.dorravex.android.ui.MainActivity

class MainActivityErrorHandler(private val activity: MainActivity) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) { activity.router.onError() }
}
