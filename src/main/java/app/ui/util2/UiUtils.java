/*
 * Collects unrelated static helpers, plus a shared instance that serves several callback
 * interfaces. The Parcel writers encode each field as an int header followed by the value. The
 * header holds the field id in its low 16 bits and the value size in its upper 16 bits.
 * Variable-length values instead write a placeholder length that finishObjectHeader back-fills, so
 * beginObjectHeader and finishObjectHeader must bracket each such payload. Other helpers fill
 * defaults into a text style, turn a graphics Matrix into a 16-entry array, blend ARGB colours
 * through linear light, check index ranges, check a permission together with its app op, and pin
 * widgets in a constraint solver; the composable functions draw product cards and the subscription
 * frequency, quantity and option controls, each storing its arguments in the scope returned by V()
 * when one exists.
 */
package app.ui.util2;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ScrollView;

import androidx.appcompat.widget.f1_2;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.p1_2;
import androidx.compose.ui.platform.p1_2$a;
import androidx.compose.ui.platform.s2_2;

import app.cards.ui.CardInteractionListener;
import app.crypto.AppBarScrollListener;
import app.dropdown.TextComposables;
import app.modular.product.FrequencyMenuDismissAction;
import app.modular.product.PurchaseType;
import app.modular.product.QuantityDropdownClick;
import app.modular.product.QuantityMenuContent;
import app.modular.product.QuantityMenuDismissAction;
import app.modular.product.QuantitySectionContent;
import app.modular.product.ScreenComposables;
import app.modular.product.SubscriptionDropdownContent2;
import app.modular.product.SubscriptionOptionClick;
import app.modular.product.SubscriptionOptionContent;
import app.modular.product.SubscriptionOptionRecomposer;
import app.modular.product.SubscriptionSectionContent;
import app.modular.product.SubscriptionSelectorRecomposer;
import app.product.card3.ProductCardHostLambda;
import app.product.card3.ProductCardKt;
import app.product.card3.ProductCardKt2;
import app.product3.ProductState;
import app.product3.ProductVariationState;
import app.storeinfo.ProductCellOptions;
import app.venn.core.PriceFormatter;
import co.tapcart.app.store.R;
import plans.model.PlanOption;
import plp.ProductCellTheme;
import product.SellingPlan;
import theme.LabelTheme;

import b2.f_2$a_2$a;
import b2.f_2$a_2$b;
import b2.f_2$a_2$c;
import b2.f_2$a_2$e;
import b2.w_2$a;

import com.google.android.material.appbar.AppBarLayout;
import com.dorravex.model.config.SubscriptionBackground;
import com.dorravex.model.config.SubscriptionOptions;
import com.dorravex.model.config.SubscriptionSelectorTheme;
import com.dorravex.presentation.modular.product.ModularProductViewViewModel;

import d0.t0_2;

import e0.u0_2;

import hf.r1_2;

import i0.e0_2;
import i0.e_2$i;
import i0.l1_2;
import i0.t1_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import l1.f0_2;
import l1.j0_2;
import l1.k0_2;
import l1.n0_2;
import l1.q0_2;

import q0.l0_2;

import app.transfer.s1_2;

import u0.d2_2;
import u0.f0_2$b;
import u0.f3_2;
import u0.i_2$a_2$a;
import u0.n1_2;

import ve.m9_2;

import z1.d0_2;

/**
 * Carries no instance state, so the interface methods at the bottom behave the same on every
 * instance; the static helpers need no instance at all.
 */
public final class UiUtils implements com.google.gson.internal.i_2, r1_2, k9.b, ch.b, vw.k_2 {
    /**
     * Four separate instances are created eagerly when the class loads. Each is built with the
     * no-argument constructor.
     */
    public static final UiUtils primaryInstance = new UiUtils();
    public static final UiUtils secondaryInstance = new UiUtils();
    public static final UiUtils tertiaryInstance = new UiUtils();
    public static final UiUtils quaternaryInstance = new UiUtils();
    /**
     * Static and never assigned in this class, so it stays null until code elsewhere sets it.
     */
    public static CacheFileConfig cachedInstance;
    /**
     * Fixed at three entries, each false until set.
     */
    public static boolean[] flags = new boolean[3];

    public UiUtils() {
    }

