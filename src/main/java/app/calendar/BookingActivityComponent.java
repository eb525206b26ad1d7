/*
 * Entry point BookingActivityInjector calls to inject a BookingActivity instance.
 */
package app.calendar;

import com.dorravex.android.ui.BookingActivity;

public interface BookingActivityComponent {
  void injectBooking(BookingActivity bookingActivity);
}
