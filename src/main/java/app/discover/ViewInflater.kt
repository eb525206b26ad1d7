/*
 * Treats viewType as a layout id and inflates it unattached, using the parent's layout params.
 */
package app.discover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

val ViewInflater: (ViewGroup, Int) -> View = { parent, viewType ->
    LayoutInflater.from(parent.context).inflate(viewType, parent, false)
}
