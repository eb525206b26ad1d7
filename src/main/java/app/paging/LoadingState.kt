package app.paging

import com.jakewharton.rxrelay2.BehaviorRelay

// Holds the loading state, which starts as true
class LoadingState {
    /**
     * The initial value is true, so the state reads as loading until something sets it otherwise.
     */
    val loadingState: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
}
