/*
 * Shows the welcome screen. It inflates the layout and turns two substrings of the
 * terms-and-privacy statement into tappable links that open configured URLs through the router. It
 * also wires the continue button to the login flow. Dependencies are injected in onCreate, before
 * onViewCreated builds the spans. The link lambdas read the config and router only when a link is
 * tapped.
 */
package com.dorravex.android.ui.login

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.di.ActivityComponent
import com.dorravex.android.model.config.Typefaces
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.util.addClickableSpanSubstring
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.widget.VennButton

import javax.inject.Inject

class WelcomeFragment : BaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var loginRouter: LoginRouter

    @Inject
    lateinit var typefaces: Typefaces

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before calling super.onCreate, so any use of screenName inside the base class's
        // onCreate already sees this value.
        screenName = "welcome"
        super.onCreate(savedInstanceState)
        // The component lookup may return null, in which case injection is skipped and the
        // lateinit fields stay unset; the first later access to one of them then throws.
        getActivityComponent()?.inject(this)
    }

    /**
     * The view is inflated with attachToRoot false because the fragment framework adds the
     * returned view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Create SpannableString from the terms and privacy string resource
        val termsAndPrivacyStatement = getString(R.string.terms_and_privacy_statement)
        val spannableString = SpannableString(termsAndPrivacyStatement)

        // The substring resource selects which part of the statement becomes clickable. The `!!`
        // throws if the fragment has no context, which it has while onViewCreated runs.
        spannableString.addClickableSpanSubstring(context!!, R.string.terms_and_privacy_statement_substring_terms, onClick = { _ ->
            router.openUrl(vennConfig.infoConfig.termsOfServiceUrl ?: "")
        }, colorId = R.color.jumla_purple)

        // The same call marks the privacy substring and gives it the same colour as the terms
        // link.
        spannableString.addClickableSpanSubstring(
            context!!,
            R.string.terms_and_privacy_statementy_substring_privacy,
            onClick = { _ ->
                router.openUrl(
                    vennConfig.infoConfig.privacyPolicyUrl ?: ""
                )
            },
            colorId = R.color.jumla_purple
        )

        requireView().findViewById<TextView>(R.id.termsPrivacyTextView).text = spannableString
        // Without LinkMovementMethod the clickable spans are drawn but taps on them are not
        // delivered to their onClick handlers.
        requireView().findViewById<TextView>(R.id.termsPrivacyTextView).movementMethod = LinkMovementMethod.getInstance()
        // The button hands navigation to LoginRouter instead of opening the login screen from this
        // fragment.
        requireView().findViewById<VennButton>(R.id.continueButton).setOnClickListener {
            loginRouter.goToLogin()
        }
    }

    companion object {
        fun newInstance() = WelcomeFragment()
    }
}
