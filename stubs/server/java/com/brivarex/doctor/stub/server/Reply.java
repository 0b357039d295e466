// Stand-in for the app's backend: the reply envelopes the app reads ({"rc","msg","data"}, {"count","items"}, the action API's {"code","body"}).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

final class Reply {
    private Reply() {
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("rc", 0);
        o.addProperty("msg", "");
        o.add("data", el(data));
        return o;
    }

    static JsonObject fail(int rc, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("rc", rc);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** One page of items ({@code page} from 1, {@code per} items) with the total count. */
    static JsonObject page(List<JsonObject> all, Req r) {
        Integer page = r.qi("page"), per = r.qi("per");
        int p = page == null || page < 1 ? 1 : page, n = per == null || per < 1 ? 20 : per;
        JsonArray items = new JsonArray();
        for (int i = (p - 1) * n; i < Math.min(all.size(), p * n); i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.add("items", items);
        return ok(o);
    }

    static JsonObject action(int code, String msg, Object body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("body", el(body));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) v) a.add(el(o));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }
}
