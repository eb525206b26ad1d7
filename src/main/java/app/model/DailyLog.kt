/*
 * Serializable record for one date, holding two dose flags and a wellbeing score.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class DailyLog(
    val date: String,
    var amDose: Boolean = false,
    var pmDose: Boolean = false,
    var wellbeingScore: Int = -1,
)
