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
        r.on("PUT", "consultInquiry/{consultation_id}/readMsg", this::read);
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
        m.addProperty("is_normal", 1);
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
        for (JsonObject m : st.all("messages", m -> Store.i(m, "consultation_id", 0) == id)) m.addProperty("is_read", true);
        return Reply.ok(true);
    }
}
