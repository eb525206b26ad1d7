/*
 * Accepts an event for delivery and returns at once. The backend lookup, decoration, storage and
 * scheduling are left to a DispatchRunnable run on the injected executor.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.dispatch3.ActionDispatcher;

import kb.BlogService;
import kb.DispatchContext;
import kb.TransportEvent;

import lb.BackendRegistry;

import app.dispatch.StatusListener;

import app.callbacks3.EventStore;

import sb.CriticalSection;

public final class TransportDispatcher
implements Dispatcher {
    /**
     * Shared with DispatchRunnable, which uses it to warn about unregistered backends and
     * scheduling errors. It is named after BlogService's class, not this one.
     */
    public static final Logger LOGGER = Logger.getLogger(BlogService.class.getName());
    public final BackendRegistry backendRegistry;
    public final Executor executor;
    public final CriticalSection uploader;
    public final EventStore eventStore;
    public final StatusListener scheduler;

    public TransportDispatcher(Executor executor, BackendRegistry backendRegistry, StatusListener statusListener, EventStore eventStore, CriticalSection criticalSection) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.scheduler = statusListener;
        this.eventStore = eventStore;
        this.uploader = criticalSection;
    }

    @Override
    public final void dispatch(ActionDispatcher actionDispatcher, TransportEvent transportEvent, DispatchContext dispatchContext) {
        // Kind 0 selects the transport body. The argument order must match the casts in
        // DispatchRunnable.run: dispatcher, context, action dispatcher, event.
        this.executor.execute(new DispatchRunnable(this, dispatchContext, actionDispatcher, transportEvent, 0));
    }
}
