// Stand-in for the app's backend: routes a request by method and path (literal segments win over {params}).
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Router {
    interface Handler {
        JsonObject handle(Req r);
    }

    private static class Route {
        String method, host;
        String[] pattern;
        Handler handler;
    }

    private final List<Route> routes = new ArrayList<>();

    /** {@code path} like "consultInquiry/{out_type}/{consult_no}/accept", without the host prefix. */
    Router on(String method, String path, Handler h) {
        return on(method, null, path, h);
    }

    /** The same, for a path that two hosts share: only requests under {@code host}'s prefix match. */
    Router on(String method, String host, String path, Handler h) {
        Route r = new Route();
        r.method = method;
        r.host = host;
        r.pattern = path.split("/");
        r.handler = h;
        routes.add(r);
        return this;
    }

    Handler find(Req req) {
        Route best = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (!r.method.equals(req.method) || r.pattern.length != req.seg.size()) continue;
            if (r.host != null && !r.host.equals(req.host)) continue;
            int score = 0;
            boolean match = true;
            for (int i = 0; i < r.pattern.length && match; i++) {
                String p = r.pattern[i];
                if (p.startsWith("{")) continue;
                match = p.equals(req.seg.get(i));
                score++;
            }
            if (match && score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best == null) return null;
        for (int i = 0; i < best.pattern.length; i++) {
            String p = best.pattern[i];
            if (p.startsWith("{")) req.params.put(p.substring(1, p.length() - 1), req.seg.get(i));
        }
        return best.handler;
    }
}
