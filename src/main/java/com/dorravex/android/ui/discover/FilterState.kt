/*
 * One app-wide holder of the current filter settings, shared by every injection site.
 */
package com.dorravex.android.ui.discover

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilterState @Inject constructor() {

    var filterSettings = FilterSettings()

    fun reset() {
        filterSettings = FilterSettings()
    }

    fun isFilterSet(): Boolean {
        // Data-class equality against the defaults, so any non-null sort or non-empty tag map
        // counts as set.
        return filterSettings != FilterSettings()
    }
}
