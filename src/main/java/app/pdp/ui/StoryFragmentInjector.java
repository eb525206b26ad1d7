package app.pdp.ui;

/**
 * Component interface that injects members into PDPFragment.
 */
public interface StoryFragmentInjector {
    void inject(PDPFragment fragment);
}
