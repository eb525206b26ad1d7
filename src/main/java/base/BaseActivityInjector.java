package base;

/**
 * What the activity component implements to inject a BaseActivity subclass; it hands the activity
 * on to the injection of its own type.
 */
public interface BaseActivityInjector {
    void injectBaseActivity(BaseActivity activity);
}
