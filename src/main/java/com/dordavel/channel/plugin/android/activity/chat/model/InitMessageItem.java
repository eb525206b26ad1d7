package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.selector.BotSelector;
import com.dordavel.channel.plugin.android.util.TimeUtils;

import io.channel.plugin.android.model.api.Bot;
import io.channel.plugin.android.model.entity.PersonEntity;

public abstract class InitMessageItem implements MessageItem {
    private long createdAt;
    private PersonEntity defaultBot;

    public InitMessageItem() {
        this((Bot) null);
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public PersonEntity getDefaultBot() {
        return this.defaultBot;
    }

    @Override
    public Long getPrimaryKey() {
        // The key is the creation time, so two items created within the same time unit share a
        // key.
        return Long.valueOf(this.createdAt);
    }

    public InitMessageItem(Bot bot) {
        this.createdAt = TimeUtils.getCurrentTime();
        // A null bot falls back to the default bot looked up at construction time.
        if (bot == null) {
            bot = BotSelector.getDefaultBot();
        }
        this.defaultBot = bot;
    }
}
