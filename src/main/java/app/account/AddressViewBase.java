/*
 * Base for a FrameLayout that injects its own dependencies from a Hilt view component as soon as
 * either constructor has finished the FrameLayout setup. The component is cast to
 * AddressView_GeneratedInjector and the view to AddressView, so only an AddressView instance can
 * use it.
 */
package app.account;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorravex.android.ui.account.AddressView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class AddressViewBase extends FrameLayout implements GeneratedComponentManager<Object> {
   public ViewComponentManager componentManager;
   public boolean injected;

   public AddressViewBase(Context context, AttributeSet attrs) {
      super(context, attrs);
      // A fresh view always passes this check; the flag records that injection ran for this
      // instance.
      if(!this.injected) {
         this.injected = true;
         ((AddressView_GeneratedInjector)this.generatedComponent()).injectAddressView((AddressView)this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // The component manager is built lazily on the first call and reused after; there is no
      // locking here, unlike the activity and fragment bases.
      if(this.componentManager == null) {
         this.componentManager = new ViewComponentManager(this, false);
      }

      return this.componentManager.generatedComponent();
   }

   /**
    * FrameLayout's four-argument constructor exists from API 21, hence the annotation; it injects
    * exactly as the two-argument one does.
    */
   @TargetApi(21)
   public AddressViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      if(!this.injected) {
         this.injected = true;
         ((AddressView_GeneratedInjector)this.generatedComponent()).injectAddressView((AddressView)this);
      }
   }
}
