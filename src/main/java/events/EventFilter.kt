/*
 * Holds shared, mutable filter settings. remove deletes events with ignored names from the
 * caller's list in place, and only while filtering is enabled.
 */
package events

import analytics.AppEvent

object EventFilter {

    var isEnabled = false
    val groups = ArrayList<EventGroup>()
    val ignoredEventNames = HashSet<String>()

    @JvmStatic
    fun remove(events: ArrayList<AppEvent>) {

        if (!isEnabled)
            return

        // Removing through the iterator avoids a ConcurrentModificationException.
        val iterator = events.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (ignoredEventNames.contains(event.name))
                iterator.remove()
        }
    }

    class EventGroup(
        var name: String,
        items: ArrayList<String>,
    ) {
        var items: List<String> = items
    }
}
