/*
 * Declares the root Dagger graph, built from ApplicationModule and PresentationModule, which
 * injects the application and messaging service and hands out builders for ActivityComponent.
 */
package com.dorravex.android.di

import com.dorravex.android.application.MainApplication
import com.dorravex.android.application.MessagingService

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, PresentationModule::class])
interface ApplicationComponent {

    fun inject(mainApplication: MainApplication)
    fun inject(messagingService: MessagingService)

    fun activityComponentBuilder(): ActivityComponent.Builder
}
