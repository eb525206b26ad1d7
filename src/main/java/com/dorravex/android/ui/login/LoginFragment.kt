/*
 * Shows the login screen in one of two variants, one for app start and one inside the account
 * area, and sends a successful login to the screen that fits the variant. The toolbar style and
 * screen type are stored by newInstance as enum names in the fragment arguments. They are read
 * back lazily, and they decide the screen name, which controls are shown and where navigation
 * goes. Login calls loginService, then, depending on config, fetches the customer record before
 * routing. Account sign-up takes two taps: the first reveals the name fields, the second validates
 * them, creates the account and then logs in with the same fields.
 */
package com.dorravex.android.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.dorravex.android.R
import com.dorravex.android.application.ShopifyGraphClientFactory
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.ShopifySharedPreferences
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.model.config.color
import com.dorravex.android.shopify.ShopifyCreateAccountService
import com.dorravex.android.shopify.ShopifyForgotPasswordService
import com.dorravex.android.ui.MainActivityRouter
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.android.ui.account.AccountToolbarViewModel
import com.dorravex.android.ui.account.LoginService
import com.dorravex.android.ui.account.ToolbarStyle
import com.dorravex.android.ui.common.BaseFragment
import com.dorravex.android.ui.common.logic.isValidEmail
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getTrimmedValue
import com.dorravex.android.ui.common.util.visibleOrGone
import com.dorravex.android.ui.common.widget.showOkDialog
import com.dorravex.android.ui.module.util.setupWithScrollView
import com.dorravex.android.util.subscriptionDefaults
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_login.*
import timber.log.Timber

/**
 * Dependencies are field-injected in onCreate, so no lateinit field may be read before onCreate
 * has run.
 */
class LoginFragment : BaseFragment() {

    @Inject
    lateinit var accountToolbarViewModel: AccountToolbarViewModel
    @Inject
    lateinit var customerService: CustomerService
    @Inject
    lateinit var loginRouter: LoginRouter
    @Inject
    lateinit var loginService: LoginService
    @Inject
    lateinit var mainScreensRouter: MainActivityRouter
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var shopifyCreateAccountService: ShopifyCreateAccountService
    @Inject
    lateinit var shopifyForgotPasswordService: ShopifyForgotPasswordService
    @Inject
    lateinit var shopifyGraphClientFactory: ShopifyGraphClientFactory
    @Inject
    lateinit var shopifySharedPreferences: ShopifySharedPreferences
    @Inject
    lateinit var supportNotificationService: SupportNotificationService
    @Inject
    lateinit var tabBarViewModel: TabBarViewModel
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    /**
     * Evaluated once, on first use; a missing or non-String argument throws
     * IllegalArgumentException carrying the key, so instances must come from newInstance.
     */
    private val toolbarStyleString: String by lazy { arguments?.get(BUNDLE_TOOLBAR_TYPE) as? String ?: throw IllegalArgumentException(BUNDLE_TOOLBAR_TYPE) }
    /**
     * Parsed again on every access; a stored name that matches no ToolbarStyle constant makes
     * valueOf throw.
     */
    private val toolbarStyle get() = ToolbarStyle.valueOf(toolbarStyleString)
    private val loginScreenTypeString: String by lazy { arguments?.get(BUNDLE_LOGIN_SCREEN_TYPE) as? String ?: throw IllegalArgumentException(BUNDLE_LOGIN_SCREEN_TYPE) }
    private val loginScreenType get() = LoginScreenType.valueOf(loginScreenTypeString)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the screen type from the arguments only, so it works before super.onCreate and
        // injection.
        when (loginScreenType) {
            LoginScreenType.AppLogin -> setScreenName("login")
            LoginScreenType.AccountLogin -> setScreenName("account")
            else -> Unit
        }

        super.onCreate(savedInstanceState)
        // If getActivityComponent() yields null, nothing is injected, and the first use of any
        // lateinit field then throws UninitializedPropertyAccessException.
        getActivityComponent()?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleTextView.text = getString(R.string.account)

        appBarLayout.setupWithScrollView(scrollView)

        // Only the app-start variant offers skipping, which routes to main without any login.
        when (loginScreenType) {
            LoginScreenType.AppLogin -> {
                skipForNowTextView.visibility = View.VISIBLE
                skipForNowTextView.setOnClickListener { router.goToMain() }
            }
            else -> Unit
        }

        // With NoToolbar both bars are hidden, but configureToolbar below still receives the
        // buttons and the style.
        if (toolbarStyle == ToolbarStyle.NoToolbar) {
            appBarLayout.visibility = View.GONE
            appBarButtonsLayout.visibility = View.GONE
        }

