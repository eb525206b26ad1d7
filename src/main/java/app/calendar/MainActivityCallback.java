package app.calendar;

import com.dorravex.android.ui.MainActivity;

/**
 * Single-method callback that receives the MainActivity instance.
 */
public interface MainActivityCallback {
    void onMainActivity(MainActivity mainActivity);
}
