// Part of the stand-in for the app's rental server, which can't be had: car types and packages
// ("fission"), package orders and their payment, the subscription, sharing the car, the next-use
// booking and the owner's tasks.
package rentalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import rentalserver.State.Car;
import rentalserver.State.Order;
import rentalserver.State.PackageOrder;
import rentalserver.State.User;
import rentalserver.State.UserPackage;

import java.util.ArrayList;
import java.util.List;

import static rentalserver.Req.err;
import static rentalserver.UserApi.one;

final class PackageApi {
    private PackageApi() { }

    static void register(RentalServer s) {
        // All of the city's car types: the app shows one not yet enabled (isEnable 0) as coming soon.
        s.on("rentalCarType/list.c", r -> one("types", r.st.byCity(State.arr(r.st.seed, "carTypes"), r.s("cityCode"))));
        s.on("rentalPackage/find.c", r -> {
            JsonArray out = new JsonArray();
            int typeId = r.i(0, "rentalCarTypeId"), id = r.i(0, "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : State.arr(r.st.seed, "packages")) {
                JsonObject p = e.getAsJsonObject();
                if (State.num(p, "isEnable", 1) != 1) continue;
                if ((id != 0 && p.get("id").getAsInt() == id) || (id == 0 && p.get("rentalCarTypeId").getAsInt() == typeId)) list.add(p);
            }
            list.sort((a, b) -> Double.compare(State.num(a, "sort", 0), State.num(b, "sort", 0)));
            for (JsonObject p : list) out.add(p);
            return one("list", out);
        });
        s.on("userPackage/find.c", r -> one("subscribedPackage", r.st.packageJson(pkg(r, r.need()))));
        s.on("userPackage/order.c", r -> {
            User u = r.need();
            RentApi.checkRenter(r.st, u);
            JsonObject p = plan(r, r.i(0, "rentalPackageId", "packageId", "id"));
            if (u.pkg != null && u.pkg.expireTime > r.st.now()) throw err("10001", "您已有订阅中的套餐，请使用续租");
            if (r.st.freeCarOfType(p.get("rentalCarTypeId").getAsInt()) == null) throw err("10001", "该车型暂无可用车辆");
            PackageOrder o = newOrder(r, u, p, "new");
            o.takeCarWay = r.i(0, "takeCarWay");
            o.takeCarAddress = r.s("", new String[]{"takeCarAddress"});
            o.takeCarTime = r.l(0, "takeCarTime");
            return one("id", o.id);
        });
        s.on("userPackage/renew.c", r -> {
            User u = r.need();
            if (!r.st.depositOk(u)) throw err("10008", "押金不足，请先缴纳押金");
            long upId = r.l(0, "userPackageId");
            UserPackage up = pkg(r, u);
            if (upId != 0 && upId != up.id) throw err("10002", "套餐不存在");
            JsonObject p = plan(r, r.i(0, "packageDetailId", "rentalPackageId", "packageId", "id"));
            if (p.get("rentalCarTypeId").getAsInt() != up.rentalCarTypeId) throw err("10003", "续租套餐与车型不符");
            PackageOrder o = newOrder(r, u, p, "renew");
            o.userPackageId = (int) up.id;
            return one("id", o.id);
        });
        s.on("userPackage/pay.c", r -> {
            User u = r.need();
            PackageOrder o = r.st.packageOrders.get(r.i(0, "id", "orderId"));
            if (o == null || !o.mobileNo.equals(u.mobileNo)) throw err("10002", "订单不存在");
            if (o.paid) throw err("10010", "订单已支付");
            int type = r.i(6, "type");
            List<JsonObject> coupons = WalletApi.pickCoupons(r, u, "package");
            double couponPay = 0;
            for (JsonObject c : coupons) couponPay += c.get("couponBalance").getAsDouble();
            double due = State.round2(Math.max(0, o.amount - couponPay));
            if (type == 1 || type == 2) return WalletApi.prePay("package-" + o.id, type, due);
            if (type != 6 && type != 0) throw err("10003", "不支持的支付方式");
            if (u.balance < due) throw err("10001", "余额不足，请选择其他支付方式");
            JsonObject plan = r.st.findById("packages", o.rentalPackageId);
            Car car = null;
            if (o.kind.equals("new") && (car = r.st.freeCarOfType(plan.get("rentalCarTypeId").getAsInt())) == null)
                throw err("10001", "该车型暂无可用车辆");
            u.balance = State.round2(u.balance - due);
            for (JsonObject c : coupons) c.addProperty("used", true);
            o.paid = true;
            r.st.ledger(u.records, 4, -due, "套餐消费 " + State.str(plan, "name", ""), u.balance);
            if (car != null) r.st.activate(u, o.rentalPackageId, car.carId);
            else {
                u.pkg.rentalPackageId = o.rentalPackageId;
                u.pkg.expireTime = Math.max(u.pkg.expireTime, r.st.now()) + (long) State.num(plan, "rentDays", 1) * 86400_000L;
            }
            return WalletApi.prePay(null, 0, 0);
        });
        s.on("userPackage/setShare.c", r -> {
            User u = r.need();
            UserPackage p = pkg(r, u);
            long id = r.l(0, "id");
            if (id != 0 && id != p.id) throw err("10002", "套餐不存在");
            int share = r.i(-1, "isShare");
            if (share != 0 && share != 1) throw err("10003", "参数错误");
            p.isShare = share;
            return new JsonObject();
        });
        s.on("userPackage/lastShareOrder.c", r -> {
            User u = r.need();
            UserPackage p = pkg(r, u);
            String carId = r.s(RentApi.CAR);
            if (carId != null && !carId.equals(p.vinNum)) throw err("10002", "不是您的车辆");
            Order last = null;
            for (Order o : r.st.orders.values())
                if (o.carId.equals(p.vinNum) && !o.mobileNo.equals(u.mobileNo) && (o.state == 0 || o.state == 2)) last = o;
            if (last == null) throw err("10002", "暂无分享记录");
            User x = r.st.users.get(last.mobileNo);
            JsonObject j = new JsonObject();
            j.addProperty("userName", x.username.isEmpty() ? x.mobileNo.substring(0, 3) + "****" + x.mobileNo.substring(7) : x.username);
            j.addProperty("mobileNo", x.mobileNo);
            j.addProperty("stopTime", last.stopTime);
            j.addProperty("orderId", last.orderId);
            return j;
        });
        s.on("v2/userpackage/share/info", r -> {
            User u = r.need();
            double hours = 0;
            if (u.pkg != null)
                for (Order o : r.st.orders.values())
                    if (o.carId.equals(u.pkg.vinNum) && !o.mobileNo.equals(u.mobileNo) && o.startTime >= u.pkg.startTime)
                        hours += ((o.stopTime == 0 ? r.st.now() : o.stopTime) - o.startTime) / 3600_000.0;
            JsonObject j = new JsonObject();
            j.addProperty("sharedHours", Math.round(hours * 10) / 10.0);
            j.addProperty("couponDesp", State.str(State.obj(r.st.seed, "share"), "couponDesp", ""));
            return j;
        });
        s.on("v2/userPackage/setNextUseTime", r -> {
            User u = r.need();
            if (u.pkg == null) throw err("10002", "暂无套餐");
            long t = r.l(0, "nextUseTime", "useTime", "time");
            if (t <= r.st.now()) throw err("10003", "请选择之后的时间");
            u.pkg.nextUseTime = t;
            return new JsonPrimitive(true);
        });
        s.on("userTask/find.c", r -> {
            UserPackage p = taskPackage(r);
            JsonArray out = new JsonArray();
            for (JsonObject t : p.tasks) {
                JsonObject j = t.deepCopy();
                j.add("userTaskId", t.get("id"));
                out.add(j);
            }
            return one("list", out);
        });
        s.on("userTask/complete.c", r -> {
            JsonObject t = task(taskPackage(r), "taskId", r.i(0, "taskId"));
            if (t.get("done").getAsBoolean()) throw err("10001", "任务已完成");
            t.addProperty("done", true);
            t.addProperty("canAware", true);
            t.addProperty("buttonType", 1);
            return new JsonObject();
        });
        s.on("userTask/award.c", r -> {
            User u = r.need();
            JsonObject t = task(taskPackage(r), "id", r.i(0, "userTaskId", "taskId"));
            if (!t.get("done").getAsBoolean()) throw err("10001", "任务未完成");
            if (!t.get("canAware").getAsBoolean()) throw err("10001", "奖励已领取");
            double fee = State.num(t, "taskFee", 0);
            u.balance = State.round2(u.balance + fee);
            r.st.ledger(u.records, 8, fee, "任务奖励 " + State.str(t, "taskName", ""), u.balance);
            t.addProperty("canAware", false);
            t.addProperty("buttonType", 2);
            return new JsonObject();
        });
    }

