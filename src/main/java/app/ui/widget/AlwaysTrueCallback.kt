/*
 * Callback taking a RecyclerView, a flag and a view that returns true for every input.
 */
package app.ui.widget

import android.view.View

import androidx.recyclerview.widget.RecyclerView

object AlwaysTrueCallback : (RecyclerView, Boolean, View) -> Boolean {
    override fun invoke(p1: RecyclerView, p2: Boolean, p3: View): Boolean {
        return true
    }
}
