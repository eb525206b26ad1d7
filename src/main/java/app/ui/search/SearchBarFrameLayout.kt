/*
 * An empty FrameLayout subclass with just a Context constructor.
 */
package app.ui.search

import android.content.Context
import android.widget.FrameLayout

class SearchBarFrameLayout(context: Context): FrameLayout(context) {

}
