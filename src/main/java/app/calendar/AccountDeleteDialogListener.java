/*
 * Handles a click on an account deletion dialog. It dismisses the dialog, then starts
 * DeleteAccountSuspend with the activity's account view model and an AccountScreenCallback bound
 * to the same activity.
 */
package app.calendar;

import android.content.DialogInterface;

import com.dorravex.android.ui.MainActivity;
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel;

import account.screen.DeleteAccountSuspend;

public final class AccountDeleteDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public AccountDeleteDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        dialogInterface.dismiss();
        AccountScreenViewModel viewModel = (AccountScreenViewModel) mainActivity.accountViewModelLazy.getValue();
        AccountScreenCallback callback = new AccountScreenCallback(mainActivity);
        // A new DeleteAccountSuspend and a new callback are built on every click, so repeated
        // clicks each start separate deletion work for the same view model.
        jx.h_2.d(e6.a_2.X(viewModel), null, 0, new DeleteAccountSuspend(viewModel, callback, null), 3);
    }
}
