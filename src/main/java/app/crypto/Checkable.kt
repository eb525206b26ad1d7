/*
 * Declares one query for whether an implementer is currently checked.
 */
package app.crypto

interface Checkable {
    fun isChecked(): Boolean
}
