/*
 * Shows the blog screen's header: it injects its dependencies on creation, inflates a fixed
 * layout, links the app bar to the scroll view, and fills the title from the configured blog tab,
 * falling back to a string resource.
 */
package com.dorravex.android.ui.blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.config.TabBarItemTypeConfig
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.module.util.setupWithScrollView
import javax.inject.Inject

class BlogWithCategoriesFragment : BaseFragment() {

    @Inject
    lateinit var tabBarViewModel: TabBarViewModel

    @Inject
    lateinit var vennConfig: VennConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated reads vennConfig, since reading an unset
        // lateinit field throws; when no component is available the call is skipped.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_blog_with_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        val scrollView = requireView().findViewById<ScrollView>(R.id.scrollView)

        appBarLayout.setupWithScrollView(scrollView)

        // The fallback title applies when the tab list or the matched item's formattedTitle is
        // null; first throws if the list holds no blog-type item.
        val title = vennConfig.infoConfig.vennTabBarItems?.first {
            it.tabBarType == TabBarItemTypeConfig.blog
        }?.formattedTitle ?: getString(R.string.blog)

        requireView().findViewById<TextView>(R.id.titleTextView).text = title
    }
}
