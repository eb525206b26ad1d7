/*
 * Header view for the settings screen that shows the channel's name, homepage URL and avatar. Each
 * constructor inflates the layout into this view and finds the three child views. Once the view is
 * attached to a window, channel and name selectors are bound to it and keep the text and avatar
 * current. The children are looked up in the constructor, before any selector callback can run.
 */
package com.dordavel.channel.plugin.android.activity.settings.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.base.DisposableView;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout;

import io.channel.plugin.android.model.api.Channel;

public class SettingsHeaderView
    extends DisposableView {

  private TextView textChannelName;
  private TextView textChannelUrl;
  private AvatarLayout avatarChannel;

  public SettingsHeaderView(Context context) {
    super(context);
    this.init(context);
  }

  public SettingsHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.init(context);

  }

  public SettingsHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.init(context);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Selector bindings are skipped in edit mode, so the editor shows only the inflated layout.
    if (!isInEditMode()) {
      ChannelSelector.bindChannel(this::applyChannel).bind(this);
      ChannelSelector.bindName(this::applyChannelName).bind(this);
    }
  }
  // ===== Initialize Section ===== //

  @Initializer
  private void init(Context context) {
    // attachToRoot is true, so the layout's views become children of this view and the lookups
    // below find them.
    final View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_settings_header, this, true);

    this.textChannelName = view.findViewById(R.id.ch_textSettingsChannelName);
    this.textChannelUrl = view.findViewById(R.id.ch_textSettingsChannelUrl);
    this.avatarChannel = view.findViewById(R.id.ch_avatarSettingsChannel);
  }

  // Bind Dispatch
  private void applyChannel(Channel channel) {
    this.textChannelUrl.setText(channel.getHomepageUrl());
    // The URL row is GONE when the homepage URL is null or empty, so it takes no space in the
    // header.
    this.textChannelUrl.setVisibility(TextUtils.isEmpty(channel.getHomepageUrl()) ? GONE : VISIBLE);

    this.avatarChannel.set(channel);
  }

  private void applyChannelName(String channelName) {
    this.textChannelName.setText(channelName);
  }
}
