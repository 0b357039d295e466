// Stand-in for the app's backend: its state in memory, one table per entity, seeded from the data file (seed.json).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Store {
    private final Path seed;
    /** Entity name (the seed's top-level arrays: users, doctors, consultations, ...) to its rows by id. */
    final Map<String, Map<Integer, JsonObject>> tables = new HashMap<>();
    /** Single settings of the seed's "config" object (protocols, app versions, lock and service times). */
    JsonObject config;
    /** Token to user id. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** Mobile number to the last SMS code sent: {mobile, code, sent_at}. */
    final Map<String, JsonObject> sms = new HashMap<>();
    /** What other parties did, for the status poll: {type, consultation_id, doctor_id, at}. */
    final List<JsonObject> events = new ArrayList<>();

    Store(Path seed) {
        this.seed = seed;
        reset();
    }

    synchronized void reset() {
        tables.clear();
        sessions.clear();
        sms.clear();
        events.clear();
        JsonObject root;
        try {
            root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + seed, e);
        }
        config = root.has("config") ? root.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement row : e.getValue().getAsJsonArray()) put(e.getKey(), row.getAsJsonObject());
        }
    }

    Map<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    JsonObject get(String name, int id) {
        return table(name).get(id);
    }

    /** Stores a row; a row without an id gets the next free one. */
    JsonObject put(String name, JsonObject row) {
        Map<Integer, JsonObject> t = table(name);
        if (!row.has("id") || row.get("id").isJsonNull()) {
            row.addProperty("id", t.isEmpty() ? 1 : Collections.max(t.keySet()) + 1);
        }
        t.put(row.get("id").getAsInt(), row);
        return row;
    }

    List<JsonObject> all(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(name).values()) if (filter.test(o)) out.add(o);
        return out;
    }

    JsonObject find(String name, String field, Object value) {
        for (JsonObject o : table(name).values()) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    void event(String type, JsonObject consult) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("consultation_id", i(consult, "id", 0));
        e.addProperty("doctor_id", i(consult, "doctor_id", 0));
        e.addProperty("at", System.currentTimeMillis());
        events.add(e);
    }

    static int i(JsonObject o, String f, int def) {
        return o != null && o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsInt() : def;
    }

    static String s(JsonObject o, String f) {
        return o != null && o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : null;
    }

    static boolean has(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    static JsonArray arr(JsonObject o, String f) {
        if (!o.has(f) || !o.get(f).isJsonArray()) o.add(f, new JsonArray());
        return o.getAsJsonArray(f);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static long ms(String time) {
        try {
            return time == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Copies the named fields that are set. */
    static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) if (from.has(f)) o.add(f, from.get(f).deepCopy());
        return o;
    }
}
