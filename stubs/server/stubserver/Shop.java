package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.HttpError;
import stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.required;
import static stubserver.StubServer.str;

/**
 * Part of the stub server (a stand-in backend): basket and checkout, store pickup, customers,
 * orders, wishlist, restock alerts, auctions, loyalty, subscriptions, appointments, the dose
 * calendar, the IP lookup and the web pages the app opens. No payment is taken: a card order is
 * declined (only a test may set paidToken); an order on account credit is placed against the
 * customer's credit limit.
 */
public final class Shop {

    static final DateTimeFormatter PICKUP_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd - HH:mm", Locale.UK);

    /** Null: every card order is declined. Set only by tests, to the card token whose orders the payment service takes. */
    public static String paidToken;

    private final StubServer s;
    private final Catalogue catalogue;
    private final Map<String, JsonObject> checkouts = new HashMap<>();

    private Shop(StubServer s) {
        this.s = s;
        this.catalogue = s.catalogue;
    }

    static void register(StubServer s) {
        Shop shop = new Shop(s);
        s.api("POST shopify/checkout-summary", shop::summary);
        s.api("POST shopify/checkout", shop::checkout);
        s.api("GET shopify/checkout", r -> shop.storedCheckout(Catalogue.need(r, "id")));
        s.api("POST shopify/order", shop::cardOrder);
        s.api("POST shopify/order-with-credit", shop::creditOrder);
        s.api("GET shopify/shipping-rate-tax", shop::shippingRateTax);
        s.api("GET shopify/available-shipping-destinations", r -> {
            JsonArray codes = new JsonArray();
            s.data.getAsJsonObject("shipping").getAsJsonObject("countries").keySet().forEach(codes::add);
            return codes;
        });
        s.api("GET shopify/discounts", shop::discount);
        s.api("GET zapiet/store-locations", r -> s.data.getAsJsonObject("pickup").get("locations"));
        s.api("GET zapiet/available-timeslots", r -> shop.timeSlots(Catalogue.need(r, "storeId")));
        s.api("POST zapiet/checkout", shop::pickupCheckout);

        s.api("GET customer", r -> shop.customerOut(r.customer()));
        s.api("POST shopify/register-customer", shop::register);
        s.api("POST save-new-customer", shop::saveNames);
        s.api("POST shopify/save-basic-cutomer-details", shop::saveDetails);
        s.api("POST shopify/save-addresses", shop::saveAddresses);
        s.api("POST shopify/save-business-registration", shop::saveBusiness);
        s.api("POST customer/business-form", r -> {
            JsonObject customer = r.customer();
            customer.addProperty("note", str(r.json(), "note"));
            return shop.customerOut(customer);
        });
        s.api("POST customer/unique-tags", shop::uniqueTag);
        s.api("POST shopify/multipass", shop::multipass);
        s.api("DELETE shopify/delete-customer", shop::deleteCustomer);
        s.api("GET shopify/orders", shop::orders);
        s.api("GET shopify/order-statuses", shop::orderStatuses);
        s.api("GET shopify/products-from-orders", shop::productsFromOrders);

        s.api("POST shopify/restock-notification", r -> shop.restock(r, true, false));
        s.api("POST shopify/remove-restock-notification", r -> shop.restock(r, false, false));
        s.api("POST shopify/remove-all-restock-notifications", r -> shop.restock(r, false, true));
        s.api("GET wishlist", r -> shop.wishlist(r.customer()));
        s.api("POST wishlist/product", r -> shop.changeWishlist(r, true));
        s.api("DELETE wishlist/product", r -> shop.changeWishlist(r, false));

        s.api("GET auction", shop::auctionSummary);
        s.api("GET auction/auctionBid/highest", r -> {
            JsonObject highest = highestBid(shop.auction(Catalogue.need(r, "productId")));
            if (highest == null) {
                throw new HttpError(404, "No bids yet");
            }
            return highest;
        });
        s.api("GET auction/auctionBid/count", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", arr(shop.auction(Catalogue.need(r, "productId")), "bids").size());
            return count;
        });
        s.api("POST auction/auctionBid", shop::placeBid);
        s.api("GET auction/customer-auction-bids", shop::customerBids);

