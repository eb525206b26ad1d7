/*
 * Snapshot of the settings screen: four dropdowns, plus whether a save is reloading tags.
 */
package settings

data class SettingsState(
    val language: DropdownState,
    val currency: DropdownState,
    val country: DropdownState,
    val city: DropdownState,
    val saveLoading: Boolean,
)
