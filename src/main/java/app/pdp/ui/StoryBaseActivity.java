package app.pdp.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentGenerator;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import viewmodels.ViewModelFactories;

/**
 * Base of StoryActivity, built on AppCompatActivity, injecting through StoryContextListener.
 */
public abstract class StoryBaseActivity extends AppCompatActivity implements ComponentGenerator {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public StoryBaseActivity() {
        // Registered in the constructor so the listener is in place before the first context
        // callback.
        addOnContextAvailableListener(new StoryContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps it to exactly one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
