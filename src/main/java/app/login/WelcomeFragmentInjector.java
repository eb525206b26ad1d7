package app.login;

/**
 * Injects dependencies into {@link WelcomeFragment} instances.
 */
public interface WelcomeFragmentInjector {

    /**
     * Injects dependencies into the provided {@link WelcomeFragment} instance.
     *
     * @param welcomeFragment The fragment to inject dependencies into
     */
    void injectWelcomeFragment(WelcomeFragment welcomeFragment);
}
