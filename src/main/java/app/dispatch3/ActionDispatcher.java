/*
 * Routes many unrelated callback interfaces through one class, with the `id` passed to the
 * constructor choosing which branch runs in `accept`, `apply`, `d` and `g`. The other callbacks
 * ignore `id` and behave the same for every instance. `id` is the only instance state. Branches of
 * `g` change static fields of other classes: flags, filter lists and the default
 * uncaught-exception handler. Callers must pass objects of the type the chosen branch casts to;
 * any other type fails with a `ClassCastException`.
 */
package app.dispatch3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import account.details.AccountDetailsFragment;
import blog.BlogCategoryFragment;

import bc.h_2;

import com.google.common.collect.c0_2;
import com.dorravex.android.ui.SplashActivity;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CheckoutActivityV2;
import com.dorravex.android.ui.basket.GooglePayCheckoutActivity;

import ft.j_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import la.l_2;
import la.q_2;

import app.rx.function.d_2;

import nd.f_2;
import nd.i_2;
import nd.o_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.s_2;

import app.date.p_2;

import app.dispatch2.a0_2;
import app.dispatch2.e0_2;
import app.dispatch2.g0_2;
import app.dispatch2.h0_2;
import app.dispatch2.u0_2;
import app.dispatch2.x_2;

import vb.g_2;
import vb.r0;
import vb.s0;
import vb.s1_2;

import xc.d0_2;

/**
 * Shared callback implementation; {@code id} selects which behaviour each callback runs.
 */
