/*
 * Chooses which account screen to show and hosts it in a child container that this fragment
 * creates in code. onCreateView builds that container with a fixed id. onViewCreated then reads
 * the "profile" screen configuration and matches it against the ThemeVariant keys, falling back to
 * DEFAULT. It builds the chosen screen from the factory map and swaps it into the container. Every
 * factory passes along the toolbar style taken from this fragment's arguments.
 */
package ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.crypto.Checkable
import app.crypto.ThemeVariant
import app.account.ToolbarStyle
import app.venn.core.VennConfig
import account.ui.AccountMenuFragment.Factory as AccountFragmentFactory
import co.tapcart.app.id_QaPyGxehK5.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/***
 * AccountFragmentV2 is the profile V2 account screen. The AccountFragment class is the original account screen
 */
@AndroidEntryPoint
class AccountContainerFragment(

) : HiltAccountContainerFragment(), Checkable {

    companion object{
        private const val BUNDLE_TOOLBAR_STYLE = "toolbar_style"
        const val DEFAULT_ROUTE = 0
    }

    /**
     * The cast to a non-null ToolbarStyle throws when the argument is absent, so whoever creates
     * this fragment must supply it under BUNDLE_TOOLBAR_STYLE.
     */
    private val toolbarStyle: ToolbarStyle by lazy {
        arguments?.getSerializable(BUNDLE_TOOLBAR_STYLE) as ToolbarStyle
    }

    @Inject lateinit var vennConfig: VennConfig

    /**
     * The lambdas run only when onViewCreated invokes one, so vennConfig is injected and the
     * arguments are attached by then. Both DEFAULT branches store the style's name under
     * "BUNDLE_TOOLBAR_TYPE", which AccountFragment turns back into a ToolbarStyle with valueOf.
     */
    private val fragmentFactories: Map<ThemeVariant, () -> Fragment> =
        mapOf(
            ThemeVariant.DEFAULT to {
                // The profileV2 flag decides between the V2 screen and the original
                // AccountFragment.
                if (vennConfig.info.profileV2)
                    AccountFragmentV2().apply {
                        arguments = bundleOf(
                            Pair(
                                "BUNDLE_TOOLBAR_TYPE",
                                toolbarStyle.name,
                            ),
                        )
                    }
                else
                    AccountFragment().apply {
                        arguments = bundleOf(
                            Pair(
                                "BUNDLE_TOOLBAR_TYPE",
                                toolbarStyle.name,
                            ),
                        )
                    }
            },
            ThemeVariant.HYPATIA to {
                AccountFragmentFactory.createInstance(
                    toolbarStyle,
                    false
                )
            }

        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The id must be set before the transaction below, because replace targets the container
        // by this id.
        return FragmentContainerView(requireContext()).apply {
            id = R.id.account_fragment_container_id
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When no variant's key equals the configured "profile" value, DEFAULT is used.
        val themeVariant = ThemeVariant.values().firstOrNull{
            it.key == vennConfig.info.screenConfigurations.getOrDefault("profile", "")
        }
            ?: ThemeVariant.DEFAULT

        val fragmentTransaction = childFragmentManager.beginTransaction()

        // The `!!` requires a map entry for the chosen variant. Only DEFAULT and HYPATIA have one,
        // so any other variant throws here.
        fragmentTransaction.replace(
            R.id.account_fragment_container_id,
            fragmentFactories[themeVariant]!!.invoke(),
            "Account"
        )
        fragmentTransaction.commit()
    }

    override fun getScreenName(): String = "Account Fragment"

    override fun isChecked(): Boolean {
        return false
    }

}
