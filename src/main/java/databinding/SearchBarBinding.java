/*
 * Holds the search bar's root layout and its four child views as public final fields, so
 * SearchBarView reaches them directly instead of searching the tree each time. The constructor is
 * public and there is no inflate method, so the caller supplies every view, and nothing here
 * checks that they sit under rootView.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.ui.views.BookmarkToolbarButtonView;

/**
 * Binds view_search_bar; SearchBarView looks the children up and hands them in.
 */
public final class SearchBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final BookmarkToolbarButtonView bookmarkToolbarButtonView;
    public final ImageView clearSearchButton;
    public final ImageView logoImageView;
    public final EditText searchQueryEditText;

    /**
     * Stores the given views unchanged and checks no argument, so a null passed in surfaces later
     * as a null field.
     */
    public SearchBarBinding(ConstraintLayout rootView, BookmarkToolbarButtonView bookmarkToolbarButtonView,
            ImageView clearSearchButton, ImageView logoImageView, EditText searchQueryEditText) {
        this.rootView = rootView;
        this.bookmarkToolbarButtonView = bookmarkToolbarButtonView;
        this.clearSearchButton = clearSearchButton;
        this.logoImageView = logoImageView;
        this.searchQueryEditText = searchQueryEditText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
