/*
 * Turns every result this ResultReceiver gets into a callback with null, ignoring the result code
 * and data; delivery goes through the Handler passed in.
 */
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.ResultCallback;

public final class CallbackResultReceiver extends ResultReceiver {
    public final ResultCallback callback;

    public CallbackResultReceiver(Handler handler, ResultCallback callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        callback.onResult(null);
    }
}
