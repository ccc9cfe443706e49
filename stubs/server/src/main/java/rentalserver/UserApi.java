// Part of the stand-in for the app's rental server, which can't be had: accounts (SMS codes,
// register, login, password), identity and licence, profile, push alias, behaviour log, config,
// promotions, messages, and the old Volley user endpoints.
package rentalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import rentalserver.State.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static rentalserver.Req.err;

final class UserApi {
    private UserApi() { }

    static final long CAPTCHA_TTL = 5 * 60_000L;

    static void register(RentalServer s) {
        // ---- v2 accounts ----
        s.on("v2/userAcc/checkMobile", r -> new JsonPrimitive(r.st.users.containsKey(phone(r)) ? 1 : 0));
        s.on("v2/userAcc/getSmsCode", r -> { sendCaptcha(r); return new JsonPrimitive(true); });
        s.on("v2/userAcc/verifyCode", r -> new JsonPrimitive(checkCaptcha(r.st, phone(r), r.s("smsCode", "code", "captcha"))));
        s.on("v2/userAcc/register", r -> {
            User u = createUser(r, r.s("password"), r.s("smsCode", "code", "captcha"), r.s("inviteCode", "invitationCode"));
            return userJson(r.st, login(r.st, u, false));
        });
        s.on("v2/userAcc/login", r -> userJson(r.st, login(r.st, checkPassword(r.st, phone(r), r.s("password")), false)));
        s.on("v2/userAcc/resetPassword", r -> {
            User u = resetPassword(r, r.s("newPassword", "password"), r.s("smsCode", "code"));
            return userJson(r.st, login(r.st, u, false));
        });
        s.on("v2/userAcc/getUserInfo", r -> userInfo(r.st, r.need()));
        s.on("v2/userAcc/getUserStatus", r -> userStatus(r.st, r.need()));
        s.on("v2/userBehavior/saveBehavior", r -> {
            JsonObject b = new JsonObject();
            b.addProperty("mobileNo", r.s("", new String[]{"mobileNo"}));
            b.add("behaviorVos", r.arr("behaviorVos"));
            b.addProperty("time", r.st.now());
            r.st.behaviors.add(b);
            return new JsonPrimitive(true);
        });

        // ---- identity, profile ----
        s.on("usermgr/updateDriverAuthInfo.c", r -> {
            User u = r.need();
            String name = r.s("name"), number = r.s("driverNumber");
            if (name == null || number == null) throw err("10003", "请填写姓名和驾驶证号");
            if (r.s("image") == null) throw err("10003", "请上传驾驶证照片");
            long expire = r.l(0, "expireTime");
            if (expire != 0 && expire < r.st.now()) throw err("10003", "驾驶证已过期");
            JsonObject lic = new JsonObject();
            lic.addProperty("name", name);
            lic.addProperty("driverNumber", number);
            lic.addProperty("expireTime", expire);
            for (String k : new String[]{"image", "image_back", "photo"}) lic.addProperty(k, r.s("", new String[]{k}));
            lic.addProperty("submitTime", r.st.now());
            u.licence = lic;
            u.driverLicAuthState = 2;
            if (u.username.isEmpty()) u.username = name;
            return new JsonObject();
        });
        s.on("usermgr/viewBaseInfo.c", r -> {
            User u = r.need();
            JsonObject o = new JsonObject();
            o.addProperty("username", u.username);
            o.addProperty("gender", u.gender);
            o.addProperty("mobileNo", u.mobileNo);
            o.addProperty("photo", avatarUrl(r, u));
            return o;
        });
        s.on("usermgr/updateInfo.c", r -> {
            User u = r.need();
            String g = r.s("gender");
            if (g != null && !g.equals("0") && !g.equals("1")) throw err("10003", "性别参数错误");
            String name = r.s("username", "nickName");
            if (name != null) u.username = name;
            if (g != null) u.gender = Integer.parseInt(g);
            return new JsonObject();
        });
        s.on("usermgr/getInvitationCode.c", r -> one("invitationCode", r.need().invitationCode));
        s.on("message/bindAlias.c", r -> {
            User u = r.need();
            String alias = r.s("alias");
            if (alias == null) throw err("10003", "alias 为空");
            u.alias = alias;
            return new JsonObject();
        });

        // ---- config, promotions, messages ----
        s.on("config/getSysConfigs.c", r -> {
            JsonObject o = one("configs", State.obj(r.st.seed, "configs"));
            versionCheck(r, o);
            return o;
        });
        s.on("promotion/getPromotions.c", r -> one("promotions", promotions(r)));
        s.on("promotion/getTipsPromotion.c", r -> {
            JsonObject sp = active(r.st, State.obj(r.st.seed, "splash")) ? State.obj(r.st.seed, "splash") : null;
            if (sp == null) throw err("10002", "暂无推广");
            return sp;
        });
        s.on("promotion/getTipsPromotion2.c", r -> {
            JsonObject t = State.obj(r.st.seed, "tips");
            return one("data", active(r.st, t) ? t : JsonNull.INSTANCE);
        });
        s.on("message/unreadCount.c", r -> {
            User u = r.user();
            int n = 0;
            if (u != null) for (JsonObject m : messagesFor(r.st, u, -1)) if (!u.readMessages.contains(m.get("id").getAsInt())) n++;
            return one("unreadCount", n);
        });
        s.on("message/list.c", r -> {
            User u = r.need();
            List<JsonObject> all = messagesFor(r.st, u, r.i(-1, "broadcast"));
            int skip = r.i(0, "skip"), limit = r.i(20, "limit");
            JsonArray page = new JsonArray();
            for (int i = skip; i < all.size() && page.size() < limit; i++) {
                JsonObject m = all.get(i).deepCopy();
                m.addProperty("isRead", u.readMessages.contains(m.get("id").getAsInt()) ? 1 : 0);
                u.readMessages.add(m.get("id").getAsInt());
                page.add(m);
            }
            JsonObject o = one("messages", page);
            o.add("list", page);
            o.addProperty("count", all.size());
            return o;
        });

        // ---- old Volley user endpoints ----
        s.legacy("usermgr/login.c", r -> {
            User u = login(r.st, checkPassword(r.st, phone(r), r.s("password")), true);
            JsonObject o = one("authToken", u.legacyToken);
            o.addProperty("mobileNo", u.mobileNo);
            return o;
        });
        s.legacy("usermgr/register.c", r -> {
            User u = login(r.st, createUser(r, r.s("password"), r.s("code", "smsCode"), r.s("invitationCode", "inviteCode")), true);
            JsonObject o = one("authToken", u.legacyToken);
            o.addProperty("mobileNo", u.mobileNo);
            return o;
        });
        s.legacy("usermgr/checkUserMobileNo.c", r -> one("isRegister", r.st.users.containsKey(phone(r)) ? 1 : 0));
        s.legacy("usermgr/dynamicPwsGen.c", r -> { sendCaptcha(r); return new JsonObject(); });
        s.legacy("usermgr/resetPwd.c", r -> { resetPassword(r, r.s("password"), r.s("code")); return new JsonObject(); });
        s.legacy("usermgr/updatePwd.c", r -> {
            User u = checkPassword(r.st, phone(r), r.s("password"));
            String np = r.s("changepassword");
            if (np == null || np.length() < 6) throw err("10003", "新密码至少6位");
            u.password = np;
            return new JsonObject();
        });
        s.legacy("usermgr/checkUserState.c", r -> {
            User u = r.need();
            JsonObject o = new JsonObject();
            o.addProperty("driverLicAuthState", u.driverLicAuthState);
            o.addProperty("id5AuthState", u.driverLicAuthState == 1 ? 1 : 0);
            o.addProperty("mobileAuthState", 1);
            o.addProperty("depositState", r.st.depositOk(u) ? 1 : 0);
            return o;
        });
        s.legacy("usermgr/updateIma.c", r -> {
            User u = r.need();
            if (RentalServer.decodeImage(r.s("image")) == null) throw err("10003", "图片格式错误");
            u.avatar = r.s("image");
            return one("photo", avatarUrl(r, u));
        });
        s.legacy("usermgr/updateCommonDestination.c", r -> {
            User u = r.need();
            JsonObject home = r.obj("home"), corp = r.obj("corp");
            if (home == null && r.s("home_latitude") != null) home = place(r, "home_");
            if (corp == null && r.s("corp_latitude") != null) corp = place(r, "corp_");
            if (home == null && corp == null) throw err("10003", "请选择常用地址");
            if (home != null) u.home = home;
            if (corp != null) u.corp = corp;
            return new JsonObject();
        });
        s.legacy("usermgr/getCommonDestination.c", r -> {
            User u = r.need();
            JsonObject o = new JsonObject();
            o.add("home", u.home == null ? JsonNull.INSTANCE : u.home);
            o.add("corp", u.corp == null ? JsonNull.INSTANCE : u.corp);
            return o;
        });
        s.legacy("icon/load.c", r -> {
            JsonArray types = r.arr("types"), out = new JsonArray();
            for (JsonElement e : State.arr(r.st.seed, "icons")) {
                String t = State.str(e.getAsJsonObject(), "type", "1");
                boolean match = types.size() == 0;
                for (JsonElement x : types) match |= x.getAsString().equals(t);
                if (match) out.add(e);
            }
            return one("icons", out);
        });
        s.legacy("newcar/getGuidePage.c", r -> one("icons", State.arr(r.st.seed, "guidePages")));
        s.legacy("pic/getPosters.c", r -> one("posters", State.arr(r.st.seed, "posters")));
        s.legacy("station/build.c", r -> {
            User u = r.need();
            JsonObject o = new JsonObject();
            o.addProperty("mobileNo", u.mobileNo);
            o.addProperty("latitude", r.d(0, "latitude"));
            o.addProperty("longitude", r.d(0, "longitude"));
            o.addProperty("type", r.s("", new String[]{"type"}));
            o.addProperty("time", r.st.now());
            r.st.suggestions.add(o);
            return new JsonObject();
        });
        for (String k : new String[]{"usermgr/login/wechat.c", "usermgr/wechat/binding.c", "usermgr/wechat/bound.c"})
            s.legacy(k, r -> { throw err("10001", "暂不支持微信登录，请使用手机号登录"); });
        s.legacy("creditcard/binding.c", r -> { throw err("10001", "暂不支持绑定信用卡"); });
    }

