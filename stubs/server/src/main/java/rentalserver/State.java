// Part of the stand-in for the app's rental server, which can't be had: the in-memory state,
// seeded from a small JSON file (seed.json beside the code), and the domain rules shared by the
// endpoint groups (prices, fences, wallets, coupons, packages).
package rentalserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Everything the server knows. Public fields so tests can check what was stored. */
public final class State {
    static final Gson GSON = new Gson();
    static final SecureRandom RND = new SecureRandom();

    public static final class User {
        public String mobileNo, password, username = "", authToken, legacyToken, alias, invitationCode, invitedBy, avatar;
        public int gender, driverLicAuthState, points;
        public boolean depositFree;
        public double deposit, balance, shareBalance;
        public JsonObject licence, home, corp;
        public List<JsonObject> coupons = new ArrayList<>(), records = new ArrayList<>(),
                pointRecords = new ArrayList<>(), depositRecords = new ArrayList<>();
        public Set<String> redeemedCodes = new HashSet<>();
        public Set<Integer> readMessages = new HashSet<>();
        public String reservedCar;
        public UserPackage pkg;
        /** Seed only: a subscription to start with ({rentalPackageId, vinNum, isShare, nextUseTime}). */
        public JsonObject seedPackage;
    }

    public static final class Car {
        public String carId, desp, carInfo, imageUrl, bluetoothName, disableMsg = "", restrictionMsg = "", logo, iCall, eCall;
        public double latitude, longitude, powerPercent, mileage;
        public int powerType, isEnable = 1, parkId = -1, showTogether, ifBlueTeeth, rentalCarTypeId;
        public JsonObject priceRole, agreement, config, td, parkingInfo;
        public boolean locked = true;
        public String reservedBy;
        public List<JsonObject> commands = new ArrayList<>();
    }

    public static final class Order {
        public int orderId, state;
        public String mobileNo, carId, authCode;
        public long startTime, stopTime;
        public double startLatitude, startLongitude, stopLatitude, stopLongitude, startMileage, endMileage, fee, couponPay, accountPay;
        public boolean paid, invoiced;
        public JsonObject feeDetails, comment;
    }

    public static final class PackageOrder {
        public int id, rentalPackageId, userPackageId, takeCarWay;
        public String mobileNo, kind, takeCarAddress;
        public long takeCarTime;
        public double amount;
        public boolean paid;
    }

    public static final class UserPackage {
        public long id;
        public int rentalPackageId, rentalCarTypeId, seriesId, state = 1, isShare, isFree;
        public String mobileNo, vinNum;
        public long startTime, expireTime, nextUseTime;
        public List<JsonObject> tasks = new ArrayList<>();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Car> cars = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<Integer, PackageOrder> packageOrders = new LinkedHashMap<>();
    /** The seed's catalogue (configs, fences, parks, chargePiles, carTypes, packages, goods...). */
    public final JsonObject seed;
    /** http://127.0.0.1:<port>/ */
    public final String base;
    public final Map<String, String[]> captchas = new HashMap<>();   // phone -> {code, issued ms}
    public final List<JsonObject> behaviors = new ArrayList<>(), invoices = new ArrayList<>(), refunds = new ArrayList<>(),
            recharges = new ArrayList<>(), suggestions = new ArrayList<>();
    public final Map<String, String> safeNumbers = new LinkedHashMap<>();  // virtual -> real
    final Set<String> legacyIssued = new HashSet<>();
    public String lastSession;
    public long timeShift;
    private int nextId = 1000;

    State(String seedText, String base) {
        this.base = base;
        seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        JsonObject defaults = obj(seed, "carDefaults");
        for (JsonElement e : arr(seed, "cars")) {
            JsonObject c = defaults.deepCopy();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) c.add(m.getKey(), m.getValue());
            Car car = GSON.fromJson(c, Car.class);
            cars.put(car.carId, car);
        }
        for (JsonElement e : arr(seed, "users")) {
            User u = GSON.fromJson(e, User.class);
            List<JsonObject> templates = u.coupons;
            u.coupons = new ArrayList<>();
            for (JsonObject t : templates) addCoupon(u, t);
            if (u.invitationCode == null) u.invitationCode = inviteCode(u.mobileNo);
            if (u.deposit > 0) ledger(u.depositRecords, 10, u.deposit, "押金充值", u.deposit);
            if (u.balance > 0) ledger(u.records, 0, u.balance, "余额充值", u.balance);
            users.put(u.mobileNo, u);
        }
        for (User u : users.values()) {
            if (u.seedPackage == null) continue;
            JsonObject sp = u.seedPackage;
            UserPackage p = activate(u, sp.get("rentalPackageId").getAsInt(), sp.get("vinNum").getAsString());
            p.isShare = sp.has("isShare") ? sp.get("isShare").getAsInt() : 0;
            if (sp.has("nextUseTimeInHours")) p.nextUseTime = now() + (long) (sp.get("nextUseTimeInHours").getAsDouble() * 3600_000L);
        }
    }

