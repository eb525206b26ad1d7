/*
 * Injects StoryActivity once, when its context first becomes available, by casting the activity's
 * component to StoryInjector.
 */
package app.pdp.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorravex.ui.pdp.StoryActivity;

public final class StoryContextListener implements OnContextAvailableListener {
    public final StoryBaseActivity activity;

    public StoryContextListener(StoryBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        StoryBaseActivity activity = this.activity;
        // The flag is set before injecting, so later calls return early.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((StoryInjector) activity.generatedComponent()).inject((StoryActivity) activity);
    }
}
