/*
 * Shows account details in a sheet fragment whose whole UI is a Compose tree. onCreateView wraps a
 * ComposeView, applies renderVenn with vennConfig, and hands the fragment itself to
 * EulerAccountDetailsContent, so that content can reach the fragment's fields and viewModel. All
 * four lateinit fields must be assigned before they are read, or Kotlin throws
 * UninitializedPropertyAccessException. vennConfig in particular is read when the content is first
 * composed.
 */
package account.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.di.LocaleUtil
import app.dropdown.VennIconProvider
import app.dropdown.renderVenn
import app.venn.core.BasketStore
import app.venn.core.VennConfig
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

class EulerAccountDetailsFragment : InjectableSheetFragment() {

    lateinit var vennConfig: VennConfig
    lateinit var localeUtil: LocaleUtil
    lateinit var buttonLinker: BasketStore
    lateinit var resourceProvider: VennIconProvider

    /**
     * viewModels() scopes this instance to the fragment and creates it lazily on first access, so
     * it outlives configuration changes.
     */
    internal val viewModel: AccountDetailsViewModel by viewModels()


    companion object {
        const val defaultIndex = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val view = ComposeView(context)

        view.setContent {
            renderVenn(vennConfig) {
                // The content is constructed and then invoked in one expression, inside the Venn
                // wrapper's scope.
                EulerAccountDetailsContent(this@EulerAccountDetailsFragment)()
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observation is bound to the view lifecycle, so it stops when the view is destroyed, even
        // if the fragment lives on.
        viewModel.events.observe(viewLifecycleOwner) {

        }
    }

    override fun getScreenName() = "account_details"

}
