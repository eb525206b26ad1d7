package app.google.signin;

import android.content.IntentSender;

import androidx.activity.result.c_2;
import androidx.activity.result.h_2;

import com.dorravex.android.modules.google.GoogleSignInActivity;

import lf.f_2;

import ru.l_2;

/**
 * Success callback for the sign-in request: it launches the intent sender from the result through
 * the activity's launcher.
 */
public final class GoogleSignInSuccessListener implements f_2 {
    public final GoogleSignInActivity activity;

    public GoogleSignInSuccessListener(GoogleSignInActivity googleSignInActivity) {
        this.activity = googleSignInActivity;
    }

    @Override
    public final void onSuccess(Object value) {
        ud.b result = (ud.b) value;
        int initialState = GoogleSignInActivity.INITIAL_STATE;
        l_2.g(this.activity, "this$0");
        c_2<h_2> launcher = this.activity.activityResultLauncher;
        // If the launcher field is still null, nothing is launched and the method ends at throw
        // null.
        if (launcher != null) {
            IntentSender intentSender = result.a.getIntentSender();
            h_2.b requestBuilder = new h_2.b(intentSender);
            launcher.a(new h_2(intentSender, requestBuilder.a, requestBuilder.b, requestBuilder.c));
            return;
        }
        l_2.n("activityResultLauncher");
        throw null;
    }
}
