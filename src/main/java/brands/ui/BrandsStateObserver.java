package brands.ui;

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

    public final BrandsFragment target;

    public BrandsStateObserver(BrandsFragment target) {
        this.target = target;
    }

    @Override
    public final void onChanged(BrandsScreenState obj) {
        int intValue3;

        // Passed to setVisibility, 8 is View.GONE and 0 is View.VISIBLE.
        int RESOURCES_VALUE = 8;
        BrandsFragment brandsFragment = this.target;
        BrandsScreenState brandsScreenState = obj;
        Intrinsics.checkNotNullParameter(brandsFragment, "this$0");
        if (brandsScreenState instanceof BrandsScreenState.Ready) {
            MainLayoutBinding e = brandsFragment.binding;
            if (e != null) {
                Intrinsics.checkNotNullExpressionValue(brandsScreenState, "it");
                BrandsScreenState.Ready it2 = (BrandsScreenState.Ready) brandsScreenState;

                ProgressBar i1 = (ProgressBar) e.progressView;
                Intrinsics.checkNotNullExpressionValue(i1, "fragmentBrandsProgress");
                i1.setVisibility(8);

                TabLayout j = (TabLayout) e.tabsView;
                Intrinsics.checkNotNullExpressionValue(j, "fragmentBrandsTabs");

                // Tabs show only when there is more than one brands page, so a single key
                // hides the tab row.
                boolean tmpBool = it2.getBrands().keySet().size() > 1;

                j.setVisibility(tmpBool ? 0 : RESOURCES_VALUE);

                NonSwipingViewPager n = (NonSwipingViewPager) e.pagerView;
                Intrinsics.checkNotNullExpressionValue(n, "fragmentBrandsViewPager");
                n.setVisibility(0);

                // Each fragment dependency read from here on must be set before a Ready
                // state arrives. A missing one ends its branch in an exception instead of
                // skipping the render.
                BrandsPagerAdapter brandsPagerAdapter = brandsFragment.brandsViewPagerAdapterV1;
                if (brandsPagerAdapter != null) {
                    if (brandsFragment.bundleHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
                        throw null;
                    }
                    String featuredLabel = brandsFragment.getString(R.string.row_brands_list_featured_brand_label);
                    Intrinsics.checkNotNullExpressionValue(
                            featuredLabel,
                            "getString(R.string.row_b…ist_featured_brand_label)"
                    );

                    TypefaceProvider typefaceProvider = brandsFragment.typefaces;
                    if (typefaceProvider != null) {
                        // One page is built per value of brands, in iteration order. The
                        // same position picks that page's banner and fast-scroller state,
                        // so banners and fastScrollerState must follow that order.
                        Iterable it6 = it2.getBrands().values();
                        ArrayList arrayList = new ArrayList(
                                CollectionsKt.collectionSizeOrDefault(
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
                                Banner banner = (Banner) CollectionsKt.getOrNull(finalBrandsScreenState.getBanners(), intValue3);

                                ArrayList arrayList6 = new ArrayList(
                                        CollectionsKt.collectionSizeOrDefault(
                                                bme,
                                                10
                                        )
                                );

                                for (BrandMapEntry brandMapEntry : bme) {
                                    arrayList6.add(brandMapEntry.getBrands());
                                }

                                List result = CollectionsKt.flatten(arrayList6);

                                // Only brands with isFavourite set go into the favourites
                                // row.
                                ArrayList<BrandState> brameLor = new ArrayList<>();

                                for (Object state : result) {
                                    if (((BrandState) state).isFavourite()) {
                                        brameLor.add((BrandState) state);
                                    }
                                }

                                BrandsTheme brandsTheme = finalBrandsScreenState.getVennConfig().getTheme2().getBrandsTheme();
                                // Items on each page come in this order: favourites row,
                                // header, featured banner, fast scroller, then each
                                // letter's section header followed by its brands. The
                                // favourites and header rows appear only when the theme
                                // configures them. The favourites row is added even when
                                // no brand is a favourite.
                                if ((brandsTheme == null ? null : brandsTheme.getBrameLor()) != null) {
                                    BrandsTheme brandsTheme3 = finalBrandsScreenState.getVennConfig().getTheme2()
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

                                BrandsTheme brandsTheme2 = finalBrandsScreenState.getVennConfig().getTheme2()
                                        .getBrandsTheme();
                                if ((brandsTheme2 == null ? null : brandsTheme2.getHeader()) != null) {
                                    BrandsTheme brandsTheme4 = finalBrandsScreenState.getVennConfig().getTheme2()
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
                                    BrandsTheme brandsTheme6 = finalBrandsScreenState.getVennConfig().getTheme2()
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

                                BrandsFastScrollerState brandsFastScrollerState = (BrandsFastScrollerState) CollectionsKt.getOrNull(finalBrandsScreenState.getFastScrollerState(), intValue3);

                                // A null scroller state for this page leaves the
                                // fast-scroller item out.
                                if (brandsFastScrollerState != null) {
                                    List<String> list = brandsFastScrollerState.getLetters();

                                    BrandsTheme brandsTheme7 = finalBrandsScreenState.getVennConfig().getTheme2()
                                            .getBrandsTheme();


                                    BrandsListItem.FastScrollerItem item = new BrandsListItem.FastScrollerItem(
                                            brandsTheme7 == null ? null : brandsTheme7.getScroller(),
                                            typefaceProvider,
                                            list
                                    );

                                    arrayList5.add(item);
                                }

                                for (BrandMapEntry brandMapEntry : bme) {
                                    String letter = brandMapEntry.getLetter();
                                    BrandsTheme sectionBrandsTheme = finalBrandsScreenState.getVennConfig().getTheme2().getBrandsTheme();
                                    ListTheme brandsList;
                                    ListSectionHeaderTheme sectionHeader;
                                    // Without a brands-list theme, section headers get a
                                    // null theme. Cells at 444 follow the same rule.
                                    if (sectionBrandsTheme != null && (brandsList = sectionBrandsTheme.getBrandsList()) != null) {
                                        sectionHeader = brandsList.getSectionHeader();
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
                                    Iterable it20 = brandMapEntry.getBrands();
                                    ArrayList arrayList7 = new ArrayList(
                                            CollectionsKt.collectionSizeOrDefault(
                                                    it20,
                                                    10
                                            )
                                    );

                                    for (Object obj4 : it20) {
                                        BrandState it21 = (BrandState) obj4;
                                        BrandsTheme cellBrandsTheme = finalBrandsScreenState.getVennConfig().getTheme2()
                                                .getBrandsTheme();
                                        ListTheme brandsList1;
                                        ListCellTheme cell;
                                        if (cellBrandsTheme != null && (brandsList1 = cellBrandsTheme.getBrandsList()) != null) {
                                            cell = brandsList1.getCell();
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
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        MainLayoutBinding mnLayBnd = brandsFragment.binding;
                        if (mnLayBnd == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        NonSwipingViewPager nonSwipingViewPager = (NonSwipingViewPager) mnLayBnd.pagerView;
                        Intrinsics.checkNotNullExpressionValue(
                                nonSwipingViewPager,
                                "binding.fragmentBrandsViewPager"
                        );
                        // Pages are replaced rather than appended, so each Ready state
                        // fully rebuilds the pager content.
                        brandsPagerAdapter.getPageItems().clear();
                        brandsPagerAdapter.getPageItems().addAll(arrayList);
                        brandsPagerAdapter.setBrandsConfig(it2);
                        brandsPagerAdapter.notifyDataSetChanged();

                        brandsPagerAdapter.bindPages(nonSwipingViewPager);

                        BrandsPagerAdapter bpgadp = brandsFragment.brandsViewPagerAdapterV1;
                        if (bpgadp == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("brandsViewPagerAdapterV1");
                            throw null;
                        }

                        BrandsPagerAdapter brandsPagerAdapterV1 = bpgadp;
                        BrandsFastScroller brandsFastScroller = brandsFragment.fastScroller;
                        if (brandsFastScroller != null) {
                            MainLayoutBinding fragBndFvc = brandsFragment.binding;
                            if (fragBndFvc != null) {
                                NonSwipingViewPager fBndFVc = (NonSwipingViewPager) fragBndFvc.pagerView;
                                Intrinsics.checkNotNullExpressionValue(
                                        fBndFVc,
                                        "binding.fragmentBrandsViewPager"
                                );

                                // The adapter is notified and rebound a second time, after
                                // the fast scroller is attached as its header.
                                brandsPagerAdapterV1.setHeader(brandsFastScroller);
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

                                        BrandsTheme brandsTheme2 = it2.getVennConfig().getTheme2().getBrandsTheme();

                                        ScrollerTheme scroller = brandsTheme2 == null ? null : brandsTheme2.getScroller();
                                        TypefaceProvider typefaceProvider2 = tabSelectionListener.typefaces;

                                        BrandsFastScrollerState brandsFastScrollerState2 = (BrandsFastScrollerState) CollectionsKt.getOrNull(it2.getFastScrollerState(), 0);
                                        // Letters come from the first page's scroller state.
                                        // With no state or no letters, the list falls back
                                        // to CollectionsKt.emptyList().
                                        List<String> list2 = brandsFastScrollerState2 == null
                                                ? null
                                                : brandsFastScrollerState2.getLetters();
                                        if (list2 == null) {
                                            List list3 = CollectionsKt.emptyList();
                                            list2 = list3;
                                        }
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
            MainLayoutBinding e = brandsFragment.binding;
            if (e != null) {

                TabLayout tabLayout = (TabLayout) e.tabsView;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "fragmentBrandsTabs");
                tabLayout.setVisibility(8);

                NonSwipingViewPager nonSwipingViewPager = (NonSwipingViewPager) e.pagerView;
                Intrinsics.checkNotNullExpressionValue(nonSwipingViewPager, "fragmentBrandsViewPager");
                nonSwipingViewPager.setVisibility(8);

                ProgressBar progressBar = (ProgressBar) e.progressView;
                Intrinsics.checkNotNullExpressionValue(progressBar, "fragmentBrandsProgress");
                progressBar.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (brandsScreenState instanceof BrandsScreenState.Empty) {
            MainLayoutBinding e = brandsFragment.binding;
            if (e != null) {

                TabLayout tabLayout3 = (TabLayout) e.tabsView;
                Intrinsics.checkNotNullExpressionValue(tabLayout3, "fragmentBrandsTabs");
                tabLayout3.setVisibility(RESOURCES_VALUE);

                NonSwipingViewPager nsvp = (NonSwipingViewPager) e.pagerView;
                Intrinsics.checkNotNullExpressionValue(nsvp, "fragmentBrandsViewPager");
                nsvp.setVisibility(RESOURCES_VALUE);

                ProgressBar progressBar3 = (ProgressBar) e.progressView;
                Intrinsics.checkNotNullExpressionValue(progressBar3, "fragmentBrandsProgress");
                progressBar3.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
