package addresses

import android.content.SharedPreferences
import app.model.Address
import app.shared.image.JsonSettings
import kotlinx.serialization.decodeFromString

/** The address kept as JSON under [key], or null when none is stored. */
fun SharedPreferences.deserializedHistory(key: String): Address? =
    getString(key, null)?.let { JsonSettings.json.decodeFromString<Address?>(it) }
