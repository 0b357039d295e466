// Stand-in for the app's backend: consultations of the doctor (detail, extend, finished and my orders lists, statistics, summaries, O2O patients, legacy accept).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

class ConsultRoutes {
    private static final String[] QUICK = {"快速问诊", "专科问诊", "在线开方", "中医快问", "用药指导"};

    private final Store st;
    private final OrderRoutes orders;

    ConsultRoutes(Store st, OrderRoutes orders) {
        this.st = st;
        this.orders = orders;
    }

    void register(Router r) {
        r.on("GET", "consultInquiry/{consultation_id}", this::detail)
                .on("GET", Req.FD, "consultations/{consultation_id}", this::detail)
                .on("PUT", "consultation/{consultation_id}/end_time", this::extend)
                .on("GET", "consultInquiry/finished", this::finished)
                .on("GET", "consultInquiry/list", this::myOrders)
                .on("GET", "consultations/statistics", this::statistics)
                .on("POST", "inquiry/{consultation_id}/summary", r2 -> summary(r2, false))
                .on("POST", "consultation/{consultation_id}/summary", r2 -> summary(r2, true))
                .on("PUT", Req.BASE, "consultations/{consultation_id}/receive", this::receive)
                .on("GET", "o2o/consult/{consultation_id}/patients", this::o2oPatients)
                .on("PUT", "o2o/consult/{consultation_id}/patients", this::o2oAdd)
                .on("PUT", "o2o/consult/{consultation_id}/updateRequest/{patient_id}", this::o2oModify);
    }

    private JsonObject consult(Req r) {
        JsonObject c = st.get("consultations", r.pi("consultation_id"));
        if (c == null) throw new Req.Fail(404, "问诊不存在");
        return c;
    }

    /** The doctor's own consultation, or rc 403. */
    private JsonObject mine(Req r) {
        JsonObject c = consult(r);
        if (Store.i(c, "doctor_id", 0) != Store.i(r.doctor(), "id", 0)) throw new Req.Fail(403, "不是您的问诊");
        return c;
    }

    static boolean canExtend(Store st, JsonObject c) {
        return Store.i(c, "state", 0) == OrderRoutes.SERVING
                && Store.i(c, "extend_count", 0) < Store.i(st.config, "max_extend_times", 1);
    }

    static JsonArray messages(Store st, int consultId) {
        JsonArray a = new JsonArray();
        for (JsonObject m : st.all("messages", m -> Store.i(m, "consultation_id", 0) == consultId)) a.add(m);
        return a;
    }

    /** ConsultInfo: the order's fields, its patient, messages and the states the chat screen reads. */
    private JsonObject detail(Req r) {
        JsonObject c = consult(r), d = r.doctor();
        int me = Store.i(d, "id", 0), id = Store.i(c, "id", 0);
        long now = System.currentTimeMillis();
        JsonObject o = OrderRoutes.order(c);
        for (String f : new String[]{"consult_start_time", "consult_price", "summary", "prescription", "order_source", "order_source_name",
                "stylized_title", "medicines", "disease_dtos", "pre_msg_details", "ai_msg_details"}) {
            if (c.has(f)) o.add(f, c.get(f).deepCopy());
        }
        o.addProperty("state", Store.i(c, "state", 0));
        if (!o.has("prescription")) {
            for (JsonObject x : st.all("prescriptions", x -> Store.i(x, "consult_id", 0) == id)) o.add("prescription", x.deepCopy());
        }
        boolean locked = Store.i(c, "lock_doctor_id", 0) == me && c.has("lock_end") && c.get("lock_end").getAsLong() > now;
        o.addProperty("lock_state", locked ? 1 : 0);
        o.addProperty("lock_end_seconds", locked ? (c.get("lock_end").getAsLong() - now) / 1000 : 0);
        long end = Store.ms(Store.s(c, "consult_end_time"));
        o.addProperty("time_to_consult_end", Store.i(c, "state", 0) == OrderRoutes.SERVING ? Math.max(0, (end - now) / 60_000) : 0);
        o.addProperty("can_extend_time", canExtend(st, c) && Store.i(c, "doctor_id", 0) == me);
        o.addProperty("is_have_consult_property", c.has("consult_property"));
        o.addProperty("added_msg", c.has("added_msg") && c.get("added_msg").getAsBoolean());
        JsonArray msgs = messages(st, id);
        o.add("msg_details", msgs);
        boolean lastByPatient = msgs.size() > 0
                && Store.i(msgs.get(msgs.size() - 1).getAsJsonObject(), "initiator", 0) != MessageRoutes.DOCTOR;
        o.addProperty("latest_msg_send_by_patient_flag", lastByPatient);
        int pid = Store.i(c, "patient_id", 0);
        o.addProperty("his_count", st.all("consultations", x -> pid != 0 && Store.i(x, "patient_id", 0) == pid
                && Store.i(x, "id", 0) != id && Store.i(x, "state", 0) == OrderRoutes.DONE).size());
        o.addProperty("auth_see_his", 1);
        o.addProperty("recent_med_count", prescribed(pid, id));
        o.addProperty("support_sale_medicine", offers(me, 2));
        // a consultation that carries requested drugs (a drug sale) takes a western prescription only
        boolean sale = c.has("products") && c.get("products").isJsonArray() && c.getAsJsonArray("products").size() > 0;
        o.addProperty("consult_support_chinese_prescription", !sale && offers(me, 3));
        o.addProperty("support_pharmacy_guide", offers(me, 4));
        o.addProperty("sale_num", 0);
        o.addProperty("video_call_duration", 0);
        JsonObject p = new JsonObject();
        p.addProperty("patient_id", pid);
        p.addProperty("patient_name", Store.s(c, "patient_name"));
        p.addProperty("patient_gender", Store.i(c, "patient_sex", 0));
        p.addProperty("age", Store.i(c, "patient_age", 0));
        p.addProperty("allergies", Store.s(c, "patient_allergies"));
        p.addProperty("diseases", Store.s(c, "patient_diseases"));
        p.addProperty("symptoms", Store.s(c, "patient_symptom"));
        p.addProperty("head_img", Store.s(c, "patient_head_img"));
        p.addProperty("patient_identity_no", c.has("patient_identity_no") ? Store.s(c, "patient_identity_no")
                : Store.s(st.find("patients", "patient_id", pid), "patient_identity_no"));
        o.add("patient", p);
        return Reply.ok(o);
    }

