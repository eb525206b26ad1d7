/*
 * Standalone static helpers plus a few interface methods. The only values they share are the
 * lock-state constants at the top, and no helper needs another to have run first. The helpers
 * cover drawing a Drawable into a sized Bitmap, filtering and reducing an array through a
 * callback, walking layout nodes up to a root to measure bounds, pinning constraint widgets to
 * their parent's edges, filling spec defaults from a bit mask, making read-only list and map
 * copies, checking paging limits, and reading a 33-bit timestamp from a packet. A few build on
 * others: insertionPoint on binarySearchIndex, boundsInRoot on findRootNode,
 * createTweenSpecDefaults on createTweenSpec, and updateDrawable on updateBorder.
 */
package app.util;

import app.ui.c2_2;
import app.ui.q0_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.f1_2;
import androidx.compose.ui.platform.p1_2;
import androidx.compose.ui.platform.p1_2$a;
import androidx.fragment.app.j0_2;

import b2.k1_2;
import b2.n_2;
import b2.t0_2;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.dorravex.android.ui.SplashActivity;

import e0.g0_2;
import e0.l0_2;
import e0.m1_2;
import e0.u0_2;
import e0.x_2;
import e0.y_2;

import fu.a0_2;

import hf.r1_2;
import hf.t1_2;

import hi.g_2;

import i0.d1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import l9.k_2;

import lg.d_2;
import lg.f_2;
import lg.i_2;

import app.callbacks2.r_2;
import app.callbacks2.s_2;

import ox.w_2;

import app.nullability.v_2;

import ru.l_2;

import u0.f0_2;

import u6.h_2;

import ve.e4_2;
import ve.j_2;
import ve.m9_2;
import ve.p_2;

import we.z_2;

import yg.c0_2;

import yh.e_2;

import yx.o0_2;
import yx.p0_2;

import z1.o_2;

/**
 * Members of the merged CoreHelpers holder that are copies of library internals (kotlinx
 * coroutines mutex symbols, Coil, Compose ui/animation/foundation, ConstraintLayout core solver,
 * gms measurement, kotlin-reflect, kotlinx-serialization, paging, Ometria SDK) under obfuscated
 * names that no served version exposes. Nothing calls them; this file stays out of the build.
 */
public final class CoreHelpersLibraryCopies implements e_2, he.b, r1_2, g_2, k_2, c0_2, v_2 {
    /**
     * Each of these five w_2 constants is its own instance, made from its name string.
     */
    public static final w_2 NONE = new w_2("NONE");

    public static final w_2 PENDING = new w_2("PENDING");

    public static final w_2 UNLOCK_FAIL = new w_2("UNLOCK_FAIL");

    public static final w_2 LOCKED = new w_2("LOCKED");

    public static final w_2 UNLOCKED = new w_2("UNLOCKED");

    /**
     * EMPTY_LOCKED and EMPTY_UNLOCKED wrap CoreHelpers.LOCKED and CoreHelpers.UNLOCKED, the holder
     * class's constants, not the ones declared just above.
     */
    public static final sx.b EMPTY_LOCKED = new sx.b(CoreHelpers.LOCKED);

    public static final sx.b EMPTY_UNLOCKED = new sx.b(CoreHelpers.UNLOCKED);

    /**
     * Picks one of eight pairs for br.g_2.o, whose long is returned. offsetStart 0 gives
     * (offsetEnd, offsetEnd). offsetEnd 0 gives (1, 0) when reversed, else (0, 1). Equal offsets
     * give (start - 1, start) when reversed, else (start, start - 1). Otherwise the pair sits one
     * either side of offsetEnd, chosen by reversed and newStart. For example, offsetEnd 5,
     * offsetStart 3, not reversed, newStart true gives o(5, 4).
     */
    public static final long computeRange(int offsetEnd, int offsetStart, boolean reversed, boolean newStart) {
        return offsetStart == 0 ? br.g_2.o(offsetEnd, offsetEnd) : offsetEnd == 0 ? reversed ? br.g_2.o(1, 0) : br.g_2.o(0, 1) : offsetEnd == offsetStart ? reversed ? br.g_2.o(offsetStart - 1, offsetStart) : br.g_2.o(offsetStart, offsetStart - 1) : reversed ? newStart ? br.g_2.o(offsetEnd + 1, offsetEnd) : br.g_2.o(offsetEnd - 1, offsetEnd) : newStart ? br.g_2.o(offsetEnd, offsetEnd - 1) : br.g_2.o(offsetEnd, offsetEnd + 1);
    }

