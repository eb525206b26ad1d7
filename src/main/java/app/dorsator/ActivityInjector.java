/*
 * Component contract that injects dependencies into a DorsaTorFragment.
 */
package app.dorsator;

public interface ActivityInjector {

   void inject(DorsaTorFragment fragment);
}
