/*
 * Callback that marks the held search bar view model as active.
 */
package app.discover2

import app.search.SearchBarViewModel

class EnableSearchAction(
    private val viewModel: SearchBarViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setSearchActive(true)
    }
}
