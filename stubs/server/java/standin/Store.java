// Stand-in of the app's backend (for tests and the start): the state of the stand-in server and the
// work behind each endpoint. Every reply is computed from what the store holds and what it is sent.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final int PAGE = 10;
    /** The uploads that RegisterFinishActivity requires before it submits. */
    static final Set<Integer> DOCUMENTS = Set.of(3, 4, 5, 6, 7, 8, 12);

    final StandInServer server;
    final Gson gson = new Gson();
    final Random random = new Random();
    JsonObject data;
    final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();          // "username/valid_type" -> SMS code not used yet
    final List<StandInServer.Sms> outbox = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();          // served path -> uploaded image
    int nextOrder, nextDay, nextCar;
    long nextRecord;  // stamps each income and withdrawal in the order they happen, for records of one second

    Store(StandInServer server) {
        this.server = server;
    }

    static final class Driver {
        int driver_id, status, sex, score, car_id, car_type, is_work = 2;
        String password = "", first_name = "", last_name = "", email = "", tel = "", number = "", car_number = "",
                avatar = "", language = "English", token, webSocket_token, device_token;
        double lat = Double.NaN, lng = Double.NaN;
        final Map<Integer, String> uploads = new HashMap<>();  // img_type -> img_url
        final List<List<double[]>> polylines = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final Set<Integer> courses = new HashSet<>(), readMessages = new HashSet<>();
        final List<String> feedback = new ArrayList<>();
    }

    static final class Order {
        int id, type, car_type, status = 1, driver, passengers_num, service_qty, time_unit, pay_method;
        String departure, departure_name, destination, destination_name, nickname, tel, remark;
        double dep_latitude, dep_longitude, des_latitude, des_longitude, tip, other, charged;
        long appoint_time, order_time, departure_time, board_time, arrive_time, finish_time, record;
        JsonArray stops;
        final List<Day> days = new ArrayList<>();
        final Set<Integer> offered = new HashSet<>();
        final List<double[]> track = new ArrayList<>();   // {lat, lng, time} of the ride, from /driver/polyline
    }

    /** One service day of a director order (dir_order[]). */
    static final class Day {
        Order order;
        int id, status;
        long departure_time, arrival_time, finish_time, record;
        double order_amount, over_time_fee, over_night_fee, other;
        String over_time = "0";

        double total() {
            return order_amount + other;
        }

        /** 6: paid in cash (the order's summary follows), 7: closed with nothing more to pay, or paid online. */
        boolean settled() {
            return status == 6 || status == 7;
        }
    }

    void load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        drivers.clear();
        orders.clear();
        codes.clear();
        outbox.clear();
        files.clear();
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            Driver d = gson.fromJson(e, Driver.class);
            drivers.put(d.driver_id, d);
        }
        nextOrder = 1001;
        nextDay = 5001;
        nextCar = 101;
        nextRecord = 1;
    }

    // ---------------------------------------------------------------- envelope

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> env(int status, boolean code, String msg, Object data) {
        return map("status", status, "code", code, "msg", msg, "data", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        return env(200, true, msg, data);
    }

    static Map<String, Object> no(String msg) {
        return env(200, false, msg, null);
    }

    static Map<String, Object> wrongStatus() {
        return no("This cannot be done at the order's present state");
    }

    // ---------------------------------------------------------------- account

    Driver byUsername(String username) {
        for (Driver d : drivers.values())
            if (!username.isEmpty() && (username.equals(d.tel) || username.equalsIgnoreCase(d.email))) return d;
        return null;
    }

    Driver byWebSocketToken(String token) {
        for (Driver d : drivers.values()) if (token != null && token.equals(d.webSocket_token)) return d;
        return null;
    }

    Object login(StandInServer.Req r, Driver none) {
        Driver d = byUsername(r.s("username"));
        if (d == null || !d.password.equals(r.s("password"))) return no("Wrong account or password");
        d.token = UUID.randomUUID().toString();
        d.webSocket_token = UUID.randomUUID().toString();
        d.device_token = r.s("device_token");
        if (!r.s("language").isEmpty()) d.language = r.s("language");
        String msg = switch (d.status) {
            case 1 -> "Login successful";
            case 7 -> "Please fill in your basic information";
            case 8 -> "Please upload your documents";
            case 2 -> "Your application was not approved";
            default -> "Your application is being reviewed";
        };
        return ok(msg, map("token", d.token, "webSocket_token", d.webSocket_token, "status", d.status,
                "driver_id", d.driver_id, "avatar", d.avatar, "car_id", d.car_id, "is_work", d.is_work, "sex", d.sex,
                "score", d.score, "number", d.car_number /* the app shows it as the car number */, "first_name", d.first_name,
                "last_name", d.last_name, "email", d.email, "tel", d.tel, "amount", balance(d)));
    }

    /** valid_type 3 register, 4 forgotten password, 6 bind a phone. The code goes to the log, the SMS gateway's stand-in. */
    Object smsCode(StandInServer.Req r, Driver none) {
        String username = r.s("username");
        int type = r.i("valid_type");
        if (username.isEmpty()) return no("Please enter your account");
        if (type != 3 && type != 4 && type != 6) return no("Unknown kind of verification code");
        if (type == 4 && byUsername(username) == null) return no("This account is not registered");
        if (type != 4 && byUsername(username) != null) return no("This account is already registered");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(username + "/" + type, code);
        outbox.add(new StandInServer.Sms(username, type, code));
        System.out.println("[stand-in SMS] to " + username + ": your verification code is " + code + " (valid_type " + type + ")");
        return ok("The verification code was sent", null);
    }

    /** A code is good once, for the username and kind it was issued for. */
    boolean useCode(String username, int type, String code) {
        return !code.isEmpty() && code.equals(codes.get(username + "/" + type)) && codes.remove(username + "/" + type) != null;
    }

    Object register(StandInServer.Req r, Driver none) {
        String username = r.s("username"), password = r.s("password");
        if (byUsername(username) != null) return no("This account is already registered");
        if (password.isEmpty() || !password.equals(r.s("confirm_password"))) return no("The two passwords are not the same");
        if (!useCode(username, 3, r.s("valid_code"))) return no("Wrong verification code");
        Driver d = new Driver();
        d.driver_id = drivers.keySet().stream().max(Integer::compare).orElse(0) + 1;
        d.status = 7;
        d.password = password;
        if (username.contains("@")) d.email = username;
        else d.tel = username;
        if (!r.s("language").isEmpty()) d.language = r.s("language");
        d.lat = r.d("cur_latitude");
        d.lng = r.d("cur_longitude");
        drivers.put(d.driver_id, d);
        return ok("Registration successful", map("driver_id", d.driver_id));
    }

    Object fillDriverInfo(StandInServer.Req r, Driver d) {
        if (d.status != 7 && d.status != 8) return no("This driver has finished registering");
        if (r.s("first_name").isEmpty() || r.s("last_name").isEmpty() || r.s("car_num").isEmpty())
            return no("Please fill in your name and plate");
        d.first_name = r.s("first_name");
        d.last_name = r.s("last_name");
        d.sex = r.i("sex");
        d.car_type = r.i("car_type");
        d.car_number = r.s("car_num");
        if (d.car_id == 0) d.car_id = nextCar++;
        d.status = 8;
        return ok("Information saved", map("car_id", d.car_id));
    }

    Object uploadImg(StandInServer.Req r, Driver d) {
        byte[] image = r.files.get("upfile");
        if (image == null || image.length == 0) return env(200, false, "No image was received", map("img_url", ""));
        String path = "/img/" + d.driver_id + "_" + r.i("img_type") + "_" + (files.size() + 1) + ".jpg";
        files.put(path, image);
        d.uploads.put(r.i("img_type"), server.host + path);
        if (r.i("img_type") == 2) d.avatar = server.host + path;
        return ok("Upload successful", map("img_url", server.host + path));
    }

    Object finishRegister(StandInServer.Req r, Driver d) {
        if (d.status != 8) return no("Please fill in your basic information first");
        if (!d.uploads.keySet().containsAll(DOCUMENTS)) return no("Please upload all the required documents");
        if (!r.s("job_number").isEmpty()) d.number = r.s("job_number");
        d.status = 0;
        return ok("Submitted, please wait for the review", null);
    }

    Object forgetPassword(StandInServer.Req r, Driver none) {
        Driver d = byUsername(r.s("username"));
        if (d == null) return no("This account is not registered");
        if (r.s("password").isEmpty() || !r.s("password").equals(r.s("confirm_password")))
            return no("The two passwords are not the same");
        if (!useCode(r.s("username"), 4, r.s("valid_code"))) return no("Wrong verification code");
        d.password = r.s("password");
        return ok("Password reset, please log in", null);
    }

    Object logout(StandInServer.Req r, Driver d) {
        d.token = d.webSocket_token = null;
        d.is_work = 2;
        return ok("Logged out", null);
    }

    // ---------------------------------------------------------------- profile, duty, position

    Object profile(StandInServer.Req r, Driver d) {
        return ok("", map("avatar", d.avatar, "is_work", d.is_work, "sex", d.sex, "score", d.score,
                "first_name", d.first_name, "last_name", d.last_name, "email", d.email, "tel", d.tel,
                "currency_mark", mark(), "amount", balance(d), "car_number", d.car_number, "number", d.number));
    }

    Object edit(StandInServer.Req r, Driver d) {
        if (r.s("sex").isEmpty()) return no("Please choose your sex");
        d.sex = r.i("sex");
        return ok("Saved", null);
    }

    Object changePassword(StandInServer.Req r, Driver d) {
        if (!d.password.equals(r.s("old_pwd"))) return no("The old password is wrong");
        if (r.s("new_pwd").isEmpty() || !r.s("new_pwd").equals(r.s("comfirm_new_pwd")))
            return no("The two passwords are not the same");
        d.password = r.s("new_pwd");
        return ok("Password changed", null);
    }

    Object bindTel(StandInServer.Req r, Driver d) {
        Driver other = byUsername(r.s("tel"));
        if (other != null && other != d) return no("This phone number is already in use");
        if (!useCode(r.s("tel"), 6, r.s("valid_code"))) return no("Wrong verification code");
        d.tel = r.s("tel");
        return ok("Phone number bound", null);
    }

    Object isWork(StandInServer.Req r, Driver d) {
        int work = r.i("is_work");   // 1 on duty, 2 resting
        if (work != 1 && work != 2) return no("Unknown duty state");
        d.is_work = work;
        return ok(work == 1 ? "You are on duty" : "You are resting", null);
    }

    Object location(StandInServer.Req r, Driver d) {
        if (Double.isNaN(r.d("cur_latitude")) || Double.isNaN(r.d("cur_longitude"))) return no("Unknown position");
        d.lat = r.d("cur_latitude");
        d.lng = r.d("cur_longitude");
        return ok("", null);
    }

    /** A batch of points: the last is the driver's position; those after boarding make the ride's track. */
    Object polyline(StandInServer.Req r, Driver d) {
        JsonArray points = r.json == null || !r.json.has("polyline") ? new JsonArray() : r.json.getAsJsonArray("polyline");
        if (points.isEmpty()) return no("No points were received");
        List<double[]> batch = new ArrayList<>();
        for (JsonElement e : points) {
            JsonObject p = e.getAsJsonObject();
            batch.add(new double[]{p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble(), p.get("time").getAsLong()});
        }
        d.polylines.add(batch);
        Order o = current(d);
        for (double[] p : batch) {
            d.lat = p[0];
            d.lng = p[1];
            if (o != null && o.board_time > 0 && (o.status == 3 || o.status == 4) && p[2] >= o.board_time) o.track.add(p);
        }
        return ok("", null);
    }

    Object deviceToken(StandInServer.Req r, Driver d) {
        d.device_token = r.s("device_token");
        return ok("", null);
    }

    Object planningRoute(StandInServer.Req r, Driver none) {
        double[] v = {r.d("dep_latitude"), r.d("dep_longitude"), r.d("des_latitude"), r.d("des_longitude")};
        for (double x : v) if (Double.isNaN(x)) return no("Unknown position");
        return ok("", map("distance", Math.round(km(v[0], v[1], v[2], v[3]) * 1000)));
    }

    // ---------------------------------------------------------------- catalogue

    Object law(StandInServer.Req r, Driver none) {
        JsonElement text = data.getAsJsonObject("laws").get(r.path.substring(r.path.lastIndexOf('/') + 1));
        return text == null ? no("No such text") : ok("", text);
    }

    Object checkUpdate(StandInServer.Req r, Driver none) {
        JsonObject latest = data.getAsJsonObject("latest_version");
        boolean newer = compareVersions(latest.get("ver").getAsString(), r.s("ver")) > 0;
        return env(200, newer, newer ? "A new version is available" : "This is the latest version", latest);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    Object messages(StandInServer.Req r, Driver d) {
        JsonArray all = data.getAsJsonArray("messages");
        List<Object> page = new ArrayList<>();
        for (int i : page(indexes(all.size()), r.i("page"))) {
            JsonObject m = all.get(i).getAsJsonObject();
            page.add(map("content", m.get("content"), "send_date", m.get("send_date"), "status", d.readMessages.add(i) ? "1" : "0"));
        }
        return page.isEmpty() ? no(r.i("page") <= 1 ? "No messages" : "No more messages") : ok("", page);
    }

    Object courses(StandInServer.Req r, Driver d) {
        List<Object> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            boolean signed = d.courses.contains(c.get("course_id").getAsInt());
            if (r.i("is_sign") != 1 || signed)
                all.add(map("course_id", c.get("course_id"), "course_name", c.get("course_name"), "is_sign", signed ? 1 : 0,
                        "logo", server.host + c.get("logo").getAsString()));
        }
        List<Object> page = page(all, r.i("page"));
        if (!page.isEmpty()) return ok("", page);
        return no(r.i("page") > 1 ? "No more courses" : r.i("is_sign") == 1 ? "You have not signed up for a course" : "No courses");
    }

    JsonObject course(int id) {
        for (JsonElement e : data.getAsJsonArray("courses"))
            if (e.getAsJsonObject().get("course_id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    Object courseDetail(StandInServer.Req r, Driver d) {
        JsonObject c = course(r.i("course_id"));
        if (c == null) return no("No such course");
        JsonObject out = c.deepCopy();
        out.addProperty("is_sign", d.courses.contains(r.i("course_id")) ? 1 : 0);
        out.addProperty("logo", server.host + c.get("logo").getAsString());
        return ok("", out);
    }

    Object courseSign(StandInServer.Req r, Driver d) {
        if (course(r.i("course_id")) == null) return no("No such course");
        return d.courses.add(r.i("course_id")) ? ok("You signed up for the course", null) : no("You have already signed up");
    }

    Object language(StandInServer.Req r, Driver d) {
        if (r.s("language").isEmpty()) return no("Please choose a language");
        d.language = r.s("language");
        return ok("Language changed", null);
    }

    Object feedback(StandInServer.Req r, Driver d) {
        if (r.s("content").trim().isEmpty()) return no("Please write your feedback");
        d.feedback.add(r.s("content"));
        System.out.println("[stand-in] feedback from driver " + d.driver_id + ": " + r.s("content"));
        return ok("Thank you for your feedback", null);
    }

    String shareLink(int driverId) {
        return data.get("share_link").getAsString() + driverId;
    }

    Object share(StandInServer.Req r, Driver d) {
        return ok("", map("qrcode", server.host + "/qr/" + d.driver_id + ".png", "share_url", shareLink(d.driver_id)));
    }

    // ---------------------------------------------------------------- purse

    double commission() {
        return data.get("commission").getAsDouble();
    }

    String mark() {
        return data.getAsJsonObject("currency").get("currencyMark").getAsString();
    }

    /** Income of each finished order or guide day, and the withdrawals; newest first. */
    List<Map<String, Object>> records(Driver d) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.driver != d.driver_id) continue;
            if (o.type != 3 && o.status == 6)
                list.add(map("record_type", 1, "pay_type", 1, "amount", round(o.charged * (1 - commission())), "date", o.finish_time, "record", o.record));
            for (Day x : o.days)
                if (x.settled())
                    list.add(map("record_type", 1, "pay_type", 1, "amount", round(x.total() * (1 - commission())), "date", x.finish_time, "record", x.record));
        }
        for (Map<String, Object> w : d.withdrawals) list.add(map("record_type", 2, "pay_type", 0, "amount", w.get("amount"), "date", w.get("date"), "record", w.get("record")));
        list.sort(Comparator.comparing((Map<String, Object> m) -> (Long) m.get("date")).thenComparing(m -> (Long) m.get("record")).reversed());
        list.forEach(m -> m.remove("record"));
        return list;
    }

    double balance(Driver d) {
        double sum = 0;
        for (Map<String, Object> m : records(d)) sum += (Integer) m.get("pay_type") == 0 ? -(Double) m.get("amount") : (Double) m.get("amount");
        return round(sum);
    }

    Object myFinance(StandInServer.Req r, Driver d) {
        return ok("", map("currency_mark", mark(), "amount", balance(d), "finance", page(records(d), r.i("page"))));
    }

    Object payAccountInfo(StandInServer.Req r, Driver d) {
        for (int i = d.withdrawals.size() - 1; i >= 0; i--) {
            Map<String, Object> w = d.withdrawals.get(i);
            if ((Integer) w.get("account_type") == r.i("payment_method"))
                return ok("", map("account", w.get("account"), "cardholder", w.get("cardholder"),
                        "bank_address", w.get("bank_address"), "bank_code", w.get("bank_code")));
        }
        return no("No account saved for this payment method");
    }

    Object withdraw(StandInServer.Req r, Driver d) {
        double amount = r.d("amount");
        if (Double.isNaN(amount) || amount <= 0) return no("Please enter the amount");
        if (r.s("account").isEmpty()) return no("Please enter the account");
        if (amount > balance(d)) return no("The amount is more than your balance");
        d.withdrawals.add(map("amount", round(amount), "date", now(), "record", nextRecord++, "account_type", r.i("account_type"), "account", r.s("account"),
                "cardholder", r.s("cardholder"), "bank_address", r.s("bank_address"), "bank_code", r.s("bank_code")));
        return ok("Your withdrawal request was received", null);
    }

    // ---------------------------------------------------------------- orders: reading

    static boolean active(Order o) {
        return o.status != 0 && o.status != 1 && o.status != 6 && o.status != 14;
    }

    /** The order on the driver's main screen: a taxi order picked up to paid, a guide order from grab to its last day. */
    Order current(Driver d) {
        Order waiting = null;
        for (Order o : orders.values()) {
            if (o.driver != d.driver_id) continue;
            if (o.type != 3 && Set.of(2, 3, 4, 5, 11).contains(o.status)) return o;
            if (o.type == 3 && Set.of(2, 12, 13).contains(o.status)) return o;
            if (o.type == 3 && o.status == 10 && waiting == null) waiting = o;
        }
        return waiting;
    }

    int countWork(Driver d) {
        int n = 0;
        for (Order o : orders.values()) if (o.driver == d.driver_id && o.finish_time > 0 && today(o.finish_time)) n++;
        return n;
    }

    int settled(Order o) {
        return (int) o.days.stream().filter(Day::settled).count();
    }

    Order own(StandInServer.Req r, Driver d, Integer... statuses) {
        Order o = orders.get(r.i("order_id"));
        return o != null && o.driver == d.driver_id && List.of(statuses).contains(o.status) ? o : null;
    }

    Day ownDay(StandInServer.Req r, Driver d, Integer... statuses) {
        for (Order o : orders.values())
            for (Day x : o.days)
                if (x.id == r.i("dir_order_id") && o.driver == d.driver_id && List.of(statuses).contains(x.status)) return x;
        return null;
    }

    JsonObject fare(int carType) {
        JsonObject fares = data.getAsJsonObject("fares");
        return fares.has("" + carType) ? fares.getAsJsonObject("" + carType) : fares.getAsJsonObject("1");
    }

    double guide(String key) {
        return data.getAsJsonObject("guide_fare").get(key).getAsDouble();
    }

    /** The booked price of one service day: a day, or the booked hours. */
    double base(Order o) {
        return o.time_unit == 2 ? guide("day") : guide("hour") * o.service_qty;
    }

    double plannedKm(Order o) {
        return km(o.dep_latitude, o.dep_longitude, o.des_latitude, o.des_longitude);
    }

    /** The ride's length: along its track when the driver sent one, else from the departure to the destination. */
    double rideKm(Order o) {
        double sum = 0;
        for (int i = 1; i < o.track.size(); i++) sum += km(o.track.get(i - 1)[0], o.track.get(i - 1)[1], o.track.get(i)[0], o.track.get(i)[1]);
        return sum > 0 ? sum : plannedKm(o);
    }

    double rideMinutes(Order o) {
        return o.board_time == 0 ? 0 : ((o.arrive_time > 0 ? o.arrive_time : now()) - o.board_time) / 60.0;
    }

    Map<String, Object> fee(Order o) {
        if (o.type == 3) return map("total_cost", total(o), "tip_fee", o.tip, "other_amount", o.other);
        JsonObject f = fare(o.car_type);
        double km = rideKm(o), minutes = rideMinutes(o), start = f.get("starting_fee").getAsDouble(), minimum = f.get("minimum").getAsDouble();
        double mileage = round(km * f.get("per_km").getAsDouble()), timer = round(minutes * f.get("per_minute").getAsDouble());
        return map("starting_fee", start, "total_distance", round(km), "mileage_fee", mileage, "total_time", Math.round(minutes),
                "timer_fee", timer, "tip_fee", o.tip, "night_fee", 0.0, "remote_fee", 0.0, "minimue_fee", minimum,
                "other_amount", o.other, "total_cost", o.charged > 0 ? o.charged : round(Math.max(minimum, start + mileage + timer) + o.tip));
    }

    /** What the passenger pays: the bill sent (or the meter), or the guide days with their extras. */
    double total(Order o) {
        if (o.type != 3) return o.charged > 0 ? o.charged : (Double) fee(o).get("total_cost");
        double sum = o.tip;
        for (Day x : o.days) sum += x.total();
        return round(sum);
    }

    Map<String, Object> dayJson(Day x) {
        double total = x.total(), c = commission();
        return map("dir_order_id", x.id, "sn", "D" + x.id, "status", x.status, "departure_time", x.departure_time,
                "arrival_time", x.arrival_time, "departure_name", x.order.departure_name, "dep_latitude", x.order.dep_latitude,
                "dep_longitude", x.order.dep_longitude, "order_amount", x.order_amount, "over_time", x.over_time,
                "over_time_fee", x.over_time_fee, "over_time_amount", x.over_time_fee, "over_night_fee", x.over_night_fee,
                "night_amount", x.over_night_fee, "other_amount", x.other, "tip_fee", 0.0,
                "platform_commission", round(total * c), "driver_income", round(total * (1 - c)));
    }

    /**
     * The order as detail, current and the guide offer give it. For current, dir_order starts at the day in hand
     * (the app takes dir_order[0] as today); elsewhere it is the full list of days, and the app reads
     * dir_order[finish_service_qty], so that count stops at the last day.
     */
    Map<String, Object> orderJson(Order o, boolean current) {
        Driver d = drivers.get(o.driver);
        int settled = settled(o), last = Math.max(o.days.size() - 1, 0);
        List<Day> days = current ? o.days.subList(Math.min(settled, last), o.days.size()) : o.days;
        double total = total(o), c = commission();
        double distance = d == null || Double.isNaN(d.lat) ? plannedKm(o) : km(d.lat, d.lng, o.des_latitude, o.des_longitude);
        return map("order_id", o.id, "SN", "SN" + o.id, "order_type", o.type, "car_type", o.car_type, "status", o.status,
                "departure", o.departure, "departure_name", o.departure_name, "dep_latitude", o.dep_latitude,
                "dep_longitude", o.dep_longitude, "destination", o.destination, "destination_name", o.destination_name,
                "des_latitude", o.des_latitude, "des_longitude", o.des_longitude, "distance", round(distance),
                "order_distance", round(plannedKm(o)), "passengers_num", o.passengers_num, "service_qty", o.service_qty,
                "time_unit", o.time_unit, "finish_service_qty", Math.min(settled, last), "appoint_time", o.appoint_time,
                "departure_time", o.departure_time, "order_time", o.order_time, "pay_time", o.finish_time, "pay_method", o.pay_method,
                "remark", o.remark, "user", map("nickname", o.nickname, "tel", o.tel, "avatar", ""), "fee", fee(o),
                "order_amount", total, "pay_amount", total, "coupon_amount", 0.0, "tip_fee", o.tip,
                "other_amount", o.type == 3 ? round(o.days.stream().mapToDouble(x -> x.other).sum()) : o.other,
                "platform_commission", round(total * c), "driver_income", round(total * (1 - c)),
                "totle_driver_income", round(total * (1 - c)), "currency_info", data.get("currency"),
                "order_stroke", o.stops, "dir_order", days.stream().map(this::dayJson).toList());
    }

    Object currentOrder(StandInServer.Req r, Driver d) {
        Order o = current(d);
        return ok("", map("driver", map("count_work", countWork(d)), "order", o == null ? null : orderJson(o, true)));
    }

    Object detail(StandInServer.Req r, Driver d) {
        Order o = orders.get(r.i("order_id"));
        if (o == null || o.driver != d.driver_id && !o.offered.contains(d.driver_id)) return no("No such order");
        return ok("", orderJson(o, false));
    }

    /** The driver's orders, those in hand first, then the newest. */
    Object list(StandInServer.Req r, Driver d) {
        List<Object> page = new ArrayList<>();
        List<Order> mine = orders.values().stream().filter(o -> o.driver == d.driver_id)
                .sorted(Comparator.comparing((Order o) -> !active(o)).thenComparing(o -> -o.id)).toList();
        for (Order o : page(mine, r.i("page")))
            page.add(map("id", o.id, "status", o.status, "order_type", o.type, "car_type", o.car_type, "order_amount", total(o),
                    "currency_info", data.get("currency"), "passengers_num", o.passengers_num, "service_qty", o.service_qty,
                    "time_unit", o.time_unit, "departure_name", o.departure_name, "destination_name", o.destination_name,
                    "appoint_time", o.appoint_time, "departure_time", o.departure_time));
        return page.isEmpty() ? no(r.i("page") <= 1 ? "No orders yet" : "No more orders") : ok("", page);
    }

    Object calculatePrice(StandInServer.Req r, Driver d) {
        Order o = own(r, d, 3, 4);
        return o == null ? wrongStatus() : ok("", map("fee", fee(o), "currency_info", data.get("currency")));
    }

    Object strokeList(StandInServer.Req r, Driver d) {
        Order o = orders.get(r.i("order_id"));
        return o == null ? no("No such order") : ok("", map("order_stroke", o.stops));
    }

    static String money(double v) {
        return v == 0 ? "0" : String.format(Locale.ROOT, "%.2f", v);
    }

    Object feeDetail(StandInServer.Req r, Driver d) {
        Order o = own(r, d, 0, 2, 10, 12, 13, 14);
        if (o == null || o.type != 3) return no("No such guide order");
        double fare = 0, c = commission();
        List<Object> days = new ArrayList<>();
        for (Day x : o.days) {
            if (x.settled()) fare += x.total();
            days.add(map("dir_order_id", x.id, "status", x.status, "departure_time", "" + x.departure_time,
                    "arrival_time", "" + x.arrival_time, "order_amount", money(x.order_amount), "night_amount", money(x.over_night_fee),
                    "over_time_amount", money(x.over_time_fee), "over_time", x.over_time, "other_amount", money(x.other),
                    "platform_commission", money(round(x.total() * c)), "driver_income", money(round(x.total() * (1 - c)))));
        }
        double total = fare + o.tip;
        return ok("", map("status", o.status, "passengers_num", o.passengers_num, "service_qty", o.service_qty,
                "time_unit", o.time_unit, "finish_service_qty", settled(o), "order_amount", money(base(o) * o.days.size()),
                "fare_amount", money(round(fare)), "tip_fee", money(o.tip), "totle_order_amount", money(round(total)),
                "platform_commission", money(round(total * c)), "driver_income", money(round(total * (1 - c))), "order_director", days));
    }

    Object todayGuideNum(StandInServer.Req r, Driver d) {
        long n = orders.values().stream().filter(o -> o.driver == d.driver_id && o.type == 3 && o.status != 0
                && o.days.stream().anyMatch(x -> !x.settled() && today(x.departure_time))).count();
        return ok("", map("dir_order_num", n));
    }

    // ---------------------------------------------------------------- orders: the driver's steps

    Object orderConfirm(StandInServer.Req r, Driver d) {
        Order o = orders.get(r.i("order_id"));
        if (o == null || o.status != 1) return no(o != null && o.driver != 0 ? "Another driver took this order" : "This order is no longer available");
        o.driver = d.driver_id;
        o.status = o.type == 1 ? 2 : 10;
        o.days.forEach(x -> x.status = 10);
        for (int other : o.offered)
            if (other != d.driver_id)
                push(other, map("code", 2, "msg", "Another driver took the order", "order_id", o.id, "order_type", o.type, "car_type", o.car_type));
        return ok("The order is yours", null);
    }

    Object shuttleGuests(StandInServer.Req r, Driver d) {
        Order o = own(r, d, 2, 10);
        if (o == null || o.type == 3) return wrongStatus();
        o.status = 3;
        o.board_time = o.departure_time = now();
        return ok("The passenger is on board", null);
    }

    Object arrival(StandInServer.Req r, Driver d) {
        Order o = own(r, d, 3);
        if (o == null) return wrongStatus();
        o.status = 4;
        o.arrive_time = now();
        return ok("Arrived", null);
    }

    Object userMiss(StandInServer.Req r, Driver d) {
        Order o = own(r, d, 2, 10);
        if (o == null) return wrongStatus();
        o.status = 0;
        return ok("The order was cancelled: the passenger did not come", null);
    }

    Object priceConfirm(StandInServer.Req r, Driver d) {
        Order o = own(r, d, 4);
        if (o == null) return wrongStatus();
        if (Double.isNaN(r.d("total_price")) || r.d("total_price") <= 0) return no("Please enter the amount");
        o.charged = round(r.d("total_price"));
        o.other = Double.isNaN(r.d("other_amount")) ? 0 : round(r.d("other_amount"));
        o.status = 5;
        return ok("The bill was sent to the passenger", null);
    }

    Object confirmCash(StandInServer.Req r, Driver d) {
        Order o = own(r, d, 4, 5, 11);
        if (o == null) return wrongStatus();
        if (o.charged == 0) o.charged = total(o);
        o.pay_method = 1;
        finish(o, 6);
        return ok("Cash received", null);
    }

    void finish(Order o, int status) {
        o.status = status;
        o.finish_time = now();
        o.record = nextRecord++;
    }

    // ---------------------------------------------------------------- guide orders: the days

    Object serviceStart(StandInServer.Req r, Driver d) {
        Day x = ownDay(r, d, 2, 10);
        if (x == null || x.order.status != 2 && x.order.status != 10) return wrongStatus();
        x.status = x.order.status = 12;
        x.departure_time = time(r.s("order_start_time"));
        return ok("The service started", null);
    }

    /** Ends the day: overtime past the booked hours, and the night fee when the service ends on a later date. */
    Object serviceEnd(StandInServer.Req r, Driver d) {
        Day x = ownDay(r, d, 12);
        if (x == null) return wrongStatus();
        x.status = 4;
        x.arrival_time = Math.max(time(r.s("order_end_time")), x.departure_time);
        double booked = x.order.time_unit == 2 ? guide("day_hours") : x.order.service_qty;
        double over = Math.max(0, (x.arrival_time - x.departure_time) / 3600.0 - booked);
        x.over_time = String.format(Locale.ROOT, "%.1f", over);
        x.over_time_fee = round(over * guide("overtime_hour"));
        x.over_night_fee = date(x.arrival_time).isAfter(date(x.departure_time)) ? guide("night") : 0;
        x.order_amount = round(base(x.order) + x.over_time_fee + x.over_night_fee);
        return ok("The service ended", null);
    }

    /** With an extra amount the passenger has to pay it; without one the day is settled at once. */
    Object dirPriceConfirm(StandInServer.Req r, Driver d) {
        Day x = ownDay(r, d, 4);
        if (x == null) return wrongStatus();
        x.other = Double.isNaN(r.d("other_amount")) ? 0 : round(r.d("other_amount"));
        if (x.other > 0) {
            x.status = 5;
            x.order.status = 13;
        } else settle(x, 7);
        return ok(x.other > 0 ? "The bill was sent to the passenger" : "Today's service is finished", null);
    }

    Object dirConfirmCash(StandInServer.Req r, Driver d) {
        Day x = ownDay(r, d, 4, 5, 11);
        if (x == null) return wrongStatus();
        x.order.pay_method = 1;
        settle(x, 6);
        return ok("Cash received", null);
    }

    void settle(Day x, int status) {
        x.status = status;
        x.finish_time = now();
        x.record = nextRecord++;
        if (settled(x.order) == x.order.days.size()) finish(x.order, 14);
        else x.order.status = 10;
    }

    // ---------------------------------------------------------------- passenger and platform side

    void push(int driverId, Map<String, Object> message) {
        server.push(driverId, message);
    }

    /** The offer of push 1 (taxi), 13 (guide) or 22 (given to a driver by the platform). */
    Map<String, Object> offer(Order o, int code, Driver d) {
        Map<String, Object> m = code == 13 ? orderJson(o, false) : map("order_id", o.id, "order_type", o.type,
                "car_type", o.car_type, "status", o.status, "departure", o.departure, "departure_name", o.departure_name,
                "destination", o.destination, "destination_name", o.destination_name, "dep_latitude", o.dep_latitude,
                "dep_longitude", o.dep_longitude, "order_distance", round(plannedKm(o)),
                "user_distance", Double.isNaN(d.lat) ? 0.0 : round(km(d.lat, d.lng, o.dep_latitude, o.dep_longitude)),
                "est_distance", estimate(o), "tip_fee", o.tip);
        m.put("code", code);
        m.put("msg", code == 22 ? "An order was given to you" : code == 13 ? "New guide order" : "New order");
        m.put("appoint_time", "" + o.appoint_time);
        return m;
    }

    /** The fare the meter would show for the planned route at 30 km/h ("est_distance" is the estimated fare). */
    double estimate(Order o) {
        JsonObject f = fare(o.car_type);
        double km = plannedKm(o);
        return round(Math.max(f.get("minimum").getAsDouble(), f.get("starting_fee").getAsDouble()
                + km * f.get("per_km").getAsDouble() + km * 2 * f.get("per_minute").getAsDouble()) + o.tip);
    }

    static String value(Map<String, String> form, JsonObject sample, String key, String otherwise) {
        return form.containsKey(key) ? form.get(key) : sample.has(key) ? sample.get(key).getAsString() : otherwise;
    }

    /** Places an order (fields of /passenger/order; the data file's sample order fills the rest) and offers it. */
    int placeOrder(Map<String, String> form) {
        JsonObject sample = data.getAsJsonObject("sample_order");
        Order o = new Order();
        o.id = nextOrder++;
        o.type = number(form.getOrDefault("order_type", "1"));
        o.car_type = number(form.getOrDefault("car_type", o.type == 3 ? "3" : "1"));
        o.appoint_time = Long.parseLong(form.getOrDefault("appoint_time", o.type == 1 ? "0" : "" + (now() + 7200)));
        o.time_unit = number(form.getOrDefault("time_unit", o.type == 3 ? "2" : "0"));
        o.service_qty = number(form.getOrDefault("service_qty", o.type == 3 ? "2" : "0"));
        o.passengers_num = number(form.getOrDefault("passengers_num", "1"));
        o.tip = Double.parseDouble(form.getOrDefault("tip_fee", "0"));
        o.stops = form.containsKey("stops") ? JsonParser.parseString(form.get("stops")).getAsJsonArray()
                : o.type == 3 ? sample.getAsJsonArray("stops").deepCopy() : new JsonArray();
        JsonObject end = o.type == 3 && !o.stops.isEmpty() ? o.stops.get(o.stops.size() - 1).getAsJsonObject() : null;
        o.departure_name = value(form, sample, "departure_name", "");
        o.departure = value(form, sample, "departure", "");
        o.dep_latitude = Double.parseDouble(value(form, sample, "dep_latitude", "0"));
        o.dep_longitude = Double.parseDouble(value(form, sample, "dep_longitude", "0"));
        o.destination_name = end != null ? end.get("name").getAsString() : value(form, sample, "destination_name", "");
        o.destination = end != null ? end.get("address").getAsString() : value(form, sample, "destination", "");
        o.des_latitude = Double.parseDouble(end != null ? end.get("latitude").getAsString() : value(form, sample, "des_latitude", "0"));
        o.des_longitude = Double.parseDouble(end != null ? end.get("longitude").getAsString() : value(form, sample, "des_longitude", "0"));
        o.nickname = value(form, sample, "nickname", "");
        o.tel = value(form, sample, "tel", "");
        o.remark = o.type == 3 ? value(form, sample, "remark", "") : form.getOrDefault("remark", "");
        o.order_time = o.departure_time = now();
        for (int i = 0; o.type == 3 && i < (o.time_unit == 2 ? o.service_qty : 1); i++) {
            Day x = new Day();
            x.order = o;
            x.id = nextDay++;
            x.status = 1;
            x.departure_time = o.appoint_time + i * 86400L;
            x.order_amount = base(o);
            o.days.add(x);
        }
        orders.put(o.id, o);
        for (Driver d : drivers.values())
            if (d.status == 1 && d.is_work == 1 && d.token != null && current(d) == null) {
                o.offered.add(d.driver_id);
                push(d.driver_id, offer(o, o.type == 3 ? 13 : 1, d));
            }
        return o.id;
    }

    /**
     * Before the ride: an offer is withdrawn, or a taken order is called off. Push 3 either way: the app shows its
     * cancel notice and reloads (its detail reload of push 16 has nothing to show for a cancelled order).
     */
    boolean cancelOrder(int id) {
        Order o = orders.get(id);
        if (o == null || o.status != 1 && o.status != 2 && o.status != 10) return false;
        Map<String, Object> message = map("msg", "The passenger cancelled the order", "order_id", o.id, "order_type", o.type, "car_type", o.car_type);
        if (o.status == 1) o.offered.forEach(driver -> push(driver, with(message, "code", 3)));
        else push(o.driver, with(message, "code", 3));
        o.status = 0;
        o.days.forEach(x -> x.status = x.settled() ? x.status : 0);
        return true;
    }

    static Map<String, Object> with(Map<String, Object> m, String key, Object value) {
        Map<String, Object> copy = new LinkedHashMap<>(m);
        copy.put(key, value);
        return copy;
    }

    /** The passenger pays the bill online: a taxi order is finished (push 9), a guide day is settled (push 20). */
    boolean payOnline(int id) {
        Order o = orders.get(id);
        Day x = o == null ? null : o.days.stream().filter(y -> y.status == 5).findFirst().orElse(null);
        if (o == null || (o.type == 3 ? x == null : o.status != 5)) return false;
        o.pay_method = 2;
        if (x == null) {
            finish(o, 6);
            push(o.driver, map("code", 9, "msg", "The passenger paid the order", "order_id", o.id, "order_type", o.type));
        } else {
            settle(x, 7);
            push(o.driver, map("code", 20, "msg", "The passenger paid today's service", "order_id", o.id, "order_type", 3,
                    "dir_order_id", x.id, "is_last_day", o.status == 14));
        }
        return true;
    }

    /** The passenger pays the bill in cash: the driver has to confirm it (push 12). */
    boolean payCash(int id) {
        Order o = orders.get(id);
        Day x = o == null ? null : o.days.stream().filter(y -> y.status == 5).findFirst().orElse(null);
        if (o == null || (o.type == 3 ? x == null : o.status != 5)) return false;
        if (x != null) x.status = 11;
        o.status = x != null ? 13 : 11;
        push(o.driver, map("code", 12, "msg", "The passenger will pay in cash", "order_id", o.id, "order_type", o.type,
                "dir_order_id", x == null ? 0 : x.id));
        return true;
    }

    /** The booked time is near: a booked ride (push 4) or the next guide day (push 14) can start. */
    boolean remind(int id) {
        Order o = orders.get(id);
        if (o == null || o.type == 1 || o.status != 10) return false;
        o.status = 2;
        if (o.type == 2) {
            push(o.driver, map("code", 4, "msg", "Your booked ride starts soon", "order_id", o.id, "order_type", 2,
                    "appoint_time", "" + o.appoint_time));
        } else {
            Day x = o.days.get(settled(o));
            x.status = 2;
            push(o.driver, map("code", 14, "msg", "Your guide service starts soon", "order_id", o.id, "order_type", 3,
                    "dir_order_id", x.id, "service_start_time", "" + x.departure_time));
        }
        return true;
    }

    /** The platform gives an order not yet started to a driver (push 22); a driver who had it hears that another took it (push 2). */
    boolean redispatch(int id, int driverId) {
        Order o = orders.get(id);
        Driver d = drivers.get(driverId);
        if (o == null || d == null || o.status != 1 && o.status != 2 && o.status != 10) return false;
        if (o.driver != 0 && o.driver != driverId)
            push(o.driver, map("code", 2, "msg", "The order was given to another driver", "order_id", o.id, "order_type", o.type, "car_type", o.car_type));
        o.driver = driverId;
        o.status = o.type == 1 ? 2 : 10;
        o.days.forEach(x -> x.status = x.settled() ? x.status : 10);
        push(driverId, offer(o, 22, d));
        return true;
    }

    /** Push 8 signs the driver out; push 100 tells of a login elsewhere. Either way the token ends. */
    boolean endSession(int driverId, int code) {
        Driver d = drivers.get(driverId);
        if (d == null) return false;
        push(driverId, map("code", code, "msg", code == 8 ? "The platform signed you out" : "Your account logged in on another device"));
        d.token = d.webSocket_token = null;
        d.is_work = 2;
        return true;
    }

    // ---------------------------------------------------------------- numbers, dates, distances

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static LocalDate date(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static boolean today(long seconds) {
        return date(seconds).equals(LocalDate.now());
    }

    /** The app sends "yyyy-MM-dd HH:mm:ss" when its language is China, else "MM-dd-yyyy HH:mm:ss". */
    static long time(String text) {
        try {
            return new SimpleDateFormat(text.matches("\\d{4}-.*") ? "yyyy-MM-dd HH:mm:ss" : "MM-dd-yyyy HH:mm:ss").parse(text).getTime() / 1000;
        } catch (ParseException e) {
            return now();
        }
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static List<Integer> indexes(int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(i);
        return list;
    }

    /** Great-circle distance in km (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
