package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.venn.core.TokenStore
import util.putString

class LocalePreferences(
  context: Context,
) : TokenStore {
  /**
   * Private mode limits this file to the app's own uid.
   */
  val preferences: SharedPreferences =
    context.getSharedPreferences("LOCALE_SHARED_PREFERENCES", Context.MODE_PRIVATE)

  // Country chosen by the user, or null if none is stored.
  override fun getAccessToken() = preferences.getString("countrySelected", null)

  // Stores the detected country.
  override fun setAccessToken(value: String?) {
    // This writes the key that getRefreshToken reads back.
    preferences.putString("countryDetected", value)
  }

  // Detected country, or an empty string if none is stored.
  override fun getRefreshToken() = preferences.getString("countryDetected", "") ?: ""

  // Stores the country chosen by the user.
  override fun setRefreshToken(s: String?) {
    // This writes the key that getAccessToken reads back.
    preferences.putString("countrySelected", s)
  }

  // Stores the language chosen by the user.
  override fun setDeviceId(s: String?) {
    // Only stored here; nothing in this class reads it back.
    preferences.putString("languageSelected", s)
  }
}