    /** Kinds of drug in the patient's western prescriptions of other consultations (the recent drugs list). */
    private int prescribed(int patientId, int exceptId) {
        java.util.Set<String> drugs = new java.util.HashSet<>();
        for (JsonObject x : st.all("prescriptions", x -> patientId != 0 && Store.i(x, "patient_id", 0) == patientId
                && Store.i(x, "consult_id", 0) != exceptId && Store.i(x, "kind", 0) == PrescriptionRoutes.WEST)) {
            for (JsonElement e : Store.arr(x, "medicines")) drugs.add(Store.s(e.getAsJsonObject(), "med_name"));
        }
        return drugs.size();
    }

    /** The service type of this label_type: offered by the platform (its show_flag) and switched on by the doctor, else as the platform sets it. */
    private boolean offers(int doctorId, int label) {
        JsonObject plat = null, own = null;
        for (JsonObject t : st.all("inquiry_types", t -> Store.i(t, "label_type", -1) == label)) {
            if (Store.i(t, "doctor_id", 0) == 0) plat = t;
            else if (Store.i(t, "doctor_id", 0) == doctorId) own = t;
        }
        return Store.i(plat, "show_flag", 0) == 1 && Store.i(own != null ? own : plat, "support_flag", 0) == 1;
    }

    /** Moves the end time of the doctor's consultation in service on by ?consult_end_time minutes. */
    private JsonObject extend(Req r) {
        JsonObject c = mine(r);
        Integer minutes = r.qi("consult_end_time");
        if (minutes == null || minutes <= 0) return Reply.fail(1, "参数错误");
        if (!canExtend(st, c)) return Reply.fail(1, Store.i(c, "state", 0) == OrderRoutes.SERVING ? "已延长过服务时间" : "问诊已结束");
        long end = Math.max(Store.ms(Store.s(c, "consult_end_time")), System.currentTimeMillis());
        c.addProperty("consult_end_time", Store.time(end + minutes * 60_000L));
        c.addProperty("extend_count", Store.i(c, "extend_count", 0) + 1);
        return Reply.ok(null);
    }

    /** inquiry_type of the home filter: 0 all, 1 quick (out_type 0, flag 0), 2 specialty (out_type 0, flag 1), 3 renewal (out_type 2). */
    static boolean ofInquiryType(JsonObject c, Integer type) {
        int out = Store.i(c, "out_type", 0), flag = Store.i(c, "special_flag", 0);
        if (type == null || type == 0 || type < 0) return true;
        if (type == 1) return out == 0 && flag == 0;
        if (type == 2) return out == 0 && flag == 1;
        if (type == 3) return out == 2;
        return true;
    }

    static String typeName(JsonObject c) {
        int out = Store.i(c, "out_type", 0), flag = Store.i(c, "special_flag", 0);
        if (out == 2) return flag == 5 ? "看病开药" : "复诊续方";
        return flag >= 0 && flag < QUICK.length ? QUICK[flag] : "";
    }

