/*
 * Bundles many small callbacks into one class. The constructor stores a target object and an
 * integer selector. call, acting as an Action1, and apply, acting as an e_2 mapping function, each
 * switch on that selector, cast the target and input, and run one case. The same selector value
 * picks unrelated work in call and in apply, so the target must match the method that will be
 * invoked; a mismatched type fails with ClassCastException. The apply cases set a default address,
 * load category products, map basket items and bookmarks to view data, decide whether to fetch a
 * customer record, build a page with a next key, and load categories or bookmarks.
 */
package com.dordavel.channel.plugin.android.activity.base;

import account.AddressRepository;

import app.ui.home.BasketFlowCoroutine;

import app.bookmarks.ProductBookmark;

import app.plp.tasks.BookmarksService;
import app.plp.tasks.ProductViewMapper;

import domain.categories.CategoriesService;

import category.CategoryProductsFragment;

import com.dorravex.android.ui.category.CategoryActivity;
import com.dorravex.android.ui.common.widget.BasketRowView;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dordavel.channel.plugin.android.activity.photo_picker.PhotoPickerActivity;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;
import com.dordavel.rx.functions.Action1;

import app.di.PageResultHandler;

import eu.Unit;

import ft.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jx.BuildersKt;

import login.LoginFragment;

import app.rx.function.e_2;

import app.model.Address;
import app.model.BasketItem;
import model.Category;
import model.Page;

import nz.Logger2;

import products.PageKey;
import products.ProductQuery;
import products.ProductsService;

import requests.SetDefaultAddressRequest;

import rt.s_2;
import rt.w_2;

import ru.Intrinsics;

import tasks.SetDefaultAddressTask;

import app.product3.VariationState;

import app.ui.widget.BookmarksRowView;
import app.ui.widget.RowListConsumer;

public final class ActionDispatcher implements Action1, e_2 {
    /**
     * Picks the case in call and apply; any value not listed falls to that method's default
     * branch.
     */
    public final int switching_field;
    /**
     * Target the chosen case casts and acts on; its required type depends on switching_field and
     * on which method is called.
     */
    public final Object types;

    public ActionDispatcher(Object obj, int i) {
        this.switching_field = i;
        this.types = obj;
    }

