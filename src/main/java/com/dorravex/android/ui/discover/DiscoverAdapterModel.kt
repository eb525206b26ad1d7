/*
 * Open base type that the discover list's row models extend.
 */
package com.dorravex.android.ui.discover

open class DiscoverAdapterModel
