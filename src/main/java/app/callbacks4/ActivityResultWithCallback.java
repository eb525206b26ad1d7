/*
 * Forwards an activity result to the host's g, passing the stored callback as the third argument.
 */
package app.callbacks4;

import android.content.Intent;

import app.facebook.FacebookAuth;

import app.callbacks4.y_2;

public final class ActivityResultWithCallback implements la.d_2.a_2 {
    public final y_2 host;
    public final v9.p_2 callback;

    @Override
    public final void a(int resultCode, Intent intent) {
        y_2 owner = this.host;
        v9.p_2 callback = this.callback;
        ru.l_2.g(owner, "this$0");
        owner.g(resultCode, intent, callback);
    }

    /**
     * The callback arrives as a FacebookAuth.LoginCallback but is stored in the v9.p_2 field, so
     * that type must be assignable to v9.p_2.
     */
    public ActivityResultWithCallback(y_2 host, FacebookAuth.LoginCallback callback) {
        this.host = host;
        this.callback = callback;
    }
}
