// Part of the stand-in for the app's rental server, which can't be had: wallet and ledger, share
// income and withdrawal, coupons and codes, points and goods, invoices, the deposit and refunds.
package rentalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import rentalserver.State.Order;
import rentalserver.State.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static rentalserver.Req.err;
import static rentalserver.UserApi.one;

final class WalletApi {
    private WalletApi() { }

    static void register(RentalServer s) {
        s.on("account/view.c", r -> {
            User u = r.need();
            long month = startOf(r.st, Calendar.MONTH), today = startOf(r.st, Calendar.DATE);
            JsonObject o = new JsonObject();
            o.addProperty("balance", u.balance);
            o.addProperty("state", 0);
            o.addProperty("shareRevenue", sum(u, 2, 0));
            o.addProperty("monthShareRevenue", sum(u, 2, month));
            o.addProperty("monthRevenue", State.round2(sum(u, 2, month) + sum(u, 8, month)));
            o.addProperty("taskRevenue", sum(u, 8, 0));
            o.addProperty("todayTaskRevenue", sum(u, 8, today));
            return o;
        });
        s.on("account/detail.c", r -> {
            User u = r.need();
            int type = r.i(-1, "type");
            JsonArray out = new JsonArray();
            for (JsonObject x : u.records) if (type < 0 || x.get("type").getAsInt() == type) out.add(x);
            return one("records", out);
        });
        s.on("v2/account/withdraw/info", r -> {
            User u = r.need();
            JsonObject share = State.obj(r.st.seed, "share");
            JsonObject o = new JsonObject();
            o.addProperty("canWithdraw", u.shareBalance > 0 && u.shareBalance >= State.num(share, "minWithdraw", 0));
            o.addProperty("shareBalance", u.shareBalance);
            o.addProperty("commission", (int) RentApi.commission(r.st));
            o.add("withDrawDescription", State.arr(share, "withDrawDescription"));
            return o;
        });
        s.on("v2/account/withdraw", r -> {
            User u = r.need();
            if (u.shareBalance <= 0 || u.shareBalance < State.num(State.obj(r.st.seed, "share"), "minWithdraw", 0))
                throw err("10001", "暂无可提现的收益");
            r.st.ledger(u.records, 3, -u.shareBalance, "收益提现", u.balance);
            u.shareBalance = 0;
            return new JsonPrimitive(true);
        });

        // ---- coupons ----
        s.on("usermgr/viewCoupon1.c", r -> {
            User u = r.need();
            String scope = null;
            if (r.s("orderId") != null) {
                Order o = r.st.orders.get(r.i(0, "orderId"));
                if (o == null || !o.mobileNo.equals(u.mobileNo)) throw err("10002", "订单不存在");
                scope = "trip";
            } else if (r.s("userPackageId") != null) scope = "package";
            JsonArray list = new JsonArray(), legacy = new JsonArray();
            for (JsonObject c : r.st.usableCoupons(u, scope)) {
                list.add(c);
                JsonObject l = c.deepCopy();
                l.addProperty("couponExpDate", c.get("couponExpDate").getAsLong() / 1000);
                l.addProperty("overdueTime", c.get("overdueTime").getAsLong() / 1000);
                legacy.add(l);
            }
            JsonObject o = one("coupons", list);
            o.add("Coupons", legacy);
            return o;
        });
        s.on("seed/exchangeCoupon.c", r -> {
            User u = r.need();
            String code = r.s("code", "exchangeCode");
            if (code == null) throw err("10003", "请输入兑换码");
            JsonObject t = State.obj(State.obj(r.st.seed, "couponCodes"), code.trim().toUpperCase());
            if (t.size() == 0) throw err("10003", "兑换码无效");
            if (!u.redeemedCodes.add(code.trim().toUpperCase())) throw err("10001", "该兑换码已使用");
            return one("coupon", r.st.addCoupon(u, t));
        });

        // ---- points ----
        s.on("bonusPoint/viewGoods.c", r -> {
            JsonObject o = one("total", r.need().points);
            o.add("goods", State.arr(r.st.seed, "goods"));
            return o;
        });
        s.on("bonusPoint/exchange.c", r -> {
            User u = r.need();
            JsonObject g = r.st.findById("goods", r.i(0, "goodsId"));
            if (g == null) throw err("10002", "商品不存在");
            int cost = (int) State.num(g, "point", 0);
            if (u.points < cost) throw err("10001", "积分不足");
            r.st.addPoints(u, -cost, "兑换 " + State.str(g, "name", ""));
            if (g.has("coupon")) r.st.addCoupon(u, g.getAsJsonObject("coupon"));
            JsonObject o = one("total", u.points);
            o.addProperty("msg", "兑换成功");
            return o;
        });
        s.on("bonusPoint/view.c", r -> {
            User u = r.need();
            String type = r.s("-1", new String[]{"type"});
            JsonArray out = new JsonArray();
            for (JsonObject x : u.pointRecords) {
                int p = x.get("point").getAsInt();
                if (type.equals("-1") || (type.equals("0") && p < 0) || (type.equals("1") && p >= 0)) out.add(x);
            }
            JsonObject o = one("records", out);
            o.addProperty("total", u.points);
            return o;
        });
        s.legacy("usermgr/viewJifen.c", r -> {
            User u = r.need();
            JsonArray out = new JsonArray();
            for (JsonObject x : u.pointRecords) {
                JsonObject j = new JsonObject();
                j.addProperty("startTime", x.get("createTime").getAsLong() / 1000);
                j.add("jifenDesc", x.get("description"));
                j.add("jifen", x.get("point"));
                out.add(j);
            }
            JsonObject o = one("TotalPoints", u.points);
            o.add("Integrations", out);
            return o;
        });

        // ---- invoices ----
        s.on("invoice/order/list.c", r -> {
            User u = r.need();
            List<Order> list = invoiceable(r.st, u);
            list.sort((a, b) -> Long.compare(a.stopTime, b.stopTime));
            JsonArray out = new JsonArray();
            for (Order o : list) {
                JsonObject j = new JsonObject();
                j.addProperty("orderId", o.orderId);
                j.addProperty("fee", o.accountPay);
                j.addProperty("startTime", o.startTime);
                j.addProperty("stopTime", o.stopTime);
                j.addProperty("startLatitude", o.startLatitude);
                j.addProperty("startLongitude", o.startLongitude);
                j.addProperty("stopLatitude", o.stopLatitude);
                j.addProperty("stopLongitude", o.stopLongitude);
                out.add(j);
            }
            JsonObject o = one("orders", out);
            o.add("config", State.obj(r.st.seed, "invoice"));
            return o;
        });
        s.on("invoice/apply.c", r -> {
            User u = r.need();
            JsonArray ids = r.arr("orderIds", "rentalOrderIds");
            if (ids.size() == 0) throw err("10003", "请选择开票行程");
            List<Order> can = invoiceable(r.st, u), chosen = new ArrayList<>();
            double count = 0;
            for (JsonElement e : ids) {
                Order o = r.st.orders.get((int) Double.parseDouble(e.getAsString()));
                if (o == null || !can.contains(o)) throw err("10003", "行程不可开票: " + e.getAsString());
                chosen.add(o);
                count += o.accountPay;
            }
            count = State.round2(count);
            JsonObject cfg = State.obj(r.st.seed, "invoice");
            if (count < State.num(cfg, "min", 0) || count > State.num(cfg, "max", Double.MAX_VALUE)) throw err("10003", "开票金额不在允许范围内");
            String title = r.s("invoiceTitle");
            if (title == null) throw err("10003", "请填写发票抬头");
            int titleType = r.i(0, "titleType");
            if (titleType == 1 && r.s("taxIDNum") == null) throw err("10003", "请填写税号");
            if (r.s("email") == null && r.s("address") == null) throw err("10003", "请填写邮箱或收件地址");
            JsonObject inv = new JsonObject();
            inv.addProperty("id", r.st.newId());
            inv.addProperty("mobileNo", u.mobileNo);
            inv.addProperty("time", State.fmt(r.st.now(), "yyyy-MM-dd HH:mm"));
            inv.addProperty("titleType", titleType);
            inv.addProperty("invoiceTitle", title);
            inv.addProperty("count", count);
            inv.addProperty("state", 0);
            for (String k : new String[]{"email", "taxIDNum", "content", "invoiceType", "receiver", "receiverMobile", "province", "city", "district", "address"})
                inv.addProperty(k, r.s("", new String[]{k}));
            JsonArray oids = new JsonArray();
            for (Order o : chosen) { o.invoiced = true; oids.add(o.orderId); }
            inv.add("orderIds", oids);
            r.st.invoices.add(inv);
            return one("errMsg", "开票申请已提交");
        });
        s.on("invoice/history.c", r -> {
            User u = r.need();
            JsonArray out = new JsonArray();
            for (JsonObject i : r.st.invoices) if (i.get("mobileNo").getAsString().equals(u.mobileNo)) out.add(i);
            return one("invoices", out);
        });

        // ---- deposit ----
        s.on("deposit/view.c", r -> {
            User u = r.need();
            JsonObject d = State.obj(r.st.seed, "deposit");
            JsonObject refund = refunding(r.st, u);
            JsonObject o = new JsonObject();
            o.addProperty("balance", u.deposit);
            o.addProperty("defaultAmount", r.st.depositDefault());
            o.addProperty("isDepositFree", u.depositFree);
            o.addProperty("refundingId", refund == null ? "" : refund.get("id").getAsString());
            for (String k : new String[]{"rechargeDesp", "zmxyDesp", "zmxyAuthUrl"}) o.addProperty(k, State.str(d, k, ""));
            return o;
        });
        s.on("deposit/recharge.c", r -> {
            User u = r.need();
            double amount = r.d(0, "amount", "balance");
            int type = r.i(1, "type");
            if (amount <= 0) throw err("10003", "请输入充值金额");
            if (type != 1 && type != 2) throw err("10003", "不支持的支付方式");
            JsonObject rec = new JsonObject();
            rec.addProperty("id", r.st.newId());
            rec.addProperty("mobileNo", u.mobileNo);
            rec.addProperty("amount", amount);
            rec.addProperty("type", type);
            rec.addProperty("paid", false);
            r.st.recharges.add(rec);
            return prePay("deposit-" + rec.get("id").getAsString(), type, amount);
        });
        s.on("deposit/refund.c", r -> {
            User u = r.need();
            if (u.deposit <= 0) throw err("10001", "暂无可退押金");
            if (refunding(r.st, u) != null) throw err("10001", "押金退款处理中");
            if (r.st.currentOrder(u) != null) throw err("10001", "您有未完成的订单");
            JsonObject f = new JsonObject();
            long t = r.st.now();
            f.addProperty("id", r.st.newId());
            f.addProperty("mobileNo", u.mobileNo);
            f.addProperty("amount", u.deposit);
            f.addProperty("state", 0);
            f.addProperty("createTime", t);
            JsonArray tl = new JsonArray();
            JsonObject step = new JsonObject();
            step.addProperty("description", "退款申请已提交，等待审核");
            step.addProperty("time", t);
            tl.add(step);
            f.addProperty("timeline", tl.toString());
            r.st.refunds.add(f);
            JsonObject o = one("refundId", f.get("id").getAsLong());
            o.add("id", f.get("id"));
            o.add("amount", f.get("amount"));
            return o;
        });
        s.on("deposit/refundRecords.c", r -> {
            User u = r.need();
            long id = r.l(0, "refundId", "id");
            JsonArray out = new JsonArray();
            for (JsonObject f : r.st.refunds)
                if (f.get("mobileNo").getAsString().equals(u.mobileNo) && (id == 0 || f.get("id").getAsLong() == id)) out.add(f);
            return one("records", out);
        });
        s.on("deposit/detail.c", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : r.need().depositRecords) out.add(x);
            return one("records", out);
        });
    }

    static long startOf(State st, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st.now());
        if (field == Calendar.MONTH) c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static double sum(User u, int type, long from) {
        double s = 0;
        for (JsonObject x : u.records) if (x.get("type").getAsInt() == type && x.get("createTime").getAsLong() >= from) s += x.get("amount").getAsDouble();
        return State.round2(s);
    }

    static List<Order> invoiceable(State st, User u) {
        List<Order> out = new ArrayList<>();
        for (Order o : st.orders.values()) if (o.mobileNo.equals(u.mobileNo) && o.paid && !o.invoiced && o.accountPay > 0) out.add(o);
        return out;
    }

    static JsonObject refunding(State st, User u) {
        for (JsonObject f : st.refunds) if (f.get("mobileNo").getAsString().equals(u.mobileNo) && f.get("state").getAsInt() == 0) return f;
        return null;
    }

    /** The chosen coupons (couponIds / coupons / couponId), each the user's, unused and valid for the scope. */
    static List<JsonObject> pickCoupons(Req r, User u, String scope) {
        List<JsonObject> usable = r.st.usableCoupons(u, scope), out = new ArrayList<>();
        for (JsonElement e : r.arr("couponIds", "coupons", "couponId")) {
            JsonObject found = null;
            for (JsonObject c : usable) if (c.get("couponId").getAsString().equals(e.getAsString())) found = c;
            if (found == null) throw err("10003", "优惠券不可用: " + e.getAsString());
            if (!out.contains(found)) out.add(found);
        }
        return out;
    }

    /**
     * PrePay. Type 0 (balance): empty. Type 1: an Alipay order string; type 2: WeChat pay
     * parameters. Neither is signed nor settles anything: no payment service stands behind them.
     */
    static JsonObject prePay(String tradeNo, int type, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("pay_code", "");
        o.addProperty("zhifubao_code", "");
        o.add("wx_code", JsonNull.INSTANCE);
        if (type == 1) {
            String ali = "app_id=stand-in&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + tradeNo
                    + "\",\"total_amount\":\"" + State.round2(amount) + "\"}&sign=unsigned";
            o.addProperty("pay_code", ali);
            o.addProperty("zhifubao_code", ali);
        } else if (type == 2) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "stand-in");
            wx.addProperty("partnerid", "stand-in");
            wx.addProperty("prepayid", tradeNo);
            wx.addProperty("noncestr", State.randomToken());
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("sign", "unsigned");
            wx.addProperty("total_fee", State.round2(amount));
            o.add("wx_code", wx);
            o.addProperty("pay_code", wx.toString());
        }
        return o;
    }
}
