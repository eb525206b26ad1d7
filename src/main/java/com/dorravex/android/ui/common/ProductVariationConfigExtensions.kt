/*
 * Checks option1, option2 and option3 in order and returns the first whose name matches, so if
 * option1 and option2 share a name, option1 wins. It returns null when none match or all are null.
 */
package com.dorravex.android.ui.common

import com.dorravex.android.model.config.OptionValueConfig
import com.dorravex.android.model.config.ProductVariationConfig

fun ProductVariationConfig.getOptionValueByName(optionName: String): OptionValueConfig? {
    return when {
        option1?.name == optionName -> option1
        option2?.name == optionName -> option2
        option3?.name == optionName -> option3
        else -> null
    }
}
