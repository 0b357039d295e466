// Stand-in for the app's backend: the monthly chronic (single-disease) consultation: detail with its open messages, history, closing, and the patient's messages (admin).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

class ChronicConsultRoutes {
    private final Store st;
    private final WsHub ws;

    ChronicConsultRoutes(Store st, WsHub ws) {
        this.st = st;
        this.ws = ws;
    }

    void register(Router r) {
        r.on("GET", "single/disease/consult/{consult_no}", this::detail)
                .on("GET", "single/disease/consult/historyMsgList/{consult_no}", this::history)
                .on("POST", "single/disease/consult/closeConsult/{consult_no}", this::close)
                .on("POST", "admin/chronic/{id}/messages", this::patientMessage);
    }

    private JsonObject byNo(Req r) {
        JsonObject c = st.find("chronic_consults", "consult_no", r.p("consult_no"));
        if (c == null || Store.i(c, "doctor_id", 0) != Store.i(r.doctor(), "id", 0)) throw new Req.Fail(404, "问诊不存在");
        return c;
    }

    static List<JsonObject> messages(Store st, JsonObject c, boolean closed) {
        int id = Store.i(c, "id", 0);
        return st.all("messages", m -> Store.i(m, "single_consult_id", 0) == id
                && (m.has("closed") && m.get("closed").getAsBoolean()) == closed);
    }

    /** Stores a message as SingleDiseaseConsultMsg (initiator 2 the doctor); the open period's messages are those not closed yet. */
    static JsonObject add(Store st, JsonObject c, JsonObject doctor, int initiator, int type, String text, String img, String voice, int duration) {
        int doctorUser = Store.i(doctor, "user_id", 0), patient = Store.i(c, "patient_id", 0);
        JsonObject m = new JsonObject();
        m.addProperty("single_consult_id", Store.i(c, "id", 0));
        m.addProperty("consult_id", Store.i(c, "id", 0));
        m.addProperty("initiator", initiator);
        m.addProperty("msg_type", type);
        m.addProperty("content", text);
        JsonArray images = new JsonArray();
        if (img != null && !img.isEmpty()) images.add(img);
        m.add("image_str", images);
        m.addProperty("voice_content", voice);
        m.addProperty("duration", duration);
        m.addProperty("from_user_id", initiator == MessageRoutes.DOCTOR ? doctorUser : patient);
        m.addProperty("to_user_id", initiator == MessageRoutes.DOCTOR ? patient : doctorUser);
        m.addProperty("is_read", initiator == MessageRoutes.DOCTOR);
        m.addProperty("closed", false);
        m.addProperty("head_img", initiator == MessageRoutes.DOCTOR ? Store.s(doctor, "head_thumb") : Store.s(c, "patient_head_img"));
        m.addProperty("created_at", Store.now());
        st.put("messages", m);
        c.addProperty("last_msg_time", Store.s(m, "created_at"));
        c.addProperty("last_update_time", Store.s(m, "created_at"));
        return m;
    }

    /** The doctor's message over the WebSocket (req_type 2 with the chronic consultation's id); only while it is open (30). */
    static String wsSend(Store st, JsonObject doctor, JsonObject req, JsonObject reply) {
        JsonObject c = st.get("chronic_consults", Store.i(req, "consultation_id", 0));
        reply.addProperty("consultation_id", Store.i(c, "id", 0));
        if (Store.i(c, "doctor_id", 0) != Store.i(doctor, "id", 0)) return "不是您的问诊";
        if (Store.i(c, "state", 0) != OrderRoutes.SERVING) return "问诊已结束";
        JsonObject m = add(st, c, doctor, MessageRoutes.DOCTOR, Store.i(req, "message_type", 1), Store.s(req, "text"), Store.s(req, "img_url"),
                Store.s(req, "voice_content"), Store.i(req, "duration", 0));
        reply.addProperty("data", Store.i(m, "id", 0));
        return null;
    }

    private JsonObject detail(Req r) {
        JsonObject c = byNo(r);
        JsonObject o = Store.pick(c, "consult_no", "disease_labels", "disease_label_manage_levels", "last_update_time", "new_patient",
                "patient_age", "patient_head_img", "patient_id", "patient_name", "patient_no", "patient_sex", "state", "yyb_user_id");
        o.addProperty("consult_id", Store.i(c, "id", 0));
        JsonArray msgs = new JsonArray();
        for (JsonObject m : messages(st, c, false)) msgs.add(m);
        o.add("msg_list", msgs);
        o.addProperty("has_history_msg", !messages(st, c, true).isEmpty());
        c.addProperty("new_patient", false);
        return Reply.ok(o);
    }

    /** Closed periods' messages, newest first by page. */
    private JsonObject history(Req r) {
        List<JsonObject> l = messages(st, byNo(r), true);
        l.sort(Comparator.comparing((JsonObject m) -> Store.i(m, "id", 0)).reversed());
        return Reply.page(l, r);
    }

    /** Ends the open period: its messages become history. */
    private JsonObject close(Req r) {
        JsonObject c = byNo(r);
        if (Store.i(c, "state", 0) != OrderRoutes.SERVING) return Reply.fail(1, "问诊已结束");
        for (JsonObject m : messages(st, c, false)) m.addProperty("closed", true);
        c.addProperty("state", OrderRoutes.DONE);
        c.addProperty("un_read_msg_num", 0);
        c.addProperty("last_update_time", Store.now());
        return Reply.ok(true);
    }

    /** A patient's message ({msg_type, text, img_url, voice_content, duration}): opens the period (30), counts unread, pushed (3) to the doctor. */
    private JsonObject patientMessage(Req r) {
        JsonObject c = st.get("chronic_consults", r.pi("id")), b = r.json();
        if (c == null) throw new Req.Fail(404, "no chronic consultation " + r.p("id"));
        JsonObject doctor = st.get("doctors", Store.i(c, "doctor_id", 0));
        JsonObject msg = add(st, c, doctor, MessageRoutes.PATIENT, Store.i(b, "msg_type", 1), Store.s(b, "text"), Store.s(b, "img_url"),
                Store.s(b, "voice_content"), Store.i(b, "duration", 0));
        c.addProperty("state", OrderRoutes.SERVING);
        c.addProperty("un_read_msg_num", Store.i(c, "un_read_msg_num", 0) + 1);
        JsonObject m = WsHub.msg(3, c);
        m.addProperty("msg_id", Store.i(msg, "id", 0));
        m.addProperty("msg_type", Store.i(msg, "msg_type", 1));
        m.addProperty("initiator", MessageRoutes.PATIENT);
        for (String f : new String[]{"text", "img_url", "voice_content"}) m.addProperty(f, Store.s(b, f));
        m.addProperty("duration", Store.i(b, "duration", 0));
        ws.pushDoctor(Store.i(c, "doctor_id", 0), m);
        return Reply.ok(msg);
    }
}
