/*
 * Maps each FetchState one-to-one onto a LoadState, with COMPLETE becoming IDLE and FAILED
 * becoming ERROR.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class LoadState {
    LOADING,
    ERROR,
    IDLE,
    EMPTY;

    companion object {
        @JvmStatic
        fun fromFetchState(fetchState: FetchState) = when (fetchState) {
            FetchState.COMPLETE -> IDLE
            FetchState.FAILED -> ERROR
            FetchState.EMPTY -> EMPTY
            FetchState.LOADING -> LOADING
        }
    }
}
