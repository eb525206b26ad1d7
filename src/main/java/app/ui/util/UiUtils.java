/*
 * Static helpers for UI code: argument and index checks that build readable messages, conversion
 * of Kotlin key/value pairs into a Bundle, a walk up the view tree to find the owning Fragment,
 * and conversions for color, density and pixels. The class also holds attribute-id arrays for
 * reading styled attributes and a shared instance whose construct() gives Gson a new empty
 * TreeSet. checkRangeBounds hands its message building to describeIndexError. Apart from the
 * public static arrays, the methods share no state and need no call order.
 */
package app.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.R;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.resources.MaterialAttributes;
import com.google.common.base.Strings;
import com.google.gson.internal.ObjectConstructor;

import java.io.Serializable;
import java.util.Locale;
import java.util.TreeSet;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static UI helpers plus an object constructor that has no instance fields and is exposed through
 * instance.
 */
public final class UiUtils implements ObjectConstructor {
    public static String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
    /**
     * Shared instance to pass wherever a Gson ObjectConstructor is needed; each construct() call
     * on it still returns a new, separate TreeSet.
     */
    public static final UiUtils instance = new UiUtils();
    public static final int[] orientationAttrs = {android.R.attr.orientation};
    /**
     * Order matters: a TypedArray obtained with this array reports each attribute at its position
     * here, for example visible at index 1 and exitFadeDuration at index 5.
     */
    public static final int[] scrollbarAttrs = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] idDrawableAttrs = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] transitionAttrs = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};
    /**
     * Mixes framework attributes from android.R with RecyclerView library attributes from the
     * imported androidx.recyclerview.R, so index positions span both sources in the order listed.
     */
    public static final int[] recyclerViewAttrs = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

    /**
     * Valid when 0 <= index < size. A negative index is reported before the size is checked, so
     * index -1 with size -5 names the index. A negative size is only reported when the index is at
     * least 0, as with index 0 and size -1, which throws IllegalArgumentException rather than
     * IndexOutOfBoundsException.
     */
    public static void checkElementIndex(int index, int size) {
        String format;
        if (index < 0 || index >= size) {
            if (index < 0) {
                format = Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            } else {
                format = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    // Maps a zero-based ordinal to its one-based enum value, defaulting to 1.
    public static int toEnumValue(int value) {
        // Candidates are tried in order, so value 0 gives 1, value 1 gives 2 and value 2 gives 3;
        // every other value falls through to the default.
        int[] candidates = {1, 2, 3};
        for (int index = 0; index < 3; index++) {
            int candidate = candidates[index];
            if (candidate == 0) {
                throw null;
            }
            if ((candidate - 1) == value) {
                return candidate;
            }
        }
        return 1;
    }

    /**
     * Value 1 is rejected as unknown; any other value is shifted down by two, so 3 gives 1 and 2
     * gives 0, and nothing stops 0 from giving -2.
     */
    public static int enumToNumber(int enumValue) {
        if (enumValue == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return enumValue - 2;
    }

    /**
     * Valid when 0 <= start <= end <= size. A start outside 0..size is reported first, then an end
     * outside 0..size, and only then end < start; start 2, end 1, size 5 gives "end index (1) must
     * not be less than start index (2)".
     */
    public static void checkRangeBounds(int start, int end, int size) {
        String format;
        if (start < 0 || end < start || end > size) {
            if (start >= 0 && start <= size) {
                if (end < 0 || end > size) {
                    format = describeIndexError(end, size, "end index");
                } else {
                    format = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
                }
            } else {
                format = describeIndexError(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * Returns a message instead of throwing, so callers choose the exception. Only a negative
     * index or one above size is described, and a negative index is tested first; index 7, size 5,
     * "end index" gives "end index (7) must not be greater than size (5)". A negative size throws
     * IllegalArgumentException.
     */
    public static String describeIndexError(int index, int size, String descriptor) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", descriptor, Integer.valueOf(index));
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", descriptor, Integer.valueOf(index), Integer.valueOf(size));
    }

    /**
     * Takes both values from the same context's resources, so dp and sp conversions in Compose
     * match this context, including a user font scale such as 1.3.
     */
    public static final Density densityAndFontScale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        float density = context.getResources().getDisplayMetrics().density;
        float fontScale = context.getResources().getConfiguration().fontScale;
        return DensityKt.Density(density, fontScale);
    }

    /**
     * Keys are cast to String, so a non-String first element throws ClassCastException. The Bundle
     * is sized to the number of pairs, and a repeated key keeps the later value. The order of the
     * instanceof checks decides which put method a value reaches. A value of any type not handled
     * below throws IllegalArgumentException naming the type and the key.
     */
    public static final Bundle toBundle(Pair... pairs) {
        Bundle bundle;
        Bundle bundle2 = new Bundle(pairs.length);
        int length = pairs.length;
        int index = 0;
        while (index < length) {
            Pair pair = pairs[index];
            String key = (String) pair.getFirst();
            Object object = pair.getSecond();
            // A null value is stored with putString, so the key is present and maps to null
            // whatever type the caller meant.
            if (object == null) {
                bundle2.putString(key, null);
                bundle = bundle2;
            } else if (object instanceof Boolean) {
                bundle2.putBoolean(key, ((Boolean) object).booleanValue());
                bundle = bundle2;
            } else if (object instanceof Byte) {
                bundle2.putByte(key, ((Number) object).byteValue());
                bundle = bundle2;
            } else if (object instanceof Character) {
                bundle2.putChar(key, ((Character) object).charValue());
                bundle = bundle2;
            } else if (object instanceof Double) {
                bundle2.putDouble(key, ((Number) object).doubleValue());
                bundle = bundle2;
            } else if (object instanceof Float) {
                bundle2.putFloat(key, ((Number) object).floatValue());
                bundle = bundle2;
            } else if (object instanceof Integer) {
                bundle2.putInt(key, ((Number) object).intValue());
                bundle = bundle2;
            } else if (object instanceof Long) {
                bundle2.putLong(key, ((Number) object).longValue());
                bundle = bundle2;
            } else if (object instanceof Short) {
                bundle2.putShort(key, ((Number) object).shortValue());
                bundle = bundle2;
            } else if (object instanceof Bundle) {
                bundle2.putBundle(key, (Bundle) object);
                bundle = bundle2;
            } else if (object instanceof CharSequence) {
                bundle2.putCharSequence(key, (CharSequence) object);
                bundle = bundle2;
            } else if (object instanceof Parcelable) {
                bundle2.putParcelable(key, (Parcelable) object);
                bundle = bundle2;
            } else if (object instanceof boolean[]) {
                bundle2.putBooleanArray(key, (boolean[]) object);
                bundle = bundle2;
            } else if (object instanceof byte[]) {
                bundle2.putByteArray(key, (byte[]) object);
                bundle = bundle2;
            } else if (object instanceof char[]) {
                bundle2.putCharArray(key, (char[]) object);
                bundle = bundle2;
            } else if (object instanceof double[]) {
                bundle2.putDoubleArray(key, (double[]) object);
                bundle = bundle2;
            } else if (object instanceof float[]) {
                bundle2.putFloatArray(key, (float[]) object);
                bundle = bundle2;
            } else if (object instanceof int[]) {
                bundle2.putIntArray(key, (int[]) object);
                bundle = bundle2;
            } else if (object instanceof long[]) {
                bundle2.putLongArray(key, (long[]) object);
                bundle = bundle2;
            } else if (object instanceof short[]) {
                bundle2.putShortArray(key, (short[]) object);
                bundle = bundle2;
            } else if (object instanceof Object[]) {
                // Object arrays are dispatched on their element type: Parcelable first, then
                // String, then CharSequence, then any Serializable type, so an Integer[] is stored
                // with putSerializable.
                Class<?> componentType = object.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle = bundle2;
                    bundle.putParcelableArray(key, (Parcelable[]) object);
                } else {
                    bundle = bundle2;
                    if (String.class.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, (String[]) object);
                    } else if (CharSequence.class.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, (CharSequence[]) object);
                    } else {
                        if (!Serializable.class.isAssignableFrom(componentType)) {
                            String canonicalName = componentType.getCanonicalName();
                            throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + key + '\"');
                        }
                        bundle.putSerializable(key, (Serializable) object);
                    }
                }
            } else {
                bundle = bundle2;
                // Non-array values that reach this branch try Serializable first, so enum
                // constants and boxed values of other types are stored as Serializable before
                // IBinder, Size or SizeF are considered.
                if (object instanceof Serializable) {
                    bundle.putSerializable(key, (Serializable) object);
                } else if (object instanceof IBinder) {
                    bundle.putBinder(key, (IBinder) object);
                } else if (object instanceof Size) {
                    bundle.putSize(key, (Size) object);
                } else {
                    if (!(object instanceof SizeF)) {
                        String canonicalName2 = object.getClass().getCanonicalName();
                        throw new IllegalArgumentException("Illegal value type " + canonicalName2 + " for key \"" + key + '\"');
                    }
                    bundle.putSizeF(key, (SizeF) object);
                }
            }
            index++;
            // bundle always refers to the same object as bundle2, so this keeps the single Bundle
            // that every pair is written into and that is returned.
            bundle2 = bundle;
        }
        return bundle2;
    }

    /**
     * Throws with no message, so the stack trace is the only clue to which argument failed.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Builds a CSS selector matching elements with the class and all of their descendants; "card"
     * gives ".card,.card *". The class name is inserted as given, with no escaping.
     */
    public static String buildSelector(String className) {
        return '.' + className + ",." + className + " *";
    }

    public static int dpToPx(int dp) {
        // System display metrics are used, so per-context overrides are ignored, and the cast
        // truncates: 10 dp at density 2.625 is 26.25, which gives 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * True for the same reference, including both null; false when only arg1 is null; otherwise
     * the result comes from arg1.equals(arg2).
     */
    public static boolean equalsNullSafe(Object arg1, Object arg2) {
        if (arg1 != arg2) {
            return arg1 != null && arg1.equals(arg2);
        }
        return true;
    }

    /**
     * Checks the view itself first, then each ancestor, for a Fragment stored under the fragment
     * container tag. The walk stops at the first parent that is not a View, such as the view root,
     * and then throws IllegalStateException naming the starting view.
     */
    public static final Fragment findFragment(View view) {
        Fragment fragment;
        Intrinsics.checkNotNullParameter(view, "<this>");
        View view2 = view;
        while (true) {
            if (view2 == null) {
                fragment = null;
                break;
            }
            Object tag = view2.getTag(androidx.fragment.R.id.fragment_container_view_tag);
            fragment = tag instanceof Fragment ? (Fragment) tag : null;
            if (fragment != null) {
                break;
            }
            ViewParent parent = view2.getParent();
            view2 = parent instanceof View ? (View) parent : null;
        }
        if (fragment != null) {
            return fragment;
        }
        throw new IllegalStateException("View " + view + " does not have a Fragment set");
    }

    public static int resolveStyleAttr(int attrId, View view) {
        // The view's class name is passed to MaterialAttributes.resolveOrThrow so that the error
        // it raises, when the theme lacks the attribute, names the component that asked.
        return MaterialAttributes.resolveOrThrow(view.getContext(), attrId, view.getClass().getCanonicalName());
    }

    /**
     * A plain lookup is tried first; on -1 the name is retried wrapped in backticks, so "order"
     * becomes "`order`", for cursors whose column names kept that quoting. If both fail,
     * getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int getColumnIndexOrThrowSafe(Cursor cursor, String name) {
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        return cursor.getColumnIndexOrThrow('`' + name + '`');
    }

    /**
     * Only the base color's alpha is scaled and rounded to an int, so base alpha 200 with alpha
     * 0.5 becomes 100 before ColorUtils.compositeColors combines it with color.
     */
    public static int blendColorAlpha(float alpha, int color, int colorBase) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(colorBase, Math.round(Color.alpha(colorBase) * alpha)), color);
    }

    public static void resolveTaskResult(Status status, Object result, TaskCompletionSource completion) {
        // When status.isSuccess() is true the completion receives result. Otherwise it fails with a
        // ApiException carrying status.
        if (status.isSuccess()) {
            completion.setResult(result);
        } else {
            completion.setException(new ApiException(status));
        }
    }

    /**
     * Locale.ROOT keeps '.' as the decimal separator whatever the device locale. Alpha is scaled
     * to 0..1 with three decimals, so 0x80FF0000 gives "rgba(255,0,0,0.502)".
     */
    public static String colorToRgbaString(int colorValue) {
        return String.format(Locale.ROOT, "rgba(%d,%d,%d,%.3f)", Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue), Color.alpha(colorValue) / 255.0d);
    }

    @Override
    public Object construct() {
        return new TreeSet<>();
    }

    /**
     * Steps 0..13 forward by one and sends everything else, including 14 and negative values, to
     * 0, so repeated calls cycle through the 15 values 0..14.
     */
    public static int nextIndex(int index) {
        switch (index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }

    public static boolean equalsStrings(String first, Object second) {
        // True when both refer to the same object, including both null, or when first is non-null
        // and equals second; String.equals is false for any second that is not a String.
        if (first != second && (first == null || !first.equals(second))) {
            return false;
        }
        return true;
    }

    // High int in the upper 32 bits, low int in the lower 32 bits.
    public static final long packIntPair(int high, int low) {
        // Masking low to 32 bits keeps a negative low from sign-extending into the high half: high
        // 1 and low -1 give 0x00000001FFFFFFFF instead of -1.
        return (low & 4294967295L) | ((long) high << 32);
    }

    /**
     * Not clamped: fraction 0 gives start and 1 gives stop, start 10, stop 20, fraction 0.25 gives
     * 12.5, and fraction 1.5 extrapolates to 25.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return (start * (1 - fraction)) + (stop * fraction);
    }
}
