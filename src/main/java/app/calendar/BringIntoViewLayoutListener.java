package app.calendar;

import android.view.ViewTreeObserver;

import com.dorravex.android.ui.BringIntoViewJob;

import coroutines.BuildersKt;
import coroutines.CoroutineScope;
import relocation.BringIntoViewRequester;

public final class BringIntoViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final CoroutineScope scope;
  public final BringIntoViewRequester bringIntoViewRequester;

  @Override
  public final void onGlobalLayout() {
    CoroutineScope scope = this.scope;
    BringIntoViewRequester bringIntoViewRequester = this.bringIntoViewRequester;
    // Each global layout pass launches a new coroutine. Nothing here removes this listener, so a
    // request follows every layout.
    BuildersKt.launch(scope, null, 0, new BringIntoViewJob(bringIntoViewRequester, null), 3);
  }

  public BringIntoViewLayoutListener(CoroutineScope scope, BringIntoViewRequester bringIntoViewRequester) {
    this.scope = scope;
    this.bringIntoViewRequester = bringIntoViewRequester;
  }
}
