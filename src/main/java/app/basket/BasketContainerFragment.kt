/*
 * Hosts the basket screen by creating a bare container view and then filling it with a child
 * fragment whose class depends on the configured "basket" screen value. newInstance stores the
 * toolbar style name in the arguments, and onViewCreated passes that same bundle to the child.
 * vennConfig must be assigned before onViewCreated runs, because the variant lookup reads it.
 */
package app.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.crypto.BaseFragment
import app.crypto.Checkable
import app.crypto.ThemeVariant
import app.crypto.ToolbarStyle
import androidx.core.os.bundleOf
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R

class BasketContainerFragment : HiltBasketContainerFragment(), Checkable {

    companion object Factory {
        /**
         * Stores the enum's name rather than the enum itself, so a reader gets the style back by
         * its name.
         */
        fun newInstance(style: ToolbarStyle): BasketContainerFragment {
            val fragment: BasketContainerFragment = BasketContainerFragment()
            fragment.setArguments(
                bundleOf(
                    "BUNDLE_FRAGMENT_STYLE" to style.name
                )
            )
            return fragment
        }
    }

    /**
     * If this is still unassigned when onViewCreated runs, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig

    /**
     * Only DEFAULT and HYPATIA have entries; any other variant falls back to a plain Fragment when
     * the transaction is built.
     */
    val fragmentClasses: Map<ThemeVariant, () -> Class<out BaseFragment>> = mapOf(
        ThemeVariant.DEFAULT to { BasketFragment::class.java },
        ThemeVariant.HYPATIA to { app.basket.ui.BasketFragment::class.java }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val container = FragmentContainerView(this.requireContext())
        // The child transaction below replaces into this id, so the view must carry it before it
        // is returned.
        container.setId(R.id.basket_fragment_container_id)
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Use the variant configured for the "basket" screen, else the default one
        val chosen: ThemeVariant = ThemeVariant.values().firstOrNull({
            // For example, if the configured value equals HYPATIA's key, HYPATIA is chosen; if no
            // variant key matches, the elvis falls back to DEFAULT.
            return@firstOrNull it.key == this.vennConfig.info.screenConfigurations.getOrDefault("basket", "")
        }) ?: ThemeVariant.DEFAULT
        val transaction = this.getChildFragmentManager().beginTransaction()
        // Passing this fragment's own arguments gives the child the toolbar style set in
        // newInstance.
        transaction.replace(R.id.basket_fragment_container_id, this.fragmentClasses[chosen]?.invoke() ?: Fragment::class.java, getArguments())
        transaction.commit()
    }

    override fun isChecked(): Boolean {
        return false
    }
    override fun getScreenName(): String {
        return "basket"
    }
}
