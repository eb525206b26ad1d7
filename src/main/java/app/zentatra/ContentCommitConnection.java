/*
 * Wraps an InputConnection so rich content committed by an IME goes first to a CallbackDispatcher,
 * which offers it to a view. Only when that listener declines does the commit reach the wrapped
 * connection. Passing false for mutable keeps the wrapped target fixed.
 */
package app.zentatra;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final InputConnectionCompat.OnCommitContentListener listener;

    public ContentCommitConnection(InputConnection inputConnection, CallbackDispatcher callbackDispatcher) {
        super(inputConnection, false);
        this.listener = callbackDispatcher;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputContentInfoCompat inputContentInfoCompat;
        InputConnectionCompat.OnCommitContentListener commitContentListener = this.listener;
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            inputContentInfoCompat = null;
        } else {
            inputContentInfoCompat = InputContentInfoCompat.wrap(inputContentInfo);
        }
        if (((CallbackDispatcher) commitContentListener).onCommitContent(inputContentInfoCompat, i, bundle)) {
            return true;
        }
        // Falls back to the wrapped connection whenever the listener returns false, such as after
        // a failed permission request or unconsumed content.
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
