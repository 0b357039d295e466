// Stand-in for the app's backend: prescriptions of a consultation (default, submit with warnings, by order_no, pdf), recent drugs, Chinese common and history prescriptions, med guide submit.
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class PrescriptionRoutes {
    /** Prescription kinds as stored: 1 western, 2 Chinese, 3 med guide. */
    static final int WEST = 1, CHINESE = 2, GUIDE = 3;

    private final Store st;

    PrescriptionRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("GET", "consultations/{consultation_id}/default_prescription", this::defaultPrescription)
                .on("POST", "consultations/{consultation_id}/prescriptions", this::submitOld)
                .on("POST", "inquiry/consultations/{consultation_id}/western/prescriptions", req -> submit(req, WEST))
                .on("POST", "inquiry/consultations/{consultation_id}/chinese/prescriptions", req -> submit(req, CHINESE))
                .on("GET", "inquiry/consultations/{order_no}/western/prescriptions", req -> detail(req, WEST))
                .on("GET", "inquiry/consultations/{order_no}/chinese/prescriptions", req -> detail(req, CHINESE))
                .on("POST", "inquiry/consultations/{consultation_id}/pharmacy/prescriptions", this::submitGuide)
                .on("GET", "prescriptions/recent/details/{patient_identity_no}", this::recent)
                .on("GET", "consultation/recentPrescriptions/count/{consultation_id}", this::recentCount)
                .on("GET", "prescriptions/pdf/{prescription_no}", this::pdf)
                .on("GET", "chinese/medicines/commonUsePrescription", this::commonList)
                .on("POST", "chinese/medicines/commonUsePrescription", this::commonAdd)
                .on("PUT", "chinese/medicines/commonUsePrescription/{id}", this::commonModify)
                .on("DELETE", "chinese/medicines/commonUsePrescription/{id}", this::commonDelete)
                .on("GET", "chinese/medicines/hisPrescription", this::chineseHistory);
    }

    private JsonObject consult(Req r) {
        JsonObject c = st.get("consultations", r.pi("consultation_id"));
        if (c == null) throw new Req.Fail(404, "问诊不存在");
        return c;
    }

    /** The consultation's patient row (patients table by patient_id), or null. */
    private JsonObject patient(JsonObject c) {
        return st.find("patients", "patient_id", Store.i(c, "patient_id", 0));
    }

    /** PrescriptionInfo pre-filled from the consultation and its patient; the medicines the patient asked for from the order's products. */
    private JsonObject defaultPrescription(Req r) {
        JsonObject c = consult(r), p = patient(c), d = r.doctor();
        JsonObject o = new JsonObject();
        o.addProperty("operate_type", 0);
        o.addProperty("patient_name", Store.s(c, "patient_name"));
        o.addProperty("patient_age", Store.i(c, "patient_age", 0));
        o.addProperty("patient_gender", Store.i(c, "patient_sex", 0));
        o.addProperty("patient_allergies", Store.s(c, "patient_allergies"));
        o.addProperty("patient_mobile_no", Store.s(p, "patient_mobile_no"));
        o.addProperty("dept_name", Store.s(d, "dept_name"));
        JsonArray diseases = new JsonArray();
        String dis = Store.s(c, "patient_diseases");
        if (dis != null && !dis.isEmpty() && !dis.equals("无")) for (String s : dis.split("[,，、]")) diseases.add(s);
        o.add("patient_disease", diseases);
        JsonArray meds = new JsonArray();
        if (c.has("products") && c.get("products").isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray("products")) {
                JsonObject m = st.get("west_medicines", Store.i(e.getAsJsonObject(), "product_id", 0));
                if (m != null) meds.add(medicine(m, Store.i(e.getAsJsonObject(), "sale_num", 1)));
            }
        }
        if (meds.size() > 0) o.add("medicines", meds);
        return Reply.ok(o);
    }

    /** A MedicinesBean of a catalogue drug. */
    static JsonObject medicine(JsonObject m, int saleNum) {
        JsonObject b = Store.pick(m, "manu_facturer", "med_license", "med_name", "med_spec", "med_usage", "single_dose_unit",
                "single_dose_num", "shop_code");
        b.addProperty("med_unit", Store.s(m, "unit"));
        b.addProperty("id", String.valueOf(Store.i(m, "id", 0)));
        b.addProperty("product_id", Store.i(m, "id", 0));
        b.addProperty("out_medicine_id", Store.s(m, "medicine_id"));
        b.addProperty("med_freq", Store.s(m, "use_freq"));
        b.add("price", m.get("sale_price"));
        b.addProperty("sale_num", saleNum);
        return b;
    }

    /** The catalogue drug a posted medicine names (product_id, else id, else out_medicine_id). */
    private JsonObject drugOf(JsonObject m, String table) {
        int id = Store.i(m, "product_id", 0);
        if (id == 0 && m.has("id") && Store.s(m, "id").matches("\\d+")) id = Integer.parseInt(Store.s(m, "id"));
        JsonObject d = st.get(table, id);
        return d != null ? d : st.find(table, "medicine_id", Store.s(m, "out_medicine_id"));
    }

    /** The safety rules of the catalogue (max_sale_num, min_age, allergen) against the prescription; the warning text or null. */
    private String warnings(JsonObject info, String table) {
        StringBuilder w = new StringBuilder();
        String allergies = Store.s(info, "patient_allergies");
        int age = Store.i(info, "patient_age", -1);
        for (JsonElement e : Store.arr(info, "medicines")) {
            JsonObject m = e.getAsJsonObject(), d = drugOf(m, table);
            if (d == null) throw new Req.Fail(1, "药品不存在: " + Store.s(m, "med_name"));
            String name = Store.s(d, "med_name");
            if (d.has("max_sale_num") && Store.i(m, "sale_num", 0) > Store.i(d, "max_sale_num", 0)) {
                w.append(name).append("超出单次最大开药量").append(Store.i(d, "max_sale_num", 0)).append(Store.s(d, "med_unit")).append("；");
            }
            if (d.has("min_age") && age >= 0 && age < Store.i(d, "min_age", 0)) {
                w.append(name).append("不适用于").append(Store.i(d, "min_age", 0)).append("岁以下患者；");
            }
            String allergen = Store.s(d, "allergen");
            if (allergen != null && allergies != null && allergies.contains(allergen)) {
                w.append("患者").append(allergen).append("过敏，慎用").append(name).append("；");
            }
        }
        return w.length() == 0 ? null : w.toString();
    }

    /** Stores the prescription of a consultation (a new one, or the one of body.order_no when modifying) and posts it into the chat (msg_type 5). */
    private JsonObject store(JsonObject c, JsonObject doctor, JsonObject info, int kind) {
        String orderNo = Store.s(info, "order_no");
        JsonObject rx = orderNo == null || orderNo.isEmpty() ? null : st.find("prescriptions", "order_no", orderNo);
        JsonObject row = info.deepCopy();
        if (rx != null) row.add("id", rx.get("id"));
        else row.remove("id");
        st.put("prescriptions", row);
        int id = Store.i(row, "id", 0);
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        row.addProperty("order_no", rx != null ? orderNo : "RX" + day + String.format("%06d", id));
        row.addProperty("prescription_no", rx != null ? Store.s(rx, "prescription_no") : "P" + day + String.format("%06d", id));
        row.addProperty("kind", kind);
        row.addProperty("consult_id", Store.i(c, "id", 0));
        row.addProperty("doctor_id", Store.i(doctor, "id", 0));
        row.addProperty("doctor_name", Store.s(doctor, "doctor_name"));
        row.addProperty("dept_name", Store.s(doctor, "dept_name"));
        row.addProperty("patient_id", Store.i(c, "patient_id", 0));
        JsonObject p = patient(c);
        row.addProperty("patient_identity_no", Store.s(p, "patient_identity_no"));
        if (!row.has("patient_name")) row.addProperty("patient_name", Store.s(c, "patient_name"));
        row.addProperty("prescription_time", Store.now());
        row.addProperty("pay_state", 0);
        row.addProperty("pay_state_str", "待支付");
        c.addProperty("prescription_count", Store.i(c, "prescription_count", 0) + (rx == null ? 1 : 0));

        JsonObject pr = new JsonObject();
        pr.addProperty("doctor_dept_name", Store.s(row, "dept_name"));
        pr.addProperty("doctor_name", Store.s(row, "doctor_name"));
        pr.addProperty("order_no", Store.s(row, "order_no"));
        pr.addProperty("patient_name", Store.s(row, "patient_name"));
        pr.addProperty("order_state", 0);
        pr.addProperty("prescription_date", Store.now().substring(0, 10));
        pr.addProperty("prescription_time", Store.now());
        pr.addProperty("prescription_end_time", Store.time(System.currentTimeMillis() + 3L * 24 * 3600 * 1000));
        pr.addProperty("prescription_id", Store.s(row, "prescription_no"));
        JsonArray meds = new JsonArray();
        for (JsonElement e : Store.arr(row, "medicines")) {
            meds.add(Store.pick(e.getAsJsonObject(), "manu_facturer", "med_name", "med_spec"));
            meds.get(meds.size() - 1).getAsJsonObject().addProperty("out_product_id", Store.s(e.getAsJsonObject(), "product_id"));
        }
        pr.add("medicines", meds);
        JsonObject msg = new MessageRoutes(st).add(c, MessageRoutes.DOCTOR, 5, "处方", null, null, 0);
        msg.add("prescription", pr);
        return row;
    }

    private void check(JsonObject info) {
        if (Store.arr(info, "medicines").size() == 0 && Store.arr(info, "chineseMeds").size() == 0) throw new Req.Fail(1, "请添加药品");
    }

    /** The older submit: warnings (rc 2001) unless fire_watch_flag=false. */
    private JsonObject submitOld(Req r) {
        JsonObject c = consult(r), info = r.json();
        check(info);
        String w = warnings(info, "west_medicines");
        if (w != null && !"false".equals(r.q("fire_watch_flag"))) return Reply.fail(2001, w);
        store(c, r.doctor(), info, WEST);
        return Reply.ok(null);
    }

    /** ConsultPrescriptionResp of the stored prescription; a warning (rc 2001) stops it. */
    private JsonObject submit(Req r, int kind) {
        JsonObject c = consult(r), info = r.json();
        check(info);
        String w = warnings(info, kind == WEST ? "west_medicines" : "chinese_medicines");
        if (w != null) return Reply.fail(2001, w);
        JsonObject row = store(c, r.doctor(), info, kind);
        JsonObject o = Store.pick(row, "dept_name", "doctor_name", "patient_name", "pay_state", "pay_state_str", "order_no", "prescription_time");
        o.addProperty("prescription_ids", String.valueOf(Store.i(row, "id", 0)));
        return Reply.ok(o);
    }

    /** Western/ChinesePrescriptionDetail of a stored prescription by order_no. */
    private JsonObject detail(Req r, int kind) {
        JsonObject rx = st.find("prescriptions", "order_no", r.p("order_no"));
        if (rx == null || Store.i(rx, "kind", 0) != kind) return Reply.fail(404, "处方不存在");
        JsonObject o = Store.pick(rx, "consult_id", "order_no", "patient_name", "patient_gender", "patient_age", "patient_allergies", "remark",
                "patient_disease", "dept_name", "patient_mobile_no", "med_usage", "med_dosage", "dose_time", "pair_num");
        JsonArray meds = new JsonArray();
        for (JsonElement e : Store.arr(rx, "medicines")) {
            JsonObject m = e.getAsJsonObject(), d = drugOf(m, kind == WEST ? "west_medicines" : "chinese_medicines");
            JsonObject x = Store.pick(m, "product_id", "sale_num", "med_name", "med_spec", "med_unit", "med_usage", "med_freq",
                    "single_dose_unit", "use_days", "shop_code");
            if (d != null) x.addProperty("product_id", Store.i(d, "id", 0));
            if (m.has("single_dose_num")) x.add("single_dose_num", m.get("single_dose_num"));
            if (m.has("price")) x.add(kind == WEST ? "sale_price" : "price", m.get("price"));
            if (d != null && kind == WEST) x.addProperty("med_instruction", Store.s(d, "instruction"));
            meds.add(x);
        }
        o.add("medicines", meds);
        return Reply.ok(o);
    }

    /** A med guide (pharmacy) prescription; its id as the reply. */
    private JsonObject submitGuide(Req r) {
        JsonObject c = consult(r), info = r.json();
        if (Store.arr(info, "medicines").size() == 0) return Reply.fail(1, "请添加药品");
        JsonObject row = store(c, r.doctor(), info, GUIDE);
        return Reply.ok(String.valueOf(Store.i(row, "id", 0)));
    }

    /** RecentPrescriptionDetailEntity of every medicine prescribed to the patient with that identity number, newest first. */
    private JsonObject recent(Req r) {
        String idNo = r.p("patient_identity_no");
        List<JsonObject> rxs = st.all("prescriptions", p -> idNo.equals(Store.s(p, "patient_identity_no")) && Store.i(p, "kind", 0) == WEST);
        rxs.sort((a, b) -> Store.s(b, "prescription_time").compareTo(Store.s(a, "prescription_time")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rx : rxs) {
            for (JsonElement e : Store.arr(rx, "medicines")) {
                JsonObject x = Store.pick(e.getAsJsonObject(), "med_name", "med_spec", "med_unit", "med_usage", "use_days", "sale_num");
                x.addProperty("create_at", Store.s(rx, "prescription_time"));
                out.add(x);
            }
        }
        return Reply.ok(out);
    }

    private JsonObject recentCount(Req r) {
        JsonObject p = patient(consult(r));
        String idNo = Store.s(p, "patient_identity_no");
        return Reply.ok(idNo == null ? 0 : st.all("prescriptions", x -> idNo.equals(Store.s(x, "patient_identity_no"))).size());
    }

    /** The prescription's rendered page on this server. */
    private JsonObject pdf(Req r) {
        JsonObject rx = st.find("prescriptions", "prescription_no", r.p("prescription_no"));
        if (rx == null) rx = st.find("prescriptions", "order_no", r.p("prescription_no"));
        if (rx == null) return Reply.fail(404, "处方不存在");
        return Reply.ok(WebRoutes.base(r) + "prescription/" + Store.s(rx, "prescription_no"));
    }

    private List<JsonObject> common(JsonObject doctor) {
        int me = Store.i(doctor, "id", 0);
        return st.all("common_chinese_prescriptions", p -> Store.i(p, "doctor_id", 0) == me);
    }

    private JsonObject commonList(Req r) {
        String name = r.q("name");
        List<JsonObject> l = common(r.doctor());
        l.removeIf(p -> name != null && !name.isEmpty() && !Store.s(p, "name").contains(name));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : l) {
            JsonObject o = p.deepCopy();
            for (JsonElement e : Store.arr(o, "medicines")) herb(e.getAsJsonObject());
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** A herb as the app reads it back: its shelf state now (0 for sale); doses and price the app did not send from the drug table. */
    private void herb(JsonObject m) {
        JsonObject d = st.get("chinese_medicines", Store.i(m, "product_id", 0));
        m.addProperty("state", d != null && Store.i(d, "state", 1) == 1 ? 0 : 1);
        for (String f : new String[]{"max_dose", "min_dose", "price"}) {
            if (d != null && (!m.has(f) || m.get(f).isJsonNull())) m.add(f, d.get(f));
        }
    }

    /** A name is unique among the doctor's common prescriptions. */
    private JsonObject save(Req r, JsonObject row) {
        JsonObject b = r.json(), d = r.doctor();
        String name = Store.s(b, "name");
        if (name == null || name.trim().isEmpty()) return Reply.fail(1, "请输入处方名称");
        for (JsonObject p : common(d)) {
            if (p != row && name.equals(Store.s(p, "name"))) return Reply.fail(1, "处方名称已存在");
        }
        if (Store.arr(b, "medicines").size() == 0) return Reply.fail(1, "请添加药品");
        if (row == null) row = new JsonObject();
        row.addProperty("doctor_id", Store.i(d, "id", 0));
        row.addProperty("name", name);
        row.add("medicines", b.get("medicines"));
        st.put("common_chinese_prescriptions", row);
        return Reply.ok(true);
    }

    private JsonObject own(Req r) {
        JsonObject p = st.get("common_chinese_prescriptions", r.pi("id"));
        if (p == null || Store.i(p, "doctor_id", 0) != Store.i(r.doctor(), "id", 0)) throw new Req.Fail(404, "处方不存在");
        return p;
    }

    private JsonObject commonAdd(Req r) {
        return save(r, null);
    }

    private JsonObject commonModify(Req r) {
        return save(r, own(r));
    }

    private JsonObject commonDelete(Req r) {
        st.table("common_chinese_prescriptions").remove(Store.i(own(r), "id", 0));
        return Reply.ok(true);
    }

    /** HistoryChinesePrescription of the doctor's Chinese prescriptions (of ?patient_id= when given), newest first. */
    private JsonObject chineseHistory(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        Integer patient = r.qi("patient_id");
        List<JsonObject> l = st.all("prescriptions", p -> Store.i(p, "kind", 0) == CHINESE && Store.i(p, "doctor_id", 0) == me
                && (patient == null || Store.i(p, "patient_id", 0) == patient));
        l.sort((a, b) -> Store.s(b, "prescription_time").compareTo(Store.s(a, "prescription_time")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : l) {
            JsonObject o = Store.pick(p, "id", "pair_num", "patient_allergies", "patient_disease", "remark", "dose_time", "med_dosage",
                    "med_usage", "medicines");
            for (JsonElement e : Store.arr(o, "medicines")) herb(e.getAsJsonObject());
            o.addProperty("prescribe_time", Store.s(p, "prescription_time"));
            out.add(o);
        }
        return Reply.page(out, r);
    }
}
