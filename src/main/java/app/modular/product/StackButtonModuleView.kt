/*
 * Builds a horizontal row of styled buttons from a module configuration and, on a product page,
 * can rebuild that row from the selected-state titles. The init block inflates the layout and
 * creates the binding before either method can run. onModuleOpened must run before
 * setupWithPDPState, because the latter reads the lateinit moduleConfig and throws if it is unset.
 * Each button click stores its index as the shared view model's page index. When a link exists at
 * that index, the click also dispatches it through buttonLinker. The view model is resolved
 * lazily, from the enclosing fragment or, failing that, from the activity.
 */
package app.modular.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import co.tapcart.app.storefront.R
import com.dorravex.model.config.ModuleConfig
import com.dorravex.ui.HomeViewModelV2
import com.dorravex.ui.views.StyledButton
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.util.DimensionUtils
import app.crypto.ModuleVisibility
import app.preferences.ScreenType
import app.product.card.ViewUtils
import app.signup.HeaderLayoutBinding
import app.venn.core.BasketStore
import presentation.pdp.PageState

class StackButtonModuleView(
        context: Context,
    ) : BaseCustomView(context, null, 0, 0, 9), ModuleVisibility {
        /**
         * Applies padding, height and background, then appends one button per title. Existing
         * children are not removed first, so a second call adds a second set of buttons.
         */
        override fun onModuleOpened(
            moduleConfig: ModuleConfig,
            screenOrigin: ScreenType,
        ) {
            this.moduleConfig = moduleConfig

            // The row counts as a homepage module only when the first link's type is "homepage". A
            // missing or empty links list makes it false.
            moduleConfig.attributes.let { attributesV2 ->
                val isHomepageModule = moduleConfig.attributes.links?.getOrNull(0)?.type == "homepage"
                // Update horizontal padding
                attributesV2.horizontalPadding?.let { padding ->
                    binding.root.setPadding(padding.toInt(), 0, padding.toInt(), 0)
                }

                // Update height if available
                moduleConfig.height?.let { height ->
                    ViewUtils.setViewHeight(DimensionUtils.dpToPx(height.toInt()), binding.headerLayout)
                }

                // Update background color
                attributesV2.backgroundColor?.color?.let { colorString ->
                    val backgroundColor = colorString.toColorInt()
                    // toColorInt above parses with Color.parseColor, which throws
                    // IllegalArgumentException for an unrecognised format. A malformed colour
                    // therefore stops the rest of setup, including the buttons.
                    binding.headerLayout.setBackgroundColor(backgroundColor)
                }

                // Only the number of titles matters in this loop. Each button is configured by its
                // index, not by the title value.
                attributesV2.titles?.forEachIndexed { index, _ ->
                    val button =
                        StyledButton(context).apply {
                            bindButtonConfig(moduleConfig, index)
                            // The highlighted button is selectedIndex from the config, or the view
                            // model's page index when that is null. For example, a null
                            // selectedIndex and a pageIndex of 2 highlight the third button.
                            // Because of the short-circuit, the view model is only touched for
                            // homepage modules.
                            if (isHomepageModule && (moduleConfig.attributes.selectedIndex ?: viewModel.pageIndex) == index) {
                                bindSelectedState(moduleConfig, -1)
                            }
                        }

                    // A weight of 1 on every button gives each one the same share of leftover
                    // space along the layout's orientation.
                    val buttonLayoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1f,
                        )

                    // buttonPadding becomes an equal margin on all four sides. It is applied as
                    // raw pixels because it is not passed through dpToPx, unlike the height above.
                    attributesV2.buttonPadding?.let {
                        buttonLayoutParams.setMargins(it.toInt(), it.toInt(), it.toInt(), it.toInt())
                    }

                    button.setOnClickListener {
                        // The index is stored before navigating, so a later onModuleOpened call on
                        // a homepage module highlights this button when selectedIndex is null.
                        viewModel.pageIndex = index
                        // Navigate to the Link
                        attributesV2.links?.getOrNull(index)?.let {
                            // A click with no link at this index only updates the page index.
                            BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, it)
                        }
                    }

                    binding.headerLayout.addView(button, buttonLayoutParams)
                }
            }
        }

        /**
         * Replaces the row with one button per selectedTitles entry, each styled as selected for
         * its own index. This happens only when a variant is selected and selectedTitles is
         * present; otherwise the row is left unchanged.
         */
        fun setupWithPDPState(pdpState: PageState.Ready) {
            if (pdpState.selectedVariant != null && moduleConfig.attributes.selectedTitles != null) {
                // Clearing first stops the rebuilt buttons from piling up after the ones
                // onModuleOpened added.
                binding.headerLayout.removeAllViews()

                moduleConfig.attributes.selectedTitles?.forEachIndexed { buttonIndex, _ ->
                    val button =
                        StyledButton(context).apply {
                            bindButtonConfig(moduleConfig, buttonIndex)
                            bindSelectedState(moduleConfig, buttonIndex)
                        }

                    val button1LayoutParams =
                        LinearLayout
                            .LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f,
                            ).apply {
                                // The margins here are a fixed 8 dp, converted to pixels, on the
                                // top, start and end only, with no bottom margin. buttonPadding is
                                // ignored.
                                topMargin = DimensionUtils.dpToPx(8)
                                marginStart = DimensionUtils.dpToPx(8)
                                marginEnd = DimensionUtils.dpToPx(8)
                            }

                    // The link is looked up in the current moduleConfig at click time, not in the
                    // attributes captured when the button was built.
                    button.setOnClickListener {
                        viewModel.pageIndex = buttonIndex

                        // Navigate to the Link
                        moduleConfig.attributes.links?.getOrNull(buttonIndex)?.let {
                            BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, it)
                        }
                    }

                    binding.headerLayout.addView(button, button1LayoutParams)
                }
            }
        }

        // Uses the hosting fragment's view model, or the activity's when the view is not inside a fragment
        private val viewModelLazy: Lazy<HomeViewModelV2> =
            lazy { try {
                // findFragment throws IllegalStateException when the view is not inside a
                // fragment's view hierarchy, which sends the lookup to the context branch below.
                findFragment<Fragment>().viewModels<HomeViewModelV2>().value
            } catch (exception: IllegalStateException) {
                // A Hilt fragment context wraps the activity, so its base context is unwrapped and
                // used. Any other non-activity context fails with "Unknown context".
                when (context) {
                    is ViewComponentManager.FragmentContextWrapper ->
                        ((context as ViewComponentManager.FragmentContextWrapper).baseContext as AppCompatActivity)
                            .viewModels<HomeViewModelV2>().value

                    is AppCompatActivity -> (context as AppCompatActivity).viewModels<HomeViewModelV2>().value
                    else -> throw IllegalStateException("Unknown context")
                }
            } }

        /**
         * Reads go through the lazy delegate, so the fragment or activity lookup runs once, on
         * first use rather than at construction. By then the view should already be attached.
         */
        private val viewModel: HomeViewModelV2 get() = viewModelLazy.value

        /**
         * Must be assigned before any button whose index has a link is clicked; otherwise the
         * click throws UninitializedPropertyAccessException.
         */
        lateinit var buttonLinker: BasketStore

        lateinit var binding: HeaderLayoutBinding

        lateinit var moduleConfig: ModuleConfig

        init {
            val view =
                LayoutInflater
                    .from(
                        context,
                    ).inflate(R.layout.view_v_horizontal_stack_button, this, false)
            // Inflating with this view as the parent but without attaching gives the root layout
            // params suited to this view. It is then added explicitly here.
            addView(view)

            // Bind the views
            val horizontalLayout =
                view.findViewById<LinearLayout>(R.id.horizontalLayout)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.horizontalLayout),
                    )
            // The cast throws ClassCastException unless the inflated layout's root is a
            // FrameLayout.
            binding =
                HeaderLayoutBinding(
                    view as FrameLayout,
                    horizontalLayout,
                    1,
                )
        }
    }