    static UserPackage pkg(Req r, User u) {
        if (u.pkg == null) throw err("10002", "暂无订阅的套餐");
        return u.pkg;
    }

    static JsonObject plan(Req r, int id) {
        JsonObject p = r.st.findById("packages", id);
        if (p == null || State.num(p, "isEnable", 1) != 1) throw err("10002", "套餐不存在");
        return p;
    }

    static PackageOrder newOrder(Req r, User u, JsonObject p, String kind) {
        PackageOrder o = new PackageOrder();
        o.id = r.st.newId();
        o.mobileNo = u.mobileNo;
        o.kind = kind;
        o.rentalPackageId = p.get("id").getAsInt();
        // As the app bills it: sales models 2 and 3 cost the first payment (the monthly one when it
        // is 0) when new and one monthly payment when renewed; other models the plan's price.
        JsonObject c = State.obj(p, "config");
        double first = State.num(c, "firstPayment", 0), monthly = State.num(c, "monthlyPay", 0);
        int model = (int) State.num(p, "salesModel", 1);
        o.amount = model != 2 && model != 3 ? State.num(p, "balance", 0) : kind.equals("renew") || first == 0 ? monthly : first;
        r.st.packageOrders.put(o.id, o);
        return o;
    }

    static UserPackage taskPackage(Req r) {
        UserPackage p = pkg(r, r.need());
        long id = r.l(0, "userPackageId");
        if (id != 0 && id != p.id) throw err("10002", "套餐不存在");
        return p;
    }

    static JsonObject task(UserPackage p, String field, int id) {
        for (JsonObject t : p.tasks) if (State.num(t, field, -1) == id) return t;
        throw err("10002", "任务不存在");
    }
}
