/*
 * Pairs two ComposeViews. The first is returned as the root by `getRoot`, and the second is held
 * in `secondComposeView` for the caller.
 */
package app.signup;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import binding.CategoryBinding;

public final class ComposeViewsBinding implements CategoryBinding {
    public final ComposeView composeView;
    public final ComposeView secondComposeView;

    public ComposeViewsBinding(ComposeView composeView, ComposeView composeView2) {
        this.composeView = composeView;
        this.secondComposeView = composeView2;
    }

    @Override
    public final View getRoot() {
        return composeView;
    }
}
