/*
 * Consumes a value for one VCategoryRow in one of two modes fixed at construction. Kind 0 takes a
 * Category and posts work for the row to a Handler on the main looper. Any other kind takes a List
 * and marks the row empty exactly when the list has no elements.
 */
package app.ui.widget;

import android.os.Handler;
import android.view.View;

import app.model.Category;
import app.tasks2.TaskRunnable;

import com.dorravex.android.ui.module.widget.VCategoryRow;

import java.util.List;

public final class RowEmptyStateUpdater implements lt.d_2 {
    public final int kind;
    public final VCategoryRow row;

    public RowEmptyStateUpdater(VCategoryRow vCategoryRow, int i) {
        this.kind = i;
        this.row = vCategoryRow;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                View vCategoryRow = this.row;
                Category category = (Category) obj;
                int i = VCategoryRow.DEFAULT_HEIGHT;
                ru.l_2.g(vCategoryRow, "this$0");
                // Posting through the main looper of the row's context runs the TaskRunnable on
                // the UI thread even when accept is called from a background thread.
                new Handler(vCategoryRow.getContext().getMainLooper()).post(new TaskRunnable(11, vCategoryRow, category));
                return;
            default:
                this.row.setEmpty(((List) obj).isEmpty());
                return;
        }
    }
}
