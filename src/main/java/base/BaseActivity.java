package base;

import androidx.lifecycle.ViewModelProvider;

import app.crypto.BaseActivity2;

/**
 * Hilt base shared by OnboardingActivity and CategoryActivity: one merged base, so the activity
 * component picks the injection by the activity's type.
 */
public abstract class BaseActivity extends BaseActivity2 implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        super();
        // Injection runs once, as soon as the context is available and before onCreate.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((BaseActivityInjector) generatedComponent()).injectBaseActivity(this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
