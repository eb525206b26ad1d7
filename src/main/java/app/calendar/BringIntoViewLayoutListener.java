/*
 * Asks a Compose BringIntoViewRequester to act after every global layout pass. It does this by
 * launching a coroutine in the supplied scope that runs the block made by
 * BookingListenerCoroutineKt.bringIntoViewBlock.
 */
package app.calendar;

import android.view.ViewTreeObserver;

import androidx.compose.foundation.relocation.BringIntoViewRequester;

import com.dorravex.android.ui.BookingListenerCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class BringIntoViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final CoroutineScope scope;
  public final BringIntoViewRequester bringIntoViewRequester;

  @Override
  public final void onGlobalLayout() {
    // Each layout pass starts its own coroutine, with the default start mode and no extra context
    // elements.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, BookingListenerCoroutineKt.bringIntoViewBlock(bringIntoViewRequester));
  }

  public BringIntoViewLayoutListener(CoroutineScope scope, BringIntoViewRequester bringIntoViewRequester) {
    this.scope = scope;
    this.bringIntoViewRequester = bringIntoViewRequester;
  }
}