        accountToolbarViewModel.configureToolbar(
            settingsButtonStart,
            settingsButtonEnd,
            basketToolbarEndButtonView,
            toolbarStyle
        )

        // The logo is tinted only when the theme sets accountLogoFillColor; otherwise it keeps its
        // own colours.
        vennConfig.infoConfig.theme.accountLogoFillColor?.let { fillColor ->
            logo.setColorFilter(color(fillColor.color))
        }

        signUpButton.setOnClickListener {
            // At app start, sign-up moves to a separate registration screen with the trimmed email
            // and the untrimmed password typed so far; in the account area the sign-up happens in
            // place.
            when (loginScreenType) {
                LoginScreenType.AppLogin -> loginRouter.goToCustomerRegistration(
                    emailAddressEditText.getTrimmedValue(),
                    passwordEditText.text.toString()
                )
                LoginScreenType.AccountLogin -> doAccountSignUp()
                else -> Unit
            }
        }

        forgotPasswordTextView.setOnClickListener {
            // Clears any earlier error first so that a corrected entry no longer shows it.
            emailAddressInputLayout.error = null

            val emailAddress = emailAddressEditText.getTrimmedValue()
            // Only an empty address is rejected here; any non-empty text is stored and sent to the
            // reset request.
            if (emailAddress.isEmpty()) {
                emailAddressInputLayout.error = getString(R.string.the_email_address_that_you_have_entered_is_invalid)
            } else {
                vennSharedPreferences.setEmail(emailAddress)
                supportNotificationService.registerLatestPreferences()

                // Both outcomes end in a dialog titled reset_password; a failure is also logged.
                shopifyForgotPasswordService.forgotPassword(emailAddress)
                    .subscriptionDefaults()
                    .subscribe(
                        { showOkDialog(R.string.reset_password, R.string.reset_password_result) },
                        {
                            Timber.e(it)
                            showOkDialog(R.string.reset_password, R.string.check_login_details)
                        }
                    ).addTo(createDestroyDisposable)
            }
        }

        // The terms link appears only when the config supplies a URL.
        vennConfig.infoConfig.termsOfServiceUrl?.let { termsOfServiceUrl ->
            termsOfServiceTextView.visibility = View.VISIBLE
            termsOfServiceTextView.setOnClickListener {
                router.openUrl(termsOfServiceUrl)
            }
        }

        logInButton.setOnClickListener {
            // Hides the name fields again, so a later account sign-up tap starts over with the
            // reveal step.
            setSignUpVisible(false)
            doLogIn()
        }

