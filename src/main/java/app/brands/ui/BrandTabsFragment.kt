/*
 * Shows the brand tabs screen: it inflates the layout, sets the title and tab theme, and hides the
 * progress bar once the brand repository's subject emits. The subscription goes into the inherited
 * disposables, and stream errors are only logged.
 */
package app.brands.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.brand.menu.BrandMenuRepositoryImpl
import app.crypto.Checkable
import logging.Logger2
import app.signup.BasketLayoutBinding
import app.theme.ImageLoaders
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.TabBarViewModel
import javax.inject.Inject

class BrandTabsFragment : BlogService(), Checkable {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: BasketLayoutBinding

    override fun getScreenName() = "brand_tabs"

    override val isChecked: Boolean
        get() = false

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var brandsService: BrandMenuRepositoryImpl

    /**
     * Scoped to the activity, so fragments of that activity using this delegate share one
     * TabBarViewModel; the activity's default factory is used when it has one, else the
     * fragment's.
     */
    private val viewModel: TabBarViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            (requireActivity() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_brands_tabs, container, false)
        // Must be assigned here because binding is lateinit and onViewCreated reads it; earlier
        // access would throw.
        binding = BasketLayoutBinding.bind(view)
        return binding.rootLayout
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTextView.text = getString(R.string.brands)
        ImageLoaders.applyTheme(vennConfig.theme, binding.tabLayout)
        if (fragmentManager != null) {
            // A BehaviorSubject emits its current value on subscribe, so the progress bar hides at
            // once; the distinct list is never read.
            val observer = brandsService.menuSubject
                .map { brands -> brands.distinct() }
                .subscribe(
                    { binding.progressBar.visibility = View.GONE },
                    { error -> Logger2.log(error.toString()) }
                )
            disposables.add(observer)
        } else {
            Logger2.log("Fragment manager was null")
        }
    }
}
