/*
 * Runs one of several deferred event-handling actions selected by a kind code, with two untyped
 * operands cast per case inside run(). The heavier cases deliver a batch of network results to
 * their callbacks, move pending app events for one key into the persisted event store, and run a
 * task while settling its job's result. The rest forward a response, error, intent or surface to a
 * single receiver. A code outside 0 to 9 takes the default branch, and mismatched operands throw
 * ClassCastException.
 */
package app.tasks2;

import ac.BaseModuleView;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.util.Pair;

import com.garvatro.android_sdk.network.InternalGooglePayTokenGeneratedListener;
import com.garvatro.android_sdk.network.TokenisationResult;
import com.dordavel.channel.plugin.android.view.youtube.player.PlayerConstants;
import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayerBridge;
import com.dordavel.com.google.android.exoplayer2.decoder.DecoderCounters;
import com.dordavel.com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.dordavel.com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.ArrayList;

import nd.ImageSizing;

import od.TaskListener;

import qi.IntentRouter;

import ru.Intrinsics;

import app.dispatch2.Batch;
import app.dispatch2.Delivery;
import app.dispatch2.DeliveryResult;

import w9.AccessTokenAppId;
import w9.AppEventQueue;
import w9.EventStore;
import w9.FlushLock;
import w9.FlushManager;
import w9.SessionEventsState;

import xb.ActivityModule;

import y2.FutureBase;

import zb.Response;

import zh.Job;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public EventRunnable(int n, Object object, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                InternalGooglePayTokenGeneratedListener.a((TokenisationResult)this.first,
                        (InternalGooglePayTokenGeneratedListener)this.second);
                return;
            }
            case 1: {
                ArrayList callbacks = (ArrayList)this.first;
                Batch requests = (Batch)this.second;
                Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                Intrinsics.checkNotNullParameter(requests, "$requests");
                // Per-request callbacks fire first, each with its own result in list order; only
                // after all of them does every batch-level callback get the whole batch. A null
                // result in any pair stops the loop with an exception, leaving later callbacks
                // uncalled.
                for (Pair pair : (ArrayList<Pair>)callbacks) {
                    Delivery.Callback callback = (Delivery.Callback)pair.first;
                    Object response = pair.second;
                    Intrinsics.checkNotNullExpressionValue(response, "pair.second");
                    callback.onCompleted((DeliveryResult)response);
                }
                for (Batch.Callback batchCallback : (ArrayList<Batch.Callback>)requests.callbacks) {
                    batchCallback.onBatchCompleted(requests);
                }
                return;
            }
            case 2: {
                AccessTokenAppId accessTokenAppId = (AccessTokenAppId)this.first;
                SessionEventsState appEvents = (SessionEventsState)this.second;
                String tag = FlushManager.TAG;
                Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                Intrinsics.checkNotNullParameter(appEvents, "$appEvents");
                int lockValue = FlushLock.VALUE;
                // Holding the class-wide lock across load, add and save stops another run of this
                // case from loading the store in between and then saving over this one's events.
                synchronized (FlushLock.class) {
                    AppEventQueue queue = EventStore.load();
                    ArrayList events;
                    // takes the pending events and leaves an empty list behind
                    synchronized (appEvents) {
                        events = appEvents.pendingEvents;
                        // Replacing the list rather than clearing it keeps the taken list intact
                        // while it is stored below.
                        appEvents.pendingEvents = new ArrayList<>();
                    }
                    // The events are filed under this access-token and app-id key before the whole
                    // queue is written back.
                    queue.addAll(accessTokenAppId, events);
                    EventStore.save(queue);
                }
                return;
            }
            case 3: {
                ActivityModule.Pending pending = (ActivityModule.Pending)this.first;
                Response response = (Response)this.second;
                ActivityModule owner = pending.owner;
                int level = ImageSizing.LEVEL;
                // Kind 3 reports a cached response, while kind 5 passes one to onNext of a
                // TaskListener owner.
                owner.onResponseCached(response);
                return;
            }
            case 4: {
                BaseModuleView.Args args = (BaseModuleView.Args)this.first;
                ((BaseModuleView)this.second).handleDeferred(args.primary, args.secondary);
                return;
            }
            case 5: {
                TaskListener.Pending pending = (TaskListener.Pending)this.first;
                Response response = (Response)this.second;
                TaskListener owner = pending.owner;
                int level = ImageSizing.LEVEL;
                owner.onNext(response);
                return;
            }
            case 6: {
                Runnable task = (Runnable)this.first;
                Job.Wrapper wrapper = (Job.Wrapper)this.second;
                try {
                    task.run();
                    Job job = ((Job.Completion)wrapper).this$0;
                    Object result = FutureBase.NULL_RESULT;
                    // The compare-and-set succeeds only while the job still holds null, so a job
                    // that already has a value keeps it, and complete(job) is called only when
                    // this set wins.
                    if (FutureBase.HELPER.casValue(job, null, result)) {
                        FutureBase.complete(job);
                    }
                } catch (Exception e) {
                    ((Job.Completion)wrapper).fail(e);
                }
                return;
            }
            case 7: {
                Intent intent = (Intent)this.second;
                // Only the second operand is read; whatever is passed as first is ignored.
                IntentRouter.handleIntent(intent);
                return;
            }
            case 8: {
                YouTubePlayerBridge.a((YouTubePlayerBridge)this.first, (PlayerConstants.PlayerError)this.second);
                return;
            }
            case 9: {
                SphericalSurfaceView.a((SphericalSurfaceView)this.first, (SurfaceTexture)this.second);
                return;
            }
            default: {
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher)this.first,
                        (DecoderCounters)this.second);
                return;
            }
        }
    }
}
