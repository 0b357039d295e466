// Stand-in for the app's backend: admin routes for what other parties do (patients, payment, back office, SMS), each with its WebSocket push.
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

class AdminRoutes {
    private static final String[] TYPES = {"", "图文咨询", "视频咨询", "语音咨询"};

    private final Store st;
    private final WsHub ws;
    private final MessageRoutes messages;
    private final OrderRoutes orders;

    AdminRoutes(Store st, WsHub ws, MessageRoutes messages, OrderRoutes orders) {
        this.st = st;
        this.ws = ws;
        this.messages = messages;
        this.orders = orders;
    }

    void register(Router r) {
        r.on("POST", "admin/orders", this::newOrder)
                .on("POST", "admin/consultations/{id}/messages", this::patientMessage)
                .on("POST", "admin/orders/{id}/cancel", this::cancel)
                .on("POST", "admin/orders/{id}/timeout", this::timeout)
                .on("POST", "admin/orders/{id}/take", this::takenByOther)
                .on("POST", "admin/orders/{id}/release", this::release)
                .on("POST", "admin/orders/{id}/pay", this::pay)
                .on("POST", "admin/doctors/{id}/audit", this::audit)
                .on("POST", "admin/doctors/{id}", this::editDoctor)
                .on("POST", "admin/users/{id}/drop", req -> Reply.ok(ws.drop(req.pi("id"))))
                .on("POST", "admin/users/{id}/revoke", this::revoke)
                .on("POST", "admin/users/{id}/kick", this::kick)
                .on("GET", "admin/sms", this::sms)
                .on("GET", "admin/ws", req -> Reply.ok(ws.users()))
                .on("GET", "admin/tables/{name}", req -> Reply.ok(new ArrayList<>(st.table(req.p("name")).values())))
                .on("POST", "admin/reset", this::reset);
    }

    private JsonObject consult(Req r) {
        JsonObject c = st.get("consultations", r.pi("id"));
        if (c == null) throw new Req.Fail(404, "no consultation " + r.p("id"));
        return c;
    }

