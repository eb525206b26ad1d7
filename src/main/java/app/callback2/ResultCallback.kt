package app.callback2

/**
 * Called from a coroutine; both data and the returned string may be null.
 */
interface ResultCallback {
    public suspend fun onResult(event: String, data: String?): String?
}
