/*
 * Chooses which toolbar buttons the account screen shows, from VennConfig info flags and the
 * requested ToolbarStyle.
 */
package com.dorravex.android.ui.account

import android.view.View
import app.account.ToolbarStyle
import app.venn.core.VennConfig
import javax.inject.Inject

class AccountToolbarViewModel @Inject constructor(
    private val vennConfig: VennConfig
) {

    fun configureToolbar(
        settingsButtonStart: View,
        settingsButtonEnd: View,
        basketToolbarButtonView: View,
        toolbarStyle: ToolbarStyle
    ) {
        // True when settings are enabled outright or when currencies, languages or country
        // mappings offer more than one entry; a null currency list counts as zero, so one currency
        // and two languages gives true.
        val showSettings = vennConfig.info.settingsView ||
                ((vennConfig.info.currencyCodes?.size ?: 0) > 1
                        || vennConfig.info.enabledLanguages.size > 1
                        || vennConfig.info.countryMappings.keys.size > 1)

        if (showSettings) {
            // With WithBasket and any of these three flags set, settings use the start slot;
            // otherwise the end slot.
            if (
                (vennConfig.info.navigationBasket
                        || vennConfig.info.accountAndBasketNavigationMenu
                        || vennConfig.info.wishlistAndBasketNavigationMenu
                        )
                && toolbarStyle == ToolbarStyle.WithBasket
            ) {
                settingsButtonStart.visibility = View.VISIBLE
                settingsButtonEnd.visibility = View.GONE
            } else {
                settingsButtonEnd.visibility = View.VISIBLE
                settingsButtonStart.visibility = View.GONE
            }
        } else {
            settingsButtonEnd.visibility = View.GONE
            settingsButtonStart.visibility = View.GONE
        }

        // Depends only on the style, not on showSettings or the config flags.
        basketToolbarButtonView.visibility =
            if (toolbarStyle == ToolbarStyle.WithBasket) View.VISIBLE
            else View.GONE
    }
}
