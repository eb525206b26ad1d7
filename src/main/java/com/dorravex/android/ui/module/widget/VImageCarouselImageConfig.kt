/*
 * Carries one carousel item's display width, image URL, tap link and owning module config.
 */
package com.dorravex.android.ui.module.widget

import com.dorravex.android.model.config.LinkConfig
import com.dorravex.android.model.config.ModuleConfig

data class VImageCarouselImageConfig(val imageWidth : Int, val link : LinkConfig, val imageUrl : String, val moduleConfig: ModuleConfig)
