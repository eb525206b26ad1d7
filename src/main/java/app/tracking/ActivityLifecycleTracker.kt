/*
 * Passes activity resume and pause events to the shared session from ComposeStateUtils. Each event
 * sets the session state's paused flag and queues a matching action. All other lifecycle callbacks
 * do nothing.
 */
package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import v6.ComposeStateUtils
import v6.PauseAction
import v6.ResumeAction

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        ComposeStateUtils.getInstance().let {
            // Until the singleton is ready, resumes are dropped, not buffered.
            if (it.isReady()) {
                it.session.run {
                    // The flag changes at once, before the queued action runs.
                    this.state.isPaused = false

                    eventQueue.enqueue(ResumeAction(this))
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        ComposeStateUtils.getInstance().let {
            // Same readiness rule as resume; a pause before readiness leaves the flag untouched.
            if (it.isReady()) {
                it.session.run {
                    this.state.isPaused = true

                    eventQueue.enqueue(PauseAction(this))
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