    public static Bitmap drawableToBitmap(Drawable previous, Bitmap.Config targetMinSdk, q6.e_2 type, int sizeResolver, boolean assertConfig) {
        if (previous instanceof BitmapDrawable) {
            Bitmap bitmap2 = ((BitmapDrawable) previous).getBitmap();
            // The bitmap is reused only when its config equals the resolved target: ARGB_8888 when
            // targetMinSdk is null or u6.a_2.b accepts it, else targetMinSdk itself.
            if (bitmap2.getConfig() == ((targetMinSdk == null || u6.a_2.b(targetMinSdk)) ? Bitmap.Config.ARGB_8888 : targetMinSdk)) {
                // With assertConfig set, a bitmap with a matching config is returned as it is,
                // without looking at its size.
                if (assertConfig) return bitmap2;
                // When b8.a_2.r(type) holds, the bitmap's own width and height are passed to z_2.y
                // as the requested size; otherwise each requested dimension comes from h_2.d of
                // the type's field and sizeResolver.
                double scale = z_2.y(bitmap2.getWidth(), bitmap2.getHeight(), b8.a_2.r(type) ? bitmap2.getWidth() : h_2.d(type.a_5, sizeResolver), b8.a_2.r(type) ? bitmap2.getHeight() : h_2.d(type.b_3, sizeResolver), sizeResolver);
                // A scale of exactly 1.0 would redraw at the same size, so the existing bitmap
                // instance is returned instead.
                if (scale == 1.0d) return bitmap2;
            }
        }

        Drawable drawable = previous.mutate();
        Bitmap.Config[] validConfigs = h_2.a;
        boolean isBitmapDrawable = drawable instanceof BitmapDrawable;
        BitmapDrawable widthSource = isBitmapDrawable ? (BitmapDrawable) drawable : null;

        Bitmap source;
        int width;
        // A BitmapDrawable's bitmap size wins over the intrinsic size; a BitmapDrawable without a
        // bitmap falls back to getIntrinsicWidth.
        if (widthSource != null && (source = widthSource.getBitmap()) != null) {
            width = source.getWidth();
        } else {
            width = drawable.getIntrinsicWidth();
        }

        // Intrinsic sizes of zero or less, such as the -1 a drawable reports when it has no size
        // of its own, become 512 pixels; the height below follows the same rule.
        if (width <= 0) {
            width = 512;
        }

        BitmapDrawable heightSource = isBitmapDrawable ? (BitmapDrawable) drawable : null;

        int height;
        if (heightSource != null && (source = heightSource.getBitmap()) != null) {
            height = source.getHeight();
        } else {
            height = drawable.getIntrinsicHeight();
        }
        if (height <= 0) {
            height = 512;
        }

        // The requested size is resolved here the same way as on the reuse path above, but from
        // the fallback-adjusted width and height.
        int requestedWidth = b8.a_2.r(type) ? width : h_2.d(type.a_5, sizeResolver);
        int requestedHeight = b8.a_2.r(type) ? height : h_2.d(type.b_3, sizeResolver);
        double scale = z_2.y(width, height, requestedWidth, requestedHeight, sizeResolver);
        // Worked example: a 200 by 100 source with scale 0.5 passes 100.0 and 50.0 through
        // ru.k_2.H to get the new bitmap's size.
        int targetWidth = ru.k_2.H(width * scale);
        int targetHeight = ru.k_2.H(scale * height);

        Bitmap targetList = Bitmap.createBitmap(targetWidth, targetHeight,
                targetMinSdk == null || u6.a_2.b(targetMinSdk) ? Bitmap.Config.ARGB_8888 : targetMinSdk);
        l_2.f(targetList, "createBitmap(width, height, config)");
        Rect originalBounds = drawable.getBounds();
        int left = originalBounds.left;
        int top = originalBounds.top;
        int right = originalBounds.right;
        int bottom = originalBounds.bottom;

        // The drawable is drawn over the whole new bitmap, then its earlier bounds are put back,
        // so it ends the call with the bounds it started with.
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        drawable.draw(new Canvas(targetList));
        drawable.setBounds(left, top, right, bottom);
        return targetList;
    }

