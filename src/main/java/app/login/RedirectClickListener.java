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
                // With the "notifications" redirect, the permission screen is requested first, and
                // navigation to Home still follows.
                if ("notifications".equals(fragment0.getVennConfig().getInfo().getLoginRedirect())) {
                    fragment0.getMainScreensRouter().openNotificationPermission();
                }
                fragment0.getMainScreensRouter().replaceFragment(HomeFragment.Factory.newInstance(false), "Home");
                return;
            }
            default: {
               LoginFragment fragment0 = fragment;
               fragment0.performLogin(null);
               return;
            }
        }
    }
}
