package com.dorravex.android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import app.calendar.LockoutActivityBase
import app.product.card.ViewUtils
import app.signup.FrameContainerBinding
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.ui.views.VennButton

/**
 * for the lockout activity states
 */
class LockoutActivity : LockoutActivityBase() {

    override fun getScreenName() = "lockout"

    /**
     * the lockout message to be shown on the lockout screen
     */
    private val message: String by lazy {
        // The extra must be a String under exactly this key. If it is absent or of another type,
        // first access throws IllegalArgumentException naming the key.
        requireNotNull(intent?.extras?.get("LOCKOUT_MESSAGEs") as? String) { "LOCKOUT_MESSAGEs" }
    }

    /**
     * the button text to be shown on the lockout screen
     */
    private val buttonText: String by lazy {
        requireNotNull(intent?.extras?.get("LOCKOUT_BUTTON_TEXT") as? String) { "LOCKOUT_BUTTON_TEXT" }
    }

    /**
     * the button link when tapped for lockout screen
     */
    private val buttonLink: String by lazy {
        requireNotNull(intent?.extras?.get("LOCKOUT_BUTTON_LINK") as? String) { "LOCKOUT_BUTTON_LINK" }
    }

    /**
     * the lockout screen view binding
     */
    lateinit var binding: FrameContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_lockout, null, false)
        // missingId follows each lookup, so the exception below names the first view that was not
        // found.
        var missingId = R.id.lockoutButton
        val button = ViewUtils.findChildViewById(R.id.lockoutButton, view) as VennButton?
        if (button != null) {
            missingId = R.id.lockoutMessageTextView
            val messageTextView = ViewUtils.findChildViewById(R.id.lockoutMessageTextView, view) as TextView?
            if (messageTextView != null) {
                // The root of activity_lockout must be a FrameLayout, or this cast throws.
                binding = FrameContainerBinding(view as FrameLayout, button, messageTextView, 0)
                setContentView(binding.root)

                // set the message that comes from the bundle intent
                if (message.isNotEmpty()) {
                    (binding.secondaryView as TextView).text = message
                }

                // set the button text that comes from the bundle intent
                if (buttonText.isNotEmpty()) {
                    (binding.contentView as VennButton).setButtonText(buttonText)
                }

                // With an empty link no click listener is set, so tapping the button does nothing.
                if (buttonLink.isNotEmpty()) {
                    binding.contentView.setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(buttonLink)))
                    }
                }
                return
            }
        }
        // a required child view is missing from the inflated layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val FLAGS_NONE = 0
    }
}
