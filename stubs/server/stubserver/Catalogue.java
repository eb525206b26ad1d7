/*
 * Answers the catalogue routes from the loaded data alone; where it follows Shopify's product
 * query syntax, cursors and sort keys, it covers only part of them, as noted at those places.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.StubServer.HttpError;
import stubserver.StubServer.Req;
import static stubserver.StubServer.arr;
import static stubserver.StubServer.num;
import static stubserver.StubServer.str;

/**
 * Part of the stub server (a stand-in backend): the catalogue routes (config, categories, menus,
 * products by category, ids, handles, search, sort and filters, recommendations, reviews, blog,
 * Instagram posts).
 */
final class Catalogue {

    /** Product fields that only the server reads; they are left out of answers. */
    private static final List<String> SERVER_ONLY = Arrays.asList("collections", "createdAt", "sellerId", "views", "reviews", "productType");
    private static final int PAGE_SIZE = 20;

    private final StubServer s;

    private Catalogue(StubServer s) {
        this.s = s;
    }

    static Catalogue register(StubServer s) {
        Catalogue c = new Catalogue(s);
        s.api("GET info", r -> r.store());
        s.api("GET shopify/categories", c::categories);
        s.api("GET shopify/category", r -> c.category(need(r, "handle")));
        s.api("GET shopify/menu", c::menu);
        s.api("GET shopify/products", c::shopifyProducts);
        s.api("GET products", c::productsPage);
        s.api("GET shopify/product", c::product);
        s.api("GET shopify/sorted-products", c::sortedProducts);
        s.api("GET shopify/filtered-products", r -> c.list(c.withTag(c.all(), need(r, "tag"))));
        s.api("GET shopify/relevant-tags", c::relevantTags);
        s.api("GET filters", c::filters);
        s.api("GET shopify/product-recommendations", r -> c.list(c.recommendations(c.productById(need(r, "productId")), 10)));
        s.api("GET judgeme/reviews", c::reviews);
        s.api("GET shoppable-instagram-posts", c::instagram);
        s.api("GET shopify/search/products", c::search);
        s.api("GET shopify/search/suggestions", c::suggestions);
        s.api("GET shopify/blog-posts", r -> page(c.posts(null, null), r.qInt("limit", PAGE_SIZE), 0));
        s.api("GET shopify/blogs/posts", r -> c.posts("tags", r.q("tag")));
        s.api("GET shopify/categorised-blog-posts", r -> c.posts("categoryIds", r.q("categoryId")));
        s.api("GET shopify/blog-categories", r -> s.data.getAsJsonObject("blog").getAsJsonArray("categories"));
        s.api("GET shopify/blog-post", r -> c.post(need(r, "blogHandle"), need(r, "articleHandle"), null));
        s.api("GET shopify/article", r -> c.post(null, null, need(r, "articleId")));
        return c;
    }

    static String need(Req r, String name) {
        String value = r.q(name);
        if (value == null) {
            throw new HttpError(400, name + " is required");
        }
        return value;
    }

    // ---- products ----

    List<JsonObject> all() {
        List<JsonObject> products = new ArrayList<>();
        s.array("products").forEach(e -> products.add(e.getAsJsonObject()));
        return products;
    }

    JsonObject productOrNull(String id) {
        String plain = StubServer.plainId(id);
        return all().stream().filter(p -> str(p, "id").equals(plain)).findFirst().orElse(null);
    }

    JsonObject productById(String id) {
        JsonObject product = productOrNull(id);
        if (product == null) {
            throw new HttpError(404, "No product " + id);
        }
        return product;
    }

    static String handle(JsonObject product) {
        return str(product, "productUrl").replace("/products/", "");
    }

    static JsonObject variation(JsonObject product, String variationId) {
        for (JsonElement v : arr(product, "variations")) {
            if (str(v.getAsJsonObject(), "variationId").equals(StubServer.plainId(variationId))) {
                return v.getAsJsonObject();
            }
        }
        return null;
    }

    static double minPrice(JsonObject product) {
        double min = Double.MAX_VALUE;
        for (JsonElement v : arr(product, "variations")) {
            min = Math.min(min, num(v.getAsJsonObject(), "price"));
        }
        return min == Double.MAX_VALUE ? 0 : min;
    }

