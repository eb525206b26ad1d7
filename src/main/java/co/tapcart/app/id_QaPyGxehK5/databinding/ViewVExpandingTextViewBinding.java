/*
 * Gives typed handles to the nine child views of the view_v_expanding_text_view layout plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout detached and finish in bind,
 * which searches the tree in a fixed order. The binding is constructed only when every search
 * returns a view. Fields are final and set once in the private constructor; constraintLayout and
 * the private root are the same object.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

public final class ViewVExpandingTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageView collapseView;

  /**
   * Not a child: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout expandCollapseLayout;

  @NonNull
  public final ImageView expandView;

  /**
   * Typed as plain View, so any view class carrying the separator ID satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Barrier separatorTopBarrier;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvExpandIcon;

  @NonNull
  public final FrameLayout webViewContainer;

  private ViewVExpandingTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTextView, @NonNull ImageView collapseView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout expandCollapseLayout,
      @NonNull ImageView expandView, @NonNull View separator, @NonNull Barrier separatorTopBarrier,
      @NonNull TextView titleTextView, @NonNull TextView tvExpandIcon, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.collapseView = collapseView;
    this.constraintLayout = constraintLayout;
    this.expandCollapseLayout = expandCollapseLayout;
    this.expandView = expandView;
    this.separator = separator;
    this.separatorTopBarrier = separatorTopBarrier;
    this.titleTextView = titleTextView;
    this.tvExpandIcon = tvExpandIcon;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVExpandingTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is inflated without container layout
    // parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVExpandingTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root itself rather than
    // parent. The addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_v_expanding_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVExpandingTextViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID sought, and any null result breaks to the throw at
    // the end. Checks run bodyTextView, collapseView, expandCollapseLayout, expandView, separator,
    // separatorTopBarrier, titleTextView, tvExpandIcon, webViewContainer. A layout lacking both
    // expandView and webViewContainer reports expandView, because it is checked first and the
    // search stops there.
    missingId: {
      id = co.tapcart.app.id_QaPyGxehK5.R.id.bodyTextView;
      TextView bodyTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.bodyTextView);
      if (bodyTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.collapseView;
      ImageView collapseView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.collapseView);
      if (collapseView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step cannot break out. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.expandCollapseLayout;
      FrameLayout expandCollapseLayout = rootView.findViewById(R.id.expandCollapseLayout);
      if (expandCollapseLayout == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.expandView;
      ImageView expandView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.expandView);
      if (expandView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.separator;
      View separator = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separatorTopBarrier;
      Barrier separatorTopBarrier = rootView.findViewById(R.id.separatorTopBarrier);
      if (separatorTopBarrier == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.tvExpandIcon;
      TextView tvExpandIcon = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.tvExpandIcon);
      if (tvExpandIcon == null) {
        break missingId;
      }

      id = co.tapcart.app.id_QaPyGxehK5.R.id.webViewContainer;
      FrameLayout webViewContainer = rootView.findViewById(co.tapcart.app.id_QaPyGxehK5.R.id.webViewContainer);
      if (webViewContainer == null) {
        break missingId;
      }

      return new ViewVExpandingTextViewBinding((ConstraintLayout) rootView, bodyTextView,
          collapseView, constraintLayout, expandCollapseLayout, expandView, separator,
          separatorTopBarrier, titleTextView, tvExpandIcon, webViewContainer);
    }
    // Reached only through a break. id names the first missing view, and getResourceName renders
    // it as a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
