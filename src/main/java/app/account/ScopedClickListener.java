package app.account;

import android.content.DialogInterface;

/**
 * Dialog button handler tied to one screen and one key.
 */
public final class ScopedClickListener implements DialogInterface.OnClickListener {
    public final SettingsFragment screen;
    public final String key;

    public ScopedClickListener(SettingsFragment screen, String key) {
        this.screen = screen;
        this.key = key;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment screen = this.screen;
        String key = this.key;
        ru.l_2.g(screen, "this$0");
        // Launches StoreSwitchCoroutine with the captured key. ErrorDismissAction, which is given
        // the dialog and screen, is attached to the returned handle.
        jx.h_2.d(v6.t_2.t(screen), null, 0, new StoreSwitchCoroutine(screen, key, null), 3).W(new ErrorDismissAction(dialog, screen));
    }
}
