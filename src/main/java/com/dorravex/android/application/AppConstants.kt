/*
 * Exposes configuration values read from app resources. The resource-backed getters reread their
 * resource on each access, and the API base URL is a fixed string.
 */
package com.dorravex.android.application

import android.content.Context
import com.dorravex.android.R
import javax.inject.Inject

class AppConstants @Inject constructor(
  private val context: Context
) {

  val authToken: String
    get() = context.getString(R.string.auth_token)

  val isCloneStoreEnabled: Boolean
    get() = context.resources.getBoolean(R.bool.is_clone_store_enabled)

  val channelId: String
    get() = context.getString(R.string.app_name)

  val apiBaseUrl: String
    get() = "https://api.store-platform.example"
}
