// Stand-in for the bank's back office (it can't be had here): a small HTTP server on a free loopback port
// that answers the endpoint paths the app calls, whatever host the URL names, in the app's envelope
// {STS, CODE, MSG, DATA}. State lives in memory and grows from what the app posts; what the app only reads
// (the officer account, init lists, versions, tasks) comes from seed.json beside this file.
package backoffice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class BackOffice {

    /** The CODE sent with STS false when the officer's token is unknown (AppUtil.TOKEN_EXPIRED_CODE). */
    public static final int CODE_TOKEN_INVALID = 11001;

    /** One endpoint: returns DATA (a JsonElement, a String, or null) or throws Refused. */
    public interface Endpoint {
        Object answer(Request request) throws Refused;
    }

    public static class Refused extends Exception {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public String need(String name) throws Refused {
            String v = get(name);
            if (v.isEmpty()) {
                throw new Refused(400, name + " is required");
            }
            return v;
        }
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Everything the app has stored: one list of records per kind. */
    public final Map<String, JsonArray> store = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final JsonObject seed;
    public final JsonObject officer;
    private HttpServer server;
    private String token;

    public BackOffice() {
        seed = read("seed.json");
        for (String area : AREAS) {
            if (BackOffice.class.getResource("seed-" + area + ".json") != null) {
                read("seed-" + area + ".json").entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
            }
        }
        officer = seed.getAsJsonObject("officer").deepCopy();
        StartEndpoints.register(this);
        PasswordEndpoints.register(this);
        AccountEndpoints.register(this);
        ClientEndpoints.register(this);
        AssetEndpoints.register(this);
        SurveyEndpoints.register(this);
        RequestEndpoints.register(this);
        RequestDetailEndpoints.register(this);
        SocialSurveyEndpoints.register(this);
        LibraryEndpoints.register(this);
        TaskEndpoints.register(this);
        TaskLogEndpoints.register(this);
    }

    /** Each area's read-only data may stand in its own seed-AREA.json beside seed.json. */
    private static final String[] AREAS = {"account", "clients", "assets", "survey", "requests", "requestdetail", "socialsurvey", "libraries", "tasks", "tasklogs"};

    private static JsonObject read(String name) {
        return JsonParser.parseReader(new InputStreamReader(
                BackOffice.class.getResourceAsStream(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public void on(String lastPathSegment, Endpoint endpoint) {
        endpoints.put(lastPathSegment, endpoint);
    }

    /** Starts on a free loopback port and returns the address to give the app's co.backend setting. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- helpers for endpoints ----

    public JsonArray list(String kind) {
        return store.computeIfAbsent(kind, k -> seed.has(k) ? seed.getAsJsonArray(k).deepCopy() : new JsonArray());
    }

    public JsonObject find(String kind, String key, String value) throws Refused {
        for (JsonElement e : list(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return o;
            }
        }
        throw new Refused(404, "No " + kind + " with " + key + " " + value);
    }

    /** The records of a list whose key has this value. */
    public static JsonArray where(JsonArray items, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key))) {
                found.add(e);
            }
        }
        return found;
    }

    /** A record's value as text; "" when it is missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A record's text holds the filter's, in any case; an empty filter takes every record. */
    public static boolean matches(JsonObject o, String key, String filter) {
        return filter.isEmpty() || str(o, key).toLowerCase().contains(filter.toLowerCase());
    }

    /** The contract search forms' common filters: branch, CO, client name, phone (under phoneKey), CID and contract number. */
    public static boolean searched(JsonObject o, String phoneKey, Request r) {
        return is(o, "branch_id", r.get("branch_id")) && is(o, "co_id", r.get("co_id"))
                && matches(o, "display_name", r.get("client_name")) && matches(o, phoneKey, r.get("phone"))
                && matches(o, "client_cid", r.get("client_cid")) && matches(o, "contract_sn", r.get("contract_no"));
    }

    /** A record's value is the filter's; an empty filter or "0" (a list's "all") takes every record. */
    public static boolean is(JsonObject o, String key, String filter) {
        return filter.isEmpty() || "0".equals(filter) || filter.equals(str(o, key));
    }

    /** A number compared as the search forms offer (equal, not_equal, contain, between, greater_than, ...); no comparison or no start takes every number. */
    public static boolean compares(String value, String type, String start, String end) {
        double v = parseDouble(value, 0);
        double from = parseDouble(start, 0);
        switch (start.isEmpty() ? "" : type) {
            case "equal": return v == from;
            case "not_equal": return v != from;
            case "contain": return value.contains(start);
            case "between": return v >= from && v <= parseDouble(end, Double.MAX_VALUE);
            case "greater_than": return v > from;
            case "greater_than_equal": return v >= from;
            case "less_than": return v < from;
            case "less_than_equal": return v <= from;
            default: return true;
        }
    }

    /** A date (its day, yyyy-MM-dd) within from..to; an empty bound takes every date. */
    public static boolean within(String date, String from, String to) {
        String day = date.substring(0, Math.min(10, date.length()));
        return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** The log-and-pay states a list posts (a JSON list): no_log, a record without logs; not_paid, one not fully paid. */
    public static boolean logAndPay(JsonObject o, JsonArray logs, Request r) {
        JsonArray states = jsonList(r.get("log_and_pay_state"));
        return !(states.contains(new JsonPrimitive("no_log")) && logs.size() > 0)
                && !(states.contains(new JsonPrimitive("not_paid")) && !str(o, "fully_paid_date").isEmpty());
    }

    public static JsonArray newestFirst(JsonArray oldestFirst) {
        JsonArray list = new JsonArray();
        for (int i = oldestFirst.size() - 1; i >= 0; i--) {
            list.add(oldestFirst.get(i));
        }
        return list;
    }

    /** The date and time as the back office writes its create and update times. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A posted yyyy-MM-dd date as the back office writes dates, with a time of day. */
    public static String dateTime(String date) {
        return date.length() == 10 ? date + " 00:00:00" : date;
    }

    /** The app URL-encodes its JSON values once more before posting them; text that isn't encoded stays as it is. */
    public static String decoded(String value) {
        String text = value.trim();
        return text.startsWith("%") ? URLDecoder.decode(text, StandardCharsets.UTF_8) : text;
    }

    /** A posted JSON list (see decoded); "" or a value that isn't a list is an empty list. */
    public static JsonArray jsonList(String value) {
        String text = decoded(value);
        if (text.isEmpty()) {
            return new JsonArray();
        }
        JsonElement parsed = JsonParser.parseString(text);
        return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
    }

    public static String newId() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** Keeps the posted address ids id1..id4 with their place names (id1_text..id4_text) from the address tree; an id the tree doesn't hold gets no name. */
    public void places(JsonObject into, Request r) {
        for (String id : new String[]{"id1", "id2", "id3", "id4"}) {
            JsonArray node = where(list("address_tree"), "uid", r.get(id));
            into.addProperty(id, r.get(id));
            into.addProperty(id + "_text", node.isEmpty() ? "" : str(node.get(0).getAsJsonObject(), "node_text"));
        }
    }

    /** The address line the back office composes from the parts (part name -> text, "" when not given). */
    public static String address(Function<String, String> part) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"house_number", "street", "address_group", "id4_text", "id3_text", "id2_text", "id1_text"}) {
            if (!part.apply(key).isEmpty()) {
                text.append(text.length() == 0 ? "" : ", ").append(part.apply(key));
            }
        }
        return text.toString();
    }

    /** Checks officer_id and token as every signed-in call sends them. */
    public JsonObject signedIn(Request r) throws Refused {
        if (token == null || !token.equals(r.get("token"))) {
            throw new Refused(CODE_TOKEN_INVALID, "Your login has expired, please log in again");
        }
        return officer;
    }

    /** Checks officer_id, for the calls that send no token. */
    public JsonObject signedInById(Request r) throws Refused {
        if (!str(officer, "uid").equals(r.get("officer_id"))) {
            throw new Refused(CODE_TOKEN_INVALID, "Your login has expired, please log in again");
        }
        return officer;
    }

    /** The stored path of an uploaded file part. */
    public String need(Request r, String filePart) throws Refused {
        if (!r.files.containsKey(filePart)) {
            throw new Refused(400, "No file uploaded");
        }
        return r.get(filePart);
    }

    public String newToken() {
        token = UUID.randomUUID().toString().replace("-", "");
        return token;
    }

    public void dropToken() {
        token = null;
    }

    public static JsonObject page(JsonArray items, Request r) {
        return page(items, r, "page_number");
    }

    /** One page of items; numberParam names the page number the app sends (page_number, or page_num in some areas). */
    public static JsonObject page(JsonArray items, Request r, String numberParam) {
        int number = Math.max(1, parseInt(r.get(numberParam), 1));
        int size = Math.max(1, parseInt(r.get("page_size"), 20));
        JsonArray page = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(items.size(), number * size); i++) {
            page.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", page);
        o.addProperty("total", items.size());
        o.addProperty("total_num", items.size());
        o.addProperty("page_total", (items.size() + size - 1) / size);
        o.addProperty("page_number", number);
        return o;
    }

    static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static double parseDouble(String s, double otherwise) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(path);
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (uploads.containsKey(path) && "GET".equals(exchange.getRequestMethod())) {
            reply(exchange, 200, uploads.get(path), "application/octet-stream");
            return;
        }
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            reply(exchange, 404, ("No such endpoint: " + name).getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Object data;
            synchronized (this) {
                data = endpoint.answer(request);
            }
            if (data instanceof String && ((String) data).startsWith("<")) {
                reply(exchange, 200, ((String) data).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            envelope.addProperty("STS", true);
            envelope.addProperty("CODE", 200);
            envelope.addProperty("MSG", "success");
            if (data instanceof JsonElement) {
                envelope.add("DATA", (JsonElement) data);
            } else if (data != null) {
                envelope.addProperty("DATA", data.toString());
            }
        } catch (Refused refused) {
            envelope.addProperty("STS", false);
            envelope.addProperty("CODE", refused.code);
            envelope.addProperty("MSG", refused.getMessage());
        }
        reply(exchange, 200, new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void reply(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String field = between(headers, "name=\"", "\"");
            String file = between(headers, "filename=\"", "\"");
            if (file != null) {
                String stored = "/files/" + newId() + "-" + file;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                uploads.put(stored, bytes);
                request.files.put(field, bytes);
                request.params.put(field, stored);
            } else if (field != null) {
                request.params.put(field, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) {
            return null;
        }
        int j = s.indexOf(end, i + start.length());
        return j < 0 ? null : s.substring(i + start.length(), j);
    }

    /** Runs the stand-in on its own: prints its address and serves until stopped. */
    public static void main(String[] args) throws Exception {
        System.out.println(new BackOffice().start());
        Thread.currentThread().join();
    }
}