    // ---- helpers -------------------------------------------------------------------------

    static JsonObject one(String k, JsonElement v) { JsonObject o = new JsonObject(); o.add(k, v); return o; }

    static JsonObject one(String k, String v) { return one(k, v == null ? JsonNull.INSTANCE : new JsonPrimitive(v)); }

    static JsonObject one(String k, Number v) { return one(k, new JsonPrimitive(v)); }

    static String phone(Req r) {
        String m = r.phone();
        if (m == null || !m.matches("\\d{11}")) throw err("10003", "请输入正确的手机号");
        return m;
    }

    static void sendCaptcha(Req r) {
        String m = phone(r), code = String.format("%04d", State.RND.nextInt(10000));
        r.st.captchas.put(m, new String[]{code, String.valueOf(r.st.now())});
        // The code is only printed to standard output. No SMS goes out, so a caller must read it
        // from the server's console to finish registering or resetting a password.
        System.out.println("SMS code for " + m + ": " + code);
    }

    /** 1 right, 0 wrong (or never sent), 2 expired. */
    static int checkCaptcha(State st, String phone, String code) {
        String[] c = st.captchas.get(phone);
        if (c == null || code == null || !c[0].equals(code)) return 0;
        return st.now() - Long.parseLong(c[1]) > CAPTCHA_TTL ? 2 : 1;
    }

