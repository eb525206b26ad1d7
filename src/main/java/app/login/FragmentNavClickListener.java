/*
 * Maps a tap to one of two actions, chosen by kind. Kinds 0 and 2 open sign-up through the
 * fragment's router. Kind 1 and every other value look up the fragment's login screen type and
 * submit the form.
 */
package app.login;

import android.view.View;

public final class FragmentNavClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;

    public FragmentNavClickListener(LoginFragment fragment0, int i) {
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
                fragment0.getRouter().showSignUp();
                return;
            }
            case 1: {
                LoginFragment fragment0 = fragment;
                int fragment1 = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(fragment0, "this$0");
                LoginViewState.LoginScreenTypeId screenType = fragment0.getLoginScreenTypeId();
                // The screen type is turned into an index into WhenMappings' table. An index
                // outside the table throws ArrayIndexOutOfBoundsException before anything is
                // submitted.
                switch (LoginFragment.WhenMappings.$EnumSwitchMapping$0[e0.SizeModeMapper.c(screenType)]) {
                    case 1:
                        // This case and the default case both call submitForm, so every screen
                        // type the lookup accepts submits the form.
                        fragment0.submitForm();
                        break;
                    default:
                        fragment0.submitForm();
                        break;
                }
                return;
            }
            case 2: {
                LoginFragment fragment0 = fragment;
                int fragment1 = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(fragment0, "this$0");
                fragment0.getRouter().showSignUp();
                return;
            }
            default: {
                LoginFragment fragment0 = fragment;
                int fragment1 = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(fragment0, "this$0");
                LoginViewState.LoginScreenTypeId screenType = fragment0.getLoginScreenTypeId();
                // Same lookup and submit as kind 1. Kind 3 and any other value not handled above
                // end up here.
                switch (LoginFragment.WhenMappings.$EnumSwitchMapping$0[e0.SizeModeMapper.c(screenType)]) {
                    case 1:
                        fragment0.submitForm();
                        break;
                    default:
                        fragment0.submitForm();
                        break;
                }
                return;
            }
        }
    }
}
