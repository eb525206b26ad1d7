package app.calendar

import com.dorravex.android.ui.MainActivity

private class NavigationItemSelectedCoroutine(
  private val activity: MainActivity,
  private val languageTag: String
) {
  suspend operator fun invoke() {
    // Forwards the tag unchanged and suspends until the switch returns.
    activity.localeUtil.forceSwitchToCloneStore(languageTag)
  }
}
