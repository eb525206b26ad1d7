/*
 * Asks the fragment's router to hide progress, with no log entry.
 */
package ui.account

class RouterActionClick(private val fragment: AccountFragmentV2) : () -> Unit {
    override fun invoke() {
        fragment.getRouter().hideProgress()
    }
}
