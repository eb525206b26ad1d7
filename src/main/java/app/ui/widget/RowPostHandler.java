/*
 * Kind 0 posts a ViewPostRunnable that carries the row and the received Category to a Handler on
 * the row's main looper, so it runs later on the UI thread. Any other kind treats the value as a
 * List and calls setEmpty with whether it is empty.
 */
package app.ui.widget;

import android.os.Handler;
import android.view.View;

import app.model.Category;
import app.runnables.ViewPostRunnable;

import com.dorravex.android.ui.module.widget.VCategoryRow;

import java.util.List;

public final class RowPostHandler implements lt.d_2 {
    public final int kind;
    public final VCategoryRow row;

    public RowPostHandler(VCategoryRow vCategoryRow, int i) {
        this.kind = i;
        this.row = vCategoryRow;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                View view = this.row;
                new Handler(view.getContext().getMainLooper()).post(new ViewPostRunnable(13, view, (Category) obj));
                return;
            default:
                this.row.setEmpty(((List) obj).isEmpty());
                return;
        }
    }
}
