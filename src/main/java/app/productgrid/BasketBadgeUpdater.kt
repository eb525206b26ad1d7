/*
 * Shows the basket size as a badge on the product list toolbar. The count comes from the
 * fragment's basket repository and is read again on each update() call. A positive count makes the
 * badge visible, sizes its text to fit and tints its background with the theme badge colour. A
 * count of zero removes the badge.
 */
package app.productgrid

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.databinding.ProductListBinding
import app.product.card.ViewUtils
import co.tapcart.app.id_QaPyGxehK5.R

class BasketBadgeUpdater(private val fragment: ProductListFragment2, private val binding: ProductListBinding)
{
    fun update() {
        // The count is the number of entries returned by getAll(), so an empty basket gives 0 and
        // takes the else branch.
        val basketCount =  fragment.basketService.basketRepository.getAll().size
        binding.apply {
            if (basketCount > 0) {
                // Let the count text shrink to fit inside the badge
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    notificationsBadgeTextView,
                    1,
                    11,
                    1,
                    TypedValue.COMPLEX_UNIT_DIP
                )

                // A fresh drawable is fetched and tinted on every update. If getDrawable returns
                // null, the ?.apply also yields null and the badge is left with no background.
                notificationsBadgeTextView.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.notification_badge_background
                )?.apply {
                    setTint(
                        ViewUtils.parseColor(
                            fragment.vennConfig.theme2.badgeColor.color
                        )
                    )
                }
                // TODO: properly display 99+ count with dynamic maxWidth for the badge.
                notificationsBadgeTextView.text = basketCount.toString()
                notificationsBadgeTextView.visibility = View.VISIBLE
            } else {
                // GONE removes the badge from layout rather than only hiding it.
                notificationsBadgeTextView.visibility = View.GONE
            }
        }
    }
}
