// Stand-in for the app's backend: the doctor's patients and clients, consultation history, labels, departments, diseases, chronic patient lists, the O2O activity.
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PatientRoutes {
    private final Store st;

    PatientRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("GET", "doctors/{doctor_id}/patients", this::patients)
                .on("GET", "doctors/{doctor_id}/users", this::users)
                .on("GET", "patients/{patient_id}/consultations", this::history)
                .on("GET", "patients/{patient_id}/labels", this::labels)
                .on("DELETE", "patients/{patient_id}/labels", this::deleteLabels)
                .on("POST", "patient_labels", this::setLabel)
                .on("GET", "doctor_depts", this::depts)
                .on("GET", "depts", this::depts)
                .on("GET", "depts/{dept_id}/labels", this::deptLabels)
                .on("GET", Req.FD, "diseases", this::diseases)
                .on("GET", Req.BASE, "diseases", this::deptDiseases)
                .on("GET", "single/disease/consulting", this::chronicConsulting)
                .on("GET", "single/disease/consult/list", this::chronicList)
                .on("GET", "o2o/distribution_activity/doctor", this::o2oActivity);
    }

    private static boolean like(String key, String v) {
        return key == null || key.trim().isEmpty() || v != null && v.contains(key.trim());
    }

    /** Patients of the doctor: listed for it in the seed (doctor_ids) or met in one of its consultations. */
    private List<JsonObject> mine(int doctorId) {
        return st.all("patients", p -> Store.has(Store.arr(p, "doctor_ids"), doctorId)
                || !st.all("consultations", c -> Store.i(c, "doctor_id", 0) == doctorId
                && Store.i(c, "patient_id", 0) == Store.i(p, "patient_id", 0)).isEmpty());
    }

    private int me(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        if (r.params.containsKey("doctor_id") && r.pi("doctor_id") != me) throw new Req.Fail(403, "无权查看");
        return me;
    }

    /** Patient rows with their age computed from birth_day. */
    private JsonObject patients(Req r) {
        String name = r.q("patient_name");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : mine(me(r))) {
            if (!like(name, Store.s(p, "patient_name"))) continue;
            JsonObject o = p.deepCopy();
            o.remove("doctor_ids");
            String birth = Store.s(p, "birth_day");
            if (birth != null && birth.length() >= 4) o.addProperty("age", Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4)));
            l.add(o);
        }
        return Reply.page(l, r);
    }

    /** The users behind the doctor's patients ({user_id, user_name, patient_count}). */
    private JsonObject users(Req r) {
        String name = r.q("user_name");
        Map<Integer, JsonObject> byUser = new LinkedHashMap<>();
        for (JsonObject p : mine(me(r))) {
            int uid = Store.i(p, "user_id", 0);
            JsonObject u = byUser.computeIfAbsent(uid, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("user_id", k);
                o.addProperty("user_name", Store.s(p, "user_name") == null ? Store.s(p, "patient_name") : Store.s(p, "user_name"));
                o.addProperty("patient_count", 0);
                return o;
            });
            u.addProperty("patient_count", Store.i(u, "patient_count", 0) + 1);
        }
        List<JsonObject> l = new ArrayList<>(byUser.values());
        l.removeIf(u -> !like(name, Store.s(u, "user_name")));
        return Reply.page(l, r);
    }

    private List<JsonObject> labelsOf(int patientId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : st.all("patient_labels", x -> Store.i(x, "patient_id", 0) == patientId)) l.add(Store.pick(x, "id", "dept_name", "label_name"));
        return l;
    }

    /** ConsultHistory of the doctor's consultations with the patient, newest first. */
    private JsonObject history(Req r) {
        int me = Store.i(r.doctor(), "id", 0), pid = r.pi("patient_id");
        List<JsonObject> cs = st.all("consultations", c -> Store.i(c, "doctor_id", 0) == me && Store.i(c, "patient_id", 0) == pid);
        cs.sort((a, b) -> Store.s(b, "created_at").compareTo(Store.s(a, "created_at")));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : cs) {
            JsonObject o = new JsonObject();
            o.addProperty("consultation_id", Store.i(c, "id", 0));
            o.addProperty("consultation_time", Store.s(c, "created_at"));
            o.addProperty("consultation_title", Store.s(c, "consultation_title"));
            JsonArray labels = new JsonArray();
            for (JsonObject x : st.all("patient_labels", x -> Store.i(x, "consultation_id", 0) == Store.i(c, "id", 0))) {
                labels.add(Store.pick(x, "id", "dept_name", "label_name"));
            }
            o.add("labels", labels);
            l.add(o);
        }
        return Reply.page(l, r);
    }

    private JsonObject labels(Req r) {
        return Reply.page(labelsOf(r.pi("patient_id")), r);
    }

    private JsonObject deleteLabels(Req r) {
        int pid = r.pi("patient_id");
        String ids = r.q("ids");
        if (ids == null || ids.isEmpty()) return Reply.fail(1, "请选择标签");
        List<String> l = Arrays.asList(ids.split(","));
        int n = 0;
        for (JsonObject x : st.all("patient_labels", x -> Store.i(x, "patient_id", 0) == pid && l.contains(String.valueOf(Store.i(x, "id", 0))))) {
            st.table("patient_labels").remove(Store.i(x, "id", 0));
            n++;
        }
        return Reply.ok(String.valueOf(n));
    }

    /** SetPatientLabelReq: a label of the department (a typed name without label_id becomes a new label of it); one label once per patient. */
    private JsonObject setLabel(Req r) {
        JsonObject b = r.json();
        int pid = Store.i(b, "patient_id", 0), deptId = Store.i(b, "dept_id", 0);
        String labelId = Store.s(b, "label_id"), name = Store.s(b, "label_name");
        JsonObject label = labelId == null || labelId.isEmpty() ? null : st.get("labels", Integer.parseInt(labelId));
        if (label == null) {
            if (name == null || name.trim().isEmpty()) return Reply.fail(1, "请输入标签名称");
            for (JsonObject x : st.all("labels", x -> Store.i(x, "dept_id", 0) == deptId)) if (name.trim().equals(Store.s(x, "label_name"))) label = x;
            if (label == null) {
                label = new JsonObject();
                label.addProperty("dept_id", deptId);
                label.addProperty("label_name", name.trim());
                st.put("labels", label);
            }
        }
        int lid = Store.i(label, "id", 0);
        if (!st.all("patient_labels", x -> Store.i(x, "patient_id", 0) == pid && Store.i(x, "label_id", 0) == lid).isEmpty()) {
            return Reply.fail(1, "该标签已添加");
        }
        JsonObject dept = st.get("depts", deptId);
        JsonObject x = new JsonObject();
        x.addProperty("patient_id", pid);
        x.addProperty("consultation_id", Store.i(b, "consultation_id", 0));
        x.addProperty("label_id", lid);
        x.addProperty("label_name", Store.s(label, "label_name"));
        x.addProperty("dept_id", deptId);
        x.addProperty("dept_name", dept != null ? Store.s(dept, "dept_name") : Store.s(b, "dept_name"));
        st.put("patient_labels", x);
        return Reply.ok(Store.pick(x, "id", "dept_name", "label_name"));
    }

    /** Departments as UserLabel {id, dept_name}, by ?dept_name=. */
    private JsonObject depts(Req r) {
        String name = r.q("dept_name");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : st.all("depts", d -> like(name, Store.s(d, "dept_name")))) l.add(Store.pick(d, "id", "dept_name"));
        return Reply.page(l, r);
    }

    private JsonObject deptLabels(Req r) {
        int deptId = r.pi("dept_id");
        String name = r.q("label_name");
        JsonObject dept = st.get("depts", deptId);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : st.all("labels", x -> Store.i(x, "dept_id", 0) == deptId && like(name, Store.s(x, "label_name")))) {
            JsonObject o = Store.pick(x, "id", "label_name");
            o.addProperty("dept_name", Store.s(dept, "dept_name"));
            l.add(o);
        }
        return Reply.page(l, r);
    }

    /** DiseaseEntity by name or alias. */
    private JsonObject diseases(Req r) {
        String name = r.q("disease_name");
        return Reply.page(st.all("diseases", d -> like(name, Store.s(d, "dis_name")) || like(name, Store.s(d, "alias_name"))), r);
    }

    /** DiseaseResponse {count, items} of a department (?dept_id=). */
    private JsonObject deptDiseases(Req r) {
        String dept = r.q("dept_id");
        return Reply.page(st.all("diseases", d -> dept == null || dept.isEmpty() || dept.equals(String.valueOf(Store.i(d, "dept_id", 0)))), r);
    }

    private List<JsonObject> chronic(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        List<JsonObject> l = st.all("chronic_consults", c -> Store.i(c, "doctor_id", 0) == me);
        l.sort((a, b) -> String.valueOf(Store.s(b, "last_msg_time")).compareTo(String.valueOf(Store.s(a, "last_msg_time"))));
        return l;
    }

    /** Chronic consultations going on (state 30), newest message first. */
    private JsonObject chronicConsulting(Req r) {
        List<JsonObject> l = chronic(r);
        l.removeIf(c -> Store.i(c, "state", 0) != OrderRoutes.SERVING);
        return Reply.page(l, r);
    }

    private JsonObject chronicList(Req r) {
        String name = r.q("patient_name");
        List<JsonObject> l = chronic(r);
        l.removeIf(c -> !like(name, Store.s(c, "patient_name")));
        return Reply.page(l, r);
    }

    private JsonObject o2oActivity(Req r) {
        r.doctor();
        List<JsonObject> l = st.all("o2o_activities", a -> true);
        if (!l.isEmpty()) return Reply.ok(l.get(0));
        JsonObject o = new JsonObject();
        o.addProperty("activity_enabled", false);
        o.addProperty("activity_link", "");
        o.addProperty("activity_image_src", "");
        return Reply.ok(o);
    }
}
