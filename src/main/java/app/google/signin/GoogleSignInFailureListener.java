package app.google.signin;

import com.dorravex.android.modules.google.GoogleSignInActivity;

import ru.l_2;

import lf.e_2;

/**
 * Failure callback for the sign-in request: the exception is wrapped and handed to
 * SendResultContinuation rather than thrown here.
 */
public final class GoogleSignInFailureListener implements e_2 {
    public final GoogleSignInActivity activity;

    public GoogleSignInFailureListener(GoogleSignInActivity googleSignInActivity) {
        this.activity = googleSignInActivity;
    }

    @Override
    public final void a(Exception exception) {
        GoogleSignInActivity googleSignInActivity = this.activity;
        int initialState = GoogleSignInActivity.INITIAL_STATE;
        l_2.g(googleSignInActivity, "this$0");
        // Hands the failure on to the activity's lifecycle scope.
        v6.t_2.t(googleSignInActivity).d(new SendResultContinuation(e3.b.l(exception), googleSignInActivity, null));
    }
}
