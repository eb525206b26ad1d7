// Stand-in for the LiveChat chat-window SDK's configuration (com.livechatinc.inappchat), which no
// registry serves: the licence number and custom parameters a chat window is set up with.
package chat;

import java.util.HashMap;

public class ChatSession {
    public final String licenceNumber;
    public final HashMap<String, String> customParams;

    public ChatSession(String licenceNumber, HashMap<String, String> customParams) {
        this.licenceNumber = licenceNumber;
        this.customParams = customParams;
    }
}