        settingsButtonStart.setOnClickListener {
            router.goToSettings()
        }
        settingsButtonEnd.setOnClickListener {
            router.goToSettings()
        }
    }

    // The first tap reveals the name fields, the next one submits the sign-up.
    private fun doAccountSignUp() {
        // The visibility of the first-name field is the only record of which step the user is on.
        if (firstNameInputLayout.isVisible) {
            doSignUp()
        } else {
            setSignUpVisible(true)
        }
    }

    private fun setSignUpVisible(isVisible: Boolean) {
        // Animates the show/hide of both name fields within constraintLayout.
        TransitionManager.beginDelayedTransition(constraintLayout)
        firstNameInputLayout.visibleOrGone(isVisible)
        lastNameInputLayout.visibleOrGone(isVisible)
    }

    private fun doSignUp() {
        // Loading starts before validation, so every exit path must clear it: the validation
        // failure and both subscribe callbacks each do.
        signUpButton.setIsLoadingSafely(true)
        val firstName = firstNameEditText.getTrimmedValue()
        val lastName = lastNameEditText.getTrimmedValue()
        val emailAddress = emailAddressEditText.getTrimmedValue()
        val password = passwordEditText.getTrimmedValue()

        if (!validateUserFields(firstName, lastName, emailAddress, password)) {
            signUpButton.setIsLoadingSafely(false)
            return
        }

        vennSharedPreferences.setEmail(emailAddress)
        supportNotificationService.registerLatestPreferences()

        // On success, doLogIn reads the email and password again from the edit texts, so the new
        // account is logged in with what is still typed there.
        shopifyCreateAccountService.signUp(emailAddress, password, firstName, lastName)
            .subscriptionDefaults()
            .subscribe(
                {
                    signUpButton.setIsLoadingSafely(false)
                    doLogIn()
                },
                {
                    signUpButton.setIsLoadingSafely(false)
                    showSignUpError()
                }
            ).addTo(createDestroyDisposable)
    }

    private fun validateUserFields(
        firstName: String,
        lastName: String,
        emailAddress: String,
        password: String
    ): Boolean {
        // Errors from an earlier attempt are cleared so that only the current failures show.
        clearUserFieldErrors()

        var isValid = true

        // Every check runs even after one fails, so all bad fields are marked at once. For
        // example, a valid email with an empty first name and an empty password returns false with
        // two errors, while the email is still saved.
        if (!emailAddress.isValidEmail()) {
            emailAddressInputLayout.error = getString(R.string.the_email_address_that_you_have_entered_is_invalid)
            isValid = false
        } else {
            // A valid email is stored here even if other fields fail; doSignUp stores it again
            // once all of them pass.
            vennSharedPreferences.setEmail(emailAddress)
            supportNotificationService.registerLatestPreferences()
        }

        if (firstName.isEmpty()) {
            firstNameInputLayout.error = getString(R.string.required_field)
            isValid = false
        }

        if (lastName.isEmpty()) {
            lastNameInputLayout.error = getString(R.string.required_field)
            isValid = false
        }

        if (password.isEmpty()) {
            passwordInputLayout.error = getString(R.string.required_field)
            isValid = false
        }

        return isValid
    }

    private fun clearUserFieldErrors() {
        firstNameInputLayout.error = null
        lastNameInputLayout.error = null
        emailAddressInputLayout.error = null
        passwordInputLayout.error = null
    }

    private fun doLogIn() {
        logInButton.setIsLoadingSafely(true)
        val emailAddress = emailAddressEditText.getTrimmedValue()
        val password = passwordEditText.getTrimmedValue()

        // Empty input shows the generic login error dialog and sends no request.
        if (password.isEmpty() || emailAddress.isEmpty()) {
            logInButton.setIsLoadingSafely(false)
            showLogInError()
        } else {
            vennSharedPreferences.setEmail(emailAddress)
            supportNotificationService.registerLatestPreferences()

            // The login result itself is ignored by flatMap; what follows depends only on the two
            // config flags.
            loginService.logIn(emailAddress, password)
                .flatMap {
                    if (vennConfig.infoConfig.accountRequired || vennConfig.infoConfig.profileV2) {
                        Timber.i("Account is required - fetching customer record")
                        // retry(3) resubscribes up to three times after an error, so there are at
                        // most four fetch attempts. map { } turns the customer into Unit, so both
                        // branches emit the same type.
                        customerService.fetchCustomer()
                            .retry(3)
                            .map { }
                    } else {
                        Timber.i("Account is not required - not fetching customer record")
                        Observable.just(Unit)
                    }
                }
                .subscriptionDefaults()
                .subscribe(
                    {
                        logInButton.setIsLoadingSafely(false)
                        // App start goes to the main screen; the account variant shows the account
                        // screen with the same toolbar style.
                        when (loginScreenType) {
                            LoginScreenType.AppLogin -> router.goToMain()
                            LoginScreenType.AccountLogin -> mainScreensRouter.showAccountScreen(toolbarStyle)
                            else -> Unit
                        }
                    },
                    {
                        // A failure in either the login or the customer fetch leads to this same
                        // dialog.
                        logInButton.setIsLoadingSafely(false)
                        showLogInError()
                    }
                ).addTo(createDestroyDisposable)
        }
    }

    private fun showLogInError() {
        showOkDialog(R.string.login_error, R.string.check_login_details)
    }

    private fun showSignUpError() {
        showOkDialog(R.string.sign_up_error, R.string.check_signup_details)
    }

    /**
     * The constants are stored in the arguments by name, so renaming one breaks the reading of
     * arguments written under the old name.
     */
    enum class LoginScreenType {
        AppLogin,
        AccountLogin
    }

    companion object {
        private const val BUNDLE_TOOLBAR_TYPE = "BUNDLE_TOOLBAR_TYPE"
        private const val BUNDLE_LOGIN_SCREEN_TYPE = "BUNDLE_LOGIN_SCREEN_TYPE"

        /**
         * The only place that writes the two argument keys the lazy properties need.
         */
        fun newInstance(
            toolbarStyle: ToolbarStyle,
            loginScreenType: LoginScreenType
        ): LoginFragment =
            LoginFragment().apply {
                arguments = bundleOf(
                    BUNDLE_TOOLBAR_TYPE to toolbarStyle.name,
                    BUNDLE_LOGIN_SCREEN_TYPE to loginScreenType.name,
                )
            }
    }
}
