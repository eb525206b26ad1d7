/*
 * Holds one captured value and a kind code; apply maps its input in one of five ways chosen by
 * that code. Kind 0 tracks an analytics event, 1 turns a category into a wrapped product query, 2
 * rethrows an error with a breadcrumb, 3 totals a basket, and any other code builds a sorted
 * category menu list. The captured value's type must match the kind, because each branch casts it.
 */
package app.bookmarks2;

import app.basket.actions.BasketActions;

import app.basket4.BasketItem;
import app.basket4.BasketRepository;
import app.basket4.BasketService;

import app.brand.menu.CategoryMenuItemTitleComparator;
import app.brand.menu.CategoryMenuTitleComparator;

import app.model.Category;

import app.retry.ProcessingException;

import app.rx.function.FunctionWithException;

import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.model.config.CategoryMenu;
import com.dorravex.model.config.CategoryMenuItem;

import eu.Unit;

import fu.CategoryKey;
import fu.CollectionUtils;

import ft.Observable;

import kt.BreadcrumbException;

import products.ProductQuery;

import product.Product;
import product.ProductVariationConfig;

import rh.RxHelper;

import rt.ResultWrapper;

import ru.Intrinsics;

import a9.ComposeLambdas;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultMapper implements FunctionWithException {
    // Selects which mapping apply() performs on the captured value.
    public final int kind;
    /**
     * Its type depends on kind: BookmarksDependencies, VCategoryRow, ProcessingException,
     * BasketService or a nullable Integer, in that order.
     */
    public final Object captured;

    public ResultMapper(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                BookmarksDependencies bookmarksDependencies = (BookmarksDependencies) this.captured;
                Unit unit = (Unit) obj;
                Intrinsics.checkNotNullParameter(bookmarksDependencies, "this$0");
                Intrinsics.checkNotNullParameter(unit, "it");
                // Ignores the Unit input and always returns Unit.INSTANCE after tracking the
                // event.
                BasketActions.Companion.trackEvent(bookmarksDependencies.analytics, "removed_restock_notifications");
                return Unit.INSTANCE;
            case 1:
                VCategoryRow vCategoryRow = (VCategoryRow) this.captured;
                Category category = (Category) obj;
                int i = VCategoryRow.DEFAULT_HEIGHT;
                Intrinsics.checkNotNullParameter(vCategoryRow, "this$0");
                Intrinsics.checkNotNullParameter(category, "it");
                // The query is composed, converted to an Observable and wrapped; apply itself does
                // not subscribe to it.
                Observable observable = RxHelper.toObservable(ComposeLambdas.compose(vCategoryRow.getProductsService().queryProducts(new ProductQuery.Category(category))));
                return new ResultWrapper(observable);
            case 2:
                ProcessingException processingException = (ProcessingException) this.captured;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(processingException, "$breadcrumb");
                Intrinsics.checkNotNullParameter(th, "error");
                // Never returns: every error becomes a BreadcrumbException carrying both the error
                // and the captured breadcrumb.
                throw new BreadcrumbException(th, processingException);
            case 3:
                BasketService basketService = (BasketService) this.captured;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(basketService, "this$0");
                Intrinsics.checkNotNullParameter(list, "basket");
                // The total starts from zero, so an empty basket totals BigDecimal.ZERO.
                BigDecimal bigDecimal = BigDecimal.ZERO;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    BasketItem basketItem = (BasketItem) it.next();
                    Product product = basketItem.product;
                    Iterator<ProductVariationConfig> it2 = product.variations.iterator();
                    ProductVariationConfig variation;
                    // Find the product variation that this basket item refers to.
                    do {
                        // Ends with variation null when no variation id matches, including when
                        // the product has no variations.
                        if (!it2.hasNext()) {
                            variation = null;
                            break;
                        }
                        variation = it2.next();
                    } while (!Intrinsics.areEqual(variation.variationId, basketItem.variationId));
                    if (variation != null) {
                        Intrinsics.checkNotNullExpressionValue(bigDecimal, "totalCost");
                        // Adds priceFor's value times the quantity. For example, 2.50 with
                        // quantity 3 plus 1.00 with quantity 2 gives 9.50.
                        BigDecimal priceFor = basketService.currencyHandler.priceFor(product, variation);
                        BigDecimal valueOf = BigDecimal.valueOf(basketItem.quantity);
                        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(this.toLong())");
                        BigDecimal multiply = priceFor.multiply(valueOf);
                        Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
                        bigDecimal = bigDecimal.add(multiply);
                        Intrinsics.checkNotNullExpressionValue(bigDecimal, "this.add(other)");
                    } else {
                        // An item whose variation is not found adds nothing to the total. Instead,
                        // addVariant$default is called on the basket repository with the item's
                        // product id, variation id and selling plan id.
                        BasketRepository.BasketRepositoryDefaults.addVariant$default(basketService.basketRepository, basketItem.product.id, basketItem.variationId, 0, null, basketItem.sellingPlanId, 40);
                    }
                }
                return bigDecimal;
            default:
                Integer num = (Integer) this.captured;
                CategoryMenu categoryMenu = (CategoryMenu) obj;
                Intrinsics.checkNotNullParameter(categoryMenu, "brandMenuItems");
                // A non-null Integer selects one parent and returns only its direct children; null
                // returns every menu item.
                if (num != null) {
                    // If find yields no parent, the fixed empty list is returned.
                    CategoryMenuItem categoryMenuItem = (CategoryMenuItem) CollectionUtils.find(num.intValue(), categoryMenu.getParents());
                    if (categoryMenuItem == null) {
                        return CategoryKey.EMPTY_LIST;
                    }
                    Iterable children = categoryMenu.getChildren();
                    ArrayList arrayList = new ArrayList();
                    Iterator it3 = children.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            Object next2 = it3.next();
                            // Children are kept when their parent id equals the found parent's id.
                            // For example, parent id 7 keeps children whose parent id is 7 and
                            // drops the rest.
                            if (Intrinsics.areEqual(((CategoryMenuItem) next2).getParentId(), categoryMenuItem.getId())) {
                                arrayList.add(next2);
                            }
                        } else {
                            // The matches are sorted by CategoryMenuItemTitleComparator and
                            // returned only after all children have been scanned.
                            List sortedWith = CollectionUtils.sortedWith(new CategoryMenuItemTitleComparator(), arrayList);
                            return sortedWith;
                        }
                    }
                } else {
                    List parents = categoryMenu.getParents();
                    // Parents, children and sub-children are merged into one list and sorted
                    // together by CategoryMenuTitleComparator, so items from different levels are
                    // interleaved in that order.
                    ArrayList allItems = CollectionUtils.plusAll(categoryMenu.getSubChildren(), CollectionUtils.plusAll(categoryMenu.getChildren(), parents));
                    return CollectionUtils.sortedWith(new CategoryMenuTitleComparator(), allItems);
                }
        }
    }
}
