/*
 * Shows a welcome screen with two parts: terms-and-privacy text that passes the configured terms
 * or privacy URL to the navigator's showWarning, and a continue button that opens the login
 * screen. The view is inflated by hand and each required child is looked up and checked, so a
 * layout missing any of them fails at once, naming the missing ID. The checked continue button,
 * terms text view and root layout go into a binding that onViewCreated later uses.
 */
package app.login

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.ToolbarStyle
import app.calendar.AppNavigator
import app.crypto.Checkable
import app.signup.WelcomeBinding
import app.text.setClickableSpan
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.ui.views.VennButton
import javax.inject.Inject

class WelcomeFragment : HiltWelcomeFragment(), Checkable {

    /**
     * Assigned in onCreateView and read in onViewCreated; reading it before assignment throws.
     */
    private lateinit var binding: WelcomeBinding

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var router: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflates with attachToRoot false, since the fragment framework adds the returned view to
        // the container itself.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_welcome, container, false)

        view.run {
            val continueButton = findViewById<VennButton>(R.id.continueButton)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.continueButton)}")

            // Checked only for presence. This and the other unassigned lookups make the screen
            // fail early if the layout lacks the view.
            findViewById<FrameLayout>(R.id.continueButtonLayout)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.continueButtonLayout)}")

            findViewById<ImageView>(R.id.logoImageView)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.logoImageView)}")

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            val rootLayout = this as ConstraintLayout

            val termsPrivacyTextView = findViewById<TextView>(R.id.termsPrivacyTextView)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.termsPrivacyTextView)}")

            findViewById<ImageView>(R.id.welcomeImageView)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.welcomeImageView)}")

            findViewById<TextView>(R.id.welcomePoint1TextView)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.welcomePoint1TextView)}")

            findViewById<TextView>(R.id.welcomePoint2TextView)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.welcomePoint2TextView)}")

            findViewById<TextView>(R.id.welcomePoint3TextView)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.welcomePoint3TextView)}")

            findViewById<TextView>(R.id.welcomePoint4TextView)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.welcomePoint4TextView)}")

            findViewById<TextView>(R.id.welcomeTitleTextView)
                ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.welcomeTitleTextView)}")

            binding = WelcomeBinding(rootLayout, continueButton, termsPrivacyTextView)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The statement is wrapped in a SpannableString so clickable spans can be set on it before
        // it reaches the view.
        val stringMessage: String = getString(R.string.terms_and_privacy_statement)

        val spans = SpannableString(stringMessage)

        // The lambda passes the terms URL to showWarning, or an empty string when the config has
        // none.
        spans.setClickableSpan(
            requireContext(), R.string.terms_and_privacy_statement_substring_terms
        ) {
            router.showWarning(vennConfig.info.termsOfServiceUrl.orEmpty())
        }

        // The privacy policy link works the same way, using its own substring resource.
        spans.setClickableSpan(
            requireContext(), R.string.terms_and_privacy_statementy_substring_privacy
        ) {
            router.showWarning(vennConfig.info.privacyPolicyUrl.orEmpty())
        }


        binding.run {
            termsPrivacyTextView.text = spans
            // Without LinkMovementMethod, the text view would not route taps to the clickable
            // spans.
            termsPrivacyTextView.movementMethod = LinkMovementMethod.getInstance()
            // Continue opens the login screen with no toolbar, screen type 1 and login mode, and
            // pushes it onto the back stack above this screen.
            continueButton.setOnClickListener {
                loginNavigator.showLoginScreen(
                    ToolbarStyle.NoToolbar,
                    1,
                    LoginMode.Login
                )
            }
        }
    }


    override fun isChecked(): Boolean = true

    override fun getScreenName(): String {
        return "welcome"
    }
}
