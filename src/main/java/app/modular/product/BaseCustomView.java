/*
 * Shared base for custom FrameLayout views whose fields Hilt injects through a
 * ViewComponentManager. The constructor stores viewType and then calls inject(). inject() casts
 * generatedComponent() to the injector interface that matches viewType and hands this view, cast
 * to its concrete class, to that injector. generatedComponent() reaches the manager through
 * componentManager(), which builds it on first use, so the manager is created by the first
 * injection. The injected flag keeps injection to at most one run per instance.
 */
package app.modular.product;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseCustomView extends FrameLayout implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created lazily by componentManager() and null until generatedComponent() or inject() first needs it.
   */
  public ViewComponentManager componentManager;

  /**
   * Set to true just before the injector call, so a second inject() call, including one made from
   * inside a running injection, returns without doing anything.
   */
  public boolean injected;

  /** Tells which concrete view this instance is, and so which generated injector it uses. */
  public final int viewType;

  /**
   * Injection runs only after the FrameLayout constructor has applied attributes and style, so
   * injected fields are set before this constructor returns but not while super runs.
   */
  public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int viewType) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.viewType = viewType;
    inject();
  }

  /**
   * Returns the ViewComponentManager of this view, creating it on first use.
   */
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Creates a new {@link ViewComponentManager} for this view.
   *
   * @return a new instance of {@link ViewComponentManager}.
   */
  public final ViewComponentManager createComponentManager() {
    // The false argument tells Hilt the view takes no fragment bindings, so its component comes
    // from the hosting activity's context.
    return new ViewComponentManager(this, false);
  }

  /**
   * Gets the generated component.
   */
  @Override
  public final Object generatedComponent() {
    // Going through componentManager() means the first call here also creates the manager.
    return componentManager().generatedComponent();
  }

  /**
   * Injects the view once, through the generated injector that matches {@link #viewType}.
   */
  public final void inject() {
    // Each case pairs one viewType with one injector interface and one concrete view class; for
    // example, viewType 9 casts to StackButtonModuleView_GeneratedInjector and calls
    // injectStackButtonModuleView. A subclass passing a viewType that does not match its own class
    // fails the cast with ClassCastException. Any value outside 0 to 19 falls to the default
    // branch, the VRichProductDescription injector.
    switch (viewType) {
      case 0:
        if (!injected) {
          injected = true;
          ((BidVariationView_GeneratedInjector) generatedComponent()).injectBidVariationView((BidVariationView) this);
        }
        return;
      case 1:
        if (!injected) {
          injected = true;
          ((BlogPostCarousel_GeneratedInjector) generatedComponent()).injectBlogPostCarousel((BlogPostCarousel) this);
        }
        return;
      case 2:
        if (!injected) {
          injected = true;
          ColourPickerView_GeneratedInjector injector = (ColourPickerView_GeneratedInjector) generatedComponent();
          ColourPickerView colourPickerView = (ColourPickerView) this;
          injector.injectColourPickerView();
        }
        return;
      case 3:
        if (!injected) {
          injected = true;
          ((CountdownView_GeneratedInjector) generatedComponent()).injectCountdownView((CountdownView) this);
        }
        return;
      case 4:
        if (!injected) {
          injected = true;
          ((ExpandingTextView_GeneratedInjector) generatedComponent()).injectExpandingTextView((ExpandingTextView) this);
        }
        return;
      case 5:
        if (!injected) {
          injected = true;
          ((FixedWidthButtonView_GeneratedInjector) generatedComponent()).injectFixedWidthButtonView((FixedWidthButtonView) this);
        }
        return;
      case 6:
        if (!injected) {
          injected = true;
          ((GalleryImageView_GeneratedInjector) generatedComponent()).injectGalleryImageView((GalleryImageView) this);
        }
        return;
      case 7:
        if (!injected) {
          injected = true;
          ((ModularProductView_GeneratedInjector) generatedComponent()).injectModularProductView((ModularProductView) this);
        }
        return;
      case 8:
        if (!injected) {
          injected = true;
          ((ProductNoteView_GeneratedInjector) generatedComponent()).injectProductNoteView((ProductNoteView) this);
        }
        return;
      case 9:
        if (!injected) {
          injected = true;
          ((StackButtonModuleView_GeneratedInjector) generatedComponent()).injectStackButtonModuleView((StackButtonModuleView) this);
        }
        return;
      case 10:
        if (!injected) {
          injected = true;
          ProductGalleryView_GeneratedInjector injector = (ProductGalleryView_GeneratedInjector) generatedComponent();
          ProductGalleryView productGalleryView = (ProductGalleryView) this;
          injector.injectProductGalleryView(productGalleryView);
        }
        return;
      case 11:
        if (!injected) {
          injected = true;
          ((MultiBidPickerView_GeneratedInjector) generatedComponent()).injectMultiBidPickerView((MultiBidPickerView) this);
        }
        return;
      case 12:
        if (!injected) {
          injected = true;
          ((ProductInfoBar_GeneratedInjector) generatedComponent()).injectProductInfoBar((ProductInfoBar) this);
        }
        return;
      case 13:
        if (!injected) {
          injected = true;
          ((ProductInstanceView_GeneratedInjector) generatedComponent()).injectProductInstanceView((ProductInstanceView) this);
        }
        return;
      case 14:
        if (!injected) {
          injected = true;
          ((ProductPhotoGridView_GeneratedInjector) generatedComponent()).injectProductPhotoGridView((ProductPhotoGridView) this);
        }
        return;
      case 15:
        if (!injected) {
          injected = true;
          ((ProductPriceBar_GeneratedInjector) generatedComponent()).injectProductPriceBar((ProductPriceBar) this);
        }
        return;
      case 16:
        if (!injected) {
          injected = true;
          ((ProductTagsView_GeneratedInjector) generatedComponent()).injectProductTagsView((ProductTagsView) this);
        }
        return;
      case 17:
        if (!injected) {
          injected = true;
          ((ReviewCardsView_GeneratedInjector) generatedComponent()).injectReviewCardsView((ReviewCardsView) this);
        }
        return;
      case 18:
        if (!injected) {
          injected = true;
          ((SubscriptionSelectorView_GeneratedInjector) generatedComponent()).injectSubscriptionSelectorView((SubscriptionSelectorView) this);
        }
        return;
      case 19:
        if (!injected) {
          injected = true;
          ((VProductQuantityPicker_GeneratedInjector) generatedComponent()).injectVProductQuantityPicker((VProductQuantityPicker) this);
        }
        return;
      default:
        if (!injected) {
          injected = true;
          ((VRichProductDescription_GeneratedInjector) generatedComponent()).injectVRichProductDescription((VRichProductDescription) this);
        }
        return;
    }
  }
}