    static void useCaptcha(State st, String phone, String code) {
        int v = checkCaptcha(st, phone, code);
        if (v == 0) throw err("10003", "验证码错误");
        if (v == 2) throw err("10003", "验证码已过期，请重新获取");
        st.captchas.remove(phone);
    }

    static User createUser(Req r, String password, String code, String invite) {
        String m = phone(r);
        if (r.st.users.containsKey(m)) throw err("10001", "该手机号已注册");
        if (password == null || password.length() < 6) throw err("10003", "密码至少6位");
        User inviter = null;
        if (invite != null) {
            for (User x : r.st.users.values()) if (invite.equalsIgnoreCase(x.invitationCode)) inviter = x;
            if (inviter == null) throw err("10003", "邀请码无效");
        }
        useCaptcha(r.st, m, code);
        User u = new User();
        u.mobileNo = m;
        u.password = password;
        u.invitationCode = r.st.inviteCode(m);
        u.invitedBy = inviter == null ? null : inviter.mobileNo;
        r.st.users.put(m, u);
        return u;
    }

    static User checkPassword(State st, String phone, String password) {
        User u = st.users.get(phone);
        if (u == null) throw err("10001", "该手机号未注册");
        if (password == null || !password.equals(u.password)) throw err("10001", "手机号或密码错误");
        return u;
    }

    static User resetPassword(Req r, String password, String code) {
        String m = phone(r);
        User u = r.st.users.get(m);
        if (u == null) throw err("10001", "该手机号未注册");
        if (password == null || password.length() < 6) throw err("10003", "密码至少6位");
        useCaptcha(r.st, m, code);
        u.password = password;
        return u;
    }