public final class ActionDispatcher implements z.c_2, l_2.a_2, s_2.a_2, g_2.a_2, o_2.b, f_2, bc.l_2, tc.g_2.a_2,
        si.f_2.a_2, d_2, j_2, p_2.b3_2 {
    /**
     * Fixed at construction and compared in every switch. An id that matches no case takes the
     * default branch, so an instance built with 5 runs the default path in `accept` and the `id ==
     * 5` path in `apply`.
     */
    public final int id;

    public ActionDispatcher(int id) {
        this.id = id;
    }

    /**
     * Id 12 casts `o` to `ac.g_2.a_2` and calls `c`. Every other id casts `o` to `Throwable`. Ids
     * 19, 28 and the default branch pass a fixed message along with it, while ids 23 to 27 pass
     * the throwable alone.
     */
    @Override
    public final void accept(Object o) {
        switch (id) {
            case 12:
                ((ac.g_2.a_2) o).c();
                return;
            case 19:
                nz.a_2.d((Throwable) o, "Error thrown trying to fetch info endpoint - retrying");
                return;
            case 23:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = SplashActivity.$stable;
                    nz.a_2.c(throwable);
                    return;
                }
            case 24:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = AccountDetailsFragment.NO_REQUEST_CODE;
                    nz.a_2.c(throwable);
                    return;
                }
            case 25:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = CheckoutActivity.$stable;
                    nz.a_2.c(throwable);
                    return;
                }
            case 26:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = CheckoutActivityV2.$stable;
                    nz.a_2.c(throwable);
                    return;
                }
            case 27:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = GooglePayCheckoutActivity.$stable;
                    nz.a_2.c(throwable);
                    return;
                }
            case 28:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = BlogCategoryFragment.$stable;
                    nz.a_2.d(throwable, "Could not get blog posts");
                    return;
                }
            default:
                {
                    Throwable throwable = (Throwable) o;
                    int stable = BlogCategoryFragment.$stable;
                    nz.a_2.d(throwable, "Could not get blog category");
                    return;
                }
        }
    }

    /**
     * Id 5 never returns; it always throws `sb.a_2` with the incoming throwable as cause. Every
     * other id treats `o` as a `Cursor`.
     */
    @Override
    public final Object apply(Object o) {
        switch (id) {
            case 5:
                {
                    Throwable throwable = (Throwable) o;
                    hb.b encoding = s_2.f;
                    throw new sb.a_2("Timed out while trying to acquire the lock.", throwable);
                }
            default:
                {
                    // Concatenates the blob column of every row into one array.
                    Cursor cursor = (Cursor) o;
                    hb.b encoding = s_2.f;
                    ArrayList list = new ArrayList<>();
                    int totalLength = 0;
                    // Reads column 0 from the cursor's current position onward, so rows already
                    // passed are skipped. For example, blobs of 3 and 5 bytes give `totalLength`
                    // 8, with the second blob copied at offset 3.
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        list.add(blob);
                        totalLength += blob.length;
                    }
                    // A cursor with no remaining rows yields a zero-length array rather than null.
                    byte[] result = new byte[totalLength];
                    int offset = 0;
                    for (int index = 0; index < list.size(); index++) {
                        byte[] chunk = (byte[]) list.get(index);
                        System.arraycopy(chunk, 0, result, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return result;
                }
        }
    }

    /**
     * Returns the target SDK as a decimal string, such as "33", or an empty string when
     * `getApplicationInfo` returns null.
     */
    @Override
    public final String b(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    /**
     * Ignores both `uri` and `map` and returns the same kind of single-extractor array as
     * `createExtractors`.
     */
    @Override
    public final h_2[] c(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Rebuilds an object from a `Bundle` whose keys are base-36 strings of small integers, so
     * `Integer.toString(3, 36)` is simply "3".
     */
    @Override
    public final g_2 d(Bundle bundle) {
        switch (id) {
            case 8:
                {
                    ActionDispatcher creator = r0.g;
                    // A missing key "0" gives an empty media id instead of null.
                    String mediaId = bundle.getString(Integer.toString(0, 36), "");
                    Bundle configBundle = bundle.getBundle(Integer.toString(1, 36));
                    // Each absent sub-bundle falls back to a static default. A present one is
                    // decoded by that type's own creator through `d`.
                    r0.e_2 config = configBundle == null ? r0.e_2.f : (r0.e_2) r0.e_2.g.d(configBundle);
                    Bundle metadataBundle = bundle.getBundle(Integer.toString(2, 36));
                    s0 metadata = metadataBundle == null ? s0.l0 : (s0) s0.m0.d(metadataBundle);
                    Bundle clippingBundle = bundle.getBundle(Integer.toString(3, 36));
                    r0.c_2 clipping = clippingBundle == null ? r0.c_2.g : (r0.c_2) ((r0.b) null).f.d(clippingBundle);
                    Bundle requestBundle = bundle.getBundle(Integer.toString(4, 36));
                    r0.h_2 request = requestBundle == null ? r0.h_2.c : (r0.h_2) r0.h_2.d.d(requestBundle);
                    return new r0(mediaId, clipping, null, config, metadata, request);
                }
            case 10:
                {
                    x_2 trackGroupCreator = d0_2.f;
                    Bundle trackGroupBundle = bundle.getBundle(Integer.toString(0, 36));
                    d0_2 trackGroup = (d0_2) trackGroupCreator.d(trackGroupBundle);
                    // Key "2" is never read here. When key "1" or key "3" is absent, the array is
                    // sized to `trackGroup.a` and filled with 0 or false.
                    int[] supportArray = bundle.getIntArray(Integer.toString(1, 36));
                    int[] defaultSupport = new int[trackGroup.a];
                    int[] trackSupport = supportArray == null ? defaultSupport : supportArray;
                    boolean[] selectedArray = bundle.getBooleanArray(Integer.toString(3, 36));
                    boolean[] defaultSelected = new boolean[trackGroup.a];
                    boolean[] trackSelected = selectedArray == null ? defaultSelected : selectedArray;
                    boolean selected = bundle.getBoolean(Integer.toString(4, 36), false);
                    return new s1_2.a_2(trackGroup, selected, trackSupport, trackSelected);
                }
            case 16:
                {
                    yc.a_2 defaultState = yc.a_2.g;
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(1, 36));
                    yc.a_2.a_3[] groups;
                    if (parcelableArrayList == null) {
                        groups = new yc.a_2.a_3[0];
                    } else {
                        groups = new yc.a_2.a_3[parcelableArrayList.size()];
                        for (int index = 0; index < parcelableArrayList.size(); index++) {
                            groups[index] = (yc.a_2.a_3) yc.a_2.a_3.n.d((Bundle) parcelableArrayList.get(index));
                        }
                    }
                    long resumePosition = bundle.getLong(Integer.toString(2, 36), 0L);
                    // When key "3" is absent, `duration` takes the constant shown rather than 0.
                    long duration = bundle.getLong(Integer.toString(3, 36), -9223372036854775807L);
                    int removedCount = bundle.getInt(Integer.toString(4, 36));
                    return new yc.a_2(groups, resumePosition, duration, removedCount);
                }
            default:
                {
                    int stable = zc.c_2.b;
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                    // When key "0" is absent, `items` is `c0_2.e`. Otherwise each stored bundle is
                    // converted through `nd.b.a` with `zc.a_2.P`.
                    c0_2 items = parcelableArrayList == null ? c0_2.e : nd.b.a(zc.a_2.P, parcelableArrayList);
                    bundle.getLong(Integer.toString(1, 36));
                    return new zc.c_2(items);
                }
        }
    }

    /**
     * Builds a new one-element array on every call, so callers never share the array.
     */
    public final h_2[] createExtractors() {
        return new h_2[]{new lc.c0_2()};
    }

    /**
     * Appends the `addresses` selection to `query.a`. After the field name, the characters written
     * directly here are "(first:250){", then the nested edges, node and address fields, then three
     * closing braces.
     */
    @Override
    public final void f(p_2.a3_2 query) {
        query.b("addresses");
        wk.b arguments = query.new a_2(query.a);
        Integer first = 250;
        if (first != null) {
            // Naming the same argument twice throws. While `arguments.c` is true, no argument has
            // been written yet, so the first argument opens with '(' and later ones are preceded
            // by ','.
            if (!arguments.b.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            if (arguments.c) {
                arguments.c = false;
                arguments.a.append('(');
            } else {
                arguments.a.append(',');
            }
            arguments.a.append("first");
            arguments.a.append(':');
            query.a.append(first);
        }
        // The closing parenthesis is written only if some argument opened one. With no arguments,
        // nothing is written.
        if (!arguments.c) {
            arguments.a.append(')');
        }
        query.a.append('{');
        StringBuilder builder = query.a;
        new p_2.q4_2(builder).b("edges");
        builder.append('{');
        new p_2.s4_2(builder).b("node");
        builder.append('{');
        wk.g_2<p_2.u4_2> addressQuery = new p_2.u4_2(builder);
        addressQuery.b("address1");
        addressQuery.b("address2");
        addressQuery.b("city");
        addressQuery.b("province");
        addressQuery.b("country");
        addressQuery.b("countryCodeV2");
        addressQuery.b("zip");
        builder.append('}').append('}');
        query.a.append('}');
    }

    /**
     * Every branch acts only when `enabled` is true, apart from case 1, whose false path just
     * reads `a0_2.a`.
     */
    @Override
    public final void g(boolean enabled) {
        switch (id) {
            case 1:
                if (enabled) {
                    a0_2.o = true;
                } else {
                    a0_2 instance = a0_2.a;
                }
                return;
            case 2:
                if (enabled) {
                    ba.a_2.b = true;
                    // Rebuilds `ba.a_2.c` under the `ba.a_2.a` lock. Each key in the JSON settings
                    // string maps to an object. A key with `is_deprecated_event` true goes into
                    // `ba.a_2.d` and gets no filter. Any other key gets a filter whose list comes
                    // from `deprecated_param`, or an empty list when that array is absent.
                    synchronized (ba.a_2.a) {
                        try {
                            q_2 loader = q_2.a;
                            la.p_2 settings = q_2.f(a0_2.b(), false);
                            if (settings != null) {
                                String params = settings.o;
                                if (params != null && params.length() > 0) {
                                    JSONObject object = new JSONObject(params);
                                    // `c` is cleared on each rebuild, but `d` is only ever added
                                    // to. If parsing fails after this point, the exception is
                                    // swallowed and `c` keeps whatever entries were added before
                                    // the failure.
                                    ba.a_2.c.clear();
                                    Iterator<String> iterator = object.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        JSONObject jsonObject = object.getJSONObject(key);
                                        if (jsonObject != null) {
                                            if (jsonObject.optBoolean("is_deprecated_event")) {
                                                HashSet deprecatedEvents = ba.a_2.d;
                                                deprecatedEvents.add(key);
                                                continue;
                                            }
                                            JSONArray array = jsonObject.optJSONArray("deprecated_param");
                                            ba.a_2.a_3 paramFilter = new ba.a_2.a_3(key, new ArrayList<>());
                                            if (array != null) {
                                                paramFilter.b = la.d0_2.g(array);
                                            }
                                            ba.a_2.c.add(paramFilter);
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {}
                    }
                }
                return;
            default:
                if (enabled) {
                    // Under the `pa.b.b_3` lock, installs at most one `pa.b` handler, which wraps
                    // the previous default handler. A later call finds `pa.b.d` set, logs "Already
                    // enabled!" and keeps the existing handler.
                    synchronized (pa.b.b_3) {
                        a0_2 instance = a0_2.a;
                        if (u0_2.a()) {
                            pa.b.a_2.a();
                        }
                        if (pa.b.d != null) {
                            Log.w(pa.b.c, "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler(pa.b.d = new pa.b(defaultUncaughtExceptionHandler));
                        }
                    }
                    l_2 featureManager = l_2.a;
                    // A null directory or a null listing becomes an empty array. Each report whose
                    // `b()` returns true is wrapped in JSON under `crash_shield` and turned into
                    // one request to "<a0_2.b()>/instruments", with an `na.a_2` callback for that
                    // report.
                    if (l_2.c(l_2.b.CrashShield)) {
                        rh.b.d = true;
                        if (u0_2.a() && !la.d0_2.x()) {
                            File reportDir = ck.a_2.B();
                            File[] files;
                            if (reportDir == null) {
                                files = new File[0];
                            } else {
                                files = reportDir.listFiles(new na.d_2(0));
                                if (files == null) {
                                    files = new File[0];
                                }
                            }
                            ArrayList list = new ArrayList<>();
                            int length = files.length;
                            int index = 0;
                            while (index < length) {
                                File file = files[index];
                                index++;
                                na.b report = new na.b(file);
                                if (report.b()) {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("crash_shield", report.toString());
                                        String tag = e0_2.j;
                                        String path = String.format("%s/instruments",
                                                Arrays.copyOf(new Object[]{a0_2.b()}, 1));
                                        list.add(e0_2.c_2.h(null, path, object, new na.a_2(report, 0)));
                                    } catch (JSONException ignored) {}
                                }
                            }
                            // A batch is built and run on the `a0_2.c()` executor only when at
                            // least one request exists.
                            if (!list.isEmpty()) {
                                h0_2 batch = new h0_2(list);
                                String tag = e0_2.j;
                                la.e0_2.c(batch);
                                new g0_2(batch).executeOnExecutor(a0_2.c(), new Void[0]);
                            }
                        }
                        Set<Object> instances = qa.a_2.a;
                    }
                    l_2 threadCheckManager = l_2.a;
                    // When this feature is on, the branch only reads `sa.a_2.a`.
                    if (l_2.c(l_2.b.ThreadCheck)) {
                        int threadCheck = sa.a_2.a;
                    }
                }
                return;
        }
    }

    /**
     * Only casts `o` to `wb.b`, so an argument of any other type throws. `flags` is ignored.
     */
    @Override
    public final void a(Object o, i_2 flags) {
        wb.b listener = (wb.b) o;
    }

    /**
     * Returns false for every combination of arguments.
     */
    @Override
    public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    /**
     * Ignores the listener and does nothing.
     */
    @Override
    public final void h(rt.d_2.a_2 listener) {}
}
