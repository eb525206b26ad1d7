/*
 * Declares hooks for module views. setup receives a ModuleConfig and does nothing by default,
 * while the visibility callbacks only log the implementing class.
 */
package com.dorravex.android.ui.module

import com.dorravex.android.model.config.ModuleConfig

import timber.log.Timber

interface BaseModuleView {
    fun setup(moduleConfig: ModuleConfig) {
    }

    fun onViewDidBecomeVisible() {
        Timber.d("$javaClass is now visible")
    }

    fun onViewIsNoLongerVisible() {
        Timber.d("$javaClass is no longer visible")
    }
}
