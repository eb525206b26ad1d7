/*
 * Declares a single callback that receives a VCategoryRow to act upon.
 */
package app.ui.widget;

import com.dorravex.android.ui.module.widget.VCategoryRow;

public interface VCategoryRowInjector {
    void injectVCategoryRow(VCategoryRow vCategoryRow);
}
