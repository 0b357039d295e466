// Stand-in for the app's backend: one HTTP request as the routes see it (host prefix, path, query, body, token).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

class Req {
    /** Path prefixes of the app's hosts: facade-doctor ("fd"), facade-temporary ("base"), none ("core"). */
    static final String FD = "fd", BASE = "base", CORE = "core";

    final RecordedRequest raw;
    final String method;
    final String host;
    final List<String> seg;
    final HttpUrl url;
    final String body;
    final byte[] bytes;
    final Map<String, String> params = new HashMap<>();
    final Store store;

    Req(RecordedRequest raw, Store store) {
        this.raw = raw;
        this.store = store;
        this.method = raw.getMethod();
        this.url = raw.getRequestUrl();
        this.bytes = raw.getBody().readByteArray();
        this.body = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        List<String> s = url.pathSegments();
        if (s.size() >= 3 && s.get(0).equals("app") && s.get(2).equals("api")
                && (s.get(1).equals("facade-doctor") || s.get(1).equals("facade-temporary"))) {
            host = s.get(1).equals("facade-doctor") ? FD : BASE;
            s = s.subList(3, s.size());
        } else {
            host = CORE;
        }
        if (!s.isEmpty() && s.get(s.size() - 1).isEmpty()) s = s.subList(0, s.size() - 1);
        this.seg = s;
    }

    String p(String name) {
        return params.get(name);
    }

    int pi(String name) {
        return Integer.parseInt(params.get(name));
    }

    String q(String name) {
        return url.queryParameter(name);
    }

    Integer qi(String name) {
        String v = q(name);
        return v == null || v.isEmpty() ? null : Integer.valueOf(v);
    }

    JsonObject json() {
        if (!body.trim().startsWith("{")) return new JsonObject();
        JsonElement e = JsonParser.parseString(body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The token as the app may send it: a header, a query parameter, a cookie, or the action envelope's header. */
    String token() {
        for (String h : new String[]{"token_id", "token", "Token", "access-token", "access_token"}) {
            String v = raw.getHeader(h);
            if (v != null && !v.isEmpty()) return v;
        }
        String auth = raw.getHeader("Authorization");
        if (auth != null && !auth.isEmpty()) return auth.replaceFirst("^(?i)bearer\\s+", "");
        for (String n : new String[]{"token_id", "token"}) {
            if (q(n) != null && !q(n).isEmpty()) return q(n);
        }
        String cookie = raw.getHeader("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";\\s*")) {
                if (c.startsWith("token_id=")) return c.substring(9);
            }
        }
        JsonObject h = json().has("header") && json().get("header").isJsonObject() ? json().getAsJsonObject("header") : null;
        return h != null && h.has("token_id") && !h.get("token_id").isJsonNull() ? h.get("token_id").getAsString() : null;
    }

    /** The signed-in user, known by the token; fails with rc 401 when the token is missing or unknown. */
    JsonObject user() {
        Integer id = store.sessions.get(token());
        JsonObject u = id == null ? null : store.get("users", id);
        if (u == null) throw new Fail(401, "登录已过期，请重新登录");
        return u;
    }

    JsonObject doctor() {
        JsonObject d = store.find("doctors", "user_id", Store.i(user(), "id", 0));
        if (d == null) throw new Fail(401, "医生信息不存在");
        return d;
    }

    /** A business error: sent as HTTP 200 with {"rc","msg"}. */
    static class Fail extends RuntimeException {
        final int rc;

        Fail(int rc, String msg) {
            super(msg);
            this.rc = rc;
        }
    }
}
