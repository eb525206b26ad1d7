/*
 * Reveals the sign-up parts of the login form with an animated layout change. Every kind runs the
 * same steps: begin a delayed transition on the fragment's constraint layout, set both name fields
 * from fragment.isVisible(), and show the business sign-up block.
 */
package app.login;

import android.view.View;
import androidx.transition.TransitionManager;
import java.util.Objects;


import app.product.card.ViewUtils;
import app.signup.SignUpBinding;

public final class VisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;
    public final SignUpBinding binding;

    public VisibilityClickListener(int kind, SignUpBinding binding, LoginFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The name fields use fragment.binding, read afresh each time. The business block
                // uses the binding captured at construction, and the two differ if the fragment's
                // binding is replaced.
                TransitionManager.beginDelayedTransition(Objects.requireNonNull(fragment.binding).constraintLayout);
                // The name fields are shown only while fragment.isVisible() is true. If it is
                // false, they are hidden.
                ViewUtils.setVisible(Objects.requireNonNull(fragment.binding).firstNameInputLayout, fragment.isVisible());
                ViewUtils.setVisible(Objects.requireNonNull(fragment.binding).lastNameInputLayout, fragment.isVisible());
                ViewUtils.setVisible(binding.llBusinessSignup, true);
                return;
            }
            default: {
                // Same steps as kind 0. Any kind other than 0 comes here.
                TransitionManager.beginDelayedTransition(Objects.requireNonNull(fragment.binding).constraintLayout);
                ViewUtils.setVisible(Objects.requireNonNull(fragment.binding).firstNameInputLayout, fragment.isVisible());
                ViewUtils.setVisible(Objects.requireNonNull(fragment.binding).lastNameInputLayout, fragment.isVisible());
                ViewUtils.setVisible(binding.llBusinessSignup, true);
               return;
            }
        }
    }
}