    static boolean onSale(JsonObject product) {
        for (JsonElement v : arr(product, "variations")) {
            JsonObject variation = v.getAsJsonObject();
            if (num(variation, "originalPrice") > num(variation, "price")) {
                return true;
            }
        }
        return false;
    }

    static List<String> tags(JsonObject product) {
        return Arrays.stream(str(product, "tags").split(", ")).filter(t -> !t.isEmpty()).collect(Collectors.toList());
    }

    List<JsonObject> withTag(List<JsonObject> products, String tag) {
        return products.stream().filter(p -> tags(p).stream().anyMatch(t -> t.equalsIgnoreCase(tag))).collect(Collectors.toList());
    }

    /** Units sold over every customer's orders. */
    int sold(JsonObject product) {
        int count = 0;
        for (JsonElement customer : s.array("customers")) {
            for (JsonElement order : arr(customer.getAsJsonObject(), "orders")) {
                for (JsonElement line : arr(order.getAsJsonObject(), "lines")) {
                    if (str(line.getAsJsonObject(), "productId").equals(str(product, "id"))) {
                        count += (int) num(line.getAsJsonObject(), "quantity");
                    }
                }
            }
        }
        return count;
    }

    /** The answer form of a product: server-only fields out, its cursor and live auction values in. */
    JsonObject out(JsonObject product) {
        JsonObject out = product.deepCopy();
        SERVER_ONLY.forEach(out::remove);
        // Shopify hands out opaque cursor strings; this stub uses the product's plain id as its
        // cursor, and afterCursor matches it back against ids.
        out.addProperty("shopifyCursor", str(product, "id"));
        JsonObject auction = Shop.auctionFor(s, str(product, "id"));
        if (auction != null) {
            JsonArray metafields = arr(out, "metafields");
            metafields.add(meta("auction_end_time", String.valueOf((long) num(auction, "endsAt"))));
            JsonObject highest = Shop.highestBid(auction);
            if (highest != null) {
                metafields.add(meta("highest_bid", str(highest, "bidAmount")));
            }
        }
        return out;
    }

    private static JsonObject meta(String key, String value) {
        JsonObject meta = new JsonObject();
        meta.addProperty("key", key);
        meta.addProperty("value", value);
        return meta;
    }

    JsonArray list(List<JsonObject> products) {
        JsonArray out = new JsonArray();
        products.forEach(p -> out.add(out(p)));
        return out;
    }

    static <T> List<T> slice(List<T> items, int from, int limit) {
        if (from >= items.size() || limit <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(Math.max(0, from), Math.min(items.size(), from + limit)));
    }

