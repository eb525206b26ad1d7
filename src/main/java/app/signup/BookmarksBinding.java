/*
 * Holds the bookmarks screen's views, each passed in already found. The @NonNull marks guide the
 * compiler and lint only; the constructor stores each argument as given. The list, progress bar,
 * empty state and toolbar all come from one constructed instance, and getRoot widens the
 * ConstraintLayout root to View.
 */
package app.signup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The views of fragment_bookmarks that BookmarksFragment looks up in onCreateView.
 */
public final class BookmarksBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The empty state is held both as a ComposeView and, one field below, as a TextView; the binding
   * keeps each as given.
   */
  @NonNull
  public final ComposeView emptyState;

  @NonNull
  public final TextView noBookmarksView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nine views, stored in order, with no check that they share the root.
   */
  public BookmarksBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ComposeView emptyState, @NonNull TextView noBookmarksView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout titleBarLayout, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyState = emptyState;
    this.noBookmarksView = noBookmarksView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleBarLayout = titleBarLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
