/*
 * Runs one of two jobs chosen by an integer mode. In mode 0 it walks the directories listed by a
 * BaseFragment cache. It cleans each directory, and where the directory's latest version differs
 * from the cache's current version, it drops a stale.tmp marker into that version's subdirectory
 * before cleaning each child. In every other mode it runs a Runnable through the shared pending
 * deque, so nested calls queue up instead of recursing.
 */
package app.transfer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Deque;

public final class CacheCleanupRunnable implements Runnable {
    /**
     * 0 selects cache cleanup; any other value selects the queued run.
     */
    public final int mode;
    /**
     * Cast at run time to BaseFragment in mode 0 and to Runnable otherwise, so a mismatched pair
     * throws ClassCastException.
     */
    public final Object target;

    public CacheCleanupRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BaseFragment cache = (BaseFragment) this.target;
                ArrayList directories = cache.listDirectories();
                int size = directories.size();

                for(int i = 0; i < size; ++i) {
                    File coreInterface = (File)directories.get(i);
                    File[] ser = coreInterface.listFiles();
                    // listFiles gives null for a non-directory or an I/O failure, and such entries
                    // are skipped entirely.
                    if (ser != null) {
                        BaseFragment.cleanUp(coreInterface);
                        long version = BaseFragment.latestVersion(coreInterface);
                        long currentVersion = cache.versionSource.getVersion();
                        if (currentVersion != version) {
                            // The marker goes under the subdirectory named by the latest version;
                            // for example, version 3 gives <dir>/3/stale.tmp.
                            File marker = new File(new File(coreInterface, String.valueOf(version)), "stale.tmp");

                            try {
                                marker.createNewFile();
                            } catch (IOException e) {
                                // A failed marker write is only logged, so cleanup of this and the
                                // later directories goes on.
                                BaseFragment.logger.log(6, "Could not write staleness marker.", new Object[0]);
                            }
                        }

                        // The directory is listed again instead of reusing ser, so the loop sees
                        // the directory as the preceding steps left it.
                        File[] files = coreInterface.listFiles();

                        for (File child : files) {
                            BaseFragment.cleanUp(child);
                        }
                    }
                }

                return;

            default:
                // runs queued runnables in order; nested calls only enqueue
                Runnable runnable = (Runnable) this.target;
                Deque queue = (Deque) app.mlkit.RunnableQueues.pending.get();
                app.util.Checks.checkNotNull(queue);
                queue.add(runnable);
                // A size above 1 means an earlier call is already draining; that loop will run
                // this runnable after the ones ahead of it.
                if (queue.size() > 1) {
                    return;
                }

                try {
                    do {
                        runnable.run();
                        // The head is removed only after it runs, which keeps the size at 1 or
                        // more during the run, so nested calls just enqueue. For example, if A
                        // enqueues B while running, B runs once A is removed.
                        queue.removeFirst();
                        runnable = (Runnable) queue.peekFirst();
                    } while (runnable != null);
                } catch (RuntimeException | Error e) {
                    // Dropping the rest leaves the deque empty, so the next call starts draining
                    // afresh instead of only enqueuing.
                    queue.clear();
                    throw e;
                }
        }
    }
}
