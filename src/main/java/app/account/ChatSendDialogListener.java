/*
 * Handles a dialog button press in one of two ways picked by type: type 0 stores the String held
 * in second as the AccountFragment's session id and refreshes its router, and every other type
 * forwards the dialog, the button index and the SendItem held in second to ChatActivity.E.
 */
package app.account;

import android.content.DialogInterface;

import app.crypto.ShopView;
import app.venn.core.AppSettings;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.model.SendItem;

public final class ChatSendDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Cast to AccountFragment for type 0 and to ChatActivity otherwise, so it must match the type
     * passed in.
     */
    public final Object first;
    public final Object second;

    public ChatSendDialogListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                AccountFragment accountFragment = (AccountFragment) this.first;
                String $it = (String) this.second;
                ru.l_2.g(accountFragment, "this$0");
                // The dialog closes before the fields are checked, so it is already gone if a null
                // field ends this branch in an exception.
                dialogInterface.dismiss();
                AppSettings appSettings = accountFragment.vennSharedPreferences;
                if (appSettings != null) {
                    // The session id is written before the router is checked, so a null router
                    // leaves the new id saved but the screen not refreshed.
                    appSettings.setSessionId($it);
                    ShopView shopView = accountFragment.router;
                    if (shopView != null) {
                        shopView.onRefresh();
                        return;
                    } else {
                        ru.l_2.n("router");
                        throw null;
                    }
                } else {
                    ru.l_2.n("vennSharedPreferences");
                    throw null;
                }
            default:
                ChatActivity.E((ChatActivity) this.first, (SendItem) this.second, dialogInterface, i);
                return;
        }
    }
}
