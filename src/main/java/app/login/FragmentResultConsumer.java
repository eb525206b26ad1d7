package app.login;

import android.content.Context;

import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker;

import app.home.HomeFragment;

import app.signup.SignUpBinding;

/**
 * Kind 0 handles a failure passed as a Throwable, and any other kind handles a success. Both clear
 * the log-in button's loading state.
 */
public final class FragmentResultConsumer implements lt.d_2 {
    public final int kind;
    public final SignUpBinding binding;
    public final LoginFragment fragment;

    public FragmentResultConsumer(int i, SignUpBinding signUpBinding, LoginFragment fragment0) {
        this.kind = i;
        this.binding = signUpBinding;
        this.fragment = fragment0;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0: {
                SignUpBinding binding0 = binding;
                LoginFragment fragment0 = fragment;
                // The cast assumes kind 0 only ever receives a Throwable. Any other object throws
                // ClassCastException.
                Throwable e = (Throwable) object;
                int data = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(binding0, "$this_apply");
                ru.l_2.g(fragment0, "this$0");
                nz.a_2.c(e);
                binding0.logInButton.setIsLoadingSafely(false);
                fragment0.showLoginError();
                return;
            }
            default: {
                SignUpBinding binding0 = binding;
                LoginFragment fragment0 = fragment;
                // The success branch expects an eu.z_2 value. Its contents are not used.
                eu.z_2 unit = (eu.z_2) object;
                int data = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(binding0, "$this_apply");
                ru.l_2.g(fragment0, "this$0");
                binding0.logInButton.setIsLoadingSafely(false);
                Context activity = fragment0.getActivity();
                Context applicationContext;
                // Without an attached activity or an application context, the
                // PushNotificationTopicSubscriptionWorker call is skipped, but navigation below
                // still runs.
                if (activity != null && (applicationContext = activity.getApplicationContext()) != null) {
                    r5.j_2.e(applicationContext).b(q5.n_2.a(PushNotificationTopicSubscriptionWorker.class));
                }
                int screenType = e0.SizeModeMapper.c(fragment0.getLoginScreenTypeId());
                // Mapped type 0 goes to Home, and 1 finishes with the toolbar type. Any other
                // value leaves the screen unchanged.
                switch (screenType) {
                    case 0:
                        fragment0.getMainScreensRouter().navigateTo(HomeFragment.Factory.newInstance(false), "Home");
                        return;
                    case 1:
                        fragment0.getMainScreensRouter().finishWith(fragment0.getToolbarType());
                        return;
                    default: 
                        return;
                }
            }
        }
    }
}
