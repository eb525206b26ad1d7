package app.di;

//WAITS: import app.account.BusinessDetailsFragment_GeneratedInjector;
//WAITS: import account.details.DialogFragmentInjector;
//WAITS: import account.details.SheetFragmentInjector;
//WAITS: import app.bids.ui.OrderHistoryFragmentInjector;
//WAITS: import app.calendar.ViewFragmentComponent;
//WAITS: import app.discover.FragmentInjectorB;
//WAITS: import app.discover.FragmentInjectorC;
//WAITS: import app.discover.FragmentInjectorD;
//WAITS: import app.discover2.ViewInjector;
//WAITS: import app.dorsator.ActivityInjector;
//WAITS: import app.login.HostFragmentInjector;
import app.modular.product.VariationSelectorBottomSheet_GeneratedInjector;
//WAITS: import app.pdp.ui.StoryFragmentInjector;
//WAITS: import app.productgrid.ProductListInjector;
//WAITS: import app.settings.DialogInjector;
import app.settings.SheetInjector;
//WAITS: import blog.BlogFragmentInjector;
import com.dorravex.ui.storepickup.StorePickupInjector;
//WAITS: import ui.account.BasketFragmentInjector;
import ui.account.CheckoutFragmentInjector;
//WAITS: import ui.account.ProductDetailFragmentInjector;

/**
 * Gathers every fragment injector interface into one base type. A fragment's injector interface
 * must be listed here before this component can inject that fragment. Like the other bases, it
 * also implements dagger.hilt.internal.GeneratedComponent.
 */
public abstract class ActivityComponentBase implements
//WAITS:         brands.ui.FragmentInjector,
//WAITS:         BusinessDetailsFragment_GeneratedInjector,
//WAITS:         ViewFragmentComponent,
//WAITS:         OrderHistoryFragmentInjector,
//WAITS:         BlogFragmentInjector,
//WAITS:         CheckoutFragmentInjector,
//WAITS:         ProductDetailFragmentInjector,
//WAITS:         DialogFragmentInjector,
//WAITS:         SheetFragmentInjector,
//WAITS:         app.basket.FragmentComponent,
//WAITS:         app.basket.FragmentInjector,
        app.basket.ui.FragmentInjector,
//WAITS:         app.bookmarks2.FragmentInjector,
//WAITS:         app.calendar.FragmentComponent,
        app.discover.FragmentInjector,
//WAITS:         FragmentInjectorB,
//WAITS:         FragmentInjectorC,
//WAITS:         FragmentInjectorD,
//WAITS:         ViewInjector,
//WAITS:         ActivityInjector,
//WAITS:         app.hilt.base.FragmentInjector,
//WAITS:         app.home.FragmentInjector,
//WAITS:         HostFragmentInjector,
        VariationSelectorBottomSheet_GeneratedInjector,
//WAITS:         app.modules.FragmentInjector,
//WAITS:         StoryFragmentInjector,
//WAITS:         ProductListInjector,
//WAITS:         DialogInjector,
        SheetInjector,
        app.checkout3.FragmentComponent,
        blog.BlogItemInjector,
        blog.BlogScreenInjector,
        StorePickupInjector,
//WAITS:         BasketFragmentInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent {
}
