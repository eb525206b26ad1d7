// Stand-in for the Zendesk SDK (zendesk.core): who the support requests come from.
package zendesk.core;

public interface Identity {
}
