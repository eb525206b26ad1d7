/*
 * Holds the selected homepage index in a relay shared within one activity scope, starting at the
 * configured initial index; subscribers get the latest value at once.
 */
package com.dorravex.android.ui

import com.jakewharton.rxrelay2.BehaviorRelay
import com.dorravex.android.application.VennConfig
import com.dorravex.android.di.ActivitySingleton
import javax.inject.Inject

@ActivitySingleton
class HomePageRouter @Inject constructor(vennConfig: VennConfig) {
    val currentHomepage = BehaviorRelay.createDefault<Int>(vennConfig.infoConfig.initialHomepageIndex)

    fun showHomePage(index: Int) {
        currentHomepage.accept(index)
    }
}
