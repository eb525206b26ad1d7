/*
 * Shares one loading flag, starting true, through a relay that replays its latest value; each
 * isLoading assignment logs the value and emits it.
 */
package com.dorravex.android.ui.common.paging

import com.jakewharton.rxrelay2.BehaviorRelay
import timber.log.Timber

class PagingStateTracker {
    val isLoadingObservable: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    var isLoading: Boolean
        get() = false
        set(value) {
            Timber.d("Setting isLoading $value")
            isLoadingObservable.accept(value)
        }

}
