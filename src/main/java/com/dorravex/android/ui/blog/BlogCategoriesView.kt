/*
 * Inflates the blog categories layout into this frame, binds its grid, progress bar and title
 * views by hand, and styles the title from the theme's blog headers. It then starts a request for
 * blog posts. The request wraps the blog service client's single in a ResultObservable whose
 * success callback writes the list into blogService.posts, so a later instance takes the non-empty
 * branch. The subscription is held in a DisposableBag and disposed on detach; since init runs
 * once, a reattached view does not request again.
 */
package com.dorravex.android.ui.blog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import blog.BlogService
import blog.InjectableFrameLayout
import app.calendar.AppNavigator
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.ui.common.widget.ColoredSquareGridView
import config.AppConfig
import app.crypto.TypefaceProvider
import crypto.applyTextStyle
import disposables.DisposableBag
import functions.RxFunctions
import javax.inject.Inject
import observers.CallbackObserver
import operators.ResultObservable
import app.signup.QuickAddBottomSheetBinding
import app.ui.GradientBitmapUtils
import app.util.DimensionUtils
import views.ViewFinder

class BlogCategoriesView(
    context: Context,
    attrs: AttributeSet?
) : InjectableFrameLayout(context, attrs, 0, 0) {

    /**
     * Injected fields are read inside init, so they must be set by the time the superclass
     * constructor returns; reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vennConfig: AppConfig

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var blogService: BlogService

    @Inject
    lateinit var typefaces: TypefaceProvider

    /**
     * Holds the posts subscription until onDetachedFromWindow disposes it.
     */
    private val disposables = DisposableBag(0)
    private lateinit var binding: QuickAddBottomSheetBinding

    init {
        // attachToRoot is false, so the view comes back unattached and is added explicitly; its
        // root must be a ConstraintLayout or the cast below throws ClassCastException.
        val view = LayoutInflater.from(context).inflate(R.layout.view_blog_categories, this, false)
        addView(view)

        // Bind the inflated views by hand; the first one missing is named in the error
        var missingId = R.id.colorSquareGridView
        val colorSquareGridView =
            ViewFinder.findChildViewById(R.id.colorSquareGridView, view) as ColoredSquareGridView?
        if (colorSquareGridView != null) {
            // Example: grid found, progress bar absent, so missingId stays at the ID set here and
            // the binding is never built.
            missingId = io.intercom.android.R.id.progressBar
            val progressBar =
                ViewFinder.findChildViewById(io.intercom.android.R.id.progressBar, view) as ProgressBar?
            if (progressBar != null) {
                val layout = view as ConstraintLayout
                missingId = R.id.titleTextView
                val titleTextView = ViewFinder.findChildViewById(R.id.titleTextView, view) as TextView?
                if (titleTextView != null) {
                    binding = QuickAddBottomSheetBinding(
                        layout,
                        colorSquareGridView,
                        progressBar,
                        layout,
                        titleTextView,
                        1
                    )
                }
            }
        }
        // binding is assigned only when all three lookups succeed, so an uninitialized binding
        // means one of them was null.
        if (!::binding.isInitialized) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // A missing theme entry or null headers leaves the title with its layout styling.
        vennConfig.analytics.theme.blogs["hypatia"].let { blogTheme ->
            blogTheme?.headers?.let { headerStyle ->
                applyTextStyle(headerStyle, typefaces, binding.titleTextView as TextView)
            }
        }

        // Both branches build the same ResultObservable; when posts are already cached, withPosts
        // is also given that list.
        val req = if (blogService.posts.isNotEmpty()) {
            ResultObservable(
                blogService.apiServices.client.toSingle(),
                { blogService.posts = it },
                RxFunctions.EMPTY_CONSUMER,
                RxFunctions.EMPTY_ACTION
            ).withPosts(blogService.posts)
        } else {
            ResultObservable(
                blogService.apiServices.client.toSingle(),
                { blogService.posts = it },
                RxFunctions.EMPTY_CONSUMER,
                RxFunctions.EMPTY_ACTION
            )
        }

        val stream = DimensionUtils.observeOnMain(GradientBitmapUtils.toSingle(req))
        val observer = CallbackObserver<Any>({
        }, {
        })
        // The observer ignores values and errors; the request's effect is the write to
        // blogService.posts.
        stream.subscribe(observer)
        disposables.add(observer)
    }

    override fun onDetachedFromWindow() {
        disposables.dispose()
        super.onDetachedFromWindow()
    }
}
