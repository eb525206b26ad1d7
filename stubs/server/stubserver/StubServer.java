package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backends, used by the tests and the start command: the store's REST API,
 * the Storefront GraphQL endpoint (/api/graphql), the recommendations GraphQL endpoint
 * (/v1/graphql), the IP-lookup route (/json), plain placeholder images (/img/RRGGBB.png) and the
 * web pages the app opens (checkouts, order status, dashboards). It serves one data file, read at
 * start ({base} in it becomes the server's base URL), on a free loopback port, and computes every
 * answer from the request and that data; changes made through it are kept in memory only.
 *
 * <pre>StubServer server = StubServer.start();   // or start(Paths.get("other.json"))
 * String base = server.baseUrl();              // http://127.0.0.1:PORT
 * server.stop();</pre>
 * On its own: java stubserver.StubServer [port] [data.json]
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One route: returns a JsonElement, a Reply, or a String of HTML. */
    interface Route {
        Object handle(Req request);
    }

    /** An answer with a status other than 200 or a body that is not JSON. */
    static final class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    /** Ends a request with an error status and a JSON body {"error": message}. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: method, path without its leading '/', decoded query, headers, body. */
    final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final HttpExchange exchange;
        final String body;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        String q(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() || value.equals("null") ? null : value;
        }

        int qInt(String name, int fallback) {
            String value = q(name);
            try {
                return value == null ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new HttpError(400, name + " must be a number");
            }
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null || value.isEmpty() ? null : value;
        }

        JsonObject json() {
            try {
                JsonElement parsed = JsonParser.parseString(body);
                if (!parsed.isJsonObject()) {
                    throw new HttpError(400, "A JSON object body is required");
                }
                return parsed.getAsJsonObject();
            } catch (com.google.gson.JsonParseException e) {
                throw new HttpError(400, "The body is not valid JSON");
            }
        }

        /** The store's config for the storekey header or query value (the default store without one). */
        JsonObject store() {
            String key = header("storekey") != null ? header("storekey") : q("storekey");
            JsonObject config = data.getAsJsonObject("config");
            if (key == null || key.equals(str(config, "storekey"))) {
                return config;
            }
            JsonObject overrides = data.getAsJsonObject("stores").getAsJsonObject(key);
            if (overrides == null) {
                throw new HttpError(401, "Unknown store key " + key);
            }
            JsonObject merged = config.deepCopy();
            overrides.entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
            merged.addProperty("storekey", key);
            return merged;
        }

        /** The signed-in customer named by the request, or null. */
        JsonObject customerOrNull() {
            String token = header("X-Shopify-Customer-Access-Token");
            if (token != null && accessTokens.containsKey(token)) {
                return customerByEmail(accessTokens.get(token));
            }
            String multipass = q("multipassIdentifier");
            if (multipass != null && multipassTokens.containsKey(multipass)) {
                return customerByEmail(multipassTokens.get(multipass));
            }
            for (String id : new String[] {header("customerId"), q("customerId")}) {
                JsonObject found = id == null ? null : customerById(id);
                if (found != null) {
                    return found;
                }
            }
            for (String email : new String[] {header("customerEmail"), q("customerEmail"), q("email")}) {
                JsonObject found = email == null ? null : customerByEmail(email);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        JsonObject customer() {
            JsonObject customer = customerOrNull();
            if (customer == null) {
                throw new HttpError(401, "No signed-in customer");
            }
            return customer;
        }
    }

    final JsonObject data;
    final String base;
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> multipassTokens = new HashMap<>();
    Catalogue catalogue;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;

    private StubServer(Path dataFile, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        data = JsonParser.parseString(Files.readString(dataFile).replace("{base}", base)).getAsJsonObject();
        catalogue = Catalogue.register(this);
        Shop.register(this);
        Graphs.register(this);
        route("GET img", r -> image(r.path));
        http.createContext("/", this::serve);
        // One thread answers every request in turn, so the data is never changed by two at once.
        http.setExecutor(Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts on a free loopback port with the default data file (stubs/server/data.json). */
    public static StubServer start() {
        return start(defaultDataFile());
    }

    /** Starts on a free loopback port with the given data file. */
    public static StubServer start(Path dataFile) {
        try {
            return new StubServer(dataFile, 0);
        } catch (IOException e) {
            throw new IllegalStateException("The stub server could not start", e);
        }
    }

    /** http://127.0.0.1:PORT, without a trailing slash. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : defaultDataFile();
        StubServer server = new StubServer(dataFile, port);
        System.out.println("Stub server on " + server.baseUrl() + " serving " + dataFile);
    }

    /** The system property stubserver.data, else stubs/server/data.json found from the working directory up. */
    static Path defaultDataFile() {
        String configured = System.getProperty("stubserver.data");
        if (configured != null) {
            return Paths.get(configured);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/data.json");
            if (Files.exists(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server/data.json not found; set -Dstubserver.data");
    }

    /** Registers a route by "METHOD path", the path without its leading '/'. */
    void route(String key, Route route) {
        routes.put(key, route);
    }

    /**
     * Registers a route of the store's own API: it needs an Authorization header with a token (a
     * missing or empty bearer token is refused with 403, which the app retries once with its other
     * token) and a known store key, when one is sent.
     */
    void api(String key, Route route) {
        routes.put(key, request -> {
            String auth = request.header("Authorization");
            if (auth == null || auth.trim().matches("(?i)bearer(\\s+null)?")) {
                throw new HttpError(403, "Missing or empty Authorization token");
            }
            request.store();
            return route.handle(request);
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req request = new Req(exchange);
            Route route = routes.get(request.method + " " + request.path);
            if (route == null) {
                route = prefixRoute(request);
            }
            Object answer = route.handle(request);
            if (answer instanceof Reply) {
                reply = (Reply) answer;
            } else if (answer instanceof String) {
                reply = new Reply(200, ((String) answer).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            } else {
                reply = Reply.json(200, answer == null ? JsonNull.INSTANCE : (JsonElement) answer);
            }
        } catch (HttpError e) {
            JsonObject body = new JsonObject();
            body.addProperty("error", e.getMessage());
            body.addProperty("status", e.status);
            if (exchange.getRequestURI().getPath().matches(".*graphql(\\.json)?")) {
                JsonObject error = new JsonObject();
                error.addProperty("message", e.getMessage());
                JsonArray errors = new JsonArray();
                errors.add(error);
                body.add("errors", errors);
            }
            reply = Reply.json(e.status, body);
        } catch (RuntimeException e) {
            JsonObject body = new JsonObject();
            body.addProperty("error", String.valueOf(e));
            body.addProperty("status", 500);
            reply = Reply.json(500, body);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Routes whose path carries a value: images, web pages and the versioned Storefront path. */
    private Route prefixRoute(Req request) {
        String path = request.path;
        if (request.method.equals("GET") && path.startsWith("img/")) {
            return routes.get("GET img");
        }
        if (request.method.equals("POST") && path.startsWith("api/") && path.matches("api/.*graphql(\\.json)?")) {
            return routes.get("POST api/graphql");
        }
        if (request.method.equals("GET") && path.matches("(checkouts|orders|pages|blogs|wallet|portal|loyalty-lion)/.+")) {
            return routes.get("GET pages");
        }
        if (request.method.equals("POST") && path.matches("checkouts/[^/]+/thank_you")) {
            return routes.get("POST checkouts");
        }
        boolean known = routes.keySet().stream().anyMatch(key -> key.endsWith(" " + path));
        throw new HttpError(known ? 405 : 404, (known ? "Method not allowed: " : "No route: ") + request.method + " /" + path);
    }

    /** A solid 48x48 PNG in the colour the file name gives, e.g. img/1f5fad.png. */
    private static Reply image(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        Color color;
        try {
            color = new Color(Integer.parseInt(name.substring(0, Math.min(6, name.length())), 16));
        } catch (NumberFormatException e) {
            throw new HttpError(404, "No image " + path);
        }
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, out.toByteArray(), "image/png");
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(key, value);
        }
        return query;
    }

    // ---- shared data helpers ----

    JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    JsonObject customerByEmail(String email) {
        for (JsonElement element : array("customers")) {
            if (str(element.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Accepts a plain id or a Storefront id (base64 of gid://shopify/Customer/ID). */
    JsonObject customerById(String id) {
        String plain = plainId(id);
        for (JsonElement element : array("customers")) {
            if (str(element.getAsJsonObject(), "id").equals(plain)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Issues a Storefront customer access token for the customer with this email. */
    String issueAccessToken(String email) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(token, email);
        return token;
    }

    /** The Storefront form of an id: base64 of gid://shopify/TYPE/ID. */
    static String gid(String type, String id) {
        return Base64.getEncoder().encodeToString(("gid://shopify/" + type + "/" + id).getBytes(StandardCharsets.UTF_8));
    }

    static String plainId(String id) {
        String decoded = id;
        if (!id.startsWith("gid://")) {
            try {
                decoded = new String(Base64.getDecoder().decode(id), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return id;
            }
        }
        if (!decoded.startsWith("gid://")) {
            return id;
        }
        String last = decoded.substring(decoded.lastIndexOf('/') + 1);
        int queryStart = last.indexOf('?');
        return queryStart < 0 ? last : last.substring(0, queryStart);
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static double num(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    static JsonArray arr(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull()) {
            JsonArray created = new JsonArray();
            object.add(name, created);
            return created;
        }
        return value.getAsJsonArray();
    }

    static String required(JsonObject body, String name) {
        String value = str(body, name).trim();
        if (value.isEmpty()) {
            throw new HttpError(400, name + " is required");
        }
        return value;
    }

    static JsonElement ok() {
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        return body;
    }
}
