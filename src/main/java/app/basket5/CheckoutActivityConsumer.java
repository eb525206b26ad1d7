/*
 * Consumes two kinds of results for CheckoutActivity, chosen by the kind given at construction.
 * Kind 0 fills the name and email inputs from stored customer details, and every other kind
 * handles a create-checkout answer. A created checkout opens its web URL with the stored UTM
 * parameters appended and starts polling for completion against the basket total. A failed
 * checkout maps each user error code onto a form field or removes an invalid basket item. It then
 * shows either an alert or the generic checkout error.
 */
package app.basket5;

import android.net.Uri;

import app.account.ShopifyCustomerDetails;
import app.basket4.BasketRepository;
import app.calendar.AppNavigator;
import app.crypto.NoOpAction;
import app.logging.Logger2;
import app.model.CheckoutUserError;
import app.model.CreateCheckoutResponse;
import app.model.CreatedCheckout;
import app.rx.function.ConsumerWithException;
import app.signup.ProductCellBinding;
import app.ui.DialogExtensions;

import co.tapcart.app.id_QaPyGxehK5.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.basket.CheckoutActivity;
import com.dorravex.presentation.basket.BasketViewModel;
import com.dorravex.ui.views.VennButton;

import java.math.BigDecimal;
import java.util.List;

import kotlin.text.StringsKt;

public final class CheckoutActivityConsumer implements ConsumerWithException {
    /**
     * 0 selects showCustomerDetails and any other value selects handleCheckoutResponse. The
     * emitted value must match that choice, or the casts in accept throw.
     */
    public final int kind;

    public CheckoutActivityConsumer(CheckoutActivity checkoutActivity, int kind) {
        this.kind = kind;
        this.activity = checkoutActivity;
    }

