/*
 * Declares the one method through which an AccountActivity receives its injected dependencies.
 */
package app.account;

import com.dorravex.android.ui.account.AccountActivity;

public interface AccountActivityInjector {
   void injectAccountActivity(AccountActivity activity);
}
