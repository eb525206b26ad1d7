package app.calendar;

/**
 * HiltOccasionsFragment calls this at most once per fragment instance.
 */
public interface ViewFragmentComponent {
  void injectViewFragment(OccasionsFragment fragment);
}
