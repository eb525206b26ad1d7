package app.crypto

import app.basket4.BasketRepository.BasketEvent

class AddToBasketResultHandler(private val dialogs: CommonDialogs) {

    fun handleAddToBasketResult(addToBasketResult: BasketEvent) {
        // Idle closes whatever dialog an earlier event left open.
        when (addToBasketResult) {
            BasketEvent.Adding -> dialogs.showAdding()
            BasketEvent.Cleared -> dialogs.showCleared()
            BasketEvent.Idle -> dialogs.dismissDialogs()
            BasketEvent.Succeeded -> dialogs.showSuccess()
            is BasketEvent.RequireLogin -> dialogs.showLoginRequired()
            BasketEvent.Errored -> dialogs.showError()
        }
    }
}
