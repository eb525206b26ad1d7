package app.login;

import android.view.View;

import app.home.HomeFragment;

/**
 * Kind 0 continues to Home. Any other kind starts a login with a null argument.
 */
public final class RedirectClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;

    public RedirectClickListener(LoginFragment fragment0, int i) {
        kind = i;
        fragment = fragment0;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginFragment fragment0 = fragment;
                int fragment1 = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(fragment0, "this$0");
                // With the "notifications" redirect, the permission screen is requested first, and
                // navigation to Home still follows.
                if (ru.l_2.b(fragment0.getVennConfig().getLoginConfig().getLoginRedirect(), "notifications")) {
                    fragment0.getMainScreensRouter().showNotificationPermission();
                }
                fragment0.getMainScreensRouter().navigateTo(HomeFragment.Factory.newInstance(false), "Home");
                return;
            }
            default: {
               LoginFragment fragment0 = fragment;
               ru.l_2.g(fragment0, "this$0");
               fragment0.performLogin(null);
               return;
            }
        }
    }
}
