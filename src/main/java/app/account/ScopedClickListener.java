package app.account;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        Intrinsics.checkNotNullParameter(screen, "this$0");
        // Launches the store switch (StoreSwitchCoroutine) with the captured key. ErrorDismissAction, which is given
        // the dialog and screen, is attached to the returned handle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(screen), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> StoreSwitchCoroutineKt.switchStore(screen, key, continuation)).invokeOnCompletion(new ErrorDismissAction(dialog, screen));
    }
}
