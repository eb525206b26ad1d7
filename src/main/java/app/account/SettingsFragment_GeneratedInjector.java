package app.account;

/**
 * Injector that HiltAccountFragment casts its fragment component to.
 */
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(final SettingsFragment fragment);
}
