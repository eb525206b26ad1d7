/*
 * bind casts the given view to LinearLayout and finds the two columns, the compose view and the
 * progress bar beneath it. The private constructor makes bind the only entry point, and an absent
 * ID leaves its field null.
 */
package app.signup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

/**
 * Binding of view_v_product_grid: the two product columns, the compose grid that replaces them,
 * and the progress bar.
 */
public final class ProductGridBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout column1Layout;
    public final LinearLayout column2Layout;
    public final ComposeView composeView;
    public final ProgressBar progressBar;

    /**
     * Private, so every instance comes from bind.
     */
    private ProductGridBinding(LinearLayout rootView, LinearLayout column1Layout, LinearLayout column2Layout,
            ComposeView composeView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.column1Layout = column1Layout;
        this.column2Layout = column2Layout;
        this.composeView = composeView;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException before the lookups run.
     */
    public static ProductGridBinding bind(View rootView) {
        return new ProductGridBinding((LinearLayout) rootView, rootView.findViewById(R.id.column1Layout),
                rootView.findViewById(R.id.column2Layout), rootView.findViewById(R.id.composeView),
                rootView.findViewById(R.id.progressBar));
    }
}
