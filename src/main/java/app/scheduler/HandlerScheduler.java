/*
 * Runs scheduler work by posting it to an Android Handler after the requested delay. Each task is
 * wrapped in a ScheduledRunnable, which catches anything the task throws and passes it to
 * zt.a_2.b, and which can remove its own pending post. HandlerWorker posts the same way but tags
 * each message with itself, so disposing the worker drops every task it still has queued, and a
 * volatile flag blocks later posts.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import ft.m;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends m {

    /**
     * Every task from this scheduler and its workers goes to this Handler, so each runs on the
     * thread of its Looper.
     */
    public final Handler handler;
    /**
     * The only constructor sets this to false, so the setAsynchronous branches run only for a
     * HandlerWorker built directly with true.
     */
    public final boolean async;

    /**
     * Each call makes a new worker that shares the scheduler's Handler and async flag but has its
     * own disposed state.
     */
    @Override
    public final c_2 a() {
        return new HandlerScheduler.HandlerWorker(this.handler, this.async);
    }

    /**
     * This path keeps no disposed state and sets no message token, so only the returned handle can
     * cancel the post.
     */
    @Override
    @SuppressLint({"NewApi"})
    public final jt.b c(Runnable runnable, long l, TimeUnit timeUnit) {
        if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        } else {
            HandlerScheduler.ScheduledRunnable scheduledRunnable = new HandlerScheduler.ScheduledRunnable(this.handler, runnable);
            // Message.obtain with a Runnable makes the ScheduledRunnable the message's callback,
            // so the Handler runs it when the message is delivered.
            Message message = Message.obtain(this.handler, (Runnable)scheduledRunnable);
            if (this.async) {
                message.setAsynchronous(true);
            }

            // toMillis truncates, so 1500 microseconds becomes 1 ms, and Handler treats a negative
            // delay as 0.
            this.handler.sendMessageDelayed(message, timeUnit.toMillis(l));
            // Disposing the returned object removes this post if it has not run yet.
            return scheduledRunnable;
        }
    }

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        this.async = false;
    }

    /**
     * Once a() has run, c() posts nothing more.
     */
    public static final class HandlerWorker extends c_2 {

        public final Handler handler;
        public final boolean async;
        /**
         * Marked volatile so that a dispose on one thread is seen by c() running on another.
         */
        public volatile boolean disposed;

        @Override
        @SuppressLint({"NewApi"})
        public final jt.b c(Runnable runnable, long l, TimeUnit timeUnit) {
            mt.c_2 disposable = mt.c_2.INSTANCE;
            if (runnable == null) {
                throw new NullPointerException("run == null");
            }
            if (timeUnit == null) {
                throw new NullPointerException("unit == null");
            }
            // When already disposed, nothing is posted and mt.c_2.INSTANCE is returned.
            if (this.disposed) {
                return disposable;
            } else {
                HandlerScheduler.ScheduledRunnable scheduledRunnable = new HandlerScheduler.ScheduledRunnable(this.handler, runnable);
                Message message = Message.obtain(this.handler, (Runnable)scheduledRunnable);
                // obj is the token that removeCallbacksAndMessages(this) in a() matches, which is
                // how disposal finds this worker's posts.
                message.obj = this;
                if (this.async) {
                    message.setAsynchronous(true);
                }

                this.handler.sendMessageDelayed(message, timeUnit.toMillis(l));
                // Checked again after posting because a() may have run on another thread between
                // the first check and the send; the new post is then removed so it cannot run.
                if (this.disposed) {
                    this.handler.removeCallbacks((Runnable)scheduledRunnable);
                    return disposable;
                } else {
                    return scheduledRunnable;
                }
            }
        }

        /**
         * The flag is set before the removal, so a concurrent c() either sees it at its first
         * check or removes its own post at the second.
         */
        @Override
        public final void a() {
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }
    }

    /**
     * Serves both as the Handler callback and as the handle returned to callers.
     */
    public static final class ScheduledRunnable implements Runnable, jt.b {

        public final Handler handler;
        public final Runnable runnable;

        /**
         * removeCallbacks matches this exact wrapper, so only its pending posts go; a task that is
         * already running is not interrupted.
         */
        @Override
        public final void a() {
            this.handler.removeCallbacks((Runnable)this);
        }

        @Override
        public final void run() {
            // Catching Throwable keeps a failing task from propagating into the Handler's message
            // loop and sends it to zt.a_2.b instead.
            try {
                this.runnable.run();
            } catch (Throwable e) {
                zt.a_2.b(e);
            }

        }

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }
    }
}
