/*
 * Date-picker callback tied to one subscription row. When a date is set, it formats the date and
 * writes it to a Compose state. It then reads the fragment's view model state, keeps the loaded
 * list if the state is Ready, and switches the state to Loading. Finally it launches
 * UpdateSubscriptionJob in the view model's scope with the subscription id, the date and that
 * list.
 */
package app.hilt.base;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.dorravex.android.ui.product.SubscriptionManagementViewModel;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Handles a picked skip date for one subscription and starts UpdateSubscriptionJob.
 */
public final class SubscriptionDateListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Compose state that receives the picked date string so the UI shows it.
     */
    public final MutableState<String> dateValue;
    /**
     * Source of the view model whose state is switched and whose scope runs the job.
     */
    public final SubscriptionManagementFragment fragment;
    /**
     * The subscription whose id is sent with the picked date.
     */
    public final PackedSubscription item;

    public SubscriptionDateListener(MutableState<String> dateValue,
                             SubscriptionManagementFragment fragment,
                             PackedSubscription item) {
        this.dateValue = dateValue;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, hence the +1. The date is sent as yyyy-MM-dd.
        String date = String.format(java.util.Locale.ROOT, "%d-%02d-%02d", year, month + 1, day);
        // The string is built with Locale.ROOT so digits stay ASCII on any device locale; for
        // example, month 0 and day 5 are written as 01 and 05.
        dateValue.setValue(date);
        SubscriptionManagementViewModel viewModel =
                (SubscriptionManagementViewModel) fragment.getViewModel().getValue();
        // String.valueOf turns the id into text whatever its type.
        String subscriptionId = String.valueOf(item.getSubscription().getSubscriptionId());
        // Hands the currently loaded items to the task and switches the state to loading.
        Object state = viewModel.getState().getValue();
        SubscriptionState.Ready loaded;
        if (state instanceof SubscriptionState.Ready) {
            loaded = (SubscriptionState.Ready) state;
        } else {
            loaded = null;
        }
        // Null when the state was not Ready, for example when it was already Loading, so the job
        // then receives no list.
        List<PackedSubscription> list = loaded != null ? loaded.getData() : null;
        // Set only after the list is read, since replacing the state first would lose the Ready
        // data.
        viewModel.getState().setValue(SubscriptionState.Loading.INSTANCE);
        // Runs in the view model's scope, so the job is cancelled when that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new UpdateSubscriptionJob(viewModel, subscriptionId, date, list).invoke(continuation));
    }
}
