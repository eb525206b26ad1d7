package taldavan

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import k1.d_2

// Menu item ids; each id is also used as the item's order
internal const val TOOLBAR_ITEM_COPY = 0
internal const val TOOLBAR_ITEM_PASTE = 1
internal const val TOOLBAR_ITEM_CUT = 2
internal const val TOOLBAR_ITEM_SELECT_ALL = 3

/**
 * Holds the actions offered by a text toolbar shown through an Android [ActionMode].
 *
 * The [ActionModeCallbackAdapter] forwards the [ActionMode.Callback2] methods to this class.
 */
internal class TextToolbarMenu(val onActionModeDestroyed: (() -> Unit)?) {

    internal var contentRect: d_2 = d_2.e
    internal var onCopyRequested: (() -> Unit)? = null

    internal var onPasteRequested: (() -> Unit)? = null

    internal var onCutRequested: (() -> Unit)? = null

    internal var onSelectAllRequested: (() -> Unit)? = null

    /**
     * Runs the action of the clicked item and finishes the action mode.
     */
    internal fun onMenuItemSelected(mode: ActionMode?, item: MenuItem?): Boolean {
        // item must be non-null; an unknown id returns false and leaves the mode open.
        when (item!!.itemId) {
            TOOLBAR_ITEM_COPY -> onCopyRequested?.invoke()
            TOOLBAR_ITEM_PASTE -> onPasteRequested?.invoke()
            TOOLBAR_ITEM_CUT -> onCutRequested?.invoke()
            TOOLBAR_ITEM_SELECT_ALL -> onSelectAllRequested?.invoke()
            else -> return false
        }
        // Finishes after any known item, even when its action was null.
        mode?.finish()
        return true
    }

    /**
     * Adds a menu item for each action that is set, so that [onMenuItemSelected] can run it.
     */
    internal fun populateMenu(mode: ActionMode?, menu: Menu?) {
        // Both must be non-null, otherwise IllegalArgumentException is thrown before any item is
        // added.
        requireNotNull(menu)
        requireNotNull(mode)
        if (onCopyRequested != null) {
            addMenuItem(menu, TOOLBAR_ITEM_COPY)
        }
        if (onPasteRequested != null) {
            addMenuItem(menu, TOOLBAR_ITEM_PASTE)
        }
        if (onCutRequested != null) {
            addMenuItem(menu, TOOLBAR_ITEM_CUT)
        }
        if (onSelectAllRequested != null) {
            addMenuItem(menu, TOOLBAR_ITEM_SELECT_ALL)
        }
    }

    internal companion object {
        internal fun updateMenuItem(menu: Menu, item: Int, action: (() -> Unit)?) {
            // Removes only an existing item and adds only a missing one, so repeated calls never
            // create duplicates.
            if (action == null && menu.findItem(item) != null) {
                menu.removeItem(item)
            } else if (action != null && menu.findItem(item) == null) {
                addMenuItem(menu, item)
            }
        }

        private fun addMenuItem(menu: Menu, item: Int) {
            // Any id outside 0..3 throws NoWhenBranchMatchedException.
            val menuItemTitleId = when (item) {
                TOOLBAR_ITEM_COPY -> android.R.string.copy
                TOOLBAR_ITEM_CUT -> android.R.string.cut
                TOOLBAR_ITEM_PASTE -> android.R.string.paste
                TOOLBAR_ITEM_SELECT_ALL -> android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }

            val menuItemId = item
            // Using the id as order keeps copy, paste, cut and select all in that order, even when
            // an item is re-added later.
            menu.add(/* groupId = */ Menu.NONE,
                /* itemId = */ menuItemId,
                /* order = */ menuItemId,
                /* titleRes = */ menuItemTitleId
            ).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
    }
}
