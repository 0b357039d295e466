// Stand-in for the app's backend: chat messages of a consultation (stored per message, read state per consultation).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class MessageRoutes {
    /** initiator 2 is the doctor; anything else the patient. */
    static final int DOCTOR = 2, PATIENT = 1;

    private final Store st;

    MessageRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("PUT", "consultInquiry/{consultation_id}/readMsg", this::read)
                .on("DELETE", "consultation_msg/{msg_id}", this::delete)
                .on("POST", "doctor/consultation_msg", this::append)
                .on("POST", Req.BASE, "consultations/msg/send", this::send)
                .on("GET", Req.BASE, "consultations/{consultation_id}/msg_and_state", this::poll);
    }

    /** Stores a message as MessageInfo: msg_type 1 text, 2 image, 3 voice, 8 link. */
    JsonObject add(JsonObject c, int initiator, int type, String text, String img, String voice, int duration) {
        JsonObject m = new JsonObject();
        m.addProperty("consultation_id", Store.i(c, "id", 0));
        m.addProperty("initiator", initiator);
        m.addProperty("msg_type", type);
        m.addProperty("txt_content", text);
        JsonArray images = new JsonArray();
        if (img != null && !img.isEmpty()) images.add(img);
        m.add("image_str", images);
        m.addProperty("voice_content", voice);
        m.addProperty("duration", duration);
        m.addProperty("is_read", initiator == DOCTOR);
        m.addProperty("is_normal", 0);
        m.addProperty("created_at", Store.now());
        m.addProperty("head_img", initiator == DOCTOR ? null : Store.s(c, "patient_head_img"));
        st.put("messages", m);
        return m;
    }

    static int unread(Store st, JsonObject c) {
        int id = Store.i(c, "id", 0);
        return st.all("messages", m -> Store.i(m, "consultation_id", 0) == id && Store.i(m, "initiator", 0) != DOCTOR
                && !m.get("is_read").getAsBoolean()).size();
    }

    private JsonObject read(Req r) {
        int id = r.pi("consultation_id");
        r.doctor();
        if (st.get("consultations", id) == null && st.get("chronic_consults", id) != null) {
            st.get("chronic_consults", id).addProperty("un_read_msg_num", 0);
            for (JsonObject m : st.all("messages", m -> Store.i(m, "single_consult_id", 0) == id)) m.addProperty("is_read", true);
            return Reply.ok(true);
        }
        for (JsonObject m : st.all("messages", m -> Store.i(m, "consultation_id", 0) == id)) m.addProperty("is_read", true);
        return Reply.ok(true);
    }

    /** Recalls one of the doctor's own messages (of a consultation or a chronic consultation). */
    private JsonObject delete(Req r) {
        r.doctor();
        JsonObject m = st.get("messages", r.pi("msg_id"));
        if (m == null) return Reply.fail(404, "消息不存在");
        if (Store.i(m, "initiator", 0) != DOCTOR) return Reply.fail(1, "只能撤回自己的消息");
        st.table("messages").remove(r.pi("msg_id"));
        return Reply.ok("");
    }

    /** ConsultAppendMsgReq {consult_id, content_type 1 text|2 image, content_value}: one reply after the consultation ended. */
    private JsonObject append(Req r) {
        JsonObject b = r.json(), c = st.get("consultations", Store.i(b, "consult_id", 0));
        if (c == null) return Reply.fail(404, "问诊不存在");
        if (Store.i(c, "doctor_id", 0) != Store.i(r.doctor(), "id", 0)) return Reply.fail(403, "不是您的问诊");
        if (Store.i(c, "state", 0) != OrderRoutes.DONE) return Reply.fail(1, "问诊结束后才能追加回复");
        if (c.has("added_msg") && c.get("added_msg").getAsBoolean()) return Reply.fail(1, "已追加过回复");
        String v = Store.s(b, "content_value");
        if (v == null || v.trim().isEmpty()) return Reply.fail(1, "内容不能为空");
        boolean image = Store.i(b, "content_type", 1) == 2;
        add(c, DOCTOR, image ? 2 : 1, image ? null : v, image ? v : null, null, 0);
        c.addProperty("added_msg", true);
        return Reply.ok(null);
    }

    /** Messages of the consultation created since {@code since}, its second included (the app drops ids it has). */
    private JsonArray since(int consultId, String since) {
        long t = since == null || since.isEmpty() ? 0 : Store.ms(since);
        JsonArray a = new JsonArray();
        for (JsonObject m : st.all("messages", m -> Store.i(m, "consultation_id", 0) == consultId
                && Store.ms(Store.s(m, "created_at")) >= t)) a.add(m);
        return a;
    }

    /** The old detail screen's send (SendMessageReq); replies with the messages newer than ?last_search_time. */
    private JsonObject send(Req r) {
        JsonObject b = r.json(), c = st.get("consultations", Store.i(b, "consultation_id", 0));
        if (c == null) return Reply.fail(404, "问诊不存在");
        if (Store.i(c, "doctor_id", 0) != Store.i(r.doctor(), "id", 0)) return Reply.fail(403, "不是您的问诊");
        if (Store.i(c, "state", 0) != OrderRoutes.SERVING) return Reply.fail(1, "问诊已结束");
        JsonArray images = b.has("image_str") && b.get("image_str").isJsonArray() ? b.getAsJsonArray("image_str") : new JsonArray();
        String text = Store.s(b, "txt_content");
        if ((text == null || text.isEmpty()) && images.size() == 0) return Reply.fail(1, "内容不能为空");
        JsonObject m = add(c, DOCTOR, images.size() > 0 ? 2 : 1, text, null, null, 0);
        m.add("image_str", images.deepCopy());
        JsonArray a = since(Store.i(c, "id", 0), r.q("last_search_time"));
        JsonObject o = new JsonObject();
        o.addProperty("count", a.size());
        o.add("items", a);
        return Reply.ok(o);
    }

    /** PollingDetailRes {state, msgs}: the consultation's state and its messages newer than ?last_search_time. */
    private JsonObject poll(Req r) {
        JsonObject c = st.get("consultations", r.pi("consultation_id"));
        if (c == null) return Reply.fail(404, "问诊不存在");
        r.doctor();
        JsonObject o = new JsonObject();
        o.addProperty("state", Store.i(c, "state", 0));
        o.add("msgs", since(Store.i(c, "id", 0), r.q("last_search_time")));
        return Reply.ok(o);
    }
}
