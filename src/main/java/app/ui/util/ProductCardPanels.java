/*
 * Builds the product card's options and header panels by driving the composer by hand, and both
 * methods follow the same sequence. First the default modifier is resolved from the defaults
 * bitmask and wrapped with a click action. Next three remembered slots are read or created: a
 * ModifierState, a ColumnScope and a boolean flag. These feed ProductCardUi.rememberLayoutPolicy,
 * whose measure rules and callback go to Padding.layout with a remembered content lambda. Finally
 * a restart block is attached so the panel can be run again with the same arguments. The two
 * panels differ only in their modifier chain, click action, semantics and content lambda.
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
 * The product card's options and header panels, decompiled Compose composables that stood in the
 * merged UiUtils holder. They call constraintlayout-compose measuring internals that no served
 * version has and Compose value-class members that javac cannot name, so this file stays out of
 * the build.
 */
public final class ProductCardPanels {
    /**
     * changed carries the caller's change bits and goes unaltered to both the content lambda and
     * the restart block. When bit 0 of defaults is set, the caller left modifier out.
     */
    public static final void ProvideOptionsPanel(int changed, int defaults, Composer composer, Modifier modifier, ProductCellOptions options, ProductCellTheme productCellTheme, ProductState state, CardInteractionListener interactionListener) {
        GroupComposer groupComposer = n_2.j(state, "state", interactionListener, "interactionListener", options, "options", composer, -1294362097);
        Modifier modifierOrDefault;
        // Bit 0 set means the empty Modifier is used; otherwise the caller's modifier is kept,
        // even if null.
        if ((defaults & 1) != 0) {
            modifierOrDefault = Modifier.Companion.INSTANCE;
        } else {
            modifierOrDefault = modifier;
        }
        // The fixed size is applied to the modifier first and the click second. A tap runs
        // MarkSectionAction with the panel's state and listener.
        Modifier clickModifier = Clickables.withClick(ComposeModifiersKt.fixedSize(modifierOrDefault, 140), new MarkSectionAction(state, interactionListener));
        // Each startGroup below is matched by endGroup(false) before endRestartGroup. Breaking
        // that pairing, or reordering the three slots, would make a recomposition read a
        // remembered value of the wrong type.
        groupComposer.startGroup(-270267587);
        groupComposer.startGroup(-3687241);
        // EMPTY comes back only while the slot holds nothing yet. The new ModifierState is then
        // stored, so later recompositions reuse the same instance.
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
        // The same remember pattern, giving one ColumnScope that lives across recompositions.
        if (scopeObject == empty) {
            scopeObject = new ColumnScope();
            groupComposer.updateRememberedValue(scopeObject);
        }
        groupComposer.endGroup(false);
        ColumnScope columnScope = (ColumnScope) scopeObject;
        groupComposer.startGroup(-3687241);
        Object flagObject = groupComposer.rememberedValue();
        // The flag is created once, starting at FALSE, and is handed to the layout policy as a
        // MutableValue.
        if (flagObject == empty) {
            flagObject = ComposeStateUtils.mutableOf(Boolean.FALSE);
            groupComposer.updateRememberedValue(flagObject);
        }
        groupComposer.endGroup(false);
        // The policy is built from the three remembered objects, so it needs them first. Its pair
        // gives the measure rules first and, second, a callback passed into the content.
        Pair2 layoutPair = ProductCardUi.rememberLayoutPolicy(columnScope, (MutableValue) flagObject, modifierState, groupComposer);
        MeasureRules measureRules = (MeasureRules) layoutPair.first;
        NoArgFunction onHelpersChanged = (NoArgFunction) layoutPair.second;
        // ApplySemantics wraps the same ModifierState that the layout policy received. The content
        // lambda is remembered under its own key and gets the scope, the callback, every panel
        // argument and changed.
        Padding.layout(ComposeStateUtils.semanticsOf(clickModifier, false, new ApplySemantics(modifierState)), ComposeLambdas.rememberLambda(groupComposer, -819894182, new ProductCardContentLambda(columnScope, onHelpersChanged, state, interactionListener, options, productCellTheme, changed)), measureRules, groupComposer, 48, 0);
        // Closes the group opened before the remembered slots, keeping the nesting balanced.
        groupComposer.endGroup(false);
        RestartScope restartScope = groupComposer.endRestartGroup();
        // The restart block keeps modifierOrDefault instead of the raw modifier, along with the
        // original defaults, so a rerun resolves the same modifier.
        if (restartScope != null) {
            restartScope.updateBlock = new OptionsPanelRestart(changed, defaults, modifierOrDefault, options, productCellTheme, state, interactionListener);
        }
    }

