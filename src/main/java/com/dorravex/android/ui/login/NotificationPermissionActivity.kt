package com.dorravex.android.ui.login

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.login.NotificationPermissionBaseActivity
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import javax.inject.Inject

/**
 * Opened after sign-in (FragmentNavigator.openNotificationPermission): asks for the notification
 * permission where the system needs one (Android 13 and later) and closes.
 */
class NotificationPermissionActivity : NotificationPermissionBaseActivity() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennSharedPreferences: AppSettings

    // the system keeps the answer; the screen closes either way
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            finish()
        }
    }
}
