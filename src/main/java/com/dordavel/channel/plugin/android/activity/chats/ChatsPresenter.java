/*
 * Presenter for the chats list that links store changes to ChatsActivity and ChatsAdapter, and
 * issues the API calls for paging, leaving a chat and reading all chats. Read-state changes arrive
 * from chatsReadBinder through ActionHandler type 2, which calls dispatchReadState. List changes
 * arrive through chatsBinder, and fetch state through the listener bound in init. readAllChats
 * sets a reading flag on both binders, and the flag is cleared when the read-all call completes.
 * release unbinds both binders after the base release.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import com.dordavel.channel.plugin.android.PresenterFetchListener;
import com.dordavel.channel.plugin.android.action.UserChatAction;
import com.dordavel.channel.plugin.android.activity.base.navigation.ActionHandler;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsBinder;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsReadBinder;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsAdapterContract;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.base.AbstractAdapterPresenter;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.selector.ChatsSelector;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import app.productgrid.ForwardingCallback;

import java.util.List;

public class ChatsPresenter
        extends AbstractAdapterPresenter<ChatsContract.View, ChatsAdapterContract.View, ChatsAdapterContract.Model>
        implements ChatsContract.Presenter {
    /**
     * Both binders are created in the constructor and released only in release.
     */
    private ChatsBinder chatsBinder;
    private ChatsReadBinder chatsReadBinder;

    /**
     * The new list replaces the adapter contents wholesale, and the count sent to the view comes
     * from its size, so an empty list shows the empty view.
     */
    private void onChatsChange(List list, Integer first, Integer second, Integer third) {
        // Remember the scroll position before the list changes so the top stays in view.
        boolean onTop = ((ChatsContract.View) this.view).isOnTop();
        ((ChatsAdapterContract.Model) this.adapterModel).updateChatItems(list);
        ((ChatsContract.View) this.view).onChatsCountChange(list.size());
        // When the user had scrolled down before the update, no scroll is forced and their
        // position is kept.
        if (onTop) {
            ((ChatsContract.View) this.view).scrollToTop();
        }
    }

    private void onReadAllComplete() {
        setReading(false);
    }

    private void onFetchState(FetchState fetchState) {
        ((ChatsContract.View) this.view).onUserChatsFetchStateChange(fetchState);
    }

    private void onReadState(ChatsReadState chatsReadState) {
        ((ChatsContract.View) this.view).onReadStateChange(chatsReadState);
    }

    /**
     * Both binders always receive the same value, so the list and the read-state display agree on
     * whether a read-all is in progress.
     */
    private void setReading(boolean z) {
        this.chatsBinder.setReading(z);
        this.chatsReadBinder.setReading(z);
    }

    @Override
    public void fetchUserChatNext() {
        // A null cursor means there are no more pages to load.
        String str = UserChatStore.get().next.get();
        // Skips while either a normal or a continuous user-chat request is in flight, so repeated
        // bottom-scroll events do not stack page requests.
        if (str != null && !Api.isRunning(ActionType.REQUEST_USER_CHATS) && !Api.isRunning(ActionType.REQUEST_USER_CHATS_CONTINUOUS)) {
            UserChatAction.fetchUserChats(str);
        }
    }

    @Override
    public void init() {
        // Fetch-state updates start only once init binds this listener, not at construction.
        bind(ChatsSelector.bindUserChatsFetchState(new PresenterFetchListener(this, 3)));
    }

    @Override
    public void leaveChat(ChatItem chatItem) {
        // Other item kinds, and items without an id, are ignored silently, with no progress shown.
        if ((chatItem instanceof UserChatItem) && chatItem.getId() != null) {
            ((ChatsContract.View) this.view).showProgress(ResUtils.getString("ch.chat.delete_progress"));
            Api.leaveUserChat(chatItem.getId()).run(new RestSubscriber<Void>() {
                @Override
                public void onCompleted() {
                    ((ChatsContract.View) ChatsPresenter.this.view).hideProgress();
                }

                @Override
                public void onNext(Void result) {
                    // The local session is removed only after the server call delivers a result,
                    // keyed by the same id that was sent.
                    UserChatStore.get().sessions.removeByKey(chatItem.getId());
                }
            }).bind(this, BindAction.LEAVE_CHAT);
        }
    }

    @Override
    public void readAllChats() {
        BindAction bindAction = BindAction.READ_CHATS;
        // A tap while a read-all is still bound under READ_CHATS does nothing.
        if (!isRunning(bindAction)) {
            setReading(true);
            // Binding under READ_CHATS is what the isRunning check above detects on the next tap.
            Api.readAll().onComplete(() -> ChatsPresenter.this.onReadAllComplete()).call().bind(this, bindAction);
        }
    }

    @Override
    public void release() {
        // The base release runs before the two binders are unbound.
        super.release();
        this.chatsReadBinder.unbind();
        this.chatsBinder.unbind();
    }

    public ChatsPresenter(ChatsContract.View view2, ChatsAdapterContract.View view3, ChatsAdapterContract.Model model) {
        super(view2, view3, model);
        // Type 2 makes the handler call dispatchReadState on this presenter.
        this.chatsReadBinder = new ChatsReadBinder(new ActionHandler(this, 2));
        this.chatsBinder = new ChatsBinder(-1, new ForwardingCallback(this));
    }

    // Static entry points used by the callback objects bound in this presenter.
    public static void dispatchFetchState(ChatsPresenter presenter, FetchState state) {
        presenter.onFetchState(state);
    }

    public static void dispatchReadState(ChatsPresenter presenter, ChatsReadState state) {
        presenter.onReadState(state);
    }

    public static void dispatchChatsChange(ChatsPresenter presenter, List list, Integer first, Integer second, Integer third) {
        presenter.onChatsChange(list, first, second, third);
    }
}
