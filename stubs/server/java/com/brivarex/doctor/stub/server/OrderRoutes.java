// Stand-in for the app's backend: consultation orders (the pool, lock, accept, abandon, in service, counts, status poll).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

class OrderRoutes {
    static final int WAITING = 2, SERVING = 30, DONE = 50, CANCELLED = 24, TIMED_OUT = 25;
    static final String[] ORDER = {"id", "consult_no", "consult_type", "consult_type_str", "consultation_title", "created_at",
            "consult_end_time", "drugs", "images", "out_type", "is_pre_inquiry", "out_type_name", "dept_name", "patient_age",
            "patient_allergies", "patient_diseases", "patient_symptom", "patient_name", "patient_sex", "patient_sex_str",
            "room_id", "special_flag", "source", "products", "pharmacy_inquiry_drugs", "out_check_up_url"};

    private final Store st;
    private final WsHub ws;

    OrderRoutes(Store st, WsHub ws) {
        this.st = st;
        this.ws = ws;
    }

    void register(Router r) {
        r.on("GET", "consultInquiry/un_confirm", this::pool)
                .on("POST", "inquiry/{consult_no}/lock", this::lock)
                .on("POST", "consultInquiry/{out_type}/{consult_no}/accept", this::accept)
                .on("POST", "inquiry/{consult_no}/cancelLock", this::cancelLock)
                .on("POST", "inquiry/{consult_no}/cancelLock/feedback", this::feedback)
                .on("GET", "inquiry/doctor/did_not_see", this::didNotSee)
                .on("PUT", "inquiry/doctor/mark/did_not_see/{consult_id}", this::markSeen)
                .on("GET", "consultInquiry/doing", this::doing)
                .on("GET", "consultInquiry/count", this::count)
                .on("GET", "consultation/will_time_out", this::willTimeOut)
                .on("GET", "inquiry/has_no_property", this::hasNoProperty)
                .on("GET", "single/disease/consulting/num", this::chronicNum)
                .on("GET", "consultation/unqualified/count", this::unqualified)
                .on("GET", "consultations/update_flag", this::updateFlag);
    }

    private JsonObject byNo(Req r) {
        JsonObject c = st.find("consultations", "consult_no", r.p("consult_no"));
        if (c == null) throw new Req.Fail(404, "订单不存在");
        return c;
    }

    boolean lockedByOther(JsonObject c, int doctorId) {
        return Store.i(c, "lock_doctor_id", 0) != doctorId && c.has("lock_end") && c.get("lock_end").getAsLong() > System.currentTimeMillis();
    }

    List<JsonObject> pool(int doctorId) {
        List<JsonObject> l = st.all("consultations", c -> Store.i(c, "state", 0) == WAITING && !lockedByOther(c, doctorId));
        l.sort(Comparator.comparing((JsonObject c) -> Store.s(c, "created_at")).reversed());
        return l;
    }

    List<JsonObject> mine(int doctorId, int... states) {
        return st.all("consultations", c -> {
            if (Store.i(c, "doctor_id", 0) != doctorId) return false;
            for (int s : states) if (Store.i(c, "state", 0) == s) return true;
            return false;
        });
    }

    static JsonObject order(JsonObject c) {
        JsonObject o = Store.pick(c, ORDER);
        if (!o.has("source")) o.addProperty("source", 0);
        if (!o.has("out_check_up_url")) o.addProperty("out_check_up_url", "");
        return o;
    }

    private JsonObject pool(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        Integer type = r.qi("consult_type");
        List<JsonObject> l = pool(me);
        if (Integer.valueOf(1).equals(r.qi("sort"))) java.util.Collections.reverse(l);
        JsonArray a = new JsonArray();
        for (JsonObject c : l) {
            if ((type == null || type == Store.i(c, "consult_type", 1)) && ConsultRoutes.ofInquiryType(c, r.qi("inquiry_type"))) a.add(order(c));
        }
        return Reply.ok(a);
    }