    /**
     * Same sequence as ProvideOptionsPanel, but with a themed modifier chain, CardRemoveAction on
     * click, ApplyHeaderSemantics and a ProductCardContent lambda.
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
        // No theme, or a theme without elevation, gives 0. Otherwise the elevation value goes
        // through DimensionUtils.dp.
        if (productCellTheme != null && (elevation = productCellTheme.elevation) != null) {
            elevationValue = DimensionUtils.dp(elevation.value);
        } else {
            elevationValue = 0;
        }
        BorderStyle borderStyle;
        float cornerRadius;
        // The corner radius is taken as it stands, with no dp step unlike the elevation, and
        // defaults to 0. The same radius shapes the shadow.
        if (productCellTheme != null && (borderStyle = productCellTheme.borderStyle) != null) {
            cornerRadius = borderStyle.cornerRadius;
        } else {
            cornerRadius = 0;
        }
        // Shadow, border, size bounds and background, then the click action.
        Modifier clickModifier = Clickables.withClick(VennTypography.background(ComposeModifiersKt.boundedSize(VennTypography.border(GradientBitmapUtils.shadow(modifierOrDefault, elevationValue, RoundedShapes.rounded(cornerRadius), 28), productCellTheme != null ? productCellTheme.borderStyle : null), 60, 140), productCellTheme != null ? productCellTheme.backgroundColor : null), new CardRemoveAction(state, interactionListener));
        // As in the options panel, every startGroup below is paired with endGroup(false) so the
        // slots keep their order.
        groupComposer.startGroup(-270267587);
        groupComposer.startGroup(-3687241);
        // Created on the first composition only, then reused from the slot.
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
        // The flag starts FALSE and is stored once, like the options panel's flag.
        if (flagObject == empty) {
            flagObject = ComposeStateUtils.mutableOf(Boolean.FALSE);
            groupComposer.updateRememberedValue(flagObject);
        }
        groupComposer.endGroup(false);
        // Takes the same remembered inputs as in the options panel, so the header lays out by the
        // same policy.
        Pair2 layoutPair = ProductCardUi.rememberLayoutPolicy(columnScope, (MutableValue) flagObject, modifierState, groupComposer);
        MeasureRules measureRules = (MeasureRules) layoutPair.first;
        NoArgFunction onHelpersChanged = (NoArgFunction) layoutPair.second;
        // The content lambda is remembered under the same key the options panel uses, but it
        // builds ProductCardContent with the same captured arguments.
        Padding.layout(ComposeStateUtils.semanticsOf(clickModifier, false, new ApplyHeaderSemantics(modifierState)), ComposeLambdas.rememberLambda(groupComposer, -819894182, new ProductCardContent(columnScope, onHelpersChanged, state, interactionListener, options, productCellTheme, changed)), measureRules, groupComposer, 48, 0);
        groupComposer.endGroup(false);
        RestartScope restartScope = groupComposer.endRestartGroup();
        // HeaderPanelRestart stores the resolved modifier and all other arguments, so a rerun of
        // the header matches the first call.
        if (restartScope != null) {
            restartScope.updateBlock = new HeaderPanelRestart(changed, defaults, modifierOrDefault, options, productCellTheme, state, interactionListener);
        }
    }
}
