/*
 * inflate builds the main layout and finds its fragment container and bottom navigation under the
 * new root. Both children are typed as plain View, so callers cast them to use anything more
 * specific. The public constructor accepts views found elsewhere.
 */
package app.signup;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.tapcart.app.id_QaPyGxehK5.R;

/**
 * Binding of activity_main: the fragment container above the bottom navigation.
 */
public final class MainActivityBinding implements ViewBinding {
    /**
     * The root is public here, as well as returned by getRoot.
     */
    public final ConstraintLayout root;
    public final View fragmentContainer;
    public final View bottomNavigation;

    public MainActivityBinding(ConstraintLayout root, View fragmentContainer, View bottomNavigation) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.bottomNavigation = bottomNavigation;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // The null parent with attach false leaves the root detached for the activity to set as
        // its content.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false);
        // Either lookup returns null when its ID is absent, and no check follows.
        return new MainActivityBinding(root, root.findViewById(R.id.fragmentContainer),
                root.findViewById(R.id.bottomNavigation));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
