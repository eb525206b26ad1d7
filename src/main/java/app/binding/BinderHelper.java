/*
 * Static helpers that forward bind, unbind, clear and status calls to the binder collection of a
 * BinderController. The two bind helpers treat a null binder as a no-op. The others pass their
 * arguments straight through. Every helper dereferences the controller, so it must be non-null.
 */
package app.binding;

import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.BinderController;

public final class BinderHelper {
    public static void bind2(BinderController binderController, Binder binder) {
        if (binder != null) {
            binderController.getBinderCollection().bind(binder);
        }
    }

    public static void bindWithAction(BinderController binderController, Binder binder, BindAction bindAction) {
        if (binder != null) {
            binderController.getBinderCollection().bind(binder, bindAction);
        }
    }

    public static void clear2(BinderController binderController) {
        binderController.getBinderCollection().clear();
    }

    public static boolean isRunning2(BinderController binderController, BindAction bindAction) {
        return binderController.getBinderCollection().isRunning(bindAction);
    }

    public static void unbind2(BinderController binderController, BindAction bindAction) {
        binderController.getBinderCollection().unbind(bindAction);
    }

    public static void unbindAll2(BinderController binderController) {
        binderController.getBinderCollection().unbindAll();
    }
}
