// Stand-in for the call module's room service (create, status, enter, close, heartbeat; replies {"rc","msg","data"} with ChannelInfo) and the doctor's RTC token.
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonObject;

import java.util.UUID;

class RoomRoutes {
    /** Room state: 0 open, 1 closed. */
    static final int OPEN = 0, CLOSED = 1;

    private final Store st;

    RoomRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("POST", Req.CORE, "room/create", this::create)
                .on("GET", Req.CORE, "room/status", this::status)
                .on("POST", Req.CORE, "room/enter", this::enter)
                .on("POST", Req.CORE, "room/close", this::close)
                .on("POST", Req.CORE, "room/heartbeat", this::heartbeat)
                .on("GET", "doctors/token", this::token);
    }

    private JsonObject room(String roomId) {
        JsonObject room = st.find("rooms", "room_id", roomId);
        if (room == null) throw new Req.Fail(404, "房间不存在");
        return room;
    }

    /** ChannelInfo of the room for one user. */
    private static JsonObject channel(JsonObject room, String userId, boolean created) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = new JsonObject();
        o.addProperty("ali_app_id", "stub-rtc");
        o.addProperty("ali_channel_id", Store.s(room, "room_id"));
        o.addProperty("ali_gslb", "");
        o.addProperty("ali_nonce", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("ali_timestamp", now);
        // The ali_token here is just the room id, user id and time joined by colons, with no app
        // key and no hash, unlike an Alibaba Cloud RTC token, which is a SHA-256 digest that
        // includes the app key.
        o.addProperty("ali_token", userId == null ? "" : Store.s(room, "room_id") + ":" + userId + ":" + now);
        o.addProperty("ali_user_id", userId == null ? "" : userId);
        o.addProperty("room_id", Store.s(room, "room_id"));
        o.addProperty("type", Store.i(room, "type", 0));
        o.addProperty("state", Store.i(room, "state", OPEN));
        o.addProperty("is_create", created);
        return o;
    }

    /** CreateRoomRequest {inquiry_id, type 0 video|1 audio, user_info}: an open room of the inquiry is reused; the consultation with that id gets the room_id. */
    private JsonObject create(Req r) {
        JsonObject b = r.json();
        JsonObject u = b.has("user_info") && b.get("user_info").isJsonObject() ? b.getAsJsonObject("user_info") : new JsonObject();
        String userId = Store.s(u, "user_id"), inquiry = Store.s(b, "inquiry_id");
        if (userId == null || userId.isEmpty()) return Reply.fail(1, "user_id 不能为空");
        int type = Store.i(b, "type", -1);
        if (type != 0 && type != 1) return Reply.fail(1, "通话类型不正确");
        for (JsonObject old : st.all("rooms", x -> inquiry != null && !inquiry.isEmpty() && inquiry.equals(Store.s(x, "inquiry_id"))
                && Store.i(x, "state", OPEN) == OPEN)) {
            return Reply.ok(channel(old, userId, false));
        }
        JsonObject room = new JsonObject();
        room.addProperty("inquiry_id", inquiry);
        room.addProperty("type", type);
        room.addProperty("state", OPEN);
        room.addProperty("creator", userId);
        room.addProperty("created_at", Store.now());
        room.add("members", new JsonObject());
        st.put("rooms", room);
        room.addProperty("room_id", "R" + Store.i(room, "id", 0) + UUID.randomUUID().toString().substring(0, 8));
        JsonObject c = inquiry != null && inquiry.matches("\\d+") ? st.get("consultations", Integer.parseInt(inquiry)) : null;
        if (c != null) c.addProperty("room_id", Store.s(room, "room_id"));
        join(room, userId, 1);
        return Reply.ok(channel(room, userId, true));
    }

    private static void join(JsonObject room, String userId, int role) {
        JsonObject m = new JsonObject();
        m.addProperty("user_role", role);
        m.addProperty("last_beat", System.currentTimeMillis());
        room.getAsJsonObject("members").add(userId, m);
    }

    private JsonObject status(Req r) {
        String id = r.q("room_id");
        return Reply.ok(channel(room(id), null, false));
    }

    /** RoomRequest {room_id, user_id, user_role 0 doctor|1 patient}: a closed room cannot be entered. */
    private JsonObject enter(Req r) {
        JsonObject b = r.json(), room = room(Store.s(b, "room_id"));
        if (Store.i(room, "state", OPEN) != OPEN) return Reply.fail(1, "房间已关闭");
        String userId = Store.s(b, "user_id");
        if (userId == null || userId.isEmpty()) return Reply.fail(1, "user_id 不能为空");
        join(room, userId, Store.i(b, "user_role", 0));
        return Reply.ok(channel(room, userId, false));
    }

    /** Either side hangs up: the room is closed for both. */
    private JsonObject close(Req r) {
        JsonObject b = r.json(), room = room(Store.s(b, "room_id"));
        if (Store.i(room, "state", OPEN) == CLOSED) return Reply.ok(false);
        room.addProperty("state", CLOSED);
        room.addProperty("closed_by", Store.s(b, "user_id"));
        room.addProperty("closed_role", Store.i(b, "user_role", 0));
        room.addProperty("closed_at", Store.now());
        return Reply.ok(true);
    }

    /** HeartBeatRequest {room_id, user_id}: only a member of an open room; data is the room state. */
    private JsonObject heartbeat(Req r) {
        JsonObject b = r.json(), room = room(Store.s(b, "room_id"));
        JsonObject m = room.getAsJsonObject("members").getAsJsonObject(String.valueOf(Store.s(b, "user_id")));
        if (m == null) return Reply.fail(1, "未在房间中");
        if (Store.i(room, "state", OPEN) != OPEN) return Reply.fail(1, "房间已关闭");
        m.addProperty("last_beat", System.currentTimeMillis());
        return Reply.ok(Store.i(room, "state", OPEN));
    }

    /** The doctor's RTC token, new for every call. */
    private JsonObject token(Req r) {
        JsonObject d = r.doctor();
        String t = "rtc." + Store.i(d, "id", 0) + "." + UUID.randomUUID().toString().replace("-", "");
        d.addProperty("rtc_token", t);
        return Reply.ok(t);
    }
}
