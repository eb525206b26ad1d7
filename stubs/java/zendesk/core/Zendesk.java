// Stand-in for the Zendesk SDK (zendesk.core), which no registry serves. The support service is not
// rebuilt: this keeps the settings and identity the app gives it and reaches no server.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String url;
    private Identity identity;

    public void init(Context context, String url, String appId, String clientId) {
        this.url = url;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
