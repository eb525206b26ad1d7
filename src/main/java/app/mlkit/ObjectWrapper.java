/*
 * ObjectWrapper stores one value together with an integer kind and offers many unrelated
 * operations. Each operation casts value to the one type it needs: a HashMap of t_2 states, a
 * pattern source, a bb.d_2 indicator, a j4_2 loader, an ArrayDeque of o1_2 pieces, a k3_2 or a
 * c0_2. The constructors decide which value is stored, and toString uses kind to return a stored
 * string. Calling a method whose cast does not fit the stored value throws ClassCastException.
 */
package app.mlkit;

import android.content.Context;
import android.database.Cursor;

import androidx.collection.ArrayMap;

import hf.a4_2;
import hf.g2_2;
import hf.j3_2;
import hf.k3_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import app.transfer.i1_2;
import app.transfer.x1_2;

import app.dispatch2.a0_2;

import ve.j4_2;

import w9.t_2;

import ye.d4_2;
import ye.o1_2;

import yg.c0_2;

public class ObjectWrapper implements a4_2, c0_2 {
    public final int kind;
    public Object value;

    public ObjectWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public final synchronized t_2 getOrCreateState(w9.a_2 key) {
        // The method is synchronized, so the lookup and the insert below happen as one step on
        // this wrapper's map.
        t_2 state = (t_2) ((HashMap) this.value).get(key);
        if (state == null) {
            // Runs only on a miss. If la.a_2.a_3.a returns null, nothing is cached and null is
            // returned, so the next call tries again.
            Context applicationContext = a0_2.a();
            la.a_2 current = la.a_2.f;
            la.a_2 identifiers = la.a_2.a_3.a(applicationContext);
            if (identifiers != null) {
                state = new t_2(identifiers, w9.k_2.a_2.a(applicationContext));
            }
        }
        if (state == null) {
            return null;
        }
        ((HashMap) this.value).put(key, state);
        return state;
    }

    public final synchronized Set getStateKeys() {
        // keySet is a live view, so later map changes show through it, and iterating it after this
        // method returns is outside the lock.
        Set keys = ((HashMap) this.value).keySet();
        ru.l_2.f(keys, "stateMap.keys");
        return keys;
    }

    public final boolean matchesPattern(CharSequence input, xs.h_2 pattern) {
        String str = pattern.b;
        // An empty pattern source returns false before value.a is ever called.
        if (str.length() == 0) {
            return false;
        }
        Matcher matcher = ((ys.a_2) this.value).a(str).matcher(input);
        // lookingAt only gates matches, so the result is true just for a full match. Source ab
        // against input abc passes lookingAt but fails matches, giving false.
        return matcher.lookingAt() ? matcher.matches() : false;
    }

    public final void restartAnimation() {
        bb.d_2 indicator = (bb.d_2) this.value;
        // Cancels b on every call. The rest runs only when a is INVISIBLE (4); an a that is GONE
        // (8) or VISIBLE (0) is left as it is.
        indicator.b.cancel();
        if (indicator.a.getVisibility() == 4) {
            indicator.a.setVisibility(0);
            indicator.a();
            indicator.c.start();
        }
    }

    public final Object readCursorMap() {
        j4_2 loader = (j4_2) this.value;
        Cursor cursorQuery = loader.a.query(loader.b, j4_2.i, null, null, null);
        // A null cursor, or a cursor with zero rows, gives the immutable empty map rather than a
        // new mutable one.
        if (cursorQuery == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursorQuery.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use ArrayMap. Above that, a HashMap with load factor 1 holds count
            // entries without resizing; for example, 300 rows get capacity 512.
            Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (cursorQuery.moveToNext()) {
                // Column 0 is the key and column 1 the value; a repeated key keeps the last row's
                // value.
                map.put(cursorQuery.getString(0), cursorQuery.getString(1));
            }
            return map;
        } finally {
            // Runs on every path once the query returned a cursor, including the early return and
            // any exception.
            cursorQuery.close();
        }
    }

