package com.dorravex.ui

/** A screen of the app, named for analytics. */
interface Screen {
    fun getScreenName(): String
    fun isModal(): Boolean
}
