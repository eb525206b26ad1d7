/*
 * Click listener that hands each click, with the clicked view, to a static LoungeActivity method
 * chosen by kind: 0 calls onPrimaryClick and any other value calls onSecondaryClick.
 */
package com.dordavel.channel.plugin.android.activity.lounge;

import android.view.View;

public final class LoungeActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final LoungeActivity activity;

    public LoungeActivityClickListener(LoungeActivity loungeActivity, int kind) {
        this.kind = kind;
        this.activity = loungeActivity;
    }

    /**
     * kind is final, so a listener's route never changes after construction.
     */
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            LoungeActivity loungeActivity = this.activity;
            LoungeActivity.onSecondaryClick(loungeActivity, view);
        } else {
            LoungeActivity loungeActivity = this.activity;
            LoungeActivity.onPrimaryClick(loungeActivity, view);
        }
    }
}
