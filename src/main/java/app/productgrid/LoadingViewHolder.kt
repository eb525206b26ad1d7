/*
 * Builds a loading row in code. The holder's itemView is a new FrameLayout holding one
 * indeterminate ProgressBar, centred and tinted with widgetTintColor. Nothing binds data to it, so
 * the spinner stays as it was when created.
 */
package app.productgrid

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.plusAssign
import co.tapcart.app.id_QaPyGxehK5.R

class LoadingViewHolder(parent: ViewGroup) : BaseRowViewHolder<ProductListItem.LoadingItem>(FrameLayout(parent.context)) {
    init {
        itemView.apply {
            // The cast is needed because itemView is typed as View. It cannot fail, since the
            // constructor passed a FrameLayout.
            this as FrameLayout
            this += ProgressBar(itemView.context).apply {
                this.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The bar wraps its own size, so CENTER places it in the middle of the frame.
                    gravity = Gravity.CENTER
                }
                indeterminateTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.widgetTintColor
                    )
                )
            }
        }
    }
}
