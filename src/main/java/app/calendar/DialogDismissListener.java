/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
package app.calendar;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
