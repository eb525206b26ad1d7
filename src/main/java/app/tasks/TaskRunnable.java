/*
 * Runs one of fourteen deferred jobs, chosen by the kind passed to the constructor. Each branch
 * casts target and argument to the types it expects. Most branches only pass the pair to a static
 * handler on the target's class. The longer branches do other work: build and send a JSON batch
 * upload, add an app event to a shared per-app store and decide when to flush it, record which kit
 * classes are present, restart a repeating timer task, or hand a value to a one-shot provider. The
 * runnable holds no state of its own beyond its three final fields; each branch works on state
 * held by its target or in static fields elsewhere.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.garvatro.android_sdk.network.TokenisationRequestLoggingListener;
import com.garvatro.android_sdk.network.TokenisationResult;
import com.dordavel.channel.plugin.android.view.youtube.player.PlayerConstants;
import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayerBridge;
import com.dordavel.com.google.android.exoplayer2.Format;
import com.dordavel.com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.dordavel.com.google.android.exoplayer2.offline.DownloadAction;
import com.dordavel.com.google.android.exoplayer2.offline.DownloadManager;

import batch.BatchCallback;
import batch.BatchItem;
import batch.BatchRequest;
import batch.BatchSerializer;
import batch.BatchUploader;

import app.net.body.d0_2;
import app.net.body.t_2;
import app.net.body.v_2;

import eu.z_2;

import ui.EventRecord.EventItem;
import ui.EventRecord.EventSource;

import executor.TaskExecutor;

import fu.x_2;

import gx.a0_2;
import gx.a0_2$a;
import gx.y_2;

import http.JsonMediaType;

import io.sentry.IHub;
import io.sentry.SentryOptions;
import io.sentry.ShutdownHookIntegration;
import io.sentry.android.core.AppLifecycleIntegration;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import json.JsonStreamWriter;

import app.tasks.m;

import ru.l_2;

import services.ServiceBundle;

import vb.m0_2;

import w9.p_2;

public final class TaskRunnable implements Runnable {
    public final Object argument;
    /**
     * Selects the branch in run; any value outside 0 to 12, including a negative one, falls to the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                m4.d_2.c_2 policy = (m4.d_2.c_2) this.target;
                m violation = (m) this.argument;
                l_2.g(policy, "$policy");
                l_2.g(violation, "$violation");
                policy.getClass();
                throw null;
            case 1:
                BatchUploader batchUploader = (BatchUploader) this.target;
                List list = (List) this.argument;
                l_2.h(batchUploader, "this$0");
                l_2.h(list, "$batch");
                ServiceBundle bundle = batchUploader.bundle;
                bundle.getClass();
                // The batch request is built from the uploader's service bundle by casting its
                // url, call factory builder and executor slots to the types the request takes.
                BatchRequest batchRequest = new BatchRequest(list, (t_2) bundle.url, (dy.e_2.a_2) bundle.callFactoryBuilder, (TaskExecutor) bundle.service);
                ArrayList arrayList = new ArrayList();
                // Each item is marked as coming from the network before it is encoded, and the
                // encoded items are collected in batch order, so each element's place in the array
                // matches its item's place in the batch.
                for (BatchItem batchItem : batchRequest.items) {
                    batchItem.callback.markSource(EventSource.NETWORK);
                    EventItem eventItem = batchItem.item;
                    arrayList.add(eventItem.builder.encode(eventItem.id, eventItem.sessionId, batchRequest.metadata));
                }
                v_2 mediaType = JsonMediaType.MEDIA_TYPE;
                sy.e_2 buffer = new sy.e_2();
                JsonStreamWriter jsonStreamWriter = new JsonStreamWriter(buffer);
                try {
                    // The body is a single JSON array with one element per encoded item, each
                    // converted using the platform default charset.
                    jsonStreamWriter.beginArray();
                    for (sy.h_2 entry : (ArrayList<sy.h_2>) arrayList) {
                        Charset defaultCharset = Charset.defaultCharset();
                        l_2.c(defaultCharset, "defaultCharset()");
                        jsonStreamWriter.value(entry.D(defaultCharset));
                    }
                    jsonStreamWriter.endArray();
                    z_2 unit = z_2.a;
                } catch (Throwable th) {
                    try {
                        throw TaskRunnable.<RuntimeException>rethrow(th);
                    } finally {
                        br.g_2.H(jsonStreamWriter, th);
                    }
                }
                br.g_2.H(jsonStreamWriter, (Throwable) null);
                // The finished buffer becomes the request body, tagged with the JSON media type.
                d0_2 create = d0_2.create(mediaType, buffer.m());
                t_2 url = batchRequest.url;
                l_2.g(url, "url");
                dy.z_2.a_2 httpRequestBuilder = new dy.z_2.a_2();
                httpRequestBuilder.a = url;
                httpRequestBuilder.d("Accept", "application/json");
                httpRequestBuilder.d("Content-Type", "application/json");
                httpRequestBuilder.g(create);
                // The sequence is built from the batch items and the serializer. An empty batch
                // throws NoSuchElementException here, after the body has already been built, so no
                // request is sent for it.
                a0_2 sequence = y_2.Q1(x_2.Q1(batchRequest.items), BatchSerializer.INSTANCE);
                a0_2$a iterator = new a0_2$a(sequence);
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Sequence is empty.");
                }
                EventItem firstItem = (EventItem) iterator.next();
                // Only the first item's attribute map supplies extra headers; each of its keys
                // adds one header after Accept and Content-Type.
                for (String str : firstItem.attributes.map.keySet()) {
                    httpRequestBuilder.d(str, firstItem.attributes.map.get(str));
                }
                // The built request goes to the batch's call factory, and a BatchCallback bound to
                // this batch request is passed to the resulting call.
                batchRequest.callFactory.a(httpRequestBuilder.b()).s(new BatchCallback(batchRequest));
                return;
            case 2:
                TokenisationRequestLoggingListener.b((TokenisationRequestLoggingListener) this.target, (TokenisationResult) this.argument);
                return;
            case 3:
                w9.a_2 accessTokenAppId = (w9.a_2) this.target;
                w9.d_2 appEvent = (w9.d_2) this.argument;
                String queueTag = w9.i_2.a;
                l_2.g(accessTokenAppId, "$accessTokenAppId");
                l_2.g(appEvent, "$appEvent");
                int i = 0;
                // The event is added under the shared store's lock. If the store returns no state
                // for this app id, the event is dropped and the count below goes ahead without it.
                dj.b eventCollection = w9.i_2.c;
                synchronized (eventCollection) {
                    w9.t_2 orCreateState = eventCollection.h(accessTokenAppId);
                    if (orCreateState != null) {
                        orCreateState.a(appEvent);
                    }
                }
                synchronized (w9.n_2.e) {
                }
                // The pending total is the sum of every state's queue size. The code takes the
                // store lock first and then each state's own lock, always in that order.
                dj.b allStates = w9.i_2.c;
                synchronized (allStates) {
                    for (w9.t_2 sessionEventsState : (Collection<w9.t_2>) ((HashMap) allStates.b_3).values()) {
                        synchronized (sessionEventsState) {
                            i += sessionEventsState.c.size();
                        }
                    }
                }
                // A total above the threshold starts a flush at once for the event-threshold
                // reason; otherwise a delayed flush is scheduled unless one is already pending.
                // With a threshold of 100, for example, a total of 101 flushes now and a total of
                // 100 waits.
                if (i > w9.i_2.b) {
                    w9.i_2.a(p_2.EVENT_THRESHOLD);
                } else if (w9.i_2.e == null) {
                    // The scheduled future is kept in the shared field, so later events in the
                    // 15-second window find it set and schedule no second flush.
                    w9.i_2.e = w9.i_2.d.schedule(w9.i_2.f, 15L, TimeUnit.SECONDS);
                }
                return;
            case 4:
                Context context = (Context) this.target;
                w9.n_2 appEventLogger = (w9.n_2) this.argument;
                l_2.g(context, "$context");
                l_2.g(appEventLogger, "$logger");
                Bundle bundle2 = new Bundle();
                int index = 0;
                int bitmask = 0;
                // One bit per SDK kit whose class is present on the classpath.
                while (true) {
                    int next = index + 1;
                    // The same index picks a class name and its preference key, so the two arrays
                    // must keep the same length and order. Both arrays hold eleven entries and are
                    // rebuilt on every pass.
                    String className = new String[]{"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"}[index];
                    String flagKey = new String[]{"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"}[index];
                    try {
                        // A class that loads sets its flag in the bundle and its bit in the mask;
                        // a missing class leaves both unset. If only the first two classes load,
                        // the mask is 1 | 2 = 3.
                        Class.forName(className);
                        bundle2.putInt(flagKey, 1);
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException unused) {
                    }
                    // The loop ends once index 10, the last of the eleven entries, has been
                    // checked.
                    if (next > 10) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        // The stored mask defaults to 0, and the event is logged only when the new
                        // mask differs from it, after the new mask is saved. So it fires on a
                        // first run with any kit present and after a kit is added or removed, but
                        // not on a first run where nothing is found.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                            sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                            appEventLogger.b("fb_sdk_initialize", bundle2);
                            return;
                        }
                        return;
                    }
                    index = next;
                }
            case 5:
                z9.f_2 indexingScheduler = (z9.f_2) this.target;
                TimerTask timerTask = (TimerTask) this.argument;
                String indexerTag = z9.f_2.e;
                l_2.g(indexingScheduler, "this$0");
                l_2.g(timerTask, "$indexingTask");
                try {
                    // The scheduler's previous timer is cancelled before a new timer runs the task
                    // at once and then every 1000 ms. A TimerTask that was already scheduled makes
                    // scheduleAtFixedRate throw IllegalStateException, which the catch below logs.
                    Timer timer = indexingScheduler.c;
                    if (timer != null) {
                        timer.cancel();
                    }
                    indexingScheduler.d = null;
                    Timer timer2 = new Timer();
                    timer2.scheduleAtFixedRate(timerTask, 0, 1000L);
                    indexingScheduler.c = timer2;
                    return;
                } catch (Exception e) {
                    Log.e(z9.f_2.e, "Error scheduling indexing job", e);
                    return;
                }
            case 6:
                String applicationId = (String) this.target;
                w9.d_2 appEvent2 = (w9.d_2) this.argument;
                Set<String> set = ga.b.a;
                l_2.g(applicationId, "$applicationId");
                l_2.g(appEvent2, "$event");
                ga.c_2 customEventSender = ga.c_2.a;
                // The single event is turned into a list and sent with the custom app events type
                // for the given application id.
                List eventList = br.g_2.J0(appEvent2);
                ga.c_2 customEventSender2 = ga.c_2.a;
                ga.c_2.a_2 customEventType = ga.c_2.a_2.CUSTOM_APP_EVENTS;
                customEventSender2.getClass();
                ga.c_2.b(customEventType, applicationId, eventList);
                return;
            case 7:
                ac.b.e_2 asyncLoaderTask = (ac.b.e_2) this.target;
                m0_2 taskPayload = (m0_2) this.argument;
                ac.b asyncLoader = asyncLoaderTask.this$0;
                // Setup happens only when the loader's p is nonzero and the task's c flag is
                // false; in every other case the payload is ignored.
                if (asyncLoader.p != 0 && !asyncLoaderTask.c) {
                    Looper looper = asyncLoader.t;
                    looper.getClass();
                    asyncLoaderTask.b = asyncLoader.f(looper, asyncLoaderTask.a, taskPayload, false);
                    // The task is added to the loader's n collection only after its b field has
                    // been set from f.
                    asyncLoaderTask.this$0.n.add(asyncLoaderTask);
                    return;
                }
                return;
            case 8:
                yh.t_2 lazyProvider = (yh.t_2) this.target;
                ji.a_2 providedValue = (ji.a_2) this.argument;
                // A value can be provided only once: after the swap below, b no longer equals the
                // marker d, so a second call throws IllegalStateException.
                if (lazyProvider.b != yh.t_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                v9.x_2 valueHolder;
                // The previous a value is read and cleared in the same locked step that stores the
                // provided value.
                synchronized (lazyProvider) {
                    valueHolder = lazyProvider.a;
                    lazyProvider.a = null;
                    lazyProvider.b = providedValue;
                }
                valueHolder.getClass();
                return;
            case 9:
                // Kinds 9 to 12 and the default branch only pass target and argument to a static
                // handler on the target's class.
                YouTubePlayerBridge.g((YouTubePlayerBridge) this.target, (PlayerConstants.PlaybackQuality) this.argument);
                return;
            case 10:
                AudioRendererEventListener.EventDispatcher.b((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.argument);
                return;
            case 11:
                DownloadManager.c((DownloadManager) this.target, (DownloadAction[]) this.argument);
                return;
            case 12:
                ShutdownHookIntegration.a((IHub) this.target, (SentryOptions) this.argument);
                return;
            // Any kind not matched above, including a negative one, ends up here.
            default:
                AppLifecycleIntegration.b((AppLifecycleIntegration) this.target, (IHub) this.argument);
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable, checked or not, propagates
        // unchanged. The RuntimeException return type lets a caller write throw rethrow(th) so
        // that the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
