// Stand-in for the merchant backend (http://host/api/backend), which can't be had here: state in memory, loaded from a JSON data file, served by the JDK's HttpServer.
package com.selvonix.wooyhmerchant.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The app's merchant API under /api/backend: api-login, api-order, api-status, api-refund,
 * api-up-order-money, api-reset-pwd. Every answer is JSON with "code" 1 (done) or 0 (with "msg").
 * Requests carry only what the app sends: only api-order has a token (header "token"), which is
 * "token-" + the merchant's username. Order statuses: unconfirm, unpaid, paid, uncommented,
 * refunded. All state is guarded by this object's lock.
 */
public class MerchantBackend {

    /**
     * Keeps every merchant and order in memory, loaded from a JSON file by the constructor and
     * replaced whole by reset(), and serves them over the JDK's HttpServer on the loopback address
     * once start() has run; port() and baseUrl() need start() first. For each request, serve()
     * merges query-string and form-body params into one map, where a body value wins over a query
     * value for the same key, then picks an API method by the path after /api/backend. The API
     * methods are synchronized on this object, so they read and change the loaded data under one
     * lock. Each answer is a JSON object with "code" 1 or 0. An unknown path gives HTTP 404, and a
     * RuntimeException from a handler gives HTTP 500. api-order returns at most 10 of the
     * merchant's orders with the asked status, in file order: page 2 skips the first 10 matches
     * and returns the next 10.
     */
    public static final String BASE_PATH = "/api/backend";
    static final String TOKEN_PREFIX = "token-";
    static final int PAGE_SIZE = 10;

    /** One merchant of the data file. */
    static class Merchant {
        String username;
        String password;
        int hotel_id;
        String hotel_name;
    }

    /** One order of the data file: hotel_id and status, then the app's OrderEntity.ListBean fields. */
    static class Order {
        int hotel_id;
        String status;
        int id;
        String order_number;
        String room_img;
        String room_detail_name;
        int paid;
        int pay_type;
        String type;
        int duration;
        String start_date;
        String end_date;
        int hour;
        int quantity;
        String user_name;
        String user_phone;
        String username;
    }

    /** The data file's shape. */
    static class Data {
        List<Merchant> merchants = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Path dataFile;
    private Data data;
    private HttpServer server;

    public MerchantBackend(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
    }

