/*
 * Shows the blog posts of one category, chosen by fragment arguments: a category ID, a category
 * tag, or the "BLOG_CATEGORY_ALL" ID for every post. onViewCreated sets up the toolbar and the
 * list, then picks the title and starts the loads. Each load's success goes to onPostsLoaded,
 * which swaps in the post list and settles the empty-state and progress views, while errors are
 * only printed. newInstance sets just the ID argument, so the title and tag arguments are only
 * present when the arguments are built some other way.
 */
package blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.tapcart.app.id_QaPyGxehK5.R
import app.venn.core.VennConfig
import app.signup.BlogFragmentBinding
import extensions.setInvisible
import app.ui.util.setVisible
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import javax.inject.Inject
import app.blog.BlogCategory
import app.blog.BlogPost
import reactive.toSingle
import app.crypto.ElevationScrollListener
import app.util.DimensionUtils

class BlogCategoryFragment : BlogBaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var blogService: BlogService

    lateinit var binding: BlogFragmentBinding
    /**
     * Read once, on first use; a missing key or a non-String value gives null.
     */
    private val categoryTitleArgument: String? by lazy { getArguments()?.get("BLOG_CATEGORY_TITLE") as? String }
    private val categoryIdArgument: String? by lazy { getArguments()?.get("BLOG_CATEGORY_ID") as? String }
    private val categoryTagArgument: String? by lazy { getArguments()?.get("BLOG_CATEGORY_TAG") as? String }
    val adapter: BlogPostAdapter = BlogPostAdapter()

    override fun getScreenName(): String = "blog_category"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BlogFragmentBinding.inflate(LayoutInflater.from(context), container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appBar = binding.appBarLayout
        binding.recyclerView.addOnScrollListener(ElevationScrollListener(appBar))

        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                .apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.blog_feed_list_divider)?.let {
                        setDrawable(it)
                    }
                })

        // The "all" ID loads the full feed and ignores the title and tag arguments, and the title
        // is the fixed view_all string.
        if (categoryIdArgument == "BLOG_CATEGORY_ALL")
        {
            binding.titleText.text = requireContext().getString(R.string.view_all)
            disposables().add(
                DimensionUtils.scheduleOn(BlogService.buildLoadRequest(blogService).toSingle())
                    .subscribe({ posts -> onPostsLoaded(posts) }, { error -> error.printStackTrace() })
            )
        }
        else
        {
            val categoryIdArg = categoryIdArgument
            if (categoryIdArg != null)
            {
                // Looked up only among the categories blogService already holds; a miss becomes an
                // error that is printed and leaves the title as it is.
                val category = blogService.categories.firstOrNull { it.id == categoryIdArg }
                disposables().add(
                    DimensionUtils.scheduleOn(
                        if (category != null) Single.just(category)
                        else Single.error<BlogCategory>(RuntimeException("Could not find cached blog category"))
                    ).subscribe({ cachedCategory ->
                        binding.titleText.text = cachedCategory.handle
                            .replaceFirstChar {
                                // Only the first character is capitalised, so a handle "news"
                                // shows as "News"; a handle that starts with an upper-case letter
                                // or a non-letter stays unchanged.
                                if (it.isLowerCase()) it.titlecase(Locale.ROOT)
                                else it.toString()
                            }
                    }, { error -> error.printStackTrace() })
                )
                // When posts for this ID are cached, a failed fetch falls back to them; without a
                // cache the failure is only printed and onPostsLoaded is never called.
                val cachedPosts = blogService.cachedPosts[categoryIdArg]
                disposables().add(
                    DimensionUtils.scheduleOn(
                        (if (cachedPosts != null) blogService.getBlogPosts(categoryIdArg).onErrorReturnItem(cachedPosts)
                        else blogService.getBlogPosts(categoryIdArg)).toSingle()
                    ).subscribe({ posts -> onPostsLoaded(posts) }, { error -> error.printStackTrace() })
                )
            }

            val categoryTitleArg = categoryTitleArgument
            if (categoryTitleArg != null)
            {
                // Whichever assignment to titleText runs last decides the shown title, so a
                // successful category lookup may replace this text with the capitalised handle.
                binding.titleText.text = categoryTitleArg
            }

            val categoryTagArg = categoryTagArgument
            if (categoryTagArg != null)
            {
                // Here the tag is matched against category handles rather than IDs.
                val category = blogService.categories.firstOrNull { it.handle == categoryTagArg }
                disposables().add(
                    DimensionUtils.scheduleOn(
                        if (category != null) Single.just(category)
                        else Single.error<BlogCategory>(RuntimeException("Could not find cached blog category"))
                    ).subscribe({ cachedCategory ->
                        binding.titleText.text = cachedCategory.handle
                            .replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.ROOT)
                                else it.toString()
                            }
                    }, { error -> error.printStackTrace() })
                )
                // When both an ID and a tag are given, two loads run and each calls onPostsLoaded,
                // so the list shows whichever result arrives last.
                disposables().add(
                    DimensionUtils.scheduleOn(blogService.endpointClient.service.getBlogPagesByTag(categoryTagArg).toSingle())
                        .subscribe({ posts -> onPostsLoaded(posts) }, { error -> error.printStackTrace() })
                )
            }
        }
    }

    /**
     * Called for every successful load; an empty list shows the no-results text and hides the
     * list, and the progress bar goes away in either case.
     */
    fun onPostsLoaded(posts: List<BlogPost>) {
        binding.noResultsText.setVisible(posts.isEmpty())
        binding.recyclerView.setInvisible(posts.isEmpty())
        binding.progressBar.visibility = View.GONE

        // The adapter does no diffing, so every row is rebound after the list is replaced.
        adapter.posts = posts
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(categoryId: String?): BlogCategoryFragment {
            val fragment = BlogCategoryFragment()
            // Only the ID goes into the bundle; a null ID leaves every argument null, so
            // onViewCreated starts no load.
            fragment.arguments = bundleOf("BLOG_CATEGORY_ID" to categoryId)
            return fragment
        }
    }
}
