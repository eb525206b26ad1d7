package extensions

import com.google.android.material.textfield.TextInputLayout

/**
 * Marks whether the layout's field holds text: a filled field keeps its hint as the label above
 * it, an empty one shows the hint inside the field.
 */
fun TextInputLayout.setHasText(hasText: Boolean) {
    isExpandedHintEnabled = !hasText
}
