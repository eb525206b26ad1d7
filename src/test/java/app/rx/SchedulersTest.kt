/*
 * Checks that applySchedulers runs a Single's work off the main thread and delivers both the
 * success and the error on the main looper's thread.
 */
package app.rx

import android.app.Application
import android.os.Looper
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchedulersTest {
    @Test
    fun workRunsOffMainAndResultAndErrorArriveOnMain() {
        val main = Looper.getMainLooper().thread
        var workThread: Thread? = null
        var resultThread: Thread? = null
        var errorThread: Thread? = null
        var error: Throwable? = null
        val failure = IllegalStateException("down")

        Single.fromCallable { workThread = Thread.currentThread(); 1 }.applySchedulers()
            .subscribe({ resultThread = Thread.currentThread() }, { })
        Single.error<Int>(failure).applySchedulers()
            .subscribe({ }, { errorThread = Thread.currentThread(); error = it })
        // Results reach the main thread only when the paused Robolectric main looper is idled. The
        // loop therefore idles it and sleeps until both callbacks have run or five seconds have
        // passed.
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(5)
        while ((resultThread == null || errorThread == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assert(workThread != null && workThread !== main)
        assertSame(main, resultThread)
        assertSame(main, errorThread)
        // The error reaches the subscriber unchanged.
        assertEquals(failure, error)
    }
}
