/*
 * Builds the login screen from the inflated layout and wires each button to a LoginViewModel
 * request, run on the io scheduler and observed on the main thread. Log in, sign up and password
 * reset each store the email in the app settings and clear the session before their request. A
 * successful sign up goes straight on to the log in, carrying the business note. The view binding
 * lives from onCreateView to onDestroyView, and the methods that read it afterwards return early
 * once it is null. Results and failures come back through the listeners, consumers and
 * continuations that this fragment passes itself to.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.account.ToolbarStyle
import app.calendar.AppNavigator
import app.calendar.FragmentNavigator
import app.plugins.LoginPlugin
import app.plugins.LoginPlugins
import app.signup.SignUpBinding
import app.calendar.FontProvider
import app.venn.core.ReactiveSources
import app.venn.core.VennConfig
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker
import com.dorravex.android.ui.account.AccountToolbarViewModel
import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.android.ui.onboarding.OnboardingViewModel
import dialogs.infoDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Log in with email and password, sign up (with the business block where the store takes business
 * registrations), reset the password, and the social log in buttons of the login plugins.
 */
class LoginFragment : BaseHiltFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var mainScreensRouter: FragmentNavigator

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var accountToolbarViewModel: AccountToolbarViewModel

    /**
     * Its clearSession runs before each log in, sign up and password reset request.
     */
    @Inject
    lateinit var supportNotificationService: SessionResetter

    @Inject
    internal lateinit var loginPlugins: LoginPlugins

    @Inject
    lateinit var dispatcherProvider: ReactiveSources

    @Inject
    lateinit var okhttpCache: OkHttpClient

    @Inject
    lateinit var typefaces: FontProvider

    /**
     * Scoped to this fragment by viewModels(); it supplies the login service, the app settings and
     * the log in, sign up and reset requests used here.
     */
    val loginViewModel: LoginViewModel by viewModels()

    val onboardingViewModel: OnboardingViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so a method that runs after the view is
     * gone finds null.
     */
    @JvmField
    var binding: SignUpBinding? = null

    /**
     * Requires a BUNDLE_TOOLBAR_TYPE argument holding the name of a ToolbarStyle constant. A
     * missing argument fails on the !!, and an unknown name makes valueOf throw.
     */
    val toolbarType: ToolbarStyle
        get() = ToolbarStyle.valueOf(requireArguments().getString(BUNDLE_TOOLBAR_TYPE)!!)

    /**
     * getInt gives 0 when the argument is absent, and any value other than 1 maps to DIALOG.
     */
    val loginScreenTypeId: LoginViewState.LoginScreenTypeId
        get() = LoginViewState.LoginScreenTypeId.of(requireArguments().getInt(BUNDLE_LOGIN_SCREEN_TYPE))

    /**
     * The name is "login" for the full-screen login and "account" for every other way of opening
     * the screen.
     */
    override fun getScreenName(): String =
        if (loginScreenTypeId == LoginViewState.LoginScreenTypeId.FULL_SCREEN) "login" else "account"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        val signUpBinding = SignUpBinding.bind(inflater.inflate(R.layout.fragment_login, container, false))
        binding = signUpBinding
        return signUpBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment keeps no reference to the destroyed views; later
        // callbacks see null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not null here, because onCreateView has just set it.
        val binding = binding!!
        binding.apply {
            titleTextView.text = getString(R.string.account)

            // Only the full-screen login can be skipped.
            if (loginScreenTypeId == LoginViewState.LoginScreenTypeId.FULL_SCREEN) {
                skipForNowTextView.visibility = View.VISIBLE
                skipForNowTextView.setOnClickListener(RedirectClickListener(this@LoginFragment, 0))
            }

            if (toolbarType == ToolbarStyle.NoToolbar) {
                appBarLayout.visibility = View.GONE
                appBarButtonsLayout.visibility = View.GONE
            }
            // The view model is given both settings buttons and the basket button to set up for
            // the toolbar style; the two settings buttons then open settings alike.
            accountToolbarViewModel.configureToolbar(settingsButtonStart, settingsButtonEnd, basketToolbarEndButtonView, toolbarType)
            settingsButtonStart.setOnClickListener { router.openSettings() }
            settingsButtonEnd.setOnClickListener { router.openSettings() }

            logInButton.setOnClickListener(RedirectClickListener(this@LoginFragment, 1))

            // The first tap shows the name fields (and the business block), the next one submits.
            signUpButton.setOnClickListener {
                if (firstNameInputLayout.isVisible) submitForm() else VisibilityClickListener(0, binding, this@LoginFragment).onClick(it)
            }
            // The business sign-up button shows only when the config turns business registration
            // on, but its listener is set either way.
            signUpWithBusinessAccount.isVisible = vennConfig.info.businessRegistrationEnabled
            signUpWithBusinessAccount.setOnClickListener(VisibilityClickListener(1, binding, this@LoginFragment))

            forgotPasswordTextView.setOnClickListener { requestPasswordReset() }

            // Without a terms URL the text view keeps its layout visibility and gets no listener.
            vennConfig.info.termsOfServiceUrl?.let { url ->
                termsOfServiceTextView.visibility = View.VISIBLE
                termsOfServiceTextView.setOnClickListener { router.showWarning(url) }
            }

            // Google is the priority-3 plugin, WeChat the priority-2 one; a button shows only when
            // its plugin is enabled.
            val google = enabledPlugin(3)
            // The listener is set even while the button is hidden; for a missing plugin the let
            // does nothing.
            googleButton.isVisible = google != null
            googleButton.setOnClickListener {
                // Launched in the view's lifecycle scope, so the continuation is cancelled if the
                // view is destroyed first.
                google?.let { plugin -> viewLifecycleOwner.lifecycleScope.launch { GoogleLoginContinuation2(binding, plugin, this@LoginFragment)() } }
            }
            val weChat = enabledPlugin(2)
            weChatButton.isVisible = weChat != null
            weChatButton.setOnClickListener {
                weChat?.let { plugin ->
                    weChatButton.setIsLoadingSafely(true)
                    viewLifecycleOwner.lifecycleScope.launch { WeChatLoginContinuation2(binding, this@LoginFragment, plugin)() }
                }
            }

            // The Facebook button's log in: a token that the SDK gives is logged in through multipass.
            loginViewModel.loginService.logInWithFacebook()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FragmentResultConsumer(1, binding, this@LoginFragment), FragmentResultConsumer(0, binding, this@LoginFragment))
                .addTo(createDestroyDisposable)
        }
    }

    /**
     * Returns the first plugin with that priority that is also enabled, or null. For example, a
     * lone disabled priority-3 plugin gives null, which hides the Google button.
     */
    private fun enabledPlugin(priority: Int): LoginPlugin? =
        loginPlugins.plugins.firstOrNull { it.priority == priority && it.isEnabled }

    /**
     * Switches the log-in and sign-up buttons together and does nothing once the view is
     * destroyed.
     */
    fun setFieldsLoading(isLoading: Boolean) {
        binding?.run {
            logInButton.setIsLoadingSafely(isLoading)
            signUpButton.setIsLoadingSafely(isLoading)
        }
    }

    /**
     * Logs in with the typed email and password. Only emptiness is checked; the email format is
     * left to the Storefront. A [note] is saved on the customer after the log in.
     */
    fun performLogin(note: String?) {
        val binding = binding ?: return
        // Loading is turned on before the check, so the empty case must turn it off again before
        // showing the error.
        binding.logInButton.setIsLoadingSafely(true)
        val email = binding.emailAddressEditText.text.toString().trim()
        val password = binding.passwordEditText.text.toString().trim()
        // The values are trimmed, so a password of only spaces counts as empty and surrounding
        // spaces never reach the request.
        if (email.isEmpty() || password.isEmpty()) {
            binding.logInButton.setIsLoadingSafely(false)
            showLoginError()
            return
        }
        // The email is stored and the session cleared before the request, whatever its outcome.
        loginViewModel.appSettings.setEmail(email)
        supportNotificationService.clearSession()
        // Success goes on to onLoggedIn with the note; a failure goes to the result consumer with
        // code 0.
        loginViewModel.logIn(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLoggedIn(binding, note) }, FragmentResultConsumer(0, binding, this))
            .addTo(createDestroyDisposable)
    }

    private fun onLoggedIn(binding: SignUpBinding, note: String?) {
        binding.logInButton.setIsLoadingSafely(false)
        // With no activity the topic subscription work is skipped; otherwise WorkManager runs it
        // once, using the application context.
        activity?.applicationContext?.let {
            WorkManager.getInstance(it).enqueue(OneTimeWorkRequest.from(PushNotificationTopicSubscriptionWorker::class.java))
        }
        // The reward fetch and the note run first; LoginRedirectHandler then decides where to go.
        viewLifecycleOwner.lifecycleScope.launch { DoLogInContinuation(this@LoginFragment, note)() }
            .invokeOnCompletion(LoginRedirectHandler(this))
    }

    /**
     * Validates the sign-up form, flagging every bad field at once, then signs up and logs in. The
     * business fields, when shown and filled, go with the log in as the customer's note.
     */
    fun submitForm() {
        val binding = binding ?: return
        // The button goes into loading first, and every failing path below turns it off before
        // returning.
        binding.signUpButton.setIsLoadingSafely(true)
        val firstName = binding.firstNameEditText.text.toString().trim()
        val lastName = binding.lastNameEditText.text.toString().trim()
        val email = binding.emailAddressEditText.text.toString().trim()
        val password = binding.passwordEditText.text.toString().trim()

        // Errors left by an earlier attempt are cleared, so only this attempt's problems show.
        listOf(binding.firstNameInputLayout, binding.lastNameInputLayout, binding.emailAddressInputLayout, binding.passwordInputLayout)
            .forEach { it.error = null }
        var isValid = true
        // Matched against the platform's email pattern, so an empty address fails here, as does a
        // malformed one such as "name" with no @.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailAddressInputLayout.error = getString(R.string.the_email_address_that_you_have_entered_is_invalid)
            isValid = false
        }
        // Every empty field is flagged, not just the first. For example, an empty first name and
        // the email "x" both get errors in the same pass, and nothing is sent.
        for ((value, layout) in listOf(firstName to binding.firstNameInputLayout, lastName to binding.lastNameInputLayout, password to binding.passwordInputLayout)) {
            if (value.isEmpty()) {
                layout.error = getString(R.string.required_field)
                isValid = false
            }
        }
        if (!isValid) {
            binding.signUpButton.setIsLoadingSafely(false)
            return
        }

        loginViewModel.appSettings.setEmail(email)
        supportNotificationService.clearSession()
        // On success the sign-up button stops loading and the log in starts with the same email
        // and password, so the log-in button takes over the loading state.
        loginViewModel.signUp(email, password, firstName, lastName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    binding.signUpButton.setIsLoadingSafely(false)
                    // The business note is read when the sign up succeeds, so it reflects the
                    // fields as they are at that moment.
                    performLogin(businessNote(binding))
                },
                {
                    binding.signUpButton.setIsLoadingSafely(false)
                    // A failed sign up shows a dialog and never attempts the log in.
                    showMessage(R.string.sign_up_error, R.string.check_signup_details)
                }
            )
            .addTo(createDestroyDisposable)
    }

    /**
     * Returns null when the business block is hidden or every field is blank. Otherwise it joins
     * the non-blank trimmed values one per line; for example, name "Shop", an empty phone and city
     * "Town" give "Shop\nTown".
     */
    private fun businessNote(binding: SignUpBinding): String? {
        if (!binding.llBusinessSignup.isVisible) return null
        val fields = listOf(
            binding.businessNameEditText, binding.companyStatusEditText, binding.businessPhoneEditText,
            binding.websiteEditText, binding.addressLine1EditText, binding.addressLine2EditText,
            binding.cityEditText, binding.countyEditText, binding.postcodeEditText
        ).map { it.text.toString().trim() }.filter { it.isNotEmpty() }
        return fields.takeIf { it.isNotEmpty() }?.joinToString("\n")
    }

    /**
     * Only an empty email is rejected, with the invalid-email message; any other text goes to the
     * request.
     */
    private fun requestPasswordReset() {
        val binding = binding ?: return
        binding.emailAddressInputLayout.error = null
        val email = binding.emailAddressEditText.text.toString().trim()
        if (email.isEmpty()) {
            binding.emailAddressInputLayout.error = getString(R.string.the_email_address_that_you_have_entered_is_invalid)
            return
        }
        loginViewModel.appSettings.setEmail(email)
        supportNotificationService.clearSession()
        // Both outcomes end in a dialog, and a failure also prints its stack trace.
        loginViewModel.resetPassword(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showMessage(R.string.reset_password, R.string.reset_password_result) }, {
                it.printStackTrace()
                showMessage(R.string.reset_password, R.string.check_login_details)
            })
            .addTo(createDestroyDisposable)
    }

    /**
     * This is the dialog shown when the email or password is empty.
     */
    fun showLoginError() {
        showMessage(R.string.login_error, R.string.check_login_details)
    }

    /**
     * Does nothing once the fragment has no activity, for example when a request finishes after it
     * was detached.
     */
    fun showMessage(@StringRes title: Int, @StringRes message: Int) {
        activity?.let { infoDialog(it, title, message) }
    }

    /**
     * BUNDLE_TOOLBAR_TYPE and BUNDLE_LOGIN_SCREEN_TYPE are the argument keys that toolbarType and
     * loginScreenTypeId read.
     */
    companion object {
        const val BUNDLE_TOOLBAR_TYPE = "BUNDLE_TOOLBAR_TYPE"
        const val BUNDLE_LOGIN_SCREEN_TYPE = "BUNDLE_LOGIN_SCREEN_TYPE"
        const val BUNDLE_LOGIN_PREFERENCE = "BUNDLE_LOGIN_PREFERENCE"
    }
}
