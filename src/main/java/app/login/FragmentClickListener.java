/*
 * Sends the user to a screen through the fragment's router: kind 0 opens the forgot-password
 * screen and any other kind opens sign-up.
 */
package app.login;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;

    public FragmentClickListener(LoginFragment fragment0, int i) {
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
                // Only kind 0 reaches the forgot-password screen. Every other value, including
                // negative ones, falls to sign-up.
                fragment0.getRouter().showForgotPassword();
                return;
            }
            default: {
               LoginFragment fragment0 = fragment;
               int fragment1 = LoginFragment.DEFAULT_FLAG;
               ru.l_2.g(fragment0, "this$0");
               fragment0.getRouter().showSignUp();
               return;
            }
        }
    }
}
