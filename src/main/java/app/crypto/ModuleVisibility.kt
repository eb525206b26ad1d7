/*
 * Callbacks with default bodies. Opening a module does nothing by default, and becoming visible
 * logs the implementing class.
 */
package app.crypto

import com.dorravex.model.config.ModuleConfig
import app.preferences.ScreenType
import logging.Logger2

interface ModuleVisibility {

    fun onModuleOpened(moduleConfig: ModuleConfig, screenOrigin: ScreenType) {
    }

    fun onVisible() {
        Logger2.logInfo("${javaClass} is now visible")
    }

}
