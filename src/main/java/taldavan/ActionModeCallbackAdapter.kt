/*
 * Adapts Android's action-mode callbacks to a TextToolbarMenu, which holds the actions and builds
 * the menu items.
 */
package taldavan

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

internal class ActionModeCallbackAdapter(
    private val callback: TextToolbarMenu
) : ActionMode.Callback2() {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return callback.onMenuItemSelected(mode, item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        callback.populateMenu(mode, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callback.onActionModeDestroyed?.invoke()
    }

    /**
     * Copies the menu's stored rectangle into the rect the framework passes in, truncating each
     * coordinate to an integer; a null rect is ignored.
     */
    override fun onGetContentRect(mode: ActionMode?, view: View?, rect: Rect?) {
        val contentRect = callback.contentRect
        rect?.set(
            contentRect.a_5.toInt(),
            contentRect.b_3.toInt(),
            contentRect.c.toInt(),
            contentRect.d.toInt()
        )
    }

    /**
     * On each prepare, items are added or removed so the menu matches the actions that are
     * currently set; it returns true when mode and menu are present, false otherwise.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return if (mode != null && menu != null) {
            TextToolbarMenu.updateMenuItem(menu, TOOLBAR_ITEM_COPY, callback.onCopyRequested)
            TextToolbarMenu.updateMenuItem(menu, TOOLBAR_ITEM_PASTE, callback.onPasteRequested)
            TextToolbarMenu.updateMenuItem(menu, TOOLBAR_ITEM_CUT, callback.onCutRequested)
            TextToolbarMenu.updateMenuItem(menu, TOOLBAR_ITEM_SELECT_ALL, callback.onSelectAllRequested)
            true
        } else {
            false
        }
    }
}
