/*
 * Feeds TaskDispatcher(18), used as an RxJava error consumer, a mix of errors while the current
 * thread's uncaught-exception handler is swapped for one that records what reaches it.
 */
package app.dispatch2

import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TaskDispatcherTest {

    /** The start installs kind 18 as RxJava's error handler. */
    @Test
    fun undeliverableErrorsReachTheThreadOnlyWhenTheyAreBugs() {
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        var caught: Throwable? = null
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> caught = e }
        try {
            val handler = TaskDispatcher(18)
            handler.accept(UndeliverableException(IOException("offline")))
            handler.accept(InterruptedException())
            handler.accept(RuntimeException("only logged"))
            // Wrapped IOExceptions, interruptions and plain runtime errors are expected to be
            // swallowed, so nothing has reached the thread yet.
            assertNull(caught)
            val bug = IllegalStateException("bug")
            handler.accept(UndeliverableException(bug))
            assertEquals(bug, caught)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
    }
}
