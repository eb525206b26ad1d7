/*
 * Presenter for the lounge screen that fetches lounge data for the current channel and then asks
 * for per-media content. It also handles connect, leave-chat and read-all requests and pushes each
 * result to the view. Selectors bound in init feed preview state, language and fetch events, and a
 * fetch event runs fetchLoungeData, whose callback fans out to fetchLoungeMediaData for each media
 * name. Requests are bound under BindAction keys, which lets a media request be unbound before a
 * refetch and lets readAllChats refuse to start twice. Both chat binders share the reading flag
 * and are unbound in release.
 */
package com.dordavel.channel.plugin.android.activity.lounge;

import com.dordavel.channel.plugin.android.action.LoungeAction;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsBinder;
import com.dordavel.channel.plugin.android.activity.chats.binder.ChatsReadBinder;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.activity.lounge.contract.LoungeContract;
import com.dordavel.channel.plugin.android.activity.lounge.enumerate.PreviewState;
import com.dordavel.channel.plugin.android.base.AbstractPresenter;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.LoungeSelector;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.model.api.Channel;

import java.util.Collections;
import java.util.List;

public class LoungePresenter
    extends AbstractPresenter<LoungeContract.View>
    implements LoungeContract.Presenter {

  private String topActivityName;

  private ChatsReadBinder chatsReadBinder;
  private ChatsBinder chatsBinder;

  public LoungePresenter(LoungeContract.View view, String topActivityName) {
    super(view);
    this.chatsReadBinder = new ChatsReadBinder(this::dispatchReadState);
    this.chatsBinder = new ChatsBinder(3, this.view::onChatsChange);
    this.topActivityName = topActivityName;
  }

  /**
   * Unbinds the request keyed GET_LOUNGE_MEDIA_INSTAGRAM so an earlier media request is not left
   * bound while a new lounge fetch runs.
   */
  private void resetLounge() {
    unbind(BindAction.GET_LOUNGE_MEDIA_INSTAGRAM);
  }


  /**
   * Both binders get the flag together so their reading state stays in step during a read-all.
   */
  private void setReading(boolean isReading) {
    chatsBinder.setReading(isReading);
    chatsReadBinder.setReading(isReading);
  }

  @Override
  public void fetchLoungeData() {
    Channel channel = ChannelStore.get().channelState.get();
    // The reset runs even with no channel, so a pending media request is unbound whether or not a
    // new fetch starts.
    resetLounge();

    if (channel != null) {
        // The media-name list delivered by this fetch goes to fetchLoungeMediaEach, which requests
        // each name in turn.
        LoungeAction.fetchLounge(
                channel.getId(),
                topActivityName,
                this::fetchLoungeMediaEach
        ).bind(this, BindAction.FETCH_LOUNGE);
    }
  }
  @Override
  public void fetchConnect(String redirectUrl) {
    Api.getMessengerConnect2(redirectUrl)
        .call(response -> {
          // A response without a URI is ignored, and the view gets no call.
          if (response.getUri() != null) {
            view.onConnectFetch(response.getUri());
          }
        })
        .bind(this);
  }

  @Override
  public void fetchLoungeMediaData(String mediaName) {
    Channel channel = ChannelStore.get().channelState.get();

    // Only "instagram" is requested; any other media name, or a missing channel, leaves the view
    // untouched.
    if (channel != null && "instagram".equals(mediaName)) {
      view.onLoungeMediaStateChange(mediaName, FetchState.LOADING);
      Api.getLoungeMedia(channel.getId(), Collections.singletonList(mediaName))
        .onError(err -> view.onLoungeMediaStateChange(mediaName, FetchState.FAILED))
        .call(response -> {
          // A non-empty result reports COMPLETE before the media reach the view, and an empty one
          // reports EMPTY and delivers nothing; errors report FAILED.
          if (!response.getLoungeMedia().isEmpty()) {
            view.onLoungeMediaStateChange(mediaName, FetchState.COMPLETE);
            view.onFetchLoungeMediaInstagram(response.getLoungeMedia());
          } else {
            view.onLoungeMediaStateChange(mediaName, FetchState.EMPTY);
          }
        })
        .bind(this, BindAction.GET_LOUNGE_MEDIA_INSTAGRAM);
    }
  }

  @Override
  public void leaveChat(ChatItem chatItem) {
    // Only user chats with an id can be left; other ChatItem kinds are ignored and no progress is
    // shown.
    if (chatItem instanceof UserChatItem && chatItem.getId() != null) {
      view.showProgress(ResUtils.getString("ch.chat.delete_progress"));
      Api.leaveUserChat(chatItem.getId())
          .run(new RestSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
              // The left chat's session is removed from the store when the response arrives, keyed
              // by the same id that was sent.
              UserChatStore.get().sessions.removeByKey(chatItem.getId());
            }

            @Override
            public void onCompleted() {
              view.hideProgress();
            }
          })
          .bind(this);
    }
  }

  @Override
  public void readAllChats() {
    // READ_CHATS guards the request, so a second call while a read-all is still running does
    // nothing.
    if (!isRunning(BindAction.READ_CHATS)) {
      // Reading is turned on before the request and turned off by the onComplete callback.
      this.setReading(true);
      Api.readAll()
          .onComplete(() -> this.setReading(false))
          .call()
          .bind(this, BindAction.READ_CHATS);
    }
  }

  // === Bind === //

  @Override
  public void init() {
    // When the socket is not READY at init, the view shows FAILED at once, and the preview-state
    // binding that follows can change it later.
    if (SocketStore.get().socketState.get() != SocketStatus.READY) {
      view.onPreviewStateChange(PreviewState.FAILED);
    }

    // previewState
    bind(LoungeSelector.bindPreviewState(this::dispatchPreviewState));
    SettingsSelector.bindLanguage(this::dispatchLanguageChange).bind(this);
    LoungeSelector.bindFetchEvent(this::fetchLoungeData).bind(this);
  }


  @Override
  public void release() {
    // The base release runs first; the two binders built in the constructor are not bound through
    // bind, so they are unbound here.
    super.release();

    this.chatsReadBinder.unbind();
    this.chatsBinder.unbind();
  }
  // === Private === /

  private void fetchLoungeMediaEach(List<String> loungeMediaList) {
    // A null or empty list fetches nothing; each name goes through fetchLoungeMediaData, which
    // acts only on "instagram".
    if (loungeMediaList != null && !loungeMediaList.isEmpty()) {
      for (String mediaName : loungeMediaList) {
        fetchLoungeMediaData(mediaName);
      }
    }
  }

  private void dispatchPreviewState(PreviewState previewState) {
    view.onPreviewStateChange(previewState);
  }

  private void dispatchLanguageChange(Language language) {
    view.onLanguageChange(language);
  }

  private void dispatchReadState(ChatsReadState chatsReadState) {
    this.view.onReadStateChange(chatsReadState);
  }
}
