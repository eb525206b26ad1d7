/*
 * Routes many callback interfaces through one class, with the constructor's `id` choosing the
 * branch in `accept`, `apply`, `d` and `g`. The other callbacks behave the same for every id. The
 * `d` cases decode `Bundle`s keyed by base-36 digit strings. Some of them first pass a type check
 * on key "0" to `aj.c_2.u`, matching the type numbers that case 11 dispatches on. `g` either sets
 * a flag or collects report files and hands at most 1000 of them on.
 */
package app.dispatch3;

import ac.h_2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import app.dorsator.DorsaTorFragment;
import app.account.BusinessDetailsFragment;

import com.google.firebase.FirebaseCommonRegistrar;

import i2.k_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import la.d0_2;
import la.l_2;

import lc.e_2;

import app.rx.function.d_2;

import nd.o_2;

import org.json.JSONArray;

import app.callbacks3.s_2;

import si.f_2;

import app.date.p_2;

import ui.account.AccountFragment;
import ui.account.AccountFragmentV2;

import app.dispatch2.a0_2;
import app.dispatch2.u0_2;

import vb.b1_2;
import vb.e0_2;
import vb.f1_2;
import vb.g_2;
import vb.i1_2;
import vb.l0_2;
import vb.n0_2;
import vb.n_2;
import vb.o1_2;
import vb.q1_2;
import vb.r0;

/**
 * Shared callback implementation; {@code id} selects which behaviour each callback runs.
 */
