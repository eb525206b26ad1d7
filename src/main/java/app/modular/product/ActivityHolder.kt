/*
 * Wraps a FragmentActivity in one object so it can be passed along.
 */
package app.modular.product

import androidx.fragment.app.FragmentActivity

class ActivityHolder(val activity: FragmentActivity)
