/*
 * Handles taps on the WeChat sign-in button in two ways, chosen by kind. Both set the button to
 * loading, then look through the fragment's login plugins for one with priority 2 and start a
 * continuation through v6.t_2.t(fragment).d. Kind 0 takes the first priority-2 plugin even if it
 * is disabled and starts WeChatLoginContinuation. Any other kind takes only an enabled one and
 * starts WeChatLoginContinuation2. If no plugin matches, neither branch starts anything.
 */
package app.login;

import android.view.View;

import java.util.Iterator;

import app.plugins.LoginPlugin;

import app.signup.SignUpBinding;

public final class EnabledItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the branch that ignores isEnabled. Any other value selects the branch that
     * requires it.
     */
    public final int kind;
    public final SignUpBinding binding;
    public final LoginFragment fragment;

    public EnabledItemClickListener(int i, SignUpBinding signUpBinding, LoginFragment fragment0) {
        this.kind = i;
        this.binding = signUpBinding;
        this.fragment = fragment0;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SignUpBinding binding0 = binding;
                LoginFragment fragment0 = fragment;
                int data = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(binding0, "$this_apply");
                ru.l_2.g(fragment0, "this$0");
                // Loading is turned on before the plugin search, so it is already on when the
                // continuation starts.
                binding0.weChatButton.setIsLoadingSafely(true);
                Iterator<LoginPlugin> iterator = fragment0.getLoginPlugins().plugins.iterator();
                Object obj = null;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // The first match wins. For plugins [priority 1, priority 2 disabled, priority
                    // 2 enabled], this branch picks the disabled one.
                    if (((LoginPlugin) next).getPriority() == 2) {
                        obj = next;
                        break;
                    }
                }
                LoginPlugin loginPlugin = (LoginPlugin)obj;
                if (loginPlugin != null) {
                    v6.t_2.t(fragment0).d(new WeChatLoginContinuation(binding0, fragment0, loginPlugin, null));
                    return;
                }
                return;
            }
            default: {
               SignUpBinding binding0 = binding;
               LoginFragment fragment0 = fragment;
               int data = LoginFragment.DEFAULT_FLAG;
               ru.l_2.g(binding0, "$this_apply");
               ru.l_2.g(fragment0, "this$0");
               binding0.weChatButton.setIsLoadingSafely(true);
               Iterator<LoginPlugin> iterator = fragment0.getLoginPlugins().plugins.iterator();
               Object obj = null;
               while (iterator.hasNext()) {
                  Object next = iterator.next();
                  LoginPlugin loginPlugin = (LoginPlugin) next;
                  // With the same list [priority 1, priority 2 disabled, priority 2 enabled], this
                  // branch skips the disabled plugin and picks the third one.
                  if (loginPlugin.getPriority() == 2 && loginPlugin.isEnabled()) {
                          obj = next;
                          break;
                  }
               }
               LoginPlugin loginPlugin = (LoginPlugin)obj;
               if (loginPlugin != null) {
                   v6.t_2.t(fragment0).d(new WeChatLoginContinuation2(binding0, fragment0, loginPlugin, null));
               }
               return;
            }
        }
    }
}
