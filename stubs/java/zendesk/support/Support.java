// Stand-in for the Zendesk SDK (zendesk.support), which no registry serves: the support module,
// started on a Zendesk instance; nothing is rebuilt behind it.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }
}
