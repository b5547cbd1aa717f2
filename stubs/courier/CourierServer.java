// Stand-in for the company's courier server (the app's network tasks' /api/ paths), for tests and manual runs.
package courier;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the company's courier server that the app's network tasks (asynctask/) call: the
 * same paths under /api/, over HTTPS on 127.0.0.1, answered in the envelope the tasks parse ("error_code",
 * "000" on success, "message", "data"). Drivers, jobs, news and dispose codes live in memory,
 * loaded from the seed file at start and on {@link #reset()}; updates change only that copy.
 *
 * <p>In tests: {@code CourierServer server = CourierServer.start(8080); ... server.stop();}.
 * On its own: {@code mvn -q exec:java -Dexec.mainClass=courier.CourierServer -Dexec.classpathScope=test}
 * (optional port as the argument). The seed is the system property {@code courier.seed}, else
 * stubs/seed.json found from the working directory or the class location upwards.
 *
 * <p>Error codes: 001 wrong login, 002 no such job for this driver, 003 missing or bad parameter,
 * 004 job already completed; unknown path 404, wrong method 405 (with the same envelope).
 */
public final class CourierServer {

    public static final String OK = "000";
    public static final String BAD_LOGIN = "001";
    public static final String NOT_FOUND = "002";
    public static final String BAD_REQUEST = "003";
    public static final String COMPLETED = "004";

    /** Key store beside the seed file: the server's key, and its certificate as a trusted entry. */
    private static final String KEY_STORE = "courier.p12";
    private static final String KEY_STORE_PASSWORD = "courier";

    private static final String DELIVERIES = "deliveries";
    private static final String PICKUPS = "pickups";

    /** Checkpoints listed and counted for each mode of the list and count paths. */
    private static final Map<String, List<String>> STATES = map(
            "todo", Arrays.asList("ASSIGNED", "DLP"),
            "pending", Arrays.asList("ASSIGNED", "DLP"),
            "completed", Collections.singletonList("DLC"),
            "failed", Collections.singletonList("DLP"));
    /** Checkpoint a job gets from each update mode. */
    private static final Map<String, String> UPDATED_TO = map("completed", "DLC", "failed", "DLP");
    /** Job number key, the form key naming it, the dispose code list and the label, per kind. */
    private static final Map<String, String> KEY = map(DELIVERIES, "HAWB_NO", PICKUPS, "PICKUP_NO");
    private static final Map<String, String> PARAM = map(DELIVERIES, "HawbNo", PICKUPS, "PickupNo");
    private static final Map<String, String> DISPOSE = map(DELIVERIES, "delivery", PICKUPS, "pickup");
    private static final Map<String, String> LABEL = map(DELIVERIES, "Delivery", PICKUPS, "Pickup");

    /** Form keys that name the job and its driver: not stored by an update. */
    private static final List<String> IDENTITY = Arrays.asList("HawbNo", "HAWB_NO", "PickupNo", "PICKUP_NO", "MobileUserId");
    /** Form keys of an update kept in the job under another key; any other key is kept as sent. */
    private static final Map<String, String> STORED_AS = map(
            "Consignee", "CONSIGNEE", "DisposeCode", "DISPOSE_CODE", "Remarks", "REMARKS",
            "ItemQuantity", "ITEM_QUANTITY", "Barcode", "BARCODE", "Signature", "SIGNATURE",
            "ImageShot", "IMAGE_SHOT", "Id_No", "ID_NO");
    /** Top-level keys of an update's answer and the job keys they are read from. */
    private static final String[][] UPDATE_REPLY = {
            {"HAWB_NO", "HAWB_NO"}, {"PICKUP_NO", "PICKUP_NO"}, {"MobileUserId", "MobileUserId"},
            {"CHECKPOINT_CODE", "CHECKPOINT_CODE"}, {"DisposeCode", "DISPOSE_CODE"}, {"REMARKS", "REMARKS"},
            {"Consignee", "CONSIGNEE"}, {"ItemQuantity", "ITEM_QUANTITY"}, {"Barcode", "BARCODE"},
            {"SHIPPER_NAME", "SHIPPER_NAME"}, {"SIGNATURE", "SIGNATURE"}, {"ImageShot", "IMAGE_SHOT"},
            {"Id_No", "ID_NO"}, {"MANIFEST_NO", "MANIFEST_NO"}, {"Batch_No", "Batch_No"},
            {"Latitude", "Latitude"}, {"Longitude", "Longitude"}, {"InsertTimeZoneId", "InsertTimeZoneId"}};

    private final Path seed;
    private final HttpServer http;
    private final ExecutorService executor;

    private JSONArray drivers;
    private JSONArray news;
    private JSONObject disposeCodes;
    private final Map<String, List<JSONObject>> jobs = new HashMap<>();

    private CourierServer(int port, Path seed) {
        this.seed = seed;
        reset();
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls(seed.resolveSibling(KEY_STORE))));
            http = https;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot listen on 127.0.0.1:" + port, e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "courier-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port with fresh data from the seed file. */
    public static CourierServer start(int port) {
        return new CourierServer(port, seedFile());
    }

    public static CourierServer start(int port, Path seed) {
        return new CourierServer(port, seed);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Drops every change and loads the seed file again. */
    public synchronized void reset() {
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
            drivers = root.getJSONArray("drivers");
            news = root.getJSONArray("news");
            disposeCodes = root.getJSONObject("disposecodes");
            for (String kind : KEY.keySet()) {
                JSONArray rows = root.getJSONArray(kind);
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    list.add(rows.getJSONObject(i));
                }
                jobs.put(kind, list);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read seed file " + seed, e);
        } catch (JSONException e) {
            throw new IllegalStateException("Bad seed file " + seed + ": " + e.getMessage(), e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        CourierServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Courier server stand-in on http://127.0.0.1:" + port + "/api/ (seed " + server.seed + ")");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            params.putAll(form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            synchronized (this) {
                body = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params).toString();
            }
        } catch (Refusal r) {
            status = r.status;
            body = envelope(r.code, r.getMessage(), new JSONArray()).toString();
        } catch (Exception e) {
            status = 500;
            body = envelope("500", "Server error: " + e, new JSONArray()).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Called with this server's lock held, like every read or change of the data. */
    private JSONObject route(String method, String path, Map<String, String> q) throws JSONException {
        if (!path.startsWith("/api/")) {
            throw new Refusal(404, "404", "Unknown path " + path);
        }
        String[] p = path.substring("/api/".length()).split("/");
        String last = p[p.length - 1];
        String pattern = p.length == 1 ? p[0] : p.length == 2 ? p[0] + "/*" : p.length == 3 ? p[0] + "/" + p[1] + "/*" : path;
        switch (pattern) {
            case "login":
                need("POST", method, path);
                return login(q);
            case "news":
                need("GET", method, path);
                return envelope(OK, "Success", news);
            case "checkbarcode":
                need("POST", method, path);
                return defineJob(q.get("HawbNo"));
            case "definejob/*":
                need("GET", method, path);
                return defineJob(last);
            case "disposecodes/*":
                need("POST", method, path);
                JSONArray codes = disposeCodes.optJSONArray(last);
                if (codes == null) {
                    throw new Refusal(404, "404", "Unknown path " + path);
                }
                return envelope(OK, "Success", codes);
            case "counts/*":
                need("POST", method, path);
                return "all".equals(last) ? countAll(q) : count(q, states(last, path), DELIVERIES, PICKUPS);
            case "deliveries/list/*":
            case "pickups/list/*":
                need("POST", method, path);
                return list(p[0], states(last, path), q);
            case "deliveries/count/*":
            case "pickups/count/*":
                need("POST", method, path);
                return count(q, states(last, path), p[0]);
            case "deliveries/detail/*":
            case "pickups/detail/*":
                need("POST", method, path);
                return detail(p[0], last, q.get("MobileUserId"));
            case "deliveries/update/*":
            case "pickups/update/*":
                need("POST", method, path);
                String state = UPDATED_TO.get(last);
                if (state == null) {
                    throw new Refusal(404, "404", "Unknown path " + path);
                }
                return update(p[0], last, state, q);
            default:
                throw new Refusal(404, "404", "Unknown path " + path);
        }
    }

    // ---- endpoints ----

    private JSONObject login(Map<String, String> q) throws JSONException {
        String username = q.get("username");
        String password = q.get("password");
        if (blank(username) || blank(password)) {
            throw new Refusal(BAD_LOGIN, "Username and password are required");
        }
        for (int i = 0; i < drivers.length(); i++) {
            JSONObject driver = drivers.getJSONObject(i);
            if (username.equalsIgnoreCase(driver.getString("username")) && password.equals(driver.getString("password"))) {
                String id = driver.getString("MobileUserId");
                JSONObject user = new JSONObject();
                user.put("MobileUserId", id);
                user.put("USERNAME", driver.getString("username"));
                user.put("NAME", driver.optString("NAME"));
                JSONObject reply = envelope(OK, "Login successful", new JSONArray().put(user));
                reply.put("MobileUserId", id);
                return reply;
            }
        }
        throw new Refusal(BAD_LOGIN, "Invalid username or password");
    }

    /** definejob and checkbarcode: a delivery by HAWB_NO, else a pickup by HAWB_NO or PICKUP_NO. */
    private JSONObject defineJob(String code) throws JSONException {
        if (blank(code)) {
            throw new Refusal(BAD_REQUEST, "HawbNo is required");
        }
        JSONObject row = new JSONObject();
        JSONObject job = find(DELIVERIES, "HAWB_NO", code);
        if (job != null) {
            row.put("JOB_TYPE", "D");
            copy(job, row, "HAWB_NO", "TOTAL_QUANTITY", "CHECKPOINT_CODE", "MobileUserId");
        } else {
            job = find(PICKUPS, "HAWB_NO", code);
            if (job == null) {
                job = find(PICKUPS, "PICKUP_NO", code);
            }
            if (job == null) {
                throw new Refusal(NOT_FOUND, "No delivery or pickup with number " + code);
            }
            row.put("JOB_TYPE", "P");
            copy(job, row, "PICKUP_NO", "HAWB_NO", "NUMBER_OF_ITEMS", "CHECKPOINT_CODE", "MobileUserId");
        }
        return envelope(OK, "Success", new JSONArray().put(row));
    }

    private JSONObject list(String kind, List<String> states, Map<String, String> q) {
        List<JSONObject> rows = jobsOf(kind, driver(q), states);
        int total = rows.size();
        int size = number(q, "PageSize");
        if (size > 0) {
            int from = Math.min((Math.max(number(q, "PageNumber"), 1) - 1) * size, total);
            rows = rows.subList(from, Math.min(from + size, total));
        }
        return envelope(OK, rows.size() + " of " + total, new JSONArray(rows));
    }

    private JSONObject detail(String kind, String number, String driver) {
        JSONObject job = find(kind, KEY.get(kind), number);
        if (job == null || (!blank(driver) && !driver.equals(job.optString("MobileUserId")))) {
            throw new Refusal(NOT_FOUND, LABEL.get(kind) + " " + number + " not found");
        }
        return envelope(OK, "Success", new JSONArray().put(job));
    }

    private JSONObject count(Map<String, String> q, List<String> states, String... kinds) {
        String driver = driver(q);
        int n = 0;
        for (String kind : kinds) {
            n += jobsOf(kind, driver, states).size();
        }
        return envelope(OK, "Success", n);
    }

    private JSONObject countAll(Map<String, String> q) throws JSONException {
        String driver = driver(q);
        JSONObject all = new JSONObject();
        JSONObject total = new JSONObject();
        for (String kind : Arrays.asList(DELIVERIES, PICKUPS)) {
            JSONObject counts = new JSONObject();
            for (String mode : Arrays.asList("pending", "completed", "failed")) {
                int n = jobsOf(kind, driver, STATES.get(mode)).size();
                counts.put(mode, n);
                total.put(mode, total.optInt(mode) + n);
            }
            all.put(kind, counts);
        }
        all.put("total", total);
        return envelope(OK, "Success", new JSONArray().put(all));
    }

    private JSONObject update(String kind, String mode, String state, Map<String, String> q) throws JSONException {
        String driver = driver(q);
        String number = !blank(q.get(PARAM.get(kind))) ? q.get(PARAM.get(kind)) : q.get(KEY.get(kind));
        if (blank(number)) {
            throw new Refusal(BAD_REQUEST, PARAM.get(kind) + " is required");
        }
        JSONObject job = find(kind, KEY.get(kind), number);
        if (job == null || !driver.equals(job.optString("MobileUserId"))) {
            throw new Refusal(NOT_FOUND, LABEL.get(kind) + " " + number + " is not assigned to this driver");
        }
        if ("DLC".equals(job.optString("CHECKPOINT_CODE"))) {
            throw new Refusal(COMPLETED, LABEL.get(kind) + " " + number + " is already completed");
        }
        if ("failed".equals(mode)) {
            String code = q.get("DisposeCode");
            if (blank(code)) {
                throw new Refusal(BAD_REQUEST, "DisposeCode is required");
            }
            if (!knownDisposeCode(DISPOSE.get(kind), code)) {
                throw new Refusal(BAD_REQUEST, "Unknown dispose code " + code);
            }
        } else {
            job.remove("DISPOSE_CODE");
        }
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (!IDENTITY.contains(e.getKey())) {
                String key = STORED_AS.get(e.getKey());
                job.put(key != null ? key : e.getKey(), e.getValue());
            }
        }
        job.put("CHECKPOINT_CODE", state);
        JSONObject reply = envelope(OK, LABEL.get(kind) + " " + number + " updated to " + state, new JSONArray().put(job));
        for (String[] r : UPDATE_REPLY) {
            if (job.has(r[1])) {
                reply.put(r[0], job.get(r[1]));
            }
        }
        return reply;
    }

    // ---- data ----

    /** The driver's jobs of one kind in the given checkpoints, by time, then number. */
    private List<JSONObject> jobsOf(String kind, String driver, List<String> states) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject job : jobs.get(kind)) {
            if (driver.equals(job.optString("MobileUserId")) && states.contains(job.optString("CHECKPOINT_CODE"))) {
                rows.add(job);
            }
        }
        final String key = KEY.get(kind);
        rows.sort(Comparator.comparing((JSONObject j) -> j.optString("TIME")).thenComparing(j -> j.optString(key)));
        return rows;
    }

    private JSONObject find(String kind, String key, String value) {
        for (JSONObject job : jobs.get(kind)) {
            if (value.equalsIgnoreCase(job.optString(key))) {
                return job;
            }
        }
        return null;
    }

    private boolean knownDisposeCode(String type, String code) {
        JSONArray codes = disposeCodes.optJSONArray(type);
        for (int i = 0; codes != null && i < codes.length(); i++) {
            if (code.equals(codes.optJSONObject(i).optString("DISPOSE_CODE"))) {
                return true;
            }
        }
        return false;
    }

    // ---- helpers ----

    private static JSONObject envelope(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error_code", code);
        m.put("message", message);
        m.put("data", data);
        return new JSONObject(m);
    }

    private static void copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String key : keys) {
            if (from.has(key)) {
                to.put(key, from.get(key));
            }
        }
    }

    private static String driver(Map<String, String> q) {
        String id = q.get("MobileUserId");
        if (blank(id)) {
            throw new Refusal(BAD_REQUEST, "MobileUserId is required");
        }
        return id;
    }

    private static List<String> states(String mode, String path) {
        List<String> states = STATES.get(mode);
        if (states == null) {
            throw new Refusal(404, "404", "Unknown path " + path);
        }
        return states;
    }

    private static int number(Map<String, String> q, String key) {
        String value = q.get(key);
        if (blank(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(BAD_REQUEST, key + " must be a number");
        }
    }

    private static void need(String expected, String method, String path) {
        if (!expected.equalsIgnoreCase(method)) {
            throw new Refusal(405, "405", method + " is not allowed on " + path + ", use " + expected);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> form(String encoded) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (encoded == null) {
            return m;
        }
        for (String pair : encoded.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                m.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> map(Object... pairs) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], (V) pairs[i + 1]);
        }
        return Collections.unmodifiableMap(m);
    }

    /** The seed file: the courier.seed property, else stubs/seed.json above the working directory or this class. */
    static Path seedFile() {
        String property = System.getProperty("courier.seed");
        if (!blank(property)) {
            return Paths.get(property).toAbsolutePath();
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(CourierServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception e) {
            // no class location: the working directory alone is searched
        }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs").resolve("seed.json");
                if (Files.isRegularFile(candidate)) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("stubs/seed.json not found above " + starts + "; set -Dcourier.seed=<file>");
    }

    /** TLS with the stand-in's own key and certificate, which the tests' JVM is told to trust. */
    private static SSLContext tls(Path keyStore) {
        try (InputStream in = Files.newInputStream(keyStore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEY_STORE_PASSWORD.toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, KEY_STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the TLS key store " + keyStore, e);
        }
    }

    /** A refused request: its HTTP status, error code and message. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        Refusal(String code, String message) {
            this(200, code, message);
        }

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
