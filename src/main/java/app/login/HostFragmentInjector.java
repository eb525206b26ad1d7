package app.login;

/**
 * Injects dependencies into {@link WelcomeFragment} instances.
 */
public interface HostFragmentInjector {

    /**
     * Injects dependencies into the provided {@link WelcomeFragment} instance.
     *
     * @param welcomeFragment The fragment to inject dependencies into
     */
    void injectHostFragment(WelcomeFragment welcomeFragment);
}
