/*
 * Entry composable of the pickup screen, called by StorePickupFragment inside the theme and icon
 * providers.
 */
package com.dorravex.ui.storepickup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.presentation.basket.BasketViewModel
import com.dorravex.presentation.storepickup.StorePickupViewModel
import app.venn.core.BasketStore as ButtonLinker
import app.venn.core.PriceFormatter

@Composable
 fun PickupContent(
    buttonLinker: ButtonLinker,
    pickupViewModel: StorePickupViewModel, basketViewModel: BasketViewModel, localFormat: PriceFormatter) {

    // Passes all four dependencies through unchanged and makes StorePickupWithTheme fill the space
    // it is given.
    StorePickupWithTheme(
        modifier = Modifier.fillMaxSize(),
        buttonLinker = buttonLinker,
        viewModel = pickupViewModel,
        basketViewModel = basketViewModel,
        localFormat = localFormat,
    )
}
