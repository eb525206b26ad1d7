/*
 * Root blog screen that lists every blog post under a fixed "blog" title. Injection in onCreate
 * must run before onViewCreated subscribes to getBlogPosts, because blogService is lateinit. The
 * first value from that stream decides whether the list or the empty view shows, hides the
 * progress bar and fills BlogPostAdapter. Later values are ignored.
 */
package com.dorravex.android.ui.blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.MatchDirection
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.common.util.visibleOrInvisible
import com.dorravex.android.ui.module.util.setupWithRecyclerView
import com.dorravex.android.util.asFirstValueStream
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_blog.*
import timber.log.Timber
import javax.inject.Inject

class BlogFragment : BaseFragment() {

    @Inject lateinit var blogService: BlogService
    @Inject lateinit var tabBarViewModel: TabBarViewModel
    @Inject lateinit var vennConfig: VennConfig

    private val blogPostAdapter = BlogPostAdapter(MatchDirection.width)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When getActivityComponent returns null, nothing is injected and the blogService access
        // in onViewCreated throws.
        getActivityComponent(this)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_blog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout.setupWithRecyclerView(recyclerView)

        // Unlike BlogCategoryFragment, no navigation icon is set, so this screen offers no toolbar
        // back action.
        titleTextView.text = getString(R.string.blog)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = blogPostAdapter

        blogService.getBlogPosts()
            .asFirstValueStream()
            .subscriptionDefaults()
            .subscribe(
                {
                    // Only the first emission is applied, so the list shows one snapshot of the
                    // posts and is not refreshed afterwards.
                    if (it.isFirstValue) {
                        val blogPosts = it.value
                        noResultsView.visibleOrGone(blogPosts.isEmpty())
                        // The empty view and the list are shown exclusively: an empty list leaves
                        // the recycler invisible but still laid out.
                        recyclerView.visibleOrInvisible(!blogPosts.isEmpty())
                        progressBar.isVisible = false
                        blogPostAdapter.setBlogPosts(blogPosts)
                    }
                },
                { Timber.e(it, "Could not get blog posts") },
            )
            .addTo(createDestroyDisposable)
    }
}
