/*
 * Wraps the login plugin list in one value; equality compares list contents.
 */
package app.plugins

internal data class LoginPlugins(val plugins: List<LoginPlugin>)
