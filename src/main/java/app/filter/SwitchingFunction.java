/*
 * Implements one apply function whose behaviour is chosen by the kind field, and casts receiver,
 * argument and input to different types for each kind. Kind 0 resolves product filter options for
 * a category, and fetches them only when the input equals the default options. Kind 1 builds a
 * product fetch for a product id. Any other kind looks a product up in the cell view's products
 * service and returns an Optional. The constructor arguments and the value given to apply must
 * match the chosen kind, or a ClassCastException follows.
 */
package app.filter;

import app.account.CatalogMapper;
import app.basket5.CheckoutMapper;
import app.callbacks2.LambdaAdapter;
import app.filters.ProductFilterOptions;
import app.rx.function.FunctionWithException;
import com.dorravex.ui.product.card.legacy.ProductCellView;
import functions.RxFunctions;
import j$.util.Optional;
import operators.BasketObservable;
import operators.ObservableSingle;
import operators.ResultObservable;
import operators.ScheduledObservable;
import product.Product;
import products.ProductRepository;
import rx.Source;
import util.Intrinsics;

public final class SwitchingFunction implements FunctionWithException {

    // Fields
    public final int kind;
    /**
     * Cast to FilterRepository for kind 0, ProductRepository for kind 1, and ProductCellView for
     * any other kind.
     */
    public final Object receiver;
    /**
     * Cast to a category id String for kind 0, a product id String for kind 1, and a Product
     * otherwise.
     */
    public final Object argument;

    // Constructor
    public SwitchingFunction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                FilterRepository repository = (FilterRepository) receiver;
                String categoryId = (String) argument;
                ProductFilterOptions options = (ProductFilterOptions) input;

                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(categoryId, "$categoryId");

                // The double negation means that options equal to DEFAULT are dropped, so the
                // fetch path below runs; any other options are passed straight through.
                if (!(!Intrinsics.areEqual(options, ProductFilterOptions.DEFAULT))) {
                    options = null;
                }

                if (options != null) {
                    return Source.just(options);
                }

                Source<ProductFilterOptions> tagsSource;

                // Only an explicit TRUE flag selects the filters endpoint; false or null falls
                // back to the tag service, whose result CatalogMapper(2) maps to the same source
                // type.
                if (Intrinsics.areEqual(repository.vennConfig.getConfig().getUseFiltersV2(), Boolean.TRUE)) {
                    tagsSource = repository.endpoint.fetchFilters(categoryId).toSource();
                } else {
                    BasketObservable tagsObservable = repository.tagService.getTags(categoryId);
                    tagsSource = new BasketObservable<>(tagsObservable, new CatalogMapper(2));
                }

                // Both branches then go through CheckoutMapper(1, repository, categoryId), so
                // mapping shared by the two sources happens in one place.
                BasketObservable mappedTagsObservable = new BasketObservable<>(tagsSource,
                        new CheckoutMapper(1, repository, categoryId));

                ScheduledObservable observeOnSchedulerObservable = mappedTagsObservable
                        .observeOn(repository.scheduleProvider.getScheduler());

                // The mapped stream is moved to the repository's scheduler both before and after
                // it is wrapped as a single.
                ObservableSingle tagsObservableSingle = new ObservableSingle<>(observeOnSchedulerObservable);

                Source<ProductFilterOptions> result = tagsObservableSingle
                        .observeOn(repository.scheduleProvider.getScheduler());

                return result;
            }

            case 1: {
                ProductRepository repository = (ProductRepository) receiver;
                String productId = (String) argument;
                // The incoming Long is only null-checked; the fetch depends on productId alone.
                Long timestamp = (Long) input;

                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(productId, "$productId");
                Intrinsics.checkNotNullParameter(timestamp, "it");

                Source productSource = repository.productEndpoint.fetchProduct(productId);
                LambdaAdapter callback = new LambdaAdapter(repository, 28);
                RxFunctions.NoOpConsumer noOpConsumer = RxFunctions.NO_OP_CONSUMER;
                RxFunctions.NoOpAction noOpAction = RxFunctions.NO_OP_ACTION;
                return new ResultObservable<>(productSource, callback, noOpConsumer, noOpAction);
            }

            default: {
                ProductCellView cellView = (ProductCellView) receiver;
                Product product = (Product) argument;
                Long timestamp = (Long) input;

                int defaultInt = ProductCellView.DEFAULT_INT;

                Intrinsics.checkNotNullParameter(cellView, "this$0");
                Intrinsics.checkNotNullParameter(product, "$product");
                Intrinsics.checkNotNullParameter(timestamp, "it");

                // A null lookup becomes Optional.empty(), so this kind returns an Optional and
                // never null.
                Product productInfo = cellView.getProductsService().findProduct(product.id);

                if (productInfo != null) {
                    return Optional.of(productInfo);
                } else {
                    return Optional.empty();
                }
            }
        }
    }
}
