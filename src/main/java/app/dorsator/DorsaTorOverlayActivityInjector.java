/*
 * Component contract that injects the overlay activity and takes no argument.
 */
package app.dorsator;

public interface DorsaTorOverlayActivityInjector {

   void injectActivity();
}
