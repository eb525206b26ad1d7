/*
 * Wraps a sink and routes its write, flush and close through try blocks, sending any exception to
 * onException instead of rethrowing it. After the first failure, the failed flag turns all three
 * calls into no-ops.
 */
package app.cache

import sy.c0_2
import sy.e_2
import sy.n_2

/** A sink that never throws IOExceptions, even if the underlying sink does. */
abstract class FaultHidingSink(
        delegate: c0_2,
) : n_2(delegate) {
    var failed = false

    public final override fun p(source: e_2, byteCount: Long) { if (failed) return
        try {
        super.p(source, byteCount)
    } catch (e: Exception) {
        // Because failed is set before onException runs, the callback fires at most once while
        // failed stays true, and a later close does not reach the delegate.
        failed = true
        onException(e)
    }
  }

    public final override fun flush() {

        if (failed) return

        try {
            super.flush()
        } catch (e: Exception) {
            failed = true
            onException(e)
        }
    }

    public final override fun close() {

        if (failed) return

        try {
            super.close()
        } catch (e: Exception) {
            failed = true
            onException(e)
        }
    }

    abstract fun onException(e: Exception)
}
