package app.di;

import app.account.BusinessDetailsFragment_GeneratedInjector;
import account.details.DialogFragmentInjector;
import account.details.SheetFragmentInjector;
import app.bids.ui.OrderHistoryFragmentInjector;
import app.calendar.ViewFragmentComponent;
import app.discover.FragmentInjectorB;
import app.discover.FragmentInjectorC;
import app.discover.FragmentInjectorD;
import app.discover2.ViewInjector;
import app.dorsator.ActivityInjector;
import app.login.HostFragmentInjector;
import app.modular.product.VariationSelectorBottomSheet_GeneratedInjector;
import app.pdp.ui.StoryFragmentInjector;
import app.productgrid.ProductListInjector;
import app.settings.DialogInjector;
import app.settings.SheetInjector;
import blog.BlogFragmentInjector;
import com.dorravex.ui.storepickup.StorePickupInjector;
import ui.account.BasketFragmentInjector;
import ui.account.CheckoutFragmentInjector;
import ui.account.ProductDetailFragmentInjector;

/**
 * Gathers every fragment injector interface into one base type. A fragment's injector interface
 * must be listed here before this component can inject that fragment. Like the other bases, it
 * also implements dagger.hilt.internal.GeneratedComponent.
 */
public abstract class ActivityComponentBase implements brands.ui.FragmentInjector, BusinessDetailsFragment_GeneratedInjector, ViewFragmentComponent, OrderHistoryFragmentInjector, BlogFragmentInjector, CheckoutFragmentInjector, ProductDetailFragmentInjector, DialogFragmentInjector, SheetFragmentInjector, app.basket.FragmentComponent, app.basket.FragmentInjector, app.basket.ui.FragmentInjector, app.bookmarks2.FragmentInjector, app.calendar.FragmentComponent, app.discover.FragmentInjector, FragmentInjectorB, FragmentInjectorC, FragmentInjectorD, ViewInjector, ActivityInjector, app.hilt.base.FragmentInjector, app.home.FragmentInjector, HostFragmentInjector, VariationSelectorBottomSheet_GeneratedInjector, app.modules.FragmentInjector, StoryFragmentInjector, ProductListInjector, DialogInjector, SheetInjector, StorePickupInjector, BasketFragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
}
