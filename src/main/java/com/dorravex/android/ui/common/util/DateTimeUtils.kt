/*
 * Parses ISO instants and renders threeten Durations in three forms: a localized phrase for the
 * largest unit, a compact countdown string, and a map of counts per unit. The countdown and the
 * map both take whole days off a running remainder, then hours, then minutes, then seconds.
 */
package com.dorravex.android.ui.common.util

import android.content.Context
import com.dorravex.android.R
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * Unparseable input yields null instead of an exception.
 */
fun String?.parseInstant() = runCatching { Instant.parse(this) }.getOrNull()

/**
 * Only the largest nonzero unit is shown, so 1 day 5 hours gives the day plural for 1; anything
 * under one second gives an empty string.
 */
fun Duration.formatAsDuration(context: Context): String {
    val days = toDays()
    if (days > 0) {
        val resource = context.resources.getQuantityString(R.plurals.day_plurals, days.toInt())
        return String.format(resource, days)
    }

    val hours = toHours()
    if (hours > 0) {
        val resource = context.resources.getQuantityString(R.plurals.hour_plurals, hours.toInt())
        return String.format(resource, hours)
    }

    val minutes = toMinutes()
    return if (minutes > 0) {
        val resource = context.resources.getQuantityString(R.plurals.minute_plurals, minutes.toInt())
        String.format(resource, minutes)
    } else {
        val seconds = seconds
        if (seconds > 0) {
            val resource = context.resources.getQuantityString(R.plurals.second_plurals, seconds.toInt())
            String.format(resource, seconds)
        } else ""
    }
}

/**
 * Each unit appears only if nonzero and is followed by a space, so 1 day and 5 minutes gives "1d
 * 5m ", and a zero duration gives "".
 */
fun Duration.formatAsCountdown(): String {
    var remaining = this
    var result = ""

    val days = remaining.toDays()
    if (days > 0) {
        result += "${days}d "
        remaining = remaining.minusDays(days)
    }

    val hours = remaining.toHours()
    if (hours > 0) {
        result += "${hours}h "
        remaining = remaining.minusHours(hours)
    }

    val minutes = remaining.toMinutes()
    if (minutes > 0) {
        result += "${minutes}m "
        remaining = remaining.minusMinutes(minutes)
    }

    val seconds = remaining.seconds
    if (seconds > 0) {
        result += "${seconds}s "
        remaining.minusSeconds(seconds)
    }

    return result
}

fun Duration.formatToTimeUnits(): Map<TimeUnit, Long> {
    var remaining = this
    val days = remaining.toDays()
    val result = mutableMapOf<TimeUnit, Long>()
    // Negative durations map every unit to 0, so callers always get all four keys.
    if (remaining.isNegative) {
        result[TimeUnit.DAYS] = 0
        result[TimeUnit.HOURS] = 0
        result[TimeUnit.MINUTES] = 0
        result[TimeUnit.SECONDS] = 0
        return result
    }

    // For 90061 seconds, this gives days 1, hours 1, minutes 1 and seconds 1; units that are zero
    // are still stored as 0.
    if (days > 0) {
        remaining = remaining.minusDays(days)
    }
    result[TimeUnit.DAYS] = days

    val hours = remaining.toHours()
    if (hours > 0) {
        remaining = remaining.minusHours(hours)
    }
    result[TimeUnit.HOURS] = hours

    val minutes = remaining.toMinutes()
    if (minutes > 0) {
        remaining = remaining.minusMinutes(minutes)
    }
    result[TimeUnit.MINUTES] = minutes

    val seconds = remaining.seconds
    if (seconds > 0) {
        remaining.minusSeconds(seconds)
    }
    result[TimeUnit.SECONDS] = seconds

    return result
}
