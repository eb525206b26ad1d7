/*
 * A dropdown is either hidden or shows a chosen value alongside its options.
 */
package settings

sealed class DropdownState {
    object Hidden : DropdownState()
    data class Show(val value: String, val possibleValues: List<String>) : DropdownState()
}