    /**
     * The single value that xe.a0_2.d builds from k1.a_2.b and k1.a_2.c of fillColor is given to
     * all four corners.
     */
    public static final k1.e_2 createRoundedRect(float left, float top, float right, float bottom, long fillColor) {
        long cornerRadiusLong = xe.a0_2.d(k1.a_2.b(fillColor), k1.a_2.c(fillColor));
        return new k1.e_2(left, top, right, bottom, cornerRadiusLong, cornerRadiusLong, cornerRadiusLong, cornerRadiusLong);
    }

    /**
     * Builds a new array from the callback's results. Source indices keep their position in the
     * output, so skipped entries leave gaps instead of shifting later ones.
     */
    public static ve.f_2 filterArray(ve.f_2 deeplinkList, j0_2 dateTimeRouter, ve.o_2 predicateFilter, Boolean predicate, Boolean isNotNull) {
        ve.f_2 filteredArray;
        filteredArray = new ve.f_2();
        Iterator iterator = deeplinkList.A();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            // Only indices for which J holds are offered to the callback.
            if (deeplinkList.J(index)) {
                // The callback gets three arguments: the element, its index as a double, and the
                // whole array.
                p_2 result = predicateFilter.c(dateTimeRouter, Arrays.asList(new p_2[]{deeplinkList.w(index), new ve.i_2((double) index), deeplinkList}));
                // A result whose j() equals predicate stops the scan at once and returns what was
                // gathered so far; the stopping result itself is not stored.
                if (result.j().equals(predicate)) {
                    return filteredArray;
                }
                // When isNotNull is null every remaining result is kept; otherwise only results
                // whose j() equals it.
                if (isNotNull != null && !result.j().equals(isNotNull)) {
                    continue;
                }
                // The stored value is the callback's result, not the source element.
                filteredArray.H(index, result);
            }
        }
        return filteredArray;
    }

    public static p_2 reduceArray(ve.f_2 container, j0_2 output, ArrayList arrayList, boolean forward) {
        e4_2.i(1, "reduce", arrayList);
        e4_2.j(2, "reduce", arrayList);

        // The first argument is resolved through output.l and must be a j_2, the type that is
        // invoked below.
        p_2 callback = output.l((p_2) arrayList.get(0));
        if (!(callback instanceof j_2)) throw new IllegalArgumentException("Callback should be a method");

        p_2 reduceValue;
        // A second argument is the initial value; if it resolves to a ve.h_2, the call fails.
        if (arrayList.size() == 2) {
            reduceValue = output.l((p_2) arrayList.get(1));
            if (reduceValue instanceof ve.h_2) throw new IllegalArgumentException("Failed to parse initial value");
        } else {
            // Without an initial value, an empty container is an error, since there is no element
            // to seed the result from.
            if (container.v() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            reduceValue = null;
        }

        j_2 collection = (j_2) callback;
        int containerSize = container.v();
        // Worked example: with size 4, forward runs index 0 to 3 with step 1, and backward runs 3
        // down to 0 with step -1.
        int index = forward ? 0 : containerSize - 1;
        int end = forward ? containerSize - 1 : 0;
        int step = forward ? 1 : -1;

        // Without an initial value the first visited element seeds the result.
        if (reduceValue == null) {
            // The seed is read with w(index) without the J check the loop applies, so it is taken
            // even when J(index) is false.
            reduceValue = container.w(index);
            index += step;
        }

        // (end - index) * step >= 0 covers both directions: forward with end 3 stops once index
        // reaches 4, because (3 - 4) * 1 is negative.
        for (; (end - index) * step >= 0; index += step) {
            if (container.J(index)) {
                // The callback receives the accumulator, the element, its index as a double and
                // the container, in that order; a ve.h_2 result ends the reduce with an error.
                reduceValue = collection.c(output, Arrays.asList(new p_2[]{reduceValue, container.w(index), new ve.i_2((double) index), container}));
                if (reduceValue instanceof ve.h_2) throw new IllegalStateException("Reduce operation failed");
            }
        }
        return reduceValue;
    }

    @Override
    public void c(fw.b value) {

    }

    /**
     * Climbs through X() until it returns null. If that top node is a t0_2, the walk goes on along
     * its n links to the last one; any other top node is returned as it is.
     */
    public static final o_2 findRootNode(o_2 root) {
        l_2.g(root, "<this>");
        t0_2 panel = null;
        for (t0_2 node = root.X(); node != null; node = node.X()) {
            root = node;
        }

        if (root instanceof t0_2) {
            panel = (t0_2) root;
        }

        if (panel == null) {
            return root;
        }
        for (t0_2 node2 = panel.n; node2 != null; node2 = node2.n) {
            panel = node2;
        }

        return panel;
    }

    public static final long getPositionOffset(o_2 offsetNode) {
        l_2.g(offsetNode, "<this>");
        int id = k1.c_2.e;
        return offsetNode.c0(k1.c_2.b);
    }

    // Pins a widget whose dimension behaviour is 4 to its parent's edges, unless the parent's behaviour is 2.
    public static void resolveMatchParent(i3.e_2 root, h3.c_2 system, i3.d_2 widget) {
        // Both values start at -1 and are set to 2 only for an axis that gets pinned below, so an
        // untouched axis stays at -1.
        widget.k = -1;
        widget.l = -1;
        if (root.P[0] != 2 && widget.P[0] == 4) {
            // Worked example: root l() of 400 with anchor g values of 16 on the left and 24 on the
            // right gives left 16, right 376 and width 360.
            int left = widget.E.g;
            int right = root.l() - widget.G.g;
            i3.c_2 leftAnchor = widget.E;
            // Each anchor takes its solver variable from system.k before system.d binds that
            // variable to the computed position.
            leftAnchor.i = system.k(leftAnchor);
            i3.c_2 rightAnchor = widget.G;
            rightAnchor.i = system.k(rightAnchor);
            system.d(widget.E.i, left);
            system.d(widget.G.i, right);
            widget.k = 2;
            widget.V = left;
            int width = widget.R = right - left;
            int minWidth = widget.Y;
            // The width never drops below Y: with left 16, right 40 and Y of 48, R becomes 48, not
            // 24.
            if (width < minWidth) {
                widget.R = minWidth;
            }
        }
        // The vertical pass mirrors the horizontal one, using P[1], the F and H anchors, i() and
        // the minimum Z.
        if (root.P[1] != 2 && widget.P[1] == 4) {
            int componentWidthLeft = widget.F.g;
            int boardWidth = root.i() - widget.H.g;
            i3.c_2 topAnchor = widget.F;
            topAnchor.i = system.k(topAnchor);
            i3.c_2 bottomAnchor = widget.H;
            bottomAnchor.i = system.k(bottomAnchor);
            system.d(widget.F.i, componentWidthLeft);
            system.d(widget.H.i, boardWidth);

            // A baseline is also pinned, X below the top, when X is positive or whenever d0 equals
            // 8.
            if (widget.X > 0 || widget.d0 == 8) {
                i3.c_2 baselineAnchor = widget.I;
                baselineAnchor.i = system.k(baselineAnchor);
                system.d(widget.I.i, widget.X + componentWidthLeft);
            }
            widget.l = 2;
            widget.W = componentWidthLeft;
            int height = widget.S = boardWidth - componentWidthLeft;
            int minHeight = widget.Z;
            if (height < minHeight) {
                widget.S = minHeight;
            }
        }
    }

    public static g0_2 createRepeatable(x_2 coordinator) {
        f1_2.m(1, "repeatMode");
        return new g0_2<>(coordinator, 1, 0);
    }

    public static final boolean hasFlag(k1_2 clickable) {
        l_2.g(clickable, "<this>");
        return clickable.i().g;
    }

    /**
     * True only when all eight values, b and c of each of e, f, g and h, equal b of e.
     */
    public static final boolean isUniformCorner(k1.e_2 corner) {
        l_2.g(corner, "<this>");
        float profileDetector = k1.a_2.b(corner.e);
        float colorScheme = k1.a_2.c(corner.e);
        return profileDetector == colorScheme
                && k1.a_2.b(corner.e) == k1.a_2.b(corner.f)
                && k1.a_2.b(corner.e) == k1.a_2.c(corner.f)
                && k1.a_2.b(corner.e) == k1.a_2.b(corner.g)
                && k1.a_2.b(corner.e) == k1.a_2.c(corner.g)
                && k1.a_2.b(corner.e) == k1.a_2.b(corner.h)
                && k1.a_2.b(corner.e) == k1.a_2.c(corner.h);
    }

    public static final m2.z_2 wrapTypeface(Typeface typeface) {
        p2.e_2 font = new p2.e_2(typeface);
        return new m2.z_2(font);
    }

    public static final g1.h_2 lineModifier(float modifier) {
        g1.h_2 modifier2 = g1.h_2.a_2.a;
        // Zero returns the base modifier unchanged; any other value goes to a9.b.O as its fourth
        // float, with 65279 as the last argument.
        return modifier == 0.0f ? modifier2 : a9.b.O(modifier2, 0.0f, 0.0f, 0.0f, modifier, null, false, 65279);
    }

    /**
     * Binary search over the a values of the u0.c_2 items; a negative a is shifted by offsetStart
     * before it is compared. A negative l_2.i result raises the lower bound, zero returns mid, and
     * a positive one lowers the upper bound. A miss returns -(left + 1), which is always negative.
     */
    public static final int binarySearchIndex(ArrayList arrayList, int widthChild, int offsetStart) {
        int left = 0;
        int right = arrayList.size() - 1;
        while (left <= right) {
            // The unsigned shift halves the sum without a negative result, even if left + right
            // overflows int.
            int mid = (left + right) >>> 1;
            int value = ((u0.c_2) arrayList.get(mid)).a;
            if (value < 0) {
                value += offsetStart;
            }
            int comparison = l_2.i(value, widthChild);
            if (comparison < 0) {
                left = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            right = mid - 1;
        }
        return -(left + 1);
    }

    public static u0_2 createDefault(float stiffness, Object threshold, int anchorTimeCounter) {
        // Bit 1 of the mask makes the ratio 1.0, and it is 0.0 otherwise. Bit 2 replaces stiffness
        // with 1500. Bit 4 replaces threshold with null. For example, mask 6 gives (0.0, 1500,
        // null).
        float ratio = (anchorTimeCounter & 1) != 0 ? 1.0f : 0.0f;
        float resolvedStiffness = (anchorTimeCounter & 2) != 0 ? 1500.0f : stiffness;
        Object resolvedThreshold = (anchorTimeCounter & 4) != 0 ? null : threshold;
        return new u0_2<>(ratio, resolvedStiffness, resolvedThreshold);
    }

    public static final List copyList(List index) {
        List copy;
        int size = index.size();

        if (size != 0) {
            // An empty input returns the shared fu.z_2.a_5. One element gives a singletonList, and
            // more gives an unmodifiable view of a new ArrayList, so later changes to the input
            // are not seen in a non-empty result.
            copy = size != 1 ? Collections.unmodifiableList(new ArrayList<>(index)) : Collections.singletonList(fu.x_2.Y1(index));
        } else {
            copy = fu.z_2.a_5;
        }

        return copy;
    }

    public static final Map copyMap(Map map) {
        Map copy;

        int size = map.size();
        if (size == 0) {
            copy = a0_2.a;
        } else if (size != 1) {
            // The LinkedHashMap copy keeps the input's iteration order, and the result is
            // read-only.
            copy = Collections.unmodifiableMap(new LinkedHashMap<>(map));
        } else {
            Map.Entry entry = (Map.Entry) fu.x_2.X1(map.entrySet());
            copy = Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return copy;
    }

    public static final o0_2 createDelegate(String serialName, ux.b bundle) {
        return new o0_2(serialName, new p0_2(bundle));
    }

    /**
     * Only an f_2 background changes; any other background, or none, leaves the view as it was.
     */
    public static void setDrawableRadius(View view, float value) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof f_2) {
            ((f_2) drawable).k(value);
        }
    }

    public static void updateDrawable(View view) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof f_2) {
            updateBorder(view, (f_2) drawable);
        }
    }

    // Sums the values of all parent views into the drawable's state and refreshes it on change.
    public static void updateBorder(View view, f_2 drawable) {
        // Nothing happens unless the state's b is set and its a flag is true.
        dg.a_2 surfaceStyle = drawable.a.b;
        if (surfaceStyle != null && surfaceStyle.a) {
            ViewParent parent = view.getParent();
            float radius = 0.0f;
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap<View, c2_2> animators = q0_2.a_5;
                // Each ancestor View adds q0_2.i_2.i of itself; the walk stops at the first parent
                // that is not a View, such as the window's view root.
                radius += q0_2.i_2.i(parentView);
            }

            f_2.b state = drawable.a;
            // q() runs only when the sum changes, so calling again with the same ancestors and
            // values triggers no refresh.
            if (state.m != radius) {
                state.m = radius;
                drawable.q();
            }
        }
    }

    public static final o0.q0_2 allOf(qu.l_2 onAny) {
        l_2.g(onAny, "onAny");
        // The same function fills all six slots.
        return new o0.q0_2(onAny, onAny, onAny, onAny, onAny, onAny);
    }

    public static m1_2 createTweenSpecDefaults(int duration, int delay, y_2 easing, int mask) {
        int resolvedDuration;
        int resolvedDelay;
        y_2 resolvedEasing;
        // Bit 1 of the mask sets a duration of 300, bit 2 a delay of 0, and bit 4 the easing
        // e0.z_2.a_5. For example, mask 5 keeps the given delay and replaces the other two.
        if ((mask & 1) != 0) {
            resolvedDuration = 300;
        } else {
            resolvedDuration = duration;
        }
        if ((mask & 2) != 0) {
            resolvedDelay = 0;
        } else {
            resolvedDelay = delay;
        }
        if ((mask & 4) != 0) {
            resolvedEasing = e0.z_2.a_5;
        } else {
            resolvedEasing = easing;
        }
        return createTweenSpec(resolvedDuration, resolvedDelay, resolvedEasing);
    }

    public static final m1_2 createTweenSpec(int duration, int delay, y_2 easing) {
        l_2.g(easing, "easing");
        return new m1_2<>(duration, delay, easing);
    }

    @Override
    public Object b() {
        List values = t1_2.a_5;
        return m9_2.b.b().d();
    }

    public static final l0_2 buildWith(qu.l_2 init) {
        l_2.g(init, "init");
        l0_2.b builder = new l0_2.b<>();
        // init runs on a fresh builder, and l0_2 is built from that same builder once init
        // returns.
        init.invoke(builder);
        return new l0_2<>(builder);
    }

    public static final g1.h_2 offsetModifier(g1.h_2 rectHeight, qu.l_2 offset) {
        l_2.g(rectHeight, "<this>");
        l_2.g(offset, "offset");
        p1_2$a inspectorInfo = p1_2.a_5;
        return rectHeight.D(new d1_2(offset));
    }

    @Override
    public Object S(yh.v_2 container) {
        dj.g_2 dependency = container.a(dj.g_2.class);
        return new bj.a_2();
    }

    @Override
    public Object a() {
        return new tg.l0_2();
    }

    public static final mx.f1_2 nullSafeValue(Object initialState) {
        if (initialState == null) {
            // A null initial state is swapped for e6.a_2.p0 before the mx.f1_2 is created.
            initialState = e6.a_2.p0;
        }
        mx.f1_2 stateFlow = new mx.f1_2<>(initialState);
        return stateFlow;
    }

    public CoreHelpers(int pageSize, int prefetchDistance, boolean enablePlaceholders, int maxSize) {
        // Construction fails unless placeholders are enabled or prefetchDistance is above zero.
        if (!enablePlaceholders && prefetchDistance == 0) {
            throw new IllegalArgumentException("Placeholders and prefetch are the only ways to trigger loading of more data in PagingData, so either placeholders must be enabled, or prefetch distance must be > 0.");
        }
        // Worked example: pageSize 20 with prefetchDistance 5 needs maxSize of at least 30;
        // Integer.MAX_VALUE skips this check.
        if (maxSize != Integer.MAX_VALUE && maxSize < prefetchDistance * 2 + pageSize) {
            throw new IllegalArgumentException(e0.h_2.e("Maximum size must be at least pageSize + 2*prefetchDist, pageSize=",
                    pageSize, ", prefetchDist=", prefetchDistance, ", maxSize=").append(maxSize).toString());
        }
    }

    /**
     * Only kind 1 gives a d_2; 0 and any other value give a new i_2.
     */
    public static a.h_2 createTreatment(int kind) {
        if (kind != 0) {
            if (kind != 1) {
                return new i_2();
            }
            return new d_2();
        }
        return new i_2();
    }

    public static void logDebug(String tag, String message) {
        l_2.g(message, "message");
        // Logs only when logLevel is 3 or lower, under a tag that l_2.l builds from tag and the
        // SDK prefix.
        if (logLevel <= 3) {
            Log.d(l_2.l(tag, "OmetriaSDK "), message);
        }
    }

    public static final void resetToZero() {
        v2.k_2.b(0L);
    }

    // Returns the timestamp from the packet's adaptation field, or -9223372036854775807L when there is none.
    public static long readTimestamp(int position, int pid, nd.w_2 packet) {
        packet.B(position);
        // After B(position), the sentinel is returned when c - b is under 5.
        if (packet.c - packet.b < 5) {
            return -9223372036854775807L;
        }
        int header = packet.c();
        // Each header check that fails returns the sentinel: bit 0x800000 set, (header & 0x1fff00)
        // >> 8 not equal to pid, or bit 0x20 clear. For example, header 0x001130 carries pid 0x11
        // and has 0x20 set.
        if ((0x800000 & header) != 0) {
            return -9223372036854775807L;
        }
        if ((0x1fff00 & header) >> 8 != pid) {
            return -9223372036854775807L;
        }
        if ((header & 0x20) == 0) {
            return -9223372036854775807L;
        }
        // Six bytes are read only when r() is at least 7 and has bit 0x10 set, and c - b is at
        // least 7.
        if (packet.r() >= 7 && packet.c - packet.b >= 7 && (packet.r() & 0x10) == 16) {
            byte[] bytes = new byte[6];
            packet.b(bytes, 0, 6);
            // Bytes 0 to 3 fill bits 32 down to 1 and the top bit of byte 4 fills bit 0, a 33-bit
            // value; for example, bytes 0, 0, 0, 1, 0x80 give 3.
            long high = (bytes[0] & 0xffL) << 25 | (bytes[1] & 0xffL) << 17 | (bytes[2] & 0xffL) << 9;
            return (bytes[3] & 0xffL) << 1 | high | (bytes[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    public static sx.d_2 createMutex() {
        return new sx.d_2(false);
    }

    public static final k1.d_2 boundsInParent(n_2 node) {
        l_2.g(node, "<this>");
        t0_2 parent = node.X();
        if (parent != null) {
            return parent.o(node, true);
        }
        // With no parent, the box sits at the origin: the high 32 bits of c_4 give the width, and
        // v2.i_2.b of it the height.
        long size = node.c_4;
        return new k1.d_2(0.0F, 0.0F, (int) (size >> 32), v2.i_2.b(size));
    }

    public static final k1.d_2 boundsInRoot(o_2 node) {
        l_2.g(node, "<this>");
        // Measured against whatever node findRootNode reaches, so it follows that walk's rules.
        return findRootNode(node).o(node, true);
    }

    public static final int insertionPoint(ArrayList anchors, int target, int offset) {
        // A miss becomes its insertion point, because -(r + 1) undoes -(left + 1): a miss at left
        // 2 returns 2, and a hit returns its own index.
        int binarySearchIndexReturn = binarySearchIndex(anchors, target, offset);
        return binarySearchIndexReturn >= 0 ? binarySearchIndexReturn : -(binarySearchIndexReturn + 1);
    }

    public static final void setSize(int bitCount, int cornerRadius, int[] numBits) {
        f0_2.f(cornerRadius >= 0);
        // Entries are five ints wide and the value goes to slot 3 of entry bitCount; for example,
        // entry 2 writes index 13.
        numBits[(bitCount * 5) + 3] = cornerRadius;
    }

    public static final void setIndex(int bitCount, int cornerRadius, int[] v) {
        f0_2.f(cornerRadius >= 0 && cornerRadius < 67108863);
        // The top six bits of slot 1 (0xFC000000) are kept and the low 26 bits are replaced by
        // cornerRadius, which the check keeps below 67108863; entry 1 writes index 6.
        v[(bitCount * 5) + 1] = (0xFC000000 & v[(bitCount * 5) + 1]) | cornerRadius;
    }
}
