// Stand-in for the Zendesk SDK's help centre (zendesk.support.guide), which no registry serves. The
// help centre is a Zendesk service and is not rebuilt: show() only logs that it was asked for.
package zendesk.support.guide;

import android.content.Context;
import android.util.Log;

public final class HelpCenterActivity {
    private HelpCenterActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public void show(Context context) {
            Log.i("Zendesk", "Help centre requested; the Zendesk service is not part of this build");
        }
    }
}
