package app.basket3;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import brands.ui.BrandsFastScroller;
import brands.ui.BrandsFragment;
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

import app.wishlist2.WishlistFragment;

// Shared callback class: the kind selects which captured target a callback is forwarded to.
public final class EventDispatcher2 implements lt.d_2, Observer, OnNewMessageAlertClickListener,
        OnReactionsTabChangeListener, Consumer, Function, Action5 {

    /**
     * Selects the branch in apply, onChanged and accept. The other callbacks ignore it and always
     * cast target to one fixed type.
     */
    public final int kind;

    /**
     * Must have the type the chosen branch casts to. A mismatch fails with ClassCastException when
     * the callback fires, not at construction.
     */
    public final Object target;

    public EventDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    /**
     * Kind 6 routes to ChatVideoManager, and every other kind treats target as a Language.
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
        ReactionsDialog.c((ReactionsDialog) this.target, i);
    }

    @Override
    public final void call(Object mappersV1, Object obj2, Object obj3, Object obj4, Object obj5) {
        LoungeSelector.b(
                (Action1) this.target, (FetchState) mappersV1, (Map) obj2, (FetchState) obj3, (SupportBotEntry) obj4,
                (User) obj5
        );
    }

    /**
     * Kind 1 renders brands screen states into BrandsFragment, and every other kind handles
     * wishlist effects on WishlistFragment. A state that is not Ready, Loading or Empty, or an
     * unlisted wishlist effect, changes nothing.
     */
    @Override
    public final void onChanged(Object obj) {
        int intValue3;

        // Passed to setVisibility, 8 is View.GONE and 0 is View.VISIBLE.
        int RESOURCES_VALUE = 8;
        switch (this.kind) {
            case 1:
                BrandsFragment brandsFragment = (BrandsFragment) this.target;
                BrandsScreenState brandsScreenState = (BrandsScreenState) obj;
                int i = BrandsFragment.AN_INTEGER;
                l_2.g(brandsFragment, "this$0");
                if (brandsScreenState instanceof BrandsScreenState.Ready) {
                    MainLayoutBinding e = brandsFragment.binding;
                    if (e != null) {
                        l_2.f(brandsScreenState, "it");
                        BrandsScreenState.Ready it2 = (BrandsScreenState.Ready) brandsScreenState;

                        ProgressBar i1 = (ProgressBar) e.progressBar;
                        l_2.f(i1, "fragmentBrandsProgress");
                        i1.setVisibility(8);

                        TabLayout j = (TabLayout) e.tabs;
                        l_2.f(j, "fragmentBrandsTabs");

                        // Tabs show only when there is more than one brands page, so a single key
                        // hides the tab row.
                        boolean tmpBool = it2.brands.keySet().size() > 1;

                        j.setVisibility(tmpBool ? 0 : RESOURCES_VALUE);

                        NonSwipingViewPager n = (NonSwipingViewPager) e.viewPager;
                        l_2.f(n, "fragmentBrandsViewPager");
                        n.setVisibility(0);

                        // Each fragment dependency read from here on must be set before a Ready
                        // state arrives. A missing one ends its branch in an exception instead of
                        // skipping the render.
                        BrandsPagerAdapter brandsPagerAdapter = brandsFragment.brandsViewPagerAdapterV1;
                        if (brandsPagerAdapter != null) {
                            if (brandsFragment.dataMapper == null) {
                                l_2.n("dataMapper");
                                throw null;
                            }
                            String featuredLabel = brandsFragment.getString(R.string.row_brands_list_featured_brand_label);
                            l_2.f(
                                    featuredLabel,
                                    "getString(R.string.row_b…ist_featured_brand_label)"
                            );

                            TypefaceProvider typefaceProvider = brandsFragment.typefaces;
                            if (typefaceProvider != null) {
                                // One page is built per value of brands, in iteration order. The
                                // same position picks that page's banner and fast-scroller state,
                                // so banners and fastScrollerState must follow that order.
                                Iterable it6 = it2.brands.values();
                                ArrayList arrayList = new ArrayList(
                                        r_2.I1(
                                                it6,
                                                10
                                        )
                                );

                                intValue3 = 0;
                                for (Object obj3 : it6) {
                                    int i2 = intValue3 + 1;
                                    // The counter only goes negative after int overflow, and that
                                    // case ends in an exception.
                                    if (intValue3 >= 0) {
                                        Iterable<BrandMapEntry> bme = (List<BrandMapEntry>) obj3;
                                        ArrayList<Object> arrayList5 = new ArrayList<>();

                                        BrandsScreenState.Ready finalBrandsScreenState = it2;
                                        Banner banner = (Banner) x_2.b2(
                                                intValue3,
                                                finalBrandsScreenState.banners
                                        );

                                        ArrayList arrayList6 = new ArrayList(
                                                r_2.I1(
                                                        bme,
                                                        10
                                                )
                                        );

                                        for (BrandMapEntry brandMapEntry : bme) {
                                            arrayList6.add(brandMapEntry.brands);
                                        }

                                        ArrayList result = r_2.J1(arrayList6);

                                        // Only brands with isFavourite set go into the favourites
                                        // row.
                                        ArrayList<BrandState> brameLor = new ArrayList<>();

                                        for (Object state : result) {
                                            if (((BrandState) state).isFavourite) {
                                                brameLor.add((BrandState) state);
                                            }
                                        }

                                        BrandsTheme brandsTheme = finalBrandsScreenState.vennConfig.getTheme().getBrandsTheme();
                                        // Items on each page come in this order: favourites row,
                                        // header, featured banner, fast scroller, then each
                                        // letter's section header followed by its brands. The
                                        // favourites and header rows appear only when the theme
                                        // configures them. The favourites row is added even when
                                        // no brand is a favourite.
                                        if ((brandsTheme == null ? null : brandsTheme.getBrameLor()) != null) {
                                            BrandsTheme brandsTheme3 = finalBrandsScreenState.vennConfig.getTheme()
                                                    .getBrandsTheme();
                                            arrayList5.add(
                                                    new BrandsListItem.BrameLorItem(
                                                            brameLor,
                                                            brandsTheme3 == null
                                                                    ? null
                                                                    : brandsTheme3.getBrameLor()
                                                    )
                                            );
                                        }

                                        BrandsTheme brandsTheme2 = finalBrandsScreenState.vennConfig.getTheme()
                                                .getBrandsTheme();
                                        if ((brandsTheme2 == null ? null : brandsTheme2.getHeader()) != null) {
                                            BrandsTheme brandsTheme4 = finalBrandsScreenState.vennConfig.getTheme()
                                                    .getBrandsTheme();
                                            arrayList5.add(
                                                    new BrandsListItem.HeaderItem(
                                                            typefaceProvider,
                                                            brandsTheme4 == null ? null : brandsTheme4.getHeader()
                                                    )
                                            );
                                        }

                                        // Any banner other than Banner.Visible adds no featured
                                        // item.
                                        if (banner instanceof Banner.Visible) {
                                            BrandsTheme brandsTheme6 = finalBrandsScreenState.vennConfig.getTheme()
                                                    .getBrandsTheme();
                                            arrayList5.add(
                                                    new BrandsListItem.FeaturedBrandItem(
                                                            featuredLabel,
                                                            brandsTheme6 == null ? null : brandsTheme6.getFeaturedBrand(),
                                                            (Banner.Visible) banner,
                                                            typefaceProvider
                                                    )
                                            );
                                        }

                                        BrandsFastScrollerState brandsFastScrollerState = (BrandsFastScrollerState) x_2.b2(
                                                intValue3,
                                                finalBrandsScreenState.fastScrollerState
                                        );

                                        // A null scroller state for this page leaves the
                                        // fast-scroller item out.
                                        if (brandsFastScrollerState != null) {
                                            List<String> list = brandsFastScrollerState.letters;

                                            BrandsTheme brandsTheme7 = finalBrandsScreenState.vennConfig.getTheme()
                                                    .getBrandsTheme();


                                            BrandsListItem.FastScrollerItem item = new BrandsListItem.FastScrollerItem(
                                                    brandsTheme7 == null ? null : brandsTheme7.getScroller(),
                                                    typefaceProvider,
                                                    list
                                            );

                                            arrayList5.add(item);
                                        }

                                        for (BrandMapEntry brandMapEntry : bme) {
                                            String letter = brandMapEntry.letter;
                                            BrandsTheme sectionBrandsTheme = finalBrandsScreenState.vennConfig.getTheme().getBrandsTheme();
                                            ListTheme brandsList;
                                            ListSectionHeaderTheme sectionHeader;
                                            // Without a brands-list theme, section headers get a
                                            // null theme. Cells at 444 follow the same rule.
                                            if (sectionBrandsTheme != null && (brandsList = sectionBrandsTheme.getBrandsList()) != null) {
                                                sectionHeader = brandsList.sectionHeader;
                                            } else {
                                                sectionHeader = null;
                                            }
                                            arrayList5.add(
                                                    new BrandsListItem.SectionItem(
                                                            letter,
                                                            typefaceProvider,
                                                            sectionHeader
                                                    )
                                            );
                                            Iterable it20 = brandMapEntry.brands;
                                            ArrayList arrayList7 = new ArrayList(
                                                    r_2.I1(
                                                            it20,
                                                            10
                                                    )
                                            );

                                            for (Object obj4 : it20) {
                                                BrandState it21 = (BrandState) obj4;
                                                BrandsTheme cellBrandsTheme = finalBrandsScreenState.vennConfig.getTheme()
                                                        .getBrandsTheme();
                                                ListTheme brandsList1;
                                                ListCellTheme cell;
                                                if (cellBrandsTheme != null && (brandsList1 = cellBrandsTheme.getBrandsList()) != null) {
                                                    cell = brandsList1.cell;
                                                } else {
                                                    cell = null;
                                                }
                                                BrandsListItem.BrandItem brnditm = new BrandsListItem.BrandItem(
                                                        it21,
                                                        typefaceProvider,
                                                        cell
                                                );
                                                arrayList7.add(brnditm);
                                            }
                                            arrayList5.addAll(arrayList7);
                                        }
                                        arrayList.add(arrayList5);
                                        intValue3 = i2;
                                    } else {
                                        br.g_2.r1();
                                        throw null;
                                    }
                                }
                                MainLayoutBinding mnLayBnd = brandsFragment.binding;
                                if (mnLayBnd == null) {
                                    l_2.n("binding");
                                    throw null;
                                }

                                NonSwipingViewPager nonSwipingViewPager = (NonSwipingViewPager) mnLayBnd.viewPager;
                                l_2.f(
                                        nonSwipingViewPager,
                                        "binding.fragmentBrandsViewPager"
                                );
                                // Pages are replaced rather than appended, so each Ready state
                                // fully rebuilds the pager content.
                                brandsPagerAdapter.pageItems.clear();
                                brandsPagerAdapter.pageItems.addAll(arrayList);
                                brandsPagerAdapter.brandsConfig = it2;
                                brandsPagerAdapter.notifyDataSetChanged();

                                brandsPagerAdapter.bindPages(nonSwipingViewPager);

                                BrandsPagerAdapter bpgadp = brandsFragment.brandsViewPagerAdapterV1;
                                if (bpgadp == null) {
                                    l_2.n("brandsViewPagerAdapterV1");
                                    throw null;
                                }

                                BrandsPagerAdapter brandsPagerAdapterV1 = bpgadp;
                                BrandsFastScroller brandsFastScroller = brandsFragment.fastScroller;
                                if (brandsFastScroller != null) {
                                    MainLayoutBinding fragBndFvc = brandsFragment.binding;
                                    if (fragBndFvc != null) {
                                        NonSwipingViewPager fBndFVc = (NonSwipingViewPager) fragBndFvc.viewPager;
                                        l_2.f(
                                                fBndFVc,
                                                "binding.fragmentBrandsViewPager"
                                        );

                                        // The adapter is notified and rebound a second time, after
                                        // the fast scroller is attached as its header.
                                        brandsPagerAdapterV1.header = brandsFastScroller;
                                        brandsPagerAdapterV1.notifyDataSetChanged();

                                        brandsPagerAdapterV1.bindPages(fBndFVc);
                                        BrandsTabListener tabSelectionListener = brandsFragment.tabListener;
                                        if (tabSelectionListener != null) {
                                            // the scroller theme is bound only on the first ready state
                                            boolean z = true;
                                            if (tabSelectionListener.brandsState == null) {
                                                z = false;
                                            }
                                            tabSelectionListener.brandsState = it2;
                                            if (!z) {
                                                BrandsFastScroller brandsFastScroller2 = tabSelectionListener.filter;

                                                BrandsTheme brandsTheme2 = it2.vennConfig.getTheme().getBrandsTheme();

                                                ScrollerTheme scroller = brandsTheme2 == null ? null : brandsTheme2.getScroller();
                                                TypefaceProvider typefaceProvider2 = tabSelectionListener.typefaces;

                                                BrandsFastScrollerState brandsFastScrollerState2 = (BrandsFastScrollerState) x_2.b2(
                                                        0,
                                                        it2.fastScrollerState
                                                );
                                                // Letters come from the first page's scroller state.
                                                // With no state or no letters, the list falls back
                                                // to z_2.a_5.
                                                List<String> list2 = brandsFastScrollerState2 == null
                                                        ? null
                                                        : brandsFastScrollerState2.letters;
                                                if (list2 == null) {
                                                    List list3 = z_2.a_5;
                                                    list2 = list3;
                                                }
                                                brandsFastScroller2.bindTheme(scroller, typefaceProvider2, list2);
                                                return;
                                            }
                                            return;
                                        } else {
                                            l_2.n("tabListener");
                                            throw null;
                                        }
                                    } else {
                                        l_2.n("binding");
                                        throw null;
                                    }
                                } else {
                                    l_2.n("fastScroller");
                                    throw null;
                                }
                            } else {
                                l_2.n("typefaces");
                                throw null;
                            }
                        } else {
                            l_2.n("brandsViewPagerAdapterV1");
                            throw null;
                        }
                    } else {
                        l_2.n("binding");
                        throw null;
                    }
                } else if (brandsScreenState instanceof BrandsScreenState.Loading) {
                    MainLayoutBinding e = brandsFragment.binding;
                    if (e != null) {

                        TabLayout tabLayout = (TabLayout) e.tabs;
                        l_2.f(tabLayout, "fragmentBrandsTabs");
                        tabLayout.setVisibility(8);

                        NonSwipingViewPager nonSwipingViewPager = (NonSwipingViewPager) e.viewPager;
                        l_2.f(nonSwipingViewPager, "fragmentBrandsViewPager");
                        nonSwipingViewPager.setVisibility(8);

                        ProgressBar progressBar = (ProgressBar) e.progressBar;
                        l_2.f(progressBar, "fragmentBrandsProgress");
                        progressBar.setVisibility(8);
                    } else {
                        l_2.n("binding");
                        throw null;
                    }
                } else if (brandsScreenState instanceof BrandsScreenState.Empty) {
                    MainLayoutBinding e = brandsFragment.binding;
                    if (e != null) {

                        TabLayout tabLayout3 = (TabLayout) e.tabs;
                        l_2.f(tabLayout3, "fragmentBrandsTabs");
                        tabLayout3.setVisibility(RESOURCES_VALUE);

                        NonSwipingViewPager nsvp = (NonSwipingViewPager) e.viewPager;
                        l_2.f(nsvp, "fragmentBrandsViewPager");
                        nsvp.setVisibility(RESOURCES_VALUE);

                        ProgressBar progressBar3 = (ProgressBar) e.progressBar;
                        l_2.f(progressBar3, "fragmentBrandsProgress");
                        progressBar3.setVisibility(0);
                    } else {
                        l_2.n("binding");
                        throw null;
                    }
                }
                return;
            default:
                WishlistFragment wishlistFragment = (WishlistFragment) this.target;
                WishlistEffect wishlistEffect = (WishlistEffect) obj;
                int i4 = WishlistFragment.DEFAULT_FLAGS;
                wishlistFragment.getClass();

                if (wishlistEffect instanceof WishlistEffect.GoToProduct) {
                    ShopView shopView = wishlistFragment.tracker;
                    if (shopView != null) {
                        shopView.showOption(((WishlistEffect.GoToProduct) wishlistEffect).productId, false);
                        return;
                    } else {
                        l_2.n("tracker");
                        throw null;
                    }
                } else if (wishlistEffect instanceof WishlistEffect.AddToBasketResult) {
                    AddToBasketResultHandler addToBasketResultHandler = wishlistFragment.actionHandler;
                    if (addToBasketResultHandler != null) {
                        addToBasketResultHandler.handleAddToBasketResult(((WishlistEffect.AddToBasketResult) wishlistEffect).result);
                        return;
                    } else {
                        l_2.n("actionHandler");
                        throw null;
                    }
                } else if (wishlistEffect instanceof WishlistEffect.DisplayRestockNotificationSheet) {
                    ShopView shopViewImp = wishlistFragment.tracker;
                    if (shopViewImp != null) {
                        shopViewImp.showLabel(((WishlistEffect.DisplayRestockNotificationSheet) wishlistEffect).productId);
                        return;
                    } else {
                        l_2.n("tracker");
                        throw null;
                    }
                } else {
                    // The visible product is set on the lazily created ModularProductViewViewModel
                    // before routing.
                    if (wishlistEffect instanceof WishlistEffect.DisplayVariationSelectionSheet) {
                        ((ModularProductViewViewModel) wishlistFragment.modularViewModelLazy.getValue()).setVisibleProductById(
                                ((WishlistEffect.DisplayVariationSelectionSheet) wishlistEffect).productId,
                                null
                        );

                        ShopView shopViewE = wishlistFragment.tracker;
                        if (shopViewE != null) {
                            shopViewE.openUrl(((WishlistEffect.DisplayVariationSelectionSheet) wishlistEffect).productId);
                            return;
                        } else {
                            l_2.n("tracker");
                            throw null;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onNewMessageAlertClick() {
        ChatActivity.I((ChatActivity) this.target);
    }


    /**
     * Kind 0 handles a basket error, kinds 5 and 9 go to chat views, and every other kind goes to
     * TextMessageView.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BasketViewModel bvm = (BasketViewModel) this.target;
                Throwable th = (Throwable) obj;
                l_2.g(bvm, "this$0");
                // postValue lets this run off the main thread, since delivery to observers happens
                // later on the main thread.
                bvm.mutableEvents.postValue(CheckoutAction.Pay.INSTANCE);
                Object basketState = bvm.mutableBasketState.getValue();

                // The state is copied only while it is Ready, and any other state is left as it
                // is.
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
