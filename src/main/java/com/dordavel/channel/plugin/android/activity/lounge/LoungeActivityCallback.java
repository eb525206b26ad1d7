/*
 * Rx Action1 that forwards each emitted value to one of two static LoungeActivity handlers, picked
 * by the kind fixed at construction: 0 sends a String to handleText, and any other kind sends a
 * Pair to handlePair.
 */
package com.dordavel.channel.plugin.android.activity.lounge;

import android.util.Pair;

import com.dordavel.rx.functions.Action1;

public final class LoungeActivityCallback implements Action1 {
    public final int kind;
    public final LoungeActivity activity;

    public LoungeActivityCallback(LoungeActivity loungeActivity, int kind) {
        this.kind = kind;
        this.activity = loungeActivity;
    }

    /**
     * The value is cast to the type the chosen handler expects, so an emission of the wrong type
     * throws ClassCastException.
     */
    public final void call(Object value) {
        int kind = this.kind;
        if (kind != 0) {
            LoungeActivity loungeActivity = this.activity;
            Pair pair = (Pair)value;
            LoungeActivity.handlePair((LoungeActivity)loungeActivity, (Pair)pair);
            return;
        }
        LoungeActivity loungeActivity = this.activity;
        value = (String)value;
        LoungeActivity.handleText((LoungeActivity)loungeActivity, (String)value);
    }
}
