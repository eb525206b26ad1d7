package app.pdp.ui;

import com.dorravex.ui.pdp.StoryActivity;

/**
 * Component interface that injects members into StoryActivity.
 */
public interface StoryInjector {
    void inject(StoryActivity activity);
}