    private final void handleCheckoutResponse(CheckoutActivity checkoutActivity, CreateCheckoutResponse createCheckoutResponse) {
        CreatedCheckout checkout = createCheckoutResponse.checkout;
        if (checkout != null) {
            AppNavigator router = checkoutActivity.router;
            String webUrl = checkout.webUrl;
            // The stored UTM entries are read even when there is no web URL, but they are used
            // only when there is one.
            Iterable utmParams = checkoutActivity.getVennSharedPreferences().getUtmParams();
            String checkoutUrl;
            if (webUrl != null) {
                Uri.Builder builder = Uri.parse(webUrl).buildUpon();
                for (String param : (Iterable<String>) utmParams) {
                    // each entry has the form "key~value"
                    List<String> parts = StringsKt.split(param, new String[]{"~"}, false, 0);
                    builder.appendQueryParameter(parts.get(0), parts.get(1));
                }
                checkoutUrl = builder.toString();
            } else {
                checkoutUrl = "";
            }
            router.openUrl(checkoutUrl);
            BasketViewModel basketViewModel = (BasketViewModel) checkoutActivity.basketViewModel$delegate.getValue();
            CreatedCheckout createdCheckout = createCheckoutResponse.checkout;
            String id;
            // The id falls back to an empty string when the checkout has none. The checkout was
            // non-null above, so only the id can be missing here.
            String checkoutId = (createdCheckout == null || (id = createdCheckout.id) == null) ? "" : id;
            BigDecimal totalBasketCost = checkoutActivity.totalBasketCost;
            // Polling uses the activity's totalBasketCost as it stands when the answer arrives.
            basketViewModel.pollForCheckoutCompletion(checkoutId, totalBasketCost);
        } else {
            List<CheckoutUserError> list = createCheckoutResponse.userErrors;
            Logger2.logEvent("User errors occurred during checkout " + list);
            // Any InvalidBasket error sets this, even one missing its ids. It decides which
            // message is shown after the loop.
            boolean removedInvalidItems = false;
            for (CheckoutUserError checkoutUserError : list) {
                // Codes not listed here get no field error. They still lead to the generic error
                // below when no InvalidBasket error is present.
                switch (checkoutUserError.code) {
                    case "AddressCity":
                        ProductCellBinding productCellBinding = checkoutActivity.binding;
                        ((AddressView) productCellBinding.addressView).showFieldError(AddressView.AddressViewField.CITY);
                        break;
                    case "AddressCountry":
                        ProductCellBinding productCellBinding2 = checkoutActivity.binding;
                        ((AddressView) productCellBinding2.addressView).showFieldError(AddressView.AddressViewField.COUNTRY);
                        break;
                    case "AddressProvince":
                        // A province error is shown on the COUNTY field of the address view.
                        ProductCellBinding productCellBinding3 = checkoutActivity.binding;
                        ((AddressView) productCellBinding3.addressView).showFieldError(AddressView.AddressViewField.COUNTY);
                        break;
                    case "AddressZipCode":
                        ProductCellBinding productCellBinding4 = checkoutActivity.binding;
                        ((AddressView) productCellBinding4.addressView).showFieldError(AddressView.AddressViewField.POSTCODE);
                        break;
                    case "Email":
                        ProductCellBinding productCellBinding5 = checkoutActivity.binding;
                        ((TextInputLayout) productCellBinding5.emailLayout).setError(checkoutActivity.getString(R.string.invalid_field));
                        break;
                    case "InvalidBasket":
                        String productId = checkoutUserError.productId;
                        String variationId = checkoutUserError.variationId;
                        Logger2.log("Removing invalid item from basket productId; " + productId + " variationId: " + variationId);
                        // Both ids must be present before the basket is changed. Otherwise the gap
                        // is logged as an exception and nothing is removed.
                        if (productId != null && variationId != null) {
                            BasketRepository basketRepository = checkoutActivity.basketRepository;
                            String productIdOrEmpty = checkoutUserError.productId;
                            if (productIdOrEmpty == null) {
                                productIdOrEmpty = "";
                            }
                            String variationIdOrEmpty = checkoutUserError.variationId;
                            // Passes 0 for the flagged product and variation, and the log line
                            // above records this as removing the item.
                            BasketRepository.BasketRepositoryDefaults.addVariant$default(basketRepository, productIdOrEmpty, variationIdOrEmpty == null ? "" : variationIdOrEmpty, 0, null, null, 56);
                        } else {
                            Logger2.logException(new RuntimeException("Invalid basket item was not returned with product id and variation id"));
                        }
                        removedInvalidItems = true;
                        break;
                }
            }
            // After items are removed, the user sees an alert and the checkout button stops
            // loading. The return skips showCheckoutError, and field errors set in the same loop
            // stay visible.
            if (removedInvalidItems) {
                DialogExtensions.showAlertDialog(checkoutActivity, R.string.checkout_error_title, R.string.basket_checkout_error_occurred, NoOpAction.INSTANCE);
                ProductCellBinding productCellBinding6 = checkoutActivity.binding;
                ((VennButton) productCellBinding6.checkoutButton).setLoading(false);
                return;
            }
            checkoutActivity.showCheckoutError();
        }
    }

    /**
     * Copies first name, last name and email into the inputs and replaces whatever the user had
     * typed.
     */
    private final void showCustomerDetails(CheckoutActivity checkoutActivity, ShopifyCustomerDetails shopifyCustomerDetails) {
        ProductCellBinding productCellBinding = checkoutActivity.binding;
        ((TextInputEditText) productCellBinding.firstNameInput).setText(shopifyCustomerDetails.firstName);
        ProductCellBinding productCellBinding2 = checkoutActivity.binding;
        ((TextInputEditText) productCellBinding2.lastNameInput).setText(shopifyCustomerDetails.lastName);
        ProductCellBinding productCellBinding3 = checkoutActivity.binding;
        ((TextInputEditText) productCellBinding3.emailInput).setText(shopifyCustomerDetails.email);
    }

    @Override // app.rx.function.ConsumerWithException
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                showCustomerDetails((CheckoutActivity) this.activity, (ShopifyCustomerDetails) obj);
                break;
            default:
                handleCheckoutResponse((CheckoutActivity) this.activity, (CreateCheckoutResponse) obj);
                break;
        }
    }

    /**
     * The activity whose views, router and repositories every branch uses.
     */
    public final CheckoutActivity activity;
}
