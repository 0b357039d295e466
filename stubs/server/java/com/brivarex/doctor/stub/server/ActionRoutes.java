// Stand-in for the app's backend: the older action API (POST {"key","body","header"} to .../action, reply {"code","msg","body"}).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonObject;

import java.util.UUID;

class ActionRoutes {
    private final Store st;

    ActionRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("POST", "action", this::action);
    }

    private JsonObject action(Req r) {
        JsonObject env = r.json();
        String key = Store.s(env, "key");
        JsonObject body = env.has("body") && env.get("body").isJsonObject() ? env.getAsJsonObject("body") : new JsonObject();
        Integer userId = st.sessions.get(r.token());
        JsonObject user = userId == null ? null : st.get("users", userId);
        if (user == null) return Reply.action(401, "登录已过期，请重新登录", null);
        if ("JbuUploadPushId".equals(key)) {
            user.add("push", body.deepCopy());
            return Reply.action(0, "", new JsonObject());
        }
        if ("JbuGetMsgList".equals(key)) return NoticeRoutes.msgList(st, user, body);
        if ("JbfGetUploadToken".equals(key)) {
            JsonObject t = new JsonObject();
            t.addProperty("token", UploadRoutes.token(Store.s(body, "bucket")));
            Store.arr(user, "upload_tokens").add(t.get("token"));
            return Reply.action(0, "", t);
        }
        return Reply.action(404, "unknown key " + key, null);
    }
}
