/*
 * Handles a pick from a list dialog by writing the chosen string into a text input: type 0 fills
 * the emirate input of an AddressView host, and every other type fills the business type input of
 * a BusinessDetailsFragment host. The clicked position and the items array go to fu.o_2.h0, whose
 * result is cast to String before it is set as the text.
 */
package app.account;

import android.content.DialogInterface;

import app.signup.AddressViewBinding;
import app.signup.BusinessDetailsBinding;
import com.dorravex.android.ui.account.AddressView;

public final class ItemPickerListener implements DialogInterface.OnClickListener {
    public final int type;
    public final String[] items;
    /**
     * Cast to AddressView for type 0 and to BusinessDetailsFragment otherwise, so it must match
     * the type.
     */
    public final ts.b host;

    public ItemPickerListener(String[] items, ts.b host, int type) {
        this.type = type;
        this.items = items;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                String[] $emirates = this.items;
                AddressView this$0 = (AddressView) this.host;
                int i2 = AddressView.DEFAULT_STYLE;
                ru.l_2.g($emirates, "$emirates");
                ru.l_2.g(this$0, "this$0");
                // The clicked position i, not a stored selection, picks the entry.
                String emirate = (String) fu.o_2.h0(i, $emirates);
                AddressViewBinding addressViewBinding = this$0.binding;
                // A null binding ends this branch in an exception and no text is set.
                if (addressViewBinding != null) {
                    addressViewBinding.emirateInput.setText(emirate);
                    return;
                } else {
                    ru.l_2.n("binding");
                    throw null;
                }
            default:
                String[] $businessTypeNames = this.items;
                BusinessDetailsFragment this$02 = (BusinessDetailsFragment) this.host;
                int i3 = BusinessDetailsFragment.$stable;
                ru.l_2.g($businessTypeNames, "$businessTypeNames");
                ru.l_2.g(this$02, "this$0");
                String businessType = (String) fu.o_2.h0(i, $businessTypeNames);
                BusinessDetailsBinding businessDetailsBinding = this$02.binding;
                // As in the address branch, a null binding leaves by an exception and the input is
                // left unchanged.
                if (businessDetailsBinding != null) {
                    businessDetailsBinding.businessTypeInput.setText(businessType);
                    return;
                } else {
                    ru.l_2.n("binding");
                    throw null;
                }
        }
    }
}
