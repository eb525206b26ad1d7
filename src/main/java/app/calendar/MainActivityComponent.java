package app.calendar;

import com.dorravex.android.ui.MainActivity;

/**
 * MainActivityInjector calls this at most once per activity instance.
 */
public interface MainActivityComponent {
    void injectMainActivity(MainActivity mainActivity);
}
