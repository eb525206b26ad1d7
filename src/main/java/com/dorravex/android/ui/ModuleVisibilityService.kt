/*
 * Decides whether a configured module is shown: modules with the bookmarksRequired condition
 * appear only when any bookmark exists, and all other modules always appear.
 */
package com.dorravex.android.ui

import com.dorravex.android.data.BookmarkRepository
import com.dorravex.android.model.config.ModuleConfig
import javax.inject.Inject

class ModuleVisibilityService @Inject constructor(private val bookmarkRepository: BookmarkRepository) {
    fun shouldShowModule(moduleConfig: ModuleConfig): Boolean =
        when (moduleConfig.visibilityCondition) {
            "bookmarksRequired" -> bookmarkRepository.getAll().isNotEmpty()
            else -> true
        }
}
