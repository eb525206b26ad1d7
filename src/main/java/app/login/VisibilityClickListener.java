package app.login;

import android.view.View;
import androidx.transition.TransitionManager;
import java.util.Objects;


import app.product.card.ViewUtils;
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
                // The name fields use fragment0.binding, read afresh each time. The business block
                // uses the binding captured at construction, and the two differ if the fragment's
                // binding is replaced.
                SignUpBinding binding2 = Objects.requireNonNull(fragment0.binding);
                TransitionManager.beginDelayedTransition(binding2.constraintLayout);
                SignUpBinding binding1 = Objects.requireNonNull(fragment0.binding);
                // Uses isVisible(), so the name fields appear only if the fragment is visible at
                // click time.
                ViewUtils.setVisible(binding1.firstNameInputLayout, fragment0.isVisible());
                SignUpBinding binding3 = Objects.requireNonNull(fragment0.binding);
                ViewUtils.setVisible(binding3.lastNameInputLayout, fragment0.isVisible());
                // Shown unconditionally, whatever isVisible() returned.
                ViewUtils.setVisible(binding0.llBusinessSignup, true);
                return;
            }
            default: {
                LoginFragment fragment0 = fragment;
                SignUpBinding binding0 = binding;
                // Same as kind 0: the name fields use the fragment's current binding, and the
                // business block uses the captured one.
                SignUpBinding binding2 = Objects.requireNonNull(fragment0.binding);
                TransitionManager.beginDelayedTransition(binding2.constraintLayout);
                SignUpBinding binding1 = Objects.requireNonNull(fragment0.binding);
                ViewUtils.setVisible(binding1.firstNameInputLayout, fragment0.isVisible());
                SignUpBinding binding3 = Objects.requireNonNull(fragment0.binding);
                ViewUtils.setVisible(binding3.lastNameInputLayout, fragment0.isVisible());
                ViewUtils.setVisible(binding0.llBusinessSignup, true);
               return;
            }
        }
    }
}