    // ---- small helpers -------------------------------------------------------------------

    public long now() { return System.currentTimeMillis() + timeShift; }

    /** Test hook: moves the server's clock forward (prices follow elapsed time). */
    public void advance(long ms) { timeShift += ms; }

    int newId() { return ++nextId; }

    static String randomToken() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append(Integer.toHexString(RND.nextInt(16)));
        return b.toString();
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    static String str(JsonObject o, String k, String def) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    static double num(JsonObject o, String k, double def) {
        try { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : def; }
        catch (RuntimeException e) { return def; }
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    /** "BH", the phone's last four digits and two random ones; no other user's code, so an invitation names one user. */
    String inviteCode(String phone) {
        while (true) {
            String code = "BH" + phone.substring(Math.max(0, phone.length() - 4)) + digits(2);
            boolean taken = false;
            for (User u : users.values()) taken |= code.equalsIgnoreCase(u.invitationCode);
            if (!taken) return code;
        }
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.authToken) || token.equals(u.legacyToken)) return u;
        return null;
    }

    /** Distance in metres (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** True when the seed knows the city code (the city's own code or one of its aliases). */
    boolean cityKnown(String code) {
        if (code == null) return false;
        for (JsonElement c : arr(obj(seed, "city"), "cityCodes")) if (c.getAsString().equals(code)) return true;
        return false;
    }

    /** Items whose cityCode names the same city as {@code code}. */
    JsonArray byCity(JsonArray items, String code) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            String c = str(e.getAsJsonObject(), "cityCode", "");
            if (code == null || code.isEmpty() || c.equals(code) || (cityKnown(code) && cityKnown(c))) out.add(e);
        }
        return out;
    }

    /** Ray casting over the first enabled fence ("lng:lat,lng:lat,..."); no fence means no limit. */
    public boolean inFence(double lat, double lng) {
        for (JsonElement e : arr(seed, "fences")) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "isEnable", 1) != 1) continue;
            String[] pts = str(f, "fencePoints", "").split(",");
            boolean in = false;
            for (int i = 0, j = pts.length - 1; i < pts.length; j = i++) {
                String[] a = pts[i].split(":"), b = pts[j].split(":");
                double xi = Double.parseDouble(a[0]), yi = Double.parseDouble(a[1]);
                double xj = Double.parseDouble(b[0]), yj = Double.parseDouble(b[1]);
                if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
            }
            return in;
        }
        return true;
    }

    /** Test hook and control commands: moves a car, adding the distance driven to its odometer. */
    public void moveCar(String carId, double lat, double lng) {
        Car c = cars.get(carId);
        if (c == null) return;
        c.mileage = round2(c.mileage + distance(c.latitude, c.longitude, lat, lng) / 1000);
        c.latitude = lat;
        c.longitude = lng;
    }

    // ---- wallet --------------------------------------------------------------------------

    /** Appends a ledger record; type 0 recharge, 1 trip, 2 share income, 3 withdraw, 4 package, 8 task bonus, 10 deposit. */
    JsonObject ledger(List<JsonObject> list, int type, double amount, String desc, double after) {
        JsonObject r = new JsonObject();
        r.addProperty("id", newId());
        r.addProperty("createTime", now());
        r.addProperty("type", type);
        r.addProperty("amount", round2(amount));
        r.addProperty("balance", round2(after));
        r.addProperty("description", desc);
        r.addProperty("title", desc);
        list.add(0, r);
        return r;
    }

    void addPoints(User u, int delta, String desc) {
        u.points += delta;
        JsonObject r = new JsonObject();
        long t = now();
        r.addProperty("createTime", t);
        r.addProperty("time", fmt(t, "yyyy-MM-dd HH:mm"));
        r.addProperty("point", delta);
        r.addProperty("balance", u.points);
        r.addProperty("description", desc);
        r.addProperty("content", (delta >= 0 ? "+" : "") + delta);
        u.pointRecords.add(0, r);
    }

    /** A coupon from a template {couponBalance, usageDesc, days, scope ("trip"/"package"/"all")}. */
    JsonObject addCoupon(User u, JsonObject t) {
        JsonObject c = new JsonObject();
        long start = now();
        c.addProperty("couponId", String.valueOf(newId()));
        c.addProperty("couponBalance", num(t, "couponBalance", 0));
        c.addProperty("usageDesc", str(t, "usageDesc", ""));
        c.addProperty("scope", str(t, "scope", "all"));
        c.addProperty("couponExpDate", start);
        c.addProperty("overdueTime", start + (long) num(t, "days", 30) * 86400_000L);
        c.addProperty("used", false);
        u.coupons.add(c);
        return c;
    }

    List<JsonObject> usableCoupons(User u, String scope) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : u.coupons) {
            if (c.get("used").getAsBoolean() || c.get("overdueTime").getAsLong() < now()) continue;
            String s = c.get("scope").getAsString();
            if (scope == null || s.equals("all") || s.equals(scope)) out.add(c);
        }
        return out;
    }

    double depositDefault() { return num(obj(seed, "deposit"), "defaultAmount", 0); }

    boolean depositOk(User u) { return u.depositFree || u.deposit >= depositDefault(); }

    // ---- orders --------------------------------------------------------------------------

    /** The user's order that is not finished: renting (1), returning (4) or unpaid (2). */
    public Order currentOrder(User u) {
        if (u == null) return null;
        for (Order o : orders.values())
            if (o.mobileNo.equals(u.mobileNo) && (o.state == 1 || o.state == 4 || (o.state == 2 && !o.paid))) return o;
        return null;
    }

    Order renterOrder(String carId) {
        for (Order o : orders.values()) if (o.carId.equals(carId) && (o.state == 1 || o.state == 4)) return o;
        return null;
    }

    UserPackage packageOfCar(String carId) {
        for (User u : users.values()) if (u.pkg != null && u.pkg.state == 1 && carId.equals(u.pkg.vinNum)) return u.pkg;
        return null;
    }

    /** Prices a running order from elapsed minutes and km driven (its car's odometer). */
    void price(Order o) {
        Car car = cars.get(o.carId);
        if (o.state == 1 || o.state == 4) o.endMileage = car.mileage;
        long end = (o.state == 1 || o.state == 4) ? now() : o.stopTime;
        long minutes = Math.max(1, (end - o.startTime + 59_999) / 60_000);
        double km = Math.max(0, round2(o.endMileage - o.startMileage));
        JsonObject pr = car.priceRole == null ? new JsonObject() : car.priceRole;
        double timePrice = num(pr, "timePrice", 0), mileagePrice = num(pr, "mileagePrice", 0);
        double timeFee = round2(minutes * timePrice), mileageFee = round2(km * mileagePrice);
        double total = Math.max(round2(timeFee + mileageFee), num(pr, "rentMinRate", 0));
        JsonObject d = new JsonObject();
        d.addProperty("mileageFee", mileageFee);
        d.addProperty("timeFee", timeFee);
        d.addProperty("mileagePrice", mileagePrice);
        d.addProperty("timePrice", timePrice);
        d.addProperty("totalFee", total);
        d.addProperty("minutes", minutes);
        d.addProperty("mileage", km);
        o.feeDetails = d;
        o.fee = total;
    }

    JsonObject orderJson(Order o) {
        if (!o.paid) price(o);
        JsonObject j = new JsonObject();
        j.addProperty("orderId", o.orderId);
        j.addProperty("state", o.state);
        j.addProperty("carId", o.carId);
        j.addProperty("startTime", o.startTime);
        j.addProperty("stopTime", o.stopTime);
        j.addProperty("fee", o.fee);
        j.addProperty("startMileage", String.valueOf(o.startMileage));
        j.addProperty("endMileage", String.valueOf(o.endMileage));
        j.addProperty("mile", round2(o.endMileage - o.startMileage));
        j.addProperty("startLatitude", String.valueOf(o.startLatitude));
        j.addProperty("startLongitude", String.valueOf(o.startLongitude));
        j.addProperty("stopLatitude", o.stopLatitude);
        j.addProperty("stopLongitude", o.stopLongitude);
        j.addProperty("feeDetails", o.feeDetails.toString());
        Car car = cars.get(o.carId);
        j.addProperty("ifBlueTeeth", car.ifBlueTeeth);
        j.addProperty("authCode", o.authCode);
        j.addProperty("bluetoothName", car.bluetoothName);
        j.addProperty("discount", String.valueOf(o.couponPay));
        j.addProperty("batonMode", 0);
        j.addProperty("paid", o.paid);
        j.add("orderUseCarTips", useCarTips(o.carId, o.mobileNo));
        return j;
    }

    /** UseCarTips for a car: show when it is someone else's package car with a booked next use. */
    JsonObject useCarTips(String carId, String phone) {
        JsonObject t = new JsonObject();
        UserPackage p = carId == null ? null : packageOfCar(carId);
        boolean show = p != null && !p.mobileNo.equals(phone) && p.nextUseTime > now();
        t.addProperty("show", show);
        t.addProperty("showMsg", show ? "车主将于" + fmt(p.nextUseTime, "MM-dd HH:mm") + "用车，请在此之前还车" : "");
        t.addProperty("mobileNo", p != null ? p.mobileNo : "");
        return t;
    }

    JsonObject carJson(Car c, User viewer) {
        JsonObject j = GSON.toJsonTree(c).getAsJsonObject();
        j.remove("commands");
        j.remove("parkingInfo");
        j.remove("reservedBy");
        UserPackage p = packageOfCar(c.carId);
        j.addProperty("isMyCar", p != null && viewer != null && p.mobileNo.equals(viewer.mobileNo) ? 1 : 0);
        return j;
    }

    // ---- packages ------------------------------------------------------------------------

    JsonObject findById(String listKey, long id) {
        for (JsonElement e : arr(seed, listKey)) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /** A car of the type that no subscription holds and nobody rents, or null. */
    Car freeCarOfType(int typeId) {
        for (Car c : cars.values())
            if (c.rentalCarTypeId == typeId && c.isEnable == 1 && packageOfCar(c.carId) == null && renterOrder(c.carId) == null && c.reservedBy == null) return c;
        return null;
    }

    /** Starts a subscription on a car and gives it the seed's tasks. */
    UserPackage activate(User u, int rentalPackageId, String vin) {
        JsonObject pk = findById("packages", rentalPackageId);
        UserPackage p = new UserPackage();
        p.id = newId();
        p.mobileNo = u.mobileNo;
        p.rentalPackageId = rentalPackageId;
        p.rentalCarTypeId = (int) num(pk, "rentalCarTypeId", 0);
        p.seriesId = (int) num(findById("carTypes", p.rentalCarTypeId), "seriesId", 0);
        p.vinNum = vin;
        p.startTime = now();
        p.expireTime = p.startTime + (long) num(pk, "rentDays", 1) * 86400_000L;
        for (JsonElement e : arr(seed, "tasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("id", newId());
            t.addProperty("canAware", true);   // the task's button can be used: "去完成" now, "领取" once done
            t.addProperty("buttonType", 0);
            t.addProperty("done", false);
            p.tasks.add(t);
        }
        u.pkg = p;
        return p;
    }

    JsonObject packageJson(UserPackage p) {
        Car c = cars.get(p.vinNum);
        JsonObject type = findById("carTypes", p.rentalCarTypeId);
        JsonObject j = new JsonObject();
        j.addProperty("id", p.id);
        j.addProperty("state", p.expireTime > now() ? p.state : 2);
        j.addProperty("vinNum", p.vinNum);
        j.addProperty("licenseNum", c == null ? "" : c.desp);
        j.addProperty("carImg", str(type, "carImg", ""));
        j.addProperty("nextUseTime", p.nextUseTime);
        j.addProperty("expireTime", p.expireTime);
        j.addProperty("currentTime", now());
        j.addProperty("powerPercent", c == null ? 0 : c.powerPercent);
        j.addProperty("isFree", renterOrder(p.vinNum) == null ? 1 : 0);
        j.addProperty("isShare", p.isShare);
        j.addProperty("locationName", c == null ? "" : nearestParkName(c.latitude, c.longitude));
        JsonArray loc = new JsonArray();
        loc.add(c == null ? "0" : String.valueOf(c.longitude));
        loc.add(c == null ? "0" : String.valueOf(c.latitude));
        j.add("location", loc);
        j.addProperty("rentalPackageId", p.rentalPackageId);
        j.addProperty("rentalCarTypeId", p.rentalCarTypeId);
        j.addProperty("seriesId", p.seriesId);
        return j;
    }

    String nearestParkName(double lat, double lng) {
        String best = str(obj(seed, "city"), "cityName", "");
        double bd = 500;
        for (JsonElement e : arr(seed, "parks")) {
            JsonObject p = e.getAsJsonObject();
            double d = distance(lat, lng, num(p, "latitude", 0), num(p, "longitude", 0));
            if (d < bd) { bd = d; best = str(p, "name", best); }
        }
        return best;
    }
}