        s.api("GET loyalty/summary", r -> shop.loyaltySummary(r.customer()));
        s.api("POST loyalty/download-reward", shop::downloadReward);
        s.api("GET loyalty/generateWalletPass/android", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("walletUrl", s.base + "/wallet/" + str(r.customer(), "id"));
            return out;
        });
        s.api("GET subscriptions", r -> {
            JsonObject out = new JsonObject();
            out.add("subscriptions", arr(r.customer(), "subscriptions"));
            return out;
        });
        s.api("GET subscriptions/customer-portal", shop::portal);
        s.api("PUT subscriptions/manage", r -> shop.manageSubscription(r, false));
        s.api("DELETE subscriptions/manage", r -> shop.manageSubscription(r, true));

        s.api("GET shopify/appointments", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("success", true);
            out.add("appointments", arr(r.customer(), "appointments"));
            return out;
        });
        s.api("POST shopify/appointment", shop::bookAppointment);
        s.api("GET tracking/calendar", r -> arr(shop.calendarCustomer(r), "calendar"));
        s.api("POST tracking/calendar", shop::logDay);

        s.route("GET json", shop::ipLookup);
        s.route("GET pages", shop::page);
        s.route("POST checkouts", shop::completeCheckout);
    }

    // ---- basket, totals and checkout ----

    /** Rounds to pence; amounts for BigDecimal fields are sent as text, which both of the app's JSON readers take. */
    private static BigDecimal money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }

    /** The unit price of a basket line: the variation's price, or its selling plan's price. */
    private double unitPrice(JsonObject variation, String sellingPlanId) {
        if (sellingPlanId != null && !sellingPlanId.isEmpty()) {
            for (JsonElement plan : arr(variation, "sellingPlans")) {
                if (str(plan.getAsJsonObject(), "id").equals(sellingPlanId)) {
                    JsonObject adjustment = arr(plan.getAsJsonObject(), "priceAdjustments").get(0).getAsJsonObject();
                    return num(adjustment.getAsJsonObject("price"), "amount");
                }
            }
            throw new HttpError(400, "Unknown selling plan " + sellingPlanId);
        }
        return num(variation, "price");
    }

    /** One InvalidBasket error for each line whose product or variation is unknown or short of stock. */
    private JsonArray basketErrors(JsonArray basket) {
        JsonArray errors = new JsonArray();
        if (basket.size() == 0) {
            errors.add(userError("InvalidBasket", null, null));
        }
        for (JsonElement e : basket) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = catalogue.productOrNull(str(line, "productId"));
            JsonObject variation = product == null ? null : Catalogue.variation(product, str(line, "variationId"));
            int quantity = (int) num(line, "quantity");
            if (variation == null || quantity <= 0 || quantity > num(variation, "quantity")) {
                errors.add(userError("InvalidBasket", str(line, "productId"), str(line, "variationId")));
            }
        }
        return errors;
    }

    private static JsonObject userError(String type, String productId, String variationId) {
        JsonObject error = new JsonObject();
        error.addProperty("userErrorType", type);
        error.addProperty("invalidBasketItemProductId", productId);
        error.addProperty("invalidBasketItemVariationId", variationId);
        return error;
    }

    private BigDecimal subtotal(JsonArray basket) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : basket) {
            JsonObject line = e.getAsJsonObject();
            JsonObject variation = Catalogue.variation(catalogue.productById(str(line, "productId")), str(line, "variationId"));
            String plan = line.has("sellingPlanId") && !line.get("sellingPlanId").isJsonNull() ? str(line, "sellingPlanId") : null;
            total = total.add(money(unitPrice(variation, plan)).multiply(BigDecimal.valueOf((long) num(line, "quantity"))));
        }
        return total;
    }

    /** The discount a code gives on a subtotal; an unknown or expired code, or one under its minimum, is refused. */
    private BigDecimal discountOn(String code, BigDecimal subtotal) {
        if (code == null || code.isEmpty()) {
            return BigDecimal.ZERO;
        }
        JsonObject discount = discountOrNull(code);
        if (discount == null) {
            throw new HttpError(404, "Unknown or expired discount code " + code);
        }
        if (subtotal.compareTo(money(num(discount, "minimumSubtotal"))) < 0) {
            throw new HttpError(422, "The discount code " + code + " needs a subtotal of at least " + money(num(discount, "minimumSubtotal")));
        }
        BigDecimal off = discount.has("percent")
            ? subtotal.multiply(BigDecimal.valueOf(num(discount, "percent"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
            : money(num(discount, "amount"));
        return off.min(subtotal);
    }

    private JsonObject discountOrNull(String code) {
        for (JsonElement e : s.array("discounts")) {
            JsonObject discount = e.getAsJsonObject();
            boolean live = !discount.has("endsAt") || Instant.parse(str(discount, "endsAt")).isAfter(Instant.now());
            if (str(discount, "code").equalsIgnoreCase(code.trim()) && live) {
                return discount;
            }
        }
        return null;
    }

    private Object discount(Req r) {
        String code = Catalogue.need(r, "code");
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("isValid", discountOrNull(code) != null);
        if (discountOrNull(code) == null) {
            out.addProperty("error", "Unknown or expired discount code " + code);
            return StubServer.Reply.json(404, out);
        }
        return out;
    }

    private JsonObject country(String code) {
        JsonObject country = s.data.getAsJsonObject("shipping").getAsJsonObject("countries").getAsJsonObject(code == null ? "" : code.toUpperCase(Locale.ROOT));
        if (country == null) {
            throw new HttpError(400, "No shipping to " + code);
        }
        return country;
    }

    /** The shipping rates of a country for a goods total; a rate with freeOver costs nothing from that total up. */
    private JsonArray rates(JsonObject country, BigDecimal goods) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(country, "rates")) {
            JsonObject rate = e.getAsJsonObject();
            boolean free = rate.has("freeOver") && goods.compareTo(money(num(rate, "freeOver"))) >= 0;
            BigDecimal price = free ? money(0) : money(num(rate, "price"));
            JsonObject item = new JsonObject();
            item.addProperty("id", str(rate, "id"));
            item.addProperty("title", str(rate, "title"));
            item.addProperty("price", price.toPlainString());
            item.addProperty("checkoutSubtotal", goods.toPlainString());
            item.addProperty("checkoutTotal", goods.add(price).toPlainString());
            out.add(item);
        }
        return out;
    }

    /** The tax in an amount: the part of it when prices include tax, else the amount to add. */
    private static BigDecimal tax(JsonObject country, BigDecimal amount) {
        BigDecimal rate = BigDecimal.valueOf(num(country, "taxRate"));
        if (country.get("taxesIncluded").getAsBoolean()) {
            return amount.subtract(amount.divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP));
        }
        return amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
    }

    private JsonArray addressErrors(JsonObject address, String countryField) {
        JsonArray errors = new JsonArray();
        if (address == null || str(address, "addressLine1").trim().isEmpty()) {
            errors.add(userError("AddressLine1", null, null));
        }
        if (address == null || str(address, "city").trim().isEmpty()) {
            errors.add(userError("AddressCity", null, null));
        }
        if (address == null || str(address, "zip").trim().isEmpty()) {
            errors.add(userError("AddressZipCode", null, null));
        }
        String country = address == null ? "" : str(address, countryField).isEmpty() ? str(address, "country") : str(address, countryField);
        if (!s.data.getAsJsonObject("shipping").getAsJsonObject("countries").has(country.toUpperCase(Locale.ROOT))) {
            errors.add(userError("AddressCountry", null, null));
        }
        return errors;
    }

    private Object summary(Req r) {
        JsonObject body = r.json();
        JsonArray basket = arr(body, "basket");
        JsonObject address = body.has("shippingAddress") && body.get("shippingAddress").isJsonObject() ? body.getAsJsonObject("shippingAddress") : null;
        JsonArray errors = basketErrors(basket);
        errors.addAll(addressErrors(address, "countryCode"));
        JsonObject out = new JsonObject();
        out.add("userErrors", errors);
        if (errors.size() > 0) {
            out.add("success", null);
            return out;
        }
        String countryCode = str(address, "countryCode").isEmpty() ? str(address, "country") : str(address, "countryCode");
        JsonObject country = country(countryCode);
        BigDecimal goods = subtotal(basket);
        JsonArray rates = rates(country, goods);
        BigDecimal shipping = rates.size() == 0 ? BigDecimal.ZERO : rates.get(0).getAsJsonObject().get("price").getAsBigDecimal();
        BigDecimal tax = tax(country, goods.add(shipping));
        boolean included = country.get("taxesIncluded").getAsBoolean();
        JsonObject success = new JsonObject();
        success.addProperty("subtotal", goods.toPlainString());
        success.addProperty("total", (included ? goods.add(shipping) : goods.add(shipping).add(tax)).toPlainString());
        success.add("shipingRates", rates);
        success.addProperty("taxesIncluded", included);
        success.addProperty("taxTotal", tax.toPlainString());
        success.addProperty("taxExempt", num(country, "taxRate") == 0);
        out.add("success", success);
        return out;
    }

    private Object shippingRateTax(Req r) {
        JsonObject country = country(Catalogue.need(r, "countryCode"));
        BigDecimal goods;
        try {
            goods = new BigDecimal(Catalogue.need(r, "total"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "total must be a number");
        }
        JsonArray rates = rates(country, goods);
        BigDecimal rate = rates.size() == 0 ? BigDecimal.ZERO : rates.get(0).getAsJsonObject().get("price").getAsBigDecimal();
        JsonObject out = new JsonObject();
        out.addProperty("rate", rate.toPlainString());
        out.addProperty("tax", tax(country, goods.add(rate)).toPlainString());
        out.addProperty("taxesIncluded", country.get("taxesIncluded").getAsBoolean());
        return out;
    }

    /** Stores a new checkout for the basket; its web page shows the basket and a form that completes it. */
    private JsonObject newCheckout(JsonArray basket, BigDecimal total, JsonObject extra) {
        String id = "chk-" + (checkouts.size() + 1);
        JsonObject checkout = new JsonObject();
        checkout.addProperty("id", id);
        checkout.addProperty("webUrl", s.base + "/checkouts/" + id);
        checkout.add("completedAt", null);
        JsonObject stored = checkout.deepCopy();
        stored.add("basket", basket);
        stored.addProperty("total", total);
        stored.add("extra", extra);
        checkouts.put(id, stored);
        return checkout;
    }

    private Object storedCheckout(String id) {
        JsonObject stored = checkouts.get(id);
        if (stored == null) {
            throw new HttpError(404, "No checkout " + id);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("webUrl", str(stored, "webUrl"));
        out.add("completedAt", stored.get("completedAt"));
        return out;
    }

    private Object checkout(Req r) {
        JsonObject body = r.json();
        JsonArray basket = arr(body, "basket");
        JsonObject out = new JsonObject();
        JsonArray errors = basketErrors(basket);
        JsonObject customer = body.has("customer") && body.get("customer").isJsonObject() ? body.getAsJsonObject("customer") : null;
        String email = str(customer, "email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add(userError("Email", null, null));
        }
        out.add("userErrors", errors);
        if (errors.size() > 0) {
            out.add("success", null);
            return out;
        }
        BigDecimal goods = subtotal(basket);
        BigDecimal total = goods.subtract(discountOn(str(body, "discountCode"), goods));
        JsonObject attributes = new JsonObject();
        r.query.forEach((key, value) -> {
            if (!key.equals("storekey")) {
                attributes.addProperty(key, value);
            }
        });
        JsonObject created = newCheckout(basket, total, attributes);
        checkouts.get(str(created, "id")).addProperty("fcmToken", str(body, "fcmToken"));
        checkouts.get(str(created, "id")).add("customer", customer);
        out.add("success", created);
        return out;
    }

    /**
     * A card order: the basket and token are checked, then the payment is declined, as no payment
     * service stands behind this stub, unless a test set paidToken to this token: then the order is
     * placed for the customer of its email, if any, and the stock taken.
     */
    private Object cardOrder(Req r) {
        JsonObject body = r.json();
        JsonArray errors = basketErrors(arr(body, "basket"));
        if (errors.size() > 0) {
            JsonObject out = new JsonObject();
            out.addProperty("error", "The basket has invalid items");
            out.add("userErrors", errors);
            return StubServer.Reply.json(409, out);
        }
        if (str(body, "token").isEmpty()) {
            throw new HttpError(400, "A payment token is required");
        }
        if (!str(body, "token").equals(paidToken)) {
            throw new HttpError(402, "Payment declined");
        }
        JsonObject customer = body.has("customer") && body.get("customer").isJsonObject() ? body.getAsJsonObject("customer") : null;
        JsonObject order = placeOrder(s.customerByEmail(str(customer, "email")), arr(body, "basket"), str(body, "fcmToken"));
        JsonObject out = new JsonObject();
        out.addProperty("createdAt", str(order, "processedAt"));
        out.addProperty("status", str(order, "status"));
        out.addProperty("webUrl", s.base + "/orders/" + str(order, "id"));
        out.addProperty("total", orderTotal(s, order).toPlainString());
        return out;
    }

    /** An order on account: it needs an approved customer with unused credit for its total (shipping and tax included), and uses that credit and the stock. */
    private Object creditOrder(Req r) {
        JsonObject body = r.json();
        JsonArray basket = arr(body, "basket");
        JsonObject requestCustomer = body.has("customer") && body.get("customer").isJsonObject() ? body.getAsJsonObject("customer") : null;
        JsonObject customer = requestCustomer != null && !str(requestCustomer, "email").isEmpty()
            ? s.customerByEmail(str(requestCustomer, "email")) : r.customerOrNull();
        if (customer == null) {
            throw new HttpError(401, "No signed-in customer");
        }
        JsonObject out = new JsonObject();
        JsonArray errors = basketErrors(basket);
        out.add("userErrors", errors);
        if (errors.size() > 0) {
            out.add("success", null);
            return out;
        }
        BigDecimal goods = subtotal(basket);
        BigDecimal total = goods.subtract(discountOn(str(body, "discountCode"), goods));
        // The chosen shipping rate, priced as the summary prices it for the shipping country, and its tax.
        if (body.has("shipping-rate") && body.get("shipping-rate").isJsonObject()) {
            JsonObject country = country(str(requestCustomer == null ? null : requestCustomer.getAsJsonObject("shippingAddress"), "country"));
            String rateId = str(body.getAsJsonObject("shipping-rate"), "id");
            BigDecimal shipping = null;
            for (JsonElement rate : rates(country, goods)) {
                shipping = str(rate.getAsJsonObject(), "id").equals(rateId) ? rate.getAsJsonObject().get("price").getAsBigDecimal() : shipping;
            }
            if (shipping == null) {
                throw new HttpError(400, "Unknown shipping rate " + rateId);
            }
            total = total.add(shipping);
            total = country.get("taxesIncluded").getAsBoolean() ? total : total.add(tax(country, total));
        }
        JsonObject credit = customer.getAsJsonObject("credit");
        BigDecimal available = credit == null ? BigDecimal.ZERO : money(num(credit, "creditLimit") - num(credit, "creditUsed"));
        if (total.compareTo(available) > 0) {
            errors.add(userError("InsufficientCredit", null, null));
            out.add("success", null);
            return out;
        }
        credit.addProperty("creditUsed", money(num(credit, "creditUsed")).add(total));
        JsonObject order = placeOrder(customer, basket, str(body, "fcmToken"));
        JsonObject success = new JsonObject();
        success.addProperty("id", StubServer.gid("Order", str(order, "id")));
        success.addProperty("webUrl", s.base + "/orders/" + str(order, "id"));
        out.add("success", success);
        return out;
    }

    /**
     * The checkout page's form, posted to checkouts/ID/thank_you: with a valid email and a basket
     * still in stock, the checkout is completed (an order for the checkout's customer, else for the
     * customer of that email, if any, and the stock taken) and the thank-you page is shown;
     * otherwise the browser is sent back to the checkout's page, which shows the error.
     */
    private Object completeCheckout(Req r) {
        String id = r.path.split("/")[1];
        JsonObject checkout = checkouts.get(id);
        if (checkout == null) {
            throw new HttpError(404, "No checkout " + id);
        }
        if (!checkout.get("completedAt").isJsonNull()) {
            return "<!DOCTYPE html><html><body><h1>Thank you</h1><p>Checkout " + id + " is complete.</p></body></html>";
        }
        String email = StubServer.parseQuery(r.body).getOrDefault("email", "").trim();
        String error = null;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            error = "Enter a valid email";
        } else if (basketErrors(arr(checkout, "basket")).size() > 0) {
            error = "Some items are no longer in stock";
        }
        if (error != null) {
            // back to the checkout's own page with the error: only a completed checkout is at its thank_you address
            r.exchange.getResponseHeaders().set("Location", "/checkouts/" + id + "?error=" + URLEncoder.encode(error, StandardCharsets.UTF_8));
            return new StubServer.Reply(303, new byte[0], "text/html");
        }
        JsonObject customer = checkout.has("customer") && checkout.get("customer").isJsonObject() ? s.customerById(str(checkout.getAsJsonObject("customer"), "id")) : null;
        placeOrder(customer != null ? customer : s.customerByEmail(email), arr(checkout, "basket"), str(checkout, "fcmToken"));
        checkout.addProperty("completedAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        return "<!DOCTYPE html><html><body><h1>Thank you</h1><p>Checkout " + id + " is complete.</p></body></html>";
    }

    /**
     * Adds an order to the customer, if there is one, and takes its quantities from stock. The order
     * keeps the push token of the device that placed it, where its status notices go.
     */
    private JsonObject placeOrder(JsonObject customer, JsonArray basket, String fcmToken) {
        int highest = 1000;
        for (JsonElement c : s.array("customers")) {
            for (JsonElement o : arr(c.getAsJsonObject(), "orders")) {
                highest = Math.max(highest, (int) num(o.getAsJsonObject(), "orderNumber"));
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(5000 + highest + 1));
        order.addProperty("orderNumber", highest + 1);
        order.addProperty("processedAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        order.addProperty("status", "unfulfilled");
        order.addProperty("fcmToken", fcmToken);
        JsonArray lines = new JsonArray();
        for (JsonElement e : basket) {
            JsonObject item = e.getAsJsonObject();
            JsonObject variation = Catalogue.variation(catalogue.productById(str(item, "productId")), str(item, "variationId"));
            variation.addProperty("quantity", (int) (num(variation, "quantity") - num(item, "quantity")));
            JsonObject line = new JsonObject();
            line.addProperty("productId", str(item, "productId"));
            line.addProperty("variationId", str(item, "variationId"));
            line.addProperty("quantity", (int) num(item, "quantity"));
            lines.add(line);
        }
        order.add("lines", lines);
        if (customer != null) {
            arr(customer, "orders").add(order);
        }
        return order;
    }

    /** Sums an order's lines at today's prices. */
    static BigDecimal orderTotal(StubServer s, JsonObject order) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : arr(order, "lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = s.catalogue.productOrNull(str(line, "productId"));
            JsonObject variation = product == null ? null : Catalogue.variation(product, str(line, "variationId"));
            if (variation != null) {
                total = total.add(money(num(variation, "price")).multiply(BigDecimal.valueOf((long) num(line, "quantity"))));
            }
        }
        return total;
    }

    // ---- store pickup ----

    private JsonObject pickupLocation(String id) {
        for (JsonElement e : s.data.getAsJsonObject("pickup").getAsJsonArray("locations")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(404, "No pickup location " + id);
    }

    /** The slots of the next days that have not started, with the places left in each. */
    private JsonArray timeSlots(String storeId) {
        JsonObject pickup = s.data.getAsJsonObject("pickup");
        JsonObject location = pickupLocation(storeId);
        JsonArray out = new JsonArray();
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        for (int day = 0; day < (int) num(pickup, "days"); day++) {
            for (JsonElement time : pickup.getAsJsonArray("times")) {
                LocalDateTime slot = LocalDate.now(ZoneOffset.UTC).plusDays(day).atTime(java.time.LocalTime.parse(time.getAsString()));
                if (slot.isAfter(now)) {
                    String label = PICKUP_TIME.format(slot);
                    JsonObject item = new JsonObject();
                    item.addProperty("time", label);
                    item.addProperty("remainingAvailability", (int) num(location, "capacity") - bookings(storeId, label));
                    out.add(item);
                }
            }
        }
        return out;
    }

    private int bookings(String storeId, String time) {
        int count = 0;
        for (JsonElement e : arr(s.data.getAsJsonObject("pickup"), "bookings")) {
            if (str(e.getAsJsonObject(), "locationId").equals(storeId) && str(e.getAsJsonObject(), "pickupTime").equals(time)) {
                count++;
            }
        }
        return count;
    }

    private Object pickupCheckout(Req r) {
        JsonObject body = r.json();
        String locationId = required(body, "locationId");
        String time = required(body, "pickupTime");
        boolean open = false;
        for (JsonElement slot : timeSlots(locationId)) {
            open |= str(slot.getAsJsonObject(), "time").equals(time) && num(slot.getAsJsonObject(), "remainingAvailability") > 0;
        }
        if (!open) {
            throw new HttpError(409, "The pickup time " + time + " is not available");
        }
        JsonArray basket = arr(body, "basket");
        JsonObject out = new JsonObject();
        JsonArray errors = basketErrors(basket);
        out.add("userErrors", errors);
        if (errors.size() > 0) {
            out.add("success", null);
            return out;
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("locationId", locationId);
        booking.addProperty("pickupTime", time);
        arr(s.data.getAsJsonObject("pickup"), "bookings").add(booking);
        JsonObject extra = new JsonObject();
        extra.addProperty("pickup", str(pickupLocation(locationId), "name") + ", " + time);
        out.add("success", newCheckout(basket, subtotal(basket), extra));
        return out;
    }

    // ---- customers ----

    /** The REST form of an address kept in the data. */
    static JsonObject restAddress(JsonObject address) {
        JsonObject out = new JsonObject();
        out.addProperty("addressLine1", str(address, "address1"));
        out.addProperty("addressLine2", str(address, "address2"));
        out.addProperty("city", str(address, "city"));
        out.addProperty("province", str(address, "province"));
        out.addProperty("zip", str(address, "zip"));
        out.addProperty("countryCode", str(address, "countryCode"));
        out.addProperty("phoneNumber", str(address, "phone"));
        out.addProperty("id", str(address, "id"));
        out.addProperty("country", str(address, "country"));
        return out;
    }

    /** An address as the data keeps it, from its REST form. */
    private static JsonObject dataAddress(JsonObject rest, String id) {
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("address1", str(rest, "addressLine1"));
        out.addProperty("address2", str(rest, "addressLine2"));
        out.addProperty("city", str(rest, "city"));
        out.addProperty("province", str(rest, "province"));
        out.addProperty("zip", str(rest, "zip"));
        out.addProperty("countryCode", str(rest, "countryCode").isEmpty() ? str(rest, "country") : str(rest, "countryCode"));
        out.addProperty("country", str(rest, "country"));
        out.addProperty("phone", str(rest, "phoneNumber"));
        return out;
    }

    static String nextAddressId(StubServer s) {
        int highest = 9000;
        for (JsonElement c : s.array("customers")) {
            for (JsonElement a : arr(c.getAsJsonObject(), "addresses")) {
                highest = Math.max(highest, Integer.parseInt(str(a.getAsJsonObject(), "id")));
            }
        }
        return String.valueOf(highest + 1);
    }

    JsonObject customerOut(JsonObject customer) {
        JsonObject out = new JsonObject();
        for (String field : new String[] {"id", "email", "firstName", "lastName", "tags", "businessRegistration",
            "isManuallyApproved", "isSellerAccount", "note", "createdAt"}) {
            out.add(field, customer.get(field));
        }
        JsonObject credit = customer.getAsJsonObject("credit");
        if (credit != null) {
            JsonObject creditOut = new JsonObject();
            creditOut.addProperty("creditLimit", money(num(credit, "creditLimit")).toPlainString());
            creditOut.addProperty("creditUsed", money(num(credit, "creditUsed")).toPlainString());
            out.add("credit", creditOut);
        }
        out.addProperty("phoneNumber", str(customer, "phone"));
        JsonArray addresses = new JsonArray();
        JsonObject defaultAddress = null;
        for (JsonElement a : arr(customer, "addresses")) {
            addresses.add(restAddress(a.getAsJsonObject()));
            if (str(a.getAsJsonObject(), "id").equals(str(customer, "defaultAddressId"))) {
                defaultAddress = restAddress(a.getAsJsonObject());
            }
        }
        out.add("addresses", addresses);
        out.add("shippingAddress", customer.has("shippingAddress") ? customer.get("shippingAddress") : defaultAddress);
        out.add("billingAddress", customer.has("billingAddress") ? customer.get("billingAddress") : defaultAddress);
        return out;
    }

    /** Adds a customer; the email must be new and the password five characters or more. */
    static JsonObject createCustomer(StubServer s, String email, String password, String firstName, String lastName, String phone) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new HttpError(400, "Email is invalid");
        }
        if (s.customerByEmail(email) != null) {
            throw new HttpError(409, "Email has already been taken");
        }
        if (password.length() < 5) {
            throw new HttpError(400, "Password is too short (minimum is 5 characters)");
        }
        int highest = 7000;
        for (JsonElement c : s.array("customers")) {
            highest = Math.max(highest, Integer.parseInt(str(c.getAsJsonObject(), "id")));
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", String.valueOf(highest + 1));
        customer.addProperty("email", email.trim());
        customer.addProperty("password", password);
        customer.addProperty("firstName", firstName);
        customer.addProperty("lastName", lastName);
        customer.addProperty("phone", phone);
        customer.add("tags", new JsonArray());
        customer.addProperty("isManuallyApproved", !s.data.getAsJsonObject("config").get("accountApproval").getAsBoolean());
        customer.addProperty("isSellerAccount", false);
        customer.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        s.array("customers").add(customer);
        return customer;
    }

    private Object register(Req r) {
        JsonObject registration = r.json().getAsJsonObject("registration");
        if (registration == null) {
            throw new HttpError(400, "registration is required");
        }
        JsonObject customer = createCustomer(s, required(registration, "emailAddress"), str(registration, "password"),
            str(registration, "firstName"), str(registration, "lastName"), str(registration, "phoneNumber"));
        for (String kind : new String[] {"billingAddress", "shippingAddress"}) {
            JsonElement address = registration.get(kind);
            if (address != null && address.isJsonObject() && !str(address.getAsJsonObject(), "addressLine1").isEmpty()) {
                customer.add(kind, address);
            }
        }
        if (registration.get("businessRegistration") != null && registration.get("businessRegistration").isJsonObject()) {
            customer.add("businessRegistration", registration.get("businessRegistration"));
        }
        return customerOut(customer);
    }

    private Object saveNames(Req r) {
        JsonObject body = r.json();
        JsonObject customer = r.customer();
        customer.addProperty("firstName", required(body, "firstName"));
        customer.addProperty("lastName", required(body, "lastName"));
        return new JsonObject();
    }

    private Object saveDetails(Req r) {
        JsonObject body = r.json();
        JsonObject customer = r.customerOrNull();
        if (customer == null) {
            customer = s.customerByEmail(required(body, "email"));
        }
        if (customer == null) {
            throw new HttpError(404, "No customer " + str(body, "email"));
        }
        String email = required(body, "email");
        JsonObject owner = s.customerByEmail(email);
        if (owner != null && owner != customer) {
            throw new HttpError(409, "Email has already been taken");
        }
        customer.addProperty("firstName", required(body, "firstName"));
        customer.addProperty("lastName", required(body, "lastName"));
        customer.addProperty("phone", str(body, "phoneNumber"));
        customer.addProperty("email", email);
        return new JsonObject();
    }

    private Object saveAddresses(Req r) {
        JsonObject body = r.json();
        JsonObject customer = r.customer();
        for (String kind : new String[] {"billingAddress", "shippingAddress"}) {
            JsonObject address = body.getAsJsonObject(kind);
            if (address == null || addressErrors(address, "countryCode").size() > 0) {
                throw new HttpError(400, kind + " is incomplete");
            }
            String id = str(address, "id").isEmpty() ? nextAddressId(s) : str(address, "id");
            JsonObject saved = dataAddress(address, id);
            JsonArray addresses = arr(customer, "addresses");
            addresses.remove(findById(addresses, id));
            addresses.add(saved);
            customer.add(kind, restAddress(saved));
        }
        return new JsonObject();
    }

    private static JsonElement findById(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (str(item.getAsJsonObject(), "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private Object saveBusiness(Req r) {
        JsonObject registration = r.json().getAsJsonObject("businessRegistration");
        if (registration == null) {
            throw new HttpError(400, "businessRegistration is required");
        }
        required(registration, "businessName");
        JsonObject customer = r.customer();
        customer.add("businessRegistration", registration);
        return new JsonObject();
    }

    /** Sets the customer's one tag from the store's customerTags list (or clears it for a null tag). */
    private Object uniqueTag(Req r) {
        JsonObject customer = r.customer();
        String tag = str(r.json(), "tag");
        JsonArray known = r.store().getAsJsonArray("customerTags");
        boolean listed = false;
        for (JsonElement option : known) {
            listed |= str(option.getAsJsonObject(), "tag").equals(tag);
        }
        if (!tag.isEmpty() && !listed) {
            throw new HttpError(400, "Unknown customer tag " + tag);
        }
        JsonArray tags = arr(customer, "tags");
        known.forEach(option -> tags.remove(new JsonPrimitive(str(option.getAsJsonObject(), "tag"))));
        if (!tag.isEmpty()) {
            tags.add(tag);
        }
        return customerOut(customer);
    }

    /**
     * Social sign-in: the provider's token and the email give a multipass token; a new email makes a
     * customer. Without an email, a Google ID token (a JWT) gives its account's email from its payload;
     * the stub checks no signature. A Facebook access token gives the email of the customer that the
     * data file gives it to (facebookToken); one it does not know is refused.
     */
    private Object multipass(Req r) {
        JsonObject body = r.json();
        String idToken = required(body, "token");
        String provider = str(body, "provider");
        if (!provider.matches("GOOGLE|FACEBOOK|WECHAT|AUTH0")) {
            throw new HttpError(400, "Unknown sign-in provider " + provider);
        }
        if (str(body, "email").isEmpty() && provider.equals("GOOGLE")) {
            String[] parts = idToken.split("\\.");
            try {
                body.add("email", JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject().get("email"));
            } catch (RuntimeException e) {
                throw new HttpError(401, "Invalid Google ID token");
            }
        }
        if (provider.equals("FACEBOOK")) {
            body.addProperty("email", "");
            for (JsonElement customer : s.array("customers")) {
                if (str(customer.getAsJsonObject(), "facebookToken").equals(idToken)) {
                    body.addProperty("email", str(customer.getAsJsonObject(), "email"));
                }
            }
            if (str(body, "email").isEmpty()) {
                throw new HttpError(401, "Invalid Facebook access token");
            }
        }
        String email = required(body, "email");
        if (s.customerByEmail(email) == null) {
            createCustomer(s, email, UUID.randomUUID().toString(), str(body, "firstName"), str(body, "lastName"), "");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        s.multipassTokens.put(token, email);
        JsonObject out = new JsonObject();
        out.addProperty("email", email);
        out.addProperty("multipassToken", token);
        return out;
    }

    private Object deleteCustomer(Req r) {
        JsonObject customer = s.customerById(Catalogue.need(r, "customerId"));
        if (customer == null) {
            throw new HttpError(404, "No customer " + r.q("customerId"));
        }
        s.array("customers").remove(customer);
        s.accessTokens.values().removeIf(email -> email.equalsIgnoreCase(str(customer, "email")));
        return ok();
    }

    private JsonObject customerForEmail(Req r) {
        JsonObject customer = s.customerByEmail(Catalogue.need(r, "email"));
        if (customer == null) {
            throw new HttpError(404, "No customer " + r.q("email"));
        }
        return customer;
    }

    private Object orders(Req r) {
        JsonObject customer = customerForEmail(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(customer, "orders")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("createdAt", str(order, "processedAt"));
            item.addProperty("status", str(order, "status"));
            item.addProperty("webUrl", s.base + "/orders/" + str(order, "id"));
            item.addProperty("total", orderTotal(s, order).toPlainString());
            JsonArray products = new JsonArray();
            for (JsonElement line : arr(order, "lines")) {
                JsonObject product = catalogue.productOrNull(str(line.getAsJsonObject(), "productId"));
                if (product != null) {
                    products.add(catalogue.out(product));
                }
            }
            item.add("products", products);
            JsonArray one = new JsonArray();
            one.add(order);
            item.add("purchasedProducts", bought(one, null));
            JsonObject address = findAddress(customer, str(customer, "defaultAddressId"));
            item.add("shippingAddress", address == null ? new JsonObject() : restAddress(address));
            item.addProperty("orderNumber", str(order, "orderNumber"));
            out.add(item);
        }
        return out;
    }

    static JsonObject findAddress(JsonObject customer, String id) {
        JsonElement found = findById(arr(customer, "addresses"), id);
        return found == null ? null : found.getAsJsonObject();
    }

    private Object orderStatuses(Req r) {
        JsonArray out = new JsonArray();
        for (String id : Catalogue.need(r, "orderIds").split(",")) {
            for (JsonElement c : s.array("customers")) {
                JsonElement order = findById(arr(c.getAsJsonObject(), "orders"), StubServer.plainId(id.trim()));
                if (order != null) {
                    JsonObject status = new JsonObject();
                    status.addProperty("orderId", id.trim());
                    status.addProperty("status", str(order.getAsJsonObject(), "status"));
                    out.add(status);
                }
            }
        }
        return out;
    }

    private Object productsFromOrders(Req r) {
        return bought(arr(customerForEmail(r), "orders"), r.q("filterTag"));
    }

    /** The products of the orders' lines that carry the tag (any, for none), each with only the variations bought, their quantities the quantities bought. */
    private JsonArray bought(JsonArray orders, String tag) {
        Map<String, JsonObject> products = new java.util.LinkedHashMap<>();
        for (JsonElement order : orders) {
            for (JsonElement e : arr(order.getAsJsonObject(), "lines")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject product = catalogue.productOrNull(str(line, "productId"));
                JsonObject variation = product == null ? null : Catalogue.variation(product, str(line, "variationId"));
                if (variation == null
                    || !(tag == null || tag.isEmpty() || Catalogue.tags(product).stream().anyMatch(t -> t.equalsIgnoreCase(tag)))) {
                    continue;
                }
                JsonObject out = products.computeIfAbsent(str(product, "id"), id -> {
                    JsonObject copy = catalogue.out(product);
                    copy.add("variations", new JsonArray());
                    return copy;
                });
                JsonObject boughtVariation = Catalogue.variation(out, str(variation, "variationId"));
                if (boughtVariation == null) {
                    boughtVariation = variation.deepCopy();
                    boughtVariation.addProperty("quantity", 0);
                    arr(out, "variations").add(boughtVariation);
                }
                boughtVariation.addProperty("quantity", (int) num(boughtVariation, "quantity") + (int) num(line, "quantity"));
            }
        }
        JsonArray list = new JsonArray();
        products.values().forEach(list::add);
        return list;
    }

    // ---- restock alerts and wishlist ----

    private Object restock(Req r, boolean add, boolean allVariations) {
        JsonObject body = r.json();
        String token = required(body, "fcmToken");
        JsonObject product = catalogue.productById(required(body, "productId"));
        String variationId = str(body, "variationId");
        if (!allVariations && Catalogue.variation(product, variationId) == null) {
            throw new HttpError(404, "No variation " + variationId);
        }
        JsonArray alerts = arr(s.data, "restockNotifications");
        JsonObject alert = new JsonObject();
        alert.addProperty("fcmToken", token);
        alert.addProperty("productId", str(product, "id"));
        alert.addProperty("variationId", variationId);
        if (add) {
            if (!alerts.contains(alert)) {
                alerts.add(alert);
            }
        } else {
            for (int i = alerts.size() - 1; i >= 0; i--) {
                JsonObject existing = alerts.get(i).getAsJsonObject();
                if (str(existing, "fcmToken").equals(token) && str(existing, "productId").equals(str(product, "id"))
                    && (allVariations || str(existing, "variationId").equals(variationId))) {
                    alerts.remove(i);
                }
            }
        }
        return new JsonObject();
    }

    private JsonArray wishlist(JsonObject customer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(customer, "wishlist")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject product = catalogue.productOrNull(str(entry, "productId"));
            if (product != null) {
                JsonObject item = new JsonObject();
                item.add("product", catalogue.out(product));
                item.add("variation", Catalogue.variation(product, str(entry, "variationId")));
                out.add(item);
            }
        }
        return out;
    }

    private Object changeWishlist(Req r, boolean add) {
        JsonObject customer = r.customer();
        JsonObject body = r.json();
        JsonObject product = catalogue.productById(required(body, "productId"));
        String variationId = str(body, "variationId");
        if (!variationId.isEmpty() && Catalogue.variation(product, variationId) == null) {
            throw new HttpError(404, "No variation " + variationId);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("productId", str(product, "id"));
        entry.addProperty("variationId", variationId);
        JsonArray wishlist = arr(customer, "wishlist");
        if (add && !wishlist.contains(entry)) {
            wishlist.add(entry);
        } else if (!add) {
            wishlist.remove(entry);
        }
        return wishlist(customer);
    }

    // ---- auctions ----

    static JsonObject auctionFor(StubServer s, String productId) {
        for (JsonElement e : s.array("auctions")) {
            if (str(e.getAsJsonObject(), "productId").equals(productId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject auction(String productId) {
        JsonObject auction = auctionFor(s, StubServer.plainId(productId));
        if (auction == null) {
            throw new HttpError(404, "No auction for product " + productId);
        }
        return auction;
    }

    static JsonObject highestBid(JsonObject auction) {
        JsonObject highest = null;
        for (JsonElement e : arr(auction, "bids")) {
            JsonObject bid = e.getAsJsonObject();
            if (highest == null || Double.parseDouble(str(bid, "bidAmount")) > Double.parseDouble(str(highest, "bidAmount"))) {
                highest = bid;
            }
        }
        return highest;
    }

    private Object auctionSummary(Req r) {
        JsonObject auction = auction(Catalogue.need(r, "productId"));
        JsonObject customer = r.customerOrNull();
        JsonObject highest = highestBid(auction);
        JsonObject out = new JsonObject();
        out.addProperty("auctionId", str(auction, "auctionId"));
        out.addProperty("auctionEndDateTimestamp", (long) num(auction, "endsAt"));
        out.addProperty("currentHighestBid", highest == null ? null : Float.valueOf(str(highest, "bidAmount")));
        Float own = null;
        for (JsonElement e : arr(auction, "bids")) {
            JsonObject bid = e.getAsJsonObject();
            if (customer != null && str(bid, "customerEmail").equalsIgnoreCase(str(customer, "email"))) {
                own = Math.max(own == null ? 0 : own, Float.parseFloat(str(bid, "bidAmount")));
            }
        }
        out.addProperty("currentUserBid", own);
        return out;
    }

    /** A bid must come before the end and beat both the starting bid and the highest bid so far. */
    private Object placeBid(Req r) {
        JsonObject customer = r.customer();
        JsonObject body = r.json();
        JsonObject auction = auction(required(body, "productId"));
        if (Instant.ofEpochSecond((long) num(auction, "endsAt")).isBefore(Instant.now())) {
            throw new HttpError(409, "The auction has ended");
        }
        double amount = num(body, "bidAmount");
        JsonObject highest = highestBid(auction);
        double floor = highest == null ? num(auction, "startingBid") : Double.parseDouble(str(highest, "bidAmount")) + 0.01;
        if (amount < floor) {
            throw new HttpError(409, "A bid must be at least " + money(floor));
        }
        if (highest != null) {
            highest.addProperty("status", "out bid");
        }
        JsonObject bid = new JsonObject();
        bid.addProperty("id", "bid-" + UUID.randomUUID().toString().substring(0, 8));
        bid.addProperty("createdAt", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        bid.addProperty("customerEmail", str(customer, "email"));
        bid.addProperty("customerId", str(customer, "id"));
        bid.addProperty("productId", str(auction, "productId"));
        bid.addProperty("bidAmount", money(amount).toPlainString());
        bid.addProperty("bidQuantity", Math.max(1, (int) num(body, "quantity")));
        bid.addProperty("status", "winning");
        arr(auction, "bids").add(bid);
        return new JsonObject();
    }

    private Object customerBids(Req r) {
        String email = r.q("customerEmail");
        String id = r.q("customerId");
        JsonArray out = new JsonArray();
        for (JsonElement a : s.array("auctions")) {
            for (JsonElement e : arr(a.getAsJsonObject(), "bids")) {
                JsonObject bid = e.getAsJsonObject();
                if ((email != null && str(bid, "customerEmail").equalsIgnoreCase(email)) || (id != null && str(bid, "customerId").equals(id))) {
                    out.add(bid);
                }
            }
        }
        return out;
    }

    // ---- loyalty ----

    private JsonObject loyaltySummary(JsonObject customer) {
        JsonObject loyalty = s.data.getAsJsonObject("loyalty");
        int points = (int) num(customer.getAsJsonObject("loyalty"), "points");
        JsonObject tier = null;
        int tierIndex = 0;
        JsonObject rates = new JsonObject();
        JsonArray tiers = loyalty.getAsJsonArray("tiers");
        for (int i = 0; i < tiers.size(); i++) {
            JsonObject candidate = tiers.get(i).getAsJsonObject();
            JsonObject rate = new JsonObject();
            rate.addProperty("numberOfPoints", (int) num(candidate, "pointsPerSpend"));
            rate.addProperty("amountToSpend", 1);
            rate.addProperty("currencyCode", str(s.data.getAsJsonObject("config"), "currencyCode"));
            rates.add(str(candidate, "id"), rate);
            if (points >= num(candidate, "minPoints")) {
                tier = candidate;
                tierIndex = i;
            }
        }
        int cost = (int) num(loyalty, "rewardCost");
        JsonObject out = new JsonObject();
        // wishlist: the customer's loyalty id, which the virtual wallet card shows as a QR code.
        out.addProperty("id", str(customer, "id"));
        out.addProperty("currentPoints", points);
        JsonObject tierOut = new JsonObject();
        tierOut.addProperty("id", str(tier, "id"));
        tierOut.addProperty("name", str(tier, "name"));
        tierOut.addProperty("tierIndex", tierIndex);
        tierOut.addProperty("tierName", str(tier, "name"));
        out.add("tier", tierOut);
        out.add("tierSummary", tierOut);
        JsonObject rewards = new JsonObject();
        rewards.addProperty("rewardCost", cost);
        rewards.addProperty("pointsUntilNextReward", cost - points % cost);
        rewards.addProperty("availableRewards", points / cost);
        out.add("rewardSummary", rewards);
        out.add("rewardRateSummary", rates);
        out.add("rewards", loyalty.get("rewards"));
        return out;
    }

    private Object downloadReward(Req r) {
        JsonObject customer = r.customer();
        JsonObject loyalty = customer.getAsJsonObject("loyalty");
        if (loyalty == null) {
            loyalty = new JsonObject();
            customer.add("loyalty", loyalty);
        }
        if (loyalty.has("appDownloadRewardClaimed") && loyalty.get("appDownloadRewardClaimed").getAsBoolean()) {
            throw new HttpError(409, "The app download reward was already given");
        }
        loyalty.addProperty("points", (int) num(loyalty, "points") + (int) num(s.data.getAsJsonObject("loyalty"), "appDownloadPoints"));
        loyalty.addProperty("appDownloadRewardClaimed", true);
        return ok();
    }

    // ---- subscriptions ----

    private Object portal(Req r) {
        JsonObject customer = r.customer();
        JsonObject data = new JsonObject();
        data.addProperty("base_url", s.base);
        // customer_hash here is the hex of the email's Java hashCode and temp_token is a fresh
        // random UUID. Recharge's customer portal access returns its own customer hash and a token
        // it issued.
        data.addProperty("customer_hash", Integer.toHexString(str(customer, "email").hashCode()));
        data.addProperty("expires_at", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
        data.addProperty("portal_url", s.base + "/portal/" + str(customer, "id"));
        data.addProperty("temp_token", UUID.randomUUID().toString());
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.add("data", data);
        return out;
    }

    /** Moves a subscription's next charge to a later date, or cancels it (Recharge's field names). */
    private Object manageSubscription(Req r, boolean cancel) {
        JsonObject body = r.json();
        String id = required(body, "subscriptionId");
        JsonObject subscription = null;
        for (JsonElement c : s.array("customers")) {
            for (JsonElement e : arr(c.getAsJsonObject(), "subscriptions")) {
                if (str(e.getAsJsonObject(), "id").equals(id)) {
                    subscription = e.getAsJsonObject();
                }
            }
        }
        if (subscription == null) {
            throw new HttpError(404, "No subscription " + id);
        }
        if (str(subscription, "status").equals("CANCELLED")) {
            throw new HttpError(409, "The subscription is cancelled");
        }
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        if (cancel) {
            subscription.addProperty("status", "CANCELLED");
            subscription.addProperty("cancelled_at", now);
        } else {
            String date = required(body, "updatedDate");
            LocalDate next;
            try {
                next = LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
            } catch (DateTimeParseException e) {
                throw new HttpError(400, "updatedDate must be a date (yyyy-MM-dd)");
            }
            if (next.isBefore(LocalDate.now(ZoneOffset.UTC))) {
                throw new HttpError(400, "updatedDate is in the past");
            }
            subscription.addProperty("next_charge_scheduled_at", next + "T00:00:00");
        }
        subscription.addProperty("updated_at", now);
        JsonObject out = new JsonObject();
        out.add("subscription", subscription);
        return out;
    }

    // ---- appointments and the dose calendar ----

    private Object bookAppointment(Req r) {
        JsonObject customer = r.customer();
        JsonObject body = r.json();
        JsonObject services = s.data.getAsJsonObject("appointments");
        String locationId = required(body, "locationId");
        JsonElement location = findById(services.getAsJsonArray("locations"), locationId);
        if (location == null) {
            throw new HttpError(400, "No location " + locationId);
        }
        String date = required(body, "date");
        try {
            if (LocalDate.parse(date).isBefore(LocalDate.now(ZoneOffset.UTC))) {
                throw new HttpError(400, "The date is in the past");
            }
        } catch (DateTimeParseException e) {
            throw new HttpError(400, "date must be yyyy-MM-dd");
        }
        // The app asks for a part of the day (MORNING, AFTERNOON, EVENING): the first free time in it.
        String timeOfDay = required(body, "timeOfDay");
        String time = null;
        boolean offered = false;
        for (JsonElement t : services.getAsJsonArray("times")) {
            int hour = Integer.parseInt(t.getAsString().substring(0, 2));
            String part = hour < 12 ? "MORNING" : hour < 17 ? "AFTERNOON" : "EVENING";
            if (part.equals(timeOfDay) || t.getAsString().equals(timeOfDay)) {
                offered = true;
                if (time == null && !isBooked(locationId, date, t.getAsString())) {
                    time = t.getAsString();
                }
            }
        }
        if (!offered) {
            throw new HttpError(400, "No appointments at " + timeOfDay);
        }
        if (time == null) {
            throw new HttpError(409, "That time is already booked");
        }
        JsonObject appointment = new JsonObject();
        appointment.addProperty("locationId", locationId);
        appointment.addProperty("locationName", str(location.getAsJsonObject(), "name"));
        appointment.addProperty("date", date);
        appointment.addProperty("time", time);
        appointment.addProperty("duration", required(body, "duration"));
        appointment.add("type", body.get("type"));
        arr(customer, "appointments").add(appointment);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.add("appointment", appointment);
        return StubServer.Reply.json(201, out);
    }

    private boolean isBooked(String locationId, String date, String time) {
        for (JsonElement c : s.array("customers")) {
            for (JsonElement e : arr(c.getAsJsonObject(), "appointments")) {
                JsonObject booked = e.getAsJsonObject();
                if (str(booked, "locationId").equals(locationId) && str(booked, "date").equals(date) && str(booked, "time").equals(time)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject calendarCustomer(Req r) {
        JsonObject customer = s.customerById(Catalogue.need(r, "customerId"));
        if (customer == null) {
            throw new HttpError(404, "No customer " + r.q("customerId"));
        }
        return customer;
    }

    private Object logDay(Req r) {
        JsonObject customer = calendarCustomer(r);
        JsonObject log = r.json().getAsJsonObject("log");
        if (log == null) {
            throw new HttpError(400, "log is required");
        }
        try {
            LocalDate.parse(required(log, "date").substring(0, Math.min(10, str(log, "date").length())));
        } catch (DateTimeParseException e) {
            throw new HttpError(400, "date must be yyyy-MM-dd");
        }
        int score = log.has("wellbeingScore") ? (int) num(log, "wellbeingScore") : -1;
        if (score < -1 || score > 5) {
            throw new HttpError(400, "wellbeingScore must be from -1 to 5");
        }
        JsonArray calendar = arr(customer, "calendar");
        for (int i = calendar.size() - 1; i >= 0; i--) {
            if (str(calendar.get(i).getAsJsonObject(), "date").equals(str(log, "date"))) {
                calendar.remove(i);
            }
        }
        calendar.add(log);
        return ok();
    }

    // ---- IP lookup and web pages ----

    /** ip-api's /json: the country that the data gives the caller's address (or its default). */
    private Object ipLookup(Req r) {
        String ip = r.exchange.getRemoteAddress().getAddress().getHostAddress();
        JsonObject lookup = s.data.getAsJsonObject("ipLookup");
        String code = lookup.has(ip) ? str(lookup, ip) : str(lookup, "default");
        // The reply carries only status, country, countryCode and query, with the country taken
        // from the data's ipLookup map. ip-api's /json geolocates the address and also returns
        // fields such as region, city, zip, lat, lon, timezone and isp.
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("country", str(s.data.getAsJsonObject("shipping").getAsJsonObject("countries").getAsJsonObject(code), "name"));
        out.addProperty("countryCode", code);
        out.addProperty("query", ip);
        return out;
    }

    /**
     * A checkout's page: its lines, total and notes (the pickup slot, the UTM parameters) and, until
     * it is completed, the form that completes it, holding the email and phone of the checkout's customer.
     */
    private String checkoutPage(String id, String error) {
        JsonObject checkout = checkouts.get(id);
        if (checkout == null) {
            throw new HttpError(404, "No checkout " + id);
        }
        StringBuilder html = new StringBuilder("<h1>Checkout ").append(id).append("</h1><ul>");
        for (JsonElement e : arr(checkout, "basket")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = catalogue.productById(str(line, "productId"));
            html.append("<li>").append((int) num(line, "quantity")).append(" x ").append(str(product, "name")).append("</li>");
        }
        html.append("</ul><p>Total: ").append(str(checkout, "total")).append("</p>");
        checkout.getAsJsonObject("extra").entrySet().forEach(e -> html.append("<p>").append(e.getKey()).append(": ").append(e.getValue().getAsString()).append("</p>"));
        JsonObject customer = checkout.has("customer") && checkout.get("customer").isJsonObject() ? checkout.getAsJsonObject("customer") : null;
        if (error != null) {
            html.append("<p>").append(error).append("</p>");
        }
        if (checkout.get("completedAt").isJsonNull()) {
            html.append("<form method=\"post\" action=\"/checkouts/").append(id).append("/thank_you\">")
                .append("<input name=\"email\" type=\"email\" placeholder=\"Email\" value=\"").append(str(customer, "email"))
                .append("\"><input name=\"phone\" type=\"tel\" placeholder=\"Phone\" value=\"").append(str(customer, "phoneNumber"))
                .append("\"><button type=\"submit\">Complete order</button></form>");
        }
        return html.toString();
    }

    /** The plain web pages the app opens: a checkout, an order's status, a text page, a post, or a customer's dashboard. */
    private Object page(Req r) {
        String[] parts = r.path.split("/");
        String id = parts[parts.length - 1];
        StringBuilder html = new StringBuilder();
        switch (parts[0]) {
            case "checkouts": {
                html.append(checkoutPage(id, r.q("error")));
                break;
            }
            case "orders": {
                for (JsonElement c : s.array("customers")) {
                    JsonElement order = findById(arr(c.getAsJsonObject(), "orders"), id);
                    if (order != null) {
                        html.append("<h1>Order #").append(str(order.getAsJsonObject(), "orderNumber")).append("</h1><p>Status: ")
                            .append(str(order.getAsJsonObject(), "status")).append("</p><p>Total: ").append(orderTotal(s, order.getAsJsonObject())).append("</p>");
                    }
                }
                if (html.length() == 0) {
                    throw new HttpError(404, "No order " + id);
                }
                break;
            }
            case "pages": {
                JsonObject page = s.data.getAsJsonObject("pages").getAsJsonObject(id);
                if (page == null) {
                    throw new HttpError(404, "No page " + id);
                }
                html.append("<h1>").append(str(page, "title")).append("</h1><p>").append(str(page, "body")).append("</p>");
                break;
            }
            case "blogs": {
                for (JsonElement e : s.data.getAsJsonObject("blog").getAsJsonArray("posts")) {
                    if (str(e.getAsJsonObject(), "handle").equals(id)) {
                        html.append("<h1>").append(str(e.getAsJsonObject(), "title")).append("</h1>").append(str(e.getAsJsonObject(), "bodyHtml"));
                    }
                }
                if (html.length() == 0) {
                    throw new HttpError(404, "No post " + id);
                }
                break;
            }
            default: {
                JsonObject customer = parts[0].equals("loyalty-lion") ? r.customerOrNull() : s.customerById(id);
                if (customer == null) {
                    throw new HttpError(404, "No customer for " + r.path);
                }
                JsonObject loyalty = customer.getAsJsonObject("loyalty");
                html.append("<h1>").append(str(customer, "firstName")).append(" ").append(str(customer, "lastName")).append("</h1>")
                    .append("<p>Points: ").append((int) num(loyalty, "points")).append("</p><ul>");
                for (JsonElement e : arr(customer, "subscriptions")) {
                    html.append("<li>").append(str(e.getAsJsonObject(), "product_title")).append(": ").append(str(e.getAsJsonObject(), "status")).append("</li>");
                }
                html.append("</ul>");
            }
        }
        return "<!DOCTYPE html><html><body>" + html + "</body></html>";
    }
}
