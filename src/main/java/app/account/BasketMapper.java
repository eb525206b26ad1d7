/*
 * Holds seven independent mappings selected by kind, with source cast to whichever service that
 * kind needs. They join auction bids and basket entries to loaded products and page a result list
 * by number. Other kinds refresh the session, fetch the customer, or build and send a checkout
 * request from an in-stock basket. The last kind reads all bookmarks. Each case null-checks its
 * input and source, then returns either a plain value or whatever the service call returns.
 */
package app.account;

import app.bag.BagCalculator;
import app.basket4.BasketItem;
import app.basket4.BasketService;
import app.basket4.ProductsForBasketItems;
import app.subscription.CheckoutService;
import app.login.CustomerService;
import app.model.AuctionBid;
import app.model.BasketEntry;
import app.model.BasketItem2;
import app.model.CheckoutOrderRequest;
import app.model.CheckoutRequestCustomer;
import app.model.CheckoutUserError;
import app.model.CreateCheckoutResponse;
import app.model.Customer;
import app.model.PagedResult;
import app.subscription.VennEndpointClient;
import app.pricing.CurrencyHandler;
import product.Product;
import product.ProductVariant;
import products.PageKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BasketMapper implements lt.e_2 {
  public final int kind;
  public final Object source;

  @Override
  public final Object apply(Object it) throws java.lang.InterruptedException {
    switch (kind) {
      case 0:
        {
          AuctionBidService service = (AuctionBidService) source;
          List auctionBids = (List) it;
          ru.l_2.g(service, "this$0");
          ru.l_2.g(auctionBids, "auctionBids");

          // Products for all bids are loaded in one call through AuctionBidProductsCoroutine; each
          // bid is then matched by productId with a linear scan.
          Iterable products =
              (List) jx.h_2.f(new AuctionBidProductsCoroutine(service, auctionBids, null));
          ArrayList result = new ArrayList<>(fu.r_2.I1(auctionBids, 10));
          for (AuctionBid bid : (List<AuctionBid>) auctionBids) {
            Iterator iterator = products.iterator();
            Object found;
            do {
              if (!iterator.hasNext()) {
                found = null;
                break;
              }
              found = iterator.next();
            } while (!ru.l_2.b(((Product) found).id, bid.productId));
            // Unlike the basket case, a bid whose product is missing is not dropped:
            // AuctionBidItem receives a null product, so the result always has one item per bid,
            // in bid order.
            Product product = (Product) found;
            result.add(new AuctionBidItem(bid, product));
          }

          return result;
        }
      case 1:
        {
          LoginService service = (LoginService) source;
          eu.z_2 unit = (eu.z_2) it;
          ru.l_2.g(service, "this$0");
          ru.l_2.g(unit, "it");
          // Same refresh as LoginService's other mappers; the eu.z_2 input only triggers it.
          return service.sessionRefresher.refresh();
        }
      case 2:
        {
          CustomerService service = (CustomerService) source;
          eu.z_2 unit = (eu.z_2) it;
          ru.l_2.g(service, "this$0");
          ru.l_2.g(unit, "it");
          return service.fetchCustomer(null);
        }
      case 3:
        {
          PageKey pagingKey = (PageKey) source;
          List it1 = (List) it;
          ru.l_2.g(pagingKey, "$pagingKey");
          ru.l_2.g(it1, "it");
          // Pages are numbered: a non-empty list yields the next key as value + 1, e.g. value 3
          // gives "4". An empty list yields a null next key, which ends paging. source must be a
          // PageKey.NumberPageKey or the cast throws.
          return new PagedResult(
              it1,
              it1.isEmpty()
                  ? null
                  : String.valueOf(
                      ((PageKey.NumberPageKey) pagingKey).value +
                          1));
        }
      case 4:
        {
          BasketService service = (BasketService) source;
          List basket = (List) it;
          ru.l_2.g(service, "this$0");
          ru.l_2.g(basket, "basket");

          // One call loads the products for the whole basket; each entry is then matched by
          // productId.
          Iterable products =
              (List) jx.h_2.f(new ProductsForBasketItems(service, basket, null));

          ArrayList result = new ArrayList<>();
          for (BasketEntry item : (List<BasketEntry>) basket) {
            Iterator iterator = products.iterator();
            Object found;
            do {
              if (!iterator.hasNext()) {
                found = null;
                break;
              }
              found = iterator.next();
            } while (!ru.l_2.b(((Product) found).id, item.productId));
            Product it1 = (Product) found;
            // Entries whose product did not load are dropped from the result rather than removed
            // from storage. The bookmark flag is looked up per product through bookmarkRepository.
            BasketItem basketItem =
                it1 != null
                    ? new BasketItem(
                          item.quantity,
                          it1,
                          item.variationId,
                          item.sellingPlanId,
                          item.note,
                          service.bookmarkRepository.isBookmarked(it1.id))
                    : null;
            if (basketItem != null) {
              result.add(basketItem);
            }
          }

          return result;
        }
      case 5:
        {
          CheckoutService service = (CheckoutService) source;
          List basket = (List) it;
          ru.l_2.g(service, "this$0");
          ru.l_2.g(basket, "basket");

          ft.h_2 single;
          // If any item is out of stock, no request is sent; a response holding one
          // CheckoutUserError is returned through ft.h_2.k instead.
          if (CheckoutService.allItemsInStock(basket)) {
            ArrayList lineItems = new ArrayList<>(fu.r_2.I1(basket, 10));
            for (BasketItem item : (List<BasketItem>) basket) {
              int quantity = item.quantity;
              String variationId = item.getVariant().variationId;
              CurrencyHandler currencyHandler = service.currencyHandler;
              ProductVariant variant = item.getVariant();
              // The line price is the discounted price from CurrencyHandler, converted to double.
              double price = currencyHandler.calculateDiscount(item.product, variant).doubleValue();
              Product product = item.product;
              String productName = product.name;
              String productId = product.id;
              String note = item.note;
              String sellingPlanId = item.sellingPlanId;
              lineItems.add(new BasketItem2(quantity, variationId, price, productName, productId, sellingPlanId, note));
            }

            // Stored attributes are "key~value" pairs; malformed entries are skipped
            HashMap queryParams = new HashMap<>();
            for (String entry : service.preferences.getCheckoutAttributes()) {
              try {
                // A missing second part makes get(1) throw, and the empty catch skips that entry.
                // A repeated key keeps the value of the later entry.
                queryParams.put(hx.r_2.v2(entry, new String[]{"~"}, 0, 6).get(0),
                    hx.r_2.v2(entry, new String[]{"~"}, 0, 6).get(1));
              } catch (Exception e) {}
            }

            VennEndpointClient vennEndpoint = service.vennEndpoint;
            Customer customer = service.preferences.getCustomer();
            CheckoutRequestCustomer requestCustomer;
            if (customer != null) {
              String email = customer.email;
              String phoneNumber = customer.phoneNumber;
              // A null phone number is sent as an empty string, while email and tags are passed as
              // stored.
              String phone = phoneNumber == null ? "" : phoneNumber;
              String customerId = customer.customerId;
              List<String> tags = customer.tags;
              requestCustomer =
                  new CheckoutRequestCustomer(customerId, null, null, null, null, email, phone, tags, 30);
            } else {
              // With no stored customer, the request is still sent with a null customer and the
              // stored customer token.
              requestCustomer = null;
            }
            String customerToken = service.preferences.getCustomerToken();
            single =
                vennEndpoint.checkoutWithQuery(
                    new CheckoutOrderRequest(
                        lineItems, requestCustomer, null, null, null, null, customerToken, 60),
                    queryParams);
          } else {
            List errors = br.g_2.J0(new CheckoutUserError());
            single = ft.h_2.k(new CreateCheckoutResponse(errors, 1));
          }
          return single;
        }
      default:
        {
          BagCalculator calculator = (BagCalculator) source;
          eu.z_2 unit = (eu.z_2) it;
          ru.l_2.g(calculator, "this$0");
          ru.l_2.g(unit, "it");
          // Any kind above 5 ignores its eu.z_2 input and returns all bookmarks from the
          // calculator's repository.
          return calculator.bookmarkRepository.getAll();
        }
    }
  }

  public BasketMapper(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }
}
