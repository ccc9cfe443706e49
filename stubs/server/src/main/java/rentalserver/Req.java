// Part of the stand-in for the app's rental server, which can't be had: one request, its merged
// parameters (query, JSON body or form body) and the caller's identity.
package rentalserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

final class Req {
    /** An endpoint: returns the payload (.c: fields beside the envelope; v2: data). */
    interface Handler { JsonElement handle(Req r); }

    /** A failure answered in the envelope: result code for .c paths, code (401/500) for v2. */
    static final class ApiError extends RuntimeException {
        final String result;
        final int code;
        /** Fields sent beside the error (.c paths), e.g. url and tip with 15000. */
        JsonObject extra;
        ApiError(String result, String msg) { this(result, "12000".equals(result) ? 401 : 500, msg); }
        ApiError(String result, int code, String msg) { super(msg); this.result = result; this.code = code; }
    }

    static final String NOT_LOGGED_IN = "请先登录";

    final State st;
    final String path, key, method;
    final boolean v2, legacyOnly;
    final JsonObject p = new JsonObject();
    final Headers headers;

    Req(State st, String method, String path, String key, String query, String body, String contentType, Headers headers, boolean legacyOnly) {
        this.st = st;
        this.method = method;
        this.path = path;
        this.key = key;
        this.headers = headers;
        this.v2 = key.startsWith("v2/");
        this.legacyOnly = legacyOnly;
        parseForm(query);
        String b = body == null ? "" : body.trim();
        if (b.startsWith("{") && (contentType == null || !contentType.contains("form"))) {
            try {
                for (java.util.Map.Entry<String, JsonElement> e : JsonParser.parseString(b).getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
            } catch (RuntimeException e) { throw new ApiError("10003", "参数格式错误"); }
        } else parseForm(b);
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = dec(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : dec(pair.substring(i + 1));
            if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
            if (p.has(k)) {
                JsonArray a;
                if (p.get(k).isJsonArray()) a = p.getAsJsonArray(k);
                else { a = new JsonArray(); a.add(p.get(k)); p.add(k, a); }
                a.add(v);
            } else p.addProperty(k, v);
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (UnsupportedEncodingException | IllegalArgumentException e) { return s; }
    }

    /** First non-empty value among the keys, as a string. */
    String s(String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
        }
        return null;
    }

    String s(String def, String[] keys) { String v = s(keys); return v == null ? def : v; }

    double d(double def, String... keys) {
        String v = s(keys);
        if (v == null) return def;
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw new ApiError("10003", "参数格式错误: " + v); }
    }

    long l(long def, String... keys) { return (long) d(def, keys); }

    int i(int def, String... keys) { return (int) d(def, keys); }

    /** A list parameter: a JSON array, a JSON array text, a comma list or one value. */
    JsonArray arr(String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonArray()) return e.getAsJsonArray();
            String v = e.isJsonPrimitive() ? e.getAsString().trim() : "";
            if (v.startsWith("[")) {
                try { return JsonParser.parseString(v).getAsJsonArray(); } catch (RuntimeException ignored) { }
            }
            JsonArray a = new JsonArray();
            for (String x : v.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
            return a;
        }
        return new JsonArray();
    }

    JsonObject obj(String key) {
        JsonElement e = p.get(key);
        if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) {
            try { return JsonParser.parseString(e.getAsString()).getAsJsonObject(); } catch (RuntimeException ignored) { }
        }
        return null;
    }

    String header(String name) {
        List<String> v = headers == null ? null : headers.get(name);
        return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
    }

    /** The token from the body, the authToken/token/Authorization headers or an authToken cookie. */
    String token() {
        String t = s("authToken", "token");
        if (t == null) t = header("authToken");
        if (t == null) t = header("token");
        if (t == null && header("Authorization") != null) t = header("Authorization").replaceFirst("(?i)^bearer\\s+", "");
        if (t == null && header("Cookie") != null)
            for (String c : header("Cookie").split(";\\s*")) if (c.startsWith("authToken=")) t = c.substring(10);
        return t;
    }

    String phone() {
        String m = s("mobileNo");
        return m != null ? m : header("mobileNo");
    }

    /** The caller, or null when not logged in (see {@link #need()} for the rules). */
    State.User user() {
        String t = token();
        if (t != null) return st.userByToken(t);
        if (!v2) return null;
        String m = phone();
        if (m != null) {
            State.User u = st.users.get(m);
            return u != null && u.authToken != null ? u : null;
        }
        return st.lastSession == null ? null : st.users.get(st.lastSession);
    }

    /** The caller; else v2 → code 401, legacy-only paths or stale legacy tokens → 12000, other .c → 10001. */
    State.User need() {
        State.User u = user();
        if (u != null) return u;
        if (v2) throw new ApiError("12000", 401, NOT_LOGGED_IN);
        boolean legacy = legacyOnly || (token() != null && st.legacyIssued.contains(token()));
        throw new ApiError(legacy ? "12000" : "10001", legacy ? "登录已过期，请重新登录" : NOT_LOGGED_IN);
    }

    static ApiError err(String result, String msg) { return new ApiError(result, msg); }
}
