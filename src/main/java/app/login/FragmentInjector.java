package app.login;

/**
 * Injects dependencies into {@link LoginFragment} instances.
 */
public interface FragmentInjector {

    /**
     * Injects dependencies into the provided {@link LoginFragment} instance.
     *
     * @param loginFragment The fragment to inject dependencies into
     */
    void injectLoginFragment(LoginFragment loginFragment);
}
