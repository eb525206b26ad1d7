/*
 * One function class serves three Rx mapping steps. The kind chooses the step, owner and argument
 * are bound at construction, and the stream value is passed to apply. Kind 0 requests the shipping
 * rate tax for a country and basket cost. Kind 1 turns filter group responses into
 * ProductFilterOptions and pushes them to the category's subject in the filter repository. Any
 * other kind adds the product's cheapest variation to the basket. The owner and argument types
 * must match the kind, or the casts in apply throw ClassCastException.
 */
package app.basket5;

import app.filters.FilterGroup;
import app.filters.FilterValue;
import app.filters.ProductFilterOptions;
import app.filteroptions.FilterOption;
import app.filteroptions.FilterOptionLabels;
import app.product3.ProductState;
import app.product3.PurchaseOption;
import app.basket4.BasketRepository;
import app.filter.FilterRepository;
import app.parsing.FilterTypeParser;
import app.productgrid.ProductActionHandler;
import app.model.ProductConfig;
import product.ProductVariationConfig;
import app.rx.function.FunctionWithException;
import app.rx.subjects.ValueSubject;
import app.text.StringUtils;

import io.FilterGroupResponse;
import io.FilterValueResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.util.SizeModeMapper;
import kotlin.collections.CollectionsKt;

public final class CheckoutMapper implements FunctionWithException {
    public final Object argument;
    public final int kind;
    public final Object owner;

    public CheckoutMapper(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    private final Object addCheapestVariationToBasket(ProductActionHandler productActionHandler, ProductState product, ProductConfig productConfig) {
        BasketRepository basketRepository = productActionHandler.basketRepository;
        // Takes the cheapest available variation's id, then the cheapest variation's id, and
        // finally an empty string when the config has neither.
        ProductVariationConfig cheapestAvailableVariation = productConfig.cheapestAvailableVariation();
        String variationId;
        if (cheapestAvailableVariation == null || (variationId = cheapestAvailableVariation.variationId) == null) {
            ProductVariationConfig cheapestVariation = productConfig.cheapestVariation();
            if (cheapestVariation != null) {
                variationId = cheapestVariation.variationId;
            } else {
                variationId = "";
            }
        }
        String note = product.note;
        PurchaseOption purchaseOption = product.purchaseOption;
        // A selling plan id is passed only when the purchase option is a subscription, and any
        // other purchase option passes null.
        PurchaseOption.Subscription subscription = purchaseOption instanceof PurchaseOption.Subscription ? (PurchaseOption.Subscription) purchaseOption : null;
        return BasketRepository.BasketRepositoryDefaults.addProduct$default(basketRepository, productConfig, variationId, 0, note, subscription != null ? subscription.sellingPlanId : null, false, 36);
    }

    private final ProductFilterOptions mapFilterOptions(FilterRepository filterRepository, String categoryId, List list) {
        // collectionSizeOrDefault uses the list's size as the capacity when the list is a
        // Collection, and 10 otherwise.
        ArrayList<FilterGroup> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (FilterGroupResponse groupResponse : (Iterable<FilterGroupResponse>) list) {
            String id = groupResponse.id;
            String name = groupResponse.name;
            int type = FilterTypeParser.parse(groupResponse.type);
            Iterable values = groupResponse.values;
            int valuesType = FilterTypeParser.parse(groupResponse.type);
            ArrayList filterValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            for (FilterValueResponse valueResponse : (Iterable<FilterValueResponse>) values) {
                String value = valueResponse.value;
                // look for the known option whose label matches the value; 0 when none does
                int[] knownOptions = SizeModeMapper.values(5);
                int length = knownOptions.length;
                int index = 0;
                int knownOption;
                while (true) {
                    if (index >= length) {
                        // 0 marks "no match", so every known option from SizeModeMapper.values
                        // must be non-zero for a match to count.
                        knownOption = 0;
                        break;
                    }
                    knownOption = knownOptions[index];
                    // StringUtils.equals compares the option's label with the raw value, and the
                    // first match wins.
                    if (StringUtils.equals(FilterOptionLabels.label(knownOption), value)) {
                        break;
                    }
                    index++;
                }
                // A value equal to a known option's label becomes Known with that option. An
                // unmatched value is kept verbatim as Custom.
                FilterOption option = knownOption != 0 ? new FilterOption.Known(knownOption) : new FilterOption.Custom(value);
                String label = valueResponse.label;
                // A value's selected flag is kept only when the group's parsed type is 1. For any
                // other type every value starts unselected.
                boolean selected = valuesType == 1 ? valueResponse.selected : false;
                filterValues.add(new FilterValue(label, option, selected));
            }
            groups.add(new FilterGroup(id, name, type, filterValues));
        }
        ProductFilterOptions options = new ProductFilterOptions(groups);
        // Only a category that already has a subject is notified. Other categories get no push,
        // and the options are returned either way.
        ValueSubject subject = (ValueSubject) filterRepository.lastOptions.get(categoryId);
        if (subject != null) {
            subject.onNext(options);
        }
        return options;
    }

    private static Object fetchShippingRateTax(BasketDependencies basketDependencies, String countryCode, BigDecimal basketCost) {
        // BigDecimal.toString keeps the scale, so a cost of 12.50 is sent as "12.50".
        return basketDependencies.storage.endpoints.getShippingRateTax(countryCode, basketCost.toString());
    }

    @Override // app.rx.function.FunctionWithException
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return fetchShippingRateTax((BasketDependencies) this.owner, (String) this.argument, (BigDecimal) obj);
            case 1:
                return mapFilterOptions((FilterRepository) this.owner, (String) this.argument, (List) obj);
            default:
                return addCheapestVariationToBasket((ProductActionHandler) this.owner, (ProductState) this.argument, (ProductConfig) obj);
        }
    }
}
