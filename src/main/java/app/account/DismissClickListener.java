/*
 * Makes the settings screen reselect its current country and then closes the dialog. The index of
 * the clicked button is ignored.
 */
package app.account;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment screen;

    public DismissClickListener(SettingsFragment screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(screen, "this$0");
        int initialIndex = SettingsFragment.INITIAL_INDEX;
        screen.selectCurrentCountry();
        dialog.dismiss();
    }
}
