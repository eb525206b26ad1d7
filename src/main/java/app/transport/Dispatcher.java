/*
 * Contract for handing over an event, its context and an action dispatcher for delivery.
 */
package app.transport;

import app.dispatch3.ActionDispatcher;

import kb.DispatchContext;
import kb.TransportEvent;

public interface Dispatcher {
    public void dispatch(ActionDispatcher actionDispatcher, TransportEvent transportEvent, DispatchContext dispatchContext);
}
