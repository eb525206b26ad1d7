/*
 * Shows an account screen with back navigation, a scroll listener tied to the app bar, and an
 * email row. Injection goes through the generated Hilt component in onCreate, after the screen
 * name is set and the base onCreate has run. Tapping the email row passes the configured email
 * link, when one exists, to the basket store's default dispatch together with the injected store
 * instance.
 */
package com.dorravex.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.R
import app.crypto.AppBarScrollListener
import app.venn.core.BasketStore
import app.venn.core.BasketStore as ButtonLinker
import app.venn.core.VennConfig
import com.dorravex.android.ui.common.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.dorravex.android.ui.common.widget.ClickableRowView

import javax.inject.Inject

class AccountCreditFragment : BaseFragment() {

    @Inject
    lateinit var buttonLinker: ButtonLinker
    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * The injected fields are set only after the base onCreate returns, so nothing should read
     * them before that point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.screenName = "about_you"
        super.onCreate(savedInstanceState)
        (FragmentComponentManager(this).generatedComponent() as AccountCreditFragment_GeneratedInjector).injectAccountCreditFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_credit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ScrollView>(R.id.scrollView)
            .setOnScrollChangeListener(AppBarScrollListener(requireView().findViewById<AppBarLayout>(R.id.appBarLayout)))
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { fragmentManager?.popBackStack() }

        // When the config has no email link, a tap on this row does nothing.
        requireView().findViewById<ClickableRowView>(R.id.emailRowView).setOnClickListener { vennConfig.info.emailLink?.let { BasketStore.BasketStoreDefaults.dispatchBasketDefault(buttonLinker, it) } }
    }

    companion object {
        fun newInstance(): AccountCreditFragment = AccountCreditFragment()
    }
}
