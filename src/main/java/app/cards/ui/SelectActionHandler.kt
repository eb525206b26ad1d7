package app.cards.ui

import app.basket.actions.showDialog
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import app.model.ProductCellConfig
import app.product3.ProductState

class SelectActionHandler(
    @JvmField val cellConfig: ProductCellConfig?,
    @JvmField val listener: CardInteractionListener,
    @JvmField val state: ProductState,
    @JvmField val factory: ProductCardFactory
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Same order as TapActionHandler: the configured click event is tracked if non-blank, then
     * onCardSettled always runs.
     */
    override fun invoke() {
        val eventName = cellConfig?.analyticsEventOnClicked
        if (eventName != null && !eventName.isBlank()) {
            factory.analytics.showDialog(eventName)
        }
        listener.onCardSettled(state)
    }
}
