/*
 * Receives an int status value for a destination, optionally with a boolean flag.
 */
package app.dispatch;

import transport.Destination;

public interface StatusListener {

    void onStatus(Destination destination, int value);

    void onStatusWithFlag(Destination destination, int value, boolean flag);
}
