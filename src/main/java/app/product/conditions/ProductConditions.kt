/*
 * Decides whether a product passes its display conditions, and maps alignment values or strings to
 * View text-alignment constants.
 */
package app.product.conditions

import android.view.View
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ProductConditionConfig
import com.dorravex.model.config.ProductConditionType
import product.Product

fun Product.matchesConditions(conditions: List<ProductConditionConfig>): Boolean {
    // An empty list of conditions always lets the product through.
    if (conditions.isEmpty()) {
        return true
    }
    // Every condition must pass, and only the metafield-key type can fail: Unknown, TAG and
    // CustomerTag are accepted unconditionally.
    return conditions.all { condition ->
        when (condition.type) {
            ProductConditionType.displayIfContainsMetafieldKey -> {
                // Passes when some metafield key equals the condition value; null metaFields or no
                // matching key fails.
                metaFields?.firstOrNull { it.key == condition.value } != null
            }

            ProductConditionType.Unknown -> true
            ProductConditionType.TAG -> true
            ProductConditionType.CustomerTag -> true
        }
    }
}

fun Alignment.alignmentToGravity(): Int {
    return when (this) {
        Alignment.right, Alignment.end -> View.TEXT_ALIGNMENT_TEXT_END
        Alignment.left, Alignment.start -> View.TEXT_ALIGNMENT_TEXT_START
        Alignment.center -> View.TEXT_ALIGNMENT_CENTER
    }
}

/**
 * Recognises only the exact lowercase strings end, start and center; anything else, including left
 * or right, falls back to center.
 */
fun String.parseAlignmentGravity(): Int {
    return when (this) {
        "end" -> View.TEXT_ALIGNMENT_TEXT_END
        "start" -> View.TEXT_ALIGNMENT_TEXT_START
        "center" -> View.TEXT_ALIGNMENT_CENTER
        else -> View.TEXT_ALIGNMENT_CENTER
    }
}
