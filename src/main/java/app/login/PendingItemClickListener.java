/*
 * Handles taps that start Google sign-in or a plain login, chosen by kind. Kind 0 looks for the
 * first login plugin with priority 3, enabled or not, and starts GoogleLoginContinuation through
 * v6.t_2.t(fragment).d. Kind 1 clears the field loading state, hides the business sign-up block
 * and performs a login with null. Any other kind takes only an enabled priority-3 plugin and
 * starts GoogleLoginContinuation2. No button loading state is set here.
 */
package app.login;

import android.view.View;

import java.util.Iterator;

import app.plugins.LoginPlugin;

import app.signup.SignUpBinding;

import app.net.body.ProductHelpers;

public final class PendingItemClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;
    public final SignUpBinding binding;

    public PendingItemClickListener(int i, SignUpBinding signUpBinding, LoginFragment fragment0) {
        this.kind = i;
        this.fragment = fragment0;
        this.binding = signUpBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginFragment fragment0 = fragment;
                SignUpBinding binding0 = binding;
                int data = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(fragment0, "this$0");
                ru.l_2.g(binding0, "$this_apply");
                Iterator<LoginPlugin> iterator = fragment0.getLoginPlugins().plugins.iterator();
                Object obj = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // The first priority-3 plugin wins even if it is disabled. For [priority 3
                    // disabled, priority 3 enabled], this branch picks the first one.
                    if (((LoginPlugin) next).getPriority() == 3) {
                        obj = next;
                        break;
                    }
                }
                LoginPlugin loginPlugin = (LoginPlugin)obj;
                // No matching plugin means nothing is started and the tap has no effect.
                if (loginPlugin != null) {
                    v6.t_2.t(fragment0).d(new GoogleLoginContinuation(binding0, fragment0, loginPlugin, null));
                    return;
                }
                return;
            }
            case 1: {
                LoginFragment fragment0 = fragment;
                SignUpBinding binding0 = binding;
                int data = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(fragment0, "this$0");
                ru.l_2.g(binding0, "$this_apply");
                // Field loading is cleared and the business block is hidden before performLogin
                // runs.
                fragment0.setFieldsLoading(false);
                ProductHelpers.setVisible(binding0.llBusinessSignup, false);
                fragment0.performLogin(null);
                return;
            }
            default: {
               LoginFragment fragment0 = fragment;
               SignUpBinding binding0 = binding;
               int data = LoginFragment.DEFAULT_FLAG;
               ru.l_2.g(fragment0, "this$0");
               ru.l_2.g(binding0, "$this_apply");
               Iterator<LoginPlugin> iterator = fragment0.getLoginPlugins().plugins.iterator();
               Object obj = null;
               while (iterator.hasNext()) {
                  Object next = iterator.next();
                  LoginPlugin loginPlugins = (LoginPlugin) next;
                  // For the same list [priority 3 disabled, priority 3 enabled], this branch picks
                  // the second plugin.
                  if (loginPlugins.getPriority() == 3 && loginPlugins.isEnabled()) {
                     obj = next;
                     break;
                  }
               }
                LoginPlugin loginPlugin = (LoginPlugin)obj;
                if (loginPlugin != null) {
                    v6.t_2.t(fragment0).d(new GoogleLoginContinuation2(binding0, fragment0, loginPlugin, null));
                }
               return;
            }
        }
    }
}
