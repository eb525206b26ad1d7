package app.venn.core

import io.reactivex.Single

/** Tracks sync state, retry counts, and sync tokens. */
interface SyncStatus {
    fun getIsSyncPaused(): Boolean
    fun getRetryCount(): Int
    /**
     * The token is nullable, so callers must handle having none.
     */
    fun getSyncToken(): String?
    fun getSyncingFlow(): Single<Boolean>
}
