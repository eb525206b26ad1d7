/*
 * Holds the welcome screen's root, continue button and terms text, each passed in by the caller.
 * It does not implement ViewBinding and has no getRoot, so the root is read directly from its
 * public field.
 */
package app.signup;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorravex.ui.views.VennButton;

/**
 * Views of the welcome layout (fragment_welcome) that WelcomeFragment uses after its lookups.
 */
public final class WelcomeBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VennButton continueButton;

  @NonNull
  public final TextView termsPrivacyTextView;

  public WelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull VennButton continueButton, @NonNull TextView termsPrivacyTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.termsPrivacyTextView = termsPrivacyTextView;
  }
}
