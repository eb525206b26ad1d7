/*
 * Routes callbacks from several listener and functional interfaces to static helpers or observers.
 * It picks the destination by the kind number given at construction and casts the stored target to
 * the type that destination expects. The creator must pair each kind with a target of matching
 * type, because every branch casts target unchecked and a mismatch fails with ClassCastException
 * only when the callback fires. apply, onChanged and accept switch on kind. onTabChanged, call and
 * onNewMessageAlertClick ignore it and use one fixed destination each.
 */
package app.basket3;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import brands.ui.BrandsFastScroller;
import brands.ui.BrandsFragment;
import brands.ui.BrandsStateObserver;
import brands.ui.BrandsListItem;
import brands.ui.BrandsPagerAdapter;
import brands.ui.BrandsTabListener;

import brands.Banner;
import brands.BrandMapEntry;
import brands.BrandState;
import brands.BrandsFastScrollerState;
import brands.BrandsScreenState;

import app.checkout.CheckoutAction;
import app.checkout.CheckoutState;

import co.tapcart.app.storefront.R;

import com.google.android.material.tabs.TabLayout;
import com.dorravex.model.config.theme.brands.BrandsTheme;
import com.dorravex.model.config.theme.brands.ScrollerTheme;
import com.dorravex.presentation.basket.BasketViewModel;
import com.dorravex.presentation.modular.product.ModularProductViewViewModel;
import com.dorravex.ui.views.NonSwipingViewPager;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.dialog.OnReactionsTabChangeListener;
import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsDialog;
import com.dordavel.channel.plugin.android.activity.chat.listener.view.OnNewMessageAlertClickListener;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.AbsMessageTextView;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.manager.ChatVideoManager;
import com.dordavel.channel.plugin.android.model.rest.AppMessenger;
import com.dordavel.channel.plugin.android.model.rest.Button;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.AppMessengerSelector;
import com.dordavel.channel.plugin.android.selector.LoungeSelector;
import com.dordavel.channel.plugin.android.util.message.MessageParser;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Function;
import com.dordavel.rx.functions.Action1;
import com.dordavel.rx.functions.Action5;

import app.wishlist4.WishlistEffect;

import fu.r_2;
import fu.x_2;
import fu.z_2;

import io.channel.plugin.android.model.api.SupportBotEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.signup.MainLayoutBinding;

import ru.l_2;

import theme.ListCellTheme;
import theme.ListSectionHeaderTheme;
import theme.ListTheme;

import app.crypto.AddToBasketResultHandler;
import app.crypto.ShopView;
import app.crypto.TypefaceProvider;

import app.wishlist2.WishlistEffectObserver;
import app.wishlist2.WishlistFragment;

// Shared callback class: the kind selects which captured target a callback is forwarded to.
public final class EventDispatcher2 implements lt.d_2, Observer, OnNewMessageAlertClickListener,
        OnReactionsTabChangeListener, Consumer, Function, Action5 {

    /**
     * Selector read by apply, onChanged and accept; a number not listed in a method's switch falls
     * to that method's default branch, so an unlisted kind behaves like the default there.
     */
    public final int kind;

    /**
     * Receiver of the forwarded call; its required type depends on the method and the kind, for
     * example BasketViewModel for accept with kind 0.
     */
    public final Object target;

    public EventDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    /**
     * Kind 6 passes the ChatVideoManager target and the string to ChatVideoManager.a; every other
     * kind treats target as a Language and the argument as an AppMessenger and returns what
     * AppMessengerSelector.b returns.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 6:
                return ChatVideoManager.a((ChatVideoManager) this.target, (String) obj);
            default:
                return AppMessengerSelector.b((Language) this.target, (AppMessenger) obj);
        }
    }


    @Override
    public final void onTabChanged(int i) {
        // Kind is not consulted here; target must be a ReactionsDialog or the cast fails.
        ReactionsDialog.c((ReactionsDialog) this.target, i);
    }

    /**
     * The five arguments are cast by position and the Action1 target is put in front, so
     * LoungeSelector.b receives six values; arguments must arrive in FetchState, Map, FetchState,
     * SupportBotEntry, User order or a cast fails.
     */
    @Override
    public final void call(Object mappersV1, Object obj2, Object obj3, Object obj4, Object obj5) {
        LoungeSelector.b(
                (Action1) this.target, (FetchState) mappersV1, (Map) obj2, (FetchState) obj3, (SupportBotEntry) obj4,
                (User) obj5
        );
    }

    @Override
    public final void onChanged(Object obj) {
        int intValue3;

        int RESOURCES_VALUE = 8;
        // Kind 1 wraps target in a new BrandsStateObserver for each event; any other kind builds a
        // new WishlistEffectObserver, so no observer instance is kept between calls here.
        switch (this.kind) {
            case 1:
                new BrandsStateObserver((BrandsFragment) this.target).onChanged((BrandsScreenState) obj);
                return;
            default:
                new WishlistEffectObserver((WishlistFragment) this.target).onChanged((WishlistEffect) obj);
                return;
        }
    }

    @Override
    public final void onNewMessageAlertClick() {
        // Kind is not consulted; target must be a ChatActivity.
        ChatActivity.I((ChatActivity) this.target);
    }


    @Override
    public final void accept(Object obj) {
        // Kind 0 expects a Throwable from the basket flow, kind 5 a Button, and kind 9 and the
        // default a String.
        switch (this.kind) {
            case 0:
                BasketViewModel bvm = (BasketViewModel) this.target;
                Throwable th = (Throwable) obj;
                l_2.g(bvm, "this$0");
                // The Pay event is posted before the state update; both use postValue, so
                // observers receive them later on the main thread rather than during this call.
                bvm.mutableEvents.postValue(CheckoutAction.Pay.INSTANCE);
                Object basketState = bvm.mutableBasketState.getValue();

                // Only a Ready state is replaced, by a copy built from the current one through
                // CheckoutState.Ready.copy; any other state, or no state at all, is left
                // unchanged.
                CheckoutState.Ready it = basketState instanceof CheckoutState.Ready
                        ? (CheckoutState.Ready) basketState
                        : null;
                if (it != null) {
                    bvm.mutableBasketState.postValue(CheckoutState.Ready.copy(it, 1, 0, 111));
                }
                break;
            case 5:
                AbsMessageTextView.a((AbsMessageTextView) this.target, (Button) obj);
                break;
            case 9:
                MessageParser.a((MessageParser) this.target, (String) obj);
                break;
            default:
                TextMessageView.b((TextMessageView) this.target, (String) obj);
                break;
        }
    }
}
