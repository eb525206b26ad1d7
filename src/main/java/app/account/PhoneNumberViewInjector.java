/*
 * Declares the single injection method for a PhoneNumberView.
 */
package app.account;

import com.dorravex.android.ui.account.PhoneNumberView;

public interface PhoneNumberViewInjector {
   void injectPhoneNumberView(PhoneNumberView view);
}
