/*
 * Abstract fragment base that makes each subclass supply a screen name string.
 */
package com.dorravex.ui.storepickup

import androidx.fragment.app.Fragment

abstract class HiltFragmentBase : Fragment() {
    // Identifies the screen
    abstract val screenName: String
}
