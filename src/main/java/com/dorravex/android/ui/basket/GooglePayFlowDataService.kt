/*
 * Holds one mutable map from string keys to GooglePayFlowData, shared by everything injected
 * within the singleton scope.
 */
package com.dorravex.android.ui.basket

import app.basket5.GooglePayFlowData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GooglePayFlowDataService @Inject constructor() {

    val map: MutableMap<String, GooglePayFlowData> = mutableMapOf()
}
