/*
 * Hosts a DorsaTorFragment in a full activity. It reads the tab to open from the "selectedTab"
 * extra, falling back to Basket when the extra is missing or not a Tab, and places the fragment in
 * the layout's container.
 */
package com.dorravex.android.ui.dorsator

import android.os.Bundle
import app.dorsator.DorsaTorFragment
import app.dorsator.InjectableActivity
import co.tapcart.app.id_QaPyGxehK5.R

class DorsaTorOverlayActivity : InjectableActivity() {

    private val selectedTab: DorsaTorFragment.Tab? by lazy {
        (intent?.extras?.get("selectedTab") as? DorsaTorFragment.Tab)
            ?: DorsaTorFragment.Tab.Basket
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basket_wishlist)

        val tab = selectedTab ?: DorsaTorFragment.Tab.Wishlist
        val fragment = DorsaTorFragment.ArgsFactory.create(tab, true)
        // Runs on every onCreate, including recreation, so any restored fragment in the container
        // is replaced by a new one; commit applies the change asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.dorsaTorFragmentContainer,
                fragment
            )
            .commit()
    }
}