    static JsonArray page(JsonArray items, int limit, int page) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        JsonArray out = new JsonArray();
        slice(list, page * limit, limit).forEach(out::add);
        return out;
    }

    /** The products after the one whose cursor (its id) is given; all of them for no or a blank cursor. */
    static List<JsonObject> afterCursor(List<JsonObject> products, String cursor) {
        if (cursor == null || cursor.isEmpty()) {
            return products;
        }
        for (int i = 0; i < products.size(); i++) {
            if (str(products.get(i), "id").equals(cursor)) {
                return products.subList(i + 1, products.size());
            }
        }
        throw new HttpError(400, "Unknown cursor " + cursor);
    }

    /** A list by page (0 first) or by cursor, as the request asks. */
    JsonArray paged(Req r, List<JsonObject> products) {
        int limit = r.qInt("limit", PAGE_SIZE);
        if (r.query.containsKey("cursor")) {
            return list(slice(afterCursor(products, r.q("cursor")), 0, limit));
        }
        return list(slice(products, r.qInt("page", 0) * limit, limit));
    }

    // ---- categories and menus ----

    JsonObject categoryOrNull(String idOrHandle) {
        for (JsonElement e : s.array("categories")) {
            JsonObject category = e.getAsJsonObject();
            if (str(category, "id").equals(idOrHandle) || str(category, "handle").equals(idOrHandle)) {
                return category;
            }
        }
        return null;
    }

    JsonObject category(String idOrHandle) {
        JsonObject category = categoryOrNull(idOrHandle);
        if (category == null) {
            throw new HttpError(404, "No category " + idOrHandle);
        }
        return category;
    }

    List<JsonObject> inCategory(String idOrHandle) {
        String id = str(category(idOrHandle), "id");
        return all().stream().filter(p -> arr(p, "collections").contains(new JsonPrimitive(id))).collect(Collectors.toList());
    }

    private Object categories(Req r) {
        JsonArray out = new JsonArray();
        for (String id : need(r, "ids").split(",")) {
            JsonObject category = categoryOrNull(id.trim());
            if (category != null) {
                out.add(category);
            }
        }
        // The app asks for categories by pages that count from 1.
        return page(out, r.qInt("limit", 250), r.qInt("page", 1) - 1);
    }

    private Object menu(Req r) {
        String handle = need(r, "handle");
        JsonElement menu = s.data.getAsJsonObject("menus").get(handle);
        if (menu == null) {
            throw new HttpError(404, "No menu " + handle);
        }
        return menu;
    }

    // ---- product listings ----

    private Object shopifyProducts(Req r) {
        if (r.query.containsKey("handles")) {
            List<JsonObject> found = new ArrayList<>();
            for (String handle : r.query.get("handles").split(",")) {
                all().stream().filter(p -> handle(p).equals(handle.trim()) || str(p, "id").equals(handle.trim())).findFirst().ifPresent(found::add);
            }
            return list(found);
        }
        if (r.q("ids") != null) {
            List<JsonObject> found = new ArrayList<>();
            for (String id : r.q("ids").split(",")) {
                JsonObject product = productOrNull(id.trim());
                if (product != null) {
                    found.add(product);
                }
            }
            return paged(r, found);
        }
        return paged(r, inCategory(need(r, "categoryId")));
    }

    /** products: a category (sorted and filtered) or a seller's listings, as a page with its next cursor. */
    private Object productsPage(Req r) {
        List<JsonObject> products;
        if (r.query.containsKey("sellerId")) {
            String seller = need(r, "sellerId");
            products = all().stream().filter(p -> str(p, "sellerId").equals(seller)).collect(Collectors.toList());
        } else {
            products = inCategory(need(r, "categoryId"));
        }
        if ("true".equals(r.q("sale"))) {
            products = products.stream().filter(Catalogue::onSale).collect(Collectors.toList());
        }
        for (Map.Entry<String, String> entry : r.query.entrySet()) {
            if (entry.getKey().startsWith("vennfilter_") && !entry.getValue().isEmpty()) {
                String group = entry.getKey().substring("vennfilter_".length());
                Set<String> values = new LinkedHashSet<>(Arrays.asList(entry.getValue().split(",")));
                products = products.stream().filter(p -> filterValues(p, group).stream().anyMatch(values::contains)).collect(Collectors.toList());
            }
        }
        products = sortBy(products, r.q("venn_sort_order") == null ? "RECOMMENDED" : r.q("venn_sort_order"));
        List<JsonObject> rest = afterCursor(products, r.q("cursor"));
        int limit = r.qInt("limit", PAGE_SIZE);
        List<JsonObject> page = slice(rest, 0, limit);
        JsonObject out = new JsonObject();
        out.add("products", list(page));
        // As a list's end cursor: the last product's cursor while the page holds any; past the end, an empty page and none.
        out.addProperty("nextCursor", page.isEmpty() ? null : str(page.get(page.size() - 1), "id"));
        return out;
    }

    List<JsonObject> sortBy(List<JsonObject> products, String order) {
        List<JsonObject> sorted = new ArrayList<>(products);
        switch (order) {
            case "RECOMMENDED": break;
            case "NEW": sorted.sort(Comparator.comparing((JsonObject p) -> str(p, "createdAt")).reversed()); break;
            case "MOST_POPULAR": sorted.sort(Comparator.comparingInt((JsonObject p) -> sold(p) * 1000 + (int) num(p, "views")).reversed()); break;
            case "PRICE_LOW_TO_HIGH": sorted.sort(Comparator.comparingDouble(Catalogue::minPrice)); break;
            case "PRICE_HIGH_TO_LOW": sorted.sort(Comparator.comparingDouble(Catalogue::minPrice).reversed()); break;
            default: throw new HttpError(400, "Unknown sort order " + order);
        }
        return sorted;
    }

    private Object sortedProducts(Req r) {
        List<JsonObject> products = inCategory(need(r, "categoryId"));
        String query = r.q("query");
        if (query != null) {
            products = products.stream().filter(p -> matchesQuery(p, query)).collect(Collectors.toList());
        }
        String key = r.q("sortKey") == null ? "RELEVANCE" : r.q("sortKey");
        // ID and RELEVANCE keep the data's order here, even with a query, where Shopify sorts by
        // product id and by relevance to the query; PRODUCT_TYPE, VENDOR and UPDATED_AT, which
        // Shopify accepts for product sorting, answer 400 here.
        switch (key) {
            case "RELEVANCE": case "COLLECTION_DEFAULT": case "MANUAL": case "ID": break;
            case "CREATED": case "CREATED_AT": products = sortBy(products, "NEW"); break;
            case "BEST_SELLING": products = sortBy(products, "MOST_POPULAR"); break;
            case "PRICE": products = sortBy(products, "PRICE_LOW_TO_HIGH"); break;
            case "TITLE": products.sort(Comparator.comparing(p -> str(p, "name"))); break;
            default: throw new HttpError(400, "Unknown sort key " + key);
        }
        if ("true".equals(r.q("reverse"))) {
            java.util.Collections.reverse(products);
        }
        return list(slice(afterCursor(products, r.q("cursor")), 0, PAGE_SIZE));
    }

    /**
     * A Storefront-style product query such as "(product_type:Shirts) AND (tag:sale OR tag:\"new\")",
     * maybe in quotes: every AND clause needs one of its OR terms to hold.
     */
    static boolean matchesQuery(JsonObject product, String query) {
        String text = query.trim();
        if (text.startsWith("\"") && text.endsWith("\"") && text.length() > 1) {
            text = text.substring(1, text.length() - 1);
        }
        // Unlike Shopify's search syntax, this stub reads only AND between clauses and OR inside
        // them: NOT, nested parentheses and wildcards are not understood, and any field other than
        // tag, product_type and vendor, title among them, is matched as free text against name,
        // vendor, tags, description and type.
        for (String clause : text.split(" AND ")) {
            String inner = clause.trim().replaceAll("^\\(+|\\)+$", "");
            if (inner.isEmpty()) {
                continue;
            }
            boolean any = false;
            for (String term : inner.split(" OR ")) {
                int colon = term.indexOf(':');
                String field = colon < 0 ? "tag" : term.substring(0, colon).trim();
                String value = term.substring(colon + 1).replace("\\", "").replace("\"", "").trim();
                switch (field) {
                    case "tag": any |= tags(product).stream().anyMatch(t -> t.equalsIgnoreCase(value)); break;
                    case "product_type": any |= str(product, "productType").equalsIgnoreCase(value); break;
                    case "vendor": any |= str(product, "vendor").equalsIgnoreCase(value); break;
                    default: any |= matchesTerm(product, value);
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** The values a product has in a filter group: an option (size, colour), its vendor or its tags. */
    static Set<String> filterValues(JsonObject product, String group) {
        Set<String> values = new LinkedHashSet<>();
        if (group.equals("vendor")) {
            values.add(str(product, "vendor"));
        } else if (group.equals("tag")) {
            values.addAll(tags(product));
        } else {
            for (JsonElement v : arr(product, "variations")) {
                for (String slot : new String[] {"option1", "option2", "option3"}) {
                    JsonElement option = v.getAsJsonObject().get(slot);
                    if (option != null && option.isJsonObject() && str(option.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).equals(group)) {
                        values.add(str(option.getAsJsonObject(), "value"));
                    }
                }
            }
        }
        return values;
    }

    /** /filters: the sort group first, then one group a product option, then the brands, from the category's products. */
    private Object filters(Req r) {
        List<JsonObject> products = inCategory(need(r, "categoryId"));
        JsonArray groups = new JsonArray();
        JsonObject sort = group("sort", "Sort by", "SINGLE");
        String[][] orders = {{"Recommended", "RECOMMENDED"}, {"New", "NEW"}, {"Most popular", "MOST_POPULAR"},
            {"Price: low to high", "PRICE_LOW_TO_HIGH"}, {"Price: high to low", "PRICE_HIGH_TO_LOW"}};
        for (String[] order : orders) {
            sort.getAsJsonArray("filters").add(filterValue(order[0], order[1], order[1].equals("RECOMMENDED")));
        }
        groups.add(sort);
        Map<String, String> optionNames = new LinkedHashMap<>();
        products.forEach(p -> arr(p, "options").forEach(o -> {
            String name = str(o.getAsJsonObject(), "name");
            optionNames.put(name.toLowerCase(Locale.ROOT), name);
        }));
        optionNames.put("vendor", "Brand");
        for (Map.Entry<String, String> option : optionNames.entrySet()) {
            Set<String> values = new java.util.TreeSet<>();
            products.forEach(p -> values.addAll(filterValues(p, option.getKey())));
            JsonObject group = group(option.getKey(), option.getValue(), "MULTIPLE");
            values.forEach(v -> group.getAsJsonArray("filters").add(filterValue(v, v, false)));
            groups.add(group);
        }
        return groups;
    }

    private static JsonObject group(String id, String title, String type) {
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("title", title);
        group.addProperty("selectType", type);
        group.add("filters", new JsonArray());
        return group;
    }

    private static JsonObject filterValue(String name, String value, boolean isDefault) {
        JsonObject filter = new JsonObject();
        filter.addProperty("name", name);
        filter.addProperty("value", value);
        filter.addProperty("default", isDefault);
        return filter;
    }

    /** The tags of a category's products; "Group:Value" tags are grouped by Group, the rest under "Tags". */
    private Object relevantTags(Req r) {
        Set<String> seen = new java.util.TreeSet<>();
        inCategory(need(r, "categoryId")).forEach(p -> seen.addAll(tags(p)));
        JsonArray out = new JsonArray();
        for (String tag : seen) {
            int colon = tag.indexOf(':');
            JsonObject item = new JsonObject();
            item.addProperty("baseTitle", colon < 0 ? tag : tag.substring(colon + 1));
            item.addProperty("value", tag);
            item.addProperty("tagType", colon < 0 ? "Tags" : tag.substring(0, colon));
            item.addProperty("relation", "equals");
            out.add(item);
        }
        return out;
    }

    private Object product(Req r) {
        JsonObject product;
        if (r.q("id") != null) {
            product = productById(r.q("id"));
        } else {
            String handle = need(r, "handle");
            product = all().stream().filter(p -> handle(p).equals(handle)).findFirst()
                .orElseThrow(() -> new HttpError(404, "No product " + handle));
        }
        JsonObject out = out(product);
        if ("false".equals(r.q("metafields"))) {
            out.remove("metafields");
        }
        return out;
    }

    /** The other products that share the most collections and tags with this one. */
    List<JsonObject> recommendations(JsonObject product, int limit) {
        Set<String> own = new LinkedHashSet<>(tags(product));
        arr(product, "collections").forEach(c -> own.add("collection:" + c.getAsString()));
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        for (JsonObject other : all()) {
            if (other == product) {
                continue;
            }
            Set<String> theirs = new LinkedHashSet<>(tags(other));
            arr(other, "collections").forEach(c -> theirs.add("collection:" + c.getAsString()));
            theirs.retainAll(own);
            if (!theirs.isEmpty()) {
                scores.put(other, theirs.size());
            }
        }
        return scores.entrySet().stream().sorted(Map.Entry.<JsonObject, Integer>comparingByValue().reversed())
            .limit(limit).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private Object reviews(Req r) {
        JsonObject product;
        if (r.q("productId") != null) {
            product = productById(r.q("productId"));
        } else {
            String handle = need(r, "productHandle");
            product = all().stream().filter(p -> handle(p).equals(handle)).findFirst()
                .orElseThrow(() -> new HttpError(404, "No product " + handle));
        }
        JsonArray reviews = arr(product.deepCopy(), "reviews");
        double sum = 0;
        for (JsonElement review : reviews) {
            sum += num(review.getAsJsonObject(), "rating");
        }
        JsonObject out = new JsonObject();
        out.addProperty("averageRating", reviews.size() == 0 ? 0 : Math.round(sum / reviews.size() * 10) / 10.0);
        out.addProperty("totalReviews", reviews.size());
        out.add("reviews", reviews);
        return out;
    }

    private Object instagram(Req r) {
        String username = r.q("username");
        JsonArray posts = new JsonArray();
        for (JsonElement post : s.array("instagramPosts")) {
            if (username == null || str(post.getAsJsonObject(), "instagramUsername").equals(username)) {
                posts.add(post);
            }
        }
        return page(posts, r.qInt("limit", PAGE_SIZE), r.qInt("page", 0));
    }

    // ---- search ----

    static boolean matchesTerm(JsonObject product, String term) {
        String text = String.join(" ", str(product, "name"), str(product, "vendor"), str(product, "tags"),
            str(product, "description"), str(product, "productType")).toLowerCase(Locale.ROOT);
        for (String word : term.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    List<JsonObject> searchAll(String term) {
        return all().stream().filter(p -> matchesTerm(p, term)).collect(Collectors.toList());
    }

    private Object search(Req r) {
        return paged(r, searchAll(need(r, "searchTerm")));
    }

    /** Smart search: matching products and categories, suggestions from product names, popular searches from the data. */
    private Object suggestions(Req r) {
        String query = r.q("query") == null ? "" : r.q("query").trim();
        List<JsonObject> results = query.isEmpty() ? new ArrayList<>() : searchAll(query);
        JsonObject out = new JsonObject();
        out.add("popularSearches", s.data.getAsJsonObject("search").get("popular"));
        JsonArray suggestions = new JsonArray();
        results.stream().limit(5).forEach(p -> suggestions.add(str(p, "name")));
        out.add("searchSuggestions", suggestions);
        JsonArray popularCategories = new JsonArray();
        for (JsonElement id : s.data.getAsJsonObject("search").getAsJsonArray("popularCategoryIds")) {
            popularCategories.add(category(id.getAsString()));
        }
        out.add("popularCategories", popularCategories);
        JsonArray categoryResults = new JsonArray();
        for (JsonElement e : s.array("categories")) {
            if (!query.isEmpty() && str(e.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                categoryResults.add(e);
            }
        }
        out.add("categoryResults", categoryResults);
        out.add("productRecommendations", list(results.isEmpty() ? new ArrayList<>() : recommendations(results.get(0), 4)));
        out.add("searchResults", list(slice(results, 0, PAGE_SIZE)));
        out.addProperty("query", query);
        return out;
    }

    // ---- blog ----

    /** Posts, newest first, whose list field (tags or categoryIds) holds the value; all for a null value. */
    private JsonArray posts(String field, String value) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonObject("blog").getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (value == null || arr(post.deepCopy(), field).contains(new JsonPrimitive(value))) {
                posts.add(post);
            }
        }
        posts.sort(Comparator.comparing((JsonObject p) -> str(p, "createdAt")).reversed());
        JsonArray out = new JsonArray();
        posts.forEach(p -> out.add(postOut(p)));
        return out;
    }

    private static JsonObject postOut(JsonObject post) {
        JsonObject out = post.deepCopy();
        out.remove("blogHandle");
        out.remove("handle");
        out.remove("categoryIds");
        return out;
    }

    private Object post(String blogHandle, String articleHandle, String articleId) {
        for (JsonElement e : s.data.getAsJsonObject("blog").getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            boolean byHandle = articleId == null && str(post, "blogHandle").equals(blogHandle) && str(post, "handle").equals(articleHandle);
            if (byHandle || (articleId != null && str(post, "id").equals(StubServer.plainId(articleId)))) {
                return postOut(post);
            }
        }
        throw new HttpError(404, "No blog post " + (articleId != null ? articleId : blogHandle + "/" + articleHandle));
    }
}
