/*
 * Groups static helpers that work independently. The edge-effect helpers choose by API level: from
 * 31 they use the platform's calls, and below it a glow effect with its own pull tracking. Other
 * helpers memoize a supplier at most once, scale a colour's alpha and re-pack a two-int long.
 * Static fields hold a loader and two motion objects shared by all callers, and two interface
 * methods make an executor and read the flag store.
 */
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
 * Members of the merged UiUtils holder that are copies of library internals (Guava memoizing
 * suppliers, Play Core dialog wrapper, gms phenotype flags, Compose edge-effect, colour and unit
 * internals) under renamed classes that no served version exposes. Nothing calls them; this file
 * stays out of the build.
 */
public final class UiUtilsLibraryCopies implements AccountFragment, ObjectFactory {
    /**
     * Mutable static with no initializer, so it is null until something assigns it.
     */
    public static ResourceLoader cachedLoader;
    /**
     * Created when the class loads, and shared by every user of the class along with helper below.
     */
    public static final MotionDispatcher dispatcher = new MotionDispatcher();
    public static final MotionHelper helper = new MotionHelper();

    /**
     * The high half comes from an arithmetic shift and the low half from IntPairs.low before
     * re-packing. For example, 0x0000000300000004 splits into 3 and 4.
     */
    public static final long packedToDimension(long packed) {
        return ComposeLambdas.pack((int) (packed >> 32), IntPairs.low(packed));
    }

    /**
     * A supplier that already memoizes comes back as it is, so wrapping twice never stacks
     * memoizers. A Serializable input gets SerializableMemoizer and any other input gets Memoizer.
     */
    public static ValueSupplier wrapSerializable(ValueSupplier diagnosticValue) {
        if (!(diagnosticValue instanceof Memoizer) && !(diagnosticValue instanceof SerializableMemoizer)) {
            return diagnosticValue instanceof Serializable ? new SerializableMemoizer(diagnosticValue) : new Memoizer(diagnosticValue);
        }
        return diagnosticValue;
    }

    /**
     * From API 31 the platform-backed factory is used, and older devices get a GlowEdgeEffect,
     * which release treats differently.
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
        // Uses the application context, or the activity itself when that is null.
        Context context = applicationContext != null ? applicationContext : activity;
        return new ReviewClient(new ReviewService(context));
    }

    /**
     * Below API 31 no pull distance is read, so 0 is reported.
     */
    public static float getDistance(EdgeEffect edgeEffect) {
        NullChecks.checkParameterNotNull(edgeEffect, "<this>");
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.IMPL.distance(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * True only for a state equal to SizeState.EMPTY.
     */
    public static final boolean isEmptyState(SizeState state) {
        return NullChecks.areEqual(state, SizeState.EMPTY);
    }

    /**
     * A NaN alpha or an alpha of 1 or more returns the colour unchanged. Otherwise the existing
     * alpha is scaled: 0.5 on a colour at 0.8 gives 0.4.
     */
    public static final long multiplyAlpha(long color, float alpha) {
        return Float.isNaN(alpha) || alpha >= 1.0f ? color : ColorValues.withAlpha(color, ColorValues.alpha(color) * alpha);
    }

    /**
     * From API 31 a fling is always absorbed. Older effects absorb only once their last animation
     * has finished, so a fling into a running effect is dropped.
     */
    public static void absorb(EdgeEffect edgeEffect, int velocity) {
        NullChecks.checkParameterNotNull(edgeEffect, "<this>");
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect.onAbsorb(velocity);
        } else if (edgeEffect.isFinished()) {
            edgeEffect.onAbsorb(velocity);
        }
    }

    /**
     * API 31 returns the distance the platform actually consumed. Older versions call onPull and
     * report the whole delta as consumed.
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
            // pulledDistance keeps adding up across calls even when nothing is released, and
            // Math.abs counts pulls in either direction. For example, with a threshold of 1.0,
            // deltas of 0.6 and then 0.5 release on the second call.
            float previous = glowEdgeEffect.pulledDistance;
            float accumulated = previous + deltaDistance;
            glowEdgeEffect.pulledDistance = accumulated;
            if (Math.abs(accumulated) > glowEdgeEffect.releaseThreshold) {
                glowEdgeEffect.onRelease();
                return;
            }
            return;
        }
        // Any effect that is not a glow is released at once, whatever the delta.
        edgeEffect.onRelease();
    }

    @Override
    public Object createExecutor() {
        // A single-thread executor runs its tasks one at a time in the order they are submitted,
        // on threads from BackgroundThreads.FACTORY.
        ExecutorService service = Executors.newSingleThreadExecutor(BackgroundThreads.FACTORY);
        PlatformCompat.requireNonNull(service);
        return service;
    }

    @Override
    public Object loadValue() {
        List list = SupplierRegistry.entries;
        // The value is read from FlagStore.INSTANCE on every call and is not cached here.
        return FlagStore.INSTANCE.get().value();
    }
}
