/*
 * Renders the hypatia-themed account menu inside renderVenn, driven by the fragment's vennConfig.
 */
package account.ui

import androidx.compose.runtime.Composable
import app.dropdown.renderVenn

@Composable
internal fun VennConfigContent(viewModel: AccountMenuFragment) {
    renderVenn(viewModel.vennConfig) {
        HypatiaThemeContent(viewModel)
    }
}
