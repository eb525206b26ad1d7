package app.login;

import android.view.View;

import app.net.body.ProductHelpers;

import app.signup.SignUpBinding;

/**
 * Both kinds run the same steps: the name fields follow the fragment's visibility, and the
 * business sign-up block is always shown.
 */
public final class VisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;
    public final SignUpBinding binding;

    public VisibilityClickListener(int i, SignUpBinding signUpBinding, LoginFragment fragment0) {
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
                // The name fields use fragment0.binding, read afresh each time. The business block
                // uses the binding captured at construction, and the two differ if the fragment's
                // binding is replaced.
                SignUpBinding binding2 = fragment0.binding;
                ru.l_2.d(binding2);
                h5.o_2.a(binding2.constraintLayout, null);
                SignUpBinding binding1 = fragment0.binding;
                ru.l_2.d(binding1);
                // Uses isVisible(), so the name fields appear only if the fragment is visible at
                // click time.
                ProductHelpers.setVisible(binding1.firstNameInputLayout, fragment0.isVisible());
                SignUpBinding binding3 = fragment0.binding;
                ru.l_2.d(binding3);
                ProductHelpers.setVisible(binding3.lastNameInputLayout, fragment0.isVisible());
                // Shown unconditionally, whatever isVisible() returned.
                ProductHelpers.setVisible(binding0.llBusinessSignup, true);
                return;
            }
            default: {
                LoginFragment fragment0 = fragment;
                SignUpBinding binding0 = binding;
                int data = LoginFragment.DEFAULT_FLAG;
                ru.l_2.g(fragment0, "this$0");
                ru.l_2.g(binding0, "$this_apply");
                // Same as kind 0: the name fields use the fragment's current binding, and the
                // business block uses the captured one.
                SignUpBinding binding2 = fragment0.binding;
                ru.l_2.d(binding2);
                h5.o_2.a(binding2.constraintLayout, null);
                SignUpBinding binding1 = fragment0.binding;
                ru.l_2.d(binding1);
                ProductHelpers.setVisible(binding1.firstNameInputLayout, fragment0.isVisible());
                SignUpBinding binding3 = fragment0.binding;
                ru.l_2.d(binding3);
                ProductHelpers.setVisible(binding3.lastNameInputLayout, fragment0.isVisible());
                ProductHelpers.setVisible(binding0.llBusinessSignup, true);
               return;
            }
        }
    }
}
