// Stand-in for the app's web pages: the H5 shell whose buttons call the app's JS bridge (AndroidJS), its data route, prescription, invite, signature and protocol pages, the APK download, the version record and the uploaded files.
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

class WebRoutes {
    private static final String SHELL = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>%s</title></head><body><h3 id=\"title\">%s</h3><div id=\"body\">%s</div><div id=\"actions\"></div><script>\n"
            + "var h = location.hash.replace(/^#\\/?/, ''), route = h.split('?')[0], q = h.indexOf('?') < 0 ? '' : h.substring(h.indexOf('?') + 1);\n"
            + "function call(m, arg) { if (window.AndroidJS && AndroidJS[m]) AndroidJS[m](arg); }\n"
            + "function button(text, m, arg) { var b = document.createElement('button'); b.id = m; b.textContent = text;"
            + " b.onclick = function () { call(m, arg); }; document.getElementById('actions').appendChild(b); }\n"
            + "if (route) fetch('/h5/data?route=' + encodeURIComponent(route) + '&' + q, {credentials: 'include'}).then(function (r) { return r.json(); })"
            + ".then(function (j) { var d = j.data || {}; document.getElementById('title').textContent = d.title || route;"
            + " document.getElementById('body').textContent = d.content || '';"
            + " (d.consultations || []).forEach(function (c) { button(c.title, 'openConsultationPage', String(c.id)); });"
            + " (d.prescriptions || []).forEach(function (p) { button(p.order_no, 'modifyPrescription', JSON.stringify({orderNo: p.order_no, rpType: p.kind})); });"
            + " if (d.share) { button('分享', 'jsBridgeShare', JSON.stringify(d.share)); button('保存图片', 'jsBridgeDownload', JSON.stringify({url: d.share.imageUrl})); }"
            + " if (d.back_alert) call('jsBridgeNeedBackAlert', JSON.stringify(d.back_alert));"
            + " button('返回', 'jsBridgeBackApp', ''); });\n"
            + "</script></body></html>";

    private final Store st;

    WebRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("GET", Req.CORE, "h5/data", this::data)
                .on("POST", "admin/app_versions/{plat}", this::publish);
    }

    /** This server's base URL as the request reached it, e.g. http://127.0.0.1:8080/ . */
    static String base(Req r) {
        String host = r.raw.getHeader("Host");
        return host == null ? base(r.url) : r.url.scheme() + "://" + host + "/";
    }

    static String base(HttpUrl u) {
        return u.scheme() + "://" + u.host() + ":" + u.port() + "/";
    }

    /** The signed-in doctor by ?token= or the WebView's userContent cookie, or null. */
    private static JsonObject doctor(Store st, Req r) {
        String token = r.q("token");
        String cookie = r.raw.getHeader("Cookie");
        if ((token == null || token.isEmpty()) && cookie != null) {
            for (String c : cookie.split(";\\s*")) {
                if (!c.startsWith("userContent=")) continue;
                try {
                    JsonObject u = JsonParser.parseString(URLDecoder.decode(c.substring(12), "UTF-8")).getAsJsonObject();
                    token = Store.s(u, "token_id");
                } catch (UnsupportedEncodingException | RuntimeException e) {
                    token = null;
                }
            }
        }
        Integer uid = token == null ? null : st.sessions.get(token);
        return uid == null ? null : st.find("doctors", "user_id", uid);
    }

    /** What the shell shows for its route (the hash of the app's page URL): the doctor's consultations and prescriptions, an announcement (read from then on), a share. */
    private JsonObject data(Req r) {
        JsonObject d = doctor(st, r);
        if (d == null) return Reply.fail(401, "登录已过期，请重新登录");
        int me = Store.i(d, "id", 0);
        String route = String.valueOf(r.q("route"));
        JsonObject o = new JsonObject();
        o.addProperty("title", route);
        if (route.equals("announcement") && r.qi("id") != null) {
            JsonObject n = NoticeRoutes.read(st, d, r.qi("id"));
            if (n == null) return Reply.fail(404, "公告不存在");
            o.addProperty("title", Store.s(n, "title"));
            o.addProperty("content", Store.s(n, "content"));
        }
        JsonArray cs = new JsonArray();
        for (JsonObject c : st.all("consultations", c -> Store.i(c, "doctor_id", 0) == me)) {
            JsonObject x = new JsonObject();
            x.addProperty("id", Store.i(c, "id", 0));
            x.addProperty("title", Store.s(c, "consultation_title"));
            cs.add(x);
        }
        o.add("consultations", cs);
        JsonArray ps = new JsonArray();
        for (JsonObject p : st.all("prescriptions", p -> Store.i(p, "doctor_id", 0) == me && Store.i(p, "kind", 0) != PrescriptionRoutes.GUIDE)) {
            ps.add(Store.pick(p, "order_no", "kind"));
        }
        o.add("prescriptions", ps);
        JsonObject share = new JsonObject();
        share.addProperty("title", Store.s(d, "doctor_name") + "的主页");
        share.addProperty("text", Store.s(d, "dept_name") + " " + Store.s(d, "job_title_name"));
        share.addProperty("url", base(r) + "#/doctorHome?doctor_id=" + me);
        share.addProperty("imageUrl", Store.s(d, "head_thumb") == null || Store.s(d, "head_thumb").isEmpty()
                ? base(r) + "invite?code=" + me : Store.s(d, "head_thumb"));
        share.addProperty("shareType", 4);
        share.addProperty("platform", "Wechat");
        o.add("share", share);
        if (route.startsWith("edit")) {
            JsonObject alert = new JsonObject();
            alert.addProperty("title", "提示");
            alert.addProperty("msg", "内容尚未保存，确定返回吗？");
            o.add("back_alert", alert);
        }
        return Reply.ok(o);
    }

    /** The back office publishes a version ({version_code, version_name, desc, is_update, support_doctor_type}); its url is this server's download unless given. */
    private JsonObject publish(Req r) {
        JsonObject v = r.json(), all = st.config.has("app_versions") ? st.config.getAsJsonObject("app_versions") : new JsonObject();
        if (Store.s(v, "version_name") == null || !v.has("version_code")) return Reply.fail(1, "version_code and version_name needed");
        v.addProperty("plat", r.p("plat"));
        if (!v.has("is_update")) v.addProperty("is_update", 1);
        if (!v.has("desc")) v.addProperty("desc", "");
        if (!v.has("support_doctor_type")) v.add("support_doctor_type", new JsonArray());
        if (Store.s(v, "url") == null || Store.s(v, "url").isEmpty()) v.addProperty("url", base(r) + "download/doctor-" + Store.s(v, "version_name") + ".apk");
        all.add(r.p("plat"), v);
        st.config.add("app_versions", all);
        return Reply.ok(v);
    }

    private static MockResponse html(String title, String body) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody(String.format(SHELL, esc(title), esc(title), body));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A page request (GET on the core host outside the API routes), or null for the router. */
    static MockResponse page(RecordedRequest rq, Store st) {
        if (!"GET".equals(rq.getMethod()) || rq.getRequestUrl() == null) return null;
        HttpUrl u = rq.getRequestUrl();
        List<String> s = u.pathSegments();
        String first = s.get(0);
        if (s.size() == 1 && first.isEmpty()) return html("", "");
        if ((first.equals("qiniu") || first.equals("files")) && s.size() > 1) {
            String bucket = first.equals("files") ? "upload" : s.get(1), key = String.join("/", s.subList(first.equals("files") ? 1 : 2, s.size()));
            for (JsonObject f : st.table("uploads").values()) {
                if (bucket.equals(Store.s(f, "bucket")) && key.equals(Store.s(f, "key"))) {
                    return new MockResponse().setHeader("Content-Type", Store.s(f, "content_type"))
                            .setBody(new okio.Buffer().write(java.util.Base64.getDecoder().decode(Store.s(f, "data"))));
                }
            }
            return new MockResponse().setResponseCode(404);
        }
        if (first.equals("protocol") || first.equals("userProtocol") || first.equals("preregistration") || first.equals("views")) {
            JsonObject p = st.config.has("doctor_protocol") && st.config.get("doctor_protocol").isJsonObject()
                    ? st.config.getAsJsonObject("doctor_protocol") : null;
            return html(first, esc(p == null ? u.encodedPath() : Store.s(p, "content")));
        }
        if (first.equals("invite")) {
            String code = u.queryParameter("code");
            JsonObject d = code == null ? null : st.find("doctors", "invite_code", code);
            if (d == null) return html("邀请", "邀请码无效");
            return html(Store.s(d, "doctor_name") + "邀请您下载", esc(Store.s(d, "dept_name") + " " + Store.s(d, "hospital_name")) + "<br>邀请码 " + esc(code));
        }
        if (first.equals("prescription") && s.size() == 2) {
            JsonObject p = st.find("prescriptions", "prescription_no", s.get(1));
            if (p == null) return new MockResponse().setResponseCode(404);
            StringBuilder b = new StringBuilder(esc(Store.s(p, "patient_name") + " " + Store.s(p, "prescription_time"))).append("<ul>");
            for (com.google.gson.JsonElement e : Store.arr(p, "medicines")) {
                JsonObject m = e.getAsJsonObject();
                b.append("<li>").append(esc(Store.s(m, "med_name") + " " + Store.s(m, "med_spec") + " x" + Store.i(m, "sale_num", 0))).append("</li>");
            }
            return html("处方 " + Store.s(p, "prescription_no"), b.append("</ul>").toString());
        }
        if (first.equals("sign") && s.size() == 4 && s.get(1).equals("preview")) {
            JsonObject d = st.get("doctors", Integer.parseInt(s.get(2)));
            JsonArray previews = d == null ? new JsonArray() : Store.arr(d, "sign_previews");
            int i = Integer.parseInt(s.get(3));
            if (i >= previews.size()) return new MockResponse().setResponseCode(404);
            String sign = previews.get(i).getAsString();
            if (sign.startsWith("http")) return new MockResponse().setResponseCode(302).setHeader("Location", sign);
            byte[] png = Base64.getMimeDecoder().decode(sign.replaceFirst("^data:image/\\w+;base64,", ""));
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
        }
        if (first.equals("download") && s.size() == 2) {
            String name = s.get(1);
            JsonObject all = st.config.has("app_versions") ? st.config.getAsJsonObject("app_versions") : new JsonObject();
            boolean published = false;
            for (String plat : all.keySet()) published |= String.valueOf(Store.s(all.getAsJsonObject(plat), "url")).endsWith("/download/" + name);
            if (!published) return new MockResponse().setResponseCode(404);
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody(new Buffer().write(("stub apk " + name).getBytes(StandardCharsets.UTF_8)));
        }
        return null;
    }
}
