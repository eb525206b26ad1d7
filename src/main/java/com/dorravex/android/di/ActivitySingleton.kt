/*
 * Defines a runtime-retained scope annotation that ActivityComponent uses for its scoped bindings.
 */
package com.dorravex.android.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivitySingleton
