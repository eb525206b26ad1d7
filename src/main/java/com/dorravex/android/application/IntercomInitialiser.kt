/*
 * Starts the Intercom wrapper with keys from the config held by vennConfig, so that config must be
 * set before init runs. It then registers the saved email.
 */
package com.dorravex.android.application

import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.modules.intercom.VennIntercom
import javax.inject.Inject

class IntercomInitialiser @Inject constructor(
    private val vennSharedPreferences: VennSharedPreferences,
    private val vennConfig: VennConfig,
    private val mainApplication: MainApplication
) {

    fun init() {
        VennIntercom.init(
            mainApplication,
            vennConfig.infoConfig.intercomAndroidApiKey,
            vennConfig.infoConfig.intercomAppId
        )
        // An empty stored email is passed as null.
        VennIntercom.register(vennSharedPreferences.email.ifEmpty { null })
    }

}