    /** Loads the data file again, dropping every change made since. */
    public synchronized void reset() throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            Data loaded = gson.fromJson(reader, Data.class);
            if (loaded == null) {
                throw new IOException("empty data file " + dataFile);
            }
            data = loaded;
        }
    }

    /** Starts serving on 127.0.0.1; port 0 picks any free port (see port()). */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app reaches it under, for the system property BASE_URL. */
    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Arguments: [port (default 8080)] [data file (default stubs/backend-data.json)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/backend-data.json");
        MerchantBackend backend = new MerchantBackend(file);
        backend.start(port);
        System.out.println(backend.baseUrl());
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            int httpStatus = 200;
            JsonObject answer;
            try {
                Map<String, String> p = params(exchange);
                String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
                if (path.equals("/api-login")) {
                    answer = login(p.get("username"), p.get("password"));
                } else if (path.equals("/api-order")) {
                    answer = orders(exchange.getRequestHeaders().getFirst("token"), p.get("status"), p.get("page"));
                } else if (path.equals("/api-status")) {
                    answer = changeStatus(p.get("id"), p.get("status"));
                } else if (path.equals("/api-refund")) {
                    answer = refund(p.get("id"));
                } else if (path.equals("/api-up-order-money")) {
                    answer = changeMoney(p.get("id"), p.get("money"));
                } else if (path.equals("/api-reset-pwd")) {
                    answer = resetPassword(p.get("username"), p.get("old_password"), p.get("password"));
                } else {
                    httpStatus = 404;
                    answer = fail("not found: " + path);
                }
            } catch (RuntimeException e) {
                httpStatus = 500;
                answer = fail(String.valueOf(e));
            }
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(httpStatus, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    /** Query-string params, then (for a form body) body params, URL-decoded as UTF-8. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> result = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), result);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        parseForm(new String(bytes.toByteArray(), StandardCharsets.UTF_8), result);
        return result;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    // ---- API ----

    synchronized JsonObject login(String username, String password) {
        Merchant m = merchant(username);
        if (m == null || password == null || !password.equals(m.password)) {
            return fail("用户名或密码错误");
        }
        JsonObject user = new JsonObject();
        user.addProperty("token", TOKEN_PREFIX + m.username);
        user.addProperty("hotel_id", m.hotel_id);
        user.addProperty("hotel_name", m.hotel_name);
        JsonObject answer = ok();
        answer.add("user", user);
        return answer;
    }

    /** Page (from 1) of the token's merchant's orders in that status, in data file order. */
    synchronized JsonObject orders(String token, String status, String pageParam) {
        Merchant m = token != null && token.startsWith(TOKEN_PREFIX)
                ? merchant(token.substring(TOKEN_PREFIX.length())) : null;
        JsonArray list = new JsonArray();
        if (m == null) {
            JsonObject answer = fail("登录已失效，请重新登录");
            answer.add("list", list);
            return answer;
        }
        int page = Math.max(1, toInt(pageParam, 1));
        int skip = (page - 1) * PAGE_SIZE;
        for (Order o : data.orders) {
            if (o.hotel_id == m.hotel_id && o.status != null && o.status.equals(status)) {
                if (skip > 0) {
                    skip--;
                } else if (list.size() < PAGE_SIZE) {
                    list.add(toJson(o));
                }
            }
        }
        JsonObject answer = ok();
        answer.add("list", list);
        return answer;
    }

    /** confirmed: unconfirm to paid; uncommented: paid to uncommented; add_time: paid, dates one day later. */
    synchronized JsonObject changeStatus(String id, String status) {
        Order o = order(id);
        if (o == null) {
            return fail("订单不存在");
        }
        if ("confirmed".equals(status)) {
            if (!"unconfirm".equals(o.status)) {
                return fail("订单不是待确认状态");
            }
            o.status = "paid";
        } else if ("uncommented".equals(status)) {
            if (!"paid".equals(o.status)) {
                return fail("订单不是待入住状态");
            }
            o.status = "uncommented";
        } else if ("add_time".equals(status)) {
            if (!"paid".equals(o.status)) {
                return fail("订单不是待入住状态");
            }
            String start = plusOneDay(o.start_date);
            String end = plusOneDay(o.end_date);
            if (start == null || end == null) {
                return fail("订单日期有误");
            }
            o.start_date = start;
            o.end_date = end;
        } else {
            return fail("未知的状态: " + status);
        }
        return ok();
    }

    /** An unconfirm order becomes refunded. */
    synchronized JsonObject refund(String id) {
        Order o = order(id);
        if (o == null) {
            return fail("订单不存在");
        }
        if (!"unconfirm".equals(o.status)) {
            return fail("订单不是待确认状态");
        }
        o.status = "refunded";
        return ok();
    }

    synchronized JsonObject changeMoney(String id, String money) {
        Order o = order(id);
        if (o == null) {
            return fail("订单不存在");
        }
        Integer value = toInteger(money);
        if (value == null) {
            return fail("金额有误");
        }
        o.paid = value;
        JsonObject answer = ok();
        answer.add("order", toJson(o));
        return answer;
    }

    synchronized JsonObject resetPassword(String username, String oldPassword, String password) {
        Merchant m = merchant(username);
        if (m == null) {
            return fail("用户不存在");
        }
        if (oldPassword == null || !oldPassword.equals(m.password)) {
            return fail("原密码错误");
        }
        if (password == null || password.isEmpty()) {
            return fail("新密码不能为空");
        }
        m.password = password;
        return ok();
    }

    // ---- helpers ----

    private Merchant merchant(String username) {
        for (Merchant m : data.merchants) {
            if (m.username != null && m.username.equals(username)) {
                return m;
            }
        }
        return null;
    }

    private Order order(String id) {
        Integer wanted = toInteger(id);
        if (wanted != null) {
            for (Order o : data.orders) {
                if (o.id == wanted) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The order's ListBean fields (without hotel_id and status). */
    private JsonObject toJson(Order o) {
        JsonObject json = gson.toJsonTree(o).getAsJsonObject();
        json.remove("hotel_id");
        json.remove("status");
        return json;
    }

    private static String plusOneDay(String date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setLenient(false);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    private static Integer toInteger(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int toInt(String s, int fallback) {
        Integer value = toInteger(s);
        return value == null ? fallback : value;
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        return answer;
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", msg);
        return answer;
    }
}
