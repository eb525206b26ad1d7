package app.facebook;

import com.dorravex.android.modules.facebook.VennFacebookLoginButton;

/** What the view component implements to inject a VennFacebookLoginButton. */
public interface VennFacebookLoginButtonInjector {
    void injectVennFacebookLoginButton(VennFacebookLoginButton button);
}
