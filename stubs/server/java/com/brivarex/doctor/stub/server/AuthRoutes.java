// Stand-in for the app's backend: sign-in by SMS code (check user, send code, sign in, current user, sign out).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

class AuthRoutes {
    private final Store st;
    private final SecureRandom random = new SecureRandom();

    AuthRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("GET", "permit/user/exist", this::exist)
                .on("POST", "login/verify_code/quick_send", this::sendCode)
                .on("POST", "login/verify_code/submit", this::signIn)
                .on("POST", "revoke", this::revoke)
                .on("GET", "current_user", req -> Reply.ok(req.user()));
    }

    private JsonObject exist(Req r) {
        return Reply.ok(st.find("users", "mobile_no", r.q("mobile")) != null);
    }

    private JsonObject sendCode(Req r) {
        String mobile = r.q("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) return Reply.fail(1, "请输入正确的手机号");
        JsonObject s = new JsonObject();
        s.addProperty("mobile", mobile);
        s.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
        s.addProperty("sent_at", Store.now());
        st.sms.put(mobile, s);
        System.out.println("[stub server] SMS code for " + mobile + ": " + Store.s(s, "code"));
        return Reply.ok(null);
    }

    /** A right code signs in (a new mobile number gets a user and an unaudited doctor) and issues a token. */
    private JsonObject signIn(Req r) {
        String mobile = r.q("mobile");
        JsonObject sent = st.sms.get(mobile);
        if (sent == null || !Store.s(sent, "code").equals(r.q("verify_code"))) return Reply.fail(1, "验证码错误");
        st.sms.remove(mobile);
        JsonObject user = st.find("users", "mobile_no", mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("mobile_no", mobile);
            user.addProperty("nick_name", mobile);
            st.put("users", user);
        }
        int userId = Store.i(user, "id", 0);
        if (st.find("doctors", "user_id", userId) == null) {
            JsonObject d = new JsonObject();
            d.addProperty("user_id", userId);
            d.addProperty("mobile_no", mobile);
            d.addProperty("dept_id", 0);
            d.addProperty("audit_state", -1);
            d.addProperty("rest_state", 1);
            st.put("doctors", d);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(token, userId);
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("token_id", token);
        t.addProperty("access_token", token);
        t.addProperty("user_id", userId);
        return Reply.ok(t);
    }

    private JsonObject revoke(Req r) {
        String token = r.token();
        r.user();
        st.sessions.remove(token);
        return Reply.ok(null);
    }

    /** Ends every session of a user; returns how many. */
    static int revokeAll(Store st, int userId) {
        int n = 0;
        for (Iterator<Map.Entry<String, Integer>> it = st.sessions.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue() == userId) {
                it.remove();
                n++;
            }
        }
        return n;
    }
}
