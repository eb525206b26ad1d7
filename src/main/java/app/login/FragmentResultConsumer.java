/*
 * Receives the result of a login attempt, chosen by kind. Kind 0 takes a Throwable: it logs it,
 * stops the login button spinner and shows the login error. Any other kind takes Unit as success:
 * it stops the spinner, queues a one-time push-topic subscription job when an application context
 * can be reached, and then routes by the login screen type.
 */
package app.login;

import android.content.Context;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import io.reactivex.functions.Consumer;
import logging.Logger2;

import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker;

import app.home.HomeFragment;

import app.signup.SignUpBinding;
import kotlin.Unit;

public final class FragmentResultConsumer implements Consumer<Object> {
    public final int kind;
    public final SignUpBinding binding;
    public final LoginFragment fragment;

    public FragmentResultConsumer(int kind, SignUpBinding binding, LoginFragment fragment) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                Throwable e = (Throwable) object;
                Logger2.error(e);
                binding.logInButton.setIsLoadingSafely(false);
                // The spinner is stopped before the error is shown, so the button is usable again
                // after a failure.
                fragment.showLoginError();
                return;
            }
            default: {
                // The success branch expects a Unit value. Its contents are not used.
                Unit unit = (Unit) object;
                binding.logInButton.setIsLoadingSafely(false);
                Context activity = fragment.getActivity();
                Context applicationContext;
                // getActivity is null when the fragment is not attached. The subscription job is
                // then skipped, but the navigation below still runs.
                if (activity != null && (applicationContext = activity.getApplicationContext()) != null) {
                    WorkManager.getInstance(applicationContext).enqueue(OneTimeWorkRequest.from(PushNotificationTopicSubscriptionWorker.class));
                }
                // Routing uses the enum's ordinal, so reordering LoginScreenTypeId's constants
                // changes which screen opens.
                int screenType = fragment.getLoginScreenTypeId().ordinal();
                switch (screenType) {
                    case 0:
                        // Ordinal 0 replaces the current screen with a new HomeFragment under the
                        // tag "Home". Ordinal 1 opens the toolbar screen for the fragment's
                        // toolbar type. Any other ordinal does nothing.
                        fragment.getMainScreensRouter().replaceFragment(HomeFragment.Factory.newInstance(false), "Home");
                        return;
                    case 1:
                        fragment.getMainScreensRouter().showToolbarFragment(fragment.getToolbarType());
                        return;
                    default: 
                        return;
                }
            }
        }
    }
}
