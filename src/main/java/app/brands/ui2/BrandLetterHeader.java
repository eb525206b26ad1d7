/*
 * Holds the views of one header layout as final fields: a LinearLayout root, a title TextView and
 * a FastScrollerLetterView. getRoot returns that LinearLayout, so any ViewBinding consumer handles
 * the header as a single view.
 */
package app.brands.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorravex.ui.brands.FastScrollerLetterView;

import androidx.viewbinding.ViewBinding;

public final class BrandLetterHeader implements ViewBinding {

    public final TextView title;
    public final FastScrollerLetterView fastScroller;
    public final LinearLayout root;

    public BrandLetterHeader(LinearLayout root, TextView title, FastScrollerLetterView fastScroller) {
        this.root = root;
        this.title = title;
        this.fastScroller = fastScroller;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