    private static String endedAt(JsonObject c) {
        String t = Store.s(c, "actual_end_time");
        return t != null ? t : Store.s(c, "consult_end_time") != null ? Store.s(c, "consult_end_time") : Store.s(c, "created_at");
    }

    /** FinishedOrder pages of the doctor's ended consultations; sort 1 oldest first, else newest first. */
    private JsonObject finished(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        Integer type = r.qi("inquiry_type");
        List<JsonObject> l = st.all("consultations", c -> Store.i(c, "doctor_id", 0) == me
                && Store.i(c, "state", 0) == OrderRoutes.DONE && ofInquiryType(c, type));
        Comparator<JsonObject> byEnd = Comparator.comparing(ConsultRoutes::endedAt);
        l.sort(Integer.valueOf(1).equals(r.qi("sort")) ? byEnd : byEnd.reversed());
        for (int i = 0; i < l.size(); i++) {
            JsonObject c = l.get(i), o = Store.pick(c, "id", "consult_no", "consult_type", "consultation_title", "created_at",
                    "out_type", "patient_name", "patient_sex", "special_flag");
            o.addProperty("order_source", Store.i(c, "order_source", 0));
            o.addProperty("order_source_name", Store.s(c, "order_source_name") == null ? "" : Store.s(c, "order_source_name"));
            o.addProperty("type_name", typeName(c));
            l.set(i, o);
        }
        return Reply.page(l, r);
    }

    /** consult_state of my orders: out_type 0 uses 1 done, 2 not taken in time, 4 cancelled (3 in service); out_type 2 the order state. */
    private static int consultState(JsonObject c) {
        int s = Store.i(c, "state", 0);
        if (Store.i(c, "out_type", 0) == 2) return s;
        return s == OrderRoutes.DONE ? 1 : s == OrderRoutes.TIMED_OUT ? 2 : s == OrderRoutes.CANCELLED ? 4 : 3;
    }

    private static String consultStateStr(JsonObject c) {
        int s = consultState(c);
        if (Store.i(c, "out_type", 0) == 2) {
            return s == OrderRoutes.SERVING ? "服务中" : s == OrderRoutes.DONE ? "已完成" : s == OrderRoutes.CANCELLED ? "已关闭"
                    : s == OrderRoutes.TIMED_OUT ? "已超时" : "待接单";
        }
        return s == 1 ? "订单完成" : s == 2 ? "超时未接" : s == 4 ? "订单取消" : "服务中";
    }

    /** OrderInfo pages of the orders the doctor took or missed, filtered by out_type, special_flag and state. */
    private JsonObject myOrders(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        Integer out = r.qi("out_type"), flag = r.qi("special_flag"), state = r.qi("state");
        List<JsonObject> l = st.all("consultations", c -> (Store.i(c, "doctor_id", 0) == me || Store.i(c, "missed_by", 0) == me)
                && Store.i(c, "state", 0) != OrderRoutes.WAITING
                && (out == null || Store.i(c, "out_type", 0) == out)
                && (flag == null || Store.i(c, "special_flag", 0) == flag)
                && (state == null || consultState(c) == state));
        l.sort(Comparator.comparing((JsonObject c) -> Store.s(c, "created_at")).reversed());
        for (int i = 0; i < l.size(); i++) {
            JsonObject c = l.get(i), o = Store.pick(c, "id", "created_at", "order_source_name", "patient_symptom", "patient_diseases",
                    "order_source", "state", "consult_start_time", "consult_end_time", "patient_id", "consultation_title", "out_type");
            o.addProperty("consult_state", consultState(c));
            o.addProperty("consult_state_str", consultStateStr(c));
            o.addProperty("dis_name", Store.i(c, "consult_type", 1));
            o.addProperty("user_name", Store.s(c, "patient_name"));
            o.addProperty("head_thumb", Store.s(c, "patient_head_img"));
            o.addProperty("patient_gender", Store.i(c, "patient_sex", 0));
            JsonArray msgs = messages(st, Store.i(c, "id", 0));
            if (msgs.size() > 0) o.add("last_msg", msgs.get(msgs.size() - 1));
            l.set(i, o);
        }
        return Reply.page(l, r);
    }

