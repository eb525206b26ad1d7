/*
 * Holds the root and nineteen views of the product list screen, all public and final, set once by
 * the constructor in the order of its parameters; nothing else in the class changes or checks
 * them, and getRoot hands back the root as a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.dorravex.ui.views.BasketToolbarButtonView;

/**
 * Binding for fragment_product_list. ProductListFragment2 looks its views up itself and hands
 * them in; each field is named after its view's id.
 */
public final class ProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView basketIcon;
  @NonNull
  public final RelativeLayout basketIconRoot;
  @NonNull
  public final TextView cancelButton;
  /**
   * divider and separator are both plain Views with no type of their own; only their ids tell them
   * apart.
   */
  @NonNull
  public final View divider;
  /**
   * The basket button has its own view type, BasketToolbarButtonView, held apart from the
   * basketIcon ImageView and the RelativeLayout basketIconRoot.
   */
  @NonNull
  public final BasketToolbarButtonView fragmentProductListBasketButtonToolbar;
  /**
   * Two filter buttons, one with a Toolbar suffix, are separate MaterialButton objects; a change
   * of text, state or visibility made on one does not reach the other.
   */
  @NonNull
  public final MaterialButton fragmentProductListFilterButton;
  @NonNull
  public final MaterialButton fragmentProductListFilterButtonToolbar;
  /**
   * The product list itself; the orientation toggle and progress bar below are separate views
   * beside it.
   */
  @NonNull
  public final RecyclerView fragmentProductListList;
  @NonNull
  public final MaterialButton fragmentProductListOrientationToggle;
  @NonNull
  public final ProgressBar fragmentProductListProgress;
  @NonNull
  public final LinearLayout fragmentProductListTitleContainer;
  @NonNull
  public final MaterialToolbar fragmentProductListToolbar;
  /**
   * The centred title and the other title are both AppCompatTextViews held in separate fields,
   * each set independently.
   */
  @NonNull
  public final AppCompatTextView fragmentProductListToolbarCenterTitle;
  @NonNull
  public final AppCompatTextView fragmentProductListToolbarTitle;
  /**
   * The no-results message is a plain TextView, separate from the list.
   */
  @NonNull
  public final TextView fragmentProductNoResultsMessage;
  /**
   * The badge is a plain TextView kept apart from the icons it sits beside.
   */
  @NonNull
  public final TextView notificationsBadgeTextView;
  @NonNull
  public final ImageView searchButton;
  @NonNull
  public final View separator;
  @NonNull
  public final ImageView wishlistIcon;

  public ProductListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView basketIcon,
      @NonNull RelativeLayout basketIconRoot, @NonNull TextView cancelButton, @NonNull View divider,
      @NonNull BasketToolbarButtonView fragmentProductListBasketButtonToolbar,
      @NonNull MaterialButton fragmentProductListFilterButton,
      @NonNull MaterialButton fragmentProductListFilterButtonToolbar,
      @NonNull RecyclerView fragmentProductListList,
      @NonNull MaterialButton fragmentProductListOrientationToggle,
      @NonNull ProgressBar fragmentProductListProgress,
      @NonNull LinearLayout fragmentProductListTitleContainer,
      @NonNull MaterialToolbar fragmentProductListToolbar,
      @NonNull AppCompatTextView fragmentProductListToolbarCenterTitle,
      @NonNull AppCompatTextView fragmentProductListToolbarTitle,
      @NonNull TextView fragmentProductNoResultsMessage,
      @NonNull TextView notificationsBadgeTextView, @NonNull ImageView searchButton,
      @NonNull View separator, @NonNull ImageView wishlistIcon) {
    this.rootView = rootView;
    this.basketIcon = basketIcon;
    this.basketIconRoot = basketIconRoot;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.fragmentProductListBasketButtonToolbar = fragmentProductListBasketButtonToolbar;
    this.fragmentProductListFilterButton = fragmentProductListFilterButton;
    this.fragmentProductListFilterButtonToolbar = fragmentProductListFilterButtonToolbar;
    this.fragmentProductListList = fragmentProductListList;
    this.fragmentProductListOrientationToggle = fragmentProductListOrientationToggle;
    this.fragmentProductListProgress = fragmentProductListProgress;
    this.fragmentProductListTitleContainer = fragmentProductListTitleContainer;
    this.fragmentProductListToolbar = fragmentProductListToolbar;
    this.fragmentProductListToolbarCenterTitle = fragmentProductListToolbarCenterTitle;
    this.fragmentProductListToolbarTitle = fragmentProductListToolbarTitle;
    this.fragmentProductNoResultsMessage = fragmentProductNoResultsMessage;
    this.notificationsBadgeTextView = notificationsBadgeTextView;
    this.searchButton = searchButton;
    this.separator = separator;
    this.wishlistIcon = wishlistIcon;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
