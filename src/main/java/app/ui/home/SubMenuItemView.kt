/*
 * A frame holding one inflated TextView, with the title and click listener both set on that text
 * view.
 */
package app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.signup.TitleBinding
import co.tapcart.app.id_QaPyGxehK5.R

class SubMenuItemView(context: Context) : FrameLayout(context) {

    lateinit var binding: TitleBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent, so the XML's layout_ attributes are ignored; the root must be a
        // TextView or the cast throws.
        val root: View = layoutInflater.inflate(R.layout.view_sub_menu_item, null, false)
        binding = TitleBinding(root as TextView, root)
        addView(root)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // The listener goes on the text view, so taps outside it inside this frame do not trigger
        // it.
        binding.textView.setOnClickListener(l)
    }

    fun setTitle(title: String) {
        binding.textView.text = title
    }
}
