/*
 * Reports to the transfer service that one chunk of a module slice has been transferred. On run it
 * packs the session id, module name, slice id and chunk number into a Bundle. It sends that bundle
 * with the session's package name and fresh extras through notifyChunkTransferred, and a
 * ResultCallback built from the session and callback handles the reply. If the call fails with
 * RemoteException, the error is logged and set on the callback.
 */
package app.transfer;

import android.os.Bundle;
import android.os.RemoteException;

public final class ChunkTransferredTask extends app.internal.RemoteTask {
    public final String moduleName;
    public final String sliceId;
    public final int sessionId;
    public final int chunkNumber;
    /**
     * Finished by the ResultCallback when the service replies, or failed directly here if the
     * remote call throws.
     */
    public final app.tasks.TaskSource callback;
    public final Separator session;

    public ChunkTransferredTask(
        Separator session_arg,
        app.tasks.TaskSource taskCallback,
        int sessionId_arg,
        String moduleName_arg,
        String sliceId_arg,
        int chunkNumber_arg,
        app.tasks.TaskSource chunkTransferCallback) {
        // taskCallback goes to RemoteTask; it is a separate object from chunkTransferCallback,
        // which this class keeps.
        super(taskCallback);
        session = session_arg;
        sessionId = sessionId_arg;
        moduleName = moduleName_arg;
        sliceId = sliceId_arg;
        chunkNumber = chunkNumber_arg;
        callback = chunkTransferCallback;
    }

    @Override
    public final void run() {
        try {
            app.internal.TransferService service = this.session.connection.service;
            String packageName = this.session.packageName;
            int id = this.sessionId;
            String module = this.moduleName;
            String slice = this.sliceId;
            int chunk = this.chunkNumber;
            Bundle bundle = new Bundle();
            // These bundle keys name the values the service receives.
            bundle.putInt("session_id", id);
            bundle.putString("module_name", module);
            bundle.putString("slice_id", slice);
            bundle.putInt("chunk_number", chunk);
            service.notifyChunkTransferred(packageName, bundle, Separator.createExtras(), new ResultCallback<>(this.session, this.callback));
        } catch (RemoteException e) {
            Separator.logger.logError(e, "notifyChunkTransferred");
            // No reply will come after a failed call, so the callback is failed here instead of
            // left pending.
            this.callback.trySetException(e);
        }
    }
}
