/*
 * Runs one reactive mapping step, chosen by an integer type at construction, against a target
 * object that each case needs. The cases match an address against stored ones, load category
 * products for a row or a grid, trim basket items to stock, continue a multipass login, reload all
 * bookmarks, and turn bookmarks into product bookmarks. Each case casts target and input to its
 * own types, so a mismatched pair fails with a ClassCastException inside apply.
 */
package account;

import app.basket4.BasketItem;
import app.basket4.BasketRepository;
import app.basket4.BasketService;
import bookmarks.BookmarksService;
import app.messenger.callbacks.MultiActionCallback;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import compose.ComposeLambdas;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.account.LoginService;
import app.account.PrefsConsumer;
import app.account.ResponseIdentity;
import app.model.Address;
import app.model.Bookmark;
import model.Category;
import app.model.MultipassResponse;
import product.Product;
import products.ProductQuery;
import products.ProductsService;
import app.bookmarks.ProductBookmark;
import app.plp.tasks.BookmarkProductsContinuation;
import tasks.BookmarkProductsService;
import app.ui.widget.ProductGridView;
import app.ui.widget.RowEmptyStateUpdater;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MappingFunction implements app.rx.function.Function {

    public final Object target;
    public final int type;

    /**
     * The type must agree with the target's class: 0 Address, 1 LoginService, 2 BookmarksService,
     * 3 VCategoryRow, 4 ProductGridView, 5 BasketService, and any other value
     * BookmarkProductsService.
     */
    public MappingFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) throws InterruptedException {
        int i = this.type;
        // obj2 holds the scan result in case 0 and in the default case; each loop assigns it or
        // leaves it null before it is read.
        Object obj2 = null;
        switch (i) {
            case 0:
                // Prefer an already stored address with the same details
                Address address = (Address) this.target;
                List<Address> list = (List) obj;
                Intrinsics.checkNotNullParameter(address, "$address");
                Intrinsics.checkNotNullParameter(list, "it");
                for (Address address2 : list) {
                    // Only these six fields must match, with null equal to null, so fields such as
                    // id are ignored. The first match in list order wins; for example, two stored
                    // entries identical in these fields return the earlier one.
                    if (Intrinsics.areEqual(address2.firstName, address.firstName) && Intrinsics.areEqual(address2.lastName, address.lastName) && Intrinsics.areEqual(address2.company, address.company) && Intrinsics.areEqual(address2.address1, address.address1) && Intrinsics.areEqual(address2.address2, address.address2) && Intrinsics.areEqual(address2.city, address.city)) {
                        obj2 = address2;
                        break;
                    }
                }
                Address address3 = (Address) obj2;
                // With no match the input address is returned, so the result is never null.
                return address3 != null ? address3 : address;
            case 3:
                VCategoryRow vCategoryRow = (VCategoryRow) this.target;
                Category category = (Category) obj;
                ProductsService productsService = vCategoryRow.getProductsService();
                Intrinsics.checkNotNullExpressionValue(category, "it");
                // Wraps the products request for this category together with a
                // RowEmptyStateUpdater bound to the row.
                return new rt.f_2<>(new rt.l_2<>(rh.b.h(ComposeLambdas.adapt(productsService.getProducts(new ProductQuery.Category(category))))), new RowEmptyStateUpdater(vCategoryRow, 1), nt.a_2.d, nt.a_2.c);
            case 4:
                ProductGridView productGridView = (ProductGridView) this.target;
                Category category2 = (Category) obj;
                int none = ProductGridView.NONE;
                Intrinsics.checkNotNullParameter(productGridView, "this$0");
                Intrinsics.checkNotNullParameter(category2, "it");
                // Unlike case 3, no row updater is attached; the grid receives the product stream
                // as is.
                return new rt.l_2<>(rh.b.h(productGridView.getProductsService().getProducts(new ProductQuery.Category(category2))));
            case 5:
                // Keep only items whose quantity fits the available stock; adjust the others in the basket
                BasketService basketService = (BasketService) this.target;
                List<BasketItem> list2 = (List) obj;
                Intrinsics.checkNotNullParameter(basketService, "this$0");
                Intrinsics.checkNotNullParameter(list2, "productBasketItems");
                ArrayList arrayList = new ArrayList();
                for (BasketItem basketItem : list2) {
                    // Example: quantity 5 with 3 available resets the basket line to 3 and drops
                    // the item from the returned list, while quantity 3 with 3 available keeps it.
                    int available = basketItem.getVariant().availableQuantity;
                    boolean keep;
                    if (basketItem.quantity > available) {
                        // The basket is written during mapping, so the repository changes even if
                        // the returned list is later discarded.
                        BasketRepository.BasketRepositoryDefaults.addVariant(basketService.basketRepository, basketItem.product.id, basketItem.variationId, available, null, basketItem.sellingPlanId, 40);
                        keep = false;
                    } else {
                        keep = true;
                    }
                    if (keep) {
                        arrayList.add(basketItem);
                    }
                }
                return arrayList;
            case 1:
                LoginService loginService = (LoginService) this.target;
                MultipassResponse payload = (MultipassResponse) obj;
                Intrinsics.checkNotNullParameter(loginService, "this$0");
                Intrinsics.checkNotNullParameter(payload, "response");
                // Builds the follow-up chain from the response's multipass token and the
                // registration service, adds a PrefsConsumer over this login service, and hands
                // the same response to ResponseIdentity.
                return new rt.s_2<>(new rt.f_2<>(new rt.l_2<>(new qt.b<>(new MultiActionCallback(7, loginService.registrationService, payload.multipassToken))), new PrefsConsumer(loginService, 2), nt.a_2.d, nt.a_2.c), new ResponseIdentity(payload, 1));
            case 2:
                BookmarksService bookmarksService = (BookmarksService) this.target;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(bookmarksService, "this$0");
                Intrinsics.checkNotNullParameter(unit, "it");
                // The Unit input is only a trigger; the result is the repository's full bookmark
                // list.
                return bookmarksService.bookmarkRepository.getAll();
            default:

                BookmarkProductsService bookmarkProductsService = (BookmarkProductsService) this.target;
                List<Bookmark> bookmarks = (List) obj;
                Intrinsics.checkNotNullParameter(bookmarkProductsService, "this$0");
                Intrinsics.checkNotNullParameter(bookmarks, "bookmarks");
                // Product ids are gathered in bookmark order, duplicates included, and looked up
                // in one call.
                ArrayList<String> productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bookmarks, 10));
                for (Bookmark bookmark : bookmarks) {
                    productIds.add(bookmark.productId);
                }
                List productList = (List) jx.h_2.f(new BookmarkProductsContinuation(bookmarkProductsService, productIds, null));
                ArrayList collection = new ArrayList();
                for (Bookmark bookmark2 : bookmarks) {
                    // Each bookmark is matched by product id with a linear scan of the returned
                    // products, so the cost grows with bookmarks times products.
                    Iterator iterator = productList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            obj2 = null;
                            break;
                        }
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(bookmark2.productId, ((Product) next).id)) {
                            obj2 = next;
                            break;
                        }
                    }
                    Product product = (Product) obj2;
                    ProductBookmark bookmark3 = null;
                    // Bookmarks whose product no longer exists are removed
                    if (product == null) {
                        // Removal uses both the product id and the variation id, and the bookmark
                        // is left out of the result. The output keeps the order of the remaining
                        // bookmarks.
                        bookmarkProductsService.bookmarkRepository.removeBookmark(bookmark2.productId, bookmark2.variationId);
                    } else {
                        bookmark3 = new ProductBookmark(product, bookmark2.variationId);
                    }
                    if (bookmark3 != null) {
                        collection.add(bookmark3);
                    }
                }
                return collection;
        }
    }
}
