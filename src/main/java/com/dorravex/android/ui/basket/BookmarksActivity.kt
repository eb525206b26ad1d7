package com.dorravex.android.ui.basket

import android.os.Bundle
import app.basket5.BookmarksInjectableActivity
import app.bookmarks2.BookmarksFragment
import app.crypto.ToolbarStyle
import app.venn.core.VennConfig

/**
 * The bookmarks screen on its own (AppNavigator.openProfile, Router.goToBookmarksActivity): it
 * hosts the bookmarks tab's fragment with its title bar; back closes it.
 */
class BookmarksActivity : BookmarksInjectableActivity() {

    lateinit var vennConfig: VennConfig

    override fun getScreenName(): String = "bookmarks"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, BookmarksFragment.create(ToolbarStyle.UppercaseTitle, null))
                .commit()
        }
    }
}
