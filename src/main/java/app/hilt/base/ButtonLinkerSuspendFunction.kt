package app.hilt.base

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda used by the variation selector of [OutfitPickerCardView]:
 * calls the card's button linker with a null argument.
 */
internal class ButtonLinkerSuspendFunction(
    private val cardView: OutfitPickerCardView,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the passed scope; the call runs in the invoking coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        cardView.buttonLinker.fetchBasketCheck(null)
    }
}