    /**
     * Returns a new style in which every unset field of the span part and the paragraph part of
     * style is replaced by a fixed default, and explicit values are kept. The platform part is
     * carried over unchanged. Text direction is the one field whose default depends on the
     * direction argument. The input style is only read, never modified.
     */
    public static final h2.x_2 resolveParagraphStyle(h2.x_2 style, v2.j_2 direction) {
        ru.l_2.g(style, "style");
        ru.l_2.g(direction, "direction");
        Object defaultStyle = h2.x_2.d;
        h2.r_2 paragraphStyle = style.a_5;
        int spanDefaults = h2.t_2.e;
        ru.l_2.g(paragraphStyle, "style");
        // Each span field below follows one rule: a null or unspecified value is replaced by a
        // constant, and a set value is used as it is.
        s2.k_2 foreground = paragraphStyle.a_5.c(h2.s_2.a);
        // A packed text-unit value counts as unset when br.g_2.I0 returns true for it, and the
        // default then comes from h2.t_2.a_5. Letter spacing below and the paragraph line height
        // use the same test with their own defaults.
        long fontSize = br.g_2.I0(paragraphStyle.b) ? h2.t_2.a_5 : paragraphStyle.b;
        m2.x_2 weight = paragraphStyle.c;
        m2.x_2 fontWeight = weight == null ? m2.x_2.f : weight;
        m2.t_2 styleValue = paragraphStyle.d;
        // A missing font style becomes value 0 and a missing synthesis becomes value 1. Both are
        // rewrapped in new objects even when present.
        int fontStyleValue = styleValue != null ? styleValue.a : 0;
        m2.t_2 fontStyle = new m2.t_2(fontStyleValue);
        m2.u_2 synthesis = paragraphStyle.e;
        int synthesisValue = synthesis != null ? synthesis.a : 1;
        m2.u_2 fontSynthesis = new m2.u_2(synthesisValue);
        m2.l_2 family = paragraphStyle.f;
        m2.l_2 fontFamily = family == null ? m2.l_2.a_5 : family;
        String featureSettings = paragraphStyle.g;
        String fontFeatureSettings = featureSettings == null ? "" : featureSettings;
        long spacing = br.g_2.I0(paragraphStyle.h) ? h2.t_2.b : paragraphStyle.h;
        s2.a_2 lineHeightValue = paragraphStyle.i;
        // A missing line-height value becomes 0.0F before wrapping.
        float lineHeightAmount = lineHeightValue != null ? lineHeightValue.a : 0.0F;
        s2.a_2 lineHeight = new s2.a_2(lineHeightAmount);
        s2.n_2 indent = paragraphStyle.j;
        s2.n_2 textIndent = indent == null ? s2.n_2.c : indent;
        o2.d_2 locale = paragraphStyle.k;
        o2.d_2 textLocale = locale == null ? o2.d_2.a_2.a() : locale;
        long background = paragraphStyle.l;
        // The condition is true only when background equals l1.t_2.i, and in that case h2.t_2.c is
        // used instead. Any other colour is kept.
        long backgroundColor = (background != l1.t_2.i ? 1 : 0) == 0 ? h2.t_2.c : background;
        s2.i_2 shadowValue = paragraphStyle.m;
        s2.i_2 shadow = shadowValue == null ? s2.i_2.b : shadowValue;
        j0_2 decoration = paragraphStyle.n;
        j0_2 textDecoration = decoration == null ? j0_2.d : decoration;
        // The draw style has no default and is passed on even when null.
        h2.o_2 drawStyle = paragraphStyle.o;
        // Fifteen values, in the same order as they were read from the source span style.
        h2.r_2 resolvedSpanStyle = new h2.r_2(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, spacing, lineHeight, textIndent, textLocale, backgroundColor, shadow,
                textDecoration, drawStyle);
        h2.k_2 paragraphStyle2 = style.b;
        int paragraphDefaults = h2.l_2.b;
        ru.l_2.g(paragraphStyle2, "style");
        s2.h_2 align = paragraphStyle2.a_5;
        // Starts at 5, which is also the alignment default. It is left unchanged when an explicit
        // direction of 3 meets the second layout direction.
        int resolvedDirection = 5;
        int alignValue = align != null ? align.a : 5;
        s2.h_2 textAlign = new s2.h_2(alignValue);
        s2.j_2 directionValue = paragraphStyle2.b;
        // Three cases. An explicit value 3 maps ordinal 0 to 4 and ordinal 1 to 5. A missing value
        // maps ordinal 0 to 1 and ordinal 1 to 2. Any other explicit value is copied. For example,
        // null with ordinal 1 gives 2.
        if ((directionValue == null || directionValue.a != 3 ? 0 : 1) != 0) {
            int ordinal = direction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // An ordinal other than 0 or 1 ends the call with eu.i_2 instead of picking a
                    // direction.
                    throw new eu.i_2();
                }
            } else {
                resolvedDirection = 4;
            }
        } else if (directionValue == null) {
            int ordinal = direction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new eu.i_2();
                }
                resolvedDirection = 2;
            } else {
                resolvedDirection = 1;
            }
        } else {
            resolvedDirection = directionValue.a;
        }
        s2.j_2 textDirection = new s2.j_2(resolvedDirection);
        long lineHeight2 = br.g_2.I0(paragraphStyle2.c) ? h2.l_2.a : paragraphStyle2.c;
        s2.o_2 indent2 = paragraphStyle2.d;
        s2.o_2 textIndent2 = indent2 == null ? s2.o_2.c : indent2;
        // The platform style and the line-height style have no defaults and pass through, null
        // included.
        h2.n_2 platformStyle = paragraphStyle2.e;
        s2.f_2 lineHeightStyle = paragraphStyle2.f;
        s2.e_2 lineBreakValue = paragraphStyle2.g;
        // A missing line break falls back to s2.e_2.d and missing hyphens to s2.d_2.a.
        s2.e_2 lineBreak = lineBreakValue == null ? s2.e_2.d : lineBreakValue;
        s2.d_2 hyphensValue = paragraphStyle2.h;
        s2.d_2 hyphens = hyphensValue == null ? s2.d_2.a : hyphensValue;
        h2.k_2 resolvedParagraphStyle = new h2.k_2(textAlign, textDirection, lineHeight2, textIndent2, platformStyle,
                lineHeightStyle, lineBreak, hyphens);
        // The platform part of the original style is reused as it is in the result.
        h2.p_2 platformTextStyle = style.c;
        return new h2.x_2(resolvedSpanStyle, resolvedParagraphStyle, platformTextStyle);
    }

    /**
     * Rewrites values as a 16-entry column-major 4x4 matrix built from the 3x3 matrix. The z row
     * and column are those of the identity. values needs at least 16 entries, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static final void setFromMatrix(Matrix matrix, float[] values) {
        ru.l_2.g(values, "$this$setFrom");
        ru.l_2.g(matrix, "matrix");
        // getValues fills entries 0 to 8 in row order. They are copied into locals first because
        // the layout below overwrites those same slots.
        matrix.getValues(values);
        float scaleX = values[0];
        float skewX = values[1];
        float translateX = values[2];
        float skewY = values[3];
        float scaleY = values[4];
        float translateY = values[5];
        float perspective0 = values[6];
        float perspective1 = values[7];
        float perspective2 = values[8];
        // Column 0 is scaleX, skewY, 0, perspective0. Column 1 is skewX, scaleY, 0, perspective1.
        // Column 2 is 0, 0, 1, 0. Column 3 is translateX, translateY, 0, perspective2. For a pure
        // translation by (5, 7), entries 12 and 13 become 5 and 7.
        values[0] = scaleX;
        values[1] = skewY;
        values[2] = 0.0f;
        values[3] = perspective0;
        values[4] = skewX;
        values[5] = scaleY;
        values[6] = 0.0f;
        values[7] = perspective1;
        values[8] = 0.0f;
        values[9] = 0.0f;
        values[10] = 1.0f;
        values[11] = 0.0f;
        values[12] = translateX;
        values[13] = translateY;
        values[14] = 0.0f;
        values[15] = perspective2;
    }

    public static final void setScrollListener(AppBarLayout layout, ScrollView scrollView) {
        // A view keeps one scroll-change listener, so this replaces any listener already set on
        // scrollView.
        scrollView.setOnScrollChangeListener(new AppBarScrollListener(layout));
    }

    /**
     * Copies the four fields of bounds, in order, into a new e0_2.
     */
    public static final e0_2 toConstraints(s3.b bounds) {
        return new e0_2(bounds.a_5, bounds.b_3, bounds.c, bounds.d);
    }

    /**
     * The header ORs the id with 4 shifted left 16 bits, the byte count of the int that follows.
     * The id must stay below 0x10000, or its high bits mix into the size. The boolean is stored as
     * 1 or 0.
     */
    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * A null bundle writes nothing, not even a header, so the field is simply absent. Every object
     * writer below follows this rule, while the primitive writers always emit their field.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, start);
    }

    public static void writeByte(Parcel parcel, int id, byte value) {
        // The byte is widened to a full int with its sign kept, so (byte) -1 is stored as -1.
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, start);
    }

    /**
     * A float is four bytes, so it uses the same size-4 header as an int.
     */
    public static void writeFloat(Parcel parcel, int id, float value) {
        parcel.writeInt(id | 0x40000);
        parcel.writeFloat(value);
    }

    /**
     * The binder goes inside a length-prefixed block like any other object field.
     */
    public static void writeStrongBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, start);
    }

    /**
     * Fixed four-byte field: header, then the raw int.
     */
    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 0x40000);
        parcel.writeInt(value);
    }

    /**
     * Parcel.writeIntArray writes its own element count inside the block, and the header length
     * covers both.
     */
    public static void writeIntArray(Parcel parcel, int id, int[] values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeIntArray(values);
        finishObjectHeader(parcel, start);
    }

    /**
     * Writes the element count, then each element as an int. Every element must be a non-null
     * Integer; otherwise the cast or unboxing throws midway, leaving the block without its length.
     */
    public static void writeIntegerList(Parcel parcel, int id, ArrayList list) {
        if (list == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            parcel.writeInt(((Integer) list.get(index)).intValue());
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        // 0x80000 is 8 shifted left 16 bits, matching the eight-byte long that follows.
        parcel.writeInt(id | 0x80000);
        parcel.writeLong(value);
    }

    /**
     * Unlike writeLong, a null value leaves the field out entirely.
     */
    public static void writeLongObject(Parcel parcel, int id, Long value) {
        if (value == null) {
            return;
        }
        parcel.writeInt(id | 0x80000);
        parcel.writeLong(value.longValue());
    }

    /**
     * The parcelable writes itself with the given flags between the header and the back-filled
     * length.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    /**
     * A non-null string goes inside a length-prefixed block.
     */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    /**
     * A non-null string array goes inside a length-prefixed block.
     */
    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringArray(values);
        finishObjectHeader(parcel, start);
    }

    /**
     * A non-null string list goes inside a length-prefixed block.
     */
    public static void writeStringList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringList(list);
        finishObjectHeader(parcel, start);
    }

    /**
     * Writes the element count, then for each slot either 0 for a null entry or a size-prefixed
     * entry from writeParcelableWithSize. This keeps the positions of the remaining entries.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, flags);
            }
        }
        finishObjectHeader(parcel, start);
    }

    /**
     * Same layout as writeParcelableArray, but the flags are always 0. Each element must be a
     * Parcelable, or the cast throws.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, 0);
            }
        }
        finishObjectHeader(parcel, start);
    }

    // Writes the field header with a length placeholder and returns where the payload starts.
    public static int beginObjectHeader(Parcel parcel, int id) {
        // The upper 16 bits are all set here, unlike the 4 or 8 used by fixed-size fields. That
        // tells the reader a separate length int follows. The length is written as 0 now and fixed
        // by finishObjectHeader.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        // The returned position lies just past the placeholder; finishObjectHeader depends on the
        // placeholder sitting exactly four bytes before it.
        return parcel.dataPosition();
    }

    /**
     * Returns silently for 0 <= index < size; otherwise it throws. A negative index throws
     * IndexOutOfBoundsException even when size is negative. A non-negative index with a negative
     * size throws IllegalArgumentException instead. A non-negative index at or past a valid size
     * throws IndexOutOfBoundsException built from the "must be less than size" template.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = com.dordavel.channel.plugin.android.global.e_2.d(26, "negative size: ", size);
                throw new IllegalArgumentException(sizeMessage);
            }
            message = ab.b.D("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = ab.b.D("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    // Goes back to the length placeholder written by beginObjectHeader and fills in the payload size.
    public static void finishObjectHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        // The length goes into the placeholder at start - 4. The position is then restored so
        // later writes append after the payload. Example: start 108 and end 140 put 32 at 104 and
        // leave the position at 140.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Accepts 0 <= start <= end <= size. The message is picked in order: a bad start, then a bad
     * end, then end before start. Example: start 3, end 2, size 5 passes both range checks and
     * gets the end-before-start template; start 6 with size 5 gets the start-index message.
     */
    public static void checkFromToIndex(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? ab.b.D("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badIndexMessage(end, size, "end index")
                    : badIndexMessage(start, size, "start index"));
        }
    }

    /**
     * Writes a placeholder int, lets the parcelable write itself, then overwrites the placeholder
     * with the payload byte count and returns to the end. Example: a position of 200 and a payload
     * from 204 to 236 put 32 at 200. A reader can tell a null entry from these slots only by the 0
     * that the callers write for null entries.
     */
    public static void writeParcelableWithSize(Parcel parcel, Parcelable parcelable, int flags) {
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int payloadStart = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int payloadEnd = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(payloadEnd - payloadStart);
        parcel.setDataPosition(payloadEnd);
    }

    /**
     * Builds the message for one bad bound. A negative index uses the "must not be negative"
     * template. A negative size throws IllegalArgumentException instead of returning. Any other
     * case uses the "must not be greater than size" template.
     */
    public static String badIndexMessage(int index, int size, String description) {
        if (index < 0) {
            return ab.b.D("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(
                    com.dordavel.channel.plugin.android.global.e_2.d(26, "negative size: ", size));
        }
        return ab.b.D("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    /**
     * Puts the bits of first in the high 32 bits and the bits of second in the low 32. The mask
     * stops a negative second value from sign-extending over the high half; first needs no mask
     * because its sign bits shift out. Example: 1.0f and 2.0f give 0x3F80000040000000.
     */
    public static final long packFloatPair(float first, float second) {
        long firstBits = Float.floatToIntBits(first);
        long packed = Float.floatToIntBits(second) & 0xffffffffL | firstBits << 32;
        int unused = k1.a_2.b;
        return packed;
    }

    public static float srgbToLinear(float value) {
        // sRGB decoding: linear below 0.04045, otherwise the 2.4 power curve. Example: 0.5 gives
        // about 0.214, and 1.0 stays 1.0.
        return (float) (value <= 0.04045f ? value / 12.92f : Math.pow((value + 0.055f) / 1.055f, 2.4f));
    }

    /**
     * Draws one product card chosen by orientation, which must be 1 or 2 to draw anything. Bit 1
     * of defaults replaces modifier with the empty default modifier. Other bits of changed are
     * partly passed on to the card call.
     */
    public static final void RenderOrientedContent(g1.h_2 modifier, ProductState state,
            CardInteractionListener interactionListener, int orientation, ProductCellOptions options,
            ProductCellTheme theme, u0.i_2 composer, int changed, int defaults) {
        ru.l_2.g(state, "state");
        ru.l_2.g(interactionListener, "interactionListener");
        f1_2.m(orientation, "orientation");
        ru.l_2.g(options, "options");
        u0.j_2 composer2 = composer.h(1911868868);
        g1.h_2 modifier2;
        if ((defaults & 1) != 0) {
            modifier2 = g1.h_2.a_2.a;
        } else {
            modifier2 = modifier;
        }
        // Orientation 0 is rejected: throw null raises a NullPointerException.
        if (orientation == 0) {
            throw null;
        }
        // Index 0 calls productCardLayout with the modifier as given. Index 1 calls ProductCard
        // with the modifier first passed through t1_2.h. Any larger value emits only an empty
        // keyed group. Each branch brackets its work between composer2.r with its own key and
        // S(false).
        int orientationIndex = orientation - 1;
        if (orientationIndex != 0) {
            if (orientationIndex != 1) {
                composer2.r(-697241608);
                composer2.S(false);
            } else {
                composer2.r(-697241857);
                ProductCardKt.ProductCard(0x9040 | changed & 0x380, 0, composer2, t1_2.h(modifier2), options, theme,
                        state, interactionListener);
                composer2.S(false);
            }
        } else {
            composer2.r(-697242112);
            ProductCardKt2.productCardLayout(0x9040 | changed & 0xe | changed & 0x380, 0, composer2, modifier2,
                    options, theme, state, interactionListener);
            composer2.S(false);
        }
        // When V() returns a scope, its d field gets a ProductCardHostLambda holding the same
        // arguments, with the resolved modifier in place of the passed one.
        d2_2 scope = composer2.V();
        if (scope != null) {
            scope.d = new ProductCardHostLambda(modifier2, state, interactionListener, orientation, options, theme,
                    changed, defaults);
        }
    }

    public static float linearToSrgb(float value) {
        // sRGB encoding, the inverse of srgbToLinear. 0.4166666... is 1/2.4, and the linear
        // segment ends at 0.0031308. Example: 0.214 maps back to about 0.5.
        return (float) (value <= 0.0031308f ? value * 12.92f
                : (Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * Same packing as packFloatPair: first float in the high bits, second in the low bits.
     */
    public static final long packFloatPairCopy(float first, float second) {
        long firstBits = Float.floatToIntBits(first);
        long packed = Float.floatToIntBits(second) & 0xffffffffL | firstBits << 32;
        int unused = q0_2.c;
        return packed;
    }

    /**
     * Shows the subscription frequency picker only when the variation has more than one selling
     * plan. The picker is a column with a "Frequency" label over a row holding a clickable label
     * with the current plan name. A dropdown below it is driven by a remembered Boolean state.
     * With zero or one plan, only the remembered state and the scope assignment happen.
     */
    public static final void SubscriptionFrequencySection(g1.h_2 modifier, ProductVariationState variation,
            SubscriptionSelectorTheme subscriptionSelector, ModularProductViewViewModel viewModel,
            LabelTheme labelTheme, u0.i_2 composer, int changed) {
        u0.j_2 composer2 = composer.h(-1132793005);
        composer2.r(-492369756);
        // The expanded state is created once with FALSE and stored in the composer. Later passes
        // find it in place of the empty marker and reuse the same object.
        Object rememberedExpanded = composer2.c0();
        i_2$a_2$a empty = u0.i_2.a_2.a;
        if (rememberedExpanded == empty) {
            rememberedExpanded = v6.t_2.C(Boolean.FALSE);
            composer2.H0(rememberedExpanded);
        }
        composer2.S(false);
        n1_2 expandedState = (n1_2) rememberedExpanded;
        // The gate uses the plan count only. A single plan hides the whole section even if it is
        // selected.
        if (variation.sellingPlans.size() > 1) {
            g1.b.a_2 horizontalAlignment = g1.a_2.a_3.m;
            composer2.r(-483455358);
            g1.h_2.a_2 companion = g1.h_2.a_2.a;
            d0_2 columnPolicy = i0.s_2.a(i0.e_2.c, horizontalAlignment, composer2);
            composer2.r(-1323940314);
            f3_2 densityLocal = a1_2.e_4;
            v2.b density = (v2.b) composer2.H(densityLocal);
            f3_2 layoutDirectionLocal = a1_2.k_4;
            v2.j_2 layoutDirection = (v2.j_2) composer2.H(layoutDirectionLocal);
            f3_2 viewConfigurationLocal = a1_2.o_3;
            s2_2 viewConfiguration = (s2_2) composer2.H(viewConfigurationLocal);
            b2.f_2.j.getClass();
            w_2$a nodeFactory = b2.f_2.a_2.b_3;
            b1.a_2 columnContent = z1.r_2.b(companion);
            // The column node is only emitted when composer2.a is a u0.d_2. Otherwise sg.t_2.u()
            // runs and throw null ends the call with a NullPointerException.
            if (!(composer2.a instanceof u0.d_2)) {
                sg.t_2.u();
                throw null;
            }
            composer2.w();
            // When composer2.L is set, a new node is created through nodeFactory. Otherwise
            // composer2.l() is called on the existing one.
            if (composer2.L) {
                composer2.I(nodeFactory);
            } else {
                composer2.l();
            }
            composer2.x = false;
            f_2$a_2$c setPolicy = b2.f_2.a_2.e_4;
            // The column's measure policy, density, layout direction and view configuration are
            // applied to the node in this order, with the setters from b2.f_2.a_2.
            ca.e_2.s(composer2, columnPolicy, setPolicy);
            f_2$a_2$a setDensity = b2.f_2.a_2.d_4;
            ca.e_2.s(composer2, density, setDensity);
            f_2$a_2$b setLayoutDirection = b2.f_2.a_2.f;
            ca.e_2.s(composer2, layoutDirection, setLayoutDirection);
            f_2$a_2$e setViewConfiguration = b2.f_2.a_2.g;
            d0.h_2.m(0, columnContent, d0.g_2.h(composer2, viewConfiguration, setViewConfiguration, composer2),
                    composer2, 2058660585, -1163856341);
            // The section heading is the fixed text "Frequency", styled by the selector's label
            // theme.
            TextComposables.labeledText(null, null, 0, 0, "Frequency", subscriptionSelector.getLabels(), null, null,
                    null, null, false, 0, null, composer2, 286720, 6, 7119);
            e_2$i rowArrangement = i0.e_2.a;
            int rowChanged = changed & 0xe | 0x30;
            composer2.r(693286680);
            d0_2 rowPolicy = l1_2.a(rowArrangement, g1.a_2.a_3.j, composer2);
            composer2.r(-1323940314);
            v2.b rowDensity = (v2.b) composer2.H(densityLocal);
            v2.j_2 rowLayoutDirection = (v2.j_2) composer2.H(layoutDirectionLocal);
            s2_2 rowViewConfiguration = (s2_2) composer2.H(viewConfigurationLocal);
            b1.a_2 rowContent = z1.r_2.b(modifier);
            int contentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer2.a instanceof u0.d_2)) {
                sg.t_2.u();
                throw null;
            }
            composer2.w();
            if (composer2.L) {
                composer2.I(nodeFactory);
            } else {
                composer2.l();
            }
            composer2.x = false;
            androidx.fragment.app.p_2.f(contentChanged >> 3 & 0x70, rowContent,
                    a5.e_2.i(composer2, rowPolicy, setPolicy, composer2, rowDensity, setDensity, composer2,
                            rowLayoutDirection, setLayoutDirection, composer2, rowViewConfiguration,
                            setViewConfiguration, composer2), composer2, 2058660585);
            composer2.r(-678309503);
            if ((contentChanged >> 9 & 0xe & 0xb) == 2 && composer2.i()) {
                composer2.z();
            } else if (((rowChanged >> 6 & 0x70 | 6) & 0x51) == 16 && composer2.i()) {
                composer2.z();
            } else {
                // The label shows the selected plan's name. If there is no selection, or its name
                // is null, it shows the name from fu.x_2.Y1 applied to the plan list, and an empty
                // string if that is null too.
                SellingPlan selectedPlan = variation.selectedSellingPlan;
                String planName;
                if (selectedPlan == null || (planName = selectedPlan.name) == null) {
                    planName = fu.x_2.Y1(variation.sellingPlans).name;
                    if (planName == null) {
                        planName = "";
                    }
                }
                // The click action is stored in the composer. A new SubscriptionDropdownContent2
                // is built only when composer2.G(expandedState) is true or the slot still holds
                // the empty marker.
                composer2.r(1157296644);
                boolean expandedChanged = composer2.G(expandedState);
                Object onClick = composer2.c0();
                if (expandedChanged || onClick == empty) {
                    onClick = new SubscriptionDropdownContent2(expandedState);
                    composer2.H0(onClick);
                }
                composer2.S(false);
                g1.h_2 clickableModifier = f0.t_2.d(companion, (qu.a_2) onClick);
                LabelTheme subscriptionDropdown = subscriptionSelector.getSubscriptionDropdown();
                // A null subscription dropdown theme falls back to the labelTheme argument.
                LabelTheme dropdownTheme = subscriptionDropdown == null ? labelTheme : subscriptionDropdown;
                TextComposables.labeledText(clickableModifier, null, 2, 1, planName, dropdownTheme,
                        ScreenComposables.subscriptionScreen, null, null, null, false, 0, null, composer2, 1838464, 6,
                        7042);
                // The menu reads the current Boolean from expandedState. Its dismiss action and
                // content lambda share that same state object, so changes made by either show in
                // the next pass.
                boolean expanded = (Boolean) expandedState.getValue();
                composer2.r(1157296644);
                boolean dismissChanged = composer2.G(expandedState);
                Object onDismiss = composer2.c0();
                if (dismissChanged || onDismiss == empty) {
                    onDismiss = new FrequencyMenuDismissAction(expandedState);
                    composer2.H0(onDismiss);
                }
                composer2.S(false);
                q0.h_2.a(expanded, (qu.a_2) onDismiss, t1_2.k(companion, 0.0F, 500, 1), 0L, null,
                        a9.b.y(composer2, 694413050,
                                new SubscriptionSelectorRecomposer(variation, viewModel, expandedState,
                                        subscriptionSelector)), composer2, 196992, 24);
            }
            a5.c_2.h(composer2, false, false, true, false);
            a5.c_2.h(composer2, false, false, false, true);
            composer2.S(false);
            composer2.S(false);
        }
        // When a scope exists, it keeps every argument in a SubscriptionSectionContent.
        d2_2 scope = composer2.V();
        if (scope != null) {
            scope.d = new SubscriptionSectionContent(modifier, variation, subscriptionSelector, viewModel, labelTheme,
                    changed);
        }
    }

    /**
     * Draws a "Quantity" heading and a clickable label showing the current quantity with a suffix,
     * followed by a dropdown tied to a remembered Boolean state. Unlike the frequency section, it
     * has no plan-count gate and always draws. The quantity is read from quantityState as a
     * Number.
     */
    public static final void SubscriptionQuantitySection(g1.h_2 modifier, ProductState state,
            ProductVariationState variation, SubscriptionSelectorTheme theme, n1_2 quantityState,
            LabelTheme labelTheme, ModularProductViewViewModel viewModel, u0.i_2 composer, int changed) {
        u0.j_2 composer2 = composer.h(773561381);
        composer2.r(-492369756);
        Object rememberedExpanded = composer2.c0();
        i_2$a_2$a empty = u0.i_2.a_2.a;
        if (rememberedExpanded == empty) {
            rememberedExpanded = v6.t_2.C(Boolean.FALSE);
            composer2.H0(rememberedExpanded);
        }
        composer2.S(false);
        n1_2 menuExpandedState = (n1_2) rememberedExpanded;
        // The Android context is taken from the composition so it can be handed to the click
        // action.
        Context context = (Context) composer2.H(androidx.compose.ui.platform.e0_2.b_3);
        g1.b.a_2 horizontalAlignment = g1.a_2.a_3.m;
        composer2.r(-483455358);
        g1.h_2.a_2 companion = g1.h_2.a_2.a;
        d0_2 columnPolicy = i0.s_2.a(i0.e_2.c, horizontalAlignment, composer2);
        composer2.r(-1323940314);
        f3_2 densityLocal = a1_2.e_4;
        v2.b density = (v2.b) composer2.H(densityLocal);
        f3_2 layoutDirectionLocal = a1_2.k_4;
        v2.j_2 layoutDirection = (v2.j_2) composer2.H(layoutDirectionLocal);
        f3_2 viewConfigurationLocal = a1_2.o_3;
        s2_2 viewConfiguration = (s2_2) composer2.H(viewConfigurationLocal);
        b2.f_2.j.getClass();
        w_2$a nodeFactory = b2.f_2.a_2.b_3;
        b1.a_2 columnContent = z1.r_2.b(companion);
        boolean validApplier = composer2.a instanceof u0.d_2;
        // Stays null unless the quantity dropdown theme has no suffix and labelTheme has one.
        String fallbackSuffix = null;
        if (!validApplier) {
            sg.t_2.u();
            throw null;
        }
        composer2.w();
        if (composer2.L) {
            composer2.I(nodeFactory);
        } else {
            composer2.l();
        }
        composer2.x = false;
        f_2$a_2$c setPolicy = b2.f_2.a_2.e_4;
        ca.e_2.s(composer2, columnPolicy, setPolicy);
        f_2$a_2$a setDensity = b2.f_2.a_2.d_4;
        ca.e_2.s(composer2, density, setDensity);
        f_2$a_2$b setLayoutDirection = b2.f_2.a_2.f;
        ca.e_2.s(composer2, layoutDirection, setLayoutDirection);
        f_2$a_2$e setViewConfiguration = b2.f_2.a_2.g;
        d0.h_2.m(0, columnContent, d0.g_2.h(composer2, viewConfiguration, setViewConfiguration, composer2),
                composer2, 2058660585, -1163856341);
        TextComposables.labeledText(null, null, 0, 0, "Quantity", theme.getLabels(), null, null, null, null, false,
                0, null, composer2, 286720, 6, 7119);
        e_2$i rowArrangement = i0.e_2.a;
        int rowChanged = changed & 0xe | 0x30;
        composer2.r(693286680);
        d0_2 rowPolicy = l1_2.a(rowArrangement, g1.a_2.a_3.j, composer2);
        composer2.r(-1323940314);
        v2.b rowDensity = (v2.b) composer2.H(densityLocal);
        v2.j_2 rowLayoutDirection = (v2.j_2) composer2.H(layoutDirectionLocal);
        s2_2 rowViewConfiguration = (s2_2) composer2.H(viewConfigurationLocal);
        b1.a_2 rowContent = z1.r_2.b(modifier);
        int contentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composer2.a instanceof u0.d_2)) {
            sg.t_2.u();
            throw null;
        }
        composer2.w();
        if (composer2.L) {
            composer2.I(nodeFactory);
        } else {
            composer2.l();
        }
        composer2.x = false;
        androidx.fragment.app.p_2.f(contentChanged >> 3 & 0x70, rowContent,
                a5.e_2.i(composer2, rowPolicy, setPolicy, composer2, rowDensity, setDensity, composer2,
                        rowLayoutDirection, setLayoutDirection, composer2, rowViewConfiguration,
                        setViewConfiguration, composer2), composer2, 2058660585);
        composer2.r(-678309503);
        if ((contentChanged >> 9 & 0xe & 0xb) == 2 && composer2.i()) {
            composer2.z();
        } else if (((rowChanged >> 6 & 0x70 | 6) & 0x51) == 16 && composer2.i()) {
            composer2.z();
        } else {
            // The text is the quantity's int value followed by a suffix. The suffix comes from the
            // quantity dropdown theme, else labelTheme, else an empty string. Example: quantity 3
            // with suffix "x" reads "3x".
            StringBuilder builder = new StringBuilder().append(((Number) quantityState.getValue()).intValue());
            LabelTheme quantityDropdown = theme.getQuantityDropdown();
            String suffix;
            if (quantityDropdown == null || (suffix = quantityDropdown.suffix) == null) {
                if (labelTheme != null) {
                    fallbackSuffix = labelTheme.suffix;
                }
                if (fallbackSuffix == null) {
                    suffix = "";
                } else {
                    suffix = fallbackSuffix;
                }
            }
            String quantityText = builder.append(suffix).toString();
            // This click action is built anew on every pass, not stored in the composer. It
            // receives quantityState and viewModel but not menuExpandedState.
            g1.h_2 clickableModifier = f0.t_2.d(companion,
                    new QuantityDropdownClick(context, state, quantityState, viewModel));
            LabelTheme quantityDropdown1 = theme.getQuantityDropdown();
            // A null quantity dropdown theme falls back to labelTheme, which may itself be null.
            TextComposables.labeledText(clickableModifier, null, 2, 1, quantityText,
                    quantityDropdown1 == null ? labelTheme : quantityDropdown1, ScreenComposables.quantityScreen,
                    null, null, null, false, 0, null, composer2, 1838464, 6, 7042);
            // The dismiss action is cached like the frequency one and rebuilt only when
            // composer2.G(menuExpandedState) is true or the slot is empty.
            boolean expanded = (Boolean) menuExpandedState.getValue();
            composer2.r(1157296644);
            boolean dismissChanged = composer2.G(menuExpandedState);
            Object onDismiss = composer2.c0();
            if (dismissChanged || onDismiss == empty) {
                onDismiss = new QuantityMenuDismissAction(menuExpandedState);
                composer2.H0(onDismiss);
            }
            composer2.S(false);
            q0.h_2.a(expanded, (qu.a_2) onDismiss, t1_2.k(companion, 0.0F, 500, 1), 0L, null,
                    a9.b.y(composer2, 488035569,
                            new QuantityMenuContent(variation, quantityState, viewModel, menuExpandedState, theme)),
                    composer2, 196992, 24);
        }
        a5.c_2.h(composer2, false, false, true, false);
        a5.c_2.h(composer2, false, false, false, true);
        composer2.S(false);
        composer2.S(false);
        // When a scope exists, it keeps every argument in a QuantitySectionContent.
        d2_2 scope = composer2.V();
        if (scope != null) {
            scope.d = new QuantitySectionContent(modifier, state, variation, theme, quantityState, labelTheme,
                    viewModel, changed);
        }
    }

    /**
     * Draws one subscription plan option as a clickable shape, styled from the theme. The content
     * is supplied by a SubscriptionOptionContent that receives the option, price formatter and
     * shared states.
     */
    public static final void SubscriptionOption(SubscriptionSelectorTheme theme, PlanOption option,
            n1_2 purchaseTypeState, ModularProductViewViewModel viewModel, PriceFormatter priceFormatter,
            n1_2 selectionState, String title, SubscriptionOptions options, u0.i_2 composer, int changed) {
        u0.j_2 composer2 = composer.h(-1426536644);
        // The selected style is used whenever the purchase type is SUBSCRIPTION, whatever option
        // this is; any other value uses the unselected style.
        SubscriptionBackground background = purchaseTypeState.getValue() == PurchaseType.SUBSCRIPTION
                ? theme.getSelectedOption()
                : theme.getUnselectedOption();
        // The click action gets the purchase-type state, the view model, this option and the
        // selection state.
        g1.h_2 clickableModifier = f0.t_2.d(g1.h_2.a_2.a,
                new SubscriptionOptionClick(purchaseTypeState, viewModel, option, selectionState));
        // The background and border colours are read from the style through br.g_2.K and then
        // sg.t_2.d.
        long backgroundColor = sg.t_2.d(br.g_2.K(background.getBackgroundColor()));
        float borderWidth = background.getBorder().width;
        long borderColor = sg.t_2.d(br.g_2.K(background.getBorder().color));
        f0.q_2 border = new f0.q_2(borderWidth, new n0_2(borderColor));
        float elevation = background.getElevation();
        float cornerRadius = background.getBorder().cornerRadius;
        // One corner radius taken from the border is used for all four corners of the shape.
        n0.d_2 corner = new n0.d_2(cornerRadius);
        n0.h_2 defaultShape = n0.i_2.a;
        we.z_2.e(clickableModifier, new n0.h_2(corner, corner, corner, corner), backgroundColor, border, elevation,
                a9.b.y(composer2, 37264441,
                        new SubscriptionOptionContent(background, theme, purchaseTypeState, option, priceFormatter,
                                options, viewModel, selectionState, changed, title)), composer2,
                1572864, 8);
        // When a scope exists, it keeps every argument in a SubscriptionOptionRecomposer.
        d2_2 scope = composer2.V();
        if (scope != null) {
            scope.d = new SubscriptionOptionRecomposer(theme, option, purchaseTypeState, viewModel, priceFormatter,
                    selectionState, title, options, changed);
        }
    }

    // Binary search for the interval whose start index is the last one not after the given index.
    public static final int findIntervalIndex(int index, v0.e_2 intervals) {
        // Requires intervals ordered by ascending start, with intervals.c as their count. An empty
        // list leaves high at -1 and returns 0. Example: starts 0, 5, 10 and index 7 first look at
        // start 5, move low to 2, find that 7 is below 10, and return 1.
        int high = intervals.c - 1;
        int low = 0;
        while (low < high) {
            int middle = (high - low) / 2 + low;
            Object[] content = intervals.a_5;
            int middleStart = ((k0.e_2.a_2) content[middle]).a_5;
            // An exact match on a start returns that interval at once.
            if (middleStart != index) {
                if (middleStart >= index) {
                    high = middle - 1;
                    continue;
                }
                low = middle + 1;
                // After stepping past a start below index, the next start is checked. If index is
                // still before it, the interval at middle is the answer.
                if (index >= ((k0.e_2.a_2) content[low]).a_5) {
                    continue;
                }
            }
            low = middle;
            break;
        }
        return low;
    }

    /**
     * Appends an f0.g_2 built from the wrapped colour and the shape to the modifier chain. It does
     * not replace the modifiers already on it.
     */
    public static final g1.h_2 backgroundWithShape(g1.h_2 modifier, long color, k0_2 shape) {
        ru.l_2.g(modifier, "$this$background");
        ru.l_2.g(shape, "shape");
        l1.t_2 backgroundColor = new l1.t_2(color);
        p1_2$a inspectorInfo = p1_2.a_5;
        return modifier.D(new f0.g_2(backgroundColor, shape));
    }

    public static g1.h_2 backgroundWithDefaultShape(g1.h_2 modifier, long color) {
        // Uses f0_2.a as the shape.
        return backgroundWithShape(modifier, color, f0_2.a);
    }

    /**
     * Returns three arrays: the given bytes (the same array object, not copied), then an
     * eight-byte native-order long computed from bytes 10 and 11, then an eight-byte native-order
     * long holding 80000000. bytes must have at least 12 entries, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static ArrayList createCodecPackets(byte[] bytes) {
        ArrayList list = new ArrayList(3);
        list.add(bytes);
        // Byte 11 is the high byte and byte 10 the low byte; the masks keep each one unsigned.
        long preSkip = ((bytes[11] & 255) << 8) | (bytes[10] & 255);
        // The value is multiplied by 1000000000 and divided by 48000 in long arithmetic, so even
        // 65535 cannot overflow. Example: 312 gives 6500000.
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong((preSkip * 1000000000) / 48000).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000).array());
        return list;
    }

    /**
     * For each axis where the parent's behaviour is not 2 and the widget's is 4, the widget's two
     * anchors get fresh solver variables. Those variables are fixed to the margin-based edges, and
     * the widget's position and size fields are set, with the size raised to its minimum. Axes
     * that do not qualify keep p or q at -1.
     */
    public static void applyWrapConstraints(e3.f_2 parent, a3.d_2 system, e3.e_2 widget) {
        // Both markers are reset first, so an axis skipped below reads -1 afterwards.
        widget.p = -1;
        widget.q = -1;
        int[] parentBehaviours = parent.Q;
        if (parentBehaviours[0] != 2 && widget.Q[0] == 4) {
            int left = widget.F.g;
            // Right edge is the parent width from l() minus the right margin. Example: width 400
            // with margins 16 and 24 gives left 16, right 376 and a width of 360.
            int right = parent.l() - widget.H.g;
            e3.d_2 leftAnchor = widget.F;
            leftAnchor.i = system.k(leftAnchor);
            e3.d_2 rightAnchor = widget.H;
            rightAnchor.i = system.k(rightAnchor);
            system.d(widget.F.i, left);
            system.d(widget.H.i, right);
            widget.p = 2;
            widget.W = left;
            int width = right - left;
            widget.S = width;
            int minWidth = widget.Z;
            // A computed width under widget.Z is raised to widget.Z. The anchors stay fixed at
            // left and right.
            if (width < minWidth) {
                widget.S = minWidth;
            }
        }
        if (parent.Q[1] != 2 && widget.Q[1] == 4) {
            int top = widget.G.g;
            // Bottom is the parent height from i() minus the bottom margin, mirroring the
            // horizontal case.
            int bottom = parent.i() - widget.I.g;
            e3.d_2 topAnchor = widget.G;
            topAnchor.i = system.k(topAnchor);
            e3.d_2 bottomAnchor = widget.I;
            bottomAnchor.i = system.k(bottomAnchor);
            system.d(widget.G.i, top);
            system.d(widget.I.i, bottom);
            // The baseline anchor is also fixed, at top plus widget.Y, when Y is positive or
            // widget.e0 is 8.
            if (widget.Y > 0 || widget.e0 == 8) {
                e3.d_2 baselineAnchor = widget.J;
                baselineAnchor.i = system.k(baselineAnchor);
                system.d(widget.J.i, widget.Y + top);
            }
            widget.q = 2;
            widget.X = top;
            int height = bottom - top;
            widget.T = height;
            int minHeight = widget.a0;
            // A computed height under widget.a0 is raised to it, as with the width.
            if (height < minHeight) {
                widget.T = minHeight;
            }
        }
    }

    /**
     * Throws NullPointerException carrying message when obj is null; otherwise does nothing.
     */
    public static final void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Returns 0 when the permission and its app op both allow it, -1 when the permission itself is
     * not held or no package can be found, and -2 when the app op reports any mode other than 0.
     */
    public static int checkAppPermission(Context context, String permission) {
        int mode;
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        // A refused runtime permission is reported at once, without checking an app op.
        if (checkPermission == -1) {
            return -1;
        }
        String op = o3.h_2.d(permission);
        // A permission with no app op name from o3.h_2.d is treated as granted.
        if (op == null) {
            return 0;
        }
        if (packageName == null) {
            // When the context has no package name, the first package registered for this uid is
            // used instead.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int currentUid = android.os.Process.myUid();
        String currentPackageName = context.getPackageName();
        // currentUid comes from the same call as myUid, so this branch turns on whether z3.b.a
        // accepts the two package names.
        if (currentUid == myUid && z3.b.a(currentPackageName, packageName)) {
            // On API 29 and above, the op is checked for Binder.getCallingUid() first. Only when
            // that gives 0 is it checked again for this uid and the package from o3.i_2.b.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager manager = o3.i_2.c(context);
                mode = o3.i_2.a(manager, op, Binder.getCallingUid(), packageName);
                if (mode == 0) {
                    mode = o3.i_2.a(manager, op, myUid, o3.i_2.b(context));
                }
            } else {
                mode = o3.h_2.c(o3.h_2.a(context, AppOpsManager.class), op, packageName);
            }
        } else {
            mode = o3.h_2.c(o3.h_2.a(context, AppOpsManager.class), op, packageName);
        }
        return mode != 0 ? -2 : 0;
    }

    /**
     * Builds the colour set for a card control. Each bit of defaults from 0x1 to 0x200 makes one
     * value come from the theme or a fixed alpha. A value with no bit set and no parameter becomes
     * 0 or 0L. Example: defaults 3 takes the checked colour from the theme, copies it to
     * unchecked, and leaves both alphas at 0.0F.
     */
    public static l0_2 rememberCardColors(long checkedColor, long uncheckedColor, u0.i_2 composer, int defaults) {
        composer.r(-1032127534);
        if ((defaults & 1) != 0) {
            checkedColor = rh.b.w(composer).j();
        }
        if ((defaults & 2) != 0) {
            // When bit 2 is set, unchecked copies checked after bit 1 has possibly replaced it.
            uncheckedColor = checkedColor;
        }
        float noAlpha = 0.0F;
        float uncheckedAlpha;
        if ((defaults & 4) != 0) {
            uncheckedAlpha = 0.54F;
        } else {
            uncheckedAlpha = 0.0F;
        }
        long surfaceColor;
        if ((defaults & 8) != 0) {
            surfaceColor = rh.b.w(composer).k();
        } else {
            surfaceColor = 0L;
        }
        long borderColor;
        if ((defaults & 0x10) != 0) {
            borderColor = rh.b.w(composer).f();
        } else {
            borderColor = 0L;
        }
        float borderAlpha = (defaults & 0x20) != 0 ? 0.38F : noAlpha;
        long disabledChecked;
        if ((defaults & 0x40) != 0) {
            // Each disabled colour is derived from the matching enabled colour, so bit 0x40
            // depends on the final checkedColor and 0x100 on the surface chosen above.
            disabledChecked = sg.t_2.k(l1.t_2.b(checkedColor, aq.j_2.C(composer)), rh.b.w(composer).k());
        } else {
            disabledChecked = 0L;
        }
        long disabledUnchecked = (defaults & 0x80) != 0
                ? sg.t_2.k(l1.t_2.b(uncheckedColor, aq.j_2.C(composer)), rh.b.w(composer).k()) : 0L;
        long disabledSurface;
        if ((defaults & 0x100) != 0) {
            disabledSurface = sg.t_2.k(l1.t_2.b(surfaceColor, aq.j_2.C(composer)), rh.b.w(composer).k());
        } else {
            disabledSurface = 0L;
        }
        long disabledBorder = (defaults & 0x200) != 0
                ? sg.t_2.k(l1.t_2.b(borderColor, aq.j_2.C(composer)), rh.b.w(composer).k()) : 0L;
        f0_2$b trace = u0.f0_2.a_5;
        // The unchecked pair is combined with uncheckedAlpha and the border pair with borderAlpha
        // through l1.t_2.b. The checked and surface colours go in as they are.
        l0_2 colors = new l0_2(checkedColor, l1.t_2.b(uncheckedColor, uncheckedAlpha), surfaceColor,
                l1.t_2.b(borderColor, borderAlpha), disabledChecked, l1.t_2.b(disabledUnchecked, uncheckedAlpha),
                disabledSurface, l1.t_2.b(disabledBorder, borderAlpha));
        composer.F();
        return colors;
    }

    /**
     * Rounds away from zero, then negates. The int cast applies before the multiply. Example: 2.3
     * gives -3, -2.3 gives 3, and 0.0 gives 0.
     */
    public static final int negativeTruncate(float value) {
        return (int) (float) (value >= 0.0F ? Math.ceil(value) : Math.floor(value)) * -1;
    }

    /**
     * Returns a cached fb.i_2 built from state, the decay from t0_2.a and a deceleration made with
     * 2750.0F. It is rebuilt when any input changes or nothing is stored yet.
     */
    public static fb.i_2 rememberCarouselState(fb.l_2 state, u0.i_2 composer) {
        ru.l_2.g(state, "state");
        composer.r(750327420);
        e0.v_2 decay = t0_2.a(composer);
        u0_2 defaultDeceleration = aj.c_2.b0(2750.0F, null, 5);
        composer.r(-3686095);
        // The non-short-circuit | makes composer.G run for all three values on every pass,
        // whatever the first one returns.
        boolean invalid = composer.G(state) | composer.G(decay) | composer.G(defaultDeceleration);
        Object remembered = composer.s();
        if (invalid || remembered == u0.i_2.a_2.a) {
            remembered = new fb.i_2(state, decay, defaultDeceleration);
            composer.m(remembered);
        }
        composer.F();
        fb.i_2 carouselState = (fb.i_2) remembered;
        // One composer.F follows each of the two composer.r calls above.
        composer.F();
        return carouselState;
    }

    /**
     * Appends an i1.c_2 holding onDraw to the modifier chain.
     */
    public static final g1.h_2 drawWithContent(g1.h_2 modifier, qu.l_2 onDraw) {
        ru.l_2.g(modifier, "<this>");
        ru.l_2.g(onDraw, "onDraw");
        p1_2$a inspectorInfo = p1_2.a_5;
        return modifier.D(new i1.c_2(onDraw));
    }

    /**
     * Starts from the empty modifier rather than taking one, and passes p1_2.a_5 and an i1.g_2
     * around the callback to g1.g_2.a.
     */
    public static final g1.h_2 drawWithCache(qu.l_2 onBuildDrawCache) {
        g1.h_2.a_2 modifier = g1.h_2.a_2.a;
        ru.l_2.g(onBuildDrawCache, "onBuildDrawCache");
        return g1.g_2.a(modifier, p1_2.a_5, new i1.g_2(onBuildDrawCache));
    }

    /**
     * Appends an i1.i_2 holding onDraw. Unlike drawWithContent, it does not check onDraw for null
     * first.
     */
    public static final g1.h_2 drawBehind(g1.h_2 modifier, qu.l_2 onDraw) {
        ru.l_2.g(modifier, "<this>");
        p1_2$a inspectorInfo = p1_2.a_5;
        return modifier.D(new i1.i_2(onDraw));
    }

    /**
     * Mixes two ARGB ints by fraction. Red, green and blue are converted to linear light, combined
     * with e_2.c from the end value, start value and fraction, converted back to sRGB, rounded and
     * repacked. Alpha is combined the same way but never linearised.
     */
    public static int lerpColor(float fraction, int startColor, int endColor) {
        if (startColor == endColor) {
            // Equal colours are returned as they are for any fraction, skipping the conversions.
            return startColor;
        }
        // The shifts sign-extend, but the 0xff masks keep each channel between 0 and 255 before
        // dividing, so a fully opaque start reads alpha 1.0.
        float startAlpha = (startColor >> 24 & 0xff) / 255.0F;
        float startRed = srgbToLinear((startColor >> 16 & 0xff) / 255.0F);
        float startGreen = srgbToLinear((startColor >> 8 & 0xff) / 255.0F);
        float startBlue = srgbToLinear((startColor & 0xff) / 255.0F);
        float endRed = srgbToLinear((endColor >> 16 & 0xff) / 255.0F);
        float endGreen = srgbToLinear((endColor >> 8 & 0xff) / 255.0F);
        float endBlue = srgbToLinear((endColor & 0xff) / 255.0F);
        float alpha = com.dordavel.channel.plugin.android.global.e_2.c((endColor >> 24 & 0xff) / 255.0F, startAlpha,
                fraction, startAlpha);
        float red = com.dordavel.channel.plugin.android.global.e_2.c(endRed, startRed, fraction, startRed);
        float green = com.dordavel.channel.plugin.android.global.e_2.c(endGreen, startGreen, fraction, startGreen);
        float blue = com.dordavel.channel.plugin.android.global.e_2.c(endBlue, startBlue, fraction, startBlue);
        float redValue = linearToSrgb(red) * 255.0F;
        float greenValue = linearToSrgb(green) * 255.0F;
        float blueValue = linearToSrgb(blue) * 255.0F;
        // Each channel is scaled to 0..255, rounded and shifted into place: alpha at 24, red at
        // 16, green at 8, blue at 0.
        int alphaBits = Math.round(alpha * 255.0F) << 24;
        int argb = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | argb;
    }

    /**
     * Maps type 0 to 6 to a localised string resource from the composition's context, and any
     * other type to an empty string.
     */
    public static final String contentDescriptionFor(int type, u0.i_2 composer) {
        composer.r(-726638443);
        f0_2$b trace = u0.f0_2.a_5;
        composer.H(androidx.compose.ui.platform.e0_2.a_5);
        Resources resources = ((Context) composer.H(androidx.compose.ui.platform.e0_2.b_3)).getResources();
        String description;
        if (type == 0) {
            description = resources.getString(R.string.navigation_menu);
            ru.l_2.f(description, "resources.getString(R.string.navigation_menu)");
        } else if (type == 1) {
            description = resources.getString(R.string.close_drawer);
            ru.l_2.f(description, "resources.getString(R.string.close_drawer)");
        } else if (type == 2) {
            description = resources.getString(R.string.close_sheet);
            ru.l_2.f(description, "resources.getString(R.string.close_sheet)");
        } else if (type == 3) {
            description = resources.getString(R.string.default_error_message);
            ru.l_2.f(description, "resources.getString(R.st\u2026ng.default_error_message)");
        } else if (type == 4) {
            description = resources.getString(R.string.dropdown_menu);
            ru.l_2.f(description, "resources.getString(R.string.dropdown_menu)");
        } else if (type == 5) {
            description = resources.getString(R.string.range_start);
            ru.l_2.f(description, "resources.getString(R.string.range_start)");
        } else if (type == 6) {
            description = resources.getString(R.string.range_end);
            ru.l_2.f(description, "resources.getString(R.string.range_end)");
        } else {
            description = "";
        }
        composer.F();
        return description;
    }

    /**
     * Logs the exception text inside a fixed message through s1_2.e, with level argument 5 and no
     * extra arguments.
     */
    @Override
    public void a(Exception exception) {
        s1_2.e.c(5, String.format("Could not sync active asset packs. %s", exception), new Object[0]);
    }

    @Override
    public Object b() {
        // The result comes from m9_2.b.b().l().
        List packs = hf.t1_2.a_5;
        return m9_2.b.b().l();
    }

    /**
     * Each call returns a new empty TreeMap with natural ordering, so keys put into it must be
     * mutually comparable.
     */
    @Override
    public Object construct() {
        return new TreeMap();
    }

    /**
     * The argument is ignored; the object is the same as one built with no arguments.
     */
    public UiUtils(int variant) {
    }

    /**
     * Returns resource unchanged and ignores options.
     */
    @Override
    public y8.v_2 c(y8.v_2 resource, v8.j_2 options) {
        return resource;
    }

    /**
     * Both lock and unlock do nothing, so calls to them impose no ordering or exclusion.
     */
    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }
}
