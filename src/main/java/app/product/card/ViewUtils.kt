package app.product.card

import android.content.Intent
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.chat.ChatSessionHolder
import app.rx.applySchedulers
import com.livechatinc.inappchat.ChatWindowView
import com.dorravex.android.shopify.decodeStorefrontId
import dagger.hilt.android.internal.managers.ViewComponentManager
import io.reactivex.Observable
import io.reactivex.Single

/**
 * View lookups for the view bindings, config colours, view sizes and scopes that the views share.
 */
object ViewUtils {
    /**
     * The first descendant of the root, or the root itself, with the id; null when there is none.
     */
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    /**
     * Parses a config colour: "clear" is transparent, "000000" gets its '#', and anything else
     * goes to Color.parseColor, which throws IllegalArgumentException on what it cannot read.
     */
    @JvmStatic
    fun parseColor(color: String): Int = when (color) {
        "clear" -> Color.TRANSPARENT
        "000000" -> Color.parseColor("#$color")
        else -> Color.parseColor(color)
    }

    /** A config colour that may be absent: [fallback] when there is none. */
    @JvmStatic
    fun parseColor(fallback: Int, color: String?): Int = color?.let { parseColor(it) } ?: fallback

    @JvmStatic
    fun toColorInt(color: String): Int = color.toColorInt()

    /** The config colour laid over [base], so a translucent colour keeps what lies beneath. */
    @JvmStatic
    fun blendColor(base: Int, color: String): Int = ColorUtils.compositeColors(parseColor(color), base)

    /**
     * Shows the view, or removes it from the layout.
     */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the height in pixels. A view without layout params gets new ones that match the parent
     * in width; the params are assigned again so the view lays itself out anew.
     */
    @JvmStatic
    fun setHeight(height: Int, view: View) {
        val params = view.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewHeight(height: Int, view: View) = setHeight(height, view)

    /**
     * The scope of the fragment that holds the view, or else of the activity it runs in.
     */
    @JvmStatic
    fun lifecycleScope(view: View): LifecycleCoroutineScope = try {
        FragmentManager.findFragment<Fragment>(view).lifecycleScope
    } catch (e: IllegalStateException) {
        val context = view.context
        val owner = if (context is ViewComponentManager.FragmentContextWrapper) context.baseContext else context
        (owner as? LifecycleOwner ?: throw IllegalStateException("Unknown context")).lifecycleScope
    }

    /**
     * Opens the link in the app that handles it, such as a browser or WhatsApp; with none on the
     * device, startActivity throws ActivityNotFoundException.
     */
    @JvmStatic
    fun openLink(fragment: Fragment, link: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    @JvmStatic
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    @JvmStatic
    fun <T> applySchedulers(single: Single<T>): Single<T> = single.applySchedulers()

    /**
     * A product-list tag as the list that product queries take: empty when the tag is missing or
     * blank.
     */
    @JvmStatic
    fun parseTags(tag: String?): List<String> = tag?.takeIf(String::isNotBlank)?.let { listOf(it) } ?: emptyList()

    /**
     * The numeric id at the end of a Storefront id.
     */
    @JvmStatic
    fun parseId(storefrontId: String): String = decodeStorefrontId(storefrontId)

    @JvmStatic
    fun normalizeId(storefrontId: String): String = decodeStorefrontId(storefrontId)

    /**
     * Opens the LiveChat window over the fragment's screen, with the session that
     * ChatSessionHolder holds.
     */
    fun showLiveChat(fragment: Fragment) {
        val content = fragment.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        val chatWindow = ChatWindowView(fragment.requireContext(), null)
        content.addView(chatWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ChatSessionHolder.chatWindow = chatWindow
        chatWindow.setUpWindow(checkNotNull(ChatSessionHolder.chatSession))
        chatWindow.initialize()
        chatWindow.showChatWindow()
    }
}
