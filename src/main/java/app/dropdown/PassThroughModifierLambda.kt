/*
 * A function object that returns its Modifier unchanged; it is StyledMaterialTextField's default
 * transform.
 */
package app.dropdown

import androidx.compose.ui.Modifier

object PassThroughModifierLambda : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier = modifier

}
