// Part of the stand-in for the app's rental server, which can't be had: cars, the instant-rental
// order cycle (reserve, unlock, return, pay), fences, stations, car parks and chargers, parking
// photos, car commands, ratings and trip history, with their old Volley variants.
package rentalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import rentalserver.State.Car;
import rentalserver.State.Order;
import rentalserver.State.User;
import rentalserver.State.UserPackage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static rentalserver.Req.err;
import static rentalserver.UserApi.one;

final class RentApi {
    private RentApi() { }

    static final String[] CAR = {"carId", "vin", "vinNum"};

    static void register(RentalServer s) {
        s.on("newcar/getNearByAvailableCars.c", r -> {
            User u = r.user();
            List<Car> near = nearCars(r, u);
            int skip = r.i(0, "skip"), limit = r.i(Integer.MAX_VALUE, "limit");
            JsonArray cars = new JsonArray();
            for (int i = skip; i < near.size() && cars.size() < limit; i++) cars.add(r.st.carJson(near.get(i), u));
            JsonObject o = one("cars", cars);
            o.addProperty("count", near.size());
            return o;
        });
        s.legacy("newcar/getNearByCluster.c", r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (Car c : nearCars(r, r.user())) {
                JsonObject g = groups.get(c.parkId);
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("parkId", c.parkId);
                    g.addProperty("latitude", c.latitude);
                    g.addProperty("longitude", c.longitude);
                    g.addProperty("count", 0);
                    groups.put(c.parkId, g);
                }
                g.addProperty("count", g.get("count").getAsInt() + 1);
            }
            JsonArray a = new JsonArray();
            for (JsonObject g : groups.values()) a.add(g);
            return one("clusters", a);
        });
        s.on("newcar/getCarDetailInfo.c", r -> r.st.carJson(car(r), r.user()));
        s.on("newcar/rentCarReq.c", r -> {
            User u = r.need();
            Car c = car(r);
            checkRenter(r.st, u);
            Order cur = r.st.currentOrder(u);
            if (cur != null) throw err("10001", "您有未完成的订单");
            if (c.isEnable != 1) throw err("10005", c.disableMsg.isEmpty() ? "车辆暂不可用" : c.disableMsg);
            if (!availableTo(r.st, c, u)) throw err("10001", "车辆已被他人预订");
            if (u.reservedCar != null && r.st.cars.containsKey(u.reservedCar)) r.st.cars.get(u.reservedCar).reservedBy = null;
            c.reservedBy = u.mobileNo;
            u.reservedCar = c.carId;
            return new JsonObject();
        });
        s.legacy("newcar/rentCarTerminate.c", r -> {
            User u = r.need();
            Order cur = r.st.currentOrder(u);
            if (cur != null && cur.state == 1) throw err("10001", "请先还车");
            if (u.reservedCar == null) throw err("10002", "没有预订的车辆");
            r.st.cars.get(u.reservedCar).reservedBy = null;
            u.reservedCar = null;
            return new JsonObject();
        });
        s.on("newcar/rentCarAck.c", r -> {
            User u = r.need();
            Car c = car(r);
            Order o = r.st.currentOrder(u);
            if (o == null) {
                checkRenter(r.st, u);
                if (!u.mobileNo.equals(c.reservedBy)) throw err("10001", "请先预订车辆");
                o = new Order();
                o.orderId = r.st.newId();
                o.mobileNo = u.mobileNo;
                o.carId = c.carId;
                o.state = 1;
                o.startTime = r.st.now();
                o.startLatitude = c.latitude;
                o.startLongitude = c.longitude;
                o.startMileage = c.mileage;
                o.endMileage = c.mileage;
                o.authCode = State.digits(12);
                r.st.orders.put(o.orderId, o);
                c.reservedBy = null;
                u.reservedCar = null;
                command(r.st, c, u, "unlock");
            } else if (!o.carId.equals(c.carId)) throw err("10001", "您有未完成的订单");
            JsonObject j = new JsonObject();
            j.addProperty("carId", c.carId);
            j.addProperty("orderId", o.orderId);
            j.addProperty("ifBlueTeeth", c.ifBlueTeeth);
            j.addProperty("authCode", o.authCode);
            j.addProperty("bluetoothName", c.bluetoothName);
            j.addProperty("startTime", o.startTime);
            j.addProperty("message", "开锁成功");
            return j;
        });
        s.on("rent/checkOrderStatus.c", r -> {
            Order o = r.st.currentOrder(r.user());
            JsonObject j = o == null ? one("state", 0) : r.st.orderJson(o);
            UserApi.versionCheck(r, j);
            return j;
        });
        s.on("rent/getOrderDetail.c", r -> r.st.orderJson(order(r, r.need())));
        s.on("newcar/rentCarTerminateReq.c", r -> {
            User u = r.need();
            Order o = current(r, u);
            if (o.state == 2) throw err("10001", "订单已结束，请支付");
            Car c = r.st.cars.get(o.carId);
            if (o.state == 1 && !r.st.inFence(c.latitude, c.longitude))
                throw err("10006", "此区域无法还车，请将车辆停放至运营区域内");
            o.state = 4;
            command(r.st, c, u, "lock");
            return new JsonObject();
        });
        s.on("newcar/rentCarTerminateAck.c", r -> {
            User u = r.need();
            Order o = current(r, u);
            if (o.state == 1) throw err("10001", "请先发起还车请求");
            if (o.state == 4) {
                Car c = r.st.cars.get(o.carId);
                o.stopTime = r.st.now();
                o.stopLatitude = c.latitude;
                o.stopLongitude = c.longitude;
                o.endMileage = c.mileage;
                o.state = 2;
                r.st.price(o);
            }
            JsonObject j = one("orderId", o.orderId);
            j.addProperty("fee", o.fee);
            j.addProperty("message", "还车成功");
            return j;
        });
        s.on("rent/payOrderReq.c", r -> pay(r, r.need()));
        s.on("v2/userPackage/getUseCarTips", r -> r.st.useCarTips(r.s(CAR), r.phone()));
        s.on("safeNumber/bind.c", r -> {
            r.need();
            String phone = r.s("phone", "mobile", "phoneNo", "calledNo", "targetMobileNo", "ownerMobileNo", "bindMobileNo");
            if (phone == null) throw err("10003", "号码为空");
            if (!r.st.users.containsKey(phone)) throw err("10002", "号码不存在");
            String virtual = null;
            for (Map.Entry<String, String> e : r.st.safeNumbers.entrySet()) if (e.getValue().equals(phone)) virtual = e.getKey();
            if (virtual == null) { virtual = "170" + State.digits(8); r.st.safeNumbers.put(virtual, phone); }
            return one("safeNumber", virtual);
        });
        s.on("fence/list.c", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.st.byCity(State.arr(r.st.seed, "fences"), r.s("cityCode"))) out.add(e);
            return one("fences", out);
        });
        for (String cmd : new String[]{"lock", "unlock", "blow", "vague"})
            s.on("newcar/" + cmd + ".c", r -> {
                User u = r.need();
                Car c = car(r);
                Order o = r.st.renterOrder(c.carId);
                UserPackage p = r.st.packageOfCar(c.carId);
                boolean renter = o != null && o.mobileNo.equals(u.mobileNo);
                if (!renter && (o != null || p == null || !p.mobileNo.equals(u.mobileNo))) throw err("10001", "无权操作该车辆");
                if (renter && o.state == 1 && r.s("lat") != null && r.s("lng") != null) r.st.moveCar(c.carId, r.d(0, "lat"), r.d(0, "lng"));
                command(r.st, c, u, cmd);
                return new JsonObject();
            });
        s.legacy("newcar/getCarLockState.c", r -> one("lockState", car(r).locked ? 1 : 0));
        s.on("newcar/updateParkingInfo.c", r -> {
            User u = r.need();
            Car c = car(r);
            if (!mayParkInfo(r.st, u, c)) throw err("10001", "无权操作该车辆");
            String name = r.s("name");
            if (name == null) throw err("10003", "请填写停车位置");
            JsonArray raw = new JsonArray();
            for (JsonElement e : r.arr("photos")) {
                if (RentalServer.decodeImage(e.getAsString()) == null) throw err("10003", "照片格式错误");
                raw.add(e.getAsString());
            }
            JsonObject info = new JsonObject();
            info.addProperty("name", name);
            info.addProperty("floor", r.s("", new String[]{"floor"}));
            info.addProperty("remark", r.s("", new String[]{"remark"}));
            info.addProperty("mobileNo", u.mobileNo);
            info.addProperty("time", r.st.now());
            info.add("rawPhotos", raw);
            c.parkingInfo = info;
            return new JsonObject();
        });
        s.on("newcar/getParkingInfo.c", r -> {
            Car c = car(r);
            JsonObject o = new JsonObject();
            JsonArray photos = new JsonArray();
            for (int i = 0; i < State.arr(c.parkingInfo, "rawPhotos").size(); i++) photos.add(r.st.base + "parkphoto/" + c.carId + "/" + i + ".jpg");
            o.add("photos", photos);
            for (String k : new String[]{"name", "floor", "remark"}) o.addProperty(k, State.str(c.parkingInfo, k, ""));
            return o;
        });
        s.on("felling.c", r -> {
            User u = r.need();
            Order o = order(r, u);
            if (o.state == 1 || o.state == 4) throw err("10001", "行程结束后才能评价");
            int star = r.i(0, "star");
            if (star < 1 || star > 5) throw err("10003", "请选择评分");
            JsonObject c = new JsonObject();
            c.addProperty("star", star);
            c.add("label", r.arr("label"));
            c.addProperty("Comment", r.s("", new String[]{"Comment", "comment", "content"}));
            c.addProperty("time", r.st.now());
            o.comment = c;
            return new JsonObject();
        });
        s.legacy("felling/labels.c", r -> one("levels", State.arr(r.st.seed, "labels")));
        s.on("ordermgr/listHistoryOrder.c", r -> {
            User u = r.need();
            long startId = r.l(0, "startId");
            List<Order> done = new ArrayList<>();
            for (Order o : r.st.orders.values()) if (o.mobileNo.equals(u.mobileNo) && (o.state == 0 || o.state == 2)) done.add(0, o);
            JsonArray page = new JsonArray();
            for (Order o : done) {
                if ((startId > 0 && o.orderId >= startId) || page.size() >= 10) continue;
                JsonObject j = r.st.orderJson(o);
                j.addProperty("miles", j.get("mile").getAsDouble());
                j.addProperty("destinations", "");
                page.add(j);
            }
            JsonObject out = one("orders", page);
            out.addProperty("orderCount", done.size());
            return out;
        });
        s.legacy("usermgr/rank.c", r -> rank(r, r.need()));
        s.on("rent/parks.c", r -> {
            JsonArray out = new JsonArray();
            boolean near = r.s("lat", "latitude", "userLatitude") != null;
            for (JsonElement e : r.st.byCity(State.arr(r.st.seed, "parks"), r.s("cityCode"))) {
                JsonObject p = e.getAsJsonObject();
                if (near && distanceTo(r, p) > radius(r)) continue;
                JsonObject j = new JsonObject();
                j.add("id", p.get("id"));
                j.add("name", p.get("name"));
                j.add("latitude", p.get("latitude"));
                j.add("longitude", p.get("longitude"));
                j.add("addr", p.get("address"));
                out.add(j);
            }
            return one("parks", out);
        });
        s.legacy("rent/getNearByParks.c", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : State.arr(r.st.seed, "parks")) {
                JsonObject p = e.getAsJsonObject();
                if (distanceTo(r, p) > radius(r)) continue;
                JsonObject j = new JsonObject();
                for (String k : new String[]{"id", "name", "latitude", "longitude"}) j.add(k, p.get(k));
                j.add("addr", p.get("address"));
                j.addProperty("desp", State.str(p, "name", "") + " " + State.str(p, "address", ""));
                out.add(j);
            }
            return one("parks", out);
        });
        s.legacy("rent/getNearByPowerBars.c", r -> {
            JsonArray out = new JsonArray();
            int type = r.i(-1, "powerType");
            for (JsonElement e : State.arr(r.st.seed, "chargePiles")) {
                JsonObject p = e.getAsJsonObject();
                if (distanceTo(r, p) > radius(r) || (type >= 0 && State.num(p, "type", 0) != type)) continue;
                JsonObject j = new JsonObject();
                for (String k : new String[]{"id", "latitude", "longitude", "type", "chargingFee", "fastChargeNum", "operator", "parkingFee"}) j.add(k, p.get(k));
                j.add("addr", p.get("address"));
                j.add("desp", p.get("name"));
                j.add("slowChargeNum", p.get("number"));
                out.add(j);
            }
            return one("powerbars", out);
        });
    }

    // ---- helpers -------------------------------------------------------------------------

    static Car car(Req r) {
        String id = r.s(CAR);
        if (id == null) throw err("10002", "车辆ID为空");
        Car c = r.st.cars.get(id);
        if (c == null) throw err("10002", "车辆不存在");
        return c;
    }

    /** Licence approved (else 10004) and deposit paid with no refund under way (else 10008). */
    static void checkRenter(State st, User u) {
        if (u.driverLicAuthState != 1) throw err("10004", "请先完成驾照认证");
        if (!st.depositOk(u)) throw err("10008", "押金不足，请先缴纳押金");
        for (JsonObject f : st.refunds) if (f.get("mobileNo").getAsString().equals(u.mobileNo) && f.get("state").getAsInt() == 0)
            throw err("10008", "押金退款中，暂无法用车");
    }

    /** Free for this user: not rented, not held by someone else, and not another owner's unshared package car. */
    static boolean availableTo(State st, Car c, User u) {
        if (st.renterOrder(c.carId) != null) return false;
        if (c.reservedBy != null && (u == null || !c.reservedBy.equals(u.mobileNo))) return false;
        UserPackage p = st.packageOfCar(c.carId);
        return p == null || p.isShare == 1 || (u != null && p.mobileNo.equals(u.mobileNo));
    }

    static double radius(Req r) { return r.d(1000, "radius", "distance", "scope"); }

    static double distanceTo(Req r, JsonObject p) {
        double lat = r.d(State.num(State.obj(r.st.seed, "city"), "lat", 0), "lat", "latitude", "userLatitude");
        double lng = r.d(State.num(State.obj(r.st.seed, "city"), "lng", 0), "lng", "lon", "longitude", "userLongitude");
        return State.distance(lat, lng, State.num(p, "latitude", 0), State.num(p, "longitude", 0));
    }

    /** Cars free for the viewer within the radius (metres) of the point, nearest first. */
    static List<Car> nearCars(Req r, User u) {
        double lat = r.d(Double.NaN, "lat", "latitude", "userLatitude"), lng = r.d(Double.NaN, "lng", "lon", "longitude", "userLongitude");
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw err("10003", "缺少位置参数");
        double radius = radius(r);
        List<Car> out = new ArrayList<>();
        for (Car c : r.st.cars.values())
            if (availableTo(r.st, c, u) && State.distance(lat, lng, c.latitude, c.longitude) <= radius) out.add(c);
        out.sort((a, b) -> Double.compare(State.distance(lat, lng, a.latitude, a.longitude), State.distance(lat, lng, b.latitude, b.longitude)));
        return out;
    }

    static void command(State st, Car c, User u, String cmd) {
        JsonObject j = new JsonObject();
        j.addProperty("command", cmd);
        j.addProperty("mobileNo", u.mobileNo);
        j.addProperty("time", st.now());
        c.commands.add(j);
        if (cmd.equals("lock")) c.locked = true;
        if (cmd.equals("unlock")) c.locked = false;
    }

    /** The user's unfinished order; a given car id must be its car. */
    static Order current(Req r, User u) {
        Order o = r.st.currentOrder(u);
        if (o == null) throw err("10002", "没有进行中的订单");
        String carId = r.s(CAR);
        if (carId != null && !carId.equals(o.carId)) throw err("10002", "车辆与订单不符");
        return o;
    }

    /** The user's order named by orderId (or orderNo/id), else the current one. */
    static Order order(Req r, User u) {
        int id = r.i(0, "orderId", "orderNo", "id");
        Order o = id == 0 ? r.st.currentOrder(u) : r.st.orders.get(id);
        if (o == null || !o.mobileNo.equals(u.mobileNo)) throw err("10002", "订单不存在");
        return o;
    }

    static boolean mayParkInfo(State st, User u, Car c) {
        UserPackage p = st.packageOfCar(c.carId);
        if (p != null && p.mobileNo.equals(u.mobileNo)) return true;
        Order last = null;
        for (Order o : st.orders.values()) if (o.carId.equals(c.carId)) last = o;
        return last != null && last.mobileNo.equals(u.mobileNo);
    }

    /**
     * Pays a closed trip. Type 0 settles from the balance (after coupons); types 1 (Alipay) and 2
     * (WeChat) only hand out a payment string: nothing is settled, as no payment service answers.
     */
    static JsonObject pay(Req r, User u) {
        Order o = order(r, u);
        if (o.paid) throw err("10010", "订单已支付");
        if (o.state != 2) throw err("10001", "请先还车");
        int type = r.i(0, "type");
        List<JsonObject> coupons = WalletApi.pickCoupons(r, u, "trip");
        double couponPay = 0;
        for (JsonObject c : coupons) couponPay += c.get("couponBalance").getAsDouble();
        double due = State.round2(Math.max(0, o.fee - couponPay));
        if (type == 0) {
            if (u.balance < due) throw err("10001", "余额不足，请选择其他支付方式");
            u.balance = State.round2(u.balance - due);
            for (JsonObject c : coupons) c.addProperty("used", true);
            o.couponPay = State.round2(Math.min(couponPay, o.fee));
            o.accountPay = due;
            o.paid = true;
            o.state = 0;
            r.st.ledger(u.records, 1, -due, "行程消费 订单" + o.orderId, u.balance);
            r.st.addPoints(u, (int) Math.floor(o.fee), "行程积分 订单" + o.orderId);
            UserPackage p = r.st.packageOfCar(o.carId);
            if (p != null && !p.mobileNo.equals(u.mobileNo)) {
                User owner = r.st.users.get(p.mobileNo);
                double income = State.round2(o.fee * (100 - commission(r.st)) / 100);
                owner.shareBalance = State.round2(owner.shareBalance + income);
                r.st.ledger(owner.records, 2, income, "车辆分享收入 订单" + o.orderId, owner.balance);
            }
            return WalletApi.prePay(null, 0, 0);
        }
        if (type == 1 || type == 2) return WalletApi.prePay("trip-" + o.orderId, type == 1 ? 1 : 2, due);
        throw err("10003", "不支持的支付方式");
    }

    static double commission(State st) { return State.num(State.obj(st.seed, "share"), "commission", 0); }

    static JsonObject rank(Req r, User me) {
        long from = r.st.now() - ("week".equals(r.s("type")) ? 7 : 1) * 86400_000L;
        Map<String, Double> miles = new LinkedHashMap<>();
        for (User u : r.st.users.values()) miles.put(u.mobileNo, 0.0);
        for (Order o : r.st.orders.values())
            if ((o.state == 0 || o.state == 2) && o.stopTime >= from) miles.put(o.mobileNo, miles.get(o.mobileNo) + o.endMileage - o.startMileage);
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(miles.entrySet());
        sorted.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        int page = Math.max(1, r.i(1, "page")), limit = r.i(10, "limit");
        JsonArray ranks = new JsonArray();
        JsonObject own = new JsonObject();
        for (int i = 0; i < sorted.size(); i++) {
            String m = sorted.get(i).getKey();
            String photo = r.st.base + "userImage/getIma.c?mobileNo=" + m;
            if (m.equals(me.mobileNo)) { own.addProperty("rank", i + 1); own.addProperty("photo", photo); }
            if (i < (page - 1) * limit || i >= page * limit) continue;
            JsonObject j = new JsonObject();
            j.addProperty("rank", i + 1);
            j.addProperty("mobileNo", m.substring(0, 3) + "****" + m.substring(7));
            j.addProperty("mileage", State.round2(sorted.get(i).getValue()));
            j.addProperty("photo", photo);
            ranks.add(j);
        }
        JsonObject o = one("ranks", ranks);
        o.add("own", own);
        return o;
    }

    /** The Parking and Charging tabs' interface: {parks:[ParksBean], chargePiles:[ChargePilesBean]}. */
    static JsonObject parkChargeInfo(State st) {
        JsonArray parks = new JsonArray(), piles = new JsonArray();
        for (JsonElement e : State.arr(st.seed, "parks")) parks.add(bean(e.getAsJsonObject()));
        for (JsonElement e : State.arr(st.seed, "chargePiles"))
            if (State.num(e.getAsJsonObject(), "type", 0) == 0) piles.add(bean(e.getAsJsonObject()));
        JsonObject o = new JsonObject();
        o.add("parks", parks);
        o.add("chargePiles", piles);
        return o;
    }

    private static JsonObject bean(JsonObject p) {
        JsonObject j = new JsonObject();
        for (String k : new String[]{"id", "name", "imgUrl", "address", "number", "price"}) j.add(k, p.get(k));
        JsonObject loc = new JsonObject();
        loc.add("latitude", p.get("latitude"));
        loc.add("longitude", p.get("longitude"));
        j.add("location", loc);
        return j;
    }
}
