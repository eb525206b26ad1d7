package com.dorravex.android.ui.login

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.account.LocationHolder
import app.login.LocationPickerBaseActivity
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import javax.inject.Inject

/**
 * Picks the business branch location: shows the device's last known position and hands it to the
 * business details form through [locationPickedService]. A plain stand-in for a map picker: no map
 * is drawn.
 */
class LocationPickerActivity : LocationPickerBaseActivity() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var locationManager: LocationManager

    @Inject
    lateinit var locationPickedService: LocationHolder

    override fun getScreenName() = "location_picker"

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_picker)
        // Without a permission or a fix there is nothing to pick, and the button only closes.
        val location: Location? = try {
            locationManager.getProviders(true).firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        }
        findViewById<TextView>(R.id.locationTextView).text =
            location?.let { "%.5f, %.5f".format(it.latitude, it.longitude) } ?: getString(R.string.location)
        findViewById<Button>(R.id.useLocationButton).setOnClickListener {
            location?.let { locationPickedService.locationChannel.accept(it.latitude to it.longitude) }
            finish()
        }
    }
}
