package com.dorravex.android.ui.login

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.login.NotificationPermissionBaseActivity
import app.venn.core.AppSettings
import app.venn.core.VennConfig
import javax.inject.Inject

/**
 * Asks for the permission to post notifications after a log in whose config redirect names
 * "notifications", stores the answer and closes.
 */
class NotificationPermissionActivity : NotificationPermissionBaseActivity() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennSharedPreferences: AppSettings

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        storeAndFinish(granted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Before Android 13 notifications need no permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            storeAndFinish(true)
        } else if (savedInstanceState == null) {
            permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun storeAndFinish(granted: Boolean) {
        // The preferences keep the "notifications" flag under the setter name setGuest.
        vennSharedPreferences.setGuest(granted)
        finish()
    }
}