    public final void pushByteString(o1_2 byteString) {
        // When r() is true the piece is placed directly. Otherwise it must be a d4_2, and its d
        // and e halves are pushed in that order.
        if (byteString.r()) {
            int length = byteString.j();
            int depth = Arrays.binarySearch(d4_2.h, length);
            // binarySearch needs d4_2.h to be sorted. A result of -5 means insertion point 4,
            // which gives depth 3.
            if (depth < 0) {
                // One below the insertion point
                depth = -(depth + 1) - 1;
            }
            int nextDepthLength = d4_2.N(depth + 1);
            // The piece is pushed as it is when the stack is empty or the top's j() is at least
            // N(depth + 1).
            if (((ArrayDeque) this.value).isEmpty() || ((o1_2) ((ArrayDeque) this.value).peek()).j() >= nextDepthLength) {
                ((ArrayDeque) this.value).push(byteString);
                return;
            }
            int depthLength = d4_2.N(depth);
            o1_2 left = (o1_2) ((ArrayDeque) this.value).pop();
            // Pieces whose j() is below N(depth) are folded into left, each popped piece going
            // first in the d4_2 so stack order is kept.
            while (!((ArrayDeque) this.value).isEmpty() && ((o1_2) ((ArrayDeque) this.value).peek()).j() < depthLength) {
                left = new d4_2((o1_2) ((ArrayDeque) this.value).pop(), left);
            }
            d4_2 rope = new d4_2(left, byteString);
            // Keeps merging while the top is shorter than N at the rope's next depth, recomputing
            // that depth from rope.c on each round.
            while (!((ArrayDeque) this.value).isEmpty()) {
                int ropeLength = rope.c;
                int ropeDepth = Arrays.binarySearch(d4_2.h, ropeLength);
                if (ropeDepth < 0) {
                    ropeDepth = -(ropeDepth + 1) - 1;
                }
                int limit = d4_2.N(ropeDepth + 1);
                int topLength = ((o1_2) ((ArrayDeque) this.value).peek()).j();
                if (topLength >= limit) {
                    break;
                } else {
                    rope = new d4_2((o1_2) ((ArrayDeque) this.value).pop(), rope);
                }
            }
            ((ArrayDeque) this.value).push(rope);
            return;
        }
        if (!(byteString instanceof d4_2)) {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found ".concat(String.valueOf(byteString.getClass())));
        }
        d4_2 concatenated = (d4_2) byteString;
        // d goes before e because the stack top holds the latest piece, so this order keeps the
        // two halves in sequence.
        pushByteString(concatenated.d);
        pushByteString(concatenated.e);
    }

    /**
     * Needs value to be a k3_2, as the kind-8 constructor stores; it calls b() on that value and
     * then n() on the result.
     */
    public void flush() {
        ((k3_2) this.value).b().n();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Kind 12 returns the stored string. A kind-12 wrapper built with the (Object, int)
            // constructor around a non-String value throws ClassCastException here.
            case 12:
                return (String) this.value;
            default:
                return super.toString();
        }
    }

    public ObjectWrapper(k3_2 source) {
        this.kind = 8;
        ce.o_2.h(source);
        this.value = source;
    }

    public ObjectWrapper() {
        this.kind = 6;
        this.value = new ArrayDeque();
    }

    public ObjectWrapper(String str) {
        this.kind = 12;
        this.value = str;
    }

    /**
     * Kinds 2, 3, 11, 13 and 14 get a LinkedHashMap, HashMap, ys.a_2(100), LinkedHashSet and
     * ByteArrayOutputStream; any other kind gets an ArrayDeque.
     */
    public ObjectWrapper(int i) {
        this.kind = i;
        if (i != 2) {
            if (i != 3) {
                if (i != 11) {
                    if (i != 13) {
                        if (i != 14) {
                            this.value = new ArrayDeque();
                            return;
                        } else {
                            this.value = new ByteArrayOutputStream();
                            return;
                        }
                    }
                    this.value = new LinkedHashSet();
                    return;
                }
                this.value = new ys.a_2(100);
                return;
            }
            this.value = new HashMap();
            return;
        }
        this.value = new LinkedHashMap();
    }

    @Override
    public final Object a() {
        // value must be both a c0_2 and an x1_2; the Context it returns is wrapped in a new i1_2.
        Context context = ((x1_2) ((c0_2) this.value)).a();
        return new i1_2(context);
    }

    @Override
    public final j3_2 b() {
        throw null;
    }

    @Override
    public final g2_2 c() {
        throw null;
    }

    @Override
    public final he.b d() {
        throw null;
    }

    @Override
    public final a.h_2 e() {
        throw null;
    }

    @Override
    public final Context g() {
        throw null;
    }
}
