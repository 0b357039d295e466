// Stand-in for the app's backend: the drug catalogue (western, Chinese, standard, med guide), categories, unit codes, instructions, safety check, the doctor's common box.
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DrugRoutes {
    private final Store st;

    DrugRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("GET", "product/types", this::types)
                .on("GET", "permit/codes/med", this::codes)
                .on("GET", "inquiry/medicines/western/medicine_search", this::westSearch)
                .on("GET", "inquiry/medicines/western/medicine_detail/{product_id}", this::westDetail)
                .on("GET", "inquiry/medicines/chinese/medicine_query", this::chinese)
                .on("GET", "medicines/standard/medicine_query", this::standard)
                .on("GET", "medicines/{med_id}/instruction", this::instruction)
                .on("GET", "product_box", this::box)
                .on("DELETE", "product_box/{product_box_id}/delete", this::boxDelete)
                .on("GET", "inquiry/pharmacy/medicine_query", this::guideQuery)
                .on("GET", "inquiry/pharmacy/departments", req -> Reply.ok(st.all("guide_departments", d -> true)))
                .on("POST", "inquiry/pharmacy/fireWatch", this::fireWatch);
    }

    private static boolean matches(String key, JsonObject o, String... fields) {
        if (key == null || key.trim().isEmpty()) return true;
        for (String f : fields) {
            String v = Store.s(o, f);
            if (v != null && v.toLowerCase().contains(key.trim().toLowerCase())) return true;
        }
        return false;
    }

    /** MedType tree from drug_types {id, type_name, parent_id}. */
    private JsonArray children(int parent) {
        JsonArray a = new JsonArray();
        for (JsonObject t : st.all("drug_types", t -> Store.i(t, "parent_id", 0) == parent)) {
            JsonObject o = Store.pick(t, "id", "type_name");
            o.add("child_types", children(Store.i(t, "id", 0)));
            a.add(o);
        }
        return a;
    }

    private JsonObject types(Req r) {
        return Reply.ok(children(0));
    }

    private Set<Integer> typeAndBelow(int id) {
        Set<Integer> s = new HashSet<>();
        s.add(id);
        for (JsonObject t : st.all("drug_types", t -> Store.i(t, "parent_id", 0) == id)) s.addAll(typeAndBelow(Store.i(t, "id", 0)));
        return s;
    }

    /** MedUnitEntity: the med_codes rows {kind, code_name} grouped by kind. */
    private JsonObject codes(Req r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"med_dosage", "med_freq", "med_unit", "med_unit_num", "med_usage"}) {
            JsonArray a = new JsonArray();
            for (JsonObject c : st.all("med_codes", c -> k.equals(Store.s(c, "kind")))) a.add(Store.pick(c, "id", "code_name"));
            o.add(k, a);
        }
        return Reply.ok(o);
    }

    /** WestMed of a catalogue row: the row with product_id = its id. */
    static JsonObject west(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("product_id", Store.i(m, "id", 0));
        for (String internal : new String[]{"type_id", "instruction", "max_sale_num", "min_age", "allergen"}) o.remove(internal);
        return o;
    }

    private JsonObject westSearch(Req r) {
        String key = r.q("key");
        Integer type = r.qi("type_id");
        Set<Integer> types = type == null ? null : typeAndBelow(type);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : st.all("west_medicines", m -> Store.i(m, "state", 1) == 1
                && (types == null || types.contains(Store.i(m, "type_id", 0))) && matches(key, m, "common_name", "med_name", "mnemonic_code"))) {
            l.add(west(m));
        }
        return Reply.page(l, r);
    }

    private JsonObject westDetail(Req r) {
        JsonObject m = st.get("west_medicines", r.pi("product_id"));
        if (m == null) return Reply.fail(404, "药品不存在");
        JsonObject o = west(m);
        o.addProperty("med_instruction", Store.s(m, "instruction"));
        return Reply.ok(o);
    }

    /** ChineseMed by name; unsold ones (state 0) only with show_unsell=true. */
    private JsonObject chinese(Req r) {
        String key = r.q("key");
        boolean all = "true".equals(r.q("show_unsell"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : st.all("chinese_medicines", m -> (all || Store.i(m, "state", 1) == 1) && matches(key, m, "med_name", "mnemonic_code"))) {
            JsonObject o = m.deepCopy();
            o.addProperty("product_id", Store.i(m, "id", 0));
            o.addProperty("state", Store.i(m, "state", 1) == 1 ? 0 : 1); // the app reads ChineseMed.state 0 as for sale
            l.add(o);
        }
        return Reply.ok(l);
    }

    /** MedicineEntity of the western catalogue for the standard-drug picker. */
    private JsonObject standard(Req r) {
        String key = r.q("key");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : st.all("west_medicines", m -> matches(key, m, "common_name", "med_name", "mnemonic_code"))) {
            JsonObject o = Store.pick(m, "common_name", "manu_facturer", "med_image", "med_license", "med_name", "med_spec", "med_usage",
                    "single_dose_num", "single_dose_unit", "unit", "use_freq");
            o.addProperty("id", String.valueOf(Store.i(m, "id", 0)));
            o.addProperty("med_no", Store.s(m, "medicine_id"));
            o.addProperty("min_unit", Store.s(m, "med_unit"));
            o.addProperty("state", Store.i(m, "state", 1));
            o.addProperty("has_medicine", Store.i(m, "stock", 1) > 0 ? 1 : 0);
            l.add(o);
        }
        return Reply.page(l, r);
    }

    private JsonObject instruction(Req r) {
        String id = r.p("med_id");
        JsonObject m = id.matches("\\d+") ? st.get("west_medicines", Integer.parseInt(id)) : null;
        if (m == null) m = st.find("west_medicines", "medicine_id", id);
        if (m == null) return Reply.fail(404, "药品不存在");
        return Reply.ok(Store.s(m, "instruction") == null ? "" : Store.s(m, "instruction"));
    }

    /** The doctor's common box: product_boxes {id, doctor_id, product_id} as WestMed/MedProductBox (id = the box row). */
    private JsonObject box(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : st.all("product_boxes", b -> Store.i(b, "doctor_id", 0) == me)) {
            JsonObject m = st.get("west_medicines", Store.i(b, "product_id", 0));
            if (m == null) continue;
            JsonObject o = west(m);
            o.addProperty("id", String.valueOf(Store.i(b, "id", 0)));
            o.addProperty("sale_num", Store.i(b, "sale_num", 1));
            l.add(o);
        }
        return Reply.ok(l);
    }

    private JsonObject boxDelete(Req r) {
        String id = r.p("product_box_id");
        JsonObject b = id.matches("\\d+") ? st.get("product_boxes", Integer.parseInt(id)) : null;
        if (b == null || Store.i(b, "doctor_id", 0) != Store.i(r.doctor(), "id", 0)) return Reply.fail(404, "药品不存在");
        st.table("product_boxes").remove(Store.i(b, "id", 0));
        return Reply.ok(null);
    }

    /** Why a med guide medicine does not suit a patient (min_age, sex 1|2 only), or null. */
    private static String unsuited(JsonObject m, int age, int sex) {
        if (m.has("min_age") && age >= 0 && age < Store.i(m, "min_age", 0)) {
            return Store.s(m, "common_name") + "不适用于" + Store.i(m, "min_age", 0) + "岁以下患者";
        }
        if (m.has("sex") && sex > 0 && sex != Store.i(m, "sex", 0)) return Store.s(m, "common_name") + "不适用于该性别患者";
        return null;
    }

    /** MedGuideMedicine by keyword, department or disease; warning/warning_content against the consultation's patient. */
    private JsonObject guideQuery(Req r) {
        String key = r.q("key");
        Integer consultId = r.qi("consult_id");
        JsonObject c = consultId == null ? null : st.get("consultations", consultId);
        int age = Store.i(c, "patient_age", -1), sex = Store.i(c, "patient_sex", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : st.all("guide_medicines", m -> matches(key, m, "common_name", "med_name", "mnemonic_code", "department")
                || diseaseOf(m, key))) {
            JsonObject o = m.deepCopy();
            o.addProperty("medicine_id", Store.i(m, "id", 0));
            String why = unsuited(m, age, sex);
            o.addProperty("warning", why != null);
            o.addProperty("warning_content", why == null ? "" : why);
            l.add(o);
        }
        return Reply.page(l, r);
    }

    private static boolean diseaseOf(JsonObject m, String key) {
        if (key == null || key.trim().isEmpty()) return false;
        for (JsonElement e : Store.arr(m, "diseases")) if (e.getAsString().contains(key.trim())) return true;
        return false;
    }

    /** The safety check of the chosen medicines (FirewatchReqData): unsuited to the patient or conflicting with each other is rc 2001. */
    private JsonObject fireWatch(Req r) {
        JsonObject b = r.json();
        int age = Store.i(b, "patient_age", -1), sex = Store.i(b, "patient_sex", 0);
        List<JsonObject> meds = new ArrayList<>();
        for (JsonElement e : Store.arr(b, "medicine_ids")) {
            JsonObject m = st.get("guide_medicines", e.getAsInt());
            if (m == null) return Reply.fail(404, "药品不存在");
            meds.add(m);
        }
        StringBuilder w = new StringBuilder();
        for (JsonObject m : meds) {
            String why = unsuited(m, age, sex);
            if (why != null) w.append(why).append("；");
            for (JsonObject other : meds) {
                if (other != m && Store.i(m, "id", 0) < Store.i(other, "id", 0) && (Store.has(Store.arr(m, "conflicts"), Store.i(other, "id", 0))
                        || Store.has(Store.arr(other, "conflicts"), Store.i(m, "id", 0)))) {
                    w.append(Store.s(m, "common_name")).append("与").append(Store.s(other, "common_name")).append("不宜同用；");
                }
            }
        }
        return w.length() == 0 ? Reply.ok(null) : Reply.fail(2001, w.toString());
    }
}
