// Stand-in for the app's backend: the doctor's quick replies (doctor_exts: list with search, add, edit, delete).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

class QuickReplyRoutes {
    private final Store st;

    QuickReplyRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("GET", "doctor_exts/{doctor_id}", this::list)
                .on("POST", "doctor_exts", this::add)
                .on("PUT", "doctor_exts", this::edit)
                .on("DELETE", "doctor_exts", this::delete);
    }

    private static String text(JsonObject b) {
        String t = Store.s(b, "ext_content");
        if (t == null || t.trim().isEmpty()) throw new Req.Fail(1, "内容不能为空");
        return t;
    }

    private JsonObject own(Req r, int id) {
        JsonObject q = st.get("quick_replies", id);
        if (q == null || Store.i(q, "doctor_id", 0) != Store.i(r.doctor(), "id", 0)) throw new Req.Fail(404, "快捷回复不存在");
        return q;
    }

    /** QuickReply {id, ext_content} pages of the doctor, newest first, those containing ?search_key when given. */
    private JsonObject list(Req r) {
        int me = Store.i(r.doctor(), "id", 0);
        if (r.pi("doctor_id") != me) return Reply.fail(403, "无权查看");
        String key = r.q("search_key") == null ? "" : r.q("search_key");
        List<JsonObject> l = st.all("quick_replies", q -> Store.i(q, "doctor_id", 0) == me && Store.s(q, "ext_content").contains(key));
        l.sort(Comparator.comparing((JsonObject q) -> Store.i(q, "id", 0)).reversed());
        l.replaceAll(q -> Store.pick(q, "id", "ext_content"));
        return Reply.page(l, r);
    }

    /** SetQuickReplyReq {doctor_id, ext_content}. */
    private JsonObject add(Req r) {
        JsonObject b = r.json(), q = new JsonObject();
        q.addProperty("doctor_id", Store.i(r.doctor(), "id", 0));
        q.addProperty("ext_content", text(b));
        q.addProperty("created_at", Store.now());
        st.put("quick_replies", q);
        return Reply.ok(String.valueOf(Store.i(q, "id", 0)));
    }

    /** ModifyQuickReplyReq {id, ext_content}. */
    private JsonObject edit(Req r) {
        JsonObject b = r.json(), q = own(r, Store.i(b, "id", 0));
        q.addProperty("ext_content", text(b));
        return Reply.ok(String.valueOf(Store.i(q, "id", 0)));
    }

    /** ?ids=1,2,3 of the doctor's own replies. */
    private JsonObject delete(Req r) {
        String ids = r.q("ids");
        if (ids == null || ids.trim().isEmpty()) return Reply.fail(1, "参数错误");
        for (String id : ids.split(",")) own(r, Integer.parseInt(id.trim()));
        for (String id : ids.split(",")) st.table("quick_replies").remove(Integer.parseInt(id.trim()));
        return Reply.ok("");
    }
}
