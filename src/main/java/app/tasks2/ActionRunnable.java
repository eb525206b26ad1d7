/*
 * Packs one of several deferred actions into a single Runnable. The constructor stores a kind code
 * and two untyped operands. run() switches on the code, casts the operands to the types that case
 * needs and makes one call. The operand types therefore depend on the kind, so a caller must pair
 * each code with matching objects or run() throws ClassCastException. Most cases hand a result or
 * failure to a listener or callback; others write a preference, log an event or run a wrapped
 * task.
 */
package app.tasks2;

import ac.BaseModuleView;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.garvatro.android_sdk.network.InternalCardTokenGeneratedListener;
import com.garvatro.android_sdk.network.TokenisationResult;
import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayerBridge;
import com.dordavel.com.google.android.exoplayer2.decoder.DecoderCounters;
import com.dordavel.com.google.android.exoplayer2.video.VideoRendererEventListener;

import ea.FeatureFlags;

import la.ConfigLoader;

import nd.ImageSizing;

import od.TaskListener;

import ru.Intrinsics;

import app.dispatch2.AppContextHolder;
import app.dispatch2.Credential;
import app.dispatch2.RequestQueue;

import w9.AppEventLogger;
import w9.AppEventLoggerHolder;
import w9.PreferenceStore;

import xb.ActivityModule;

import zb.Response;

import zh.Job;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch of run(); any value not matched by a case, including negatives and
     * anything above 10, runs the default branch.
     */
    public final int kind;
    /**
     * First operand; its expected type is fixed by kind, for example a RequestQueue for kind 1 or
     * a String key for kind 2.
     */
    public final Object first;
    /**
     * Second operand; kind 4 never reads it.
     */
    public final Object second;

    public ActionRunnable(int n, Object object, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                InternalCardTokenGeneratedListener.a((TokenisationResult)this.first,
                        (InternalCardTokenGeneratedListener)this.second);
                return;
            }
            case 1: {
                RequestQueue queue = (RequestQueue)this.first;
                Credential.RefreshCallback callback = (Credential.RefreshCallback)this.second;
                // Fails fast if the queue is null; the callback is not checked and goes to refresh
                // as given.
                Intrinsics.checkNotNullParameter(queue, "this$0");
                queue.refresh(callback);
                return;
            }
            case 2: {
                String key = (String)this.first;
                String value = (String)this.second;
                PreferenceStore instance = PreferenceStore.INSTANCE;
                Intrinsics.checkNotNullParameter(key, "$key");
                Intrinsics.checkNotNullParameter(value, "$value");
                // Initializes the store lazily, so a write can arrive before anything else has
                // touched the store.
                if (!PreferenceStore.initialized.get()) {
                    PreferenceStore.INSTANCE.init();
                }
                SharedPreferences sharedPreferences = PreferenceStore.sharedPreferences;
                // If init() still left no SharedPreferences, the write is abandoned with an
                // uninitialized-property error instead of a NullPointerException.
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so run() does not block on storage.
                sharedPreferences.edit().putString(key, value).apply();
                return;
            }
            case 3: {
                String eventName = (String)this.first;
                Bundle parameters = (Bundle)this.second;
                Intrinsics.checkNotNullParameter(eventName, "$eventName");
                Intrinsics.checkNotNullParameter(parameters, "$parameters");
                Context context = AppContextHolder.getApplicationContext();
                // A new holder is built from the application context on every run, and the event
                // goes out with the current feature flags and a null second argument.
                AppEventLogger logger = new AppEventLoggerHolder(context).logger;
                logger.logEvent(eventName, null, parameters, false, FeatureFlags.current());
                return;
            }
            case 4: {
                ConfigLoader.Callback callback = (ConfigLoader.Callback)this.first;
                ConfigLoader instance = ConfigLoader.INSTANCE;
                callback.onSuccess();
                return;
            }
            case 5: {
                ActivityModule.Pending pending = (ActivityModule.Pending)this.first;
                Response response = (Response)this.second;
                // waits until no other thread holds the response's lock
                synchronized (response) {}
                ActivityModule owner = pending.owner;
                int level = ImageSizing.LEVEL;
                // Once the lock is free, the response is passed to the owner of the pending entry.
                owner.onSuccess(response);
                return;
            }
            case 6: {
                BaseModuleView.Args args = (BaseModuleView.Args)this.first;
                ((BaseModuleView)this.second).handle(args.primary, args.secondary);
                return;
            }
            case 7: {
                TaskListener.Pending pending = (TaskListener.Pending)this.first;
                Response response = (Response)this.second;
                // waits until no other thread holds the response's lock
                synchronized (response) {}
                TaskListener owner = pending.owner;
                int level = ImageSizing.LEVEL;
                // Same hand-off as kind 5 but to a TaskListener owner; kind 8 is its failure
                // counterpart.
                owner.onSuccess(response);
                return;
            }
            case 8: {
                TaskListener.Pending pending = (TaskListener.Pending)this.first;
                Exception exception = (Exception)this.second;
                TaskListener owner = pending.owner;
                int level = ImageSizing.LEVEL;
                owner.onFailure(exception);
                return;
            }
            case 9: {
                Runnable task = (Runnable)this.first;
                Job.Wrapper wrapper = (Job.Wrapper)this.second;
                try {
                    // A failure is reported to the wrapper first and then rethrown, so the thread
                    // running this Runnable also sees it; a normal return leaves the wrapper
                    // untouched.
                    task.run();
                    return;
                } catch (Exception e) {
                    ((Job.Completion)wrapper).fail(e);
                    throw e;
                }
            }
            case 10: {
                YouTubePlayerBridge.j((YouTubePlayerBridge)this.first, (String)this.second);
                return;
            }
            default: {
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher)this.first,
                        (DecoderCounters)this.second);
                return;
            }
        }
    }
}
