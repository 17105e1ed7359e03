// Stand-in of the app's backend (for tests and the start): one small server on 127.0.0.1 with the
// HTTP JSON API on the paths of com.syridex.driver.http.Api, the WebSocket at /webSocketServer that
// pushes orders to the drivers, and a passenger and platform side of its own (/passenger/..., /platform/...,
// and the public methods below) that places orders and sends the events of the push codes.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StandInServer {
    /** An SMS the server "sent": the SMS gateway's stand-in keeps them here and prints them. */
    public record Sms(String username, int validType, String code) {
    }

    /** A request as the handlers read it: query, form, multipart or JSON fields in {@link #p}. */
    static final class Req {
        String path;
        Headers headers;
        JsonObject json;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String s(String key) {
            return p.getOrDefault(key, "");
        }

        int i(String key) {
            return Store.number(s(key));
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key).trim());
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        String header(String key) {
            String v = headers.getFirst(key);
            return v == null || v.isEmpty() ? null : v;
        }

        int driverId() {
            return Store.number(p.containsKey("driver_id") ? s("driver_id") : p.containsKey("people_id") ? s("people_id")
                    : Objects.toString(header("driver_id"), ""));
        }
    }

    interface Handler {
        Object handle(Req r, Store.Driver d) throws Exception;
    }

    /** OPEN: anyone; DRIVER: the driver's current token; REGISTRATION: also driver_id alone, with no token. */
    enum Auth { OPEN, DRIVER, REGISTRATION }

    record Route(Auth auth, Handler handler) {
    }

    record Reply(int status, String type, byte[] body) {
    }

    private static StandInServer instance;
    public final String host, webSocket, google;
    final Store store = new Store(this);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Sockets sockets = new Sockets();
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();   // path -> requests left to fail

    /** Starts the server once, on free ports of 127.0.0.1, and points the app's Api at it through system properties. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("the stand-in server did not start", e);
            }
        }
        return instance;
    }

    private StandInServer() throws IOException, InterruptedException {
        store.load();
        routes();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, whose daemon state its dispatcher thread takes: the server never keeps the JVM alive.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        sockets.start();
        if (!sockets.started.await(10, TimeUnit.SECONDS)) throw new IOException("the WebSocket server did not start");
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        webSocket = "ws://127.0.0.1:" + sockets.getPort() + "/webSocketServer";
        google = host + "/google/";
        System.setProperty("driver.host", host);
        System.setProperty("driver.websocket", webSocket);
        System.setProperty("driver.google", google);
    }

    /** Forgets everything since the start (drivers, orders, codes, uploads) and reloads the data file; closes the sockets. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
        sockets.byDriver.clear();
        failures.clear();
        for (WebSocket ws : sockets.getConnections()) ws.close(CloseFrame.GOING_AWAY, "reset");
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start();
        System.out.println("Stand-in backend\n  HTTP       " + server.host + "\n  WebSocket  " + server.webSocket
                + "\n  Google     " + server.google + "\nStart the app with -Ddriver.host=" + server.host
                + " -Ddriver.websocket=" + server.webSocket + " -Ddriver.google=" + server.google);
        for (Store.Driver d : server.store.drivers.values())
            System.out.println("  driver " + d.driver_id + ": " + d.tel + " or " + d.email + ", password " + d.password);
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- passenger and platform side

    /** Places an order with the fields of /passenger/order and offers it to the drivers on duty; returns its id. */
    public int placeOrder(Map<String, String> form) {
        synchronized (store) {
            return store.placeOrder(form);
        }
    }

    /** An immediate (1) or booked (2) ride of the data file's sample route; appointTime in seconds, 0 for now. */
    public int placeOrder(int orderType, int carType, long appointTime) {
        return placeOrder(Map.of("order_type", "" + orderType, "car_type", "" + carType, "appoint_time", "" + appointTime));
    }

    /** A guide order (car types 3, 8-13) with the sample stops: timeUnit 1 hours or 2 days, serviceQty of them. */
    public int placeDirectorOrder(int carType, int timeUnit, int serviceQty, long appointTime) {
        return placeOrder(Map.of("order_type", "3", "car_type", "" + carType, "time_unit", "" + timeUnit,
                "service_qty", "" + serviceQty, "appoint_time", "" + appointTime));
    }

    public boolean cancelOrder(int orderId) {
        synchronized (store) {
            return store.cancelOrder(orderId);
        }
    }

    public boolean payOnline(int orderId) {
        synchronized (store) {
            return store.payOnline(orderId);
        }
    }

    public boolean payCash(int orderId) {
        synchronized (store) {
            return store.payCash(orderId);
        }
    }

    public boolean remind(int orderId) {
        synchronized (store) {
            return store.remind(orderId);
        }
    }

    public boolean redispatch(int orderId, int driverId) {
        synchronized (store) {
            return store.redispatch(orderId, driverId);
        }
    }

    /** code 8 (signed out) or 100 (logged in elsewhere). */
    public boolean endSession(int driverId, int code) {
        synchronized (store) {
            return store.endSession(driverId, code);
        }
    }

    /** Reviews a registered driver: approved gives status 1, else 2. */
    public boolean review(int driverId, boolean approved) {
        synchronized (store) {
            Store.Driver d = store.drivers.get(driverId);
            if (d != null) d.status = approved ? 1 : 2;
            return d != null;
        }
    }

    /** Publishes a newer app version for /system/check_update (until the next reset). */
    public void setLatestVersion(String ver, String content) {
        synchronized (store) {
            JsonObject latest = store.data.getAsJsonObject("latest_version");
            latest.addProperty("ver", ver);
            latest.addProperty("content", content);
        }
    }

    public List<Sms> smsOutbox() {
        synchronized (store) {
            return new ArrayList<>(store.outbox);
        }
    }

    /** The last code sent to the username, or null. */
    public String lastSmsCode(String username) {
        synchronized (store) {
            for (int i = store.outbox.size() - 1; i >= 0; i--)
                if (store.outbox.get(i).username().equals(username)) return store.outbox.get(i).code();
            return null;
        }
    }

    /** The order's status, or -1 when there is no such order. */
    public int orderStatus(int orderId) {
        synchronized (store) {
            Store.Order o = store.orders.get(orderId);
            return o == null ? -1 : o.status;
        }
    }

    /** The driver's last known position {lat, lng} (sent at registration and by the location uploads), or null. */
    public double[] driverPosition(int driverId) {
        synchronized (store) {
            Store.Driver d = store.drivers.get(driverId);
            return d == null ? null : new double[]{d.lat, d.lng};
        }
    }

    /** The next n requests of the path answer HTTP 500, as a backend out of order would (until the next reset). */
    public void failNext(String path, int n) {
        failures.put(path, n);
    }

    /** The batches the driver sent to /driver/polyline, each point {lat, lng, time}; empty for an unknown driver. */
    public List<List<double[]>> polylines(int driverId) {
        synchronized (store) {
            Store.Driver d = store.drivers.get(driverId);
            return d == null ? List.of() : new ArrayList<>(d.polylines);
        }
    }

    /** The push token the driver's app last sent (at login or to fill_device_token), or null. */
    public String deviceToken(int driverId) {
        synchronized (store) {
            Store.Driver d = store.drivers.get(driverId);
            return d == null ? null : d.device_token;
        }
    }

    public boolean isConnected(int driverId) {
        WebSocket ws = sockets.byDriver.get(driverId);
        return ws != null && ws.isOpen();
    }

    /** Sends a push: the frame {"code":..,"data":{"message":"<the push JSON as a string>"}} that WsManager reads. */
    public boolean push(int driverId, Map<String, Object> message) {
        String text = gson.toJson(message);
        WebSocket ws = sockets.byDriver.get(driverId);
        boolean open = ws != null && ws.isOpen();
        System.out.println("[stand-in] push to driver " + driverId + (open ? ": " : " (not connected): ") + text);
        if (open) ws.send(gson.toJson(Store.map("code", message.get("code"), "data", Store.map("message", text))));
        return open;
    }

    // ---------------------------------------------------------------- HTTP

    private void routes() {
        Store s = store;
        route(Auth.OPEN, "/driver/login", s::login);
        route(Auth.OPEN, "/system/get_sms_code", s::smsCode);
        route(Auth.OPEN, "/driver/register", s::register);
        route(Auth.OPEN, "/driver/login/forget_pwd", s::forgetPassword);
        route(Auth.OPEN, "/system/find/country", (r, d) -> Store.ok("", s.data.get("countries")));
        route(Auth.OPEN, "/system/car_type", (r, d) -> Store.ok("", s.data.get("car_types")));
        route(Auth.OPEN, "/system/get_law/", s::law);
        route(Auth.OPEN, "/system/pro_driver", (r, d) -> Store.ok("", s.data.get("pro_driver")));
        route(Auth.OPEN, "/system/about_us", (r, d) -> Store.ok("", s.data.get("about_us")));
        route(Auth.OPEN, "/system/check_update", s::checkUpdate);
        route(Auth.OPEN, "/user/order/planning_route", s::planningRoute);
        route(Auth.OPEN, "/google/", (r, d) -> Store.ok("", null));
        route(Auth.OPEN, "/img/", (r, d) -> s.files.containsKey(r.path) ? new Reply(200, "image/jpeg", s.files.get(r.path)) : null);
        route(Auth.OPEN, "/qr/", (r, d) -> new Reply(200, "image/png", qrCode(s.shareLink(Store.number(r.path.replaceAll("\\D", ""))))));
        route(Auth.OPEN, "/static/", (r, d) -> new Reply(200, "image/png", png(solid(r.path.hashCode()))));
        route(Auth.REGISTRATION, "/driver/register/fill_driver_info", s::fillDriverInfo);
        route(Auth.REGISTRATION, "/system/upload_img", s::uploadImg);
        route(Auth.REGISTRATION, "/driver/register/finish_register", s::finishRegister);
        route(Auth.DRIVER, "/driver/logout", s::logout);
        route(Auth.DRIVER, "/driver/profile", s::profile);
        route(Auth.DRIVER, "/driver/profile/edit", s::edit);
        route(Auth.DRIVER, "/driver/change_password", s::changePassword);
        route(Auth.DRIVER, "/driver/profile/binding_tel", s::bindTel);
        route(Auth.DRIVER, "/driver/is_work", s::isWork);
        route(Auth.DRIVER, "/driver/location", s::location);
        route(Auth.DRIVER, "/driver/polyline", s::polyline);
        route(Auth.DRIVER, "/driver/fill/fill_device_token", s::deviceToken);
        route(Auth.DRIVER, "/driver/messages", s::messages);
        route(Auth.DRIVER, "/driver/course/list", s::courses);
        route(Auth.DRIVER, "/driver/course/detail", s::courseDetail);
        route(Auth.DRIVER, "/driver/course/sign", s::courseSign);
        route(Auth.DRIVER, "/system/language", s::language);
        route(Auth.DRIVER, "/system/feedback", s::feedback);
        route(Auth.DRIVER, "/driver/share_qrcode", s::share);
        route(Auth.DRIVER, "/driver/my_finance", s::myFinance);
        route(Auth.DRIVER, "/driver/pay_account_info", s::payAccountInfo);
        route(Auth.DRIVER, "/driver/withdrawals", s::withdraw);
        route(Auth.DRIVER, "/driver/order/current", s::currentOrder);
        route(Auth.DRIVER, "/driver/order/detail", s::detail);
        route(Auth.DRIVER, "/driver/order/list", s::list);
        route(Auth.DRIVER, "/driver/order/order_confirm", s::orderConfirm);
        route(Auth.DRIVER, "/driver/order/shuttle_guests", s::shuttleGuests);
        route(Auth.DRIVER, "/driver/order/arrival", s::arrival);
        route(Auth.DRIVER, "/driver/order/user_miss", s::userMiss);
        route(Auth.DRIVER, "/driver/order/calculate_price", s::calculatePrice);
        route(Auth.DRIVER, "/driver/order/price_confirm", s::priceConfirm);
        route(Auth.DRIVER, "/driver/order/confirm_cash", s::confirmCash);
        route(Auth.DRIVER, "/driver/guide/stroke_list", s::strokeList);
        route(Auth.DRIVER, "/driver/guide/service_start", s::serviceStart);
        route(Auth.DRIVER, "/driver/guide/service_end", s::serviceEnd);
        route(Auth.DRIVER, "/driver/guide/price_confirm", s::dirPriceConfirm);
        route(Auth.DRIVER, "/driver/guide/confirm_cash", s::dirConfirmCash);
        route(Auth.DRIVER, "/driver/guide/fee_detail", s::feeDetail);
        route(Auth.DRIVER, "/driver/guide/today_guide_num", s::todayGuideNum);
        route(Auth.OPEN, "/passenger/order", (r, d) -> Store.ok("Order placed", Store.map("order_id", placeOrder(r.p))));
        route(Auth.OPEN, "/passenger/cancel", (r, d) -> done(cancelOrder(r.i("order_id"))));
        route(Auth.OPEN, "/passenger/pay_online", (r, d) -> done(payOnline(r.i("order_id"))));
        route(Auth.OPEN, "/passenger/pay_cash", (r, d) -> done(payCash(r.i("order_id"))));
        route(Auth.OPEN, "/platform/remind", (r, d) -> done(remind(r.i("order_id"))));
        route(Auth.OPEN, "/platform/redispatch", (r, d) -> done(redispatch(r.i("order_id"), r.i("driver_id"))));
        route(Auth.OPEN, "/platform/end_session", (r, d) -> done(endSession(r.i("driver_id"), r.i("code"))));
        route(Auth.OPEN, "/platform/review", (r, d) -> done(review(r.i("driver_id"), r.i("approve") == 1)));
        route(Auth.OPEN, "/platform/version", (r, d) -> {
            setLatestVersion(r.s("ver"), r.s("content"));
            return done(true);
        });
        route(Auth.OPEN, "/platform/sms", (r, d) -> Store.ok("", smsOutbox()));
    }

    private void route(Auth auth, String path, Handler handler) {
        routes.put(path, new Route(auth, handler));
    }

    private static Object done(boolean done) {
        return done ? Store.ok("Done", null) : Store.no("This cannot be done now");
    }

    /** Finds the route (exact, or the folder for /system/get_law/N and the images), checks the token, runs it. */
    private Object dispatch(Req r) throws Exception {
        Route route = routes.getOrDefault(r.path, routes.get(r.path.substring(0, r.path.lastIndexOf('/') + 1)));
        if (route == null) return null;
        synchronized (store) {
            Store.Driver d = store.drivers.get(r.driverId());
            String token = r.header("token");
            boolean registering = route.auth == Auth.REGISTRATION && token == null && d != null;
            if (route.auth != Auth.OPEN && !registering && (d == null || d.token == null || !d.token.equals(token)))
                return Store.env(510, false, "Please log in again", null);
            return route.handler.handle(r, d);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = parse(ex);
            boolean fail = failures.remove(r.path, 1) || failures.computeIfPresent(r.path, (p, n) -> n - 1) != null;
            Object out = fail ? new Reply(500, "text/plain", new byte[0]) : dispatch(r);
            reply = out == null ? new Reply(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8))
                    : out instanceof Reply raw ? raw
                    : new Reply(200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        String text = reply.type.startsWith("application/json") ? " " + new String(reply.body, StandardCharsets.UTF_8) : "";
        System.out.println("[stand-in] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status
                + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath();
        r.headers = ex.getRequestHeaders();
        fields(ex.getRequestURI().getRawQuery(), r.p, true);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Objects.toString(r.header("Content-Type"), "");
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (type.startsWith("application/json")) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            r.json.entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) r.p.put(e.getKey(), e.getValue().getAsString());
            });
        } else {
            fields(new String(body, StandardCharsets.UTF_8), r.p, false);
        }
        return r;
    }

    /** key=value&...; the app builds its query strings by hand without encoding, so a '+' there stays a '+'. */
    private static void fields(String text, Map<String, String> into, boolean query) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq), query), eq < 0 ? "" : decode(pair.substring(eq + 1), query));
        }
    }

    private static String decode(String s, boolean query) {
        try {
            return URLDecoder.decode(query ? s.replace("+", "%2B") : s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** multipart/form-data as android-async-http sends it (upload_img): text fields and the file "upfile". */
    private static void multipart(byte[] body, String boundary, Req r) {
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(split < 0 ? "" : part.substring(0, split));
            if (!m.find()) continue;
            String value = part.substring(split + 4);
            byte[] bytes = (value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) r.files.put(m.group(1), bytes);
            else r.p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- images

    /** The driver's share link as a QR code (zxing). */
    static byte[] qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++)
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        return png(image);
    }

    /** A plain square of one colour: the course logos of the data file. */
    static BufferedImage solid(int colour) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) image.setRGB(x, y, colour & 0x7F7F7F | 0x404040);
        return image;
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- WebSocket

    /** Accepts a connection whose WebSocket-token header is a driver's current webSocket_token, and keeps driver -> socket. */
    private final class Sockets extends WebSocketServer {
        final Map<Integer, WebSocket> byDriver = new ConcurrentHashMap<>();
        final CountDownLatch started = new CountDownLatch(1);

        Sockets() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            setReuseAddr(true);
            setDaemon(true);
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
                throws InvalidDataException {
            Store.Driver d;
            synchronized (store) {
                d = store.byWebSocketToken(request.getFieldValue("WebSocket-token"));
            }
            if (d == null || !request.getResourceDescriptor().startsWith("/webSocketServer"))
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "unknown WebSocket-token");
            conn.setAttachment(d.driver_id);
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            byDriver.put(conn.getAttachment(), conn);
            System.out.println("[stand-in] WebSocket open for driver " + conn.getAttachment());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            if (conn.getAttachment() != null) byDriver.remove(conn.<Integer>getAttachment(), conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception e) {
            System.out.println("[stand-in] WebSocket error: " + e);
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
