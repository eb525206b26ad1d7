/*
 * Receives a failed sign-in task and passes its exception to the GoogleSignInActivity as a failure
 * continuation, which runs in the activity's lifecycle scope.
 */
package app.google.signin;

import com.dorravex.android.modules.google.GoogleSignInActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.tasks.OnFailureListener;

public final class GoogleSignInFailureListener implements OnFailureListener {
    public final GoogleSignInActivity activity;

    public GoogleSignInFailureListener(GoogleSignInActivity googleSignInActivity) {
        this.activity = googleSignInActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        GoogleSignInActivity googleSignInActivity = this.activity;
        // Hands the failure on to the activity's lifecycle scope.
        SendResultContinuation continuation = SendResultContinuation.failure(exception, googleSignInActivity);
        // launchWhenStarted holds the continuation until the activity is at least started, so a
        // failure that arrives while it is stopped is handled only after it starts again.
        LifecycleOwnerKt.getLifecycleScope(googleSignInActivity).launchWhenStarted((scope, completion) -> continuation.invoke(completion));
    }
}
