/*
 * Binds the BaseActivity passed to its constructor so that injected objects can request it.
 */
package com.dorravex.android.di

import com.dorravex.android.ui.common.BaseActivity

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: BaseActivity) {

    @Provides
    fun provideBaseActivity(): BaseActivity {
        return activity
    }

}
