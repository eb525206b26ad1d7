package com.dorravex.android.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.widget.ClickableRowView
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.ui.module.widget.ButtonLinker

import javax.inject.Inject

/**
 * Account screen with a back button and an email row that follows the configured link.
 */
class AccountCreditFragment : BaseFragment() {

    @Inject
    lateinit var buttonLinker: ButtonLinker
    @Inject
    lateinit var vennConfig: VennConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.setScreenName("about_you")
        // The screen name is set before super.onCreate, as in the other account screens.
        super.onCreate(savedInstanceState)
        // If there is no activity component, buttonLinker and vennConfig stay uninitialised and
        // throw on first use.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_credit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            .setupWithScrollView(requireView().findViewById<ScrollView>(R.id.scrollView))
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)

        // Back pops this fragment off the back stack.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { fragmentManager?.popBackStack() }

        // The email link is read from vennConfig at tap time, not at setup.
        requireView().findViewById<ClickableRowView>(R.id.emailRowView).setOnClickListener { buttonLinker.routeLink(vennConfig.infoConfig.emailLink) }
    }

    companion object {
        fun newInstance(): AccountCreditFragment = AccountCreditFragment()
    }
}
