package app.calendar;

import com.dorravex.android.ui.ConciergeActivity;

/**
 * ConciergeActivityInjector calls this at most once per activity instance.
 */
public interface ConciergeActivityComponent {
    void injectConcierge(ConciergeActivity conciergeActivity);
}
