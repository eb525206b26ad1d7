package app.wishlist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.VennText
import app.components.VennTopBar
import app.crypto.ToolbarStyle
import app.util.ColorUtils
import app.venn.core.BasketStore
import app.wishlist3.WishlistTheme
import co.tapcart.app.storefront.R

/**
 * Top bar for the wishlist. ToolbarStyle ordinals 1 and 2 draw the same bar with a box, a back row
 * and a centred title. Any other ordinal draws nothing.
 */
fun WishlistHeader(
	fragmentStyle: ToolbarStyle,
	wishlistTheme: WishlistTheme,
	buttonLinker: BasketStore,
	alternateTitle: String?,
	showBack: Boolean,
	composer: Composer,
	changed: Int,
	defaultBits: Int
) {
	val restartComposer = composer.startRestartGroup(459137122)
	// Bit 3 of defaultBits means alternateTitle was left out, so title becomes null.
	val title = if ((defaultBits and 8) != 0) null else alternateTitle
	when (fragmentStyle.ordinal) {
		1 -> {
			restartComposer.startReplaceableGroup(2134001016)
			VennTopBar(
				null,
				wishlistTheme.navigationBar,
				buttonLinker,
				null,
				null,
				composableLambda(restartComposer, -1131327583) { _: RowScope, innerComposer: Composer, changedBits: Int ->
					if ((changedBits and 81) == 16 && innerComposer.skipping) {
						innerComposer.skipToGroupEnd()
					} else {
						// Box filling the bar width
						val boxModifier = Modifier.fillMaxWidth(1.0f)
						// Every start group or node call below must be matched by its end call in
						// reverse order. An unbalanced pair breaks the composition's group
						// structure.
						innerComposer.startReplaceableGroup(733328855)
						val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, innerComposer)
						innerComposer.startReplaceableGroup(-1323940314)
						val density = innerComposer.consume(LocalDensity)
						val layoutDirection = innerComposer.consume(LocalLayoutDirection)
						val viewConfiguration = innerComposer.consume(LocalViewConfiguration)
						val nodeFactory = ComposeUiNode.Constructor
						val boxMaterializer = materializerOf(boxModifier)
						// UI nodes can only be emitted through an applier that handles them;
						// otherwise invalidApplier fails.
						if (innerComposer.applier !is Applier<*>) {
							invalidApplier()
						}
						innerComposer.startReusableNode()
						// A node is created on first composition; on recomposition the existing
						// node is reused instead.
						if (innerComposer.inserting) {
							innerComposer.createNode(nodeFactory)
						} else {
							innerComposer.useNode()
						}
						innerComposer.disableReusing()
						Updater<ComposeUiNode>(innerComposer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
						Updater<ComposeUiNode>(innerComposer).set(density, ComposeUiNode.SetDensity)
						Updater<ComposeUiNode>(innerComposer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
						Updater<ComposeUiNode>(innerComposer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
						innerComposer.enableReusing()
						// Applies the box modifier to the node just emitted.
						boxMaterializer(SkippableUpdater(innerComposer), innerComposer, 0)
						innerComposer.startReplaceableGroup(2058660585)
						innerComposer.startReplaceableGroup(-2137368960)
						// A missing navigation bar, back button or colour passes null to
						// parseColor.
						val backColor = wishlistTheme.navigationBar?.backButton?.color?.value
						val backTint = ColorUtils.parseColor(backColor)
						// Row holding the back button
						innerComposer.startReplaceableGroup(693286680)
						val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, innerComposer)
						innerComposer.startReplaceableGroup(-1323940314)
						val rowDensity = innerComposer.consume(LocalDensity)
						val rowLayoutDirection = innerComposer.consume(LocalLayoutDirection)
						val rowViewConfiguration = innerComposer.consume(LocalViewConfiguration)
						val rowMaterializer = materializerOf(Modifier)
						if (innerComposer.applier !is Applier<*>) {
							invalidApplier()
						}
						innerComposer.startReusableNode()
						if (innerComposer.inserting) {
							innerComposer.createNode(nodeFactory)
						} else {
							innerComposer.useNode()
						}
						innerComposer.disableReusing()
						Updater<ComposeUiNode>(innerComposer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
						Updater<ComposeUiNode>(innerComposer).set(rowDensity, ComposeUiNode.SetDensity)
						Updater<ComposeUiNode>(innerComposer).set(rowLayoutDirection, ComposeUiNode.SetLayoutDirection)
						Updater<ComposeUiNode>(innerComposer).set(rowViewConfiguration, ComposeUiNode.SetViewConfiguration)
						innerComposer.enableReusing()
						rowMaterializer(SkippableUpdater(innerComposer), innerComposer, 0)
						innerComposer.startReplaceableGroup(2058660585)
						innerComposer.startReplaceableGroup(-678309503)
						innerComposer.startReplaceableGroup(-803008446)
						// With showBack false the row stays empty and only the title shows.
						if (showBack) {
							IconButton(
								NavBackLambda(buttonLinker),
								Modifier.size(32.dp),
								false,
								null,
								composableLambda(innerComposer, -2093034976, BackIconLambda(backTint)),
								innerComposer,
								24624,
								12
							)
							// A label is drawn next to the icon only when a back button is themed;
							// missing text shows as an empty string.
							val backButton = wishlistTheme.navigationBar?.backButton
							if (backButton != null) {
								VennText(
									null, null, 0, 0, backButton.text ?: "", backButton, null, null, null, null,
									false, 0, null, innerComposer, 262144, 6, 7119
								)
							}
						}
						// Closes the row groups and row node, then the box content groups. The box
						// node itself stays open until after the title.
						innerComposer.endReplaceableGroup()
						innerComposer.endReplaceableGroup()
						innerComposer.endReplaceableGroup()
						innerComposer.endNode()
						innerComposer.endReplaceableGroup()
						innerComposer.endReplaceableGroup()
						val titleValue = wishlistTheme.navigationBar?.title?.text
						// The resource lookup is composable and runs only when the theme gives no
						// title, so it sits in its own group.
						innerComposer.startReplaceableGroup(-803007196)
						val titleText = titleValue ?: stringResource(R.string.wishlist, innerComposer)
						innerComposer.endReplaceableGroup()
						// The title is centred in the box, independent of the back row on the
						// start side.
						VennText(
							BoxScopeInstance.align(Modifier, Alignment.Center), null, 0, 0, titleText,
							wishlistTheme.navigationBar?.title, null, null, null, null, false, 0, null, innerComposer,
							262144, 6, 7118
						)
						innerComposer.endReplaceableGroup()
						innerComposer.endReplaceableGroup()
						innerComposer.endNode()
						innerComposer.endReplaceableGroup()
						innerComposer.endReplaceableGroup()
					}
				},
				restartComposer,
				197184,
				25
			)
			restartComposer.endReplaceableGroup()
		}
		// Same bar as style 1, except that the back tint is read inside the row and the click and
		// icon use the Alt classes.
		2 -> {
			restartComposer.startReplaceableGroup(2134003160)
			VennTopBar(
				null,
				wishlistTheme.navigationBar,
				buttonLinker,
				null,
				null,
				composableLambda(restartComposer, -100766838) { _: RowScope, innerComposer: Composer, changedBits: Int ->
					if ((changedBits and 81) == 16 && innerComposer.skipping) {
						innerComposer.skipToGroupEnd()
					} else {
						// Box filling the bar width
						val boxModifier = Modifier.fillMaxWidth(1.0f)
						innerComposer.startReplaceableGroup(733328855)
						val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, innerComposer)
						innerComposer.startReplaceableGroup(-1323940314)
						val density = innerComposer.consume(LocalDensity)
						val layoutDirection = innerComposer.consume(LocalLayoutDirection)
						val viewConfiguration = innerComposer.consume(LocalViewConfiguration)
						val nodeFactory = ComposeUiNode.Constructor
						val boxMaterializer = materializerOf(boxModifier)
						if (innerComposer.applier !is Applier<*>) {
							invalidApplier()
						}
						innerComposer.startReusableNode()
						if (innerComposer.inserting) {
							innerComposer.createNode(nodeFactory)
						} else {
							innerComposer.useNode()
						}
						innerComposer.disableReusing()
						Updater<ComposeUiNode>(innerComposer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
						Updater<ComposeUiNode>(innerComposer).set(density, ComposeUiNode.SetDensity)
						Updater<ComposeUiNode>(innerComposer).set(layoutDirection, ComposeUiNode.SetLayoutDirection)
						Updater<ComposeUiNode>(innerComposer).set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
						innerComposer.enableReusing()
						boxMaterializer(SkippableUpdater(innerComposer), innerComposer, 0)
						innerComposer.startReplaceableGroup(2058660585)
						innerComposer.startReplaceableGroup(-2137368960)
						// Row holding the back button
						innerComposer.startReplaceableGroup(693286680)
						val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, innerComposer)
						innerComposer.startReplaceableGroup(-1323940314)
						val rowDensity = innerComposer.consume(LocalDensity)
						val rowLayoutDirection = innerComposer.consume(LocalLayoutDirection)
						val rowViewConfiguration = innerComposer.consume(LocalViewConfiguration)
						val rowMaterializer = materializerOf(Modifier)
						if (innerComposer.applier !is Applier<*>) {
							invalidApplier()
						}
						innerComposer.startReusableNode()
						if (innerComposer.inserting) {
							innerComposer.createNode(nodeFactory)
						} else {
							innerComposer.useNode()
						}
						innerComposer.disableReusing()
						Updater<ComposeUiNode>(innerComposer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
						Updater<ComposeUiNode>(innerComposer).set(rowDensity, ComposeUiNode.SetDensity)
						Updater<ComposeUiNode>(innerComposer).set(rowLayoutDirection, ComposeUiNode.SetLayoutDirection)
						Updater<ComposeUiNode>(innerComposer).set(rowViewConfiguration, ComposeUiNode.SetViewConfiguration)
						innerComposer.enableReusing()
						rowMaterializer(SkippableUpdater(innerComposer), innerComposer, 0)
						innerComposer.startReplaceableGroup(2058660585)
						innerComposer.startReplaceableGroup(-678309503)
						val backColor = wishlistTheme.navigationBar?.backButton?.color?.value
						val backTint = ColorUtils.parseColor(backColor)
						innerComposer.startReplaceableGroup(-803006297)
						if (showBack) {
							IconButton(
								NavBackLambdaAlt(buttonLinker),
								Modifier.size(32.dp),
								false,
								null,
								composableLambda(innerComposer, -883602871, BackIconLambdaAlt(backTint)),
								innerComposer,
								24624,
								12
							)
							val backButton = wishlistTheme.navigationBar?.backButton
							if (backButton != null) {
								VennText(
									null, null, 0, 0, backButton.text ?: "", backButton, null, null, null, null,
									false, 0, null, innerComposer, 262144, 6, 7119
								)
							}
						}
						innerComposer.endReplaceableGroup()
						innerComposer.endReplaceableGroup()
						innerComposer.endReplaceableGroup()
						innerComposer.endNode()
						innerComposer.endReplaceableGroup()
						innerComposer.endReplaceableGroup()
						val titleValue = wishlistTheme.navigationBar?.title?.text
						innerComposer.startReplaceableGroup(-803005047)
						val titleText = titleValue ?: stringResource(R.string.wishlist, innerComposer)
						innerComposer.endReplaceableGroup()
						VennText(
							BoxScopeInstance.align(Modifier, Alignment.Center), null, 0, 0, titleText,
							wishlistTheme.navigationBar?.title, null, null, null, null, false, 0, null, innerComposer,
							262144, 6, 7118
						)
						innerComposer.endReplaceableGroup()
						innerComposer.endReplaceableGroup()
						innerComposer.endNode()
						innerComposer.endReplaceableGroup()
						innerComposer.endReplaceableGroup()
					}
				},
				restartComposer,
				197184,
				25
			)
			restartComposer.endReplaceableGroup()
		}
		else -> {
			// Other styles still emit an empty group, so the group structure matches across
			// styles.
			restartComposer.startReplaceableGroup(2134005285)
			restartComposer.endReplaceableGroup()
		}
	}
	// On restart the resolved title is passed back with the same defaultBits, so bit 3 again turns
	// it into null.
	restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
		WishlistHeader(
			fragmentStyle,
			wishlistTheme,
			buttonLinker,
			title,
			showBack,
			nextComposer,
			changed or 1,
			defaultBits
		)
	}
}
