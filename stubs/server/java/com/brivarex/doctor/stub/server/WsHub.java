// Stand-in for the app's backend: the WebSocket on the same port (the app's connection by user id and token, replies to its requests, pushes).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class WsHub {
    private final Store st;
    OrderRoutes orders;
    MessageRoutes messages;
    /** User id to its open sockets. */
    private final Map<Integer, List<WebSocket>> open = new HashMap<>();
    private final Set<WebSocket> dropped = new HashSet<>();
    /** Replies travel back after a round trip: the app starts listening for a reply only after it has sent its request. */
    private static final ScheduledExecutorService ROUND_TRIP = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ws-reply");
        t.setDaemon(true);
        return t;
    });

    WsHub(Store st) {
        this.st = st;
    }

    MockResponse upgrade(RecordedRequest rq) {
        HttpUrl u = rq.getRequestUrl();
        return new MockResponse().withWebSocketUpgrade(new Conn(u.queryParameter("userid"), u.queryParameter("token")));
    }

    static JsonObject msg(int respType, JsonObject c) {
        JsonObject m = new JsonObject();
        m.addProperty("resp_type", respType);
        if (c != null) m.addProperty("consultation_id", Store.i(c, "id", 0));
        m.addProperty("timestamp", System.currentTimeMillis());
        return m;
    }

    synchronized void push(int userId, JsonObject m) {
        for (WebSocket s : open.getOrDefault(userId, new ArrayList<>())) s.send(m.toString());
    }

    void pushDoctor(int doctorId, JsonObject m) {
        JsonObject d = st.get("doctors", doctorId);
        if (d != null) push(Store.i(d, "user_id", 0), m);
    }

    synchronized void pushAll(JsonObject m, int exceptUserId) {
        for (Map.Entry<Integer, List<WebSocket>> e : open.entrySet()) {
            if (e.getKey() != exceptUserId) for (WebSocket s : e.getValue()) s.send(m.toString());
        }
    }

    /** The network drops the user's sockets: the next frame the app sends breaks the connection (no close frame); returns how many. */
    synchronized int drop(int userId) {
        List<WebSocket> l = open.remove(userId);
        if (l == null) return 0;
        dropped.addAll(l);
        return l.size();
    }

    synchronized List<Integer> users() {
        List<Integer> l = new ArrayList<>();
        for (Map.Entry<Integer, List<WebSocket>> e : open.entrySet()) if (!e.getValue().isEmpty()) l.add(e.getKey());
        return new ArrayList<>(new TreeSet<>(l));
    }

    private synchronized void add(int userId, WebSocket s) {
        open.computeIfAbsent(userId, k -> new ArrayList<>()).add(s);
    }

    private synchronized void remove(int userId, WebSocket s) {
        List<WebSocket> l = open.get(userId);
        if (l != null) l.remove(s);
    }

    private class Conn extends WebSocketListener {
        private final String token;
        private int userId;

        Conn(String userId, String token) {
            this.token = token;
            try {
                this.userId = Integer.parseInt(userId);
            } catch (NumberFormatException e) {
                this.userId = -1;
            }
        }

        @Override
        public void onOpen(WebSocket s, Response response) {
            Integer known;
            synchronized (st) {
                known = st.sessions.get(token);
            }
            if (known == null || known != userId) {
                s.send(msg(6, null).toString());
                s.close(1000, "token");
                return;
            }
            add(userId, s);
        }

        @Override
        public void onMessage(WebSocket s, String text) {
            synchronized (WsHub.this) {
                if (dropped.remove(s)) throw new IllegalStateException("connection dropped");
            }
            JsonObject req;
            try {
                req = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            JsonObject reply = msg(1, null);
            reply.addProperty("req_no", Store.s(req, "req_no"));
            String error;
            synchronized (st) {
                error = handle(req, reply);
            }
            reply.addProperty("result_code", error == null ? 0 : 1);
            reply.addProperty("success", error == null);
            reply.addProperty("error_msg", error == null ? "" : error);
            ROUND_TRIP.schedule(() -> s.send(reply.toString()), 100, TimeUnit.MILLISECONDS);
        }

        /** Carries out one request; returns why it failed, or null. */
        private String handle(JsonObject req, JsonObject reply) {
            int type = Store.i(req, "req_type", 0);
            if (type == 8) return null;
            JsonObject doctor = st.find("doctors", "user_id", userId);
            JsonObject c = st.get("consultations", Store.i(req, "consultation_id", 0));
            if (c == null && doctor != null && type == 2 && st.get("chronic_consults", Store.i(req, "consultation_id", 0)) != null) return ChronicConsultRoutes.wsSend(st, doctor, req, reply);
            if (doctor == null || c == null) return "问诊不存在";
            reply.addProperty("consultation_id", Store.i(c, "id", 0));
            if (type == 1) return orders.take(doctor, c);
            if (Store.i(c, "doctor_id", 0) != Store.i(doctor, "id", 0)) return "不是您的问诊";
            if (type == 2) {
                if (Store.i(c, "state", 0) != OrderRoutes.SERVING) return "问诊已结束";
                int mt = Store.i(req, "message_type", 1);
                JsonObject m = messages.add(c, MessageRoutes.DOCTOR, mt, Store.s(req, "text"), Store.s(req, "img_url"),
                        Store.s(req, "voice_content"), Store.i(req, "duration", 0));
                reply.addProperty("data", Store.i(m, "id", 0));
            } else if (type == 5) {
                c.addProperty("summary", Store.s(req, "summary"));
                c.addProperty("state", OrderRoutes.DONE);
                c.addProperty("actual_end_time", Store.now());
                st.event("done", c);
            } else if (type == 6) {
                c.addProperty("prescription_notices", Store.i(c, "prescription_notices", 0) + 1);
            }
            return null;
        }

        @Override
        public void onClosing(WebSocket s, int code, String reason) {
            remove(userId, s);
            s.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket s, int code, String reason) {
            remove(userId, s);
        }

        @Override
        public void onFailure(WebSocket s, Throwable t, Response response) {
            remove(userId, s);
        }
    }
}
