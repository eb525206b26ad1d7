/*
 * Runs Google One Tap sign-in or sign-out in a short-lived activity whose mode comes from the
 * serialized "operation" extra. onCreate builds the SignInClient, then either starts a One Tap
 * request whose outcome goes to the success and failure listener classes, or signs out and
 * finishes at once. onStart registers the launcher that reads the returned credential and passes
 * the ID token, or any error, to the continuation classes, which take this activity.
 */
package com.dorravex.android.modules.google

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInRequest.GoogleIdTokenRequestOptions
import com.google.android.gms.auth.api.identity.BeginSignInRequest.PasswordRequestOptions
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import app.google.signin.GoogleSignInFailureListener
import app.google.signin.GoogleSignInSuccessListener
import app.google.signin.SendResultContinuation
import app.google.signin.SignInStartContinuation
import kotlinx.coroutines.launch
import co.tapcart.app.id_QaPyGxehK5.R

class GoogleSignInActivity : ComponentActivity() {
    lateinit var oneTapClient: SignInClient
    lateinit var signInLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Read once on first use; a missing extra makes the cast to non-null Operation throw.
     */
    private val operation by lazy {
        intent.extras?.getSerializable("operation") as Operation
    }

    enum class Operation { Login, Logout }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before branching because both operations and the result callback use the same
        // client.
        oneTapClient = Identity.getSignInClient(this)
        if (operation == Operation.Login) {
            // Asks only for a Google ID token for the server client id, offers every account on
            // the device rather than only previously authorised ones, and allows automatic account
            // selection when possible.
            val signInRequest = BeginSignInRequest.builder()
                .setPasswordRequestOptions(
                    PasswordRequestOptions.builder()
                        .setSupported(false)
                        .build()
                )
                .setGoogleIdTokenRequestOptions(
                    GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getString(R.string.google_sso_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build()
                )
                .setAutoSelectEnabled(true)
                .build()

            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(GoogleSignInSuccessListener(this))
                .addOnFailureListener(GoogleSignInFailureListener(this))
        }
        if (operation == Operation.Logout) {
            // The returned Task is not awaited, so the activity closes while sign-out may still be
            // running.
            oneTapClient.signOut()
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        signInLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            // An ID token goes back to the waiting login, and the activity then finishes. A refused
            // or cancelled answer makes the credential read throw, and an answer without data or
            // without an ID token throws here; each goes back as a failure.
            try {
                result.data?.let { data ->
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.googleIdToken
                    if (idToken != null) lifecycleScope.launch { SignInStartContinuation(this@GoogleSignInActivity, idToken)() }
                    else throw ApiException(Status.RESULT_INTERNAL_ERROR)
                } ?: throw ApiException(Status.RESULT_INTERNAL_ERROR)
            } catch (e: Exception) {
                // launchWhenStarted holds the failure until the activity is at least started.
                lifecycleScope.launchWhenStarted { SendResultContinuation(Result.failure(e), this@GoogleSignInActivity)() }
            }
        }
    }
}
