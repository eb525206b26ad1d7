/*
 * Shows the blog screen: it inflates the layout, checks that each child view it needs exists and
 * wraps them in a MainLayoutBinding, then styles the toolbar from the app configuration.
 * onCreateView must run first, because onViewCreated reads the lateinit binding. The title comes
 * from the theme's navigation bar title, then from the blog tab item in the configuration, then
 * from a string resource. The back arrow appears only when the fragment is opened with the
 * homepage blog style argument set to true.
 */
package blog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.crypto.Checkable
import app.crypto.ScrollChangeListener
import app.product.card.ViewUtils
import app.signup.MainLayoutBinding
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.ui.views.AccountToolbarButtonView
import com.dorravex.ui.views.BasketToolbarButtonView
import javax.inject.Inject

class BlogDetailFragment : BaseFragment(), Checkable {

    /**
     * Always reports false.
     */
    override val isChecked: Boolean
        get() = false

    override val analyticsScreenName: String
        get() = "blogs_categories"

    private lateinit var binding: MainLayoutBinding

    @Inject
    lateinit var vennConfig: VennConfig

    private val tabBarViewModel: TabBarViewModel by viewModels({ requireActivity() })

    /**
     * Read once from the arguments; a missing bundle, a missing key or a non-Boolean value all
     * give false.
     */
    private val isBlogStyle by lazy {
        arguments?.get("IS_HOMEPAGE_BLOG_STYLE") as? Boolean ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the view is returned to the fragment rather than
        // added to container here.
        val view = inflater.inflate(R.layout.fragment_blog_with_categories, container, false)
        // Each required child view is looked up in turn; the first one missing is reported
        var missingId = R.id.accountToolbarButtonView
        val accountToolbarButtonView =
            ViewUtils.findChildViewById(R.id.accountToolbarButtonView, view) as AccountToolbarButtonView?
        if (accountToolbarButtonView != null) {
            missingId = R.id.appBarLayout
            val appBarLayout = ViewUtils.findChildViewById(R.id.appBarLayout, view) as AppBarLayout?
            if (appBarLayout != null) {
                missingId = R.id.basketToolbarEndButtonView
                // The basket button is only checked for presence; the binding does not keep it.
                if ((ViewUtils.findChildViewById(R.id.basketToolbarEndButtonView, view) as BasketToolbarButtonView?) != null) {
                    missingId = R.id.listContainer
                    val listContainer = ViewUtils.findChildViewById(R.id.listContainer, view) as LinearLayout?
                    if (listContainer != null) {
                        missingId = R.id.scrollView
                        val scrollView = ViewUtils.findChildViewById(R.id.scrollView, view) as ScrollView?
                        if (scrollView != null) {
                            missingId = R.id.titleTextView
                            val titleTextView = ViewUtils.findChildViewById(R.id.titleTextView, view) as TextView?
                            if (titleTextView != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewUtils.findChildViewById(R.id.toolbar, view) as Toolbar?
                                if (toolbar != null) {
                                    // The root is cast to ConstraintLayout, so the layout's root
                                    // must be one or this throws ClassCastException.
                                    binding = MainLayoutBinding(
                                        view as ConstraintLayout, accountToolbarButtonView, appBarLayout,
                                        listContainer, scrollView, titleTextView, toolbar
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id in
        // package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appBarLayout = binding.appBarLayout
        val scrollView = binding.scrollView
        // Scroll changes go to a ScrollChangeListener built around the app bar.
        scrollView.setOnScrollChangeListener(
            ScrollChangeListener(appBarLayout)
        )
        // the text from the vennConfig is what we display if there is no theme
        val vennTitle = vennConfig.info.vennTabBarItems?.find { it.tabBarType == "blog" }?.formattedTitle
            ?: getString(R.string.blog)
        // A missing styles entry leaves the theme null, which skips the background colour and
        // falls back to the plain title.
        val blogTheme = vennConfig.analytics.theme.styles.get("hypatia")
        val navigationBarTheme = blogTheme?.navigationBar

        navigationBarTheme?.backgroundColor?.let {
            // The colour string is parsed with ViewUtils.parseColor, unlike the title colour
            // below.
            binding.appBarLayout.setBackgroundColor(ViewUtils.parseColor(it))
        }
        if (isBlogStyle) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
            binding.toolbar.setNavigationOnClickListener {
                // Back navigation goes through the activity's onBackPressed.
                requireActivity().onBackPressed()
            }
        }

        val titleText = navigationBarTheme?.title
        if (titleText != null) {
            // A themed title with no text still shows vennTitle, but with the theme's size and
            // colour.
            binding.titleTextView.text = titleText.text ?: vennTitle
            binding.titleTextView.textSize = titleText.textStyle.size
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, so the theme colour must be in a form it accepts.
            binding.titleTextView.setTextColor(Color.parseColor(titleText.textStyle.color))
        } else {
            binding.titleTextView.text = vennTitle
        }


    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
