/*
 * Shows the most recent blog posts in a horizontal list. It inflates its layout, binds the
 * progress bar, list and title by hand, applies theme padding, spacing and text styles, then loads
 * posts through BlogService.loadRequest. Results arrive on a stream passed through
 * DimensionUtils.observeOnMain, and only a value flagged as the first fills the adapter and hides
 * the progress bar. The subscription is held in a DisposableBag and disposed on detach; since it
 * starts once in init, a reattached view does not reload.
 */
package com.dorravex.android.ui.blog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import blog.BaseBlogView
import blog.BlogPostAdapter
import blog.BlogService
import blog.ItemSpacingDecoration
import app.blog.BlogPost
import app.calendar.AppNavigator
import co.tapcart.app.id_QaPyGxehK5.R
import config.AppConfig
import app.crypto.TypefaceProvider
import crypto.applyTextStyle
import disposables.DisposableBag
import javax.inject.Inject
import logging.Logger2
import observers.CallbackObserver
import app.retry.FirstValueWrapper
import app.signup.ListLayoutBinding
import app.ui.GradientBitmapUtils
import app.util.DimensionUtils
import views.ViewFinder

class MostRecentBlogPostsView(
    context: Context,
    attrs: AttributeSet?
) : BaseBlogView(context, attrs, 0, 0) {

    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var blogService: BlogService

    @Inject
    lateinit var typefaces: TypefaceProvider

    private val disposables = DisposableBag(0)
    /**
     * Created with the view and attached to the RecyclerView in init; its posts list is replaced
     * whole by the first result.
     */
    private val adapter = BlogPostAdapter()
    private lateinit var binding: ListLayoutBinding

    init {
        // Inflated unattached and added explicitly; the root must be a ConstraintLayout, since the
        // cast below throws otherwise.
        val view = LayoutInflater.from(context).inflate(R.layout.view_most_recent_blog_posts, this, false)
        addView(view)

        // Bind the inflated views by hand; the first one missing is named in the error
        var missingId = io.intercom.android.R.id.progressBar
        val progressBar =
            ViewFinder.findChildViewById(io.intercom.android.R.id.progressBar, view) as ProgressBar?
        if (progressBar != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewFinder.findChildViewById(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                val layout = view as ConstraintLayout
                missingId = R.id.titleTextView
                val titleTextView = ViewFinder.findChildViewById(R.id.titleTextView, view) as TextView?
                if (titleTextView != null) {
                    binding = ListLayoutBinding(layout, progressBar, recyclerView, layout, titleTextView)
                }
            }
        }
        // Reached with binding unset only when a lookup returned null; missingId then holds that
        // view's ID.
        if (!::binding.isInitialized) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        (binding.recyclerView as RecyclerView).apply {
            // Horizontal and not reversed, so items run along the horizontal axis in adapter
            // order.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        (binding.recyclerView as RecyclerView).adapter = adapter

        // With a blogList theme, the right padding also sets the item spacing, and all four
        // paddings are applied to the list itself; without one, the list keeps its layout padding.
        vennConfig.analytics.theme.blogs["hypatia"].let { blogTheme ->
            blogTheme?.blogList?.let {
                (binding.recyclerView as RecyclerView).addItemDecoration(ItemSpacingDecoration(it.padding.right))
                (binding.recyclerView as RecyclerView).apply {
                    val padding = it.padding
                    setPadding(padding.left, padding.top, padding.right, padding.bottom)
                }
                it.title?.let { titleStyle ->
                    applyTextStyle(titleStyle, typefaces, binding.titleTextView)
                }
            }
        }

        // Header styling runs after the blogList title style on the same TextView, so it is
        // applied last.
        vennConfig.analytics.theme.blogs["hypatia"].let { blogTheme ->
            blogTheme?.headers?.let { headerStyle ->
                applyTextStyle(headerStyle, typefaces, binding.titleTextView)
            }
        }

        val stream = DimensionUtils.observeOnMain(
            GradientBitmapUtils.toSingle(BlogService.loadRequest(blogService))
        )
        // Only the first value fills the list and hides the progress bar; a failure is logged.
        val observer = CallbackObserver<Any>({ result ->
            val posts = result as FirstValueWrapper<*>
            // A value not flagged as first is dropped, so later emissions never refresh the list.
            if (posts.isFirstValue) {
                @Suppress("UNCHECKED_CAST")
                adapter.posts = posts.value as List<BlogPost>
                // The whole list was swapped, so every item is redrawn.
                adapter.notifyDataSetChanged()
                // Invisible, not gone, so the progress bar keeps its space.
                binding.progressBar.visibility = View.INVISIBLE
            }
        }, { error ->
            Logger2.logError(RuntimeException("Failed to get blog posts", error))
        })
        // A failed load is only logged, leaving the progress bar visible.
        stream.subscribe(observer)
        disposables.add(observer)
    }

    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }
}
