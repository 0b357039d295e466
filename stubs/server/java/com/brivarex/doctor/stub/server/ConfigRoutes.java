// Stand-in for the app's backend: settings the back office publishes (privacy protocol, app version, notices).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

class ConfigRoutes {
    private final Store st;

    ConfigRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("GET", "permit/doctors/privacy_protocol", this::privacy)
                .on("GET", "app/{plat}", this::version)
                .on("GET", "notice", this::latestNotice)
                .on("GET", "notice/un_read/count", this::unreadNotices);
    }

    /** The config's privacy_protocol for the plat ({content, url, modify_date}), or null: nothing new to agree to. */
    private JsonObject privacy(Req r) {
        JsonObject all = st.config.has("privacy_protocol") ? st.config.getAsJsonObject("privacy_protocol") : new JsonObject();
        String plat = r.q("plat") == null ? "" : r.q("plat");
        return Reply.ok(all.has(plat) ? all.get(plat) : null);
    }

    /** The config's app_versions entry for the plat; no entry means no update. */
    private JsonObject version(Req r) {
        JsonObject all = st.config.has("app_versions") ? st.config.getAsJsonObject("app_versions") : new JsonObject();
        String plat = r.p("plat");
        if (all.has(plat)) return Reply.ok(all.get(plat));
        JsonObject v = new JsonObject();
        v.addProperty("plat", plat);
        v.addProperty("is_update", 0);
        v.add("support_doctor_type", new JsonArray());
        return Reply.ok(v);
    }

    private List<JsonObject> notices(JsonObject doctor) {
        JsonArray read = Store.arr(doctor, "read_notice_ids");
        List<JsonObject> l = st.all("notices", n -> true);
        l.sort(Comparator.comparing((JsonObject n) -> Store.s(n, "created_at")).reversed());
        for (int i = 0; i < l.size(); i++) {
            JsonObject n = l.get(i).deepCopy();
            n.addProperty("is_read", Store.has(read, Store.i(n, "id", 0)));
            l.set(i, n);
        }
        return l;
    }

    private JsonObject latestNotice(Req r) {
        List<JsonObject> l = notices(r.doctor());
        return Reply.ok(l.isEmpty() ? null : l.get(0));
    }

    private JsonObject unreadNotices(Req r) {
        return Reply.ok(notices(r.doctor()).stream().filter(n -> !n.get("is_read").getAsBoolean()).count());
    }
}
