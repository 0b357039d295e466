// Stand-in for the app's backend: the signed-in doctor (info, status, on/offline, audit, protocol, deductions).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class DoctorRoutes {
    private final Store st;

    DoctorRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("GET", "current_doctor", this::current)
                .on("GET", "doctor/current_state", this::state)
                .on("PUT", "doctors/simple_rest", this::onOffLine)
                .on("POST", "doctors", this::onOffLine)
                .on("PUT", "doctor/deduct", this::watchDeduct)
                .on("PUT", "doctor/video", this::watchVideo)
                .on("GET", "doctors/audits/last_audit", this::lastAudit)
                .on("GET", "protocol/doctor/has_protocol", this::hasProtocol)
                .on("POST", "doctors/update_protocol/{protocol_id}", this::agree);
    }

    /** The doctor with its counts, its income from the incomes table and its invite link. */
    private JsonObject current(Req r) {
        String invite = MineRoutes.inviteUrl(r, r.doctor());
        JsonObject d = r.doctor().deepCopy();
        d.addProperty("invite_url", invite);
        for (java.util.Map.Entry<String, JsonElement> e : new MineRoutes(st).balance(d).entrySet()) d.add(e.getKey(), e.getValue());
        int me = Store.i(d, "id", 0);
        d.addProperty("total_consult_count", st.all("consultations", c -> Store.i(c, "doctor_id", 0) == me
                && Store.i(c, "state", 0) >= OrderRoutes.SERVING).size());
        d.addProperty("is_rest", Store.i(d, "rest_state", 0) == 0 ? 0 : 1);
        return Reply.ok(d);
    }

    /** DoctorStatus from the doctor_states table (state 2 is frozen); punishment is never null. */
    private JsonObject status(JsonObject doctor) {
        int id = Store.i(doctor, "id", 0);
        JsonObject s = st.find("doctor_states", "doctor_id", id);
        if (s == null) {
            s = new JsonObject();
            s.addProperty("doctor_id", id);
            s.addProperty("state", 0);
            s.addProperty("week_score", 0);
            s.addProperty("level_info", "");
            st.put("doctor_states", s);
        }
        Store.arr(s, "punishment");
        return s;
    }

    private JsonObject state(Req r) {
        JsonObject s = status(r.doctor()).deepCopy();
        s.remove("id");
        return Reply.ok(s);
    }

    /** rest_state 0 on duty, 1 pause, 2 stop; going on duty needs a service type (rc 2001). */
    private JsonObject onOffLine(Req r) {
        JsonObject d = r.doctor();
        Integer rest = r.qi("rest_state");
        if (rest == null) return Reply.fail(1, "参数错误");
        if (rest == 0 && r.host.equals(Req.FD) && Store.s(d, "server_type") == null) return Reply.fail(2001, "请先设置服务类型");
        d.addProperty("rest_state", rest);
        return Reply.ok(null);
    }

    private JsonObject watchDeduct(Req r) {
        status(r.doctor()).remove("deduct_order_dto");
        return Reply.ok(null);
    }

    private JsonObject watchVideo(Req r) {
        for (JsonElement p : status(r.doctor()).getAsJsonArray("punishment")) {
            if (Store.i(p.getAsJsonObject(), "punishment_type", 0) == 2) p.getAsJsonObject().addProperty("need_lesson", false);
        }
        return Reply.ok(null);
    }

    /** AuditInfo of the doctor's last application; audit_state -1 none, 0 reviewing, 1 passed, 2 failed. */
    private JsonObject lastAudit(Req r) {
        JsonObject d = r.doctor();
        JsonObject a = Store.pick(d, "id", "head_thumb", "doctor_name", "identity_no", "job_title", "job_title_name", "worked_hospital",
                "hospital_code", "invite_code", "audit_state", "identity_front_img", "identity_back_img", "dept_id", "dept_name",
                "mobile_no", "audit_remark", "service_year", "practising_certificate_no", "practising_certificate_number",
                "practising_certificate_register", "special_skill", "doctor_intro", "belong_area_id", "belong_area_name", "server_type");
        return Reply.ok(a);
    }

    /** The doctor protocol of the config while the doctor has not agreed to it, else null. */
    private JsonObject hasProtocol(Req r) {
        JsonObject p = st.config.has("doctor_protocol") && st.config.get("doctor_protocol").isJsonObject()
                ? st.config.getAsJsonObject("doctor_protocol") : null;
        if (p == null || Store.has(Store.arr(r.doctor(), "agreed_protocol_ids"), Store.i(p, "id", 0))) return Reply.ok(null);
        return Reply.ok(p);
    }

    private JsonObject agree(Req r) {
        JsonArray ids = Store.arr(r.doctor(), "agreed_protocol_ids");
        if (!Store.has(ids, r.pi("protocol_id"))) ids.add(r.pi("protocol_id"));
        return Reply.ok(null);
    }
}
