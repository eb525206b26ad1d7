/*
 * Abstract FrameLayout base shared by many Hilt-injected module views, with an integer classId
 * choosing which view type it is injected as. The constructor stores classId and then calls
 * inject. inject asks generatedComponent for the component, which is built lazily through
 * getComponentManager and createComponentManager. It casts that component to the id's injector
 * interface and passes this, cast to the id's view type. The component manager and the injected
 * flag are per-instance state shared by these methods. Every case in the three manager methods
 * does the same thing, so classId matters only inside inject.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Shared base for many injected views. classId alone decides which interface and cast inject uses.
 * getComponentManager, createComponentManager and generatedComponent behave the same for every id.
 */
public abstract class ComponentFrameLayout extends FrameLayout implements GeneratedComponentManager<Object> {
	/**
	 * Null until the first getComponentManager call creates it; after that every
	 * generatedComponent call reuses this one manager.
	 */
	public ViewComponentManager componentManager;
	/**
	 * Starts false; inject sets it before calling the injector, so any later or nested inject call
	 * returns at once.
	 */
	public boolean injected;
	/**
	 * Selects the injector interface and view cast in inject: 0 through 22 each have their own
	 * case, and any other value, such as -1 or 23, falls to the VirtualWalletModuleView case.
	 */
	public final int classId;

