// Stand-in for the app's backend: the mine tab (profile, certification, job titles, areas, service types and prices, rest, signature, invite, income, feedback).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MineRoutes {
    private final Store st;

    MineRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("PUT", "doctors/onlineTime", this::onlineTime)
                .on("PUT", "doctors", this::profile)
                .on("PUT", "doctors/consult_count", this::consultCount)
                .on("PUT", "doctors/confirm_price", this::price)
                .on("POST", "doctors/rest", this::rest)
                .on("GET", "doctors/job_titles", req -> Reply.ok(st.all("job_titles", j -> true)))
                .on("GET", "areas/parent/{parent_id}", this::areas)
                .on("POST", "doctors/audits/add", this::apply)
                .on("GET", "doctor_consult_types/doctor/with_quick_consult", this::serverTypes)
                .on("POST", "doctor_consult_types/multiple/with_quick_consult", this::setServerTypes)
                .on("GET", "doctor_inquiry_types/doctor", this::inquiryTypes)
                .on("POST", "doctor_inquiry_types/multiple", this::setInquiryTypes)
                .on("GET", "doctor_sign", req -> Reply.ok(Store.s(req.doctor(), "sign") == null ? "" : Store.s(req.doctor(), "sign")))
                .on("PUT", "doctor_sign", this::sign)
                .on("GET", "doctor_sign/preview", this::signPreview)
                .on("GET", "doctor/invite", this::invite)
                .on("GET", "doctors/incomes", req -> Reply.ok(balance(req.doctor())))
                .on("GET", "income_details/doctors", this::incomeDetails)
                .on("GET", "doctors/stat/incomes", this::incomeStat)
                .on("POST", "complains", this::complain)
                .on("GET", "doctors/complains", this::complains);
    }

    /** "HH:mm-HH:mm", or empty to clear. */
    private JsonObject onlineTime(Req r) {
        JsonObject d = r.doctor();
        String t = r.q("online_time");
        if (t == null || t.isEmpty()) {
            d.remove("online_time");
            return Reply.ok(true);
        }
        if (!t.matches("([01]\\d|2[0-3]):[0-5]\\d-([01]\\d|2[0-3]):[0-5]\\d")) return Reply.fail(1, "服务时间格式不正确");
        d.addProperty("online_time", t);
        return Reply.ok(true);
    }

    /** EditProfileReq {special_skill, doctor_intro}. */
    private JsonObject profile(Req r) {
        JsonObject d = r.doctor(), b = r.json();
        for (String f : new String[]{"special_skill", "doctor_intro"}) if (b.has(f)) d.add(f, b.get(f));
        return Reply.ok(null);
    }

    private JsonObject consultCount(Req r) {
        Integer n = r.qi("consult_count");
        if (n == null || n < 1) return Reply.fail(1, "请选择同时接诊数");
        r.doctor().addProperty("consult_count", n);
        return Reply.ok(n);
    }

    /** The Q&A price in yuan: 0 to the config's max_price (default 10000), two decimals at most. */
    private JsonObject price(Req r) {
        double p;
        try {
            p = Double.parseDouble(r.q("price"));
        } catch (RuntimeException e) {
            return Reply.fail(1, "价格不正确");
        }
        double max = st.config.has("max_price") ? st.config.get("max_price").getAsDouble() : 10000;
        if (p < 0 || p > max || java.math.BigDecimal.valueOf(p).stripTrailingZeros().scale() > 2) return Reply.fail(1, "价格不正确");
        r.doctor().addProperty("consult_price", p);
        return Reply.ok(null);
    }

    /** DoctorRestReq: a rest period with its reason; the doctor rests (rest_state 1) while it lasts. */
    private JsonObject rest(Req r) {
        JsonObject d = r.doctor(), b = r.json();
        String begin = Store.s(b, "begin_time"), end = Store.s(b, "end_time");
        if (begin == null || end == null || Store.ms(end) <= Store.ms(begin)) return Reply.fail(1, "请选择正确的休息时间");
        d.addProperty("rest_begin_time", begin);
        d.addProperty("rest_end_time", end);
        d.addProperty("rest_reason", Store.s(b, "rest_reason"));
        d.addProperty("is_notice", Store.i(b, "is_notice", 0));
        long now = System.currentTimeMillis();
        if (Store.ms(begin) <= now && now < Store.ms(end)) d.addProperty("rest_state", 1);
        return Reply.ok(null);
    }

    private JsonObject areas(Req r) {
        long parent = Long.parseLong(r.p("parent_id"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : st.all("areas", a -> a.has("parent_id") && a.get("parent_id").getAsLong() == parent)) l.add(Store.pick(a, "id", "name"));
        return Reply.ok(l);
    }

    /** PostDoctorReq: the certification application; the doctor is under review (audit_state 0) until the admin audit route. */
    private JsonObject apply(Req r) {
        JsonObject d = r.doctor(), b = r.json();
        for (String f : new String[]{"doctor_name", "identity_no", "worked_hospital", "head_thumb", "identity_front_img", "identity_back_img"}) {
            if (Store.s(b, f) == null || Store.s(b, f).trim().isEmpty()) return Reply.fail(1, "请完善认证信息: " + f);
        }
        if (b.get("job_title") == null || b.get("job_title").isJsonNull()) return Reply.fail(1, "请选择职称");
        if (b.get("dept_id") == null || b.get("dept_id").isJsonNull()) return Reply.fail(1, "请选择科室");
        for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().equals("id") && !e.getValue().isJsonNull()) d.add(e.getKey(), e.getValue());
        JsonObject title = st.find("job_titles", "code_no", Store.s(b, "job_title"));
        d.addProperty("job_title_name", Store.s(title, "code_name"));
        JsonObject dept = st.get("depts", Store.i(b, "dept_id", 0));
        d.addProperty("dept_name", Store.s(dept, "dept_name"));
        d.addProperty("hospital_name", Store.s(b, "worked_hospital"));
        d.addProperty("audit_state", 0);
        d.remove("audit_remark");
        d.addProperty("audit_apply_time", Store.now());
        JsonObject u = r.user();
        u.addProperty("real_name", Store.s(b, "doctor_name"));
        u.addProperty("head_image", Store.s(b, "head_thumb"));
        return Reply.ok(null);
    }

    /** Rows of {@code table} for the doctor; a doctor without any gets copies of the platform's (doctor_id 0). */
    private List<JsonObject> own(String table, JsonObject doctor) {
        int me = Store.i(doctor, "id", 0);
        List<JsonObject> l = st.all(table, t -> Store.i(t, "doctor_id", 0) == me);
        if (l.isEmpty()) {
            for (JsonObject t : st.all(table, t -> Store.i(t, "doctor_id", 0) == 0)) {
                JsonObject c = t.deepCopy();
                c.remove("id");
                c.addProperty("doctor_id", me);
                l.add(st.put(table, c));
            }
        }
        return l;
    }

    private static JsonObject strip(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("id");
        c.remove("doctor_id");
        return c;
    }

    /** ServerTypeWithQuickData {requests:[ServerType], support_quick_consult}. */
    private JsonObject serverTypes(Req r) {
        JsonObject d = r.doctor(), o = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject t : own("server_types", d)) a.add(strip(t));
        o.add("requests", a);
        JsonObject quick = d.has("doctor_set_quick_type") ? d.getAsJsonObject("doctor_set_quick_type") : new JsonObject();
        o.addProperty("support_quick_consult", Store.i(quick, "support_quick_consult", 0));
        return Reply.ok(o);
    }

    /** Saves the types by server_type; the doctor's server_type becomes the first one switched on (none: removed). */
    private JsonObject setServerTypes(Req r) {
        JsonObject d = r.doctor(), b = r.json();
        List<JsonObject> mine = own("server_types", d);
        Integer on = null;
        for (JsonElement e : Store.arr(b, "requests")) {
            JsonObject t = e.getAsJsonObject();
            for (String f : new String[]{"txt_consult_price", "voice_consult_price", "video_consult_price"}) {
                String p = Store.s(t, f);
                if (p != null && !p.isEmpty() && !p.matches("\\d{1,5}(\\.\\d{1,2})?")) return Reply.fail(1, "价格不正确");
            }
            JsonObject row = null;
            for (JsonObject m : mine) if (Store.i(m, "server_type", 0) == Store.i(t, "server_type", -1)) row = m;
            if (row == null) continue;
            for (Map.Entry<String, JsonElement> e2 : t.entrySet()) row.add(e2.getKey(), e2.getValue());
            if (on == null && (Store.i(t, "txt_flag", 0) == 1 || Store.i(t, "voice_flag", 0) == 1 || Store.i(t, "video_flag", 0) == 1)) {
                on = Store.i(t, "server_type", 0);
            }
        }
        if (on == null) d.remove("server_type");
        else d.addProperty("server_type", on);
        if (!d.has("doctor_set_quick_type")) d.add("doctor_set_quick_type", new JsonObject());
        d.getAsJsonObject("doctor_set_quick_type").addProperty("support_quick_consult", Store.i(b, "support_quick_consult", 0));
        return Reply.ok(null);
    }

    private JsonObject inquiryTypes(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : own("inquiry_types", r.doctor())) l.add(strip(t));
        return Reply.ok(l);
    }

    /** InquiryServiceType by label_type (support_flag: the doctor offers it); only shown ones can be switched on. */
    private JsonObject setInquiryTypes(Req r) {
        JsonElement body = com.google.gson.JsonParser.parseString(r.body.isEmpty() ? "[]" : r.body);
        if (!body.isJsonArray()) return Reply.fail(1, "参数错误");
        List<JsonObject> mine = own("inquiry_types", r.doctor());
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            for (JsonObject m : mine) {
                if (Store.i(m, "label_type", -1) != Store.i(t, "label_type", -2)) continue;
                if (Store.i(m, "show_flag", 0) == 0 && (Store.i(t, "support_flag", 0) == 1 || Store.i(t, "txt_flag", 0) == 1
                        || Store.i(t, "voice_flag", 0) == 1 || Store.i(t, "video_flag", 0) == 1)) {
                    return Reply.fail(1, "该服务暂未开放");
                }
                for (String f : new String[]{"support_flag", "txt_flag", "voice_flag", "video_flag", "txt_consult_price", "voice_consult_price", "video_consult_price"}) {
                    if (t.has(f)) m.add(f, t.get(f));
                }
            }
        }
        return Reply.ok(null);
    }

    private JsonObject sign(Req r) {
        String s = r.q("sign");
        if (s == null || s.isEmpty()) return Reply.fail(1, "请先签名");
        r.doctor().addProperty("sign", s);
        return Reply.ok(null);
    }

    /** The preview of a signature: the page on this server that shows it on a prescription form. */
    private JsonObject signPreview(Req r) {
        String s = r.q("sign");
        if (s == null || s.isEmpty()) return Reply.fail(1, "请先签名");
        JsonObject d = r.doctor();
        Store.arr(d, "sign_previews").add(s);
        return Reply.ok(WebRoutes.base(r) + "sign/preview/" + Store.i(d, "id", 0) + "/" + (Store.arr(d, "sign_previews").size() - 1));
    }

    /** The doctor's invite link: the download page carrying the doctor's invite code (given on first use). */
    static String inviteUrl(Req r, JsonObject d) {
        if (Store.s(d, "invite_code") == null) d.addProperty("invite_code", String.format("D%06d", Store.i(d, "id", 0)));
        return WebRoutes.base(r) + "invite?code=" + Store.s(d, "invite_code");
    }

    /** DoctorInvite {title, content}: content is the invite link. */
    private JsonObject invite(Req r) {
        JsonObject d = r.doctor();
        JsonObject o = new JsonObject();
        o.addProperty("title", Store.s(d, "doctor_name") + "邀请您下载医生端");
        o.addProperty("content", inviteUrl(r, d));
        return Reply.ok(o);
    }

    private List<JsonObject> incomes(JsonObject d) {
        int me = Store.i(d, "id", 0);
        List<JsonObject> l = st.all("incomes", i -> Store.i(i, "doctor_id", 0) == me);
        l.sort((a, b) -> Store.s(b, "actual_end_time").compareTo(Store.s(a, "actual_end_time")));
        return l;
    }

    /** DoctorBalance: total of all incomes; current = not yet withdrawn (withdrawn false). */
    JsonObject balance(JsonObject d) {
        double total = 0, current = 0;
        for (JsonObject i : incomes(d)) {
            double p = i.get("consult_price").getAsDouble();
            total += p;
            if (!i.has("withdrawn") || !i.get("withdrawn").getAsBoolean()) current += p;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total_income", Math.round(total * 100) / 100.0);
        o.addProperty("current_income", Math.round(current * 100) / 100.0);
        return o;
    }

    private static JsonObject income(JsonObject i) {
        return Store.pick(i, "id", "consultation_id", "actual_end_time", "consult_price", "consult_type", "consult_type_str", "patient_name");
    }

    /** IncomeDetailResponse {total_income, current_income, count, has_more, items}. */
    private JsonObject incomeDetails(Req r) {
        JsonObject d = r.doctor();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : incomes(d)) l.add(income(i));
        JsonObject o = Reply.page(l, r).getAsJsonObject("data");
        JsonObject b = balance(d);
        o.add("total_income", b.get("total_income"));
        o.add("current_income", b.get("current_income"));
        Integer page = r.qi("page"), per = r.qi("per");
        int p = page == null || page < 1 ? 1 : page, n = per == null || per < 1 ? 20 : per;
        o.addProperty("has_more", p * n < l.size());
        return Reply.ok(o);
    }

    /** IncomeInfoRespose {count, items:[IncomeInfo]}. */
    private JsonObject incomeStat(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : incomes(r.doctor())) l.add(income(i));
        return Reply.page(l, r);
    }

    /** CommitComplainsReq: feedback needs a reason or a picture. */
    private JsonObject complain(Req r) {
        JsonObject d = r.doctor(), b = r.json();
        String reason = Store.s(b, "complain_reason");
        if ((reason == null || reason.trim().isEmpty()) && Store.arr(b, "img_srcs").size() == 0) return Reply.fail(1, "请填写问题描述");
        JsonObject c = b.deepCopy();
        c.remove("id");
        c.addProperty("doctor_id", Store.i(d, "id", 0));
        c.addProperty("doctor_name", Store.s(d, "doctor_name"));
        c.addProperty("created_at", Store.now());
        c.addProperty("handle_state", 0);
        c.addProperty("complain_type", Store.i(b, "source_type", 1));
        JsonObject consult = st.get("consultations", Store.i(b, "consultation_id", 0));
        if (consult != null) c.addProperty("consultation_title", Store.s(consult, "consultation_title"));
        st.put("complains", c);
        return Reply.ok(String.valueOf(Store.i(c, "id", 0)));
    }

    /** ComplainInfo of the doctor's feedback, newest first. */
    private JsonObject complains(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        List<JsonObject> l = st.all("complains", c -> Store.i(c, "doctor_id", 0) == me);
        l.sort((a, b) -> Store.s(b, "created_at").compareTo(Store.s(a, "created_at")));
        return Reply.page(l, r);
    }
}
