/*
 * Dispatches one of several deferred actions by kind code, casting two untyped operands per case
 * in run(). Cases hand tokens, failures, rejections and events to their receivers, finish a
 * scheduled job, log a tracked button event, fill a Completer from a computation and set a
 * category row's title. Kind 6 releases an audio track and keeps a shared count of pending
 * releases, so the last one to finish shuts the shared release executor down. Codes outside 0 to
 * 10 take the default branch.
 */
package app.tasks2;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.media.AudioTrack;
import android.widget.TextView;

import app.model.Category;

import app.signup.AddressViewBinding;

import com.garvatro.android_sdk.network.TokenisationRequestLoggingListener;
import com.garvatro.android_sdk.network.TokenisationResult;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dorravex.android.ui.module.widget.VCategoryRow;

import gi.Event;
import gi.EventHandler;

import ia.Tracker;

import java.util.HashSet;
import java.util.Map;

import lf.Completer;

import nd.Releasable;
import nd.ImageSizing;

import od.Rejection;
import od.TaskListener;

import qi.Computation;

import ru.Intrinsics;

import app.dispatch2.Batch;
import app.dispatch2.HomePageRouter;

import xb.ActivityModule;
import xb.ThreadPools;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int n, Object object, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TokenisationRequestLoggingListener.c((TokenisationRequestLoggingListener)this.first,
                        (TokenisationResult)this.second);
                return;
            }
            case 1: {
                Batch.Callback callback = (Batch.Callback)this.first;
                HomePageRouter router = (HomePageRouter)this.second;
                int mode = HomePageRouter.MODE;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(router, "this$0");
                ((Batch.ProgressCallback)callback).onProgress();
                return;
            }
            case 2: {
                String queriedEvent = (String)this.first;
                String buttonText = (String)this.second;
                Intrinsics.checkNotNullParameter(queriedEvent, "$queriedEvent");
                Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                HashSet events = Tracker.EVENTS;
                // The event is logged with an empty float array as its third argument.
                Tracker.Logger.log(queriedEvent, buttonText, new float[0]);
                return;
            }
            case 3: {
                JobService service = (JobInfoSchedulerService)this.first;
                JobParameters parameters = (JobParameters)this.second;
                int schedulerValue = JobInfoSchedulerService.a;
                // Passing false tells the JobScheduler the work is done and must not be
                // rescheduled.
                service.jobFinished(parameters, false);
                return;
            }
            case 4: {
                ActivityModule.Pending pending = (ActivityModule.Pending)this.first;
                String token = (String)this.second;
                // Kinds 4, 5 and 7 each forward the second operand to one callback on the pending
                // entry's owner: a token, a failure or a rejection.
                ActivityModule owner = pending.owner;
                int level = ImageSizing.LEVEL;
                owner.onToken(token);
                return;
            }
            case 5: {
                ActivityModule.Pending pending = (ActivityModule.Pending)this.first;
                Exception exception = (Exception)this.second;
                ActivityModule owner = pending.owner;
                int level = ImageSizing.LEVEL;
                owner.onFailure(exception);
                return;
            }
            case 6: {
                AudioTrack audioTrack = (AudioTrack)this.first;
                Releasable releasable = (Releasable)this.second;
                Object lock = ThreadPools.releaseLock;
                try {
                    // flush() discards audio not yet played before release() frees the track.
                    audioTrack.flush();
                    audioTrack.release();
                } catch (Throwable e) {
                    // If flushing or releasing throws, the same cleanup as the normal path runs
                    // before the throwable is rethrown, so the counter is decremented exactly once
                    // on either path.
                    releasable.release();
                    synchronized (ThreadPools.releaseLock) {
                        if (--ThreadPools.pendingReleaseCount == 0) {
                            ThreadPools.releaseExecutor.shutdown();
                            // Clearing the field after shutdown leaves no reference to a
                            // terminated executor.
                            ThreadPools.releaseExecutor = null;
                        }
                    }
                    throw e;
                }
                releasable.release();
                // the last pending release shuts the release executor down
                synchronized (ThreadPools.releaseLock) {
                    // Example: with two releases pending, the first run drops the count to 1 and
                    // leaves the executor alone; the second drops it to 0, shuts the executor down
                    // and clears the field.
                    if (--ThreadPools.pendingReleaseCount == 0) {
                        ThreadPools.releaseExecutor.shutdown();
                        ThreadPools.releaseExecutor = null;
                    }
                    return;
                }
            }
            case 7: {
                TaskListener.Pending pending = (TaskListener.Pending)this.first;
                Rejection rejection = (Rejection)this.second;
                TaskListener owner = pending.owner;
                int level = ImageSizing.LEVEL;
                owner.onRejected(rejection);
                return;
            }
            case 8: {
                Map.Entry entry = (Map.Entry)this.first;
                Event event = (Event)this.second;
                ((EventHandler)entry.getKey()).onEvent(event);
                return;
            }
            case 9: {
                FirebaseMessaging messaging = (FirebaseMessaging)this.first;
                Completer completer = (Completer)this.second;
                com.google.firebase.messaging.a_2 store = FirebaseMessaging.n;
                try {
                    // An exception from the call or from setResult is handed to setException
                    // rather than escaping run().
                    completer.setResult(messaging.a());
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            }
            case 10: {
                Computation computation = (Computation)this.first;
                Completer completer = (Completer)this.second;
                try {
                    // Same pattern as kind 9, with a Computation as the source of the value.
                    completer.setResult(computation.compute());
                } catch (Exception e) {
                    completer.setException(e);
                }
                return;
            }
            default: {
                VCategoryRow row = (VCategoryRow)this.first;
                Category category = (Category)this.second;
                int viewType = VCategoryRow.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(row, "this$0");
                AddressViewBinding binding = row.binding;
                // A row whose binding was never assigned fails with an uninitialized-property
                // error rather than a NullPointerException; category is not null-checked before
                // its title is read.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView)binding.titleText).setText(category.title);
                return;
            }
        }
    }
}
