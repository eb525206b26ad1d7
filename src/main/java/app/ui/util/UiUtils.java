package app.ui.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.EdgeEffect;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;

import bundles.BinderBundles;
import bundles.SizeBundles;

import cards.ApplyHeaderSemantics;
import app.product.card4.ApplySemantics;
import app.product.card4.CardRemoveAction;
import cards.HeaderPanelRestart;
import app.product.card4.MarkSectionAction;
import cards.OptionsPanelRestart;
import app.product.card4.ProductCardContent;
import app.product.card4.ProductCardContentLambda;

import checks.NullChecks;

import colors.ColorBlending;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.gson.internal.ObjectConstructor;
import com.dordavel.channel.plugin.android.global.e_2;

import completion.TaskCompletion;

import constraints.ColumnScope;
import constraints.ModifierState;

import app.dropdown.VennTypography;

import dimens.DimensionUtils;

import errors.StatusException;

import flags.FlagStore;
import flags.Memoizer;
import flags.SerializableMemoizer;
import flags.ValueSupplier;

import formatting.ImageSizing;

import foundation.Clickables;
import foundation.EdgeEffectApi31;
import foundation.GlowEdgeEffect;

import functions.NoArgFunction;

import graphics.ColorValues;

import io.intercom.android.R;

import java.io.Serializable;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lambdas.ComposeLambdas;

import layouts.MeasureRules;
import layouts.Padding;

import app.cards.ui.CardInteractionListener;

import loaders.ResourceLoader;

import modifier.Modifier;

import motion.MotionDispatcher;
import motion.MotionHelper;

import app.storeinfo.ProductCellOptions;

import platform.ObjectFactory;
import platform.PlatformCompat;

import review.ReviewService;

import app.product3.ProductState;

import review.ReviewClient;

import runtime.Composer;
import runtime.GroupComposer;
import runtime.MutableValue;
import runtime.RestartScope;

import shapes.RoundedShapes;

import sizes.SizeState;

import sizing.ComposeModifiersKt;

import state.ComposeStateUtils;

import theme.BorderStyle;
import theme.Elevation;

import suppliers.AccountFragment;
import suppliers.SupplierRegistry;

import app.net.body.ProductHelpers;

import themes.ThemeAttrs;

import plp.ProductCellTheme;

import threads.BackgroundThreads;

import app.ui.GradientBitmapUtils;
import app.ui.ProductCardUi;

import units.IntPairs;
import units.ScreenDensity;

/**
 * Static UI helpers plus an implementation of three factory interfaces that has no instance fields
 * and is exposed through instance.
 */
