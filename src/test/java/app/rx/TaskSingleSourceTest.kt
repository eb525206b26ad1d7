/*
 * Checks that TaskSingleSource turns a completed Play services Task's result or failure into the
 * Single's value or error.
 */
package app.rx

import android.app.Application
import android.os.Looper
import com.google.android.gms.tasks.Tasks
import io.reactivex.Single
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskSingleSourceTest {
    @Test
    fun taskResultAndTaskFailureReachTheSingle() {
        val failure = IllegalStateException("not ready")
        val success = Single.create(TaskSingleSource(Tasks.forResult(true))).test()
        val failed = Single.create(TaskSingleSource(Tasks.forException<Boolean>(failure))).test()
        // Idling the main looper runs the task callbacks posted there before the test observers
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        success.assertValue(true)
        failed.assertError(failure)
    }
}
