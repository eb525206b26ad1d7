/*
 * On a successful sign-in request, takes the IntentSender from the result's pending intent and
 * launches it through the activity's sign-in launcher. The outcome then returns to whatever
 * callback that launcher was registered with.
 */
package app.google.signin;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import com.dorravex.android.modules.google.GoogleSignInActivity;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.tasks.OnSuccessListener;

public final class GoogleSignInSuccessListener implements OnSuccessListener<BeginSignInResult> {
    public final GoogleSignInActivity activity;

    public GoogleSignInSuccessListener(GoogleSignInActivity googleSignInActivity) {
        this.activity = googleSignInActivity;
    }

    @Override
    public final void onSuccess(BeginSignInResult result) {
        // If the launcher is not set yet, nothing is launched and the lateinit getter throws.
        IntentSender intentSender = result.getPendingIntent().getIntentSender();
        // The request is built from the intent sender alone, with no fill-in intent or flags.
        this.activity.getSignInLauncher().launch(new IntentSenderRequest.Builder(intentSender).build());
    }
}
