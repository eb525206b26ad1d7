/*
 * Routes a one-argument action to one of seven static handlers selected by kind, passing the
 * stored target, the callback narrowed to the matching action type, and the argument. It has the
 * same shape as AtomicUserSelectorAction but calls a different handler in each case. Its kind 0
 * expects a Boolean array target instead of an AtomicInteger.
 */
package app.messenger.callbacks;

import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.selector.UserSelector;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import com.dordavel.channel.plugin.android.store.binder.Binder4;
import com.dordavel.channel.plugin.android.store.binder.Binder5;
import com.dordavel.channel.plugin.android.store.binder.Binder6;
import com.dordavel.channel.plugin.android.store.binder.Binder7;
import com.dordavel.channel.plugin.android.store.binder.Binder8;
import com.dordavel.rx.functions.Action;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action2;
import com.dordavel.rx.functions.Action4;
import com.dordavel.rx.functions.Action5;
import com.dordavel.rx.functions.Action6;
import com.dordavel.rx.functions.Action7;
import com.dordavel.rx.functions.Action8;

public final class UserSelectorAction implements Action1 {

    // Fields
    public final int kind;
    public final Object target;
    public final Action callback;

    // Constructor
    public UserSelectorAction(Object target, Action callback, int kind) {
        // Arguments come in as target, callback, kind; kind decides how target and callback are
        // cast on each call.
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void call(Object arg) {
        // Casts happen only in the case taken, so a wrong target or callback type shows up as a
        // ClassCastException when the action is called; kind 6 or above, or a negative kind,
        // reaches Binder8.g.
        switch (kind) {
            case 0: {
                UserSelector.c((Boolean[]) target, (Action1) callback, (User) arg);
                break;
            }

            case 1: {
                Binder2.a((Binder2) target, (Action2) callback, arg);
                break;
            }

            case 2: {
                Binder4.b((Binder4) target, (Action4) callback, arg);
                break;
            }

            case 3: {
                Binder5.d((Binder5) target, (Action5) callback, arg);
                break;
            }

            case 4: {
                Binder6.e((Binder6) target, (Action6) callback, arg);
                break;
            }

            case 5: {
                Binder7.a((Binder7) target, (Action7) callback, arg);
                break;
            }

            default: {
                Binder8.g((Binder8) target, (Action8) callback, arg);
            }
        }

    }
}
