/*
 * RecyclerView adapter whose rows come from a SortedList of ChatItem. It serves as both the
 * presenter's adapter view and its model. Ordering, identity and change notifications are left to
 * ChatListCallback, which is given this adapter when the list is built.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.view.ViewGroup;

import androidx.recyclerview.widget.SortedList;

import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.common.userchat.callback.ChatListCallback;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.viewholder.ChatHolder;
import com.dordavel.channel.plugin.android.base.adapter.BaseAdapter;

import java.util.List;

public class ChatsAdapter extends BaseAdapter<ChatHolder> implements ChatsAdapterContract.View, ChatsAdapterContract.Model {
    /**
     * Passed to each holder as it is created. Set it before the first bind, because later changes
     * do not reach holders that already exist.
     */
    private OnChatClickListener chatClickListener;
    private final SortedList<ChatItem> items;

    public ChatsAdapter() {
        super();
        // The callback receives the adapter so that SortedList insertions, removals and moves can
        // be reported to the RecyclerView.
        this.items = new SortedList<>(ChatItem.class, new ChatListCallback(this));
    }

    @Override
    public int getItemCount() {
        // Reads the SortedList's size through its public size() accessor.
        return this.items.size();
    }

    public void setChatClickListener(OnChatClickListener onChatClickListener) {
        this.chatClickListener = onChatClickListener;
    }

    @Override
    public void updateChatItems(List<ChatItem> list) {
        // replaceAll swaps the whole contents in one batch. Items missing from the new list are
        // removed, and the callback decides which entries count as the same chat.
        this.items.replaceAll(list);
    }

    @Override
    public void onBindViewHolder(ChatHolder chatHolder, int i) {
        chatHolder.bind(this.items.get(i));
    }

    @Override
    public ChatHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every view type gets the same holder kind. The type argument is ignored.
        return ChatHolder.newInstance(viewGroup, this.chatClickListener);
    }
}
