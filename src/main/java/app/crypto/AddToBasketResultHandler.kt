package app.crypto

import app.basket4.BasketRepository.BasketEvent

class AddToBasketResultHandler(private val dialogs: CommonDialogs) {

    fun handleAddToBasketResult(addToBasketResult: BasketEvent) {
        // The events are named as the basket repository returns them: Adding is no stock, Cleared
        // too little stock, Idle added, Succeeded already bought.
        when (addToBasketResult) {
            BasketEvent.Adding -> dialogs.showSoldOut()
            BasketEvent.Cleared -> dialogs.showLowInStock()
            BasketEvent.Idle -> dialogs.showAddedToBasket()
            BasketEvent.Succeeded -> dialogs.showAlreadyPurchased()
            is BasketEvent.RequireLogin -> dialogs.showLoginRequired()
            BasketEvent.Errored -> dialogs.showSelectionRequired()
        }
    }
}
