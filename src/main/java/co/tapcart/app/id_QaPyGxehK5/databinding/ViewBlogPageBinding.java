/*
 * Binds the view_blog_page layout. inflate builds the view tree detached and adds it to the parent
 * only when asked. bind then looks up the button and the title by id and keeps them with the
 * LinearLayout root.
 */
package co.tapcart.app.id_QaPyGxehK5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;
import com.dorravex.ui.views.StyledButton;

/**
 * Binding for the view_blog_page layout (generated code's stand-in): the page title and its button.
 */
public final class ViewBlogPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledButton styledButton;

  @NonNull
  public final TextView titleTextView;

  private ViewBlogPageBinding(@NonNull LinearLayout rootView, @NonNull StyledButton styledButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.styledButton = styledButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which is what
    // bind casts. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_blog_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlogPageBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error below names the first view that is missing.
    // If both are missing, it reports styledButton.
    int id = R.id.styledButton;
    StyledButton styledButton = (StyledButton) rootView.findViewById(id);
    if (styledButton != null) {
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView != null) {
        return new ViewBlogPageBinding((LinearLayout) rootView, styledButton, titleTextView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
