/*
 * Handles a tap after login, chosen by kind. Kind 0 may open the notification permission screen
 * and then replaces the current screen with Home. Any other kind performs a login with null.
 */
package app.login;

import android.view.View;

import app.home.HomeFragment;

public final class RedirectClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;

    public RedirectClickListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Calling equals on the literal means a null redirect counts as no match instead
                // of throwing.
                if ("notifications".equals(fragment.getVennConfig().getInfo().getLoginRedirect())) {
                    fragment.getMainScreensRouter().openNotificationPermission();
                }
                // Home replaces the current screen whether or not the permission screen was
                // opened.
                fragment.getMainScreensRouter().replaceFragment(HomeFragment.Factory.newInstance(false), "Home");
                return;
            }
            default: {
               fragment.performLogin(null);
               return;
            }
        }
    }
}
