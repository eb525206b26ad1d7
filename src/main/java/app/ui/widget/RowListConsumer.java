/*
 * Feeds a List into one VCategoryRow, in a mode chosen by the kind given at construction. Kind 0
 * first sets the row's empty state through its binding and then gives the list to the product
 * adapter, all on the calling thread. Other kinds only call setEmpty with whether the list is
 * empty.
 */
package app.ui.widget;

import app.signup.AddressViewBinding;

import com.dorravex.android.ui.module.widget.VCategoryRow;

import java.util.List;

public final class RowListConsumer implements lt.d_2 {
    public final int kind;
    public final VCategoryRow row;

    public RowListConsumer(VCategoryRow vCategoryRow, int i) {
        this.kind = i;
        this.row = vCategoryRow;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                VCategoryRow vCategoryRow = this.row;
                List list = (List) obj;
                int i = VCategoryRow.DEFAULT_HEIGHT;
                ru.l_2.g(vCategoryRow, "this$0");
                AddressViewBinding addressViewBinding = vCategoryRow.binding;
                // Without a binding the branch stops here, because throw null raises a
                // NullPointerException if reached, so no items are set on an unbound row.
                if (addressViewBinding == null) {
                    ru.l_2.n("binding");
                    throw null;
                }
                vCategoryRow.applyEmptyState(addressViewBinding, list.isEmpty());
                vCategoryRow.getProductAdapterWrapper().setItems(list);
                return;
            default:
                this.row.setEmpty(((List) obj).isEmpty());
                return;
        }
    }
}
