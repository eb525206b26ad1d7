/*
 * Handles a dialog button press for two screens, picked by which constructor built the listener:
 * the AccountFragment form saves the chosen language code and refreshes the account screen, and
 * the CreditCheckoutReviewActivity form opens a checkout URL when one is present and then closes
 * the activity. Both forms dismiss the dialog first, and the meaning of value and target depends
 * on type.
 */
package app.account;

import android.content.DialogInterface;

import app.calendar.AppNavigator;
import app.crypto.ShopView;
import app.di.LocaleUtil;
import app.logging.Logger;
import co.tapcart.app.id_QaPyGxehK5.R;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;

public final class CheckoutDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final String value;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Read only by the checkout branch, where it ends up true exactly when the URL has at
        // least one character.
        boolean z = true;
        switch (this.type) {
            case 0:
                AccountFragment accountFragment = (AccountFragment) this.target;
                String $currentLanguage = this.value;
                ru.l_2.g(accountFragment, "this$0");
                dialogInterface.dismiss();
                LocaleUtil localeUtil = accountFragment.getLocaleUtil();
                ru.l_2.g($currentLanguage, "languageCode");
                // The change check runs before the save; the save happens either way, and the
                // cache is cleared only when the check returned true.
                boolean result = localeUtil.isLanguageChanged($currentLanguage);
                localeUtil.localeSharedPreferences.saveLanguageCode($currentLanguage);
                if (result) {
                    Logger.e("Clearing language cache");
                    localeUtil.cacheClearer.clear();
                }
                // A null router ends this branch in an exception after the language has already
                // been saved.
                ShopView shopView = accountFragment.router;
                if (shopView != null) {
                    shopView.onRefresh();
                    return;
                } else {
                    ru.l_2.n("router");
                    throw null;
                }
            default:
                String $checkoutUrl = this.value;
                CreditCheckoutReviewActivity creditCheckoutReviewActivity = (CreditCheckoutReviewActivity) this.target;
                int i2 = CreditCheckoutReviewActivity.$stable;
                ru.l_2.g($checkoutUrl, "$checkoutUrl");
                ru.l_2.g(creditCheckoutReviewActivity, "this$0");
                dialogInterface.dismiss();
                // Worked case: an empty string sets z to false, so showProduct is skipped and only
                // finish runs; any string of length one or more is passed to showProduct together
                // with the R.string.success text.
                if ($checkoutUrl.length() <= 0) {
                    z = false;
                }
                if (z) {
                    AppNavigator appNavigator = creditCheckoutReviewActivity.router;
                    if (appNavigator != null) {
                        appNavigator.showProduct($checkoutUrl, false, true, creditCheckoutReviewActivity.getString(R.string.success));
                    } else {
                        ru.l_2.n("router");
                        throw null;
                    }
                }
                // Runs on both paths, so the activity closes whether or not a URL was opened; a
                // null router leaves by an exception before reaching it.
                creditCheckoutReviewActivity.finish();
                return;
        }
    }

    /**
     * Builds the checkout form, always type 1, with value holding the checkout URL.
     */
    public CheckoutDialogListener(String value, CreditCheckoutReviewActivity target) {
        this.type = 1;
        this.value = value;
        this.target = target;
    }

    /**
     * Builds the language form, always type 0, with value holding the language code.
     */
    public CheckoutDialogListener(AccountFragment target, String value) {
        this.type = 0;
        this.target = target;
        this.value = value;
    }
}