    /** Why {@code doctor} cannot take {@code c}, or null: then it is taken (state 30, times set) and the others are told. */
    String take(JsonObject doctor, JsonObject c) {
        int me = Store.i(doctor, "id", 0), state = Store.i(c, "state", 0);
        if (state == SERVING && Store.i(c, "doctor_id", 0) == me) return null;
        if (state == CANCELLED || state == TIMED_OUT) return "该订单已取消";
        if (state != WAITING || lockedByOther(c, me)) return "该订单已被其他医生接诊";
        long now = System.currentTimeMillis();
        c.addProperty("state", SERVING);
        c.addProperty("doctor_id", me);
        c.addProperty("consult_start_time", Store.time(now));
        c.addProperty("consult_end_time", Store.time(now + Store.i(st.config, "consult_minutes", 30) * 60_000L));
        c.remove("lock_doctor_id");
        c.remove("lock_end");
        st.event("accept", c);
        ws.pushAll(WsHub.msg(2, c), Store.i(doctor, "user_id", 0));
        return null;
    }

    private JsonObject accept(Req r) {
        String why = take(r.doctor(), byNo(r));
        return why == null ? Reply.ok(null) : Reply.fail(3001, why);
    }

    private JsonObject lock(Req r) {
        JsonObject d = r.doctor(), c = byNo(r);
        int me = Store.i(d, "id", 0);
        if (Store.i(c, "state", 0) != WAITING || lockedByOther(c, me)) return Reply.fail(3001, "该订单已被其他医生接诊");
        int seconds = Store.i(st.config, "lock_seconds", 60);
        c.addProperty("lock_doctor_id", me);
        c.addProperty("lock_end", System.currentTimeMillis() + seconds * 1000L);
        ws.pushAll(WsHub.msg(2, c), Store.i(d, "user_id", 0));
        return Reply.ok(seconds);
    }

    private JsonObject cancelLock(Req r) {
        JsonObject c = byNo(r);
        if (Store.i(c, "lock_doctor_id", 0) != Store.i(r.doctor(), "id", 0)) return Reply.ok(false);
        c.remove("lock_doctor_id");
        c.remove("lock_end");
        ws.pushAll(WsHub.msg(15, c), 0);
        return Reply.ok(true);
    }

    private JsonObject feedback(Req r) {
        JsonObject f = r.json();
        f.addProperty("doctor_id", Store.i(r.doctor(), "id", 0));
        f.addProperty("created_at", Store.now());
        Store.arr(byNo(r), "cancel_feedback").add(f);
        return Reply.ok(true);
    }

    private JsonObject didNotSee(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        JsonArray a = new JsonArray();
        for (JsonObject c : st.all("consultations", c -> Store.i(c, "missed_by", 0) == me && !c.has("missed_seen"))) {
            JsonObject o = new JsonObject();
            o.addProperty("consult_id", Store.i(c, "id", 0));
            o.addProperty("patient_name", Store.s(c, "patient_name"));
            int state = Store.i(c, "state", 0);
            o.addProperty("state", state == CANCELLED ? 45 : state == TIMED_OUT ? 21 : state); // the app's codes: 45 cancelled, 21 timed out
            a.add(o);
        }
        return Reply.ok(a);
    }

    private JsonObject markSeen(Req r) {
        JsonObject c = st.get("consultations", r.pi("consult_id"));
        if (c != null && Store.i(c, "missed_by", 0) == Store.i(r.doctor(), "id", 0)) c.addProperty("missed_seen", true);
        return Reply.ok(null);
    }

    private JsonObject doing(Req r) {
        List<JsonObject> l = mine(Store.i(r.doctor(), "id", 0), SERVING);
        l.removeIf(c -> !ConsultRoutes.ofInquiryType(c, r.qi("inquiry_type")));
        Comparator<JsonObject> byEnd = Comparator.comparing((JsonObject c) -> Store.s(c, "consult_end_time"));
        l.sort(Integer.valueOf(1).equals(r.qi("sort")) ? byEnd : byEnd.reversed());
        JsonArray a = new JsonArray();
        for (JsonObject c : l) {
            JsonObject o = Store.pick(c, "id", "consult_type", "out_type", "special_flag", "consultation_title", "consult_end_time",
                    "patient_name", "patient_age", "patient_sex", "question_closely", "question_closely_type");
            o.addProperty("head_thumb", Store.s(c, "patient_head_img"));
            o.addProperty("can_extend_time", ConsultRoutes.canExtend(st, c));
            o.addProperty("un_read_msg_num", MessageRoutes.unread(st, c));
            a.add(o);
        }
        return Reply.ok(a);
    }

