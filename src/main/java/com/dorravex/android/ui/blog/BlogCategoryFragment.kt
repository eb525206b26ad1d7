/*
 * Shows the blog posts of one category, or of every category, in a vertical list, and lets the
 * user go back through the toolbar. newInstance stores the category id in the arguments, and
 * blogCategoryId reads it lazily from there. onCreate injects the services, and only after that
 * does onViewCreated pick a branch on that id and subscribe to BlogService. Each subscription is
 * added to createDestroyDisposable, and showBlogPosts swaps the loading state for either the list
 * or the empty view.
 */
package com.dorravex.android.ui.blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.model.BlogPost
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

class BlogCategoryFragment : BaseFragment() {

    companion object {
        /**
         * Passing this value to newInstance lists posts from all categories with the "view all"
         * title, and no category lookup is made.
         */
        const val BLOG_CATEGORY_ALL = "BLOG_CATEGORY_ALL"
        private const val BLOG_CATEGORY_ID = "BLOG_CATEGORY_ID"

        fun newInstance(blogCategoryId: String): BlogCategoryFragment = BlogCategoryFragment().apply {
            arguments = bundleOf(BLOG_CATEGORY_ID to blogCategoryId)
        }
    }

    /**
     * lateinit, so reading these before onCreate has injected them throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var blogService: BlogService
    @Inject lateinit var vennConfig: VennConfig

    /**
     * Lazy, so the arguments are read on first use in onViewCreated, after newInstance set them. A
     * missing or non-String argument throws IllegalArgumentException whose message is the key
     * name.
     */
    private val blogCategoryId by lazy {
        arguments?.get(BLOG_CATEGORY_ID) as? String ?: throw IllegalArgumentException(BLOG_CATEGORY_ID)
    }
    private val blogPostAdapter = BlogPostAdapter(MatchDirection.width)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no component is returned, the safe call skips injection and the later blogService
        // access fails.
        getActivityComponent(this)?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_blog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout.setupWithRecyclerView(recyclerView)

        toolbar.setNavigationIcon(R.drawable.ic_back)
        // If the fragment is not attached, fragmentManager is null and the click does nothing.
        toolbar.setNavigationOnClickListener {
            fragmentManager?.popBackStack()
        }

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = blogPostAdapter

        if (blogCategoryId == BLOG_CATEGORY_ALL) {
            titleTextView.text = requireContext().getString(R.string.view_all)

            blogService.getBlogPosts()
                .asFirstValueStream()
                .subscriptionDefaults()
                .subscribe(
                    { if (it.isFirstValue) showBlogPosts(it.value) },
                    { Timber.e(it, "Could not get blog posts") },
                )
                .addTo(createDestroyDisposable)
        } else {
            // The title and the posts come from two separate subscriptions that finish in any
            // order. If the category lookup fails, the error is only logged and the title stays as
            // inflated.
            blogService.getBlogCategory(blogCategoryId)
                .subscriptionDefaults()
                .subscribe(
                    { titleTextView.text = it.name },
                    { Timber.e(it, "Could not get blog category") },
                )
                .addTo(createDestroyDisposable)

            blogService.getBlogPostsByCategory(blogCategoryId)
                .asFirstValueStream()
                .subscriptionDefaults()
                .subscribe(
                    { if (it.isFirstValue) showBlogPosts(it.value) },
                    { Timber.e(it, "Could not get blog category posts") },
                )
                .addTo(createDestroyDisposable)
        }
    }

    private fun showBlogPosts(blogPosts: List<BlogPost>) {
        // With 0 posts the empty view shows and the list becomes invisible but keeps its space.
        // With 3 posts the empty view is gone and the list is visible. Either way the progress bar
        // hides.
        noResultsView.visibleOrGone(blogPosts.isEmpty())
        recyclerView.visibleOrInvisible(!blogPosts.isEmpty())
        progressBar.isVisible = false
        blogPostAdapter.setBlogPosts(blogPosts)
    }
}
