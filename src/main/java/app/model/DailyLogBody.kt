/*
 * Wraps a single DailyLog under a "log" field for serialization.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class DailyLogBody(val log: DailyLog)
