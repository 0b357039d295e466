// Stand-in for the app's backend: announcement history (read state per doctor) and the older message box (action key JbuGetMsgList).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class NoticeRoutes {
    static final int MSG_PAGE = 20;

    private final Store st;

    NoticeRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("GET", "history/notice", this::history);
    }

    /** Announcement {id, title, is_read, created_at}, newest first. */
    private JsonObject history(Req r) {
        JsonArray read = Store.arr(r.doctor(), "read_notice_ids");
        List<JsonObject> l = st.all("notices", n -> true);
        l.sort((a, b) -> Store.s(b, "created_at").compareTo(Store.s(a, "created_at")));
        for (int i = 0; i < l.size(); i++) {
            JsonObject n = Store.pick(l.get(i), "id", "title", "created_at");
            n.addProperty("is_read", Store.has(read, Store.i(n, "id", 0)));
            l.set(i, n);
        }
        return Reply.page(l, r);
    }

    /** Marks an announcement read for the doctor; the announcement, or null when there is none with that id. */
    static JsonObject read(Store st, JsonObject doctor, int id) {
        JsonObject n = st.get("notices", id);
        if (n == null) return null;
        JsonArray read = Store.arr(doctor, "read_notice_ids");
        if (!Store.has(read, id)) read.add(id);
        return n;
    }

    /** Body {page_no} from 1: {msg_list:[MsgBox], total_count} of the user's messages, newest first; the page's messages are read from then on. */
    static JsonObject msgList(Store st, JsonObject user, JsonObject body) {
        int uid = Store.i(user, "id", 0), page = Math.max(1, Store.i(body, "page_no", 1));
        List<JsonObject> l = st.all("msg_box", m -> Store.i(m, "user_id", 0) == uid);
        l.sort((a, b) -> Store.s(b, "add_time").compareTo(Store.s(a, "add_time")));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * MSG_PAGE; i < Math.min(l.size(), page * MSG_PAGE); i++) {
            JsonObject m = l.get(i), o = m.deepCopy();
            o.remove("id");
            o.remove("user_id");
            o.addProperty("msg_id", Store.i(m, "id", 0));
            a.add(o);
            m.addProperty("is_read", 1);
        }
        JsonObject o = new JsonObject();
        o.add("msg_list", a);
        o.addProperty("total_count", l.size());
        return Reply.action(0, "", o);
    }
}
