package app.cache

import java.io.IOException

/**
 * get and edit may return null, so callers must handle an absent snapshot or editor.
 */
interface DiskCache2{

    /** Returns a snapshot of the entry named [key]. */
    @Throws(IOException::class)
    operator fun get(key: String): DiskSnapshot?

    /** Returns an editor for the entry named [key]. */
    @Throws(IOException::class)
    fun edit(key: String): DiskEditor?

    /** Drops the entry for [key]. */
    @Throws(IOException::class)
    fun remove(key: String)

}
