package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.StubServer.HttpError;
import stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

/**
 * Part of the stub server (a stand-in backend): the Storefront GraphQL endpoint for customer
 * identity (sign-in, sign-up, password reset, details, addresses, orders) at /api/graphql, and the
 * recommendations GraphQL endpoint (top lists by views or purchases, related products) at
 * /v1/graphql. Both answer from the same data as the REST routes.
 */
final class Graphs {

    private final StubServer s;

    private Graphs(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        Graphs g = new Graphs(s);
        s.route("POST api/graphql", g::storefront);
        s.route("POST v1/graphql", g::recommendations);
    }

    /** The operation of a request: a JSON body {"query", "variables"} or the query text itself. */
    @SuppressWarnings("unchecked")
    private static GraphQl.Operation operation(Req r) {
        String text = r.body;
        Map<String, Object> variables = null;
        try {
            JsonObject body = JsonParser.parseString(text).getAsJsonObject();
            text = str(body, "query");
            if (body.has("variables") && body.get("variables").isJsonObject()) {
                variables = StubServer.GSON.fromJson(body.get("variables"), Map.class);
            }
        } catch (RuntimeException notJson) {
            // the body is the query text itself (application/graphql)
        }
        try {
            return GraphQl.parse(text, variables);
        } catch (RuntimeException e) {
            throw new HttpError(400, e.getMessage());
        }
    }

