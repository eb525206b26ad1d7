package app.calendar;

/**
 * HiltCalendarFragment calls this at most once per fragment instance.
 */
public interface FragmentComponent {
  void injectFragment(CalendarFragment fragment);
}
