package com.dorravex.android.modules.google

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.google.signin.GoogleSignInSuccessListener
import app.google.signin.GoogleSso
import app.model.Credentials
import app.model.SSOTokenProvider
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 36: the ID token of One Tap's answer goes back to the Google log in that waits for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleSignInActivityTest {

    /**
     * Starts the Google log in's screen, lets One Tap answer with its account picker, and gives
     * the picker's [answer] back; returns what the waiting log in gets.
     */
    private fun signIn(resultCode: Int, answer: Intent?): List<Result<Credentials>> {
        val results = mutableListOf<Result<Credentials>>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { GoogleSso.loginResults.collect { results += it } }
        val intent = Intent(ApplicationProvider.getApplicationContext(), GoogleSignInActivity::class.java)
            .putExtra("operation", GoogleSignInActivity.Operation.Login)
        val activity = Robolectric.buildActivity(GoogleSignInActivity::class.java, intent).setup().get()

        // One Tap answers with the pending intent of its account picker, which the activity launches.
        GoogleSignInSuccessListener(activity).onSuccess(BeginSignInResult(PendingIntent.getActivity(activity, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)))
        val requestCode = shadowOf(activity).lastIntentSenderRequest.requestCode
        activity.activityResultRegistry.dispatchResult(requestCode, resultCode, answer)
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()
        return results
    }

    /** The picker's answer as Google Play services writes it: a success status and a credential with [idToken]. */
    private fun answerWith(idToken: String?): Intent {
        val data = Intent()
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, data, "status")
        val credential = SignInCredential::class.java.declaredConstructors.single().apply { isAccessible = true }
            .newInstance("dora@example.com", null, null, null, null, null, idToken, null, null) as SignInCredential
        SafeParcelableSerializer.serializeToIntentExtra(credential, data, "sign_in_credential")
        return data
    }

    @Test
    fun theIdTokenOfTheSignInAnswerReachesTheLogIn() {
        val results = signIn(Activity.RESULT_OK, answerWith("dora-id-token"))

        assertEquals(Credentials("dora-id-token", SSOTokenProvider.Google), results.firstOrNull { it.isSuccess }?.getOrNull())
    }

    @Test
    fun aSheetDismissedWithoutDataOrACredentialWithoutIdTokenEndsTheWaitingLogInWithAFailure() {
        // Dismissing the sheet gives back no data at all; the log in must stop waiting all the same.
        // (Robolectric has no Play services, so One Tap's own request may also fail, with another code.)
        val noAnswer = { results: List<Result<Credentials>> ->
            results.any { (it.exceptionOrNull() as? ApiException)?.statusCode == CommonStatusCodes.INTERNAL_ERROR } }
        assertTrue(noAnswer(signIn(Activity.RESULT_CANCELED, null)))
        assertTrue(noAnswer(signIn(Activity.RESULT_OK, answerWith(null))))
    }

    @Test
    fun theLogOutSignsOutAndClosesTheScreen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GoogleSignInActivity::class.java)
            .putExtra("operation", GoogleSignInActivity.Operation.Logout)
        val activity = Robolectric.buildActivity(GoogleSignInActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCancelledSignInEndsTheWaitingLogInWithAFailure() {
        // The picker closed by the user: Google Play services writes a cancelled status.
        val data = Intent()
        SafeParcelableSerializer.serializeToIntentExtra(Status(CommonStatusCodes.CANCELED, "closed by the user"), data, "status")
        val results = signIn(Activity.RESULT_CANCELED, data)

        // The log in stops waiting (its buttons stop loading) with the cancel as its failure.
        assertTrue(results.any { (it.exceptionOrNull() as? ApiException)?.statusMessage == "closed by the user" })
    }
}
