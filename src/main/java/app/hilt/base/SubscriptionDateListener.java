package app.hilt.base;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dorravex.android.ui.product.SubscriptionManagementViewModel;

import java.util.List;

import u0.n1_2;

/**
 * Handles a picked skip date for one subscription and starts SkipSubscriptionTask.
 */
public final class SubscriptionDateListener implements DatePickerDialog.OnDateSetListener {
    public final n1_2 dateValue;
    public final SubscriptionManagementFragment fragment;
    public final PackedSubscription item;

    public SubscriptionDateListener(n1_2 dateValue,
                             SubscriptionManagementFragment fragment,
                             PackedSubscription item) {
        this.dateValue = dateValue;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, hence the +1. Parts are not zero-padded, so month 0
        // becomes "1" and day 5 stays "5".
        String date = year+"-"+(month+1)+"-"+day;
        dateValue.setValue(date);
        SubscriptionManagementViewModel viewModel =
                (SubscriptionManagementViewModel) fragment.viewModel.getValue();
        String subscriptionId = String.valueOf(item.subscription.id);
        // Hands the currently loaded items to the task and switches the state to loading.
        Object state = viewModel.uiState.getValue();
        SubscriptionUiState.Loaded loaded;
        if (state instanceof SubscriptionUiState.Loaded) {
            loaded = (SubscriptionUiState.Loaded) state;
        } else {
            loaded = null;
        }
        // The list is null when the state was not Loaded, and the task then receives null.
        List list = loaded != null ? loaded.items : null;
        // Loading is set only after the items are read, because it replaces the Loaded state.
        viewModel.uiState.setValue(SubscriptionUiState.Loading.INSTANCE);
        jx.h_2.d(e6.a_2.X(viewModel), null, 0,
                new SkipSubscriptionTask(viewModel, subscriptionId, date, list, null), 3);
    }
}
