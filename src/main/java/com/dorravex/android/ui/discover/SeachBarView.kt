/*
 * A search bar view that inflates its own layout, takes its dependencies from the activity
 * component, tints the query field and applies the configured hint. It shows the clear button only
 * while the field holds text. On Enter it hands the query to the router and empties the field. The
 * text-change subscription is added to the activity's destroy disposable, so it ends when the
 * activity is destroyed.
 */
package com.dorravex.android.ui.discover

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import com.jakewharton.rxbinding3.widget.textChanges
import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.ui.Router
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.util.getActivityComponent
import com.dorravex.android.ui.common.util.getTrimmedValue
import com.dorravex.android.ui.common.util.visibleOrGone

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class SeachBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var activity: BaseActivity

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.view_search_bar, this)
        // Injection must come before the reads of vennConfig and activity below; if
        // getActivityComponent returns null those lateinit fields stay unset and the first read
        // throws.
        getActivityComponent(this)?.inject(this)
        // SRC_ATOP tints the field's background drawable with toolbarWidgetColor.
        findViewById<EditText>(R.id.searchQueryEditText).background.setColorFilter(context.getColor(R.color.toolbarWidgetColor), PorterDuff.Mode.SRC_ATOP)

        // The layout's own hint is replaced only when the config supplies a non-null placeholder.
        vennConfig.themeConfig.searchFieldPlaceholder?.also { hint ->
            findViewById<EditText>(R.id.searchQueryEditText).hint = hint
        }

        // RxBinding's textChanges emits the current text on subscribe, so the clear button starts
        // in the right state; errors are only logged.
        findViewById<EditText>(R.id.searchQueryEditText).textChanges().subscribe({
            findViewById<ImageView>(R.id.clearSearchButton).visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }, { Timber.e(it) }).addTo(activity.createDestroyDisposable)
        // Clearing the text emits an empty value through textChanges, which hides this button
        // again.
        findViewById<ImageView>(R.id.clearSearchButton).setOnClickListener {
            findViewById<EditText>(R.id.searchQueryEditText).text.clear()
        }

        // Enter submits the query and empties the field
        findViewById<EditText>(R.id.searchQueryEditText).setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // Matching only ACTION_DOWN means one Enter press submits once rather than again
                // on key-up.
                router.goToSearch(findViewById<EditText>(R.id.searchQueryEditText).getTrimmedValue())
                findViewById<EditText>(R.id.searchQueryEditText).text.clear()
                true
            } else {
                // Returning false leaves every other key to normal editing.
                false
            }
        }
    }

    /**
     * True shows the logo; false sets it to GONE so it takes no space.
     */
    fun showLogo(showLogo: Boolean) {
        findViewById<ImageView>(R.id.logoImageView).visibleOrGone(showLogo)
    }
}
