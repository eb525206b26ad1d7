/*
 * Defers work to a later call of run, which casts the four captured values back according to kind.
 * Kind 0 expects a dispatcher, a policy, an action dispatcher and an event. It looks up the
 * policy's backend, lets it decorate the event, and passes the store-and-schedule step to the
 * dispatcher's critical section as a TaskAction. Every other kind binds the two halves of a pair
 * on a details target, together with dialogs and a module.
 */
package app.transport;

import app.core.TextHelpers;
import app.dispatch3.ActionDispatcher;

import kb.Alignment2;
import kb.PolicyViolation;
import kb.TransportEvent;

import lb.TransportBackend;

import xc.ActivityModule;
import xc.CommonDialogs;
import xc.DetailsTarget;

/**
 * Runnable holding four captured values; {@code kind} selects which body runs.
 */
public final class DispatchRunnable
implements Runnable {
    /**
     * Only 0 selects the transport path; every other value runs the binding path in the default
     * case.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable(Object object, Object object2, Object object3, Object object4, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                DetailsTarget.Pair pair = (DetailsTarget.Pair)this.first;
                DetailsTarget detailsTarget = (DetailsTarget)this.second;
                CommonDialogs commonDialogs = (CommonDialogs)this.third;
                ActivityModule activityModule = (ActivityModule)this.fourth;
                detailsTarget.bind(pair.first, pair.second, commonDialogs, activityModule);
                return;
            }
            // Case 0 has no body and no break, so control leaves the switch and runs the transport
            // code below it.
            case 0: 
        }
        TransportDispatcher transportDispatcher = (TransportDispatcher)this.first;
        PolicyViolation policyViolation = (PolicyViolation)this.second;
        ActionDispatcher actionDispatcher = (ActionDispatcher)this.third;
        Alignment2 alignment2 = (Alignment2)this.fourth;
        transportDispatcher.getClass();
        try {
            // The backend is looked up by the name the policy carries; null means nothing is
            // registered under that name.
            TransportBackend transportBackend = transportDispatcher.backendRegistry.get(policyViolation.getBackendName());
            if (transportBackend == null) {
                // An unknown backend is only logged; the event is dropped.
                String string2 = String.format("Transport backend '%s' is not registered", policyViolation.getBackendName());
                TransportDispatcher.LOGGER.warning(string2);
                new IllegalArgumentException(string2);
                actionDispatcher.getClass();
                return;
            }
            TransportEvent transportEvent = transportBackend.decorate(alignment2);
            // Persisting and scheduling happen inside the critical section rather than directly on
            // this executor thread.
            transportDispatcher.uploader.runCriticalSection(new TaskAction(0, transportDispatcher, policyViolation, transportEvent));
            actionDispatcher.getClass();
            return;
        }
        catch (Exception exception) {
            // Exceptions from the lookup, the decoration or the critical section are logged with
            // their message and not rethrown, so they do not reach the executor.
            TransportDispatcher.LOGGER.warning(TextHelpers.builderOf("Error scheduling event ").append(exception.getMessage()).toString());
            actionDispatcher.getClass();
            return;
        }
    }
}
