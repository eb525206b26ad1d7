/*
 * Handles a dialog button press for one of three hosts, chosen by the type given at construction:
 * type 0 makes an AccountFragment select its current language, type 1 starts account deletion on
 * an AccountScreenViewModel, and any other type closes a GooglePayCheckoutActivity. The target is
 * held as Object and cast inside onClick, so a target that does not match its type fails there
 * with ClassCastException.
 */
package app.account;

import android.content.DialogInterface;

import account.screen.DeleteAccountSuspend;
import account.screen.UnitSupplier;
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;

public final class AccountDialogListener implements DialogInterface.OnClickListener {
    /**
     * Picks the onClick branch; every value other than 0 and 1 takes the checkout-closing branch.
     */
    public final int type;
    public final Object target;

    public AccountDialogListener(Object target, int type) {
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
                // The language is selected before the dialog is dismissed, the reverse of the
                // order in the other two branches.
                accountFragment.selectCurrentLanguage();
                dialogInterface.dismiss();
                return;
            case 1:
                AccountScreenViewModel viewModel = (AccountScreenViewModel) this.target;
                ru.l_2.g(viewModel, "$viewModel");
                // Only this branch tolerates a null dialogInterface; the other two call dismiss on
                // it directly.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                UnitSupplier callback = UnitSupplier.instance;
                ru.l_2.g(callback, "callback");
                // Deletion is handed to jx.h_2.d as a new DeleteAccountSuspend built from the view
                // model and the shared UnitSupplier.instance callback, after the dialog is already
                // closed.
                jx.h_2.d(e6.a_2.X(viewModel), null, 0, new DeleteAccountSuspend(viewModel, callback, null), 3);
                return;
            default:
                GooglePayCheckoutActivity googlePayCheckoutActivity = (GooglePayCheckoutActivity) this.target;
                int i3 = GooglePayCheckoutActivity.$stable;
                ru.l_2.g(googlePayCheckoutActivity, "this$0");
                dialogInterface.dismiss();
                googlePayCheckoutActivity.finish();
                return;
        }
    }
}
