package com.dorravex.android.ui.common.paging

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.ui.common.util.inflate
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun inflate(viewGroup: ViewGroup): LoadingViewHolder =
            LoadingViewHolder(viewGroup.inflate(R.layout.view_holder_product_loading))
    }

    private val progressBar: ProgressBar = view.findViewById(R.id.productLoadingProgressBar)

    private var loadingDisposable: Disposable? = null

    /**
     * Subscribes again on every bind, replacing this holder's previous subscription; the current
     * one lives until compositeDisposable is cleared. The relay replays its latest value, so the progress bar's visibility is set as soon
     * as the subscription starts.
     */
    fun bind(pagingStateTracker: PagingStateTracker, compositeDisposable: CompositeDisposable) {
        loadingDisposable?.let {
            compositeDisposable.remove(it)
            it.dispose()
        }
        loadingDisposable = pagingStateTracker.isLoadingObservable
            .subscriptionDefaults()
            .subscribe({
                Timber.d("progress bar visible: ${it}")
                progressBar.visibleOrGone(it)
            }, { Timber.e(it) })
            .addTo(compositeDisposable)
    }
}
