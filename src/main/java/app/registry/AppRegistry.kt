/*
 * Holds process-wide state in the companion: one instance, the class name, a listener set that
 * ignores duplicates, an initialized flag and an item list.
 */
package app.registry

import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

class AppRegistry {

    companion object {
        val instance = AppRegistry()
        val className: String = AppRegistry::class.java.canonicalName

        val listeners = CopyOnWriteArraySet<Any>()
        var initialized = false
        val items = ArrayList<Any>()
    }

    class ConfigEntry(var key: String, values: HashMap<String, String>) {
        var values: Map<String, String> = values
    }
}
