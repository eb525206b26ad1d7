/*
 * Entry point LockoutActivityInjector calls; it takes no activity argument.
 */
package app.calendar;

public interface LockoutActivityComponent {
  void injectLockout();
}
