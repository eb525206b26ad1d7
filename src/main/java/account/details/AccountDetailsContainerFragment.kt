package account.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.crypto.ThemeVariant
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R

/**
 * Hosts the account details screen of the configured theme, as AccountContainerFragment does for
 * the account screen: "hypatia" and "euler" have their own screens, any other value the default one.
 */
class AccountDetailsContainerFragment : InjectableChatFragment() {

    override fun getScreenName() = ""

    lateinit var vennConfig: VennConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.account_fragment_container_id }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val key = vennConfig.info.screenConfigurations.getOrDefault("accountDetails", "")
        val fragment: Fragment = when (ThemeVariant.values().firstOrNull { it.key == key }) {
            ThemeVariant.HYPATIA -> HypatiaAccountDetailsFragment()
            ThemeVariant.EULER -> EulerAccountDetailsFragment()
            else -> AccountDetailsFragment()
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.account_fragment_container_id, fragment, "AccountDetails")
            .commit()
    }
}