    /** A fresh token; the Retrofit (v2) and old Volley layers keep separate sessions. */
    static User login(State st, User u, boolean legacy) {
        if (legacy) { u.legacyToken = State.randomToken(); st.legacyIssued.add(u.legacyToken); }
        else { u.authToken = State.randomToken(); st.lastSession = u.mobileNo; }
        return u;
    }

    static JsonObject userJson(State st, User u) {
        JsonObject o = one("authToken", u.authToken);
        o.add("userInfo", userInfo(st, u));
        return o;
    }

    static JsonObject userInfo(State st, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("mobileNo", u.mobileNo);
        o.addProperty("username", u.username);
        o.addProperty("nickName", u.username);
        o.addProperty("gender", u.gender);
        o.addProperty("driverLicAuthState", u.driverLicAuthState);
        o.addProperty("depositStatus", depositStatus(st, u));
        o.addProperty("invitationCode", u.invitationCode);
        o.addProperty("realName", u.licence == null ? "" : State.str(u.licence, "name", ""));
        return o;
    }

    /** 0 nothing paid, 1 enough, 2 short. */
    static int depositStatus(State st, User u) { return st.depositOk(u) ? 1 : u.deposit <= 0 ? 0 : 2; }

    static JsonObject userStatus(State st, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("depositStatus", depositStatus(st, u));
        o.addProperty("userAuditStatus", u.driverLicAuthState);
        long expire = u.licence == null ? 0 : u.licence.get("expireTime").getAsLong();
        o.addProperty("driverLicenseStatus", u.driverLicAuthState != 1 ? 0 : expire != 0 && expire - st.now() < 30 * 86400_000L ? 2 : 1);
        return o;
    }

    static String avatarUrl(Req r, User u) {
        return r.st.base + "userImage/getIma.c?mobileNo=" + u.mobileNo;
    }

    static JsonObject place(Req r, String prefix) {
        JsonObject o = new JsonObject();
        o.addProperty("latitude", r.d(0, prefix + "latitude"));
        o.addProperty("longitude", r.d(0, prefix + "longitude"));
        o.addProperty("name", r.s("", new String[]{prefix + "name"}));
        return o;
    }

    /** Old clients send appVersion (header or parameter): below APP_VERSION.minimum → 15000 with url and tip. */
    static void versionCheck(Req r, JsonObject payload) {
        JsonObject configs = State.obj(r.st.seed, "configs");
        String v = r.header("appVersion") != null ? r.header("appVersion") : r.s("appVersion");
        if (v == null || compareVersions(v, State.str(State.obj(configs, "APP_VERSION"), "minimum", "0")) >= 0) return;
        JsonObject up = State.obj(configs, "APP_UPGRADE");
        String tip = State.str(up, "tip", "当前版本过低，请升级");
        payload.addProperty("url", State.str(up, "url", r.st.base + "page/upgrade.html"));
        payload.addProperty("tip", tip);
        Req.ApiError e = err("15000", tip);
        e.extra = payload;
        throw e;
    }

    /** Dotted numeric comparison: "1.0" < "1.0.1" < "1.2". */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; }
    }

    /** status 1 and now inside [promotionStartTime, promotionEndTime] ("yyyy-MM-dd HH:mm:ss"). */
    static boolean active(State st, JsonObject p) {
        if (p == null || p.size() == 0 || State.num(p, "status", 1) != 1) return false;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String a = State.str(p, "promotionStartTime", ""), b = State.str(p, "promotionEndTime", "");
            return (a.isEmpty() || f.parse(a).getTime() <= st.now()) && (b.isEmpty() || f.parse(b).getTime() >= st.now());
        } catch (ParseException e) { return true; }
    }

    static JsonArray promotions(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.st.byCity(State.arr(r.st.seed, "promotions"), r.s("cityCode", "cityId")))
            if (active(r.st, e.getAsJsonObject())) list.add(e.getAsJsonObject());
        list.sort((a, b) -> Double.compare(State.num(a, "sort", 0), State.num(b, "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    /** broadcast 1: public messages; 0: the user's own; -1: both. Newest first. */
    static List<JsonObject> messagesFor(State st, User u, int broadcast) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : State.arr(st.seed, "messages")) {
            JsonObject m = e.getAsJsonObject();
            int b = (int) State.num(m, "broadcast", 1);
            boolean mine = b == 1 || u.mobileNo.equals(State.str(m, "mobileNo", ""));
            if (mine && (broadcast < 0 || broadcast == b)) out.add(m);
        }
        out.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return out;
    }
}
