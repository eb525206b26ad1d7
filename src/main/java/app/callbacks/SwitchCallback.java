/*
 * Routes callbacks from many screens and services through one object. The constructor stores a
 * target and an integer kind, and each interface method casts target to the type that kind
 * expects, then runs that branch. accept handles loaded data and errors: shipping destinations,
 * startup, checkout, brands, blog categories, product lists and the basket. onChanged reacts to
 * observed values, invoke notifies player listeners or dismisses items, apply drains a database
 * cursor into a registry, and onComplete cancels a scheduled future. The kind must match both the
 * target's runtime type and the value type of the method that gets called, otherwise a cast throws
 * ClassCastException. apply and onComplete never read kind and always treat target as one fixed
 * type.
 */
package app.callbacks;

import accountdetails.AccountDetailsFragment;
import account.details.InjectableDialogFragment;

import app.account.state.AccountDetailsEvent;

import actions.SwitchAction;

import address.AddressFragment;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.basket.BasketFragment;

import app.crypto.AddToBasketResultHandler;

import basketresult.BasketEvents;

import basketviews.BasketBinding;

import blog.ActionClickListener;

import app.blog.BlogCategory;

import app.brands.ui.BrandAdapter;
import app.brands.ui.BrandAdapterItem;
import app.brands.ui.BrandTitleComparator;
import app.brands.ui.BrandsFragment;

import categories.CategoriesRepository;

import co.tapcart.app.id_QaPyGxehK5.R;

import collections.CollectionUtils;
import collections.ListUtils;

import com.google.android.material.tabs.TabLayout;
import com.hbb20.CountryCodePicker;
import com.dorravex.android.ui.SplashActivity;
import com.dorravex.android.ui.basket.AuctionBidActivity;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.android.ui.basket.CreditCheckoutReviewActivity;
import com.dorravex.android.ui.blog.BlogCategoriesView;
import com.dorravex.android.ui.category.CategoryActivity;
import com.dorravex.android.ui.common.widget.ColoredSquareGridView;
import com.dorravex.android.ui.discover.ZalrizoProductsActivity;
import com.dorravex.android.ui.discover.RecentlyViewedActivity;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.model.config.CategoryMenuItem;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.ui.views.GooglePayButton;
import com.dorravex.ui.views.searchbar.SearchBarView;

import common.Dialogs;
import common.Intrinsics;

import core.Unit;
import core.UnmatchedBranchException;

import customer.CustomerDetailsFragment;
import customer.CustomerIdStore;

import databinding.BlogCategoriesBinding;
import databinding.BrandsBinding;
import databinding.CategoryProductsBinding;
import databinding.CreditCheckoutReviewBinding;
import databinding.CustomerDetailsBinding;
import app.signup.ProductResultsBinding;
import app.signup.SearchTabsBinding;

import app.discover.CardClickListener;
import app.discover.CategoriesFragment;
import app.discover.CategoriesPagerAdapter;
import discover.CategoryPageChangeListener;
import app.discover.DiscoverFragment;
import app.discover.DiscoverMoreAdapterModel;
import app.discover.MultiActionClickListener;

import discoveradapter.DiscoverAdapter;

import discovermore.NewArrivalsClickListener;

import dropped.DroppedEvent;

import com.google.android.exoplayer2.util.ListenerSet;

import app.ui.home.ColoredSquareGridItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;

import lists.Lists;

import logging.Logger;

import model.Category;
import app.model.Customer;

import modules.ModuleBuilder;

import playback.Dismissible;

import player.PlaybackState;
import player.PlayerEvents;

import prefs.PreferenceUtils;

import app.productgrid.ProductActionHandler;
import app.productgrid.ProductCellAdapter;

import productlist.ProductListBinder;

import products.ProductQuery;
import products.ProductsService;

import registration.RegistrationHandler;

import app.callbacks3.MediaSourceRegistry;

import results.LoadResult;

import rx.Consumer;

import searchbar.SearchBarBinding;

import shipping.ShippingDestinationsLoader;

import state.MutableValue;

import strings.StringConcat;

import tasks.CompletionListener;
import tasks.Task;

import text.StringUtils;

import transitions.Transitions;

import app.venn.core.VennConfig;
import venn.VennSharedPreferences;

import app.product.card.ViewUtils;

/**
 * Shared callback object; {@link #kind} selects which screen's behaviour runs on {@link #target}.
 */
