/*
 * Pairs two TextViews: the first serves as the root that getRoot returns, and the second is kept
 * in textView for direct access.
 */
package app.signup;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBinding implements ViewBinding {
    public final TextView rootTextView;
    public final TextView textView;

    public TitleBinding(TextView textView, TextView textView2) {
        this.rootTextView = textView;
        this.textView = textView2;
    }

    @Override
    public View getRoot() {
        return this.rootTextView;
    }
}
