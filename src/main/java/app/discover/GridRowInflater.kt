/*
 * Inflates a grid row layout without attaching it to the parent, which RecyclerView does itself.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun GridRowInflater(parent: ViewGroup, @LayoutRes layout: Int) = LayoutInflater.from(parent.context)
    .inflate(layout, parent, false)
