/*
 * One instance serves several callback interfaces, and kind chooses which body runs in g, apply
 * and d. g sets static flags or rebuilds static parameter collections from settings JSON. apply
 * reads a Cursor, and d rebuilds objects from Bundles stored under string keys. The class holds no
 * state beyond kind, but g writes static fields of other classes, so its effects reach every
 * reader of those fields.
 */
package app.dispatch2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.dispatch2.a0_2;
import vb.i1_2;
import vb.o1_2;
import vb.r1_2;

/**
 * The library callbacks (ExoPlayer, Facebook, Firebase) that R8 merged into TaskDispatcher, moved
 * here under their obfuscated names. Methods that switch on kind run only the body for their kind,
 * and unlisted kinds fall to each switch's default; methods without a switch ignore kind.
 */
public final class TaskDispatcherLibraryCopies implements la.l_2.a_2, rb.s_2.a_2, vb.g_2.a_2, bc.f_2.a_2.a_3, bc.l_2,
        nc.r_2.f_2, yh.f_2 {
    // Selects which callback body runs.
    public final int kind;

    /**
     * kind is fixed at construction. A value not matched in a switch takes that switch's default.
     * For example, kind 3 runs the default in g and d but the Cursor case in apply.
     */
    public TaskDispatcherLibraryCopies(int i) {
        this.kind = i;
    }

    @Override
    public final int e(Object o) {
        nc.n_2 codecInfo = (nc.n_2) o;
        // The argument must be an nc.n_2 or the cast throws. The result is 1 for names starting
        // with "OMX.google" and 0 for any other name, and the test is case sensitive.
        return codecInfo.a_5.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final bc.h_2[] c(Uri uri, Map map) {
        // Ignores uri and map and returns a fresh array from h on each call.
        return h();
    }

    @Override
    public final List b(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }


    @Override
    public void g(boolean enabled) {
        // i stays 0. The emptiness test below uses it and passes exactly when json is not empty.
        int i = 0;
        switch (this.kind) {
            case 0:
                // Only true sets the flag; false leaves it unchanged.
                if (enabled) {
                    a0_2.m = true;
                }
                return;
            case 1:
                if (enabled) {
                    ha.a_2.b = true;
                    try {
                        // A null result skips the rebuild and leaves d and e as they were.
                        la.p_2 settings = la.q_2.f(a0_2.b(), false);
                        if (settings != null) {
                            String json = settings.o;
                            if (json != null && (json.length() == 0 ? 1 : i) == 0) {
                                JSONObject root = new JSONObject(json);
                                // Clearing happens only after the string parsed as JSON. A later
                                // exception inside the loop is caught below and leaves the
                                // collections partly rebuilt.
                                ha.a_2.d.clear();
                                ha.a_2.e.clear();
                                Iterator<String> keys = root.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    // getJSONObject throws when a value is not an object, which
                                    // ends the whole rebuild through the catch.
                                    JSONObject entry = root.getJSONObject(key);
                                    if (entry != null) {
                                        JSONObject restrictiveParams = entry.optJSONObject("restrictive_param");
                                        HashMap map = new HashMap<>();
                                        ha.a_2.a_3 paramsEntry = new ha.a_2.a_3(key, map);
                                        if (restrictiveParams != null) {
                                            // Example:
                                            // {"a":{"restrictive_param":{}},"b":{"process_event_name":1}}
                                            // puts the entry for a into d and the name "b" into e.
                                            // A key can land in both, either, or neither.
                                            paramsEntry.b = la.d0_2.i(restrictiveParams);
                                            ha.a_2.d.add(paramsEntry);
                                        }
                                        if (entry.has("process_event_name")) {
                                            ha.a_2.e.add(paramsEntry.a);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Malformed settings are ignored.
                    }
                }
                return;
            default:
                // Unlike cases 0 and 1, this branch sets the flag in both directions, to the value
                // of enabled.
                if (enabled) {
                    z9.b.e.set(true);
                } else {
                    z9.b.e.set(false);
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                Cursor cursor = (Cursor) obj;
                // Returns the first column of the next row as a long, or 0 when no row is left;
                // the cursor moves forward in either case.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return Long.valueOf(0L);
            default:
                // Reports only whether another row exists, advancing the cursor as a side effect.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }

    public final bc.h_2[] h() {
        // Builds a new one-element array with a new lc.w_2 on every call.
        return new bc.h_2[]{new lc.w_2()};
    }

    @Override
    public final vb.g_2 d(Bundle bundle) {
        boolean valid = true;
        switch (this.kind) {
            case 5:
                {
                    // Key "0" (the base-36 string of 0) must hold 0 for the check handed to
                    // aj.c_2.u; a missing key reads as -1.
                    aj.c_2.u(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                    boolean isSet = bundle.getBoolean(Integer.toString(1, 36), false);
                    boolean flag = bundle.getBoolean(Integer.toString(2, 36), false);
                    // Key "1" tells whether key "2" carries a value. Only then is the flag passed;
                    // otherwise the no-argument constructor is used.
                    if (isSet) {
                        return new vb.n0_2(flag);
                    }
                    return new vb.n0_2();
                }
            case 6:
                {
                    vb.s0.a_2 mediaMetadataBuilder = new vb.s0.a_2();
                    mediaMetadataBuilder.a = bundle.getCharSequence(vb.s0.a(0));
                    mediaMetadataBuilder.b = bundle.getCharSequence(vb.s0.a(1));
                    mediaMetadataBuilder.c = bundle.getCharSequence(vb.s0.a(2));
                    mediaMetadataBuilder.d = bundle.getCharSequence(vb.s0.a(3));
                    mediaMetadataBuilder.e = bundle.getCharSequence(vb.s0.a(4));
                    mediaMetadataBuilder.f = bundle.getCharSequence(vb.s0.a(5));
                    mediaMetadataBuilder.g = bundle.getCharSequence(vb.s0.a(6));
                    byte[] byteArray = bundle.getByteArray(vb.s0.a(10));
                    // containsKey separates a stored 0 from an absent key, which becomes null.
                    Integer integer = bundle.containsKey(vb.s0.a(29)) ? Integer.valueOf(bundle.getInt(vb.s0.a(29)))
                            : null;
                    // The byte array is cloned, so the builder holds its own copy rather than the
                    // bundle's array.
                    mediaMetadataBuilder.j = byteArray == null ? null : (byte[]) byteArray.clone();
                    mediaMetadataBuilder.k = integer;
                    mediaMetadataBuilder.l = (Uri) bundle.getParcelable(vb.s0.a(11));
                    mediaMetadataBuilder.w = bundle.getCharSequence(vb.s0.a(22));
                    mediaMetadataBuilder.x = bundle.getCharSequence(vb.s0.a(23));
                    mediaMetadataBuilder.y = bundle.getCharSequence(vb.s0.a(24));
                    mediaMetadataBuilder.B = bundle.getCharSequence(vb.s0.a(27));
                    mediaMetadataBuilder.C = bundle.getCharSequence(vb.s0.a(28));
                    mediaMetadataBuilder.D = bundle.getCharSequence(vb.s0.a(30));
                    mediaMetadataBuilder.E = bundle.getBundle(vb.s0.a(1000));
                    // Nested bundles under 8 and 9 are decoded through i1_2.a only when present
                    // and non-null. Otherwise h and i keep the builder's defaults.
                    if (bundle.containsKey(vb.s0.a(8))) {
                        Bundle bundle2 = bundle.getBundle(vb.s0.a(8));
                        if (bundle2 != null) {
                            mediaMetadataBuilder.h = (i1_2) i1_2.a.d(bundle2);
                        }
                    }
                    if (bundle.containsKey(vb.s0.a(9))) {
                        Bundle bundle3 = bundle.getBundle(vb.s0.a(9));
                        if (bundle3 != null) {
                            mediaMetadataBuilder.i = (i1_2) i1_2.a.d(bundle3);
                        }
                    }
                    // Each int or boolean is set only when its key exists, because getInt and
                    // getBoolean would otherwise turn an absent value into 0 or false.
                    if (bundle.containsKey(vb.s0.a(12))) {
                        mediaMetadataBuilder.m = bundle.getInt(vb.s0.a(12));
                    }
                    if (bundle.containsKey(vb.s0.a(13))) {
                        mediaMetadataBuilder.n = bundle.getInt(vb.s0.a(13));
                    }
                    if (bundle.containsKey(vb.s0.a(14))) {
                        mediaMetadataBuilder.o = bundle.getInt(vb.s0.a(14));
                    }
                    if (bundle.containsKey(vb.s0.a(15))) {
                        mediaMetadataBuilder.p = bundle.getBoolean(vb.s0.a(15));
                    }
                    if (bundle.containsKey(vb.s0.a(16))) {
                        mediaMetadataBuilder.q = bundle.getInt(vb.s0.a(16));
                    }
                    if (bundle.containsKey(vb.s0.a(17))) {
                        mediaMetadataBuilder.r = bundle.getInt(vb.s0.a(17));
                    }
                    if (bundle.containsKey(vb.s0.a(18))) {
                        mediaMetadataBuilder.s = bundle.getInt(vb.s0.a(18));
                    }
                    if (bundle.containsKey(vb.s0.a(19))) {
                        mediaMetadataBuilder.t = bundle.getInt(vb.s0.a(19));
                    }
                    if (bundle.containsKey(vb.s0.a(20))) {
                        mediaMetadataBuilder.u = bundle.getInt(vb.s0.a(20));
                    }
                    if (bundle.containsKey(vb.s0.a(21))) {
                        mediaMetadataBuilder.v = bundle.getInt(vb.s0.a(21));
                    }
                    if (bundle.containsKey(vb.s0.a(25))) {
                        mediaMetadataBuilder.z = bundle.getInt(vb.s0.a(25));
                    }
                    if (bundle.containsKey(vb.s0.a(26))) {
                        mediaMetadataBuilder.A = bundle.getInt(vb.s0.a(26));
                    }
                    return new vb.s0(mediaMetadataBuilder);
                }
            case 8:
                {
                    // Key "0" must hold 2. Key "1" defaults to 5. Example: {"0":2,"1":3} with no
                    // key "2" reads -1 there and builds o1_2(3); any other value adds the float.
                    aj.c_2.u(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                    int count = bundle.getInt(Integer.toString(1, 36), 5);
                    float value = bundle.getFloat(Integer.toString(2, 36), -1.0F);
                    return value == -1.0F ? new o1_2(count) : new o1_2(count, value);
                }
            case 9:
                {
                    Bundle itemBundle = bundle.getBundle(r1_2.c_2.b(1));
                    vb.r0 item = itemBundle != null ? (vb.r0) vb.r0.g.d(itemBundle) : null;
                    // The first, second, third and fifth times share one negative default, while
                    // fourthTime and offset default to 0.
                    long firstTime = bundle.getLong(r1_2.c_2.b(2), -9223372036854775807L);
                    long secondTime = bundle.getLong(r1_2.c_2.b(3), -9223372036854775807L);
                    long thirdTime = bundle.getLong(r1_2.c_2.b(4), -9223372036854775807L);
                    boolean firstFlag = bundle.getBoolean(r1_2.c_2.b(5), false);
                    boolean secondFlag = bundle.getBoolean(r1_2.c_2.b(6), false);
                    Bundle itemConfigBundle = bundle.getBundle(r1_2.c_2.b(7));
                    vb.r0.e_2 itemConfig = itemConfigBundle != null
                            ? (vb.r0.e_2) vb.r0.e_2.g.d(itemConfigBundle) : null;
                    boolean thirdFlag = bundle.getBoolean(r1_2.c_2.b(8), false);
                    long fourthTime = bundle.getLong(r1_2.c_2.b(9), 0L);
                    long fifthTime = bundle.getLong(r1_2.c_2.b(10), -9223372036854775807L);
                    int firstIndex = bundle.getInt(r1_2.c_2.b(11), 0);
                    int secondIndex = bundle.getInt(r1_2.c_2.b(12), 0);
                    long offset = bundle.getLong(r1_2.c_2.b(13), 0L);
                    r1_2.c_2 entry = new r1_2.c_2();
                    // The first argument is fixed to r1_2.c_2.P and the third is null. thirdFlag
                    // is not passed and is set on t afterwards.
                    entry.c(r1_2.c_2.P, item, null, firstTime, secondTime, thirdTime, firstFlag, secondFlag,
                            itemConfig, fourthTime, fifthTime, firstIndex, secondIndex, offset);
                    entry.t = thirdFlag;
                    return entry;
                }
            case 14:
                {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                    // Without a list under key "0" an empty xc.e0_2 results. Otherwise each item
                    // is converted through xc.d0_2.f and the results become the constructor's
                    // array.
                    if (parcelableArrayList == null) {
                        return new xc.e0_2();
                    }
                    return new xc.e0_2(
                            (xc.d0_2[]) nd.b.a(xc.d0_2.f, parcelableArrayList).toArray(new xc.d0_2[0]));
                }
            default:
                {
                    int firstIndex = bundle.getInt(Integer.toString(0, 36), -1);
                    int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                    int secondIndex = bundle.getInt(Integer.toString(2, 36), -1);
                    // Both indices must be 0 or more. A missing key reads as -1 and so fails the
                    // check.
                    if (firstIndex < 0 || secondIndex < 0) {
                        valid = false;
                    }
                    aj.c_2.u(valid);
                    // Throws NullPointerException when key "1" holds no int array.
                    intArray.getClass();
                    return new jd.e_2.d_2(firstIndex, secondIndex, intArray);
                }
        }
    }

    @Override
    public final Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        // Loads the class by name at run time and narrows it to a bc.h_2 subtype.
        // ClassNotFoundException propagates when the class is absent, and asSubclass throws
        // ClassCastException for a non-subtype.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(bc.h_2.class)
                .getConstructor();
    }
}
