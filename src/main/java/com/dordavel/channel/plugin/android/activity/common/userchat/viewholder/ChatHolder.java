/*
 * Renders one chat row in a list. newInstance inflates the row layout and wraps it, the
 * constructor looks up the child views once and registers the holder for clicks and long clicks,
 * and bind fills the views from a ChatItem. bind also stores the item so the click callbacks can
 * pass it to the listener, which means clicks before the first bind are ignored. The message area
 * shows one preview kind, chosen in order: deleted notice, file row with optional text, plain
 * text, then form label.
 */
package com.dordavel.channel.plugin.android.activity.common.userchat.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;
import com.dordavel.channel.plugin.android.view.textview.FileRowTextView;

import compat.AppResources;

public class ChatHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {

  /**
   * The parent is used for layout params, but attachToRoot is false, so the inflated view is not
   * added to parent here.
   */
  public static ChatHolder newInstance(ViewGroup parent,
                                       OnChatClickListener listener)
  {
    View view = LayoutInflater
      .from(parent.getContext())
      .inflate(R.layout.ch_plugin_item_chat, parent, false);
    return new ChatHolder(view, listener);
  }

  private AvatarLayout avatar;
  private CHTextView textName;
  private CHTextView textMessage;
  private FileRowTextView viewFileRow;
  private CHTextView textTime;
  private CHTextView textBadge;

  /**
   * Set only by bind; the click handlers check it for null because the holder exists before any
   * item is bound.
   */
  private ChatItem chatItem;

  private OnChatClickListener listener;

  @Initializer
  public ChatHolder(View itemView, OnChatClickListener listener) {
    super(itemView);
    this.listener = listener;
    avatar = itemView.findViewById(R.id.ch_avatarSingle);
    textName = itemView.findViewById(R.id.ch_textUserChatName);
    textMessage = itemView.findViewById(R.id.ch_textUserChatMessage);
    viewFileRow = itemView.findViewById(R.id.ch_viewFileRow);
    textTime = itemView.findViewById(R.id.ch_textUserChatTime);
    textBadge = itemView.findViewById(R.id.ch_textUserChatBadge);

    itemView.setOnClickListener(this);
    itemView.setOnLongClickListener(this);
  }

  /**
   * Takes a localization key rather than literal text. Both setters go through setMessageStyle, so
   * the color and line limit change together with the content.
   */
  private void setKeyMessage(String textKey, int textColor, int maxLine)
  {
    textMessage.setTextKey(textKey);
    setMessageStyle(textColor, maxLine);
  }
  
  private void setMessage(String message, int textColor, int maxLine)
  {
    textMessage.setText(message);
    setMessageStyle(textColor, maxLine);
  }

  private void setMessageStyle(int textColor, int maxLine)
  {
    // textColor is a color resource id, resolved against the item view's context.
    textMessage.setTextColor(AppResources.Colors.get(itemView.getContext(), textColor));
    textMessage.setMaxLines(maxLine);
  }

  public void bind(ChatItem chatItem) {
    this.chatItem = chatItem;

    avatar.set(chatItem.getProfile());
    textName.setText(chatItem.getProfile() != null ? chatItem.getProfile().getName() : "");

    final int alert = chatItem.getAlert();
    // The badge shows only when alert is positive; INVISIBLE as the hidden state keeps its space
    // in the layout.
    Views.setVisibility(textBadge, alert > 0, View.INVISIBLE);
    textBadge.setText(Utils.getCount(alert, true));

    textTime.setText(TimeUtils.get(chatItem.getUpdatedAt()));

    // Holders are reused for other items, so both preview views are hidden first and only the
    // chosen branch shows them again.
    textMessage.setVisibility(View.GONE);
    viewFileRow.setVisibility(View.GONE);

    if (chatItem.isDelete()) {
      textMessage.setVisibility(View.VISIBLE);
      setKeyMessage("ch.message_stream.message.deleted_message",
        R.color.ch_txt_black_dark,
        2);

    } else if (chatItem.getFiles().size() > 0) {

      // Text next to files is capped at one line, against two lines when text stands alone.
      if (chatItem.getPlainText() != null) {
        textMessage.setVisibility(View.VISIBLE);
        setMessage(chatItem.getPlainText(),
          R.color.ch_txt_black_darkest,
          1);
      }

      viewFileRow.setVisibility(View.VISIBLE);
      // Only the first file is shown, along with the total count; for example, three files show
      // files.get(0) and 3.
      viewFileRow.setFile(chatItem.getFiles().get(0), chatItem.getFiles().size());

    } else if (chatItem.getPlainText() != null) {
      textMessage.setVisibility(View.VISIBLE);
      setMessage(chatItem.getPlainText(),
        R.color.ch_txt_black_darkest,
        2);

    } else if (chatItem.getForm() != null) {
      textMessage.setVisibility(View.VISIBLE);
      // A form is previewed by its first input's label in brackets; a label Email shows as
      // [Email].
      setMessage("[" + chatItem.getForm().getInputs().get(0).getLabel() + "]",
        R.color.ch_txt_black_darkest, 1);
    }
  }

  @Override
  public void onClick(View v) {
    if (listener != null && chatItem != null) {
      listener.onChatItemClick(chatItem);
    }
  }

  @Override
  public boolean onLongClick(View v) {
    if (listener != null && chatItem != null) {
      listener.onChatItemLongClick(chatItem);
    }
    // Returning true consumes the long press, so no ordinary click follows it.
    return true;
  }
}
