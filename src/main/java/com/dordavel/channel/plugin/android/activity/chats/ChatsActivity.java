/*
 * Screen that lists the user's chats and acts as the view half of a ChatsPresenter. onCreate
 * inflates the layout, wires navigation, the read-all header button, the start button and a
 * RecyclerView backed by ChatsAdapter. It then creates the presenter, passing the adapter as both
 * its adapter view and its model. The presenter calls back through the ChatsContract.View methods
 * to switch between the loading, list, empty and error views and to reflect read state. User
 * actions either go back to the presenter or open the chat screen with request code 21.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatro.android_sdk.View.a_2;
import com.garvatro.android_sdk.View.d_2;
import com.garvatro.android_sdk.View.f_2;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener;

import app.basket5.ClickHandler;

import java.util.ArrayList;

public class ChatsActivity extends BaseActivity implements ChatsContract.View, OnChatClickListener {
    private ChatsAdapter adapter;
    private LinearLayout buttonChatsRead;
    private AppCompatImageView imageChatsHeaderItemRead;
    private View layoutChats;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the launching intent in onCreate and passed on to every chat screen this activity
     * opens.
     */
    private String page;
    private ChatsContract.Presenter presenter;
    private View progressChats;
    private CircularProgressView progressChatsHeaderItemRead;
    private RecyclerView recyclerViewChats;
    private ChatStartButton startButton;
    private View viewChatsEmpty;
    private View viewChatsError;

    /**
     * The presenter acts only on user chats that have an id. The clicked view is not used.
     */
    private void onLeaveChatButtonClick(ChatItem chatItem, View view) {
        this.presenter.leaveChat(chatItem);
    }

    private void onStartNewChatClick(View view) {
        startNewChat();
    }

    private void onReadChatsClick(View view) {
        this.presenter.readAllChats();
    }

    private void onStartButtonStateChange(StartButtonState startButtonState) {
        // Only DISABLED hides the button; every other state shows it.
        Views.setVisibility(this.startButton, startButtonState != StartButtonState.DISABLED);
    }

    private void startNewChat() {
        // Request code 21 is what onActivityResult matches to reopen a chat.
        ChatUtils.createChatActivityIntent(this, this.page).startActivityForResult(21);
    }

    @Override
    public boolean isOnTop() {
        // canScrollVertically(-1) is false when nothing lies above the first visible row. The
        // presenter samples this before replacing the list, to decide whether to jump back to the
        // top.
        return !this.recyclerViewChats.canScrollVertically(-1);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // When the chat screen opened with code 21 returns result 22, a fresh chat screen opens
        // with no transition and again with code 21. The same result can therefore repeat the
        // cycle any number of times.
        if (i == 21 && i2 == 22) {
            ChatUtils.createChatActivityIntent(this, this.page).setTransition(Transition.NONE).startActivityForResult(21);
        }
    }

    @Override
    public void onChatItemClick(ChatItem chatItem) {
        // The chat's sub key travels as the "chatId" extra, so the chat screen opens that existing
        // chat rather than a new one.
        ChatUtils.createChatActivityIntent(this, this.page).putExtra("chatId", chatItem.getSubKey()).startActivityForResult(21);
    }

    @Override
    public void onChatItemLongClick(ChatItem chatItem) {
        // The confirmation offers cancel and a red leave button, and back press may close it. The
        // chosen item goes to the leave handler's listener.
        new ChannelDialog(this).setTitle(ResUtils.getString("ch.chat.menu.leave_chat")).setDescription(ResUtils.getString("ch.chat.menu.leave_chat.content")).addButton(ButtonType.CANCEL).addButton(ResUtils.getString("ch.chat.menu.leave"), ResUtils.getColor(R.color.ch_bgtxt_red_normal), ResUtils.getColor(R.color.ch_bgtxt_absolute_white_dark), new ClickHandler(12, this, chatItem)).allowBackpress(true).show();
    }

    @Override
    public void onChatsCountChange(int i) {
        // Any count of zero or below shows the empty view. For example, 3 shows the list
        // (visibility 0 is VISIBLE) and hides the empty view (8 is GONE).
        if (i > 0) {
            this.layoutChats.setVisibility(0);
            this.viewChatsEmpty.setVisibility(8);
            return;
        }
        this.layoutChats.setVisibility(8);
        this.viewChatsEmpty.setVisibility(0);
    }

    @Override
    @Initializer
    public boolean onCreate() {
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        init(R.layout.ch_plugin_activity_chats);
        this.page = getString("page");
        // Sets up the top bar: back press, channel and alert-count binding, background, and an
        // exit button.
        initNavigation().activateBackpress().bindChannel().bindUserAlertCount().activateBackground().addButton(GlobalNavigation.Button.EXIT);
        this.layoutChats = findViewById(R.id.ch_layoutChats);
        this.viewChatsError = findViewById(R.id.ch_layoutErrorRefreshChats);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ch_buttonChatsHeaderItemRead);
        this.buttonChatsRead = linearLayout;
        linearLayout.setOnClickListener(new f_2(this, 24));
        this.progressChatsHeaderItemRead = (CircularProgressView) findViewById(R.id.ch_progressChatsHeaderItemRead);
        this.imageChatsHeaderItemRead = (AppCompatImageView) findViewById(R.id.ch_imageChatsHeaderItemRead);
        ChatsAdapter chatsAdapter = new ChatsAdapter();
        this.adapter = chatsAdapter;
        chatsAdapter.setChatClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.layoutManager = linearLayoutManager;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ch_recyclerViewChats);
        this.recyclerViewChats = recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerViewChats.setAdapter(this.adapter);
        // With no item animator, whole-list replacements from the presenter redraw without change
        // animations.
        this.recyclerViewChats.setItemAnimator(null);
        // Keep at most 40 recycled views for view type 0.
        RecyclerView.RecycledViewPool.ScrapData scrapData = this.recyclerViewChats.getRecycledViewPool().getScrapDataForType(0);
        scrapData.mMaxScrap = 40;
        ArrayList<RecyclerView.ViewHolder> arrayList = scrapData.mScrapHeap;
        // Raising mMaxScrap alone does not evict holders already pooled, so extras are removed
        // from the end until at most 40 remain.
        while (arrayList.size() > 40) {
            arrayList.remove(arrayList.size() - 1);
        }
        // Reaching the bottom asks for the next page. The presenter ignores the request when there
        // is no next cursor or a fetch is already running, so repeated bottom events start no
        // duplicate requests.
        this.recyclerViewChats.addOnScrollListener(new InfiniteScrollListener() {
            @Override
            public void scrollAttachedToBottom() {
                ChatsActivity.this.presenter.fetchUserChatNext();
            }

            @Override
            public void scrollAttachedToTop() {
            }
        });
        ChatStartButton chatStartButton = (ChatStartButton) findViewById(R.id.ch_buttonChatsStartNewChat);
        this.startButton = chatStartButton;
        chatStartButton.setOnClickListener(new a_2(this, 19));
        // Keeps the start button's visibility in step with the channel's start-button state for as
        // long as this binding lasts.
        ChannelSelector.bindStartButtonState(new d_2(this, 2)).bind(this);
        this.progressChats = findViewById(R.id.ch_progressChats);
        this.viewChatsEmpty = findViewById(R.id.ch_layoutChatsEmpty);
        // The adapter fills two roles at once: the view the presenter notifies, and the model it
        // writes chat items into.
        ChatsPresenter chatsPresenter = new ChatsPresenter(this, this.adapter, this.adapter);
        this.presenter = chatsPresenter;
        // All view fields used by the ChatsContract.View callbacks are assigned above this point.
        bindPresenter(chatsPresenter);
        return true;
    }

    @Override
    public void onReadStateChange(ChatsReadState chatsReadState) {
        // HAS_UNREAD shows a clickable button with its icon. READING shows the button with the
        // spinner but not clickable, so a second tap cannot start another read. ALL_READ hides the
        // button entirely.
        this.buttonChatsRead.setClickable(chatsReadState == ChatsReadState.HAS_UNREAD);
        Views.setVisibility(this.buttonChatsRead, chatsReadState != ChatsReadState.ALL_READ);
        Views.setVisibility(this.imageChatsHeaderItemRead, chatsReadState == ChatsReadState.HAS_UNREAD);
        Views.setVisibility(this.progressChatsHeaderItemRead, chatsReadState == ChatsReadState.READING);
    }

    @Override
    public void onUserChatsFetchStateChange(FetchState fetchState) {
        // The error view is hidden first on every change. FAILED hides the list and shows the
        // error. COMPLETE hides the spinner and shows the list. Any other state leaves the list
        // and spinner as they were.
        this.viewChatsError.setVisibility(8);
        switch (fetchState) {
            case FAILED:
                this.layoutChats.setVisibility(8);
                this.viewChatsError.setVisibility(0);
                break;
            case COMPLETE:
                this.progressChats.setVisibility(8);
                this.layoutChats.setVisibility(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void scrollToTop() {
        // Jumps straight to the first row with no smooth scroll. The presenter calls this only
        // when the list was already at its top.
        this.layoutManager.scrollToPosition(0);
    }

    // Static entry points used by the listener objects created in this activity.
    public static void dispatchReadChatsClick(ChatsActivity activity, View view) {
        activity.onReadChatsClick(view);
    }

    public static void dispatchLeaveChatButtonClick(ChatsActivity activity, ChatItem item, View view) {
        activity.onLeaveChatButtonClick(item, view);
    }

    public static void dispatchStartNewChatClick(ChatsActivity activity, View view) {
        activity.onStartNewChatClick(view);
    }

    public static void dispatchStartButtonStateChange(ChatsActivity activity, StartButtonState state) {
        activity.onStartButtonStateChange(state);
    }
}
