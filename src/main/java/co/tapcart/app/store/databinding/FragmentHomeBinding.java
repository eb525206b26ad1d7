/*
 * Binds the fragment_home layout. inflate builds the tree detached and adds it to the parent when
 * asked. The constructor then finds the toolbar, search bar, composed content and floating-button
 * views by id under the ConstraintLayout root. No lookup is checked, so a view the layout lacks
 * leaves its field null instead of raising an error.
 */
package co.tapcart.app.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.store.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of fragment_home: the toolbar with logo, switcher and search bar above the composed
 * module column, and the help buttons.
 */
public final class FragmentHomeBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout standardToolbarLayout;
    public final ImageView toolbarLogo;
    public final ImageView homepageSwitcher;
    public final View searchBarView;
    public final ComposeView composableContent;
    public final FloatingActionButton floatingActionButton;
    public final TextView textFloatingButton;

    /**
     * The constructor is private and only inflate calls it, so the root is always an inflated
     * fragment_home view.
     */
    private FragmentHomeBinding(ConstraintLayout root) {
        this.root = root;
        appBarLayout = root.findViewById(R.id.appBarLayout);
        standardToolbarLayout = root.findViewById(R.id.standardToolbarLayout);
        toolbarLogo = root.findViewById(R.id.toolbarLogo);
        homepageSwitcher = root.findViewById(R.id.homepageSwitcher);
        searchBarView = root.findViewById(R.id.searchBarView);
        composableContent = root.findViewById(R.id.composableContent);
        floatingActionButton = root.findViewById(R.id.floatingActionButton);
        textFloatingButton = root.findViewById(R.id.textFloatingButton);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null. Inflating with false returns the
        // layout's own root, so the ConstraintLayout cast below applies to it.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHomeBinding((ConstraintLayout) root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
