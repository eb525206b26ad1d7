/*
 * Maps each BrandsScreenState the fragment observes onto its views. Ready hides the progress bar
 * and builds one item list per page of the brands map. It hands those lists to the pager adapter,
 * attaches the fast scroller as the adapter header, and gives the tab listener the new state.
 * Loading and Empty both hide the tabs and pager and show the progress bar. Fragment fields
 * binding, brandsViewPagerAdapterV1, uiUtils, typefaces, fastScroller and tabListener must be set
 * before the state that needs them arrives. A null one throws UninitializedPropertyAccessException
 * naming that field.
 */
package brands.ui;

import android.view.View;
import android.widget.ProgressBar;
import androidx.lifecycle.Observer;
import brands.Banner;
import brands.BrandMapEntry;
import brands.BrandState;
import brands.BrandsFastScrollerState;
import brands.BrandsScreenState;
import co.tapcart.app.storefront.R;
import com.google.android.material.tabs.TabLayout;
import com.dorravex.model.config.theme.brands.BrandsTheme;
import com.dorravex.model.config.theme.brands.ScrollerTheme;
import com.dorravex.ui.views.NonSwipingViewPager;
import java.util.ArrayList;
import java.util.List;
import app.signup.MainLayoutBinding;
import app.crypto.TypefaceProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import theme.ListCellTheme;
import theme.ListSectionHeaderTheme;
import theme.ListTheme;

/**
 * Renders the brands screen's states into BrandsFragment. This is kind 1 of the R8-merged
 * app.basket3.EventDispatcher2, moved here: that dispatcher's other kinds need the chat SDK, which
 * no registry serves. A state that is not Ready, Loading or Empty changes nothing.
 */
public final class BrandsStateObserver implements Observer<BrandsScreenState> {

    /**
     * The fragment whose fields are read and whose views are changed; it is held for as long as
     * this observer lives.
     */
    public final BrandsFragment target;

