// Stand-in for the LiveChat chat-window SDK (com.livechatinc.inappchat), which no registry serves.
// The chat service is not rebuilt: the window shows that chat is unavailable and closes on a tap.
package com.livechatinc.inappchat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import chat.ChatSession;

public class ChatWindowView extends FrameLayout {
    private ChatSession config;
    private ChatWindowEventsListener listener;
    private TextView message;

    public ChatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public interface ChatWindowEventsListener {
        void onChatWindowVisibilityChanged(boolean visible);
    }

    /**
     * The session is only stored, and nothing in this stub reads it; the library's chat window
     * uses its configuration to load the chat.
     */
    public void setUpWindow(ChatSession config) {
        this.config = config;
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    public void initialize() {
        if (message == null) {
            message = new TextView(getContext());
            message.setText("Chat is not available");
            message.setTextColor(Color.BLACK);
            message.setBackgroundColor(Color.WHITE);
            message.setGravity(Gravity.CENTER);
            message.setOnClickListener(view -> hideChatWindow());
            addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void showChatWindow() {
        setWindowVisible(true);
    }

    private void hideChatWindow() {
        setWindowVisible(false);
    }

    private void setWindowVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.onChatWindowVisibilityChanged(visible);
        }
    }
}