public final class StateDispatcher implements z.b, e6.c_2.b, l_2.a_2, s_2.a_2, g_2.a_2, o_2.a_2, h_2.b, bc.l_2,
        f_2.a_2, d_2, p_2.b3_2 {
    /**
     * Fixed at construction. Any id without a matching case takes that switch's default branch.
     */
    public final int id;

    public StateDispatcher(int id) {
        this.id = id;
    }

    /**
     * Returns a new one-element array on each call.
     */
    public final bc.h_2[] createExtractors() {
        return new bc.h_2[]{new e_2()};
    }

    /**
     * Every id casts `o` to `Throwable`. Id 20 adds a fixed message, while all other ids pass the
     * throwable alone.
     */
    @Override
    public final void accept(Object o) {
        switch (id) {
            case 20:
                nz.a_2.d((Throwable) o, "Unable to refresh shopify access token");
                return;
            case 25:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = DorsaTorFragment.$stable;
                    nz.a_2.c(throwable);
                    return;
                }
            case 26:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = AccountFragment.$stable;
                    nz.a_2.c(throwable);
                    return;
                }
            case 27:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = AccountFragmentV2.$stable;
                    nz.a_2.c(throwable);
                    return;
                }
            case 28:
                nz.a_2.c((Throwable) o);
                return;
            default:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = BusinessDetailsFragment.$stable;
                    nz.a_2.c(throwable);
                    return;
                }
        }
    }

    /**
     * Id 5 selects each transport context that has at least one event, with duplicates removed,
     * and maps the rows through `s_2.o` with `CallbackDispatcher(5)`. Any other id returns a boxed
     * Boolean that is true exactly when the cursor has rows.
     */
    @Override
    public final Object apply(Object o) {
        switch (id) {
            case 5:
                {
                    SQLiteDatabase database = (SQLiteDatabase) o;
                    hb.b encoding = s_2.f;
                    return (List) s_2.o(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]), new CallbackDispatcher(5));
                }
            default:
                {
                    Cursor cursor = (Cursor) o;
                    hb.b encoding = s_2.f;
                    return cursor.getCount() > 0;
                }
        }
    }

    @Override
    public final bc.h_2[] c(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public final g_2 d(Bundle bundle) {
        switch (id) {
            case 9:
                {
                    r0.b.a_2 builder = new r0.b.a_2();
                    StateDispatcher creator = ((r0.b) null).f;
                    // The start defaults to 0 and is checked to be non-negative. The end defaults
                    // to `Long.MIN_VALUE`, which the check accepts alongside any non-negative
                    // value.
                    long startPosition = bundle.getLong(Integer.toString(0, 36), 0L);
                    aj.c_2.u(startPosition >= 0L);
                    builder.a = startPosition;
                    long endPosition = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                    aj.c_2.u(endPosition == Long.MIN_VALUE || endPosition >= 0L);
                    builder.b = endPosition;
                    builder.c = bundle.getBoolean(Integer.toString(2, 36), false);
                    builder.d = bundle.getBoolean(Integer.toString(3, 36), false);
                    builder.e = bundle.getBoolean(Integer.toString(4, 36), false);
                    return new r0.c_2(builder);
                }
            case 10:
                {
                    // Expects type 1 in key "0". When key "1" is absent it reads -1.0F and uses
                    // the no-argument constructor.
                    aj.c_2.u(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                    float value = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                    return value == -1.0F ? new b1_2() : new b1_2(value);
                }
            case 11:
                {
                    // Key "0" picks the creator that decodes the whole bundle: 0, 1, 2 and 3 map
                    // to `n0_2`, `b1_2`, `o1_2` and `q1_2`. A missing key reads as -1 and throws
                    // `IllegalArgumentException`.
                    int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                    i1_2 rating;
                    switch (ratingType) {
                        case 0:
                            rating = (i1_2) n0_2.d.d(bundle);
                            break;
                        case 1:
                            rating = (i1_2) b1_2.c.d(bundle);
                            break;
                        case 2:
                            rating = (i1_2) o1_2.d.d(bundle);
                            break;
                        case 3:
                            rating = (i1_2) q1_2.d.d(bundle);
                            break;
                        default:
                            throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                    }
                    return rating;
                }
            case 12:
                // Expects type 3. When key "1" is false or absent, the no-argument `q1_2` is built
                // and key "2" is not read.
                aj.c_2.u(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                return bundle.getBoolean(Integer.toString(1, 36), false)
                        ? new q1_2(bundle.getBoolean(Integer.toString(2, 36), false)) : new q1_2();
            default:
                {
                    // Keys come from `yc.a_2.a_3.b`. Absent arrays become empty ones, and both
                    // counts default to -1 when missing.
                    long timeUs = bundle.getLong(yc.a_2.a_3.b(0));
                    int count = bundle.getInt(yc.a_2.a_3.b(1), -1);
                    int originalCount = bundle.getInt(yc.a_2.a_3.b(7), -1);
                    ArrayList uriList = bundle.getParcelableArrayList(yc.a_2.a_3.b(2));
                    int[] states = bundle.getIntArray(yc.a_2.a_3.b(3));
                    long[] durations = bundle.getLongArray(yc.a_2.a_3.b(4));
                    long resumeOffset = bundle.getLong(yc.a_2.a_3.b(5));
                    boolean serverSideInserted = bundle.getBoolean(yc.a_2.a_3.b(6));
                    return new yc.a_2.a_3(timeUs, count, originalCount, states == null ? new int[0] : states,
                            uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                            durations == null ? new long[0] : durations, resumeOffset, serverSideInserted);
                }
        }
    }

    @Override
    public final void f(p_2.a3_2 query) {
        // Selects only the `id` field.
        query.b("id");
    }

    @Override
    public final void g(boolean enabled) {
        switch (id) {
            case 2:
                if (enabled) {
                    // Sets the flag before calling `ca.i_2.a()`, so that call sees it already
                    // true.
                    ca.i_2.a.set(true);
                    ca.i_2.a();
                }
                return;
            default:
                if (enabled) {
                    a0_2 instance = a0_2.a;
                    // Keeps only reports whose `b` and `c` are both non-null. The list passes
                    // through `fu.s_2.L1` with `k_2(1)` before copying, so the first 1000 entries
                    // are taken in that resulting order. The full list, not just the copied part,
                    // goes to the `v9.d_2` callback.
                    if (u0_2.a() && !d0_2.x()) {
                        File reportDir = ck.a_2.B();
                        File[] files;
                        if (reportDir == null) {
                            files = new File[0];
                        } else {
                            files = reportDir.listFiles(new ra.b());
                        }
                        ArrayList list = new ArrayList<>();
                        int length = files.length;
                        int fileIndex = 0;
                        while (fileIndex < length) {
                            File file = files[fileIndex];
                            fileIndex++;
                            ra.a_2 report = new ra.a_2(file);
                            if (report.b != null && report.c != null) {
                                list.add(report);
                            }
                        }
                        fu.s_2.L1(list, new k_2(1));
                        // At most 1000 reports are sent.
                        JSONArray array = new JSONArray();
                        for (int index = 0; index < list.size() && index < 1000; index++) {
                            array.put(list.get(index));
                        }
                        ck.a_2.R("error_reports", array, new v9.d_2(list, 2));
                    }
                }
                return;
        }
    }

    @Override
    public final void invoke(Object o) {
        // Casts `o` to `f1_2.b` and always reports the same `n_2` built from fixed values. The
        // value read from `e0_2.e0` is never used.
        f1_2.b listener = (f1_2.b) o;
        int errorCode = e0_2.e0;
        l0_2 error = new l0_2(1);
        listener.U(new n_2(2, error, 1003));
    }

    @Override
    public final String b(Context context) {
        // Returns whatever `FirebaseCommonRegistrar.a` yields for this context.
        return FirebaseCommonRegistrar.a(context);
    }

    /**
     * Has nothing to release, so it does nothing.
     */
    @Override
    public final void release() {}
}