    @Override // com.dordavel.rx.functions.Action1
    public final void call(Object obj) {
        // 0 forwards an ActionType to a BaseActivity, 1 passes a Boolean to the photo picker, 2
        // passes it to a wrapped Action1, and any other value passes a Language to a
        // WatchedEditText.
        switch (this.switching_field) {
            case 0:
                ((BaseActivity) this.types).handleBaseActions((ActionType) obj);
                return;
            case 1:
                PhotoPickerActivity.u((PhotoPickerActivity) this.types, (Boolean) obj);
                return;
            case 2:
                ((Action1) this.types).call((Boolean) obj);
                return;
            default:
                WatchedEditText.a((WatchedEditText) this.types, (Language) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.switching_field) {
            case 0: {
                AddressRepository repository = (AddressRepository) this.types;
                Address address = (Address) obj;
                Intrinsics.g(repository, "this$0");
                Intrinsics.g(address, "it");
                // The repository's cached default is updated here, before the request task is
                // built and wrapped in the returned stream.
                repository.defaultAddress = address;
                String id = address.id;
                Logger2.e("Setting " + id + " to be the default address");
                SetDefaultAddressRequest request = new SetDefaultAddressRequest(id);
                SetDefaultAddressTask task = new SetDefaultAddressTask(repository, request);
                qt.b source = new qt.b<>(task);
                return new rt.l_2<>(source);
            }
            case 1: {
                CategoryActivity activity = (CategoryActivity) this.types;
                ProductQuery.Category query = (ProductQuery.Category) obj;
                Intrinsics.g(activity, "this$0");
                Intrinsics.g(query, "it");
                ProductsService productsService = activity.productsService;
                // A missing productsService is reported through Intrinsics.n and ends in an
                // exception, so no query runs without a service.
                if (productsService == null) {
                    Intrinsics.n("productsService");
                    throw null;
                }
                c_2 products = rh.b.h(productsService.getProducts(query));
                return new rt.l_2<>(products);
            }
            case 2: {
                // Same flow as case 1, but the service is read from a CategoryProductsFragment.
                CategoryProductsFragment fragment = (CategoryProductsFragment) this.types;
                ProductQuery.Category query = (ProductQuery.Category) obj;
                Intrinsics.g(fragment, "this$0");
                Intrinsics.g(query, "it");
                ProductsService productsService = fragment.productsService;
                if (productsService == null) {
                    Intrinsics.n("productsService");
                    throw null;
                }
                c_2 products = rh.b.h(productsService.getProducts(query));
                return new rt.l_2<>(products);
            }
            case 3: {
                final BasketRowView basketRowView = (BasketRowView) this.types;
                List basketItems = (List) obj;
                Intrinsics.f(basketItems, "basketItems");
                // The id list is presized through fu.r_2.I1 and then filled with one product id
                // per basket item, in basket order.
                ArrayList<String> productIds = new ArrayList<>(fu.r_2.I1(basketItems, 10));
                Iterator it = basketItems.iterator();
                while (it.hasNext()) {
                    productIds.add(((BasketItem) it.next()).productId);
                }
                // The coroutine receives both the ids and the original items, and its result is
                // returned as the mapped List.
                return (List) BuildersKt.f(new BasketFlowCoroutine(basketRowView, productIds, basketItems, null));
            }
            case 4: {
                LoginFragment loginFragment = (LoginFragment) this.types;
                Unit unit = (Unit) obj;
                Intrinsics.g(loginFragment, "this$0");
                Intrinsics.g(unit, "it");
                ft.h_2 result;
                // The customer fetch is skipped only when all three checks pass: account not
                // required, profile v2 off, and no "profile" screen configuration. For example,
                // accountRequired false and profileV2 false, but a "profile" key present, still
                // takes the fetch branch.
                if (!loginFragment.getVennConfig().getConfig().getAccountRequired() && !loginFragment.getVennConfig().getConfig().getProfileV2()
                        && !loginFragment.getVennConfig().getConfig().getScreenConfigurations().containsKey("profile")) {
                    Logger2.e("Account is not required - not fetching customer record");
                    result = ft.h_2.k(Unit.INSTANCE);
                } else {
                    Logger2.e("Account is required - fetching customer record");
                    w_2 customer = loginFragment.getLoginViewModel().customerRepository.getCustomer(null).n(3L);
                    PageResultHandler handler = new PageResultHandler(3);
                    result = new s_2<>(customer, handler);
                }
                return result;
            }
            case 5: {
                BookmarksRowView bookmarksRowView = (BookmarksRowView) this.types;
                Iterable bookmarks = (List) obj;
                Intrinsics.f(bookmarks, "it");
                ArrayList states = new ArrayList<>(fu.r_2.I1(bookmarks, 10));
                // Each bookmark's product becomes one view state built with the flag true and an
                // unknown variation; output order matches the input list.
                for (ProductBookmark bookmark : (Iterable<ProductBookmark>) bookmarks) {
                    states.add(ProductViewMapper.createProductViewState(bookmarksRowView.getProductStateMapper(), bookmark.product, true, VariationState.UnknownVariation.INSTANCE, null, false, 120));
                }
                return states;
            }
            case 6: {
                VCategoryRow categoryRow = (VCategoryRow) this.types;
                Category category = (Category) obj;
                ProductsService productsService = categoryRow.getProductsService();
                Intrinsics.f(category, "it");
                // Unlike cases 1 and 2, this wraps the product stream with
                // RowListConsumer(categoryRow, 1) and the two nt.a_2 values, and returns that
                // wrapped stream.
                c_2 products = rh.b.h(a9.b.p(productsService.getProducts(new ProductQuery.Category(category))));
                rt.l_2 observable = new rt.l_2<>(products);
                RowListConsumer consumer = new RowListConsumer(categoryRow, 1);
                nt.a_2.c_2 d = nt.a_2.d;
                nt.a_2.b c = nt.a_2.c;
                return new rt.f_2<>(observable, consumer, d, c);
            }
            case 7: {
                PageKey pagingKey = (PageKey) this.types;
                List items = (List) obj;
                Intrinsics.g(pagingKey, "$pagingKey");
                Intrinsics.g(items, "it");
                // An empty list ends paging with a null key. Otherwise the key is the current
                // number plus one; value 4 gives "5". The NumberPageKey cast only happens for a
                // non-empty list.
                String nextKey = !items.isEmpty() ? String.valueOf(((PageKey.NumberPageKey) pagingKey).value + 1) : null;
                return new Page(items, nextKey);
            }
            case 8: {
                CategoriesService categoriesService = (CategoriesService) this.types;
                List categories = (List) obj;
                Intrinsics.g(categoriesService, "this$0");
                Intrinsics.g(categories, "it");
                // The list passes through fu.x_2.B2 before images are applied.
                return categoriesService.applyCategoryImages(fu.x_2.B2(categories));
            }
            default: {
                BookmarksService bookmarksService = (BookmarksService) this.types;
                Unit unit = (Unit) obj;
                Intrinsics.g(bookmarksService, "this$0");
                Intrinsics.g(unit, "it");
                // The Unit input only triggers the load; the repository's bookmark result is
                // returned as is.
                return bookmarksService.bookmarkRepository.getBookmarks();
            }
        }
    }
}