    /** A patient's new order or consultation: the body's fields (patient_name, consultation_title, consult_type ...), state 2, pushed (5) to all. */
    private JsonObject newOrder(Req r) {
        JsonObject c = r.json();
        c.remove("id");
        st.put("consultations", c);
        int id = Store.i(c, "id", 0), type = Store.i(c, "consult_type", 1), sex = Store.i(c, "patient_sex", 0);
        c.addProperty("consult_no", "C" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", id));
        c.addProperty("consult_type", type);
        c.addProperty("consult_type_str", type < TYPES.length ? TYPES[type] : "");
        c.addProperty("out_type", Store.i(c, "out_type", 0));
        c.addProperty("special_flag", Store.i(c, "special_flag", 0));
        c.addProperty("source", Store.i(c, "source", 0));
        c.addProperty("patient_sex_str", sex == 1 ? "男" : sex == 2 ? "女" : "未知");
        c.addProperty("created_at", Store.now());
        c.addProperty("state", OrderRoutes.WAITING);
        if (!c.has("images")) c.add("images", new JsonArray());
        st.event("new", c);
        JsonObject m = WsHub.msg(5, c);
        m.add("doctor_consultation_dto", OrderRoutes.order(c));
        ws.pushAll(m, 0);
        return Reply.ok(c);
    }

    /** A patient's message ({msg_type 1 text|2 image|3 voice, text, img_url, voice_content, duration}), pushed (3) to the consultation's doctor. */
    private JsonObject patientMessage(Req r) {
        JsonObject c = consult(r), b = r.json();
        JsonObject msg = messages.add(c, MessageRoutes.PATIENT, Store.i(b, "msg_type", 1), Store.s(b, "text"), Store.s(b, "img_url"),
                Store.s(b, "voice_content"), Store.i(b, "duration", 0));
        st.event("msg", c);
        JsonObject m = WsHub.msg(3, c);
        m.addProperty("msg_id", Store.i(msg, "id", 0));
        m.addProperty("msg_type", Store.i(msg, "msg_type", 1));
        m.addProperty("initiator", MessageRoutes.PATIENT);
        for (String f : new String[]{"text", "img_url", "voice_content"}) m.addProperty(f, Store.s(b, f));
        m.addProperty("duration", Store.i(b, "duration", 0));
        ws.pushDoctor(Store.i(c, "doctor_id", 0), m);
        return Reply.ok(msg);
    }

    /** Ends an order as {@code state}: its doctor (or locking doctor) gets {@code mine}, everyone else {@code others}. */
    private JsonObject end(Req r, int state, String event, int mine, int others) {
        JsonObject c = consult(r);
        int doctorId = Store.i(c, "doctor_id", Store.i(c, "lock_doctor_id", 0));
        c.addProperty("state", state);
        c.remove("lock_doctor_id");
        c.remove("lock_end");
        if (doctorId != 0) c.addProperty("missed_by", doctorId);
        st.event(event, c);
        JsonObject d = st.get("doctors", doctorId);
        if (d != null) ws.push(Store.i(d, "user_id", 0), WsHub.msg(mine, c));
        ws.pushAll(WsHub.msg(others, c), d == null ? 0 : Store.i(d, "user_id", 0));
        return Reply.ok(c);
    }

    private JsonObject cancel(Req r) {
        return end(r, OrderRoutes.CANCELLED, "cancel", 4, 12);
    }

    /** A waiting order times out of the pool (12); one in service times out for its doctor (13). */
    private JsonObject timeout(Req r) {
        boolean serving = Store.i(consult(r), "state", 0) == OrderRoutes.SERVING;
        return end(r, OrderRoutes.TIMED_OUT, "timeout", serving ? 13 : 12, 12);
    }

    /** Another doctor ({doctor_id}) takes the order: the rest get 2. */
    private JsonObject takenByOther(Req r) {
        JsonObject c = consult(r), d = st.get("doctors", Store.i(r.json(), "doctor_id", 0));
        if (d == null) throw new Req.Fail(404, "no doctor");
        c.remove("lock_end");
        String why = orders.take(d, c);
        return why == null ? Reply.ok(c) : Reply.fail(3001, why);
    }

    /** A lock runs out: the order is back in the pool for everyone (15). */
    private JsonObject release(Req r) {
        JsonObject c = consult(r);
        c.remove("lock_doctor_id");
        c.remove("lock_end");
        ws.pushAll(WsHub.msg(15, c), 0);
        return Reply.ok(c);
    }

    /** The payment state ({pay_state, pay_state_str}) of the order's prescription, pushed (21) to its doctor. */
    private JsonObject pay(Req r) {
        JsonObject c = consult(r), b = r.json();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) c.add(e.getKey(), e.getValue());
        ws.pushDoctor(Store.i(c, "doctor_id", 0), WsHub.msg(21, c));
        return Reply.ok(c);
    }

    /** The certification result ({audit_state 1 passed|2 failed|0 reviewing, audit_remark}); the app reads it on its next load (no push). */
    private JsonObject audit(Req r) {
        JsonObject d = st.get("doctors", r.pi("id")), b = r.json();
        if (d == null) throw new Req.Fail(404, "no doctor " + r.p("id"));
        d.addProperty("audit_state", Store.i(b, "audit_state", 1));
        d.addProperty("audit_remark", Store.s(b, "audit_remark"));
        d.addProperty("audit_time", Store.now());
        return Reply.ok(d);
    }

    /** The back office edits the doctor's record (the body's fields, e.g. rest_state); the app reads it on its next load. */
    private JsonObject editDoctor(Req r) {
        JsonObject d = st.get("doctors", r.pi("id"));
        if (d == null) throw new Req.Fail(404, "no doctor " + r.p("id"));
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) d.add(e.getKey(), e.getValue());
        return Reply.ok(d);
    }

    /** Ends the user's sessions; the app is told its token expired (6). */
    private JsonObject revoke(Req r) {
        int n = AuthRoutes.revokeAll(st, r.pi("id"));
        ws.push(r.pi("id"), WsHub.msg(6, null));
        return Reply.ok(n);
    }

    /** Signed in elsewhere (7). */
    private JsonObject kick(Req r) {
        ws.push(r.pi("id"), WsHub.msg(7, null));
        return Reply.ok(null);
    }

    /** The last SMS code sent to ?mobile= ({mobile, code, sent_at}), or null. */
    private JsonObject sms(Req r) {
        return Reply.ok(st.sms.get(r.q("mobile")));
    }

    private JsonObject reset(Req r) {
        st.reset();
        return Reply.ok(null);
    }
}
