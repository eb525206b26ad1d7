/*
 * Handles a dialog button click according to kind, and each kind casts the shared target to a
 * different owner type. Kind 0 sets the owner's dialog content to the view from u(false) and then
 * passes the owner's current r_2.e_2 value, if any, to B. Kinds 1 and 2 dismiss the clicked dialog
 * and finish a Google Pay activity. Any other kind treats the target as a qu.a_2 action,
 * dismissing the dialog before invoking the action.
 */
package app.callbacks4;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.dorravex.android.ui.basket.GooglePayActivity;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;

import app.callbacks4.i_2;
import app.callbacks4.r_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * The target's runtime type must match the cast that its kind performs in onClick, or the
     * click fails with a ClassCastException.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                i_2 owner = (i_2) this.target;
                int ignored = i_2.g0;
                ru.l_2.g(owner, "this$0");
                View view = owner.u(false);
                Dialog dialog2 = owner.t;
                // The content is replaced only when owner.t is non-null, but the B call below
                // still runs on its own check.
                if (dialog2 != null) {
                    dialog2.setContentView(view);
                }
                r_2.e_2 current = owner.f0;
                if (current != null) {
                    owner.B(current);
                }
                return;
            }
            case 1: {
                GooglePayActivity this_ = (GooglePayActivity) this.target;
                int ignored = GooglePayActivity.DEFAULT_INDEX;
                ru.l_2.g(this_, "this$0");
                dialog.dismiss();
                this_.finish();
                return;
            }
            case 2: {
                GooglePayCheckoutActivity this_ = (GooglePayCheckoutActivity) this.target;
                int ignored = GooglePayCheckoutActivity.DEFAULT_INDEX;
                ru.l_2.g(this_, "this$0");
                dialog.dismiss();
                this_.finish();
                return;
            }
        }
        // Reached by any kind other than 0, 1 or 2, since those cases return.
        qu.a_2 action = (qu.a_2) this.target;
        ru.l_2.g(action, "$action");
        dialog.dismiss();
        action.invoke();
    }
}