	/**
	 * This five-argument constructor is the only one, so a subclass passes style attributes, a
	 * style resource and its own classId; the FrameLayout constructor it calls takes defStyleRes
	 * and exists from API 21.
	 */
	public ComponentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int classId) {
		super(context, attrs, defStyleAttr, defStyleRes);
		// classId must be stored before inject runs: inject switches on it, and a final int read
		// before assignment is 0, which would inject every view as a BlogPageView.
		this.classId = classId;
		// Injection happens inside this superclass constructor, so it runs before any subclass
		// field initializer or constructor body. A subclass whose runtime type does not match its
		// classId's cast fails here with ClassCastException.
		inject();
	}

	/**
	 * Returns the single manager for this view, creating it on the first call; the switch has the
	 * same body for every id, so the result never depends on classId.
	 */
	public final ViewComponentManager getComponentManager() {
		// classId is fixed at construction, so a given view always takes the same case, and the
		// lazy null check runs inside it.
		switch (classId) {
			case 0:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 1:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 2:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 3:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 4:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 5:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 6:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 7:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 8:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 9:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 10:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 11:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 12:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 13:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 14:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 15:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 16:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 17:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 18:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 19:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 20:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 21:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			case 22:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
			// Reached by any id outside 0 to 22 and behaves like the numbered cases.
			default:
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
				return this.componentManager;
		}
	}

	/**
	 * Each branch builds a fresh ViewComponentManager for this view with false as its second
	 * argument; calling this directly yields a new manager that is not stored in componentManager.
	 */
	public final ViewComponentManager createComponentManager() {
		switch (classId) {
			case 0:
				return new ViewComponentManager(this, false);
			case 1:
				return new ViewComponentManager(this, false);
			case 2:
				return new ViewComponentManager(this, false);
			case 3:
				return new ViewComponentManager(this, false);
			case 4:
				return new ViewComponentManager(this, false);
			case 5:
				return new ViewComponentManager(this, false);
			case 6:
				return new ViewComponentManager(this, false);
			case 7:
				return new ViewComponentManager(this, false);
			case 8:
				return new ViewComponentManager(this, false);
			case 9:
				return new ViewComponentManager(this, false);
			case 10:
				return new ViewComponentManager(this, false);
			case 11:
				return new ViewComponentManager(this, false);
			case 12:
				return new ViewComponentManager(this, false);
			case 13:
				return new ViewComponentManager(this, false);
			case 14:
				return new ViewComponentManager(this, false);
			case 15:
				return new ViewComponentManager(this, false);
			case 16:
				return new ViewComponentManager(this, false);
			case 17:
				return new ViewComponentManager(this, false);
			case 18:
				return new ViewComponentManager(this, false);
			case 19:
				return new ViewComponentManager(this, false);
			case 20:
				return new ViewComponentManager(this, false);
			case 21:
				return new ViewComponentManager(this, false);
			case 22:
				return new ViewComponentManager(this, false);
			default:
				return new ViewComponentManager(this, false);
		}
	}

	/**
	 * Runs at most once per instance. For example, classId 6 casts generatedComponent() to
	 * ExpandingLinkListViewInjector and passes this as ExpandingLinkListView.
	 */
	public final void inject() {
		// Every case follows the same order: return if injected, set the flag, then make the
		// single injector call; setting the flag first keeps a re-entrant inject from injecting
		// twice.
		switch (classId) {
			// Ids 0 to 5 map in order to BlogPageView, TagButtonView, BookmarksRowView,
			// CategoriesCarouselView, CategoryGridView and ImageGridView, each through its
			// matching injector interface.
			case 0:
				if (injected) {
					return;
				}
				injected = true;
				((BlogPageViewInjector) generatedComponent()).injectBlogPageView((BlogPageView) this);
				return;
			case 1:
				if (injected) {
					return;
				}
				injected = true;
				((TagButtonViewInjector) generatedComponent()).injectTagButtonView((TagButtonView) this);
				return;
			case 2:
				if (injected) {
					return;
				}
				// The component returned by generatedComponent() must implement whichever interface
				// the id asks for.
				injected = true;
				((BookmarksRowViewInjector) generatedComponent()).injectBookmarksRowView((BookmarksRowView) this);
				return;
			case 3:
				if (injected) {
					return;
				}
				injected = true;
				((CategoriesCarouselViewInjector) generatedComponent()).injectCategoriesCarouselView((CategoriesCarouselView) this);
				return;
			case 4:
				if (injected) {
					return;
				}
				injected = true;
				((CategoryGridViewInjector) generatedComponent()).injectCategoryGridView((CategoryGridView) this);
				return;
			case 5:
				if (injected) {
					return;
				}
				injected = true;
				((ImageGridViewInjector) generatedComponent()).injectImageGridView((ImageGridView) this);
				return;
			// Ids 6 to 14 continue with ExpandingLinkListView, ShoppableInstagramModuleView,
			// BannerModuleView, ImageCarouselView, ImageCarouselItemView, ImageWithPaddingView and
			// then the loyalty points, rewards carousel and tier views.
			case 6:
				if (injected) {
					return;
				}
				injected = true;
				((ExpandingLinkListViewInjector) generatedComponent()).injectExpandingLinkListView((ExpandingLinkListView) this);
				return;
			case 7:
				if (injected) {
					return;
				}
				injected = true;
				((ShoppableInstagramModuleViewInjector) generatedComponent()).injectShoppableInstagramModuleView((ShoppableInstagramModuleView) this);
				return;
			case 8:
				if (injected) {
					return;
				}
				injected = true;
				((BannerModuleViewInjector) generatedComponent()).injectBannerModuleView((BannerModuleView) this);
				return;
			case 9:
				if (injected) {
					return;
				}
				injected = true;
				((ImageCarouselViewInjector) generatedComponent()).injectImageCarouselView((ImageCarouselView) this);
				return;
			case 10:
				if (injected) {
					return;
				}
				injected = true;
				((ImageCarouselItemViewInjector) generatedComponent()).injectImageCarouselItemView((ImageCarouselItemView) this);
				return;
			case 11:
				if (injected) {
					return;
				}
				injected = true;
				((ImageWithPaddingViewInjector) generatedComponent()).injectImageWithPaddingView((ImageWithPaddingView) this);
				return;
			case 12:
				if (injected) {
					return;
				}
				injected = true;
				((LoyaltyPointsModuleViewInjector) generatedComponent()).injectLoyaltyPointsModuleView((LoyaltyPointsModuleView) this);
				return;
			case 13:
				if (injected) {
					return;
				}
				injected = true;
				((LoyaltyRewardsCarouselViewInjector) generatedComponent()).injectLoyaltyRewardsCarouselView((LoyaltyRewardsCarouselView) this);
				return;
			case 14:
				if (injected) {
					return;
				}
				injected = true;
				((LoyaltyTierViewInjector) generatedComponent()).injectLoyaltyTierView((LoyaltyTierView) this);
				return;
			// Id 15 casts this to ProductInfoView and then calls an injector method that takes no
			// argument. The cast only checks the view's type, and the view itself is not handed to
			// the injector.
			case 15:
				if (injected) {
					return;
				}
				injected = true;
				ProductInfoViewInjector productInfoViewInjector = (ProductInfoViewInjector) generatedComponent();
				ProductInfoView productInfoView = (ProductInfoView) this;
				productInfoViewInjector.injectProductInfoView();
				return;
			case 16:
				if (injected) {
					return;
				}
				injected = true;
				((ProductGridViewInjector) generatedComponent()).injectProductGridView((ProductGridView) this);
				return;
			case 17:
				if (injected) {
					return;
				}
				injected = true;
				((ProductRecommendationsViewInjector) generatedComponent()).injectProductRecommendationsView((ProductRecommendationsView) this);
				return;
			case 18:
				if (injected) {
					return;
				}
				injected = true;
				((VSingleVariationSelectorInjector) generatedComponent()).injectVSingleVariationSelector((VSingleVariationSelector) this);
				return;
			case 19:
				if (injected) {
					return;
				}
				injected = true;
				((SlidingButtonBarViewInjector) generatedComponent()).injectSlidingButtonBarView((SlidingButtonBarView) this);
				return;
			case 20:
				if (injected) {
					return;
				}
				injected = true;
				((StackImageViewInjector) generatedComponent()).injectStackImageView((StackImageView) this);
				return;
			case 21:
				if (injected) {
					return;
				}
				injected = true;
				((TextBoxViewInjector) generatedComponent()).injectTextBoxView((TextBoxView) this);
				return;
			// Id 22 is the highest numbered case and injects VideoPlayerView; ids above it fall to
			// the default below.
			case 22:
				if (injected) {
					return;
				}
				injected = true;
				((VideoPlayerViewInjector) generatedComponent()).injectVideoPlayerView((VideoPlayerView) this);
				return;
			// Any id other than 0 through 22 lands here and injects as VirtualWalletModuleView;
			// this case has no return but ends the switch anyway.
			default:
				if (injected) {
					return;
				}
				injected = true;
				((VirtualWalletModuleViewInjector) generatedComponent()).injectVirtualWalletModuleView((VirtualWalletModuleView) this);
		}
	}

	@Override
	public final Object generatedComponent() {
		// Every branch delegates to the lazily created manager, so the first call, normally from
		// inject during construction, is the one that builds it.
		switch (classId) {
			case 0:
				return getComponentManager().generatedComponent();
			case 1:
				return getComponentManager().generatedComponent();
			case 2:
				return getComponentManager().generatedComponent();
			case 3:
				return getComponentManager().generatedComponent();
			case 4:
				return getComponentManager().generatedComponent();
			case 5:
				return getComponentManager().generatedComponent();
			case 6:
				return getComponentManager().generatedComponent();
			case 7:
				return getComponentManager().generatedComponent();
			case 8:
				return getComponentManager().generatedComponent();
			case 9:
				return getComponentManager().generatedComponent();
			case 10:
				return getComponentManager().generatedComponent();
			case 11:
				return getComponentManager().generatedComponent();
			case 12:
				return getComponentManager().generatedComponent();
			case 13:
				return getComponentManager().generatedComponent();
			case 14:
				return getComponentManager().generatedComponent();
			case 15:
				return getComponentManager().generatedComponent();
			case 16:
				return getComponentManager().generatedComponent();
			case 17:
				return getComponentManager().generatedComponent();
			case 18:
				return getComponentManager().generatedComponent();
			case 19:
				return getComponentManager().generatedComponent();
			case 20:
				return getComponentManager().generatedComponent();
			case 21:
				return getComponentManager().generatedComponent();
			case 22:
				return getComponentManager().generatedComponent();
			default:
				return getComponentManager().generatedComponent();
		}
	}
}
