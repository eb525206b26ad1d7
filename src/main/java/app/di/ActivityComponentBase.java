package app.di;

import app.account.BusinessDetailsFragment_GeneratedInjector;
import account.details.DialogFragmentInjector;
import account.details.SheetFragmentInjector;
import app.bids.ui.OrderHistoryFragmentInjector;
import app.calendar.ViewFragmentComponent;
//WAITS: import app.discover.FragmentInjectorB;
//WAITS: import app.discover.FragmentInjectorC;
import app.discover.DiscoverFragmentInjector;
import app.discover2.ViewInjector;
import app.dorsator.ActivityInjector;
import app.login.WelcomeFragmentInjector;
import app.account.AuctionBidsFragmentInjector;
import app.modular.product.VariationSelectorBottomSheet_GeneratedInjector;
import app.pdp.ui.StoryFragmentInjector;
import app.productgrid.ProductListInjector;
import app.settings.DialogInjector;
import app.settings.SheetInjector;
//WAITS: import blog.BlogFragmentInjector;
import com.dorravex.ui.storepickup.StorePickupInjector;
import ui.account.AccountContainerFragmentInjector;
import ui.account.AccountFragmentV2Injector;
import ui.account.AccountFragmentInjector;

/**
 * Gathers every fragment injector interface into one base type. A fragment's injector interface
 * must be listed here before this component can inject that fragment. Like the other bases, it
 * also implements dagger.hilt.internal.GeneratedComponent.
 */
public abstract class ActivityComponentBase implements
        brands.ui.FragmentInjector,
        BusinessDetailsFragment_GeneratedInjector,
        com.dorravex.android.ui.account.AccountCreditFragment_GeneratedInjector,
        app.account.AddressesFragmentInjector,
        ViewFragmentComponent,
        OrderHistoryFragmentInjector,
//WAITS:         BlogFragmentInjector,
        AccountFragmentV2Injector,
        account.ui.AccountMenuFragmentInjector,
        AccountFragmentInjector,
        DialogFragmentInjector,
        account.details.ChatFragmentInjector,
        account.details.FragmentInjector,
        app.orders2.OrdersFragmentInjector,
        ui.productsfromorders.ProductsFromOrdersFragmentInjector,
        SheetFragmentInjector,
        app.basket.FragmentComponent,
        app.basket.FragmentInjector,
        app.basket.ui.FragmentInjector,
        app.bookmarks2.FragmentInjector,
        app.wishlist2.WishlistFragmentInjector,
        app.calendar.FragmentComponent,
        app.discover.CategoriesFragmentInjector,
        AuctionBidsFragmentInjector,
//WAITS:         FragmentInjectorB,
//WAITS:         FragmentInjectorC,
        DiscoverFragmentInjector,
        ViewInjector,
        ActivityInjector,
        app.hilt.base.FragmentInjector,
        app.home.FragmentInjector,
        WelcomeFragmentInjector,
        app.login.FragmentInjector,
        VariationSelectorBottomSheet_GeneratedInjector,
        app.modules.FragmentInjector,
        StoryFragmentInjector,
        ProductListInjector,
        app.filters3.FiltersFragmentInjector,
        DialogInjector,
        app.account.SettingsFragment_GeneratedInjector,
        currency.picker.CurrencyPickerFragmentInjector,
        SheetInjector,
        app.checkout3.FragmentComponent,
        app.checkout3.FragmentInjector,
        category.CategoryProductsFragment_GeneratedInjector,
        app.instagram.InstagramFeedFragment_GeneratedInjector,
        app.brands.ui.BrandsFragmentInjector,
        blog.BlogItemInjector,
        blog.BlogScreenInjector,
        StorePickupInjector,
        AccountContainerFragmentInjector,
        app.crypto.NumberPickerDialogInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent {
}
