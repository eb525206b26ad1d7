/*
 * Dispatches a one-argument action by kind: kind 0 goes to TranslationSelector.b, kinds 1 to 4 go
 * to handlers on Binder4 through Binder7, and any other value goes to Binder8.c.
 */
package app.messenger.callbacks;

import com.dordavel.channel.plugin.android.selector.TranslationSelector;
import com.dordavel.channel.plugin.android.store.binder.Binder4;
import com.dordavel.channel.plugin.android.store.binder.Binder5;
import com.dordavel.channel.plugin.android.store.binder.Binder6;
import com.dordavel.channel.plugin.android.store.binder.Binder7;
import com.dordavel.channel.plugin.android.store.binder.Binder8;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action4;
import com.dordavel.rx.functions.Action5;
import com.dordavel.rx.functions.Action6;
import com.dordavel.rx.functions.Action7;
import com.dordavel.rx.functions.Action8;

import java.util.Map;

public final class TranslationBinderAction implements Action1 {
    public final int kind;
    /**
     * Holds a binder for kinds 1 and up, but for kind 0 it is cast to Action1.
     */
    public final Object binder;
    /**
     * Holds the matching action for kinds 1 and up; for kind 0 it is cast to String.
     */
    public final Object callback;

    @Override
    public void call(Object arg) {
        switch (kind) {
            case 0: {
                // Kind 0 also expects the argument to be a Map; the other kinds pass it on without
                // a cast.
                TranslationSelector.b((Action1) binder, (String) callback, (Map) arg);
                break;
            }

            case 1: {
                Binder4.d((Binder4) binder, (Action4) callback, arg);
                break;
            }

            case 2: {
                Binder5.e((Binder5) binder, (Action5) callback, arg);
                break;
            }

            case 3: {
                Binder6.a((Binder6) binder, (Action6) callback, arg);
                break;
            }

            case 4: {
                Binder7.c((Binder7) binder, (Action7) callback, arg);
                break;
            }

            default: {
                Binder8.c((Binder8) binder, (Action8) callback, arg);
            }
        }
    }

    /**
     * Parameter order is kind, binder, callback, unlike AtomicUserSelectorAction and
     * UserSelectorAction, which take kind last.
     */
    public TranslationBinderAction(int kind, Object binder, Object callback) {
        this.kind = kind;
        this.binder = binder;
        this.callback = callback;
    }
}
