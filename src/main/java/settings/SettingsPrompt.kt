/*
 * Events for the settings screen; Empty is emitted once a save attempt ends.
 */
package settings

sealed class SettingsPrompt {
    object Empty : SettingsPrompt()
}