    private JsonObject statistics(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        String today = Store.now().substring(0, 10), month = today.substring(0, 7);
        int td = 0, mo = 0, tdRp = 0, moRp = 0;
        for (JsonObject c : st.all("consultations", c -> Store.i(c, "doctor_id", 0) == me && c.has("consult_start_time"))) {
            if (Store.s(c, "consult_start_time").startsWith(today)) td++;
            if (Store.s(c, "consult_start_time").startsWith(month)) mo++;
        }
        for (JsonObject x : st.all("prescriptions", x -> Store.i(x, "doctor_id", 0) == me && x.has("prescription_time"))) {
            if (Store.s(x, "prescription_time").startsWith(today)) tdRp++;
            if (Store.s(x, "prescription_time").startsWith(month)) moRp++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("today_consultation", td);
        o.addProperty("month_consultation", mo);
        o.addProperty("today_prescription", tdRp);
        o.addProperty("month_prescription", moRp);
        return Reply.ok(o);
    }

    /** ConsultSummaryReq: ends the doctor's consultation (or sets the property of an ended one without it). */
    private JsonObject summary(Req r, boolean prescriptionOrder) {
        JsonObject c = mine(r), b = r.json();
        int state = Store.i(c, "state", 0);
        if (state != OrderRoutes.SERVING && !(state == OrderRoutes.DONE && !c.has("consult_property"))) return Reply.fail(1, "问诊已结束");
        boolean hasProperty = b.has("consult_property") && !b.get("consult_property").isJsonNull();
        String text = Store.s(b, "consult_summary");
        if (prescriptionOrder ? !hasProperty && (text == null || text.trim().isEmpty()) : !hasProperty) {
            return Reply.fail(1, prescriptionOrder ? "请填写问诊小结" : "请选择问诊性质");
        }
        for (String f : new String[]{"consult_property", "advice", "disease", "invalid_consult_reason", "consult_summary"}) {
            if (b.has(f) && !b.get(f).isJsonNull()) c.add(f, b.get(f).deepCopy());
        }
        c.addProperty("summary", text != null ? text : Store.s(b, "advice"));
        if (state == OrderRoutes.SERVING) {
            c.addProperty("state", OrderRoutes.DONE);
            c.addProperty("actual_end_time", Store.now());
            st.event("done", c);
        }
        return Reply.ok(null);
    }

    /** The old detail screen's accept. */
    private JsonObject receive(Req r) {
        String why = orders.take(r.doctor(), consult(r));
        return why == null ? Reply.ok("") : Reply.fail(3001, why);
    }

    /** O2OPatientInfoWrapper: the family members the patient may choose for a 看病开药 order (special_flag 5, out_type 2). */
    private JsonObject o2oPatients(Req r) {
        JsonObject c = consult(r), o = new JsonObject();
        boolean updated = c.has("o2o_updated") && c.get("o2o_updated").getAsBoolean();
        o.addProperty("check_patient_flag", Store.i(c, "special_flag", 0) == 5 && Store.i(c, "out_type", 0) == 2 && !updated);
        o.addProperty("updated_patient", updated);
        o.addProperty("select_patient_id", Store.s(c, "o2o_select_patient_id"));
        o.add("patient_list", Store.arr(c, "o2o_patients").deepCopy());
        return Reply.ok(o);
    }

    private JsonObject o2oAdd(Req r) {
        JsonObject c = consult(r), b = r.json();
        if (Store.s(b, "patient_name") == null || Store.s(b, "identity_no") == null) return Reply.fail(1, "请填写患者姓名和身份证号");
        JsonArray list = Store.arr(c, "o2o_patients");
        for (JsonElement e : list) {
            if (Store.s(b, "identity_no").equalsIgnoreCase(Store.s(e.getAsJsonObject(), "identity_no"))) return Reply.fail(3001, "该就诊人已存在");
        }
        int next = 1;
        for (JsonElement e : list) next = Math.max(next, Integer.parseInt(Store.s(e.getAsJsonObject(), "id")) + 1);
        JsonObject p = Store.pick(b, "patient_name", "identity_no", "guardian_name", "guardian_identity_no");
        p.addProperty("id", String.valueOf(next));
        p.addProperty("relation_type", 0);
        String no = Store.s(b, "identity_no");
        p.addProperty("patient_age", Period.between(LocalDate.parse(no.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears());
        p.addProperty("patient_sex", (no.charAt(16) - '0') % 2 == 1 ? 1 : 2);
        list.add(p);
        return Reply.ok(String.valueOf(next));
    }

    /** ModifyConsultPatientInfoReq: the patient of the path ({patient_id}, one of the order's) becomes the order's patient. */
    private JsonObject o2oModify(Req r) {
        JsonObject c = consult(r), b = r.json();
        String id = null;
        for (JsonElement e : Store.arr(c, "o2o_patients")) {
            if (r.p("patient_id").equals(Store.s(e.getAsJsonObject(), "id"))) id = r.p("patient_id");
        }
        if (id == null) return Reply.fail(1, "就诊人不存在");
        for (String f : new String[]{"patient_name", "patient_age", "patient_sex"}) if (b.has(f)) c.add(f, b.get(f).deepCopy());
        if (b.has("identity_no")) c.add("patient_identity_no", b.get("identity_no").deepCopy());
        c.addProperty("o2o_select_patient_id", id);
        c.addProperty("o2o_updated", true);
        return Reply.ok(null);
    }
}
