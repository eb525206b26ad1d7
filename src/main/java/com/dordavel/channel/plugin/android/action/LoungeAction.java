/*
 * Starts a lounge data fetch through Api and returns the Binder from that call chain. Before the
 * request it sets the support bot, user chat and channel stores to LOADING. On success it applies
 * the response, hands its lounge media types to the caller and sets COMPLETE. On error it sets
 * FAILED.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.repo.LoungeChatsRepo;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SupportBotStore;
import com.dordavel.channel.plugin.android.store.UserChatStore;
import com.dordavel.rx.functions.Action1;

import java.util.List;

public class LoungeAction {
    public static Binder fetchLounge(String type, String sub, Action1<List<String>> complete) {
        setState(FetchState.LOADING);
        return Api.getLoungeData2(type, sub)
                .onError(ex -> onFetchFailed((RetrofitException) ex))
                .call(res -> {
                    // The response is applied before the callback runs and before COMPLETE is
                    // published.
                    res.set();
                    complete.call(res.getLoungeMediaTypes());
                    setState(FetchState.COMPLETE);
                });
    }

    private static void onFetchFailed(RetrofitException exception) {
        setState(FetchState.FAILED);
    }

    /**
     * All three fetch states always change together, so observers of any one store see the same
     * lounge fetch status.
     */
    private static void setState(FetchState state) {
        SupportBotStore.get().supportBotFetchState.set(state);
        UserChatStore.get().userChatsFetchState.set(state);
        ChannelStore.get().channelFetchState.set(state);
    }
}
