/*
 * Wraps two mapping steps in one Rx Func1: the constructor used sets kind, and call sends the
 * input either to DownloadPresenter.saveBody as a ResponseBody or to Api.applyParams as a Map.
 */
package com.dordavel.channel.plugin.android.activity.download;

import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.okhttp3.ResponseBody;
import com.dordavel.rx.functions.Func1;

import java.util.Map;

public final class DownloadMapper implements Func1 {
    public final int kind;
    public final Object target;
    public final String first;
    public final String second;

    public DownloadMapper(DownloadPresenter target, String first, String second) {
        kind = 0;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Here target is the third argument and a String, stored as Object and cast back in call.
     */
    public DownloadMapper(String first, String second, String target) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    /**
     * Kind 0 maps a response body through the presenter, kind 1 maps a parameter map through the api.
     */
    @Override
    public final Object call(Object o) {
        switch (kind) {
            case 0:
                return DownloadPresenter.saveBody((DownloadPresenter) target, first, second, (ResponseBody) o);
            // Any kind other than 0 ends up here; input of the wrong type fails the cast.
            default:
                return Api.applyParams(first, second, (String) target, (Map) o);
        }
    }
}
