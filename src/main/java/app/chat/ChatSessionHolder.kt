/*
 * Process-wide singleton that holds the current chat session and chat window view, both null until
 * something assigns them.
 */
package app.chat

import android.annotation.SuppressLint
import chat.ChatSession
import com.livechatinc.inappchat.ChatWindowView

object ChatSessionHolder {
    var chatSession: ChatSession? = null
    @SuppressLint("StaticFieldLeak")
    var chatWindow: ChatWindowView? = null
}