    public BrandsStateObserver(BrandsFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(BrandsScreenState brandsScreenState) {
        // Counts pages while they are built. The same position picks the page's banner and fast
        // scroller state.
        int pageIndex;

        BrandsFragment brandsFragment = this.target;
        // A null target passes the constructor but makes the first delivered state throw here.
        Intrinsics.checkNotNullParameter(brandsFragment, "this$0");
        // A null state fails every instanceof test below, so it leaves the views as they are.
        if (brandsScreenState instanceof BrandsScreenState.Ready) {
            MainLayoutBinding binding = brandsFragment.binding;
            if (binding != null) {
                Intrinsics.checkNotNullExpressionValue(brandsScreenState, "it");
                BrandsScreenState.Ready readyState = (BrandsScreenState.Ready) brandsScreenState;

                ProgressBar progressBar = (ProgressBar) binding.progressView;
                Intrinsics.checkNotNullExpressionValue(progressBar, "fragmentBrandsProgress");
                progressBar.setVisibility(View.GONE);

                TabLayout tabLayout = (TabLayout) binding.tabsView;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "fragmentBrandsTabs");

                // The map's key count equals the page count, because pages are its values. For
                // example, one key hides the tabs, while two or more show them.
                tabLayout.setVisibility(readyState.getBrands().keySet().size() > 1 ? View.VISIBLE : View.GONE);

                NonSwipingViewPager viewPager = (NonSwipingViewPager) binding.pagerView;
                Intrinsics.checkNotNullExpressionValue(viewPager, "fragmentBrandsViewPager");
                viewPager.setVisibility(View.VISIBLE);

                BrandsPagerAdapter brandsPagerAdapter = brandsFragment.brandsViewPagerAdapterV1;
                if (brandsPagerAdapter != null) {
                    // uiUtils must already be set for a Ready state, though nothing below reads it
                    // beyond this check.
                    if (brandsFragment.uiUtils == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uiUtils");
                        throw null;
                    }
                    // The label is fetched once per state and shared by every page's featured
                    // item.
                    String featuredLabel = brandsFragment.getString(R.string.row_brands_list_featured_brand_label);
                    Intrinsics.checkNotNullExpressionValue(
                            featuredLabel,
                            "getString(R.string.row_b…ist_featured_brand_label)"
                    );

                    TypefaceProvider typefaceProvider = brandsFragment.typefaces;
                    if (typefaceProvider != null) {
                        // Each value of the brands map becomes one page, in the map's iteration
                        // order. pageItemLists gets one list per value in that same order, so
                        // adapter page n matches the nth value. The sizing gives the collection's
                        // size, or 10 for a plain iterable.
                        Iterable pages = readyState.getBrands().values();
                        ArrayList pageItemLists = new ArrayList(
                                CollectionsKt.collectionSizeOrDefault(
                                        pages,
                                        10
                                )
                        );

                        pageIndex = 0;
                        for (Object page : pages) {
                            int nextPageIndex = pageIndex + 1;
                            // The counter goes negative only after passing Int.MAX_VALUE, which is
                            // the one way to reach the overflow throw below.
                            if (pageIndex >= 0) {
                                // Each page value must be a list of letter entries; any other
                                // value fails this cast with a ClassCastException.
                                Iterable<BrandMapEntry> letterEntries = (List<BrandMapEntry>) page;
                                ArrayList<Object> pageItems = new ArrayList<>();

                                // getOrNull gives null once pages outnumber banners. For example,
                                // with 3 pages and 1 banner, only page 0 can get a featured item.
                                Banner banner = (Banner) CollectionsKt.getOrNull(readyState.getBanners(), pageIndex);

                                ArrayList brandLists = new ArrayList(
                                        CollectionsKt.collectionSizeOrDefault(
                                                letterEntries,
                                                10
                                        )
                                );

                                for (BrandMapEntry brandMapEntry : letterEntries) {
                                    brandLists.add(brandMapEntry.getBrands());
                                }

                                // Flattens the page's brands across all its letters, keeping
                                // letter order and then brand order. The favourites filter below
                                // keeps that order.
                                List pageBrands = CollectionsKt.flatten(brandLists);

                                ArrayList<BrandState> brameLor = new ArrayList<>();

                                for (Object state : pageBrands) {
                                    if (((BrandState) state).isFavourite()) {
                                        brameLor.add((BrandState) state);
                                    }
                                }

                                BrandsTheme brandsTheme = readyState.getVennConfig().getTheme2().getBrandsTheme();
                                // The favourites item is added whenever the theme defines that
                                // part, even if no brand on the page is a favourite. In that case
                                // it carries an empty list.
                                if ((brandsTheme == null ? null : brandsTheme.getBrameLor()) != null) {
                                    BrandsTheme brandsTheme3 = readyState.getVennConfig().getTheme2()
                                            .getBrandsTheme();
                                    pageItems.add(
                                            new BrandsListItem.BrameLorItem(
                                                    brameLor,
                                                    brandsTheme3 == null
                                                            ? null
                                                            : brandsTheme3.getBrameLor()
                                            )
                                    );
                                }

                                BrandsTheme brandsTheme2 = readyState.getVennConfig().getTheme2()
                                        .getBrandsTheme();
                                // A header item appears only when the brands theme has a header
                                // part; otherwise the page starts without one.
                                if ((brandsTheme2 == null ? null : brandsTheme2.getHeader()) != null) {
                                    BrandsTheme brandsTheme4 = readyState.getVennConfig().getTheme2()
                                            .getBrandsTheme();
                                    pageItems.add(
                                            new BrandsListItem.HeaderItem(
                                                    typefaceProvider,
                                                    brandsTheme4 == null ? null : brandsTheme4.getHeader()
                                            )
                                    );
                                }

                                // Only a visible banner adds a featured item. A missing banner or
                                // any other banner kind adds nothing for this page.
                                if (banner instanceof Banner.Visible) {
                                    BrandsTheme brandsTheme6 = readyState.getVennConfig().getTheme2()
                                            .getBrandsTheme();
                                    pageItems.add(
                                            new BrandsListItem.FeaturedBrandItem(
                                                    featuredLabel,
                                                    brandsTheme6 == null ? null : brandsTheme6.getFeaturedBrand(),
                                                    (Banner.Visible) banner,
                                                    typefaceProvider
                                            )
                                    );
                                }

                                // A fast scroller item is added only when a scroller state exists
                                // at this page's position, and its letters are passed through
                                // unchanged.
                                BrandsFastScrollerState brandsFastScrollerState = (BrandsFastScrollerState) CollectionsKt.getOrNull(readyState.getFastScrollerState(), pageIndex);

                                if (brandsFastScrollerState != null) {
                                    List<String> list = brandsFastScrollerState.getLetters();

                                    BrandsTheme brandsTheme7 = readyState.getVennConfig().getTheme2()
                                            .getBrandsTheme();


                                    BrandsListItem.FastScrollerItem item = new BrandsListItem.FastScrollerItem(
                                            brandsTheme7 == null ? null : brandsTheme7.getScroller(),
                                            typefaceProvider,
                                            list
                                    );

                                    pageItems.add(item);
                                }

                                // Letter sections follow the fixed top items, each as a section
                                // header and then its brands. For example, entries A:[a1
                                // favourite] and B:[b1, b2], with every theme part, a visible
                                // banner and a scroller state, give 9 items: favourites [a1],
                                // header, featured, scroller, A, a1, B, b1, b2.
                                for (BrandMapEntry brandMapEntry : letterEntries) {
                                    String letter = brandMapEntry.getLetter();
                                    BrandsTheme sectionBrandsTheme = readyState.getVennConfig().getTheme2().getBrandsTheme();
                                    ListTheme brandsList;
                                    ListSectionHeaderTheme sectionHeader;
                                    // Without a brands-list theme, section headers get a
                                    // null theme. Brand cells below follow the same rule.
                                    if (sectionBrandsTheme != null && (brandsList = sectionBrandsTheme.getBrandsList()) != null) {
                                        sectionHeader = brandsList.getSectionHeader();
                                    } else {
                                        sectionHeader = null;
                                    }
                                    pageItems.add(
                                            new BrandsListItem.SectionItem(
                                                    letter,
                                                    typefaceProvider,
                                                    sectionHeader
                                            )
                                    );
                                    Iterable letterBrands = brandMapEntry.getBrands();
                                    ArrayList brandItems = new ArrayList(
                                            CollectionsKt.collectionSizeOrDefault(
                                                    letterBrands,
                                                    10
                                            )
                                    );

                                    // One BrandItem per brand, in entry order. The brands theme is
                                    // read again for each brand, so every cell of a state gets the
                                    // same cell theme.
                                    for (Object letterBrand : letterBrands) {
                                        BrandState brandState = (BrandState) letterBrand;
                                        BrandsTheme cellBrandsTheme = readyState.getVennConfig().getTheme2()
                                                .getBrandsTheme();
                                        ListTheme brandsList1;
                                        ListCellTheme cell;
                                        if (cellBrandsTheme != null && (brandsList1 = cellBrandsTheme.getBrandsList()) != null) {
                                            cell = brandsList1.getCell();
                                        } else {
                                            cell = null;
                                        }
                                        BrandsListItem.BrandItem brandItem = new BrandsListItem.BrandItem(
                                                brandState,
                                                typefaceProvider,
                                                cell
                                        );
                                        brandItems.add(brandItem);
                                    }
                                    // The letter's brand items land directly after its section
                                    // header, before the next letter's header.
                                    pageItems.addAll(brandItems);
                                }
                                // The finished page is stored at the same position as its map
                                // value, and the counter moves on to the next page.
                                pageItemLists.add(pageItems);
                                pageIndex = nextPageIndex;
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        // The binding is checked again after building the pages, and a null one
                        // throws before the adapter is touched.
                        MainLayoutBinding pagerBinding = brandsFragment.binding;
                        if (pagerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        NonSwipingViewPager nonSwipingViewPager = (NonSwipingViewPager) pagerBinding.pagerView;
                        Intrinsics.checkNotNullExpressionValue(
                                nonSwipingViewPager,
                                "binding.fragmentBrandsViewPager"
                        );
                        // The adapter's pages are replaced wholesale, so pages from an earlier
                        // Ready state do not linger. The config is set before the notify, so the
                        // redraw sees this state. The pages are then bound to the pager.
                        brandsPagerAdapter.getPageItems().clear();
                        brandsPagerAdapter.getPageItems().addAll(pageItemLists);
                        brandsPagerAdapter.setBrandsConfig(readyState);
                        brandsPagerAdapter.notifyDataSetChanged();

                        brandsPagerAdapter.bindPages(nonSwipingViewPager);

                        // Reads the same adapter field again, and a null value throws rather than
                        // skipping the header step.
                        BrandsPagerAdapter brandsPagerAdapterV1 = brandsFragment.brandsViewPagerAdapterV1;
                        if (brandsPagerAdapterV1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("brandsViewPagerAdapterV1");
                            throw null;
                        }

                        BrandsFastScroller brandsFastScroller = brandsFragment.fastScroller;
                        if (brandsFastScroller != null) {
                            MainLayoutBinding scrollerBinding = brandsFragment.binding;
                            if (scrollerBinding != null) {
                                NonSwipingViewPager scrollerViewPager = (NonSwipingViewPager) scrollerBinding.pagerView;
                                Intrinsics.checkNotNullExpressionValue(
                                        scrollerViewPager,
                                        "binding.fragmentBrandsViewPager"
                                );

                                // The fast scroller becomes the adapter header, and the adapter is
                                // notified and bound to the pager a second time, now with that
                                // header.
                                brandsPagerAdapterV1.setHeader(brandsFastScroller);
                                brandsPagerAdapterV1.notifyDataSetChanged();

                                brandsPagerAdapterV1.bindPages(scrollerViewPager);
                                BrandsTabListener tabSelectionListener = brandsFragment.tabListener;
                                if (tabSelectionListener != null) {
                                    // the scroller theme is bound only on the first ready state
                                    boolean hadState = true;
                                    // brandsState is replaced on every Ready state, so the
                                    // listener always holds the latest one. Whether it was null
                                    // just before this assignment decides the theme bind below.
                                    if (tabSelectionListener.brandsState == null) {
                                        hadState = false;
                                    }
                                    tabSelectionListener.brandsState = readyState;
                                    if (!hadState) {
                                        BrandsFastScroller brandsFastScroller2 = tabSelectionListener.fastScroller;

                                        BrandsTheme brandsTheme2 = readyState.getVennConfig().getTheme2().getBrandsTheme();

                                        ScrollerTheme scroller = brandsTheme2 == null ? null : brandsTheme2.getScroller();
                                        TypefaceProvider typefaceProvider2 = tabSelectionListener.typefaces;

                                        BrandsFastScrollerState brandsFastScrollerState2 = (BrandsFastScrollerState) CollectionsKt.getOrNull(readyState.getFastScrollerState(), 0);
                                        // Letters come from the first page's scroller state.
                                        // With no state or no letters, the list falls back
                                        // to CollectionsKt.emptyList().
                                        List<String> list2 = brandsFastScrollerState2 == null
                                                ? null
                                                : brandsFastScrollerState2.getLetters();
                                        if (list2 == null) {
                                            list2 = CollectionsKt.emptyList();
                                        }
                                        // The scroller theme may be null. The typefaces come from
                                        // the listener, not the fragment, and the letters are from
                                        // page 0 whichever tab is shown.
                                        brandsFastScroller2.bindTheme(scroller, typefaceProvider2, list2);
                                        return;
                                    }
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tabListener");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("fastScroller");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("typefaces");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("brandsViewPagerAdapterV1");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (brandsScreenState instanceof BrandsScreenState.Loading) {
            // Loading hides the tabs and pager and shows the progress bar; a missing binding
            // throws instead.
            MainLayoutBinding binding = brandsFragment.binding;
            if (binding != null) {

                TabLayout tabLayout = (TabLayout) binding.tabsView;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "fragmentBrandsTabs");
                tabLayout.setVisibility(View.GONE);

                NonSwipingViewPager nonSwipingViewPager = (NonSwipingViewPager) binding.pagerView;
                Intrinsics.checkNotNullExpressionValue(nonSwipingViewPager, "fragmentBrandsViewPager");
                nonSwipingViewPager.setVisibility(View.GONE);

                ProgressBar progressBar = (ProgressBar) binding.progressView;
                Intrinsics.checkNotNullExpressionValue(progressBar, "fragmentBrandsProgress");
                progressBar.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (brandsScreenState instanceof BrandsScreenState.Empty) {
            // Empty sets the same views as Loading, so the progress bar is shown while the tabs
            // and pager are hidden.
            MainLayoutBinding binding = brandsFragment.binding;
            if (binding != null) {

                TabLayout tabLayout = (TabLayout) binding.tabsView;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "fragmentBrandsTabs");
                tabLayout.setVisibility(View.GONE);

                NonSwipingViewPager nonSwipingViewPager = (NonSwipingViewPager) binding.pagerView;
                Intrinsics.checkNotNullExpressionValue(nonSwipingViewPager, "fragmentBrandsViewPager");
                nonSwipingViewPager.setVisibility(View.GONE);

                ProgressBar progressBar = (ProgressBar) binding.progressView;
                Intrinsics.checkNotNullExpressionValue(progressBar, "fragmentBrandsProgress");
                progressBar.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
