package app.ui.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates [layoutRes] with this view group as its parent, without attaching it. */
fun ViewGroup.inflate(layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, this, false)

/** Sets the width in pixels; a view without layout params gets new ones that match the parent in height. */
fun setWidth(width: Int, view: View) {
    val params = view.layoutParams
        ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    params.width = width
    view.layoutParams = params
}