    private JsonObject count(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        List<JsonObject> pool = pool(me);
        int quick = 0;
        for (JsonObject c : pool) if (Store.i(c, "special_flag", 0) == 0) quick++;
        JsonObject o = new JsonObject();
        o.addProperty("waiting_count", pool.size());
        o.addProperty("quick_consultation_count", quick);
        o.addProperty("special_consultation_count", pool.size() - quick);
        o.addProperty("doing_count", mine(me, SERVING).size());
        o.addProperty("finished_count", mine(me, DONE).size());
        o.addProperty("prescription_count", st.all("consultations", c -> Store.i(c, "doctor_id", 0) == me && c.has("prescription")).size());
        return Reply.ok(o);
    }

    private JsonObject willTimeOut(Req r) {
        long now = System.currentTimeMillis(), within = Store.i(st.config, "will_time_out_minutes", 5) * 60_000L;
        JsonObject soonest = null;
        for (JsonObject c : mine(Store.i(r.doctor(), "id", 0), SERVING)) {
            long end = Store.ms(Store.s(c, "consult_end_time"));
            if (end - now <= within && (soonest == null || end < Store.ms(Store.s(soonest, "consult_end_time")))) soonest = c;
        }
        if (soonest == null) return Reply.ok(null);
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.i(soonest, "id", 0));
        o.addProperty("time", Math.max(0, (Store.ms(Store.s(soonest, "consult_end_time")) - now) / 1000));
        return Reply.ok(o);
    }

    private JsonObject hasNoProperty(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        return Reply.ok(st.all("consultations", c -> Store.i(c, "doctor_id", 0) == me
                && Store.i(c, "state", 0) == DONE && !c.has("consult_property")).size());
    }

    private JsonObject chronicNum(Req r) {
        int me = Store.i(r.doctor(), "id", 0), added = 0, unread = 0;
        for (JsonObject c : st.all("chronic_consults", c -> Store.i(c, "doctor_id", 0) == me)) {
            if (c.has("new_patient") && c.get("new_patient").getAsBoolean()) added++;
            unread += Store.i(c, "un_read_msg_num", 0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("add_patient_num", added);
        o.addProperty("un_read_msg_num", unread);
        return Reply.ok(o);
    }

    /** Orders of the doctor that quality control marked unqualified and the doctor has not looked at. */
    private JsonObject unqualified(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        return Reply.ok(st.all("consultations", c -> Store.i(c, "doctor_id", 0) == me && c.has("unqualified")
                && c.get("unqualified").getAsBoolean()).size());
    }

    /** Counts what happened since the app's last_search_time (none on the first poll) and hands out the next one. */
    private JsonObject updateFlag(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        String last = r.q("last_search_time");
        long since = last == null || last.isEmpty() ? System.currentTimeMillis() : Store.ms(last);
        int fresh = 0, msgs = 0, down = 0, cancels = 0;
        for (JsonObject e : st.events) {
            if (e.get("at").getAsLong() < since) continue;
            String type = Store.s(e, "type");
            boolean mineOrPool = Store.i(e, "doctor_id", 0) == me || Store.i(e, "doctor_id", 0) == 0;
            if (type.equals("new")) fresh++;
            else if (type.equals("msg") && Store.i(e, "doctor_id", 0) == me) msgs++;
            else if ((type.equals("timeout") || type.equals("done")) && Store.i(e, "doctor_id", 0) == me) down++;
            else if (type.equals("cancel") && mineOrPool) cancels++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("new_un_confirm_num", fresh);
        o.addProperty("new_msg_num", msgs);
        o.addProperty("new_down_num", down);
        o.addProperty("new_cancel_num", cancels);
        o.addProperty("last_search_time", Store.now());
        return Reply.ok(o);
    }
}
