/*
 * Reports to the transfer service that a module has finished within a session. On run it puts the
 * session id and module name into a Bundle and calls notifyModuleCompleted with the session's
 * package name and fresh extras. The reply goes to a ModuleCompletedCallback that also receives
 * the session id, module name and resultCode. If the remote call throws RemoteException, the error
 * is logged and set on the callback.
 */
package app.transfer;

import android.os.Bundle;
import android.os.RemoteException;

public final class ModuleCompletedTask extends app.internal.RemoteTask {
    public final String moduleName;
    public final app.tasks.TaskSource callback;
    public final Separator session;
    /**
     * Not sent in the bundle; it only reaches the ModuleCompletedCallback.
     */
    public final int resultCode;
    public final int sessionId;

    public ModuleCompletedTask(
            Separator session_arg,
            app.tasks.TaskSource taskCallback,
            int sessionId_arg,
            String moduleName_arg,
            app.tasks.TaskSource moduleCompletedCallback,
            int resultCode_arg) {
        // taskCallback belongs to RemoteTask, while moduleCompletedCallback is kept here.
        super(taskCallback);
        session = session_arg;
        sessionId = sessionId_arg;
        moduleName = moduleName_arg;
        callback = moduleCompletedCallback;
        resultCode = resultCode_arg;
    }

    @Override
    public final void run() {
        try {
            app.internal.TransferService service = this.session.connection.service;
            String packageName = this.session.packageName;
            int id = this.sessionId;
            String module = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", id);
            bundle.putString("module_name", module);
            // The session id and module name are passed to the callback as well as in the bundle.
            service.notifyModuleCompleted(packageName, bundle, Separator.createExtras(), new ModuleCompletedCallback(this.session, this.callback, this.sessionId, this.moduleName, resultCode));
        } catch (RemoteException e) {
            // A RemoteException is logged and fails the callback, as no reply will complete it.
            Separator.logger.logError(e, "notifyModuleCompleted");
            this.callback.trySetException(e);
        }
    }
}
