package app.time

import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The duration as whole days, hours, minutes and seconds, e.g. 26 hours and 5 seconds gives
 * 1 day, 2 hours, 0 minutes and 5 seconds.
 */
fun Duration.splitDuration(): MutableMap<TimeUnit, Long> {
    val total = seconds
    return mutableMapOf(
        TimeUnit.DAYS to total / 86_400,
        TimeUnit.HOURS to total % 86_400 / 3_600,
        TimeUnit.MINUTES to total % 3_600 / 60,
        TimeUnit.SECONDS to total % 60,
    )
}
