package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.instrument.AnrReport
import app.work.SyncLock
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Looks for an ANR of this app among the processes in error state and saves a
 * report of the main thread's stack when that stack holds Facebook SDK frames.
 * The same stack is reported only once in a row.
 */
internal object AnrDetector {

    private val processUid: Int = Process.myUid()

    private val singleThreadScheduledExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Starts empty and is set only when a report is saved. A stack with no SDK frames leaves it as
     * it was.
     */
    private var lastStack: String = ""

    private val onESLock = SyncLock(2)


    /**
     * Only NOT_RESPONDING entries for this app's uid count. A null list from processesInErrorState
     * means no process is in error, and nothing is done.
     */
    fun reportAnr(activityManager: ActivityManager) {
        activityManager.processesInErrorState?.forEach { anr ->

            if (anr.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && anr.uid == processUid) {
                // The main thread's stack is read when the error entry is seen.
                val mainThread = Looper.getMainLooper().thread
                val stack = mainThread.stackTrace
                val stacktrace = JSONArray().apply {
                    for (line in stack) this.put(line.toString())
                }.toString()

                if (stacktrace != lastStack) {
                    // Facebook SDK frames count, except the click and touch
                    // handlers of its codeless and suggested events packages
                    val foundFacebookStack = mainThread.stackTrace?.any { element ->
                        element.className.startsWith("com.facebook") &&
                                (!(element.className.startsWith("com.facebook.appevents.codeless") ||
                                        element.className.startsWith("com.facebook.appevents.suggestedevents")) ||
                                        !((element.methodName.startsWith("onClick")) ||
                                                element.methodName.startsWith("onItemClick") ||
                                                element.methodName.startsWith("onTouch"))
                                        )
                    } == true

                    // This skips to the next error entry; it does not leave reportAnr.
                    if (!foundFacebookStack) return@forEach

                    lastStack = stacktrace
                    val anrMessage = anr.shortMsg
                    AnrReport(anrMessage, stacktrace).save()
                }
            }
        }
    }

}
