/*
 * Bridges a single-result source n_2 to a downstream l_2. q subscribes a ResultObserver that
 * forwards one value or one error, then calls the downstream's b() unless the observer was
 * disposed while that value was being delivered. The observer's state integer decides what each
 * later signal does: once a value, an error or a() has been seen, further values are dropped and
 * further errors go to zt.a_2.b.
 */
package app.rx2;

import app.crypto.FieldUtils;

import ft.h_2;
import ft.l_2;
import ft.n_2;
import ft.o_2;

import jt.b;

import pt.e_2;

public final class SafeSingleSource<T> extends h_2<T> {
    public final n_2 source;

    public SafeSingleSource(n_2 source) {
        this.source = source;
    }

    @Override
    public final void q(l_2<? super T> downstream) {
        ResultObserver<T> observer = new ResultObserver<>(downstream);
        try {
            // A NullPointerException from subscribing is rethrown as it is.
            source.a(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Any other Throwable that gets past FieldUtils.throwIfFatal is wrapped as the cause
            // of a new NullPointerException, so q only lets NullPointerException or what
            // throwIfFatal throws escape.
            FieldUtils.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    public static final class ResultObserver<T> extends e_2<T> implements o_2<T> {
        private static final long serialVersionUID = 3786543492451018833L;
        public b disposable;

        public ResultObserver(l_2<? super T> downstream) {
            super(downstream);
        }

        @Override
        public final void a() {
            // Setting state 4 first makes onSuccess skip b() if disposal happens during its onNext
            // call.
            this.set(4);
            // Clearing b_3 drops a value kept for polling so it is not delivered after disposal.
            this.b_3 = null;
            this.disposable.a();
        }

        @Override
        public final void c(b d) {
            // The disposable is kept and this observer passed to the downstream's c only when
            // mt.b.s(this.disposable, d) returns true.
            if (mt.b.s(this.disposable, d)) {
                this.disposable = d;
                this.a.c(this);
            }
        }

        @Override
        public final void onError(Throwable error) {
            // already finished or disposed: hand the error to the global handler
            if ((this.get() & 0x36) != 0) {
                zt.a_2.b(error);
                return;
            }
            // Setting state 2 before forwarding the error puts the observer in the finished set,
            // so a value arriving later is ignored.
            this.lazySet(2);
            this.a.onError(error);
        }

        @Override
        public final void onSuccess(T value) {
            int state = this.get();
            // 0x36 is 2|4|16|32, so a value already delivered (2 or 16), an error (2) or a() (4)
            // all make a later value return here.
            if ((state & 0x36) != 0) {
                return;
            }
            l_2<? super T> actual = this.a;
            // in fused mode the value is kept for polling and only a signal is sent
            if (state == 8) {
                this.b_3 = value;
                this.lazySet(16);
                actual.onNext(null);
            } else {
                this.lazySet(2);
                actual.onNext(value);
            }
            // State 4 means a() ran during onNext, and then b() is not sent.
            if (this.get() != 4) {
                actual.b();
            }
        }
    }
}
