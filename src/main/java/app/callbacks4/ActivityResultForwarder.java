/*
 * Adapts an activity-result callback to its y_2 host, passing the result code and intent to the
 * host's g with a null third argument.
 */
package app.callbacks4;

import android.content.Intent;

import app.callbacks4.y_2;

public final class ActivityResultForwarder implements la.d_2.a_2 {
    public final y_2 host;

    @Override
    public final void a(int resultCode, Intent intent) {
        y_2 owner = this.host;
        ru.l_2.g(owner, "this$0");
        owner.g(resultCode, intent, null);
    }

    public ActivityResultForwarder(y_2 host) {
        this.host = host;
    }
}
