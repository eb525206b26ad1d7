package app.subscription

import com.dorravex.model.config.CategoryMenu
import ft.h_2

interface CategoryMenuService {

    /**
     * Menus are looked up by a handle string, not a numeric id.
     */
    fun getCategoryMenu(handle: String): h_2<CategoryMenu>
}
