/*
 * Starts Zendesk with the application and the URL and IDs from the info config, then registers the
 * user's email and names from shared preferences.
 */
package com.dorravex.android.application

import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.modules.zendesk.VennZendesk
import javax.inject.Inject

class ZendeskInitialiser @Inject constructor(
    private val vennSharedPreferences: VennSharedPreferences,
    private val vennConfig: VennConfig,
    private val mainApplication: MainApplication
) {

    fun init() {
        // Reading infoConfig here throws if it is neither in memory nor cached.
        VennZendesk.init(
            mainApplication,
            vennConfig.infoConfig.zendeskUrl ?: "",
            vennConfig.infoConfig.zendeskAppId ?: "",
            vennConfig.infoConfig.zendeskClientId ?: ""
        )
        VennZendesk.register(
            vennSharedPreferences.email,
            vennSharedPreferences.firstName,
            vennSharedPreferences.lastName
        )
    }
}
