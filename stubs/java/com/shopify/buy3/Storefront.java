// Stand-in for the Shopify Buy SDK's Storefront schema classes (com.shopify.buy3), which no
// registry serves. Only the operations the app calls are here: the query builders write plain
// Storefront-API GraphQL text with the served com.shopify.graphql.support classes, and the
// response types read the JSON answer into typed fields.
package com.shopify.buy3;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.Arguments;
import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Query;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Storefront {

    public static QueryRootQuery query(QueryRootQueryDefinition queryDef) {
        StringBuilder queryString = new StringBuilder("{");
        QueryRootQuery query = new QueryRootQuery(queryString);
        queryDef.define(query);
        queryString.append('}');
        return query;
    }

    public static MutationQuery mutation(MutationQueryDefinition queryDef) {
        StringBuilder queryString = new StringBuilder("mutation{");
        MutationQuery query = new MutationQuery(queryString);
        queryDef.define(query);
        queryString.append('}');
        return query;
    }

    // ---- Query builders ----

    /** Base of the selection builders: a field with an optional argument text and sub-selection. */
    abstract static class Selection<T extends Selection<T>> extends Query<T> {
        Selection(StringBuilder builder) {
            super(builder);
        }

        @SuppressWarnings("unchecked")
        T field(String name) {
            startField(name);
            return (T) this;
        }

        StringBuilder open(String name, String arguments) {
            startField(name);
            _queryBuilder.append(arguments).append('{');
            return _queryBuilder;
        }

        @SuppressWarnings("unchecked")
        T close() {
            _queryBuilder.append('}');
            return (T) this;
        }

        static String quoted(String value) {
            StringBuilder text = new StringBuilder();
            appendQuotedString(text, value);
            return text.toString();
        }

        @Override
        public String toString() {
            return _queryBuilder.toString();
        }
    }

    public interface QueryRootQueryDefinition {
        void define(QueryRootQuery query);
    }

    public static class QueryRootQuery extends Selection<QueryRootQuery> {
        QueryRootQuery(StringBuilder builder) {
            super(builder);
        }

        public QueryRootQuery customer(String customerAccessToken, CustomerQueryDefinition queryDef) {
            queryDef.define(new CustomerQuery(open("customer", "(customerAccessToken:" + quoted(customerAccessToken) + ")")));
            return close();
        }
    }

    public interface MutationQueryDefinition {
        void define(MutationQuery query);
    }

    public static class MutationQuery extends Selection<MutationQuery> {
        MutationQuery(StringBuilder builder) {
            super(builder);
        }

        public MutationQuery customerAccessTokenCreate(CustomerAccessTokenCreateInput input, CustomerAccessTokenCreatePayloadQueryDefinition queryDef) {
            queryDef.define(new CustomerAccessTokenCreatePayloadQuery(open("customerAccessTokenCreate", "(input:" + input + ")")));
            return close();
        }

        /**
         * This takes the ordinary token-payload builder. The library has a separate payload
         * builder type for this mutation, so code written against one does not compile against the
         * other.
         */
        public MutationQuery customerAccessTokenCreateWithMultipass(String multipassToken, CustomerAccessTokenCreatePayloadQueryDefinition queryDef) {
            queryDef.define(new CustomerAccessTokenCreatePayloadQuery(open("customerAccessTokenCreateWithMultipass", "(multipassToken:" + quoted(multipassToken) + ")")));
            return close();
        }

        public MutationQuery customerCreate(CustomerCreateInput input, CustomerCreatePayloadQueryDefinition queryDef) {
            queryDef.define(new CustomerCreatePayloadQuery(open("customerCreate", "(input:" + input + ")")));
            return close();
        }

        public MutationQuery customerRecover(String email, UserErrorsPayloadQueryDefinition queryDef) {
            queryDef.define(new UserErrorsPayloadQuery(open("customerRecover", "(email:" + quoted(email) + ")")));
            return close();
        }

        public MutationQuery customerAddressCreate(String customerAccessToken, MailingAddressInput address, CustomerAddressCreatePayloadQueryDefinition queryDef) {
            queryDef.define(new CustomerAddressCreatePayloadQuery(open("customerAddressCreate",
                    "(customerAccessToken:" + quoted(customerAccessToken) + ",address:" + address + ")")));
            return close();
        }

        public MutationQuery customerDefaultAddressUpdate(String customerAccessToken, ID addressId, UserErrorsPayloadQueryDefinition queryDef) {
            queryDef.define(new UserErrorsPayloadQuery(open("customerDefaultAddressUpdate",
                    "(customerAccessToken:" + quoted(customerAccessToken) + ",addressId:" + quoted(addressId.toString()) + ")")));
            return close();
        }
    }

    public interface UserErrorQueryDefinition {
        void define(UserErrorQuery query);
    }

    public static class UserErrorQuery extends Selection<UserErrorQuery> {
        UserErrorQuery(StringBuilder builder) {
            super(builder);
        }

        public UserErrorQuery field() {
            return field("field");
        }

        public UserErrorQuery message() {
            return field("message");
        }
    }

    /** The payload of customerRecover and customerDefaultAddressUpdate: only userErrors. */
    public interface UserErrorsPayloadQueryDefinition {
        void define(UserErrorsPayloadQuery query);
    }

    public static class UserErrorsPayloadQuery extends Selection<UserErrorsPayloadQuery> {
        UserErrorsPayloadQuery(StringBuilder builder) {
            super(builder);
        }

        public UserErrorsPayloadQuery userErrors(UserErrorQueryDefinition queryDef) {
            queryDef.define(new UserErrorQuery(open("userErrors", "")));
            return close();
        }
    }

    public interface CustomerAccessTokenCreatePayloadQueryDefinition {
        void define(CustomerAccessTokenCreatePayloadQuery query);
    }

    public static class CustomerAccessTokenCreatePayloadQuery extends Selection<CustomerAccessTokenCreatePayloadQuery> {
        CustomerAccessTokenCreatePayloadQuery(StringBuilder builder) {
            super(builder);
        }

        public CustomerAccessTokenCreatePayloadQuery customerAccessToken(CustomerAccessTokenQueryDefinition queryDef) {
            queryDef.define(new CustomerAccessTokenQuery(open("customerAccessToken", "")));
            return close();
        }

        public CustomerAccessTokenCreatePayloadQuery userErrors(UserErrorQueryDefinition queryDef) {
            queryDef.define(new UserErrorQuery(open("userErrors", "")));
            return close();
        }
    }

    public interface CustomerAccessTokenQueryDefinition {
        void define(CustomerAccessTokenQuery query);
    }

    public static class CustomerAccessTokenQuery extends Selection<CustomerAccessTokenQuery> {
        CustomerAccessTokenQuery(StringBuilder builder) {
            super(builder);
        }

        public CustomerAccessTokenQuery accessToken() {
            return field("accessToken");
        }

        public CustomerAccessTokenQuery expiresAt() {
            return field("expiresAt");
        }
    }

    public interface CustomerCreatePayloadQueryDefinition {
        void define(CustomerCreatePayloadQuery query);
    }

    public static class CustomerCreatePayloadQuery extends Selection<CustomerCreatePayloadQuery> {
        CustomerCreatePayloadQuery(StringBuilder builder) {
            super(builder);
        }

        public CustomerCreatePayloadQuery customer(CustomerQueryDefinition queryDef) {
            queryDef.define(new CustomerQuery(open("customer", "")));
            return close();
        }

        public CustomerCreatePayloadQuery userErrors(UserErrorQueryDefinition queryDef) {
            queryDef.define(new UserErrorQuery(open("userErrors", "")));
            return close();
        }
    }

    public interface CustomerAddressCreatePayloadQueryDefinition {
        void define(CustomerAddressCreatePayloadQuery query);
    }

    public static class CustomerAddressCreatePayloadQuery extends Selection<CustomerAddressCreatePayloadQuery> {
        CustomerAddressCreatePayloadQuery(StringBuilder builder) {
            super(builder);
        }

        public CustomerAddressCreatePayloadQuery customerAddress(MailingAddressQueryDefinition queryDef) {
            queryDef.define(new MailingAddressQuery(open("customerAddress", "")));
            return close();
        }

        public CustomerAddressCreatePayloadQuery userErrors(UserErrorQueryDefinition queryDef) {
            queryDef.define(new UserErrorQuery(open("userErrors", "")));
            return close();
        }
    }

    public interface CustomerQueryDefinition {
        void define(CustomerQuery query);
    }

    public static class CustomerQuery extends Selection<CustomerQuery> {
        CustomerQuery(StringBuilder builder) {
            super(builder);
        }

        public CustomerQuery id() {
            return field("id");
        }

        public CustomerQuery firstName() {
            return field("firstName");
        }

        public CustomerQuery lastName() {
            return field("lastName");
        }

        public CustomerQuery email() {
            return field("email");
        }

        public CustomerQuery defaultAddress(MailingAddressQueryDefinition queryDef) {
            queryDef.define(new MailingAddressQuery(open("defaultAddress", "")));
            return close();
        }

        public CustomerQuery addresses(FirstArgumentsDefinition argsDef, MailingAddressConnectionQueryDefinition queryDef) {
            queryDef.define(new MailingAddressConnectionQuery(open("addresses", FirstArguments.text(argsDef))));
            return close();
        }

        public CustomerQuery orders(FirstArgumentsDefinition argsDef, OrderConnectionQueryDefinition queryDef) {
            queryDef.define(new OrderConnectionQuery(open("orders", FirstArguments.text(argsDef))));
            return close();
        }
    }

    /** The paging argument of the connections the app reads: first. */
    public interface FirstArgumentsDefinition {
        void define(FirstArguments args);
    }

    /**
     * Only first is offered. The library's argument builders for these connections also take
     * cursors such as after and before, along with last and reverse.
     */
    public static class FirstArguments extends Arguments {
        private final StringBuilder builder;

        FirstArguments(StringBuilder builder) {
            super(builder, true);
            this.builder = builder;
        }

        public FirstArguments first(Integer value) {
            if (value != null) {
                startArgument("first");
                builder.append(value);
            }
            return this;
        }

        static String text(FirstArgumentsDefinition argsDef) {
            StringBuilder builder = new StringBuilder();
            FirstArguments args = new FirstArguments(builder);
            argsDef.define(args);
            end(args);
            return builder.toString();
        }
    }

    public interface MailingAddressConnectionQueryDefinition {
        void define(MailingAddressConnectionQuery query);
    }

    public static class MailingAddressConnectionQuery extends Selection<MailingAddressConnectionQuery> {
        MailingAddressConnectionQuery(StringBuilder builder) {
            super(builder);
        }

        public MailingAddressConnectionQuery edges(MailingAddressEdgeQueryDefinition queryDef) {
            queryDef.define(new MailingAddressEdgeQuery(open("edges", "")));
            return close();
        }
    }

    public interface MailingAddressEdgeQueryDefinition {
        void define(MailingAddressEdgeQuery query);
    }

    public static class MailingAddressEdgeQuery extends Selection<MailingAddressEdgeQuery> {
        MailingAddressEdgeQuery(StringBuilder builder) {
            super(builder);
        }

        public MailingAddressEdgeQuery node(MailingAddressQueryDefinition queryDef) {
            queryDef.define(new MailingAddressQuery(open("node", "")));
            return close();
        }
    }

    public interface MailingAddressQueryDefinition {
        void define(MailingAddressQuery query);
    }

    /** A MailingAddress is a Node: its id is always selected. */
    public static class MailingAddressQuery extends Selection<MailingAddressQuery> {
        MailingAddressQuery(StringBuilder builder) {
            super(builder);
            startField("id");
        }

        public MailingAddressQuery address1() {
            return field("address1");
        }

        public MailingAddressQuery address2() {
            return field("address2");
        }

        public MailingAddressQuery city() {
            return field("city");
        }

        public MailingAddressQuery province() {
            return field("province");
        }

        public MailingAddressQuery zip() {
            return field("zip");
        }

        public MailingAddressQuery country() {
            return field("country");
        }

        public MailingAddressQuery countryCodeV2() {
            return field("countryCodeV2");
        }
    }

    public interface OrderConnectionQueryDefinition {
        void define(OrderConnectionQuery query);
    }

    public static class OrderConnectionQuery extends Selection<OrderConnectionQuery> {
        OrderConnectionQuery(StringBuilder builder) {
            super(builder);
        }

        public OrderConnectionQuery edges(OrderEdgeQueryDefinition queryDef) {
            queryDef.define(new OrderEdgeQuery(open("edges", "")));
            return close();
        }
    }

    public interface OrderEdgeQueryDefinition {
        void define(OrderEdgeQuery query);
    }

    public static class OrderEdgeQuery extends Selection<OrderEdgeQuery> {
        OrderEdgeQuery(StringBuilder builder) {
            super(builder);
        }

        public OrderEdgeQuery node(OrderQueryDefinition queryDef) {
            queryDef.define(new OrderQuery(open("node", "")));
            return close();
        }
    }

    public interface OrderQueryDefinition {
        void define(OrderQuery query);
    }

    /** An Order is a Node: its id is always selected. */
    public static class OrderQuery extends Selection<OrderQuery> {
        OrderQuery(StringBuilder builder) {
            super(builder);
            startField("id");
        }

        public OrderQuery processedAt() {
            return field("processedAt");
        }

        public OrderQuery statusUrl() {
            return field("statusUrl");
        }

        public OrderQuery orderNumber() {
            return field("orderNumber");
        }

        public OrderQuery totalPriceV2(MoneyV2QueryDefinition queryDef) {
            queryDef.define(new MoneyV2Query(open("totalPriceV2", "")));
            return close();
        }

        public OrderQuery lineItems(FirstArgumentsDefinition argsDef, OrderLineItemConnectionQueryDefinition queryDef) {
            queryDef.define(new OrderLineItemConnectionQuery(open("lineItems", FirstArguments.text(argsDef))));
            return close();
        }
    }

    public interface MoneyV2QueryDefinition {
        void define(MoneyV2Query query);
    }

    public static class MoneyV2Query extends Selection<MoneyV2Query> {
        MoneyV2Query(StringBuilder builder) {
            super(builder);
        }

        public MoneyV2Query amount() {
            return field("amount");
        }

        public MoneyV2Query currencyCode() {
            return field("currencyCode");
        }
    }

    public interface OrderLineItemConnectionQueryDefinition {
        void define(OrderLineItemConnectionQuery query);
    }

    public static class OrderLineItemConnectionQuery extends Selection<OrderLineItemConnectionQuery> {
        OrderLineItemConnectionQuery(StringBuilder builder) {
            super(builder);
        }

        public OrderLineItemConnectionQuery edges(OrderLineItemEdgeQueryDefinition queryDef) {
            queryDef.define(new OrderLineItemEdgeQuery(open("edges", "")));
            return close();
        }
    }

    public interface OrderLineItemEdgeQueryDefinition {
        void define(OrderLineItemEdgeQuery query);
    }

    public static class OrderLineItemEdgeQuery extends Selection<OrderLineItemEdgeQuery> {
        OrderLineItemEdgeQuery(StringBuilder builder) {
            super(builder);
        }

        public OrderLineItemEdgeQuery node(OrderLineItemQueryDefinition queryDef) {
            queryDef.define(new OrderLineItemQuery(open("node", "")));
            return close();
        }
    }

    public interface OrderLineItemQueryDefinition {
        void define(OrderLineItemQuery query);
    }

    public static class OrderLineItemQuery extends Selection<OrderLineItemQuery> {
        OrderLineItemQuery(StringBuilder builder) {
            super(builder);
        }

        public OrderLineItemQuery title() {
            return field("title");
        }

        public OrderLineItemQuery variant(ProductVariantQueryDefinition queryDef) {
            queryDef.define(new ProductVariantQuery(open("variant", "")));
            return close();
        }
    }

    public interface ProductVariantQueryDefinition {
        void define(ProductVariantQuery query);
    }

    /** A ProductVariant is a Node: its id is always selected. */
    public static class ProductVariantQuery extends Selection<ProductVariantQuery> {
        ProductVariantQuery(StringBuilder builder) {
            super(builder);
            startField("id");
        }

        public ProductVariantQuery image(ImageQueryDefinition queryDef) {
            queryDef.define(new ImageQuery(open("image", "")));
            return close();
        }
    }

    public interface ImageQueryDefinition {
        void define(ImageQuery query);
    }

    public static class ImageQuery extends Selection<ImageQuery> {
        ImageQuery(StringBuilder builder) {
            super(builder);
        }

        public ImageQuery originalSrc() {
            return field("originalSrc");
        }
    }

    // ---- Inputs: toString gives the GraphQL input object ----

    static void appendInput(StringBuilder text, String name, Object value) {
        // A null value writes nothing, so a setter given null just leaves the field out. The
        // library's generated inputs write an explicit null for a field set to null, and leave out
        // only fields never set.
        if (value == null) {
            return;
        }
        text.append(text.length() == 1 ? "" : ",").append(name).append(':');
        if (value instanceof String) {
            Query.appendQuotedString(text, (String) value);
        } else {
            text.append(value);
        }
    }

    public static class CustomerAccessTokenCreateInput {
        private final String email;
        private final String password;

        public CustomerAccessTokenCreateInput(String email, String password) {
            this.email = email;
            this.password = password;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder("{");
            appendInput(text, "email", email);
            appendInput(text, "password", password);
            return text.append('}').toString();
        }
    }

    /**
     * Only a few optional fields are here; the library's input also offers setPhone.
     */
    public static class CustomerCreateInput {
        private final String email;
        private final String password;
        private String firstName;
        private String lastName;
        private Boolean acceptsMarketing;

        public CustomerCreateInput(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public CustomerCreateInput setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public CustomerCreateInput setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public CustomerCreateInput setAcceptsMarketing(Boolean acceptsMarketing) {
            this.acceptsMarketing = acceptsMarketing;
            return this;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder("{");
            appendInput(text, "email", email);
            appendInput(text, "password", password);
            appendInput(text, "firstName", firstName);
            appendInput(text, "lastName", lastName);
            appendInput(text, "acceptsMarketing", acceptsMarketing);
            return text.append('}').toString();
        }
    }

    /**
     * The library's input also has firstName, lastName, company and phone setters, which are not
     * offered here.
     */
    public static class MailingAddressInput {
        private String address1;
        private String address2;
        private String city;
        private String province;
        private String zip;
        private String country;

        public MailingAddressInput setAddress1(String address1) {
            this.address1 = address1;
            return this;
        }

        public MailingAddressInput setAddress2(String address2) {
            this.address2 = address2;
            return this;
        }

        public MailingAddressInput setCity(String city) {
            this.city = city;
            return this;
        }

        public MailingAddressInput setProvince(String province) {
            this.province = province;
            return this;
        }

        public MailingAddressInput setZip(String zip) {
            this.zip = zip;
            return this;
        }

        public MailingAddressInput setCountry(String country) {
            this.country = country;
            return this;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder("{");
            appendInput(text, "address1", address1);
            appendInput(text, "address2", address2);
            appendInput(text, "city", city);
            appendInput(text, "province", province);
            appendInput(text, "zip", zip);
            appendInput(text, "country", country);
            return text.append('}').toString();
        }
    }

    // ---- Responses ----

    /**
     * Base of the response types: reads every field of the JSON object; an object field becomes
     * the response type that child names, a list a List, an id an ID, other values their text,
     * number or boolean.
     */
    abstract static class Response<T extends Response<T>> extends AbstractResponse<T> {
        Response(JsonObject fields) throws SchemaViolationError {
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                responseData.put(field.getKey(), read(getFieldName(field.getKey()), field.getValue()));
            }
        }

        /**
         * Every scalar is read by its JSON type alone, so a key no class here names is kept rather
         * than refused. The library's generated classes read each known field by its schema type
         * and throw SchemaViolationError for any other key.
         */
        private Object read(String name, JsonElement value) throws SchemaViolationError {
            if (value.isJsonNull()) {
                return null;
            }
            if (value.isJsonArray()) {
                List<Object> list = new ArrayList<>();
                for (JsonElement element : value.getAsJsonArray()) {
                    list.add(read(name, element));
                }
                return list;
            }
            if (value.isJsonObject()) {
                return child(name, value.getAsJsonObject());
            }
            if (name.equals("id")) {
                return new ID(jsonAsString(value, name));
            }
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            // A number stays the Number that Gson parsed. The library converts each numeric field
            // to its declared type, such as Integer.
            return primitive.isBoolean() ? primitive.getAsBoolean() : primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsString();
        }

        /** The response type of an object field; a field this type does not know is an error. */
        Object child(String name, JsonObject value) throws SchemaViolationError {
            throw new SchemaViolationError(this, name, value);
        }

        @Override
        public boolean unwrapsToObject(String key) {
            return false;
        }
    }

    public static class QueryRoot extends Response<QueryRoot> {
        public QueryRoot(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("customer") ? new Customer(value) : super.child(name, value);
        }

        public Customer getCustomer() {
            return (Customer) get("customer");
        }
    }

    public static class Mutation extends Response<Mutation> {
        public Mutation(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            switch (name) {
                case "customerAccessTokenCreate":
                // The multipass result is parsed into the same payload type, but no getter here
                // reads its key. The library has getCustomerAccessTokenCreateWithMultipass, which
                // returns its own payload type.
                case "customerAccessTokenCreateWithMultipass":
                    return new CustomerAccessTokenCreatePayload(value);
                case "customerCreate":
                    return new CustomerCreatePayload(value);
                case "customerAddressCreate":
                    return new CustomerAddressCreatePayload(value);
                // Both results are parsed as UserErrorsPayload but have no getter here. The
                // library offers getCustomerRecover and getCustomerDefaultAddressUpdate, each with
                // its own payload type.
                case "customerRecover":
                case "customerDefaultAddressUpdate":
                    return new UserErrorsPayload(value);
                default:
                    return super.child(name, value);
            }
        }

        public CustomerAccessTokenCreatePayload getCustomerAccessTokenCreate() {
            return (CustomerAccessTokenCreatePayload) get("customerAccessTokenCreate");
        }

        public CustomerCreatePayload getCustomerCreate() {
            return (CustomerCreatePayload) get("customerCreate");
        }

        public CustomerAddressCreatePayload getCustomerAddressCreate() {
            return (CustomerAddressCreatePayload) get("customerAddressCreate");
        }
    }

    /**
     * No getters are offered here; the library has getMessage and getField, the latter a list of
     * path strings. Here a field array is stored as a List of strings.
     */
    public static class UserError extends Response<UserError> {
        public UserError(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        public String toString() {
            return "UserError(field=" + get("field") + ", message=" + get("message") + ")";
        }
    }

    public static class UserErrorsPayload extends Response<UserErrorsPayload> {
        public UserErrorsPayload(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("userErrors") ? new UserError(value) : super.child(name, value);
        }

        @SuppressWarnings("unchecked")
        public List<UserError> getUserErrors() {
            return (List<UserError>) get("userErrors");
        }
    }

    public static class CustomerAccessTokenCreatePayload extends UserErrorsPayload {
        public CustomerAccessTokenCreatePayload(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("customerAccessToken") ? new CustomerAccessToken(value) : super.child(name, value);
        }

        public CustomerAccessToken getCustomerAccessToken() {
            return (CustomerAccessToken) get("customerAccessToken");
        }
    }

    /**
     * There is no getter for expiresAt here, so a selected expiry stays the server's text. The
     * library's getExpiresAt parses it into a DateTime.
     */
    public static class CustomerAccessToken extends Response<CustomerAccessToken> {
        public CustomerAccessToken(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        public String getAccessToken() {
            return (String) get("accessToken");
        }
    }

    public static class CustomerCreatePayload extends UserErrorsPayload {
        public CustomerCreatePayload(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("customer") ? new Customer(value) : super.child(name, value);
        }

        public Customer getCustomer() {
            return (Customer) get("customer");
        }
    }

    public static class CustomerAddressCreatePayload extends UserErrorsPayload {
        public CustomerAddressCreatePayload(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("customerAddress") ? new MailingAddress(value) : super.child(name, value);
        }

        public MailingAddress getCustomerAddress() {
            return (MailingAddress) get("customerAddress");
        }
    }

    public static class Customer extends Response<Customer> {
        public Customer(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            switch (name) {
                case "defaultAddress":
                    return new MailingAddress(value);
                case "addresses":
                    return new MailingAddressConnection(value);
                case "orders":
                    return new OrderConnection(value);
                default:
                    return super.child(name, value);
            }
        }

        public ID getId() {
            return (ID) get("id");
        }

        public String getFirstName() {
            return (String) get("firstName");
        }

        public String getLastName() {
            return (String) get("lastName");
        }

        public String getEmail() {
            return (String) get("email");
        }

        public MailingAddress getDefaultAddress() {
            return (MailingAddress) get("defaultAddress");
        }

        public MailingAddressConnection getAddresses() {
            return (MailingAddressConnection) get("addresses");
        }

        public OrderConnection getOrders() {
            return (OrderConnection) get("orders");
        }
    }

    public static class MailingAddress extends Response<MailingAddress> {
        public MailingAddress(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        public ID getId() {
            return (ID) get("id");
        }

        public String getAddress1() {
            return (String) get("address1");
        }

        public String getAddress2() {
            return (String) get("address2");
        }

        public String getCity() {
            return (String) get("city");
        }

        public String getProvince() {
            return (String) get("province");
        }

        public String getZip() {
            return (String) get("zip");
        }

        /** The ISO 3166-1 alpha-2 code, as the server sends it. */
        public String getCountryCodeV2() {
            // The library's getter returns its CountryCode enum instead, so code comparing against
            // enum constants does not carry over.
            return (String) get("countryCodeV2");
        }

        public String getPhone() {
            return (String) get("phone");
        }
    }

    public static class MailingAddressConnection extends Response<MailingAddressConnection> {
        public MailingAddressConnection(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("edges") ? new MailingAddressEdge(value) : super.child(name, value);
        }

        @SuppressWarnings("unchecked")
        public List<MailingAddressEdge> getEdges() {
            return (List<MailingAddressEdge>) get("edges");
        }
    }

    public static class MailingAddressEdge extends Response<MailingAddressEdge> {
        public MailingAddressEdge(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("node") ? new MailingAddress(value) : super.child(name, value);
        }

        public MailingAddress getNode() {
            return (MailingAddress) get("node");
        }
    }

    public static class OrderConnection extends Response<OrderConnection> {
        public OrderConnection(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("edges") ? new OrderEdge(value) : super.child(name, value);
        }

        @SuppressWarnings("unchecked")
        public List<OrderEdge> getEdges() {
            return (List<OrderEdge>) get("edges");
        }
    }

    public static class OrderEdge extends Response<OrderEdge> {
        public OrderEdge(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("node") ? new Order(value) : super.child(name, value);
        }

        public Order getNode() {
            return (Order) get("node");
        }
    }

    /**
     * The library's Order has getters for orderNumber and totalPriceV2, but they are not offered
     * here. Selected values are still stored under those keys: orderNumber as a Gson Number and
     * totalPriceV2 as a MoneyV2.
     */
    public static class Order extends Response<Order> {
        public Order(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            switch (name) {
                case "totalPriceV2":
                    return new MoneyV2(value);
                case "lineItems":
                    return new OrderLineItemConnection(value);
                default:
                    return super.child(name, value);
            }
        }

        public ID getId() {
            return (ID) get("id");
        }

        /** The ISO 8601 date and time, as the server sends it. */
        public String getProcessedAt() {
            // The library's getter parses this into a DateTime; here the caller must parse the
            // text.
            return (String) get("processedAt");
        }

        public String getStatusUrl() {
            return (String) get("statusUrl");
        }

        public OrderLineItemConnection getLineItems() {
            return (OrderLineItemConnection) get("lineItems");
        }
    }

    /**
     * No getters are offered here, so amount and currencyCode are kept only as read values. The
     * library offers getAmount, and getCurrencyCode as a CurrencyCode enum.
     */
    public static class MoneyV2 extends Response<MoneyV2> {
        public MoneyV2(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }
    }

    public static class OrderLineItemConnection extends Response<OrderLineItemConnection> {
        public OrderLineItemConnection(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("edges") ? new OrderLineItemEdge(value) : super.child(name, value);
        }

        @SuppressWarnings("unchecked")
        public List<OrderLineItemEdge> getEdges() {
            return (List<OrderLineItemEdge>) get("edges");
        }
    }

    public static class OrderLineItemEdge extends Response<OrderLineItemEdge> {
        public OrderLineItemEdge(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("node") ? new OrderLineItem(value) : super.child(name, value);
        }

        public OrderLineItem getNode() {
            return (OrderLineItem) get("node");
        }
    }

    public static class OrderLineItem extends Response<OrderLineItem> {
        public OrderLineItem(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("variant") ? new ProductVariant(value) : super.child(name, value);
        }

        public String getTitle() {
            return (String) get("title");
        }

        public ProductVariant getVariant() {
            return (ProductVariant) get("variant");
        }
    }

    public static class ProductVariant extends Response<ProductVariant> {
        public ProductVariant(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        @Override
        Object child(String name, JsonObject value) throws SchemaViolationError {
            return name.equals("image") ? new Image(value) : super.child(name, value);
        }

        public Image getImage() {
            return (Image) get("image");
        }
    }

    public static class Image extends Response<Image> {
        public Image(JsonObject fields) throws SchemaViolationError {
            super(fields);
        }

        public String getOriginalSrc() {
            return (String) get("originalSrc");
        }
    }
}
