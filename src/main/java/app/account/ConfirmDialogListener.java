/*
 * Handles a confirm button press in one of three ways chosen by type: type 0 makes an
 * AccountFragment select its current currency, type 1 closes a CreditCheckoutReviewActivity, and
 * any other type runs the qu.a_2 action held in target.
 */
package app.account;

import android.content.DialogInterface;

import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Cast per type inside onClick, so a target that does not match its type fails with
     * ClassCastException.
     */
    public final Object target;

    public ConfirmDialogListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                AccountFragment accountFragment = (AccountFragment) this.target;
                ru.l_2.g(accountFragment, "this$0");
                int i1 = AccountFragment.$stable;
                // Unlike the other branches, the currency is selected before the dialog is
                // dismissed.
                accountFragment.selectCurrentCurrency();
                dialogInterface.dismiss();
                return;
            case 1:
                CreditCheckoutReviewActivity creditCheckoutReviewActivity = (CreditCheckoutReviewActivity) this.target;
                int i2 = CreditCheckoutReviewActivity.$stable;
                ru.l_2.g(creditCheckoutReviewActivity, "this$0");
                dialogInterface.dismiss();
                creditCheckoutReviewActivity.finish();
                return;
            default:
                qu.a_2 action = (qu.a_2) this.target;
                ru.l_2.g(action, "$action");
                dialogInterface.dismiss();
                // The action runs only after the dialog has been closed.
                action.invoke();
                return;
        }
    }
}
