/*
 * Is a single shared, mutable holder for two nullable alt-text values, both null until a caller
 * sets them.
 */
package com.dorravex.android.ui

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImagePreferenceContext @Inject constructor() {
    var altTextOfPreferredImages: String? = null
    var altTextCollectionHandlePreferredImage: String? = null
}
