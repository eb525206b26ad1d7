/*
 * Builds a search bar by inflating its layout, checking that every required child exists, and
 * wrapping five of those children in a SearchBarBinding. Setup then tints the query field, applies
 * a configured placeholder, wires up the clear button and key listener, and decides whether the
 * wishlist button is visible. A text-change subscription shows or hides the clear button. That
 * subscription is held in a CompositeDisposable, which detaching clears and attaching refills when
 * it is empty.
 */
package com.dorravex.ui.views.searchbar

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import co.tapcart.app.id_QaPyGxehK5.R
import com.dorravex.ui.views.AccountToolbarButtonView
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dorravex.ui.views.BookmarkToolbarButtonView
import app.venn.core.VennConfig
import databinding.SearchBarBinding
import app.crypto.ShopView
import app.ui.search.SearchBarBase
import app.ui.search.SearchKeyListener
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable

class SearchBarView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : SearchBarBase(context, attrs, defStyleAttr, defStyleRes) {
  lateinit var router: ShopView

  lateinit var vennConfig: VennConfig
  /**
   * Holds the text-change subscription. It is empty after a detach, and onAttachedToWindow treats
   * that as the signal to subscribe again.
   */
  private val disposables = CompositeDisposable()
  /**
   * Null until setUpViews assigns it, so every access goes through safe calls.
   */
  var binding: SearchBarBinding? = null

  init {
    setUpViews()
  }

  private fun setUpViews() {
    // Inflated with attachToRoot set to false and then added by hand, so root is the layout's own
    // top view rather than this view.
    LayoutInflater.from(context).inflate(R.layout.view_search_bar, this, false).also { root ->
      addView(root)

      // Every view of the layout must be present; a missing one fails with its resource name
      fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

      ViewBindings.findChildViewById<AccountToolbarButtonView>(root, R.id.accountToolbarButtonView)
        ?: missingView(R.id.accountToolbarButtonView)
      ViewBindings.findChildViewById<BasketToolbarButtonView>(root, R.id.basketToolbarEndButtonView)
        ?: missingView(R.id.basketToolbarEndButtonView)
      val bookmarkToolbarButtonView =
        ViewBindings.findChildViewById<BookmarkToolbarButtonView>(root, R.id.bookmarkToolbarButtonView)
          ?: missingView(R.id.bookmarkToolbarButtonView)
      val clearSearchButton = ViewBindings.findChildViewById<ImageView>(root, R.id.clearSearchButton)
        ?: missingView(R.id.clearSearchButton)
      // The binding needs the root as a ConstraintLayout, so a root of any other type throws
      // ClassCastException here.
      val layout = root as ConstraintLayout
      ViewBindings.findChildViewById<Barrier>(root, R.id.endMarginBarrier)
        ?: missingView(R.id.endMarginBarrier)
      val logoImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.logoImageView)
        ?: missingView(R.id.logoImageView)
      ViewBindings.findChildViewById<View>(root, R.id.minimumEndMargin)
        ?: missingView(R.id.minimumEndMargin)
      ViewBindings.findChildViewById<ImageView>(root, R.id.searchIconView)
        ?: missingView(R.id.searchIconView)
      val searchQueryEditText = ViewBindings.findChildViewById<EditText>(root, R.id.searchQueryEditText)
        ?: missingView(R.id.searchQueryEditText)
      ViewBindings.findChildViewById<View>(root, R.id.view_search_bar_bottom_border)
        ?: missingView(R.id.view_search_bar_bottom_border)

      // Only five of the views found are kept. The others are looked up only so that setup fails
      // early when one is absent.
      binding = SearchBarBinding(layout, bookmarkToolbarButtonView, clearSearchButton, logoImageView, searchQueryEditText)
    }

    binding?.searchQueryEditText?.run {
      // SRC_ATOP tints the existing field background with the toolbar widget colour.
      background?.setColorFilter(context.getColor(R.color.toolbarWidgetColor), PorterDuff.Mode.SRC_ATOP)
    }

    // When no placeholder is configured, the hint from the layout is kept.
    vennConfig.theme2.searchFieldPlaceholder?.also {
      binding?.searchQueryEditText?.hint = it
    }

    subscribeTextChanges()

    binding?.clearSearchButton?.setOnClickListener {
      // Setting empty text triggers the text-change subscription, which then hides this button.
      binding?.searchQueryEditText?.setText("")
    }

    binding?.searchQueryEditText?.setOnKeyListener(SearchKeyListener(this))

    // The wishlist button stays visible if it already was or if the search bar is configured to show it
    binding?.bookmarkToolbarButtonView?.findViewById<View>(R.id.bookmarkToolbarButtonLayout)?.let {
      val wishlistEnabled = it.visibility == View.VISIBLE
      val canShowSettingsActionIcon = resources.getBoolean(R.bool.show_search_and_wishlist)
      // For example, a button that is already visible stays visible even when the flag is false,
      // while a hidden button with the flag false becomes GONE.
      it.visibility = if (wishlistEnabled || canShowSettingsActionIcon) View.VISIBLE else View.GONE
    }
  }

  private fun subscribeTextChanges() {
    // Subscribes to nothing while binding is null.
    binding?.searchQueryEditText?.run {
      // textChanges emits the current text on subscribe, so the clear button starts hidden for an
      // empty field.
      val observer = textChanges().subscribe({ text ->
        binding?.clearSearchButton?.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
      }, { })
      // Kept so onDetachedFromWindow can clear it once the view leaves the window.
      disposables.add(observer)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // A detach clears the text subscription, so a reattached bar subscribes again.
    if (disposables.size() == 0) {
      subscribeTextChanges()
    }
  }

  override fun onDetachedFromWindow() {
    // Disposes the subscription before super runs. clear, unlike dispose, leaves the container
    // usable, so a later attach can add a new subscription.
    disposables.clear()
    super.onDetachedFromWindow()
  }
}
