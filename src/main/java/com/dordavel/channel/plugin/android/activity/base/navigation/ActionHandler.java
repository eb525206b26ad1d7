/*
 * One object serves three callback interfaces, and each interface reads the constructor's target
 * and type in its own way. As a ConsumerWithException it treats the target as a BlogService and
 * the type as a cache key for a fetched list of posts. As an EmitterListener it ignores both
 * fields and dismisses whatever is emitted. As an Action1 it uses the type to pick one of six
 * static handlers, with casts checked only when call runs.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chats.ChatsPresenter;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.GlobalSelector;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.dordavel.rx.functions.Action1;

import io.channel.plugin.android.model.api.Channel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.rx.function.ConsumerWithException;

import emitter.Emitter;

import blog.BlogService;

import app.blog.BlogPost;

import playback.Dismissible;

// Shared callback; the type selects which target method receives the value.
public final class ActionHandler implements Action1, Emitter.EmitterListener, ConsumerWithException {
    public final int type;
    public final Object target;

    public ActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Stores the fetched posts under the key and indexes each post by its id.
    @Override
    public void accept(Object obj) {
        // Here the type acts as a map key, not a selector. An instance built with type 7, for
        // example, stores its list under key 7.
        BlogService service = (BlogService) this.target;
        int key = this.type;
        List blogPosts = (List) obj;
        // Any list stored earlier under the same key is replaced, not merged.
        service.collectionsByKey.put(Integer.valueOf(key), blogPosts);
        Iterator it = blogPosts.iterator();
        while (it.hasNext()) {
            BlogPost blogPost = (BlogPost) it.next();
            Map<String, BlogPost> map = service.postsById;
            String str = blogPost.id;
            // Posts with a null id share a single fallback key, so when several lack an id only
            // the last of them in list order stays indexed.
            if (str == null) {
                str = "";
            }
            // A post whose id is already in the map overwrites the older entry. When posts repeat
            // across lists, the most recently accepted one wins.
            map.put(str, blogPost);
        }
    }

    /**
     * The emitted value must implement Dismissible, or the cast throws. The target and type fields
     * play no part here.
     */
    @Override
    public void invoke(Object obj) {
        ((Dismissible) obj).dismiss();
    }

    @Override
    public void call(Object obj) {
        // Types 0 to 4 each map to one handler. Type 2 is the one ChatsPresenter uses to receive
        // read-state changes.
        switch (this.type) {
            case 0:
                GlobalNavigation.onChannelChange((GlobalNavigation) this.target, (Channel) obj);
                return;
            case 1:
                ChatActivity.onCountChange((ChatActivity) this.target, (Integer) obj);
                return;
            case 2:
                ChatsPresenter.dispatchReadState((ChatsPresenter) this.target, (ChatsReadState) obj);
                return;
            case 3:
                LoungeMediaErrorCardView.onLanguageChange((LoungeMediaErrorCardView) this.target, (Language) obj);
                return;
            case 4:
                GlobalSelector.forwardMessage((Action1) this.target, (Message) obj);
                return;
            // Type 5 and any other unlisted value fall through to the video time update, with the
            // value cast to Long.
            default:
                AttachmentVideoPlayerView.onTimeUpdate((AttachmentVideoPlayerView) this.target, (Long) obj);
                return;
        }
    }
}
