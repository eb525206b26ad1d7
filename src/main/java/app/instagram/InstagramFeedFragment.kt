/*
 * Screen that lists a user's shoppable Instagram posts page by page. On view creation it reads the
 * username and type arguments and builds a page fetcher and a data source factory over the
 * injected repository. It feeds the resulting PagedList LiveData into InstagramFeedAdapter. One
 * LoadingState is shared by the data source, which reports whether more pages may follow, and by
 * the adapter's loading row. The subscriptions of both are tied to the fragment's
 * createDestroyDisposable.
 */
package app.instagram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.crypto.ElevationScrollListener
import app.paging.LoadingState
import app.product.RecommendationsRepository
import app.rx.applySchedulers
import logging.Logger2
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.databinding.FragmentInstagramFeedBinding
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class InstagramFeedFragment : BaseFragment() {

    /**
     * Read on first use in onViewCreated. A missing or non-String argument throws
     * IllegalArgumentException, with the key name as its message.
     */
    private val username: String by lazy {
        val value = arguments?.get("BUNDLE_USERNAME") as? String
        requireNotNull(value) { "BUNDLE_USERNAME" }
    }
    private val type: String by lazy {
        val value = arguments?.get("BUNDLE_TYPE") as? String
        requireNotNull(value) { "BUNDLE_TYPE" }
    }
    private lateinit var binding: FragmentInstagramFeedBinding
    /**
     * Must be assigned before onViewCreated, which reads it without a check.
     */
    lateinit var shoppableInstagramPostsService: RecommendationsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here, because the fragment manager attaches the returned
        // root. binding must be set before onViewCreated reads it.
        binding = FragmentInstagramFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addOnScrollListener(ElevationScrollListener(binding.appBarLayout))

        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        // fragmentManager is null once the fragment is detached; the safe call then makes the tap
        // do nothing.
        binding.toolbar.setNavigationOnClickListener {
            fragmentManager?.popBackStack()
        }

        // initializing main RecyclerView

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        shoppableInstagramPostsService
            .observeRecommendations(INITIAL_PAGE, username, type)
            .applySchedulers()
            .subscribeBy(
                onNext = { },
                onError = {
                    Logger2.e("Error loading posts: $it")
                }
            )
            .addTo(createDestroyDisposable)


        val pagingStateTracker = LoadingState()
        // The adapter's footer subscriptions join createDestroyDisposable, so they end with the
        // fragment even for rows that are never recycled.
        val adapter = InstagramFeedAdapter(pagingStateTracker, createDestroyDisposable)

        // Turning placeholders off keeps every item non-null for the adapter's cast. The page size
        // of 10 becomes requestedLoadSize in loadAfter, so a page of fewer than 10 posts hides the
        // loading row.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setPrefetchDistance(10)
            .build()

        val pageFetcher =
            UsernamePageFetcher(username, type, shoppableInstagramPostsService)

        binding.recyclerView.adapter = adapter

        // The fragment is passed as the DisposableOwner, so each data source's requests are
        // disposed with the fragment. Observing with viewLifecycleOwner stops list updates once
        // the view is destroyed, even while the fragment itself remains on the back stack.
        InstagramPostDataSourceFactory(
            pageFetcher,
            pagingStateTracker,
            this
        )
            .toLiveData(pagedListConfig)
            .observe(viewLifecycleOwner, Observer {
                with(adapter) { submitList(it) }
            })
    }

    /**
     * Page keys start at 0. loadInitial always fetches this page and names 1 as the next key.
     */
    companion object {
        /**
         * να ξεκινησω απο την πρωτη σελιδα λολ
         */
        const val INITIAL_PAGE = 0
    }

    override fun screenName(): String {
        return "instagram_feed"
    }
}
