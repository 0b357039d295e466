// Stand-in for the app's backend and its Qiniu upload host: multipart uploads (POST /upload and the Qiniu form upload on "/"), stored with their bytes.
package com.brivarex.doctor.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class UploadRoutes {
    private final Store st;

    UploadRoutes(Store st) {
        this.st = st;
    }

    void register(Router r) {
        r.on("POST", "upload", this::upload)
                .on("POST", "/", this::qiniu);
    }

    /** An upload token in the shape the Qiniu SDK parses (access key : sign : url-safe base64 of the put policy {scope, deadline}). */
    static String token(String bucket) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder();
        // The middle part is the base64 of a random UUID, not an HMAC-SHA1 of the encoded put
        // policy under a secret key as in a real Qiniu upload token.
        return "stub:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)) + ":"
                + b64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String base(Req r) {
        String host = r.raw.getHeader("Host");
        return r.url.scheme() + "://" + (host != null ? host : r.url.host() + ":" + r.url.port()) + "/";
    }

    /** Parts of a multipart/form-data body: name to {filename, type, bytes}. */
    private static Map<String, Object[]> parts(Req r) {
        String ct = r.raw.getHeader("Content-Type");
        int i = ct == null ? -1 : ct.indexOf("boundary=");
        if (i < 0) throw new Req.Fail(1, "not multipart");
        byte[] delim = ("--" + ct.substring(i + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.bytes;
        Map<String, Object[]> out = new HashMap<>();
        int at = indexOf(b, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            String name = field(head, "name"), file = field(head, "filename"), type = "";
            for (String line : head.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            if (name != null) out.put(name, new Object[]{file, type, Arrays.copyOfRange(b, headEnd + 4, next - 2)});
            at = next;
        }
        return out;
    }

    private static String field(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String hash(byte[] data) {
        try {
            // This is the URL-safe base64 of the plain SHA-1, without the one-byte prefix that
            // Qiniu's etag puts before the SHA-1, so it differs from the hash Qiniu reports for
            // the same bytes.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject store(String bucket, String key, Object[] part, int userId, String url) {
        byte[] data = (byte[]) part[2];
        JsonObject u = new JsonObject();
        u.addProperty("bucket", bucket);
        u.addProperty("key", key);
        u.addProperty("file_name", (String) part[0]);
        u.addProperty("content_type", (String) part[1]);
        u.addProperty("size", data.length);
        u.addProperty("hash", hash(data));
        u.addProperty("user_id", userId);
        u.addProperty("url", url);
        u.addProperty("data", Base64.getEncoder().encodeToString(data));
        u.addProperty("created_at", Store.now());
        return st.put("uploads", u);
    }

    /** The app's own upload: part "file"; data is the stored file's address. */
    private JsonObject upload(Req r) {
        int user = Store.i(r.user(), "id", 0);
        Object[] file = parts(r).get("file");
        if (file == null || ((byte[]) file[2]).length == 0) return Reply.fail(1, "文件为空");
        String name = file[0] == null ? "file" : (String) file[0];
        String key = UUID.randomUUID().toString().replace("-", "") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        JsonObject u = store("upload", key, file, user, base(r) + "files/" + key);
        return Reply.ok(Store.s(u, "url"));
    }

    /** Qiniu form upload (token, key, file): {"key","hash","url"} where url + "/" + key is the address, or {"error"} for a bad token. */
    private JsonObject qiniu(Req r) {
        Map<String, Object[]> p = parts(r);
        String token = p.containsKey("token") ? new String((byte[]) p.get("token")[2], StandardCharsets.UTF_8) : "";
        Integer user = null;
        for (JsonObject u : st.table("users").values()) {
            for (JsonElement t : Store.arr(u, "upload_tokens")) if (t.getAsString().equals(token)) user = Store.i(u, "id", 0);
        }
        JsonObject out = new JsonObject();
        String[] t = token.split(":");
        if (user == null || t.length != 3) {
            out.addProperty("error", "bad token");
            return out;
        }
        // Only the token's presence in a user's upload_tokens and its deadline are checked; the
        // signature part is never verified, whereas Qiniu rejects a token whose signature does not
        // match.
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (Store.i(policy, "deadline", 0) < System.currentTimeMillis() / 1000) {
            out.addProperty("error", "expired token");
            return out;
        }
        Object[] file = p.get("file");
        if (file == null) {
            out.addProperty("error", "file is missing");
            return out;
        }
        String bucket = Store.s(policy, "scope");
        String key = p.containsKey("key") ? new String((byte[]) p.get("key")[2], StandardCharsets.UTF_8) : hash((byte[]) file[2]);
        JsonObject u = store(bucket, key, file, user, base(r) + "qiniu/" + bucket + "/" + key);
        out.addProperty("key", key);
        out.addProperty("hash", Store.s(u, "hash"));
        // Qiniu's default reply holds only hash and key; url is an extra field here.
        out.addProperty("url", base(r) + "qiniu/" + bucket);
        return out;
    }
}
