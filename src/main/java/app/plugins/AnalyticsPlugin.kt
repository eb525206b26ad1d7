/*
 * Contract for analytics backends that record a named event with properties.
 */
package app.plugins

interface AnalyticsPlugin {

    fun track(name: String, properties: Map<String, Any>)
}
