/*
 * Wraps the available analytics plugins together in a single value type.
 */
package app.plugins

internal data class AnalyticsPlugins(val plugins: List<AnalyticsPlugin>)
