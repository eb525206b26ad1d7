package com.dorravex.android.ui.basket

import android.os.Bundle
import app.basket.ui.BasketFragment
import app.basket5.InjectableActivity
import app.signup.BasketActivityBinding
import co.tapcart.app.id_QaPyGxehK5.R

/**
 * The basket on its own screen (AppNavigator.openCategory, Router.goToBasket), with its back button
 * over it. The basket fragment shares this activity's BasketViewModel.
 */
class BasketActivity : InjectableActivity() {
    override fun getScreenName(): String = "basket"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BasketActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { supportFinishAfterTransition() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, BasketFragment())
                .commit()
        }
    }
}
