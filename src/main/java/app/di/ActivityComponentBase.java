package app.di;

import app.calendar.FragmentComponent;
import app.calendar.ViewFragmentComponent;
import app.account.AccountFragmentInjector;
import app.account.AddressesFragmentInjector;
import app.bids.ui.OrderHistoryFragmentInjector;
import app.account.ProfileFragmentInjector;
import app.account.RegisterFragmentInjector;
import app.menu.MenuFragmentInjector;
import app.menu.SubMenuFragmentInjector;
import app.menu.MenuTabsFragmentInjector;
import app.orders.OrdersFragmentInjector;
import app.orders.OrderDetailFragmentInjector;
import app.profile.DetailsFragmentInjector;
import app.profile.EditProfileFragmentInjector;
import app.profile.PasswordFragmentInjector;
import app.profile.PreferencesFragmentInjector;
import app.dorsator.DorsaTorFragmentInjector;
import app.wishlist.WishlistFragmentInjector;
import app.wishlist.WishlistGridFragmentInjector;
import app.wishlist.WishlistShareFragmentInjector;
import app.wishlist.WishlistSheetFragmentInjector;
import app.bookmarks2.BookmarksFragmentInjector;
import app.content.ContentFragmentInjector;
import app.content.ArticleFragmentInjector;
import app.stores.StoresFragmentInjector;
import app.discover.DiscoverFragmentInjector;
import app.discover.SearchResultsFragmentInjector;
import app.discover.RefineFragmentInjector;
import app.discover.SortFragmentInjector;
import blog.BlogFragmentInjector;
import app.rewards.RewardsFragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.login.LoginFragmentInjector;
import app.login.SignUpFragmentInjector;
import app.onboarding.OnboardingFragmentInjector;
import app.hilt.base.ProductFragmentInjector;
import app.media.MediaFragmentInjector;
import ui.account.CheckoutFragmentInjector;
import app.checkout3.WebCheckoutFragmentInjector;
import app.feed.FeedFragmentInjector;
import app.cart.CartFragmentInjector;
import app.cart.CartSummaryFragmentInjector;
import app.promotions.PromotionsFragmentInjector;
import app.catalog.CatalogFragmentInjector;
import app.subscriptions.SubscriptionsFragmentInjector;
import app.quiz.QuizFragmentInjector;
import app.appointments.AppointmentsFragmentInjector;
import app.modular.product.ModularFragmentInjector;
import app.events.EventsFragmentInjector;
import app.events.EventDetailFragmentInjector;
import app.support.SupportFragmentInjector;
import ui.account.ProductDetailFragmentInjector;
import app.giftcards.GiftCardsFragmentInjector;
import app.storelocator.StoreLocatorFragmentInjector;
import app.storelocator.StoreDetailFragmentInjector;
import com.dorravex.ui.storepickup.StorePickupFragmentInjector;
import app.sizeguide.SizeGuideFragmentInjector;
import app.tracking.TrackingFragmentInjector;

/**
 * Gathers every fragment injector interface into one base type. A fragment's injector interface
 * must be listed here before this component can inject that fragment. Like the other bases, it
 * also implements dagger.hilt.internal.GeneratedComponent.
 */
public abstract class ActivityComponentBase implements FragmentComponent, ViewFragmentComponent, AccountFragmentInjector, AddressesFragmentInjector, OrderHistoryFragmentInjector, ProfileFragmentInjector, RegisterFragmentInjector, MenuFragmentInjector, SubMenuFragmentInjector, MenuTabsFragmentInjector, OrdersFragmentInjector, OrderDetailFragmentInjector, DetailsFragmentInjector, EditProfileFragmentInjector, PasswordFragmentInjector, PreferencesFragmentInjector, DorsaTorFragmentInjector, WishlistFragmentInjector, WishlistGridFragmentInjector, WishlistShareFragmentInjector, WishlistSheetFragmentInjector, BookmarksFragmentInjector, ContentFragmentInjector, ArticleFragmentInjector, StoresFragmentInjector, DiscoverFragmentInjector, SearchResultsFragmentInjector, RefineFragmentInjector, SortFragmentInjector, BlogFragmentInjector, RewardsFragmentInjector, SettingsFragmentInjector, LoginFragmentInjector, SignUpFragmentInjector, OnboardingFragmentInjector, ProductFragmentInjector, MediaFragmentInjector, CheckoutFragmentInjector, WebCheckoutFragmentInjector, FeedFragmentInjector, CartFragmentInjector, CartSummaryFragmentInjector, PromotionsFragmentInjector, CatalogFragmentInjector, SubscriptionsFragmentInjector, QuizFragmentInjector, AppointmentsFragmentInjector, ModularFragmentInjector, EventsFragmentInjector, EventDetailFragmentInjector, SupportFragmentInjector, ProductDetailFragmentInjector, GiftCardsFragmentInjector, StoreLocatorFragmentInjector, StoreDetailFragmentInjector, StorePickupFragmentInjector, SizeGuideFragmentInjector, TrackingFragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
}
