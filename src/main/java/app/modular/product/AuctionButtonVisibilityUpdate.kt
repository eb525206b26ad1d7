package app.modular.product

import androidx.core.view.isVisible

/**
 * Updates the visibility of the owner's button.
 * 
 * @property owner the view holding the button binding
 */
class AuctionButtonVisibilityUpdate(
    private val owner: FixedWidthButtonView
) {
    /**
     * Shows the button when [isAuctionOutside] is false and hides it when it is true.
     */
    suspend operator fun invoke(isAuctionOutside: Boolean) {
        owner.binding.styledButton.isVisible = !isAuctionOutside
    }
}
