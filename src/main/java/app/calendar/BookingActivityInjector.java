/*
 * Injects a BookingActivityBase the first time its context becomes available. It casts the
 * activity's component to BookingActivityComponent and the activity itself to BookingActivity.
 */
package app.calendar;

import android.content.Context;

import com.dorravex.android.ui.BookingActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BookingActivityInjector implements OnContextAvailableListener {
  public final BookingActivityBase activity;

  public BookingActivityInjector(BookingActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      // Set before the component call, so any later context callback on this instance skips
      // injection.
      activity.injected = true;
      BookingActivityComponent component = (BookingActivityComponent) activity.generatedComponent();
      BookingActivity bookingActivity = (BookingActivity) activity;
      component.injectBooking(bookingActivity);
    }
  }
}