    private static Object answer(GraphQl.Operation operation, Map<String, Object> root) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", GraphQl.project(root, operation.fields));
        return StubServer.GSON.toJsonTree(data);
    }

    // ---- Storefront ----

    private Object storefront(Req r) {
        JsonObject config = s.data.getAsJsonObject("config");
        String token = r.header("X-Shopify-Storefront-Access-Token");
        if (token == null || !(token.equals(str(config, "storefrontAccessToken")) || token.equals(str(config, "privateStorefrontAccessToken")))) {
            throw new HttpError(401, "Invalid Storefront access token");
        }
        GraphQl.Operation operation = operation(r);
        Map<String, Object> root = new LinkedHashMap<>();
        if (operation.type.equals("mutation")) {
            root.put("__typename", "Mutation");
            root.put("customerAccessTokenCreate", (GraphQl.Resolver) this::tokenCreate);
            root.put("customerAccessTokenCreateWithMultipass", (GraphQl.Resolver) this::tokenWithMultipass);
            root.put("customerCreate", (GraphQl.Resolver) this::customerCreate);
            root.put("customerRecover", (GraphQl.Resolver) this::customerRecover);
            root.put("customerAddressCreate", (GraphQl.Resolver) this::addressCreate);
            root.put("customerDefaultAddressUpdate", (GraphQl.Resolver) this::defaultAddressUpdate);
        } else {
            root.put("__typename", "QueryRoot");
            root.put("customer", (GraphQl.Resolver) args -> {
                JsonObject customer = byToken(args.get("customerAccessToken"));
                return customer == null ? null : customer(customer);
            });
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("__typename", "Shop");
            shop.put("name", str(config, "name"));
            root.put("shop", shop);
        }
        return answer(operation, root);
    }

    private JsonObject byToken(Object token) {
        String email = token == null ? null : s.accessTokens.get(token.toString());
        return email == null ? null : s.customerByEmail(email);
    }

    private static Map<String, Object> error(String code, List<String> field, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("__typename", "CustomerUserError");
        error.put("code", code);
        error.put("field", field);
        error.put("message", message);
        return error;
    }

    /** A mutation payload: the named result (or null) and its errors under both error fields. */
    private static Map<String, Object> payload(String type, String resultName, Object result, List<Map<String, Object>> errors) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("__typename", type);
        payload.put(resultName, errors.isEmpty() ? result : null);
        payload.put("customerUserErrors", errors);
        payload.put("userErrors", errors);
        return payload;
    }

    private Map<String, Object> accessToken(String email) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("__typename", "CustomerAccessToken");
        token.put("accessToken", s.issueAccessToken(email));
        token.put("expiresAt", Instant.now().plus(30, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
        return token;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> input(Map<String, Object> args, String name) {
        Object value = args.get(name);
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    private static String text(Map<String, Object> map, String name) {
        Object value = map.get(name);
        return value == null ? "" : value.toString();
    }

    private Object tokenCreate(Map<String, Object> args) {
        Map<String, Object> input = input(args, "input");
        JsonObject customer = s.customerByEmail(text(input, "email"));
        List<Map<String, Object>> errors = new ArrayList<>();
        if (customer == null || !str(customer, "password").equals(text(input, "password"))) {
            errors.add(error("UNIDENTIFIED_CUSTOMER", List.of("input"), "Unidentified customer"));
        }
        return payload("CustomerAccessTokenCreatePayload", "customerAccessToken", errors.isEmpty() ? accessToken(str(customer, "email")) : null, errors);
    }

    private Object tokenWithMultipass(Map<String, Object> args) {
        // A multipass token is looked up here in the map that the shopify/multipass route fills,
        // so only tokens issued by this server are known. Shopify instead decrypts and verifies a
        // multipass token with the shop's multipass secret and keeps no list of issued tokens.
        String email = s.multipassTokens.get(text(args, "multipassToken"));
        List<Map<String, Object>> errors = new ArrayList<>();
        if (email == null || s.customerByEmail(email) == null) {
            errors.add(error("INVALID_MULTIPASS_REQUEST", List.of("multipassToken"), "Invalid multipass request"));
        }
        return payload("CustomerAccessTokenCreateWithMultipassPayload", "customerAccessToken", errors.isEmpty() ? accessToken(email) : null, errors);
    }

    private Object customerCreate(Map<String, Object> args) {
        Map<String, Object> input = input(args, "input");
        List<Map<String, Object>> errors = new ArrayList<>();
        JsonObject created = null;
        try {
            created = Shop.createCustomer(s, text(input, "email"), text(input, "password"), text(input, "firstName"), text(input, "lastName"), text(input, "phone"));
        } catch (HttpError e) {
            String message = e.getMessage();
            String code = message.contains("taken") ? "TAKEN" : message.contains("short") ? "TOO_SHORT" : "INVALID";
            errors.add(error(code, List.of("input", code.equals("TOO_SHORT") ? "password" : "email"), message));
        }
        return payload("CustomerCreatePayload", "customer", created == null ? null : customer(created), errors);
    }

    /** Records a password reset for a known email; the stub sends no mail. */
    private Object customerRecover(Map<String, Object> args) {
        String email = text(args, "email");
        List<Map<String, Object>> errors = new ArrayList<>();
        if (s.customerByEmail(email) == null) {
            errors.add(error("UNIDENTIFIED_CUSTOMER", List.of("email"), "Could not find customer"));
        } else {
            JsonObject reset = new JsonObject();
            reset.addProperty("email", email);
            reset.addProperty("requestedAt", Instant.now().toString());
            arr(s.data, "passwordResets").add(reset);
        }
        return payload("CustomerRecoverPayload", "customer", null, errors);
    }

    private Object addressCreate(Map<String, Object> args) {
        JsonObject customer = byToken(args.get("customerAccessToken"));
        Map<String, Object> input = input(args, "address");
        List<Map<String, Object>> errors = new ArrayList<>();
        if (customer == null) {
            errors.add(error("TOKEN_INVALID", List.of("customerAccessToken"), "Customer access token is invalid"));
        }
        for (String required : new String[] {"address1", "city", "country"}) {
            if (text(input, required).trim().isEmpty()) {
                errors.add(error("BLANK", List.of("address", required), required + " can't be blank"));
            }
        }
        if (!errors.isEmpty()) {
            return payload("CustomerAddressCreatePayload", "customerAddress", null, errors);
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", Shop.nextAddressId(s));
        for (String field : new String[] {"address1", "address2", "city", "province", "zip", "country", "phone", "firstName", "lastName", "company"}) {
            address.addProperty(field, text(input, field));
        }
        address.addProperty("countryCode", text(input, "country").length() == 2 ? text(input, "country").toUpperCase() : "");
        arr(customer, "addresses").add(address);
        if (str(customer, "defaultAddressId").isEmpty()) {
            customer.addProperty("defaultAddressId", str(address, "id"));
        }
        return payload("CustomerAddressCreatePayload", "customerAddress", address(address), errors);
    }

    private Object defaultAddressUpdate(Map<String, Object> args) {
        JsonObject customer = byToken(args.get("customerAccessToken"));
        List<Map<String, Object>> errors = new ArrayList<>();
        String addressId = StubServer.plainId(text(args, "addressId"));
        if (customer == null) {
            errors.add(error("TOKEN_INVALID", List.of("customerAccessToken"), "Customer access token is invalid"));
        } else if (Shop.findAddress(customer, addressId) == null) {
            errors.add(error("NOT_FOUND", List.of("addressId"), "Address does not exist"));
        } else {
            customer.addProperty("defaultAddressId", addressId);
        }
        return payload("CustomerDefaultAddressUpdatePayload", "customer", errors.isEmpty() ? customer(customer) : null, errors);
    }

    /** A connection over items: first and after (an index cursor) are applied. */
    private static GraphQl.Resolver connection(String type, List<Object> items) {
        return args -> {
            // Only first and after are read here, and a cursor is the item's plain list index as
            // text. The Storefront API also pages backwards with last and before, and its cursors
            // are opaque strings.
            int from = args.get("after") == null ? 0 : Integer.parseInt(args.get("after").toString()) + 1;
            int first = args.get("first") == null ? items.size() : ((Number) args.get("first")).intValue();
            List<Object> edges = new ArrayList<>();
            List<Object> nodes = new ArrayList<>();
            for (int i = from; i < Math.min(items.size(), from + first); i++) {
                Map<String, Object> edge = new LinkedHashMap<>();
                edge.put("__typename", type + "Edge");
                edge.put("cursor", String.valueOf(i));
                edge.put("node", items.get(i));
                edges.add(edge);
                nodes.add(items.get(i));
            }
            Map<String, Object> pageInfo = new LinkedHashMap<>();
            pageInfo.put("__typename", "PageInfo");
            pageInfo.put("hasNextPage", from + first < items.size());
            pageInfo.put("hasPreviousPage", from > 0);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("__typename", type + "Connection");
            out.put("edges", edges);
            out.put("nodes", nodes);
            out.put("pageInfo", pageInfo);
            return out;
        };
    }

    private Map<String, Object> money(BigDecimal amount) {
        Map<String, Object> money = new LinkedHashMap<>();
        money.put("__typename", "MoneyV2");
        money.put("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        money.put("currencyCode", str(s.data.getAsJsonObject("config"), "currencyCode"));
        return money;
    }

    private static Map<String, Object> address(JsonObject a) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "MailingAddress");
        out.put("id", StubServer.gid("MailingAddress", str(a, "id") + "?model_name=CustomerAddress"));
        for (String field : new String[] {"address1", "address2", "city", "province", "zip", "country", "phone", "firstName", "lastName", "company"}) {
            out.put(field, str(a, field));
        }
        out.put("countryCodeV2", str(a, "countryCode"));
        out.put("countryCode", str(a, "countryCode"));
        out.put("name", (str(a, "firstName") + " " + str(a, "lastName")).trim());
        out.put("formatted", List.of(str(a, "address1"), (str(a, "city") + " " + str(a, "zip")).trim(), str(a, "country")));
        return out;
    }

    private Map<String, Object> customer(JsonObject c) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "Customer");
        out.put("id", StubServer.gid("Customer", str(c, "id")));
        out.put("firstName", str(c, "firstName"));
        out.put("lastName", str(c, "lastName"));
        out.put("displayName", (str(c, "firstName") + " " + str(c, "lastName")).trim());
        out.put("email", str(c, "email"));
        out.put("phone", str(c, "phone").isEmpty() ? null : str(c, "phone"));
        out.put("createdAt", str(c, "createdAt"));
        out.put("tags", StubServer.GSON.fromJson(arr(c, "tags"), List.class));
        JsonObject defaultAddress = Shop.findAddress(c, str(c, "defaultAddressId"));
        out.put("defaultAddress", defaultAddress == null ? null : address(defaultAddress));
        List<Object> addresses = new ArrayList<>();
        arr(c, "addresses").forEach(a -> addresses.add(address(a.getAsJsonObject())));
        out.put("addresses", connection("MailingAddress", addresses));
        List<Object> orders = new ArrayList<>();
        arr(c, "orders").forEach(o -> orders.add(order(o.getAsJsonObject())));
        out.put("orders", connection("Order", orders));
        return out;
    }

    private Map<String, Object> order(JsonObject o) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "Order");
        out.put("id", StubServer.gid("Order", str(o, "id")));
        out.put("name", "#" + str(o, "orderNumber"));
        out.put("orderNumber", (int) num(o, "orderNumber"));
        out.put("processedAt", str(o, "processedAt"));
        out.put("statusUrl", s.base + "/orders/" + str(o, "id"));
        out.put("fulfillmentStatus", str(o, "status").toUpperCase());
        BigDecimal total = Shop.orderTotal(s, o);
        out.put("totalPriceV2", money(total));
        out.put("totalPrice", money(total));
        out.put("subtotalPriceV2", money(total));
        List<Object> lines = new ArrayList<>();
        for (JsonElement e : arr(o, "lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = s.catalogue.productOrNull(str(line, "productId"));
            JsonObject variation = product == null ? null : Catalogue.variation(product, str(line, "variationId"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("__typename", "OrderLineItem");
            item.put("title", str(product, "name"));
            item.put("quantity", (int) num(line, "quantity"));
            item.put("variant", variation == null ? null : variant(product, variation));
            lines.add(item);
        }
        out.put("lineItems", connection("OrderLineItem", lines));
        return out;
    }

    private Map<String, Object> variant(JsonObject product, JsonObject variation) {
        String imageUrl = "";
        for (JsonElement image : arr(product, "images")) {
            if (imageUrl.isEmpty() || str(image.getAsJsonObject(), "imageId").equals(str(variation, "imageId"))) {
                imageUrl = str(image.getAsJsonObject(), "url");
            }
        }
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("__typename", "Image");
        image.put("originalSrc", imageUrl);
        image.put("src", imageUrl);
        image.put("url", imageUrl);
        image.put("transformedSrc", imageUrl);
        image.put("altText", str(product, "name"));
        Map<String, Object> productRef = new LinkedHashMap<>();
        productRef.put("__typename", "Product");
        productRef.put("id", StubServer.gid("Product", str(product, "id")));
        productRef.put("handle", Catalogue.handle(product));
        productRef.put("title", str(product, "name"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "ProductVariant");
        out.put("id", StubServer.gid("ProductVariant", str(variation, "variationId")));
        out.put("title", str(variation, "variationName"));
        out.put("priceV2", money(BigDecimal.valueOf(num(variation, "price"))));
        out.put("price", money(BigDecimal.valueOf(num(variation, "price"))));
        out.put("image", image);
        out.put("product", productRef);
        return out;
    }

    // ---- recommendations ----

    private Object recommendations(Req r) {
        String key = str(s.data.getAsJsonObject("config"), "zalrizoApiKey");
        if (!("Basic " + key).equals(r.header("Authorization"))) {
            throw new HttpError(401, "Invalid recommendations API key");
        }
        GraphQl.Operation operation = operation(r);
        Map<String, Object> eltator = new LinkedHashMap<>();
        eltator.put("__typename", "Eltator");
        eltator.put("toplist", (GraphQl.Resolver) args -> primary("Toplist", toplist(args), args));
        eltator.put("related", (GraphQl.Resolver) args -> primary("Related", related(args), args));
        Map<String, Object> root = new LinkedHashMap<>();
        root.put("__typename", "Query");
        root.put("eltator", (GraphQl.Resolver) args -> eltator);
        return answer(operation, root);
    }

    /** Sorts by VIEWS (the data's view counts) or BUYS (units in orders). */
    private List<JsonObject> toplist(Map<String, Object> args) {
        Comparator<JsonObject> order = "BUYS".equals(String.valueOf(args.get("sort")))
            ? Comparator.comparingInt(s.catalogue::sold) : Comparator.comparingDouble(p -> num(p, "views"));
        return s.catalogue.all().stream().sorted(order.reversed()).collect(Collectors.toList());
    }

    /** Products related to every product id named in the arguments, best first, without those products. */
    private List<JsonObject> related(Map<String, Object> args) {
        Set<String> seeds = new LinkedHashSet<>();
        collectStrings(args, seeds);
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        for (String seed : seeds) {
            JsonObject product = s.catalogue.productOrNull(seed);
            if (product != null) {
                List<JsonObject> related = s.catalogue.recommendations(product, 20);
                for (int i = 0; i < related.size(); i++) {
                    scores.merge(related.get(i), 20 - i, Integer::sum);
                }
            }
        }
        return scores.entrySet().stream().filter(e -> !seeds.contains(str(e.getKey(), "id")))
            .sorted(Map.Entry.<JsonObject, Integer>comparingByValue().reversed()).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static void collectStrings(Object value, Set<String> out) {
        if (value instanceof Map) {
            ((Map<String, Object>) value).forEach((k, v) -> {
                if (!k.equals("tags1")) {
                    collectStrings(v, out);
                }
            });
        } else if (value instanceof List) {
            ((List<Object>) value).forEach(v -> collectStrings(v, out));
        } else if (value instanceof String) {
            out.add(StubServer.plainId((String) value));
        }
    }

    /** The primary list: products with one of params.include.tags1 (when given), at most params.maxProducts (or limit). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> primary(String type, List<JsonObject> products, Map<String, Object> args) {
        Map<String, Object> params = input(args, "params");
        Object tags = input(params, "include").get("tags1");
        Object max = params.containsKey("maxProducts") ? params.get("maxProducts") : args.get("limit");
        List<Object> primary = new ArrayList<>();
        for (JsonObject product : products) {
            boolean tagged = !(tags instanceof List) || ((List<Object>) tags).isEmpty()
                || Catalogue.tags(product).stream().anyMatch(t -> ((List<Object>) tags).contains(t));
            if (tagged && (max == null || primary.size() < ((Number) max).intValue())) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("__typename", "Product");
                item.put("productId", str(product, "id"));
                primary.add(item);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", type);
        out.put("primary", primary);
        return out;
    }
}
