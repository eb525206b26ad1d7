/*
 * Lists the kinds of push setting; each constant serializes under its own name.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
enum class PushSettingType {
    allPush,
    topic,
    symptomTracking,
    subscriptionExpiry,
    morningReminder,
    eveningReminder
}
