package app.calendar;

import com.dorravex.android.ui.ConciergeActivity;

/**
 * Single-method callback that receives the ConciergeActivity instance.
 */
public interface ConciergeCallback {
    void onConcierge(ConciergeActivity conciergeActivity);
}
