/*
 * Shows a vertical feed of shoppable Instagram posts for a username and type passed as fragment
 * arguments. Once the view exists, the toolbar and list are set up and fetchPosts starts two
 * things. The first is a one-off request for page 0 that only swaps the progress bar for the list.
 * The second is a paged adapter fed by LiveData of PagedLists, whose pages are loaded by
 * InstagramPostPagedDataSource through the service. Rx subscriptions are collected in
 * createDestroyDisposable.
 */
package com.dorravex.android.ui.instagrampost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.R
import com.dorravex.android.network.ShoppableInstagramPost
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.DisposableContext
import com.dorravex.android.ui.common.paging.PagingStateTracker
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.data.ShoppableInstagramPostsService
import com.dorravex.android.ui.module.util.setupWithRecyclerView
import com.dorravex.android.util.subscriptionDefaults

import io.reactivex.rxkotlin.addTo

import timber.log.Timber

import javax.inject.Inject

class InstagramFeedFragment : BaseFragment() {

  @Inject
  lateinit var shoppableInstagramPostsService: ShoppableInstagramPostsService

  @Inject
  lateinit var baseActivity: BaseActivity

  /**
   * Read lazily on first access, in fetchPosts. A fragment built without these arguments, or with
   * a value that is not a String, fails there with IllegalArgumentException naming the missing
   * key.
   */
  private val username: String by lazy {
    arguments?.get(BUNDLE_USERNAME) as? String ?: throw IllegalArgumentException(BUNDLE_USERNAME)
  }

  private val type: String by lazy {
    arguments?.get(BUNDLE_TYPE) as? String ?: throw IllegalArgumentException(BUNDLE_TYPE)
  }

  private var instagramPostPagedListAdapter: InstagramPostPagedListAdapter? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to happen before onViewCreated uses baseActivity and the service. If no
    // component is returned, the lateinit fields stay unset and the first access throws.
    getActivityComponent()?.inject(this)
    setScreenName("shoppable_instagram_feed")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_instagram_feed, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
    val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    appBarLayout.setupWithRecyclerView(recyclerView)
    requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
    requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
      // Back navigation is delegated to the injected activity.
      baseActivity.onBackPressed()
    }
    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    // Runs on every view creation, so a recreated view starts a new request and a new paged list.
    fetchPosts()
  }

  private fun fetchPosts() {
    // This page-0 request serves only as a readiness signal and its result is not shown. On
    // success the spinner is hidden and the list revealed. On failure the error is logged and the
    // spinner stays.
    shoppableInstagramPostsService.fetchShoppableInstagramPosts(username, type, 0)
        .subscriptionDefaults()
        .subscribe({
          requireView().findViewById<ProgressBar>(R.id.progressBar).visibleOrGone(false)
          requireView().findViewById<RecyclerView>(R.id.recyclerView).isVisible = true
        }, { e ->
          Timber.e(e)
        })
        .addTo(createDestroyDisposable)

    // The same tracker goes to the adapter and, through the factory, to each data source, so both
    // share one paging state.
    val pagingStateTracker = PagingStateTracker()
    instagramPostPagedListAdapter = InstagramPostPagedListAdapter(pagingStateTracker, createDestroyDisposable)
    with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
      adapter = instagramPostPagedListAdapter
    }

    // viewLifecycleOwner scopes the observer so updates stop when the view is destroyed. The
    // fragment itself acts as the DisposableContext for the data sources.
    initializeAdapterWithPagedInstagramPostDataSource(
      viewLifecycleOwner, this, pagingStateTracker, instagramPostPagedListAdapter!!, InstagramPostPagedDataSourceServiceImpl(
        username, type, shoppableInstagramPostsService
      )
    )
  }

  fun initializeAdapterWithPagedInstagramPostDataSource(
    lifecycleOwner: LifecycleOwner,
    disposableContext: DisposableContext,
    pagingStateTracker: PagingStateTracker,
    adapter: InstagramPostPagedListAdapter,
    pagedDataSourceService: InstagramPostPagedDataSourceService
  ) {

    val pagedListConfig = PagedList.Config.Builder().apply {
      // With placeholders off, the list grows only as pages arrive. By Paging defaults, the first
      // load asks for 30 items (three times 10), and each later load asks for 10.
      setPageSize(10)
      setEnablePlaceholders(false)
    }.build()

    val dataSourceFactory = object : DataSource.Factory<Int, ShoppableInstagramPost>() {
      // A new data source is built on each call, because an invalidated DataSource cannot be
      // reused and LivePagedListBuilder asks the factory again.
      override fun create(): DataSource<Int, ShoppableInstagramPost> = InstagramPostPagedDataSource(
        pagedDataSourceService, pagingStateTracker, disposableContext
      )
    }

    val liveData = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()

    // Each emitted PagedList replaces the list held by the adapter.
    liveData.observe(lifecycleOwner) { data ->
      adapter.submitList(data)
    }
  }

  companion object {
    private const val BUNDLE_USERNAME = "BUNDLE_USERNAME"
    private const val BUNDLE_TYPE = "BUNDLE_TYPE"

    /**
     * Stores both required arguments under the keys the lazy properties read, so username and type
     * resolve without throwing.
     */
    fun newInstance(
      username: String,
      type: String
    ): InstagramFeedFragment {
      val fragment = InstagramFeedFragment()
      val bundle = bundleOf(BUNDLE_USERNAME to username, BUNDLE_TYPE to type)
      fragment.arguments = bundle
      return fragment
    }
  }
}
