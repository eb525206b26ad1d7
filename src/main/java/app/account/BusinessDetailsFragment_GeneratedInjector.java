package app.account;

/**
 * Injector that HiltBusinessFragment casts its fragment component to.
 */
public interface BusinessDetailsFragment_GeneratedInjector {
  void injectBusinessDetailsFragment(BusinessDetailsFragment fragment);
}