public final class SwitchCallback implements Observer, MediaSourceRegistry.RegistryListener, ListenerSet.Event, CompletionListener, Consumer, CountryCodePicker.h_2 {
	/**
	 * Selects the branch run by accept, invoke and onChanged. A value with no case of its own in a
	 * method falls to that method's default branch, so an unexpected kind is treated as the
	 * default target type.
	 */
	public final int kind;
	/**
	 * Receiver of the callback. Its runtime type must match what the chosen kind casts it to: for
	 * example, kind 5 expects a shipping destinations loader and kind 28 a basket fragment.
	 */
	public final Object target;

	/**
	 * Both values are final, so one instance always runs the same branch for its whole life.
	 */
	public SwitchCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Dispatches on kind for the Consumer callback. The emitted value's type depends on the
	 * branch: a List, a Throwable, a String id, a LoadResult, a Customer, a Boolean or a basket
	 * result. Any kind without its own case reaches the default branch and must target a product
	 * action handler.
	 */
	@Override
	public final void accept(Object value) {
		switch (kind) {
			case 5: {
				ShippingDestinationsLoader loader = (ShippingDestinationsLoader) this.target;
				List list = (List) value;
				Logger.info("Loaded shipping destincations to share prefs");
				// Persists the fetched destination list through the loader's preferences object.
				VennSharedPreferences preferences = loader.preferences;
				preferences.saveShippingDestinations(list);
				return;
			}
			case 6: {
				SplashActivity activity = (SplashActivity) this.target;
				Throwable error = (Throwable) value;
				Logger.error(error);
				// Startup error path: the error is logged first, then the activity's failure
				// handler runs.
				activity.onStartupFailed();
				return;
			}
			case 7: {
				// Here the target is the category handle itself, used only to label the logged
				// error.
				String handle = (String) this.target;
				Logger.error((Throwable) value, StringConcat.concat("Could not fetch category by handle: ", handle));
				return;
			}
			case 9: {
				CustomerDetailsFragment fragment = (CustomerDetailsFragment) this.target;
				Throwable error = (Throwable) value;
				Logger.error(error);
				CustomerDetailsBinding binding = fragment.binding;
				// binding must be assigned before this callback fires. While it is null, an
				// uninitialized-property exception is thrown instead of touching the button; the
				// same guard repeats at every binding read below.
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Clears the submit button's loading state before the generic error alert is
				// shown.
				binding.submitButton.setIsLoadingSafely(false);
				Dialogs.showAlert(fragment, R.string.error, R.string.generic_error_occurred);
				return;
			}
			case 10: {
				CustomerIdStore store = (CustomerIdStore) this.target;
				String customerId = (String) value;
				// Stores the emitted id under the key customerId in the store's preferences.
				PreferenceUtils.putString(store.storage.preferences, "customerId", customerId);
				return;
			}
			case 11: {
				AddressFragment fragment = (AddressFragment) this.target;
				// Success-only branch: the emitted value is ignored and only the confirmation
				// alert is shown.
				Dialogs.showAlert(fragment, R.string.address_saved,
						R.string.we_have_successfully_saved_your_address_to_your_account);
				return;
			}
			case 13: {
				AuctionBidActivity activity = (AuctionBidActivity) this.target;
				Throwable error = (Throwable) value;
				Logger.error(error);
				activity.onBidFailed();
				return;
			}
			case 14: {
				CheckoutActivity activity = (CheckoutActivity) this.target;
				Throwable error = (Throwable) value;
				// Unlike kinds 6 and 13, this branch notifies the activity before it logs the
				// error.
				activity.onCheckoutFailed();
				Logger.error(error);
				return;
			}
			case 15: {
				CreditCheckoutReviewActivity activity = (CreditCheckoutReviewActivity) this.target;
				Throwable error = (Throwable) value;
				Logger.error(error);
				CreditCheckoutReviewBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Only the confirm button's loading state is reset; this failure shows no alert.
				binding.confirmButton.setLoading(false);
				return;
			}
			case 16: {
				BlogCategoriesView view = (BlogCategoriesView) this.target;
				LoadResult result = (LoadResult) value;
				// A failed result does nothing here, so the grid and the progress bar keep their
				// current state.
				if (result.success) {
					List categories = (List) result.data;
					// Presizes the output item list from the category collection.
					int capacity = CollectionUtils.sizeOrDefault(categories, 10);
					List items = new ArrayList<>(capacity);
					Iterator iterator = categories.iterator();
					int index = 0;
					while (iterator.hasNext()) {
						Object next = iterator.next();
						int nextIndex = index + 1;
						// Guards against the running index wrapping past Integer.MAX_VALUE. A
						// negative index throws instead of picking a wrong colour or image.
						if (index < 0) {
							Lists.throwIndexOverflow();
							throw null;
						}
						BlogCategory category = (BlogCategory) next;
						// The colour position is index modulo the palette size. With 3 colours,
						// categories 0 to 4 get colours 0, 1, 2, 0, 1. Index 0 or an empty palette
						// asks for position 0.
						List<ColorConfig> blogCategoryColours = view.getVennConfig().features().getTheme()
								.getBlogCategoryColours();
						// colours repeat when there are more categories than colours
						ColorConfig config = (ColorConfig) ListUtils.getOrNull(index != 0 && blogCategoryColours.size() != 0
								? index % blogCategoryColours.size() : 0, blogCategoryColours);
						String color = config != null ? config.getColor() : null;
						List<String> blogCategoryImages = view.getVennConfig().assets().getBlogCategoryImages();
						// Images are looked up by the same index but without the modulo, unlike
						// colours. A null image list gives every tile a null image.
						String image = blogCategoryImages != null ? (String) ListUtils.getOrNull(index, blogCategoryImages) : null;
						String title = category.title;
						// A missing title becomes an empty string, so the grid item always
						// receives text.
						if (title == null) {
							title = "";
						}
						// Each tile's click listener carries both the view and that tile's
						// category.
						ActionClickListener listener = new ActionClickListener(0, view, category);
						items.add(new ColoredSquareGridItem(color, title, listener, image));
						index = nextIndex;
					}
					// Optional trailing view-all tile. It is built after the loop so it lands last
					// in the grid.
					if (view.getVennConfig().features().getBlogAllCategory()) {
						List<ColorConfig> blogCategoryColours = view.getVennConfig().features().getTheme()
								.getBlogCategoryColours();
						// Continues the colour cycle where the categories stopped. With 4
						// categories and 3 colours, this tile takes colour 4 % 3 = 1.
						int size = categories.size();
						ColorConfig config = (ColorConfig) ListUtils.getOrNull(size != 0 && blogCategoryColours.size() != 0
								? size % blogCategoryColours.size() : 0, blogCategoryColours);
						String color = config != null ? config.getColor() : null;
						List<String> blogCategoryImages = view.getVennConfig().assets().getBlogCategoryImages();
						// This tile uses the last configured image rather than an indexed one.
						String image = blogCategoryImages != null ? ListUtils.lastOrNull(blogCategoryImages) : null;
						String string = view.getContext().getString(R.string.view_all);
						SwitchAction action = new SwitchAction(view, 11);
						// items is replaced by a new list that includes the extra tile, rather
						// than being appended to in place.
						items = ListUtils.plus(items, new ColoredSquareGridItem(color, string, action, image));
					}
					BlogCategoriesBinding binding = view.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((ColoredSquareGridView) binding.grid).setItems(items);
					// Grid content is set before the progress bar is hidden.
					BlogCategoriesBinding binding2 = view.binding;
					if (binding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					View progressBar = (ProgressBar) binding2.progressBar;
					// 8 is View.GONE, so the bar stops taking layout space.
					progressBar.setVisibility(8);
				}
				return;
			}
			case 18: {
				BrandsFragment fragment = (BrandsFragment) this.target;
				List list = (List) value;
				BrandsBinding binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Swaps the spinner for the list: the progress bar becomes GONE (8) and the
				// recycler becomes VISIBLE (0).
				View progressBar = (ProgressBar) binding.progressBar;
				progressBar.setVisibility(8);
				BrandsBinding binding2 = fragment.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View recyclerView = (RecyclerView) binding2.recyclerView;
				recyclerView.setVisibility(0);
				BrandAdapter adapter = fragment.adapter;
				// Sorting first makes titles with the same first letter adjacent, which the header
				// logic below relies on.
				List sorted = ListUtils.sortedWith(new BrandTitleComparator<>(), list);
				ArrayList items = new ArrayList<>();
				// a header row starts each new first letter
				String previousLetter = "";
				// Example: sorted titles Alpha, Atlas, Birch produce Header A, Alpha, Atlas,
				// Header B, Birch. Starting previousLetter as empty forces a header before the
				// first brand.
				for (CategoryMenuItem item : (List<CategoryMenuItem>) sorted) {
					String letter = String.valueOf(StringUtils.first(item.getTitle()));
					if (!Intrinsics.areEqual(letter, previousLetter)) {
						items.add(new BrandAdapterItem.Header(letter));
						previousLetter = letter;
					}
					items.add(new BrandAdapterItem.Brand(item));
				}
				// The adapter gets a fresh list and a full refresh, so all previous rows are
				// replaced.
				adapter.items = ListUtils.toList(items);
				adapter.notifyDataSetChanged();
				return;
			}
			case 19: {
				CategoryActivity activity = (CategoryActivity) this.target;
				List list = (List) value;
				// Kinds 19 and 20 do the same work, for an activity and for a fragment. Both need
				// productsService, binding and a non-null category before handing the list and
				// views to ProductListBinder with a by-category query.
				ProductsService productsService = activity.productsService;
				if (productsService == null) {
					Intrinsics.throwUninitializedPropertyAccessException("productsService");
					throw null;
				}
				ProductResultsBinding binding = activity.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				RecyclerView recyclerView = binding.recyclerView;
				TextView noResultsView = binding.noResultsView;
				ProgressBar productResultsProgressBar = binding.productResultsProgressBar;
				Category category = activity.category;
				// The category must already be set; checkNotNull throws if the product list
				// arrives before it.
				Intrinsics.checkNotNull(category);
				ProductQuery.ByCategory query = new ProductQuery.ByCategory(category);
				ProductListBinder.bind(query, list, productsService, recyclerView, productResultsProgressBar, noResultsView);
				return;
			}
			case 20: {
				category.CategoryProductsFragment fragment = (category.CategoryProductsFragment) this.target;
				List list = (List) value;
				ProductsService productsService = fragment.productsService;
				if (productsService == null) {
					Intrinsics.throwUninitializedPropertyAccessException("productsService");
					throw null;
				}
				CategoryProductsBinding binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
				TextView noResultsView = (TextView) binding.noResultsView;
				ProgressBar productResultsProgressBar = (ProgressBar) binding.progressBar;
				Category category = fragment.category;
				Intrinsics.checkNotNull(category);
				ProductQuery.ByCategory query = new ProductQuery.ByCategory(category);
				ProductListBinder.bind(query, list, productsService, recyclerView, productResultsProgressBar, noResultsView);
				return;
			}
			case 23: {
				ZalrizoProductsActivity activity = (ZalrizoProductsActivity) this.target;
				List list = (List) value;
				// On an empty list, the recycler and spinner are hidden and the no-results text is
				// shown. The adapter keeps its old products.
				if (list.isEmpty()) {
					ProductResultsBinding binding = activity.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					ViewUtils.setVisible(binding.recyclerView, false);
					ViewUtils.setVisible(binding.productResultsProgressBar, false);
					ViewUtils.setVisible(binding.noResultsView, true);
				} else {
					ProductCellAdapter adapter = activity.adapter;
					// A non-empty list replaces the adapter's products, and then only the recycler
					// is left visible.
					adapter.products = list;
					adapter.notifyDataSetChanged();
					ProductResultsBinding binding = activity.binding;
					if (binding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					ViewUtils.setVisible(binding.productResultsProgressBar, false);
					ViewUtils.setVisible(binding.noResultsView, false);
					ViewUtils.setVisible(binding.recyclerView, true);
				}
				return;
			}
			case 24: {
				// Same visibility rules as kind 23, but the binding comes from a getter with no
				// null check here.
				RecentlyViewedActivity activity = (RecentlyViewedActivity) this.target;
				List list = (List) value;
				if (list.isEmpty()) {
					ProductResultsBinding binding = activity.getBinding();
					ViewUtils.setVisible(binding.recyclerView, false);
					ViewUtils.setVisible(binding.productResultsProgressBar, false);
					ViewUtils.setVisible(binding.noResultsView, true);
				} else {
					ProductCellAdapter adapter = activity.adapter;
					adapter.products = list;
					adapter.notifyDataSetChanged();
					ProductResultsBinding binding = activity.getBinding();
					ViewUtils.setVisible(binding.productResultsProgressBar, false);
					ViewUtils.setVisible(binding.noResultsView, false);
					ViewUtils.setVisible(binding.recyclerView, true);
				}
				return;
			}
			case 25: {
				RegistrationHandler handler = (RegistrationHandler) this.target;
				Customer customer = (Customer) value;
				Logger.info("Saving customer registration to preferences");
				// Saves the full customer and then its id, and only afterwards emits Unit on
				// savedEvents. Observers are therefore notified once both values are stored.
				handler.store.saveCustomer(customer);
				handler.store.saveCustomerId(customer.id);
				handler.savedEvents.accept(Unit.INSTANCE);
				return;
			}
			// Only tells the row whether the loaded list is empty; the list's contents are not
			// used.
			case 26:
				((VCategoryRow) this.target).setEmpty(((List) value).isEmpty());
				return;
			case 27: {
				CategoriesRepository repository = (CategoriesRepository) this.target;
				Iterable categoriesList = (List) value;
				// Adds each category under its id to the repository's categoriesById lookup.
				for (Category category : (Iterable<Category>) categoriesList) {
					repository.categoriesById.put(category.id, category);
				}
				return;
			}
			case 28: {
				BasketFragment fragment = (BasketFragment) this.target;
				Boolean available = (Boolean) value;
				BasketBinding binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// A delayed transition is begun on the container before the visibility change
				// below, so the change happens inside that transition.
				Transitions.beginDelayed(binding.container, null);
				BasketBinding binding2 = fragment.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				View googlePayButton = (GooglePayButton) binding2.googlePayButton;
				// true shows the button (0, VISIBLE); false removes it from layout (8, GONE).
				googlePayButton.setVisibility(available.booleanValue() ? 0 : 8);
				return;
			}
			default: {
				// Fallback for every unlisted kind: passes the add-to-basket result to the
				// handler's result handler.
				ProductActionHandler handler = (ProductActionHandler) this.target;
				BasketEvents.Result result = (BasketEvents.Result) value;
				AddToBasketResultHandler resultHandler = handler.resultHandler;
				resultHandler.handle(result);
				return;
			}
		}
	}

	/**
	 * Reads each remaining cursor row, taking column 0 as an integer id and column 1 as a name. It
	 * records one dropped event with reason MESSAGE_TOO_OLD per row and always returns null.
	 */
	@Override
	public final Object apply(Object value) {
		MediaSourceRegistry registry = (MediaSourceRegistry) target;
		Cursor cursor = (Cursor) value;
		// moveToNext advances from the cursor's current position, so rows already passed are not
		// revisited. An empty cursor records nothing.
		while (cursor.moveToNext()) {
			int id = cursor.getInt(0);
			String name = cursor.getString(1);
			registry.recordDroppedEvent(id, DroppedEvent.Reason.MESSAGE_TOO_OLD, name);
		}
		return null;
	}

	/**
	 * Cancels the target future when the task completes. Passing false lets a run already in
	 * progress finish instead of interrupting it.
	 */
	@Override
	public final void onComplete(Task task) {
		((ScheduledFuture) target).cancel(false);
	}

	/**
	 * With kind 2, target is a playback snapshot and value is the listener to notify. Every other
	 * kind treats value as something to dismiss and ignores target.
	 */
	@Override
	public final void invoke(Object value) {
		switch (kind) {
			case 2: {
				PlaybackState playbackState = (PlaybackState) target;
				PlayerEvents.Listener listener = (PlayerEvents.Listener) value;
				// Passes the stored play-when-ready flag and playback state, so each listener
				// notified with this event receives the same pair.
				listener.onPlayerStateChanged(playbackState.playWhenReady, playbackState.playbackState);
				return;
			}
			default:
				((Dismissible) value).dismiss();
				return;
		}
	}

	/**
	 * Observer callback. Kind 0 mirrors the value, kind 12 handles account events, kind 21 builds
	 * the discover page, and every other kind builds the category tab screen.
	 */
	@Override
	public final void onChanged(Object value) {
		switch (kind) {
			case 0: {
				MutableValue state = (MutableValue) this.target;
				// Copies each observed value into the mutable holder, keeping it in step with the
				// observed source.
				state.setValue(value);
				return;
			}
			case 12: {
				InjectableDialogFragment fragment = (AccountDetailsFragment) this.target;
				AccountDetailsEvent event = (AccountDetailsEvent) value;
				// Events are compared against singleton instances. PasswordReset and Failed show
				// alerts, and DetailsSaved shows a short toast (length 0). Any other event throws
				// UnmatchedBranchException.
				if (Intrinsics.areEqual(event, AccountDetailsEvent.PasswordReset.INSTANCE)) {
					Dialogs.showAlert(fragment, R.string.reset_password, R.string.reset_password_result);
				} else if (Intrinsics.areEqual(event, AccountDetailsEvent.Failed.INSTANCE)) {
					Dialogs.showAlert(fragment, R.string.error, R.string.generic_error_occurred);
				} else {
					if (!Intrinsics.areEqual(event, AccountDetailsEvent.DetailsSaved.INSTANCE)) {
						throw new UnmatchedBranchException();
					}
					Toast.makeText(fragment.getContext(), R.string.account_details_saved_success, 0).show();
				}
				return;
			}
			case 21: {
				DiscoverFragment fragment = (DiscoverFragment) this.target;
				List list = (List) value;
				// An empty list leaves the adapter untouched.
				if (!list.isEmpty()) {
					// selectedIndex must be within the list, or get throws
					// IndexOutOfBoundsException. The same index also picks the Zalrizo tag, which is
					// null when no tag exists at that position.
					Category category = (Category) list.get(((Number) fragment.selectedIndex.getValue()).intValue());
					// The selected category's modules form the base list. The discover-more block
					// is appended after them only when that feature is enabled.
					List items = ModuleBuilder.buildModules(fragment.vennConfig(), category.modules);
					if (fragment.vennConfig().features().getDiscoverMoreSection()) {
						List<String> discoverMoreZalrizoTags = fragment.vennConfig().features().getDiscoverMoreZalrizoTags();
						String zalrizoTag = (String) ListUtils.getOrNull(((Number) fragment.selectedIndex.getValue()).intValue(), discoverMoreZalrizoTags);
						// Cards take discover-more colours by fixed position: 0 for trending, 1
						// for recommended, 2 for recently viewed and 3 for new arrivals. When no
						// config comes back, the colour is null.
						ColorConfig trendingConfig = (ColorConfig) ListUtils.getOrNull(0, fragment.vennConfig().assets().getDiscoverMoreColours());
						String trendingColor = trendingConfig != null ? trendingConfig.getColor() : null;
						String trendingString = fragment.requireContext().getString(R.string.trending_now);
						Locale trendingLocale = Locale.getDefault();
						// Card titles are upper-cased using the device's default locale.
						String trendingTitle = trendingString.toUpperCase(trendingLocale);
						CardClickListener trendingListener = new CardClickListener(fragment, trendingTitle, zalrizoTag);
						ColoredSquareGridItem trendingItem = new ColoredSquareGridItem(trendingColor, trendingTitle, trendingListener, null);
						ColorConfig recommendedConfig = (ColorConfig) ListUtils.getOrNull(1, fragment.vennConfig().assets().getDiscoverMoreColours());
						String recommendedColor = recommendedConfig != null ? recommendedConfig.getColor() : null;
						String recommendedString = fragment.requireContext().getString(R.string.recommended_for_you);
						Locale recommendedLocale = Locale.getDefault();
						String recommendedTitle = recommendedString.toUpperCase(recommendedLocale);
						MultiActionClickListener recommendedListener = new MultiActionClickListener(0, fragment, recommendedTitle, zalrizoTag);
						ColoredSquareGridItem recommendedItem = new ColoredSquareGridItem(recommendedColor, recommendedTitle, recommendedListener, null);
						ColorConfig recentConfig = (ColorConfig) ListUtils.getOrNull(2, fragment.vennConfig().assets().getDiscoverMoreColours());
						String recentColor = recentConfig != null ? recentConfig.getColor() : null;
						String recentString = fragment.requireContext().getString(R.string.recently_viewed);
						Locale recentLocale = Locale.getDefault();
						String recentTitle = recentString.toUpperCase(recentLocale);
						SwitchAction recentAction = new SwitchAction(fragment, 14);
						ColoredSquareGridItem recentItem = new ColoredSquareGridItem(recentColor, recentTitle, recentAction, null);
						ColorConfig arrivalsConfig = (ColorConfig) ListUtils.getOrNull(3, fragment.vennConfig().assets().getDiscoverMoreColours());
						String arrivalsColor = arrivalsConfig != null ? arrivalsConfig.getColor() : null;
						String arrivalsString = fragment.requireContext().getString(R.string.new_arrivals);
						Locale arrivalsLocale = Locale.getDefault();
						String arrivalsTitle = arrivalsString.toUpperCase(arrivalsLocale);
						NewArrivalsClickListener arrivalsListener = new NewArrivalsClickListener(1, fragment, arrivalsTitle);
						ColoredSquareGridItem arrivalsItem = new ColoredSquareGridItem(arrivalsColor, arrivalsTitle, arrivalsListener, null);
						VennSharedPreferences preferences = fragment.vennSharedPreferences;
						if (preferences == null) {
							Intrinsics.throwUninitializedPropertyAccessException("vennSharedPreferences");
							throw null;
						}
						// the recently viewed card only shows once something has been viewed
						List cards = !preferences.getRecentlyViewed().isEmpty()
								? Lists.listOf(new ColoredSquareGridItem[]{trendingItem, recommendedItem, recentItem, arrivalsItem})
								: Lists.listOf(new ColoredSquareGridItem[]{trendingItem, recommendedItem, arrivalsItem});
						// Wraps the three or four cards into one model, appended as the last
						// adapter item.
						items = ListUtils.plus(items, new DiscoverMoreAdapterModel(cards));
					}
					DiscoverAdapter adapter = fragment.adapter;
					// The adapter's list is replaced and fully redrawn each time the categories
					// emit.
					adapter.items = items;
					adapter.notifyDataSetChanged();
				}
				return;
			}
			default: {
				// Builds the category tabs in this order: tab mode, pager adapter, tab-to-pager
				// link, page listener, initial page, then the search icon. Tab mode 0 is
				// scrollable and 1 is fixed, so 5 categories scroll while 4 or fewer share the
				// width.
				CategoriesFragment fragment = (CategoriesFragment) this.target;
				List categories = (List) value;
				SearchTabsBinding binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((TabLayout) binding.tabLayout).setTabMode(categories.size() > 4 ? 0 : 1);
				FragmentManager childFragmentManager = fragment.getChildFragmentManager();
				VennConfig vennConfig = fragment.vennConfig;
				if (vennConfig == null) {
					Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
					throw null;
				}
				// Pages are built from the config and the emitted categories, using this
				// fragment's child fragment manager.
				CategoriesPagerAdapter pagerAdapter = new CategoriesPagerAdapter(childFragmentManager, vennConfig, categories);
				SearchTabsBinding binding2 = fragment.binding;
				if (binding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((ViewPager) binding2.viewPager).setAdapter(pagerAdapter);
				// Linking the tabs to the pager must come after setAdapter, because
				// setupWithViewPager builds the tabs from the adapter's pages.
				SearchTabsBinding binding3 = fragment.binding;
				if (binding3 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((TabLayout) binding3.tabLayout).setupWithViewPager((ViewPager) binding3.viewPager);
				SearchTabsBinding binding4 = fragment.binding;
				if (binding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((ViewPager) binding4.viewPager).addOnPageChangeListener(new CategoryPageChangeListener(fragment));
				// The initial page is set after the listener is added, so the listener is already
				// attached when this selection is made.
				SearchTabsBinding binding5 = fragment.binding;
				if (binding5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((ViewPager) binding5.viewPager).setCurrentItem(((Number) fragment.initialPage.getValue()).intValue());
				SearchTabsBinding binding6 = fragment.binding;
				if (binding6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				SearchBarView searchBar = (SearchBarView) binding6.searchBar;
				VennConfig vennConfig2 = fragment.vennConfig;
				if (vennConfig2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
					throw null;
				}
				// The split-discover icon follows the config flag. It is left alone when the
				// search bar's binding or the icon is null.
				boolean splitDiscover = vennConfig2.features().getSplitDiscover();
				SearchBarBinding searchBarBinding = searchBar.binding;
				if (searchBarBinding != null) {
					ImageView splitDiscoverIcon = searchBarBinding.splitDiscoverIcon;
					if (splitDiscoverIcon != null) {
						ViewUtils.setVisible(splitDiscoverIcon, splitDiscover);
					}
				}
				return;
			}
		}
	}
}
