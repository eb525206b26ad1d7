/*
 * Switches a product results screen between three states: loading, no results and results. The
 * screen holds a recycler list, a no-results text and a progress bar. Each function shows one of
 * these views and hides the other two, so exactly one is visible after any call. The Activity
 * versions look the views up in the activity's content. The Fragment versions look them up through
 * requireView, so they throw when the fragment has no view, for example before onCreateView or
 * after the view is destroyed.
 */
package com.dorravex.android.ui.discover

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.R
import com.dorravex.android.ui.common.util.visibleOrGone

/**
 * Hides the list and the message before showing the spinner.
 */
fun Activity.showLoading() {
    findViewById<RecyclerView>(R.id.recyclerView).visibleOrGone(false)
    findViewById<TextView>(R.id.noResultsView).visibleOrGone(false)
    findViewById<ProgressBar>(R.id.productResultsProgressBar).visibleOrGone(true)
}

/**
 * Hides the list and spinner before showing the empty-state text.
 */
fun Activity.showNoResults() {
    findViewById<RecyclerView>(R.id.recyclerView).visibleOrGone(false)
    findViewById<ProgressBar>(R.id.productResultsProgressBar).visibleOrGone(false)
    findViewById<TextView>(R.id.noResultsView).visibleOrGone(true)
}

/**
 * Hides the spinner and message before showing the list.
 */
fun Activity.showResults() {
    findViewById<ProgressBar>(R.id.productResultsProgressBar).visibleOrGone(false)
    findViewById<TextView>(R.id.noResultsView).visibleOrGone(false)
    findViewById<RecyclerView>(R.id.recyclerView).visibleOrGone(true)
}

fun Fragment.showLoading() {
    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibleOrGone(false)
    requireView().findViewById<TextView>(R.id.noResultsView).visibleOrGone(false)
    requireView().findViewById<ProgressBar>(R.id.productResultsProgressBar).visibleOrGone(true)
}

fun Fragment.showNoResults() {
    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibleOrGone(false)
    requireView().findViewById<ProgressBar>(R.id.productResultsProgressBar).visibleOrGone(false)
    requireView().findViewById<TextView>(R.id.noResultsView).visibleOrGone(true)
}

fun Fragment.showResults() {
    requireView().findViewById<ProgressBar>(R.id.productResultsProgressBar).visibleOrGone(false)
    requireView().findViewById<TextView>(R.id.noResultsView).visibleOrGone(false)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibleOrGone(true)
}