public final class UiUtils implements ObjectConstructor, AccountFragment, ObjectFactory {
    public static ResourceLoader cachedLoader;
    public static final MotionDispatcher dispatcher = new MotionDispatcher();
    public static final MotionHelper helper = new MotionHelper();
    public static String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
    public static final UiUtils instance = new UiUtils();
    /**
     * TypedArray results from obtainStyledAttributes follow the positions in these arrays, so
     * reordering an entry shifts the index every reader uses.
     */
    public static final int[] orientationAttrs = {android.R.attr.orientation};
    public static final int[] scrollbarAttrs = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] idDrawableAttrs = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] transitionAttrs = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};
    public static final int[] recyclerViewAttrs = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

    /**
     * Takes the upper 32 bits, shifted down and truncated to int, and the value IntPairs.low
     * extracts, then packs them again through ComposeLambdas.pack.
     */
    public static final long packedToDimension(long packed) {
        return ComposeLambdas.pack((int) (packed >> 32), IntPairs.low(packed));
    }

    /**
     * Suppliers already wrapped by either memoizer come back unchanged, so repeated calls never
     * stack wrappers. A Serializable supplier is wrapped in SerializableMemoizer, and any other in
     * Memoizer.
     */
    public static ValueSupplier wrapSerializable(ValueSupplier diagnosticValue) {
        if (!(diagnosticValue instanceof Memoizer) && !(diagnosticValue instanceof SerializableMemoizer)) {
            return diagnosticValue instanceof Serializable ? new SerializableMemoizer(diagnosticValue) : new Memoizer(diagnosticValue);
        }
        return diagnosticValue;
    }

    /**
     * Accepts 0 <= index < size, so size 0 rejects every index. A negative index is reported
     * first, and a negative size raises IllegalArgumentException instead of
     * IndexOutOfBoundsException. For example, index 5 with size 5 fails with "must be less than
     * size".
     */
    public static void checkElementIndex(int index, int size) {
        String format;
        if (index < 0 || index >= size) {
            if (index < 0) {
                format = ProductHelpers.formatMessage("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
                throw new IllegalArgumentException(e_2.d(26, "negative size: ", size));
            } else {
                format = ProductHelpers.formatMessage("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    // Maps a zero-based ordinal to its one-based enum value, defaulting to 1.
    public static int toEnumValue(int value) {
        // Any value outside 0..2 falls back to 1, so 0 and 7 both give 1.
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
     * Value 1 is treated as unknown and throws. Higher values are offset by 2, so 2 gives 0 and 3
     * gives 1.
     */
    public static int enumToNumber(int enumValue) {
        if (enumValue == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return enumValue - 2;
    }

    /**
     * Accepts 0 <= start <= end <= size, so end may equal size. Start is judged first, then end's
     * range, then their order. For example, start 2, end 1, size 5 reports that end is less than
     * start.
     */
    public static void checkRangeBounds(int start, int end, int size) {
        String format;
        if (start < 0 || end < start || end > size) {
            if (start >= 0 && start <= size) {
                if (end < 0 || end > size) {
                    format = describeIndexError(end, size, "end index");
                } else {
                    format = ProductHelpers.formatMessage("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
                }
            } else {
                format = describeIndexError(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * The message says "greater than" because callers here accept an index equal to size. A
     * negative size throws rather than returning a message.
     */
    public static String describeIndexError(int index, int size, String descriptor) {
        if (index < 0) {
            return ProductHelpers.formatMessage("%s (%s) must not be negative", descriptor, Integer.valueOf(index));
        }
        if (size < 0) {
            throw new IllegalArgumentException(e_2.d(26, "negative size: ", size));
        }
        return ProductHelpers.formatMessage("%s (%s) must not be greater than size (%s)", descriptor, Integer.valueOf(index), Integer.valueOf(size));
    }

    public static final ScreenDensity densityAndFontScale(Context context) {
        NullChecks.checkParameterNotNull(context, "context");
        // Both values come from the given context's resources, so they follow that context's
        // configuration.
        float density = context.getResources().getDisplayMetrics().density;
        float fontScale = context.getResources().getConfiguration().fontScale;
        return new ScreenDensity(density, fontScale);
    }

    /**
     * Composable options panel: a fixed-size clickable card whose click runs MarkSectionAction. It
     * is laid out with the measure rules and helper callback from
     * ProductCardUi.rememberLayoutPolicy.
     */
    public static final void ProvideOptionsPanel(int changed, int defaults, Composer composer, Modifier modifier, ProductCellOptions options, ProductCellTheme productCellTheme, ProductState state, CardInteractionListener interactionListener) {
        GroupComposer groupComposer = n_2.j(state, "state", interactionListener, "interactionListener", options, "options", composer, -1294362097);
        Modifier modifierOrDefault;
        // Bit 0 of defaults is set when the caller left modifier out, and the plain Modifier then
        // stands in.
        if ((defaults & 1) != 0) {
            modifierOrDefault = Modifier.Companion.INSTANCE;
        } else {
            modifierOrDefault = modifier;
        }
        Modifier clickModifier = Clickables.withClick(ComposeModifiersKt.fixedSize(modifierOrDefault, 140), new MarkSectionAction(state, interactionListener));
        // The three remembered values below are looked up by position, so their order and the
        // group around each must stay the same on every composition. Each is created only on the
        // first pass, while its slot still holds EMPTY.
        groupComposer.startGroup(-270267587);
        groupComposer.startGroup(-3687241);
        Object object = groupComposer.rememberedValue();
        Composer.Companion.Empty empty = Composer.Companion.EMPTY;
        if (object == empty) {
            object = new ModifierState();
            groupComposer.updateRememberedValue(object);
        }
        groupComposer.endGroup(false);
        ModifierState modifierState = (ModifierState) object;
        groupComposer.startGroup(-3687241);
        Object scopeObject = groupComposer.rememberedValue();
        if (scopeObject == empty) {
            scopeObject = new ColumnScope();
            groupComposer.updateRememberedValue(scopeObject);
        }
        groupComposer.endGroup(false);
        ColumnScope columnScope = (ColumnScope) scopeObject;
        groupComposer.startGroup(-3687241);
        Object flagObject = groupComposer.rememberedValue();
        if (flagObject == empty) {
            flagObject = ComposeStateUtils.mutableOf(Boolean.FALSE);
            groupComposer.updateRememberedValue(flagObject);
        }
        groupComposer.endGroup(false);
        Pair2 layoutPair = ProductCardUi.rememberLayoutPolicy(columnScope, (MutableValue) flagObject, modifierState, groupComposer);
        MeasureRules measureRules = (MeasureRules) layoutPair.first;
        NoArgFunction onHelpersChanged = (NoArgFunction) layoutPair.second;
        Padding.layout(ComposeStateUtils.semanticsOf(clickModifier, false, new ApplySemantics(modifierState)), ComposeLambdas.rememberLambda(groupComposer, -819894182, new ProductCardContentLambda(columnScope, onHelpersChanged, state, interactionListener, options, productCellTheme, changed)), measureRules, groupComposer, 48, 0);
        groupComposer.endGroup(false);
        RestartScope restartScope = groupComposer.endRestartGroup();
        // A returned restart scope gets a block holding the same arguments and the resolved
        // modifier, so a recomposition calls this panel again with them.
        if (restartScope != null) {
            restartScope.updateBlock = new OptionsPanelRestart(changed, defaults, modifierOrDefault, options, productCellTheme, state, interactionListener);
        }
    }

    /**
     * Composable header panel built like ProvideOptionsPanel, but styled from productCellTheme and
     * running CardRemoveAction on click.
     */
    public static final void ProvideHeaderPanel(int changed, int defaults, Composer composer, Modifier modifier, ProductCellOptions options, ProductCellTheme productCellTheme, ProductState state, CardInteractionListener interactionListener) {
        GroupComposer groupComposer = n_2.j(state, "state", interactionListener, "interactionListener", options, "options", composer, 1781709633);
        Modifier modifierOrDefault;
        if ((defaults & 1) != 0) {
            modifierOrDefault = Modifier.Companion.INSTANCE;
        } else {
            modifierOrDefault = modifier;
        }
        Elevation elevation;
        float elevationValue;
        // A null theme, or one without elevation or border style, gives zero elevation or a zero
        // corner radius instead of failing. Only the elevation goes through DimensionUtils.dp,
        // while the corner radius is used as stored.
        if (productCellTheme != null && (elevation = productCellTheme.elevation) != null) {
            elevationValue = DimensionUtils.dp(elevation.value);
        } else {
            elevationValue = 0;
        }
        BorderStyle borderStyle;
        float cornerRadius;
        if (productCellTheme != null && (borderStyle = productCellTheme.borderStyle) != null) {
            cornerRadius = borderStyle.cornerRadius;
        } else {
            cornerRadius = 0;
        }
        // Shadow, border, size bounds and background, then the click action.
        Modifier clickModifier = Clickables.withClick(VennTypography.background(ComposeModifiersKt.boundedSize(VennTypography.border(GradientBitmapUtils.shadow(modifierOrDefault, elevationValue, RoundedShapes.rounded(cornerRadius), 28), productCellTheme != null ? productCellTheme.borderStyle : null), 60, 140), productCellTheme != null ? productCellTheme.backgroundColor : null), new CardRemoveAction(state, interactionListener));
        // This uses the same positional remember sequence as ProvideOptionsPanel, so keep the
        // order and the group pairs unchanged.
        groupComposer.startGroup(-270267587);
        groupComposer.startGroup(-3687241);
        Object object = groupComposer.rememberedValue();
        Composer.Companion.Empty empty = Composer.Companion.EMPTY;
        if (object == empty) {
            object = new ModifierState();
            groupComposer.updateRememberedValue(object);
        }
        groupComposer.endGroup(false);
        ModifierState modifierState = (ModifierState) object;
        groupComposer.startGroup(-3687241);
        Object scopeObject = groupComposer.rememberedValue();
        if (scopeObject == empty) {
            scopeObject = new ColumnScope();
            groupComposer.updateRememberedValue(scopeObject);
        }
        groupComposer.endGroup(false);
        ColumnScope columnScope = (ColumnScope) scopeObject;
        groupComposer.startGroup(-3687241);
        Object flagObject = groupComposer.rememberedValue();
        if (flagObject == empty) {
            flagObject = ComposeStateUtils.mutableOf(Boolean.FALSE);
            groupComposer.updateRememberedValue(flagObject);
        }
        groupComposer.endGroup(false);
        Pair2 layoutPair = ProductCardUi.rememberLayoutPolicy(columnScope, (MutableValue) flagObject, modifierState, groupComposer);
        MeasureRules measureRules = (MeasureRules) layoutPair.first;
        NoArgFunction onHelpersChanged = (NoArgFunction) layoutPair.second;
        Padding.layout(ComposeStateUtils.semanticsOf(clickModifier, false, new ApplyHeaderSemantics(modifierState)), ComposeLambdas.rememberLambda(groupComposer, -819894182, new ProductCardContent(columnScope, onHelpersChanged, state, interactionListener, options, productCellTheme, changed)), measureRules, groupComposer, 48, 0);
        groupComposer.endGroup(false);
        RestartScope restartScope = groupComposer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new HeaderPanelRestart(changed, defaults, modifierOrDefault, options, productCellTheme, state, interactionListener);
        }
    }

    /**
     * Builds a Bundle sized to the pair count, and each key is cast to String. A later pair with
     * the same key overwrites an earlier one. An unsupported value type throws
     * IllegalArgumentException naming the type and the key.
     */
    public static final Bundle toBundle(Pair2... pairs) {
        Bundle bundle;
        Bundle bundle2 = new Bundle(pairs.length);
        int length = pairs.length;
        int index = 0;
        while (index < length) {
            Pair2 pair = pairs[index];
            String str = (String) pair.first;
            Object object = pair.second;
            // A null value still records the key, as a null string.
            if (object == null) {
                bundle2.putString(str, null);
                bundle = bundle2;
            } else if (object instanceof Boolean) {
                bundle2.putBoolean(str, ((Boolean) object).booleanValue());
                bundle = bundle2;
            } else if (object instanceof Byte) {
                bundle2.putByte(str, ((Number) object).byteValue());
                bundle = bundle2;
            } else if (object instanceof Character) {
                bundle2.putChar(str, ((Character) object).charValue());
                bundle = bundle2;
            } else if (object instanceof Double) {
                bundle2.putDouble(str, ((Number) object).doubleValue());
                bundle = bundle2;
            } else if (object instanceof Float) {
                bundle2.putFloat(str, ((Number) object).floatValue());
                bundle = bundle2;
            } else if (object instanceof Integer) {
                bundle2.putInt(str, ((Number) object).intValue());
                bundle = bundle2;
            } else if (object instanceof Long) {
                bundle2.putLong(str, ((Number) object).longValue());
                bundle = bundle2;
            } else if (object instanceof Short) {
                bundle2.putShort(str, ((Number) object).shortValue());
                bundle = bundle2;
            } else if (object instanceof Bundle) {
                bundle2.putBundle(str, (Bundle) object);
                bundle = bundle2;
            } else if (object instanceof CharSequence) {
                bundle2.putCharSequence(str, (CharSequence) object);
                bundle = bundle2;
            } else if (object instanceof Parcelable) {
                bundle2.putParcelable(str, (Parcelable) object);
                bundle = bundle2;
            } else if (object instanceof boolean[]) {
                bundle2.putBooleanArray(str, (boolean[]) object);
                bundle = bundle2;
            } else if (object instanceof byte[]) {
                bundle2.putByteArray(str, (byte[]) object);
                bundle = bundle2;
            } else if (object instanceof char[]) {
                bundle2.putCharArray(str, (char[]) object);
                bundle = bundle2;
            } else if (object instanceof double[]) {
                bundle2.putDoubleArray(str, (double[]) object);
                bundle = bundle2;
            } else if (object instanceof float[]) {
                bundle2.putFloatArray(str, (float[]) object);
                bundle = bundle2;
            } else if (object instanceof int[]) {
                bundle2.putIntArray(str, (int[]) object);
                bundle = bundle2;
            } else if (object instanceof long[]) {
                bundle2.putLongArray(str, (long[]) object);
                bundle = bundle2;
            } else if (object instanceof short[]) {
                bundle2.putShortArray(str, (short[]) object);
                bundle = bundle2;
            } else if (object instanceof Object[]) {
                Class<?> componentType = object.getClass().getComponentType();
                NullChecks.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle = bundle2;
                    bundle.putParcelableArray(str, (Parcelable[]) object);
                } else {
                    bundle = bundle2;
                    // String is a CharSequence, so this test has to come before the CharSequence
                    // one to keep String[] as a string array.
                    if (String.class.isAssignableFrom(componentType)) {
                        bundle.putStringArray(str, (String[]) object);
                    } else if (CharSequence.class.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(str, (CharSequence[]) object);
                    } else {
                        if (!Serializable.class.isAssignableFrom(componentType)) {
                            String canonicalName = componentType.getCanonicalName();
                            throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + str + '\"');
                        }
                        bundle.putSerializable(str, (Serializable) object);
                    }
                }
            } else {
                bundle = bundle2;
                // Anything Serializable is taken here first, so the IBinder, Size and SizeF
                // branches are reached only for values that are not Serializable.
                if (object instanceof Serializable) {
                    bundle.putSerializable(str, (Serializable) object);
                } else if (object instanceof IBinder) {
                    BinderBundles.putBinder(bundle, str, (IBinder) object);
                } else if (object instanceof Size) {
                    SizeBundles.putSize(bundle, str, (Size) object);
                } else {
                    if (!(object instanceof SizeF)) {
                        String canonicalName2 = object.getClass().getCanonicalName();
                        throw new IllegalArgumentException("Illegal value type " + canonicalName2 + " for key \"" + str + '\"');
                    }
                    SizeBundles.putSizeF(bundle, str, (SizeF) object);
                }
            }
            index++;
            bundle2 = bundle;
        }
        return bundle2;
    }

    public static void checkArgument(boolean expression) {
        // Throws IllegalArgumentException without a message when expression is false.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * API 31 and later build through EdgeEffectApi31. Older versions get a GlowEdgeEffect, which
     * release() handles separately.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        NullChecks.checkParameterNotNull(context, "context");
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.IMPL.create(context, null);
        }
        return new GlowEdgeEffect(context);
    }

    public static ReviewClient createPlayCoreClient(androidx.fragment.app.s_2 activity) {
        int dialogWrapperFlag = PlayCoreDialogWrapperActivity.b;
        PlatformCompat.getActivityInfo(activity.getPackageManager(), new ComponentName(activity.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);
        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when getApplicationContext returns null.
        Context context = applicationContext != null ? applicationContext : activity;
        return new ReviewClient(new ReviewService(context));
    }

    /**
     * Matches the class and all its descendants, so "card" gives ".card,.card *".
     */
    public static String buildSelector(String str) {
        return '.' + str + ",." + str + " *";
    }

    public static int dpToPx(int dp) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. System display metrics are used, so per-context
        // overrides are ignored, and the cast truncates: 10 dp at density 2.625 is 26.25, which
        // gives 26.
        return (int) TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Two nulls, or the same reference, count as equal. A null first argument with a non-null
     * second does not.
     */
    public static boolean equalsNullSafe(Object arg1, Object arg2) {
        if (arg1 != arg2) {
            return arg1 != null && arg1.equals(arg2);
        }
        return true;
    }

    /**
     * Walks from the view up through its parent views and returns the first Fragment stored under
     * the fragment container tag, so the nearest one wins. Reaching a non-View parent or the root
     * without finding one throws IllegalStateException.
     */
    public static final Fragment findFragment(View view) {
        Fragment fragment;
        NullChecks.checkParameterNotNull(view, "<this>");
        View view2 = view;
        while (true) {
            if (view2 == null) {
                fragment = null;
                break;
            }
            Object tag = view2.getTag(io.sentry.android.R.id_2.fragment_container_view_tag);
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
        return ThemeAttrs.resolve(view.getContext(), view.getClass().getCanonicalName(), attrId);
    }

    /**
     * Tries the bare name, then the backtick-quoted form, so "order" is also looked up as
     * "`order`". When neither exists, getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static int getColumnIndexOrThrowSafe(Cursor cursor, String name) {
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        return cursor.getColumnIndexOrThrow('`' + name + '`');
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        NullChecks.checkParameterNotNull(edgeEffect, "<this>");
        // Below API 31 no distance is tracked, so 0 is returned.
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.IMPL.distance(edgeEffect);
        }
        return 0.0f;
    }

    public static final boolean isEmptyState(SizeState state) {
        // Compared with areEqual, so an equal state that is not the EMPTY instance also counts.
        return NullChecks.areEqual(state, SizeState.EMPTY);
    }

    /**
     * Only the base color's alpha is scaled and rounded to an int, so base alpha 200 with alpha
     * 0.5 becomes 100 before ColorBlending.composite combines it with color.
     */
    public static int blendColorAlpha(float alpha, int color, int colorBase) {
        return ColorBlending.composite(ColorBlending.withAlpha(colorBase, Math.round(Color.alpha(colorBase) * alpha)), color);
    }

    public static final long multiplyAlpha(long color, float alpha) {
        // NaN, or an alpha of 1 or more, returns color untouched. Otherwise the existing alpha is
        // scaled, so 0.5 halves it.
        return Float.isNaN(alpha) || alpha >= 1.0f ? color : ColorValues.withAlpha(color, ColorValues.alpha(color) * alpha);
    }

    public static void absorb(EdgeEffect edgeEffect, int velocity) {
        NullChecks.checkParameterNotNull(edgeEffect, "<this>");
        // Below API 31 a new absorb is ignored while the effect is still running, that is, while
        // isFinished is false.
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect.onAbsorb(velocity);
        } else if (edgeEffect.isFinished()) {
            edgeEffect.onAbsorb(velocity);
        }
    }

    /**
     * Returns the distance the effect consumed. Below API 31 the whole deltaDistance is reported
     * as consumed.
     */
    public static float pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        NullChecks.checkParameterNotNull(edgeEffect, "<this>");
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.IMPL.pullDistance(edgeEffect, deltaDistance, displacement);
        }
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    // The glow effect only releases once the accumulated pull exceeds its threshold.
    public static void release(EdgeEffect edgeEffect, float deltaDistance) {
        NullChecks.checkParameterNotNull(edgeEffect, "<this>");
        if (edgeEffect instanceof GlowEdgeEffect) {
            GlowEdgeEffect glowEdgeEffect = (GlowEdgeEffect) edgeEffect;
            // pulledDistance keeps accumulating across calls and is not reset here. The absolute
            // value lets pulls in either direction reach the threshold, while other EdgeEffect
            // types release at once.
            float previous = glowEdgeEffect.pulledDistance;
            float accumulated = previous + deltaDistance;
            glowEdgeEffect.pulledDistance = accumulated;
            if (Math.abs(accumulated) > glowEdgeEffect.releaseThreshold) {
                glowEdgeEffect.onRelease();
                return;
            }
            return;
        }
        edgeEffect.onRelease();
    }

    public static void resolveTaskResult(Status status, Object obj, TaskCompletion completion) {
        // When status.S() is true the completion receives obj. Otherwise it fails with a
        // StatusException carrying status.
        if (status.S()) {
            completion.complete(obj);
        } else {
            completion.fail(new StatusException(status));
        }
    }

    public static String colorToRgbaString(int colorValue) {
        // Alpha is written as a 0..1 fraction with three decimals, so 0x80FF0000 yields
        // "rgba(255,0,0,0.502)".
        return ImageSizing.format("rgba(%d,%d,%d,%.3f)", Color.red(colorValue), Color.green(colorValue), Color.blue(colorValue), Color.alpha(colorValue) / 255.0d);
    }

    @Override
    public Object createExecutor() {
        // There is one thread, so submitted tasks run one at a time in submission order.
        ExecutorService service = Executors.newSingleThreadExecutor(BackgroundThreads.FACTORY);
        PlatformCompat.requireNonNull(service);
        return service;
    }

    @Override
    public Object loadValue() {
        List list = SupplierRegistry.entries;
        // Reads the current value from FlagStore on each call, and nothing is cached here.
        return FlagStore.INSTANCE.get().value();
    }

    @Override
    public Object construct() {
        // Returns a fresh, empty TreeSet on every call. It uses natural ordering, so added
        // elements must be Comparable.
        return new TreeSet<>();
    }

    /**
     * Steps 0 through 13 to the next integer. 14, negatives and anything larger wrap to 0, so
     * repeated calls cycle through 0..14.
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

    /**
     * Follows the same rule as equalsNullSafe, with the first argument typed as String.
     */
    public static boolean equalsStrings(String first, Object second) {
        if (first != second && (first == null || !first.equals(second))) {
            return false;
        }
        return true;
    }

    // High int in the upper 32 bits, low int in the lower 32 bits.
    public static final long packIntPair(int high, int low) {
        // The mask stops a negative low from sign-extending over the high half. For example,
        // packIntPair(1, -1) gives 0x00000001FFFFFFFF, not -1.
        return (low & 4294967295L) | ((long) high << 32);
    }

    /**
     * Fraction 0 gives start and 1 gives stop, while values outside 0..1 extrapolate. For example,
     * lerp(10, 20, 0.25) is 12.5 and lerp(10, 20, 2) is 30.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return (start * (1 - fraction)) + (stop * fraction);
    }
}
