/*
 * Runs one of two deferred jobs, chosen by the index that the constructor stores as kind. Kind 0
 * sends an API request through the client's transport and passes it relays that wrap the success
 * and error callbacks. Any other kind passes the four stored objects to a static handler on a
 * media-source event dispatcher. The four object slots hold different types for each kind and are
 * cast in run, so a caller must pair each kind with matching argument types or run fails with a
 * ClassCastException.
 */
package app.callback;

import android.util.Log;

import com.dordavel.com.google.android.exoplayer2.source.MediaSource;
import com.dordavel.com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

import api.ApiRequest;

import ru.l_2;

import app.util.CoreHelpers;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object slotD;
    public final Object slotE;

    /**
     * The index argument becomes kind and picks the branch in run; the other arguments are stored
     * in the order they are declared.
     */
    public CallbackTask(Object owner, Object payload, Object slotD, Object slotE, int index) {
        this.kind = index;
        this.owner = owner;
        this.payload = payload;
        this.slotD = slotD;
        this.slotE = slotE;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ApiClient apiClient = (ApiClient) this.owner;
                ApiRequest apiRequest = (ApiRequest) this.payload;
                qu.a_2 error = (qu.a_2) this.slotD;
                qu.a_2 success = (qu.a_2) this.slotE;
                l_2.g(apiClient, "this$0");
                l_2.g(apiRequest, "$apiRequest");
                l_2.g(error, "$error");
                l_2.g(success, "$success");
                try {
                    apiClient.transport.execute(apiRequest, new SuccessRelay(success, apiClient, apiRequest), new ErrorRelay(error, apiClient, apiRequest));
                    return;
                } catch (IOException e) {
                    String message = e.getMessage();
                    // The error is logged only when the shared log level is 6 or lower: a level of
                    // 3 logs it, and a level of 7 goes straight to the error callback.
                    boolean shouldLog = CoreHelpers.logLevel <= 6;
                    if (shouldLog) {
                        Log.e(l_2.l("Network", "OmetriaSDK "), message, e);
                    }
                    // An I/O failure from execute never reaches the caller of run; the error
                    // callback is called whether or not the log line was written.
                    error.invoke();
                    return;
                }
            default:
                MediaSourceEventListener.EventDispatcher.h((MediaSourceEventListener.EventDispatcher) this.owner, (MediaSourceEventListener) this.payload, (MediaSource.MediaPeriodId) this.slotD, (MediaSourceEventListener.MediaLoadData) this.slotE);
                return;
        }
    }
}
