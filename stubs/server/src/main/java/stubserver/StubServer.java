/*
 * STAND-IN SERVER. A plain stand-in of the outside services the app talks to, written for running
 * the app on this machine: its own cloud (account, licence, device binding, cloud files, updates,
 * feedback, help), the transcription service, the AI summary service and the translation service.
 * It is none of those services and holds no real data: state lives in memory (lost on exit) and in
 * the data folder stubs/server/data (device models, AI types and models, help, update packages).
 *
 * Start (from the project root; JDK 17 and Maven, JLayer from Maven Central for MP3 decoding):
 *     mvn -B -q -f stubs/server/pom.xml compile exec:java
 * Settings (-D on that command line): stub.port (8089), stub.host (127.0.0.1), stub.data
 * (stubs/server/data, or ./data when started inside stubs/server), stub.appKey / stub.appSecret (device API header signature), stub.aiClientId /
 * stub.aiSecret (summary service), stub.niutransKeys (comma list), stub.transSecret,
 * stub.accessTokenSeconds (86400: longer than the 4 hours after which the app renews it),
 * stub.summaryMillis (3000), stub.transcribeMillis (by length, 1.5-8 s);
 * stub.keystore (a PKCS12 file; when given, the same calls are served over TLS too), stub.keystorePassword
 * (changeit), stub.httpsPort (8443).
 *
 * Answers: the app's cloud answers {returnCode "uc_0000", errorCode "0", code "0", result} on success
 * and the same three fields set to one error code on failure, so each caller's own check (isSuccess,
 * errorCode == "0", code == "0") reads it right. Updates answer returnCode "0001" (newer package,
 * result) or "0000" (up to date); the summary service {code "200", description, data}; the translation
 * service {from, to, tgt_text} or {error_code, error_msg}. The licence calls (device/active/code,
 * user/active) always refuse, and vipStatus stays 0.
 * The SMS code of send_phone_code is printed on the console and, as the stand-in's "phone",
 * answered by GET /stub/sms?userCell=...; feedback received is listed by GET /stub/feedback.
 */
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class StubServer {
    static String prop(String name, String def) {
        String v = System.getProperty(name);
        return v == null || v.isBlank() ? def : v.trim();
    }

    static final String APP_KEY = prop("stub.appKey", "YOUR_APP_KEY");
    static final String APP_SECRET = prop("stub.appSecret", "YOUR_APP_SECRET");
    static final String AI_CLIENT_ID = prop("stub.aiClientId", "YOUR_SUMMARIZE_CLIENT_ID");
    static final String AI_SECRET = prop("stub.aiSecret", "YOUR_SUMMARIZE_SECRET");
    static final Set<String> NIUTRANS_KEYS =
            new HashSet<>(Arrays.asList(prop("stub.niutransKeys", "YOUR_NIUTRANS_API_KEY,YOUR_API_KEY").split(",")));
    static final long ACCESS_TTL = Long.getLong("stub.accessTokenSeconds", 86400L) * 1000;
    static final long FLUSH_TTL = Long.getLong("stub.flushTokenSeconds", 30L * 86400) * 1000;
    static final long SUMMARY_MS = Long.getLong("stub.summaryMillis", 3000L);
    static final String TRANS_SECRET = prop("stub.transSecret", "YOUR_TRANS_SECRET");
    static final long CODE_TTL = 5 * 60 * 1000;

    static final String APP = "/api/app/app-voice-recorder";
    static final String DEV = APP + "/rest/v1/";
    static final String FILES = APP + "/files/";

    final Path data;
    final SecureRandom random = new SecureRandom();

    // ---- state, in memory ----
    static final class User {
        int passportId;
        String userCell, password, nickName = "", avatarUrl = "", phoneNumber = "";
        final int vipStatus = 0; // the licence is never granted here
    }

    static final class Token {
        final int user;
        final long expires;

        Token(int user, long expires) {
            this.user = user;
            this.expires = expires;
        }
    }

    static final class Blob {
        final String name;
        final byte[] bytes;

        Blob(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    static final class CloudFile {
        long id;
        int passportId, type;
        String name, editName = "", content = "";
        double duration;
        long createTime, modifyTime;
        Blob audio, txt;
    }

    final Map<String, User> users = new HashMap<>();          // by userCell
    final Map<Integer, User> usersById = new HashMap<>();
    final Map<String, String[]> phoneCodes = new HashMap<>(); // userCell -> {code, expiry}
    final Map<String, Token> accessTokens = new HashMap<>(), flushTokens = new HashMap<>();
    final Map<String, Map<String, Object>> devices = new LinkedHashMap<>(); // udid -> binding
    final Map<String, Blob> files = new HashMap<>();          // served path -> bytes
    final List<CloudFile> cloudFiles = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>(), reports = new ArrayList<>();
    final Map<String, Long> aiTokens = new HashMap<>();       // token -> expiry
    final Map<String, Map<String, Object>> analyses = new HashMap<>();
    int nextPassportId = 10000001;
    long lastId;

    StubServer(Path data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Path data = Paths.get(prop("stub.data", Files.isDirectory(Paths.get("stubs/server/data")) ? "stubs/server/data" : "data"));
        String host = prop("stub.host", "127.0.0.1");
        int port = Integer.getInteger("stub.port", 8089);
        StubServer stub = new StubServer(data.toAbsolutePath().normalize());
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("stand-in server on http://" + host + ":" + port + "/ , data " + stub.data);
        String keystore = System.getProperty("stub.keystore");
        if (keystore != null) {
            // The same calls over TLS, for names of outside hosts mapped to this machine (translation).
            char[] password = prop("stub.keystorePassword", "changeit").toCharArray();
            int httpsPort = Integer.getInteger("stub.httpsPort", 8443);
            try (InputStream in = Files.newInputStream(Paths.get(keystore))) {
                java.security.KeyStore store = java.security.KeyStore.getInstance("PKCS12");
                store.load(in, password);
                javax.net.ssl.KeyManagerFactory keys = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
                keys.init(store, password);
                javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
                tls.init(keys.getKeyManagers(), null, null);
                com.sun.net.httpserver.HttpsServer https = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(host, httpsPort), 0);
                https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
                https.createContext("/", stub::handle);
                https.setExecutor(Executors.newCachedThreadPool());
                https.start();
                System.out.println("stand-in server on https://" + host + ":" + httpsPort + "/ , key " + keystore);
            } catch (java.security.GeneralSecurityException e) {
                throw new IOException("cannot use the key store " + keystore, e);
            }
        }
    }

    // ---- HTTP plumbing ----
    static final class Fail extends RuntimeException {
        final String code;
        final int status;

        Fail(String code, String message) {
            this(200, code, message);
        }

        Fail(int status, String code, String message) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    static final class Part {
        String name, filename, contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    static final class Req {
        String method, path, base;
        Headers headers;
        Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        Map<String, Object> json = new LinkedHashMap<>();
        List<Part> parts = new ArrayList<>();
        byte[] body;

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        /** A parameter from the query, the form, a multipart text part or a JSON body, in that order. */
        String p(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            for (Part part : parts) if (part.name.equals(name) && part.filename == null) return part.text();
            Object v = json.get(name);
            return v == null ? null : String.valueOf(v);
        }

        Part file(String name) {
            for (Part part : parts) if (part.filename != null && (name == null || part.name.equals(name))) return part;
            return null;
        }
    }

    static final class Res {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Res json(Object o) {
        return new Res(200, "application/json; charset=utf-8", Json.write(o).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    void handle(HttpExchange ex) throws IOException {
        Res res;
        Req r = new Req();
        try (InputStream in = ex.getRequestBody()) {
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            r.headers = ex.getRequestHeaders();
            r.base = (ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://") + (r.header("Host").isEmpty() ? "127.0.0.1" : r.header("Host"));
            r.body = in.readAllBytes();
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            String type = r.header("Content-Type").toLowerCase(Locale.ROOT);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.form);
            } else if (type.startsWith("multipart/")) {
                r.parts = multipart(r.body, r.header("Content-Type"));
            } else if (type.contains("json") && r.body.length > 0) {
                Object o = Json.parse(new String(r.body, StandardCharsets.UTF_8));
                if (o instanceof Map) r.json = cast(o);
            }
            synchronized (this) {
                res = route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = new Res(500, "text/plain; charset=utf-8", ("stand-in error: " + e).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println(r.method + " " + r.path + " -> " + res.status
                + (res.type.startsWith("application/json") && res.body.length < 400 ? " " + new String(res.body, StandardCharsets.UTF_8) : ""));
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", res.type);
        boolean head = r.method.equals("HEAD");
        ex.sendResponseHeaders(res.status, head || res.body.length == 0 ? -1 : res.body.length);
        if (!head && res.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(res.body);
            }
        }
        ex.close();
    }

    interface Handler {
        Object run() throws Exception;
    }

    /** The app's own cloud: success and failure envelopes that every caller's check reads right. */
    static Res cloud(Handler h) throws Exception {
        try {
            Object result = h.run();
            if (result instanceof Res) return (Res) result;
            return json(map("returnCode", "uc_0000", "errorCode", "0", "code", "0", "message", "success",
                    "errorMsg", "", "result", result));
        } catch (Fail f) {
            if (f.status != 200) return new Res(f.status, "text/plain; charset=utf-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
            return json(map("returnCode", f.code, "errorCode", f.code, "code", f.code, "message", f.getMessage(),
                    "errorMsg", f.getMessage(), "result", null));
        }
    }

    Res route(Req r) throws Exception {
        String p = r.path;
        if (p.startsWith("/rest/v2/")) return cloud(() -> userService(r, p.substring(9)));
        if (p.startsWith(DEV)) return cloud(() -> deviceService(r, p.substring(DEV.length()).replaceAll("^/+", "")));
        if (p.equals(APP + "/json/explain.json")) return new Res(200, "application/json; charset=utf-8", Files.readAllBytes(data.resolve("explain.json")));
        if (p.startsWith(FILES)) return serveFile(r, p);
        if (p.startsWith(APP + "/img/")) return image(decode(p.substring(APP.length() + 5).replaceAll("\\.png$", "")));
        if (p.startsWith("/rest/v1/data/")) return upgrade(r, p.substring(14));
        if (p.equals("/v1/feedback/content/add")) return cloud(() -> feedback(r));
        if (p.startsWith("/api/auth") || p.startsWith("/api/agent/") || p.startsWith("/api/record")) return summary(r, p);
        if (p.equals("/NiuTransServer/translation")) return translate(r);
        if (p.startsWith("/utservice/")) return transcription(r, p);
        if (p.equals("/stub/sms")) {
            String[] code = phoneCodes.get(r.p("userCell"));
            return json(map("userCell", r.p("userCell"), "code", code == null ? null : code[0]));
        }
        if (p.equals("/stub/feedback")) return json(feedback);
        return new Res(404, "text/plain; charset=utf-8", ("no such path on the stand-in: " + p).getBytes(StandardCharsets.UTF_8));
    }

    // ---- signatures and tokens ----
    static String hex(String algorithm, byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) sb.append(String.format("%02X", b & 0xFF));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(String algorithm, String s) {
        return hex(algorithm, s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The form bodies of the user service (AbsRequestBody): every field is signed but the signature
     * and smsTemplateId, which the client appends after signing. The signature is the SHA-256 (upper
     * hex) of the values joined in the order the client's ArrayMap keeps them: by the keys' hash codes.
     */
    static Map<String, String> signedForm(Req r, String... fields) {
        Map<String, String> f = r.form;
        List<String> required = new ArrayList<>(Arrays.asList("subsystemId", "clientId", "timestamp", "signature"));
        required.addAll(Arrays.asList(fields));
        for (String name : required) if (!f.containsKey(name)) throw new Fail("uc_9001", "缺少参数 " + name);
        if (!"16".equals(f.get("subsystemId")) || f.get("clientId").isEmpty() || !f.get("timestamp").matches("\\d+"))
            throw new Fail("uc_9001", "参数错误");
        List<String> keys = new ArrayList<>(f.keySet());
        keys.removeAll(Arrays.asList("signature", "smsTemplateId"));
        keys.sort(Comparator.comparingInt(String::hashCode));
        StringBuilder joined = new StringBuilder();
        for (String k : keys) joined.append(f.get(k));
        if (!hex("SHA-256", joined.toString()).equals(f.get("signature"))) throw new Fail("uc_0001", "签名错误");
        return f;
    }

    /** The device API's header map: signature = SHA-256 (upper hex) of appKey + timestamp + secret. */
    static void headerSigned(Req r) {
        String key = r.header("appKey"), ts = r.header("timestamp"), sign = r.header("signature");
        if (!APP_KEY.equals(key) || !ts.matches("\\d+")) throw new Fail("uc_0001", "appKey 或 timestamp 无效");
        if (!hex("SHA-256", key + ts + APP_SECRET).equals(sign)) throw new Fail("uc_0001", "签名错误");
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return hex("MD5", b).toLowerCase(Locale.ROOT);
    }

    User byAccess(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null || t.expires < System.currentTimeMillis()) throw new Fail("uc_0106", "accessToken 无效或已过期，请重新登录");
        User u = usersById.get(t.user);
        if (u == null) throw new Fail("uc_0107", "用户不存在");
        return u;
    }

    void revoke(int passportId) {
        accessTokens.values().removeIf(t -> t.user == passportId);
        flushTokens.values().removeIf(t -> t.user == passportId);
    }

    static Map<String, Object> userView(User u) {
        return map("passportId", u.passportId, "userCell", u.userCell, "nickName", u.nickName, "avatarUrl", u.avatarUrl,
                "phoneNumber", u.phoneNumber.isEmpty() ? u.userCell : u.phoneNumber, "vipStatus", u.vipStatus);
    }

    void checkCode(String cell, String code) {
        String[] sent = phoneCodes.get(cell);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(code))
            throw new Fail("uc_9001", "验证码错误或已过期");
        phoneCodes.remove(cell);
    }

    static String cell(Map<String, String> f, String key) {
        String cell = f.get(key).trim();
        if (cell.isEmpty()) throw new Fail("uc_0103", "手机号为空");
        if (!cell.matches("\\d{5,20}")) throw new Fail("uc_9001", "手机号格式错误");
        return cell;
    }

    static String password(Map<String, String> f) {
        String pwd = f.get("password");
        if (!pwd.matches("[0-9a-fA-F]{32}")) throw new Fail("uc_9001", "密码格式错误");
        return pwd.toUpperCase(Locale.ROOT);
    }

    // ---- user service: /rest/v2/... ----
    Object userService(Req r, String op) {
        switch (op) {
            case "phone/send_phone_code": {
                String cell = cell(signedForm(r, "userCell"), "userCell");
                String code = String.format("%06d", random.nextInt(1000000));
                phoneCodes.put(cell, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL)});
                System.out.println("SMS to " + cell + " (template " + r.form.get("smsTemplateId") + "): code " + code);
                return null;
            }
            case "phone/register_user": {
                Map<String, String> f = signedForm(r, "userCell", "phoneCode", "password");
                String cell = cell(f, "userCell");
                String pwd = password(f);
                if (users.containsKey(cell)) throw new Fail("uc_0104", "该手机号已注册");
                checkCode(cell, f.get("phoneCode"));
                User u = new User();
                u.passportId = nextPassportId++;
                u.userCell = cell;
                u.password = pwd;
                users.put(cell, u);
                usersById.put(u.passportId, u);
                return userView(u);
            }
            case "user/login": {
                Map<String, String> f = signedForm(r, "account", "password");
                User u = users.get(f.get("account").trim());
                if (u == null) throw new Fail("uc_0107", "用户不存在");
                if (!u.password.equals(password(f))) throw new Fail("uc_0105", "账号或密码错误");
                return login(u);
            }
            case "phone/login": {
                Map<String, String> f = signedForm(r, "userCell", "phoneCode");
                String cell = cell(f, "userCell");
                User u = users.get(cell);
                if (u == null) throw new Fail("uc_0107", "该手机号未注册");
                checkCode(cell, f.get("phoneCode"));
                return login(u);
            }
            case "token/get_access_token": {
                String flush = signedForm(r, "flushToken").get("flushToken");
                Token t = flushTokens.get(flush);
                if (t == null || t.expires < System.currentTimeMillis()) throw new Fail("uc_0106", "登录已过期，请重新登录");
                return access(usersById.get(t.user), flush);
            }
            case "token/refresh_access_token": {
                User u = byAccess(signedForm(r, "accessToken").get("accessToken"));
                return access(u, null);
            }
            case "user/get_user_info": {
                String token = signedForm(r, "accessToken").get("accessToken");
                Map<String, Object> m = userView(byAccess(token));
                m.put("accessToken", token);
                return m;
            }
            case "user/logout": {
                revoke(byAccess(signedForm(r, "accessToken").get("accessToken")).passportId);
                return null;
            }
            case "phone/reset_pwd": {
                Map<String, String> f = signedForm(r, "userCell", "phoneCode", "password");
                String cell = cell(f, "userCell");
                String pwd = password(f);
                User u = users.get(cell);
                if (u == null) throw new Fail("uc_0107", "该手机号未注册");
                checkCode(cell, f.get("phoneCode"));
                u.password = pwd;
                return null;
            }
            default:
                throw new Fail(404, "404", "no such user service call: " + op);
        }
    }

    Map<String, Object> login(User u) {
        String flush = newToken();
        flushTokens.put(flush, new Token(u.passportId, System.currentTimeMillis() + FLUSH_TTL));
        Map<String, Object> m = userView(u);
        m.put("flushToken", flush);
        return m;
    }

    Map<String, Object> access(User u, String flush) {
        String token = newToken();
        accessTokens.put(token, new Token(u.passportId, System.currentTimeMillis() + ACCESS_TTL));
        Map<String, Object> m = userView(u);
        m.put("accessToken", token);
        if (flush != null) m.put("flushToken", flush);
        m.put("expiresIn", ACCESS_TTL / 1000);
        return m;
    }

    // ---- device service: /api/app/app-voice-recorder/rest/v1/... ----
    Object deviceService(Req r, String op) throws IOException {
        headerSigned(r);
        switch (op) {
            case "device/active/code":
                byAccess(r.p("accessToken"));
                throw new Fail("uc_0401", "该设备没有激活授权，无法获取激活码");
            case "user/active":
                byAccess(r.p("accessToken"));
                throw new Fail("uc_0402", "激活码无效，会员未开通");
            case "device/list": {
                User u = byAccess(r.p("accessToken"));
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> d : devices.values()) if (u.passportId == (int) d.get("passportId")) list.add(d);
                return list;
            }
            case "device/save": {
                User u = byAccess(r.p("accessToken"));
                String udid = r.p("udid");
                if (udid == null || udid.isEmpty()) throw new Fail("uc_9001", "缺少设备 udid");
                Map<String, Object> d = devices.get(udid);
                if (d != null && u.passportId != (int) d.get("passportId")) throw new Fail("uc_0502", "该设备已被其他账号绑定");
                Map<String, Object> saved = map("udid", udid, "passportId", u.passportId);
                for (String k : new String[]{"deviceModel", "deviceAppkey", "bluetoothName", "deviceVersion", "phoneUdid", "appVersion", "phoneOs", "phoneVersion"})
                    if (r.json.get(k) != null) saved.put(k, r.json.get(k));
                saved.put("bindTime", System.currentTimeMillis());
                devices.put(udid, saved);
                return userView(u);
            }
            case "device/remove": {
                User u = byAccess(r.p("accessToken"));
                Map<String, Object> d = devices.get(r.p("udid"));
                if (d == null || u.passportId != (int) d.get("passportId")) throw new Fail("uc_0501", "该设备未绑定到此账号");
                devices.remove(r.p("udid"));
                return userView(u);
            }
            case "device/detail": {
                Map<String, Object> all = cast(Json.parse(Files.readString(data.resolve("devices.json"))));
                List<Object> out = new ArrayList<>();
                Object models = all.get(r.p("deviceAppKey"));
                if (models instanceof List) for (Object o : (List<?>) models) {
                    Map<String, Object> m = new LinkedHashMap<>(cast(o));
                    m.put("deviceModelUrl", r.base + APP + "/img/" + enc(String.valueOf(m.get("deviceModelName"))) + ".png");
                    out.add(m);
                }
                return out;
            }
            case "device/report": {
                User u = byAccess(r.p("accessToken"));
                Map<String, Object> rep = new LinkedHashMap<>(r.json);
                rep.remove("accessToken");
                rep.put("passportId", u.passportId);
                reports.add(rep);
                return null;
            }
            case "user/logoff": {
                User u = byAccess(r.p("accessToken"));
                revoke(u.passportId);
                users.remove(u.userCell);
                usersById.remove(u.passportId);
                devices.values().removeIf(d -> u.passportId == (int) d.get("passportId"));
                for (CloudFile f : new ArrayList<>(cloudFiles)) if (f.passportId == u.passportId) dropCloudFile(f);
                return null;
            }
            case "user/save": {
                User u = byAccess(r.p("accessToken"));
                if (r.json.get("phoneNumber") != null) u.phoneNumber = String.valueOf(r.json.get("phoneNumber"));
                if (r.json.get("avatarUrl") != null) u.avatarUrl = String.valueOf(r.json.get("avatarUrl"));
                if (r.json.get("nickName") != null) u.nickName = String.valueOf(r.json.get("nickName"));
                return userView(u);
            }
            case "user/select":
                return userView(byAccess(r.p("accessToken")));
            case "user/avatar/upload": {
                User u = byAccess(r.p("accessToken"));
                String ext = image(r.body);
                if (ext == null) throw new Fail("uc_0201", "图片内容为空或不是 JPEG/PNG");
                String path = FILES + "avatar/" + u.passportId + "-" + System.currentTimeMillis() + "." + ext;
                files.put(path, new Blob(path, r.body));
                return map("avatarUrl", r.base + path);
            }
            case "trans/audio/upload":
                return upload(r);
            case "trans/info/list": {
                User u = byAccess(r.p("accessToken"));
                if (!String.valueOf(u.passportId).equals(r.p("passportId"))) throw new Fail("uc_0106", "passportId 与登录用户不符");
                List<Object> list = new ArrayList<>();
                for (CloudFile f : cloudFiles) if (f.passportId == u.passportId) list.add(view(r, f));
                return list;
            }
            case "trans/info/download": {
                User u = byAccess(r.p("accessToken"));
                String path = r.p("url") == null ? "" : URI.create(r.p("url")).getRawPath();
                for (CloudFile f : cloudFiles) {
                    if (f.passportId != u.passportId) continue;
                    for (Blob b : new Blob[]{f.audio, f.txt}) if (b != null && b.name.equals(path)) return new Res(200, "application/octet-stream", b.bytes);
                }
                throw new Fail(404, "uc_0204", "文件不存在");
            }
            case "trans/info/delete": {
                User u = byAccess(r.p("accessToken"));
                List<Object> deleted = new ArrayList<>();
                Object ids = r.json.get("ids");
                if (ids instanceof List) for (Object id : (List<?>) ids)
                    for (CloudFile f : new ArrayList<>(cloudFiles))
                        if (f.passportId == u.passportId && String.valueOf(f.id).equals(String.valueOf(id))) {
                            dropCloudFile(f);
                            deleted.add(f.id);
                        }
                if (deleted.isEmpty()) throw new Fail("uc_0204", "文件不存在");
                return deleted;
            }
            default:
                throw new Fail(404, "404", "no such device service call: " + op);
        }
    }

    static String image(byte[] b) {
        if (b.length > 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) return "jpg";
        if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        return null;
    }

    Object upload(Req r) {
        User u = byAccess(r.p("accessToken"));
        if (!String.valueOf(u.passportId).equals(r.p("passportId"))) throw new Fail("uc_0106", "passportId 与登录用户不符");
        String name = r.p("name");
        if (name == null || name.isEmpty()) throw new Fail("uc_9001", "缺少文件名 name");
        CloudFile f = null;
        for (CloudFile c : cloudFiles) if (c.passportId == u.passportId && c.name.equals(name)) f = c;
        Part audio = r.file("audioFile"), txt = r.file("transResultFile");
        if (f == null && audio == null) throw new Fail("uc_0204", "云端没有该录音，请先上传音频");
        if (audio != null && audio.bytes.length == 0) throw new Fail("uc_0201", "文件内容为空");
        if (f == null) {
            f = new CloudFile();
            f.id = newId();
            f.passportId = u.passportId;
            f.name = name;
            cloudFiles.add(f);
        }
        f.type = (int) number(r.p("type"), f.type);
        f.editName = r.p("editName") == null ? f.editName : r.p("editName");
        f.content = r.p("content") == null ? f.content : r.p("content");
        f.duration = number(r.p("duration"), f.duration);
        f.createTime = (long) number(r.p("createTime"), f.createTime);
        f.modifyTime = (long) number(r.p("modifyTime"), System.currentTimeMillis());
        if (audio != null) f.audio = store(f, audio);
        if (txt != null) f.txt = store(f, txt);
        return view(r, f);
    }

    Blob store(CloudFile f, Part part) {
        Blob old = part.name.equals("audioFile") ? f.audio : f.txt;
        if (old != null) files.remove(old.name);
        String safe = (part.filename.isEmpty() ? part.name : part.filename).replaceAll("[^A-Za-z0-9._]", "_");
        String path = FILES + "cloud/" + f.passportId + "/" + f.id + "-" + safe;
        Blob b = new Blob(path, part.bytes);
        files.put(path, b);
        return b;
    }

    void dropCloudFile(CloudFile f) {
        cloudFiles.remove(f);
        if (f.audio != null) files.remove(f.audio.name);
        if (f.txt != null) files.remove(f.txt.name);
    }

    static Map<String, Object> view(Req r, CloudFile f) {
        return map("id", f.id, "type", f.type, "name", f.name, "editName", f.editName, "passportId", f.passportId,
                "content", f.content, "duration", f.duration, "createTime", f.createTime, "modifyTime", f.modifyTime,
                "audioUrl", f.audio == null ? "" : r.base + f.audio.name, "transResultUrl", f.txt == null ? "" : r.base + f.txt.name);
    }

    long newId() {
        lastId = Math.max(lastId + 1, System.currentTimeMillis() * 1000);
        return lastId;
    }

    static double number(String s, double def) {
        try {
            return s == null || s.isEmpty() ? def : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("uc_9001", "数字格式错误: " + s);
        }
    }

    /** Served files: avatars and cloud files from memory, update packages from the data folder; byte ranges honoured. */
    Res serveFile(Req r, String p) throws IOException {
        byte[] bytes;
        String path = decode(p);
        if (files.containsKey(path)) {
            bytes = files.get(path).bytes;
        } else if (path.startsWith(FILES + "update/") && !path.contains("..")) {
            Path file = data.resolve(path.substring(FILES.length()));
            if (!Files.isRegularFile(file)) return new Res(404, "text/plain", new byte[0]);
            bytes = Files.readAllBytes(file);
        } else {
            return new Res(404, "text/plain", new byte[0]);
        }
        String type = path.endsWith(".jpg") ? "image/jpeg" : path.endsWith(".png") ? "image/png"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(r.header("Range"));
        if (m.matches()) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Integer.parseInt(m.group(2)));
            if (from >= bytes.length) {
                Res res = new Res(416, type, new byte[0]);
                res.headers.put("Content-Range", "bytes */" + bytes.length);
                return res;
            }
            Res res = new Res(206, type, Arrays.copyOfRange(bytes, from, to + 1));
            res.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            res.headers.put("Accept-Ranges", "bytes");
            return res;
        }
        Res res = new Res(200, type, bytes);
        res.headers.put("Accept-Ranges", "bytes");
        return res;
    }

    /** A picture for a device model or an AI model: its name drawn on a tile (no image files kept). */
    static Res image(String label) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F8));
        g.fillRect(0, 0, 240, 240);
        g.setColor(new Color(Color.HSBtoRGB((label.hashCode() & 0xFF) / 255f, 0.45f, 0.75f)));
        g.fillRoundRect(70, 30, 100, 140, 30, 30);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        int w = g.getFontMetrics().stringWidth(label);
        g.drawString(label, Math.max(4, (240 - w) / 2), 215);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new Res(200, "image/png", out.toByteArray());
    }

    // ---- updates: /rest/v1/data/check_update (app) and check_update_chip (firmware) ----
    Res upgrade(Req r, String op) throws IOException {
        long start = System.currentTimeMillis();
        Map<String, String> f = r.form;
        String code, message;
        Object result = null;
        if (op.equals("check_update")) {
            // The signature is the SHA-1 (upper hex) of every other field's value, sorted (buildSignature2).
            List<String> values = new ArrayList<>();
            f.forEach((k, v) -> {
                if (!k.equals("signature")) values.add(v);
            });
            Collections.sort(values);
            if (!APP_KEY.equals(f.get("appKey")) || !String.valueOf(f.get("version")).matches("\\d+")) {
                code = "1002";
                message = "参数错误";
            } else if (!hex("SHA-1", String.join("", values)).equals(f.get("signature"))) {
                code = "1001";
                message = "签名错误";
            } else {
                result = newest(r, "update/app", "(\\d+)_(.+)\\.apk", Long.parseLong(f.get("version")));
                code = result == null ? "0000" : "0001";
                message = result == null ? "当前已是最新版本" : "发现新版本";
            }
        } else if (op.equals("check_update_chip")) {
            // The signature picks, for each digit d of the nonce, character d of nonce+version+appKey+udid.
            String nonce = f.getOrDefault("nonce", ""), version = f.getOrDefault("version", ""), key = f.getOrDefault("appKey", "");
            String input = nonce + version + key + f.getOrDefault("udid", "");
            StringBuilder sign = new StringBuilder();
            for (char c : nonce.toCharArray()) if (Character.isDigit(c) && input.length() > c - '0') sign.append(input.charAt(c - '0'));
            if (key.isEmpty() || !nonce.matches("\\d+") || !version.matches("\\d*") || !Files.isDirectory(data.resolve("update/chip").resolve(key.replace("/", "")))) {
                code = "1002";
                message = "参数错误或未知的设备 appKey";
            } else if (!sign.toString().equals(f.get("signature"))) {
                code = "1001";
                message = "签名错误";
            } else {
                result = newest(r, "update/chip/" + key, "(\\d+)\\.ufw", version.isEmpty() ? 0 : Long.parseLong(version));
                code = result == null ? "0000" : "0001";
                message = result == null ? "当前已是最新固件" : "发现新固件";
            }
        } else {
            return new Res(404, "text/plain", new byte[0]);
        }
        return json(map("returnCode", code, "message", message, "costTime", (int) (System.currentTimeMillis() - start), "result", result));
    }

    /** The newest package of a data folder with a version above the caller's, or null. */
    Map<String, Object> newest(Req r, String dir, String pattern, long current) throws IOException {
        Path folder = data.resolve(dir);
        if (!Files.isDirectory(folder)) return null;
        Path best = null;
        long bestVersion = current;
        Matcher bestMatch = null;
        try (Stream<Path> list = Files.list(folder)) {
            for (Path p : (Iterable<Path>) list::iterator) {
                Matcher m = Pattern.compile(pattern).matcher(p.getFileName().toString());
                if (m.matches() && Long.parseLong(m.group(1)) > bestVersion) {
                    best = p;
                    bestVersion = Long.parseLong(m.group(1));
                    bestMatch = m;
                }
            }
        }
        if (best == null) return null;
        byte[] bytes = Files.readAllBytes(best);
        int v = (int) bestVersion;
        String name = bestMatch.groupCount() > 1 ? bestMatch.group(2) : (v / 1000) + "." + (v / 100 % 10) + "." + (v % 100);
        Path note = best.resolveSibling(best.getFileName().toString().replaceAll("\\.[^.]+$", ".txt"));
        return map("version", v, "config", name, "downloadUrl", r.base + FILES + dir + "/" + best.getFileName(),
                "fileSize", (long) bytes.length, "md5", hex("MD5", bytes).toLowerCase(Locale.ROOT),
                "releaseNote", Files.isRegularFile(note) ? Files.readString(note).trim() : "", "updateType", "0");
    }

    // ---- feedback ----
    Object feedback(Req r) {
        String content = r.p("content");
        if (content == null || content.isBlank()) throw new Fail("1", "反馈内容为空");
        if (r.p("userId") == null) throw new Fail("1", "缺少 userId");
        Map<String, Object> entry = new LinkedHashMap<>(r.json);
        entry.put("id", newId());
        entry.put("receivedAt", System.currentTimeMillis());
        feedback.add(entry);
        System.out.println("feedback from " + r.p("userName") + ": " + content);
        return String.valueOf(entry.get("id"));
    }

    // ---- AI summary service: /api/auth, /api/agent/type, /api/agent/list, /api/record/... ----
    static Res ai(String code, String description, Object data) {
        return json(map("code", code, "description", description, "data", data));
    }

    Res summary(Req r, String p) throws IOException {
        if (p.equals("/api/auth")) {
            String appId = r.header("APPID"), nonce = r.header("NONCE"), mobile = r.p("mobile") == null ? "" : r.p("mobile");
            if (!AI_CLIENT_ID.equals(appId) || !nonce.matches("\\d+")) return ai("401", "APPID 或 NONCE 无效", null);
            if (!hex("SHA-256", appId + mobile + nonce + AI_SECRET).equalsIgnoreCase(r.header("SIGN"))) return ai("401", "签名错误", null);
            String token = newToken();
            long expires = System.currentTimeMillis() + 2 * 3600 * 1000;
            aiTokens.put(token, expires);
            return ai("200", "成功", map("token", token, "expire", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(expires))));
        }
        Long expires = aiTokens.get(r.header("TOKEN"));
        if (expires == null || expires < System.currentTimeMillis()) return ai("401", "TOKEN 无效或已过期", null);
        Map<String, Object> agents = cast(Json.parse(Files.readString(data.resolve("agents.json"))));
        List<Map<String, Object>> types = cast(agents.get("types")), models = cast(agents.get("agents"));
        switch (p) {
            case "/api/agent/type":
                return ai("200", "成功", types);
            case "/api/agent/list": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> t : types) {
                    if (!String.valueOf(t.get("id")).equals(r.p("type"))) continue;
                    List<Object> list = new ArrayList<>();
                    for (Map<String, Object> m : models) {
                        if (!String.valueOf(m.get("typeId")).equals(r.p("type"))) continue;
                        Map<String, Object> item = new LinkedHashMap<>(m);
                        item.remove("sections");
                        item.remove("title");
                        item.put("typeName", t.get("name"));
                        item.put("icon", r.base + APP + "/img/" + enc(String.valueOf(m.get("name"))) + ".png");
                        list.add(item);
                    }
                    out.add(map("typeId", Integer.parseInt(String.valueOf(t.get("id"))), "typeName", t.get("name"), "list", list));
                }
                return ai("200", "成功", out);
            }
            case "/api/record/analysis":
            case "/api/record/upload/file": {
                String content = p.endsWith("analysis") ? r.p("content") : r.file(null) == null ? null : r.file(null).text();
                Map<String, Object> agent = null;
                for (Map<String, Object> m : models) if (String.valueOf(m.get("id")).equals(r.p("agentId"))) agent = m;
                if (agent == null) return ai("404", "没有这个模板: " + r.p("agentId"), null);
                if (content == null || content.isBlank()) return ai("400", "总结内容为空", null);
                String id = newToken();
                Map<String, Object> rec = map("id", id, "name", r.p("name") == null ? "" : r.p("name"), "contentId",
                        r.p("contentId") == null ? "" : r.p("contentId"), "agentId", agent.get("id"), "agentName", agent.get("name"),
                        "status", 1, "analysisResult", "", "inputTokens", "0", "outputTokens", "0", "totalTokens", "0",
                        "uploadTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                analyses.put(id, rec);
                rec.put("_content", content);
                rec.put("_agent", agent);
                rec.put("_ready", System.currentTimeMillis() + SUMMARY_MS);
                return ai("200", "成功", visible(rec));
            }
            case "/api/record": {
                Map<String, Object> rec = analyses.get(r.p("id"));
                if (rec == null) return ai("404", "没有这条记录", null);
                if ((int) rec.get("status") == 1 && (long) rec.get("_ready") <= System.currentTimeMillis()) {
                    String content = (String) rec.get("_content");
                    String md = Summary.markdown(cast(rec.get("_agent")), content);
                    rec.put("analysisResult", md);
                    rec.put("status", 2);
                    rec.put("inputTokens", String.valueOf(Summary.tokenCount(content)));
                    rec.put("outputTokens", String.valueOf(Summary.tokenCount(md)));
                    rec.put("totalTokens", String.valueOf(Summary.tokenCount(content) + Summary.tokenCount(md)));
                }
                return ai("200", "成功", visible(rec));
            }
            default:
                return new Res(404, "text/plain", new byte[0]);
        }
    }

    static Map<String, Object> visible(Map<String, Object> rec) {
        Map<String, Object> m = new LinkedHashMap<>(rec);
        m.keySet().removeIf(k -> k.startsWith("_"));
        return m;
    }

    // ---- translation: POST /NiuTransServer/translation {from, to, apikey, src_text} ----
    Res translate(Req r) {
        String from = r.p("from"), to = r.p("to"), text = r.p("src_text");
        if (r.p("apikey") == null || !NIUTRANS_KEYS.contains(r.p("apikey")))
            return json(map("error_code", "13001", "error_msg", "apikey is invalid", "from", from, "to", to));
        if (from == null || to == null || from.isEmpty() || to.isEmpty() || text == null || text.isEmpty())
            return json(map("error_code", "10001", "error_msg", "from, to and src_text are required", "from", from, "to", to));
        // No translation engine here: each sentence comes back marked with the target language.
        StringBuilder out = new StringBuilder();
        Matcher m = Pattern.compile("[^。！？.!?\\n]+[。！？.!?\\n]*").matcher(text);
        while (m.find()) {
            String s = m.group();
            if (s.isBlank()) out.append(s);
            else out.append(s, 0, s.length() - s.stripLeading().length()).append('[').append(to).append("] ").append(s.stripLeading());
        }
        return json(map("from", from, "to", to, "tgt_text", out.toString()));
    }

    // ---- transcription: /utservice/v2/trans/append_upload/{init,upload,get_status,finish}, /utservice/v2/trans/text ----
    static final class Upload {
        String id, userid;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean finished;
    }

    static final class Transcript {
        String id, failure;
        long started, durationMs, processMs;
        List<Map<String, Object>> results = new ArrayList<>();
    }

    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Transcript> transcripts = new HashMap<>();
    final java.util.concurrent.ExecutorService analysis = Executors.newSingleThreadExecutor();

    /**
     * Every call carries appkey, userid, timestamp (ms) and signature = lower hex SHA-256 of
     * "k1=v1&...&kn=vn" (keys in ascending order, signature left out) followed by the secret; the
     * upload carries them in its query, the others in a form body.
     */
    static Map<String, String> transSigned(Req r, String... fields) {
        Map<String, String> f = new TreeMap<>(r.path.endsWith("/upload") ? r.query : r.form);
        for (String name : new String[]{"appkey", "userid", "timestamp", "signature"}) if (!f.containsKey(name)) throw new Fail("40001", "缺少参数 " + name);
        for (String name : fields) if (!f.containsKey(name)) throw new Fail("40001", "缺少参数 " + name);
        if (!APP_KEY.equals(f.get("appkey"))) throw new Fail("40002", "appkey 无效");
        StringBuilder joined = new StringBuilder();
        f.forEach((k, v) -> {
            if (!k.equals("signature")) joined.append(joined.length() == 0 ? "" : "&").append(k).append('=').append(v);
        });
        if (!hex("SHA-256", joined + TRANS_SECRET).equalsIgnoreCase(f.get("signature"))) throw new Fail("40003", "签名错误");
        return f;
    }

    Upload upload(Map<String, String> f) {
        Upload u = uploads.get(f.get("task_id"));
        if (u == null || !u.userid.equals(f.get("userid"))) throw new Fail("40004", "没有这个上传任务: " + f.get("task_id"));
        return u;
    }

    Res transcription(Req r, String p) throws Exception {
        if (p.equals("/utservice/v2/trans/append_upload/upload")) return cloud(() -> {
            Map<String, String> f = transSigned(r, "task_id", "md5", "audiotype");
            Upload u = upload(f);
            if (u.finished) throw new Fail("40005", "上传任务已结束");
            if (r.body.length == 0) throw new Fail("uc_0201", "文件内容为空");
            u.bytes.write(r.body);
            return u.id;
        });
        try {
            switch (p) {
                case "/utservice/v2/trans/append_upload/init": {
                    Map<String, String> f = transSigned(r);
                    Upload u = new Upload();
                    u.id = newToken();
                    u.userid = f.get("userid");
                    uploads.put(u.id, u);
                    return json(map("task_id", u.id));
                }
                case "/utservice/v2/trans/append_upload/get_status": {
                    Upload u = upload(transSigned(r, "task_id"));
                    return json(map("task_id", u.id, "status", u.finished ? "finished" : "uploading", "size", u.bytes.size(),
                            "md5", hex("MD5", u.bytes.toByteArray()).toLowerCase(Locale.ROOT)));
                }
                case "/utservice/v2/trans/append_upload/finish": {
                    Map<String, String> f = transSigned(r, "task_id", "audiotype", "md5");
                    Upload u = upload(f);
                    byte[] audio = u.bytes.toByteArray();
                    if (audio.length == 0) throw new Fail("40006", "还没有上传音频");
                    if (!hex("MD5", audio).equalsIgnoreCase(f.get("md5"))) throw new Fail("40007", "md5 与上传的音频不符");
                    u.finished = true;
                    Transcript t = new Transcript();
                    t.id = newToken();
                    transcripts.put(t.id, t);
                    int speakers = "true".equals(f.get("speaker_separate")) ? (int) number(f.get("speaker_number"), 2) : 1;
                    // Decoding a long recording takes a while: it runs beside the server, and text says "running" meanwhile.
                    analysis.execute(() -> {
                        Audio a = Audio.read(audio);
                        List<Map<String, Object>> results = a == null ? new ArrayList<>() : Audio.transcript(a, Math.max(1, speakers));
                        synchronized (this) {
                            t.durationMs = a == null ? 0 : Math.round(a.seconds() * 1000);
                            t.results = results;
                            t.failure = a == null ? "无法识别的音频格式" : results.isEmpty() ? "音频文件内无语音内容" : null;
                            t.started = System.currentTimeMillis();
                            t.processMs = Long.getLong("stub.transcribeMillis", Math.max(1500, Math.min(8000, 1000 + t.durationMs / 30)));
                        }
                    });
                    return json(map("task_id", t.id));
                }
                case "/utservice/v2/trans/text": {
                    Map<String, String> f = transSigned(r, "task_id");
                    Transcript t = transcripts.get(f.get("task_id"));
                    if (t == null) throw new Fail("40004", "没有这个转写任务: " + f.get("task_id"));
                    long elapsed = System.currentTimeMillis() - t.started;
                    boolean done = t.started > 0 && elapsed >= t.processMs;
                    long progress = done ? t.durationMs : t.started == 0 ? 0 : t.durationMs * elapsed / t.processMs;
                    List<Object> results = new ArrayList<>();
                    for (Map<String, Object> seg : t.results) if ((long) seg.get("end") <= progress) results.add(seg);
                    return json(map("task_id", t.id, "status", !done ? "running" : t.failure == null ? "done" : "failed",
                            "message", done && t.failure != null ? t.failure : "", "progress", progress, "duration", t.durationMs, "results", results));
                }
                default:
                    return new Res(404, "text/plain", ("no such transcription call: " + p).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail e) {
            return json(map("status", "failed", "error_code", e.code, "message", e.getMessage(), "results", new ArrayList<>()));
        }
    }

    /** The audio's loudness over time, read from WAV, MP3 (per granule, from its side info) or raw 16 kHz 16-bit PCM. */
    static final class Audio {
        static final double SILENT = -1000;
        final double hop;      // seconds per level
        final double[] level;  // dB; SILENT where nothing is coded
        final double quiet;    // a flat signal at or below this level is taken for silence

        Audio(double hop, double[] level, double quiet) {
            this.hop = hop;
            this.level = level;
            this.quiet = quiet;
        }

        double seconds() {
            return hop * level.length;
        }

        static Audio read(byte[] b) {
            if (b.length >= 12 && new String(b, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")
                    && new String(b, 8, 4, StandardCharsets.ISO_8859_1).equals("WAVE")) return wav(b);
            Audio mp3 = mp3(b);
            return mp3 != null ? mp3 : pcm(b, 0, b.length, 16000, 1, 16, false);
        }

        static int le(byte[] b, int at, int n) {
            int v = 0;
            for (int k = n - 1; k >= 0; k--) v = (v << 8) | (b[at + k] & 0xFF);
            return v;
        }

        static Audio wav(byte[] b) {
            int at = 12, channels = 1, rate = 16000, bits = 16;
            boolean isFloat = false;
            while (at + 8 <= b.length) {
                String id = new String(b, at, 4, StandardCharsets.ISO_8859_1);
                long size = le(b, at + 4, 4) & 0xFFFFFFFFL;
                int body = at + 8;
                if (id.equals("fmt ") && body + 16 <= b.length) {
                    int format = le(b, body, 2);
                    if (format == 0xFFFE && body + 26 <= b.length) format = le(b, body + 24, 2);
                    isFloat = format == 3;
                    channels = Math.max(1, le(b, body + 2, 2));
                    rate = le(b, body + 4, 4);
                    bits = le(b, body + 14, 2);
                } else if (id.equals("data")) {
                    int len = (int) Math.min(size == 0 ? Long.MAX_VALUE : size, b.length - body);
                    return pcm(b, body, len, rate, channels, bits, isFloat);
                }
                at = (int) Math.min(Integer.MAX_VALUE, body + size + (size & 1));
            }
            return null;
        }

        /** Mean power in windows of 50 ms, fed sample by sample (channels together). */
        static final class Meter {
            final int window;
            final List<Double> levels = new ArrayList<>();
            double sum;
            int count;

            Meter(int rate, int channels) {
                window = Math.max(1, rate / 20) * Math.max(1, channels);
            }

            void add(double x) {
                sum += x * x;
                if (++count == window) flush();
            }

            void flush() {
                if (count > 0) levels.add(sum == 0 ? SILENT : 10 * Math.log10(sum / count));
                sum = 0;
                count = 0;
            }

            Audio audio(int rate, double quiet) {
                flush();
                double[] level = new double[levels.size()];
                for (int k = 0; k < level.length; k++) level[k] = levels.get(k);
                return level.length == 0 || rate <= 0 ? null : new Audio(Math.max(1, rate / 20) / (double) rate, level, quiet);
            }
        }

        static Audio pcm(byte[] b, int off, int len, int rate, int channels, int bits, boolean isFloat) {
            int bytes = Math.max(1, bits / 8);
            Meter meter = new Meter(rate, channels);
            for (int at = off; at + bytes <= off + len; at += bytes) {
                if (isFloat && bytes == 4) meter.add(Float.intBitsToFloat(le(b, at, 4)));
                else if (bytes == 1) meter.add(((b[at] & 0xFF) - 128) / 128.0);
                else meter.add((le(b, at, bytes) << (32 - 8 * bytes) >> (32 - 8 * bytes)) / Math.pow(2, 8 * bytes - 1));
            }
            return meter.audio(rate, -60);
        }

        static final int[] BITRATE_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        static final int[] BITRATE_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        static final int[][] RATES = {{11025, 12000, 8000}, null, {22050, 24000, 16000}, {44100, 48000, 32000}};

        /** Layer III frame length at b[i], or 0 when no frame header is there. */
        static int frameLength(byte[] b, int i) {
            if (i + 4 > b.length || (b[i] & 0xFF) != 0xFF || (b[i + 1] & 0xE0) != 0xE0) return 0;
            int version = (b[i + 1] >> 3) & 3, layer = (b[i + 1] >> 1) & 3, br = (b[i + 2] >> 4) & 15, sr = (b[i + 2] >> 2) & 3;
            if (version == 1 || layer != 1 || br == 0 || br == 15 || sr == 3) return 0;
            int rate = RATES[version][sr], pad = (b[i + 2] >> 1) & 1;
            return version == 3 ? 144000 * BITRATE_V1[br] / rate + pad : 72000 * BITRATE_V2[br] / rate + pad;
        }

        /** MP3 when, past an ID3v2 tag, two Layer III frame headers follow each other within the first 64 KB; decoded with JLayer. */
        static Audio mp3(byte[] b) {
            int i = 0;
            if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3')
                i = 10 + ((b[6] & 0x7F) << 21 | (b[7] & 0x7F) << 14 | (b[8] & 0x7F) << 7 | (b[9] & 0x7F)) + ((b[5] & 0x10) != 0 ? 10 : 0);
            int first = i;
            while (i + 4 <= b.length && i - first < 65536) {
                int len = frameLength(b, i);
                if (len > 4 && (i + len >= b.length || frameLength(b, i + len) > 0)) break;
                i++;
            }
            if (i + 4 > b.length || i - first >= 65536) return null;
            javazoom.jl.decoder.Bitstream in = new javazoom.jl.decoder.Bitstream(new java.io.ByteArrayInputStream(b, i, b.length - i));
            javazoom.jl.decoder.Decoder decoder = new javazoom.jl.decoder.Decoder();
            Meter meter = null;
            int rate = 0;
            try {
                for (javazoom.jl.decoder.Header h; (h = in.readFrame()) != null; in.closeFrame()) {
                    javazoom.jl.decoder.SampleBuffer out = (javazoom.jl.decoder.SampleBuffer) decoder.decodeFrame(h, in);
                    if (meter == null) {
                        rate = out.getSampleFrequency();
                        meter = new Meter(rate, out.getChannelCount());
                    }
                    short[] samples = out.getBuffer();
                    for (int k = 0; k < out.getBufferLength(); k++) meter.add(samples[k] / 32768.0);
                }
            } catch (javazoom.jl.decoder.JavaLayerException endOfUsableData) {
                // a damaged tail: keep what was decoded
            }
            return meter == null ? null : meter.audio(rate, -60);
        }

        /** Speech stretches found by loudness (quiet gaps split them, long ones are cut), speakers told apart by their loudness. */
        static List<Map<String, Object>> transcript(Audio a, int speakers) {
            int n = a.level.length;
            List<double[]> segs = new ArrayList<>(); // {start, end, mean dB}
            double[] sorted = a.level.clone();
            Arrays.sort(sorted);
            double floor = sorted[n / 10], peak = sorted[Math.min(n - 1, n * 95 / 100)];
            if (peak <= SILENT) return new ArrayList<>();
            double threshold = peak - floor < 6 ? (peak > a.quiet ? floor - 1 : Double.MAX_VALUE) : floor + Math.max(6, 0.35 * (peak - floor));
            int gap = (int) Math.ceil(0.35 / a.hop), shortest = (int) Math.ceil(0.2 / a.hop), longest = (int) (15 / a.hop);
            int start = -1, last = -1;
            for (int k = 0; k <= n; k++) {
                boolean voiced = k < n && a.level[k] >= threshold;
                if (voiced) {
                    if (start < 0) start = k;
                    last = k;
                } else if (start >= 0 && (k == n || k - last > gap)) {
                    if (last + 1 - start >= shortest) {
                        int pieces = (last + 1 - start + longest - 1) / longest;
                        for (int q = 0; q < pieces; q++) {
                            int from = start + (last + 1 - start) * q / pieces, to = start + (last + 1 - start) * (q + 1) / pieces;
                            double power = 0;
                            for (int j = from; j < to; j++) power += a.level[j] <= SILENT ? 0 : Math.pow(10, a.level[j] / 10);
                            segs.add(new double[]{from * a.hop, to * a.hop, 10 * Math.log10(Math.max(power / (to - from), 1e-30))});
                        }
                    }
                    start = -1;
                }
            }
            int[] label = speakers(segs, speakers);
            double loudest = segs.stream().mapToDouble(s -> s[2]).max().orElse(0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (int k = 0; k < segs.size(); k++) {
                double[] s = segs.get(k);
                out.add(map("text", String.format(Locale.ROOT, "第%d段语音：%s–%s，时长%.1f秒，相对音量%.1f dB", k + 1, clock(s[0]), clock(s[1]),
                        s[1] - s[0], Math.round((s[2] - loudest) * 10) / 10.0 + 0.0), "speaker", label[k], "start", Math.round(s[0] * 1000), "end", Math.round(s[1] * 1000)));
            }
            return out;
        }

        static String clock(double seconds) {
            return String.format(Locale.ROOT, "%02d:%05.2f", (int) seconds / 60, seconds % 60);
        }

        /** One-dimensional k-means of the stretches' loudness; speakers numbered 1.. in order of first appearance. */
        static int[] speakers(List<double[]> segs, int wanted) {
            int n = segs.size(), k = Math.min(wanted, n);
            int[] label = new int[n];
            if (k <= 1) {
                Arrays.fill(label, 1);
                return label;
            }
            double[] values = segs.stream().mapToDouble(s -> s[2]).sorted().toArray(), center = new double[k];
            for (int c = 0; c < k; c++) center[c] = values[(int) ((c + 0.5) * n / k)];
            int[] group = new int[n];
            for (int round = 0; round < 30; round++) {
                double[] sum = new double[k];
                int[] count = new int[k];
                for (int s = 0; s < n; s++) {
                    int best = 0;
                    for (int c = 1; c < k; c++) if (Math.abs(segs.get(s)[2] - center[c]) < Math.abs(segs.get(s)[2] - center[best])) best = c;
                    group[s] = best;
                    sum[best] += segs.get(s)[2];
                    count[best]++;
                }
                for (int c = 0; c < k; c++) if (count[c] > 0) center[c] = sum[c] / count[c];
            }
            Map<Integer, Integer> number = new HashMap<>();
            for (int s = 0; s < n; s++) label[s] = number.computeIfAbsent(group[s], g -> number.size() + 1);
            return label;
        }
    }

    // ---- helpers ----
    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) {
        return (T) o;
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException notForm) {
                return; // not a form after all (e.g. raw audio sent with a form type)
            }
        }
    }

    static List<Part> multipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        List<Part> parts = new ArrayList<>();
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            Part part = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                    if (n.find()) part.name = n.group(1);
                    Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                    if (fn.find()) part.filename = fn.group(1);
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.bytes = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            if (part.name != null) parts.add(part);
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A small JSON reader and writer: objects as LinkedHashMap, arrays as ArrayList, integers as Long. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        static Object parse(String s) {
            Json j = new Json(s);
            Object v = j.value();
            j.ws();
            if (j.i != s.length()) throw new IllegalArgumentException("trailing text in JSON at " + j.i);
            return v;
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    i++; // ':'
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return true;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return false;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            if (num.isEmpty()) throw new IllegalArgumentException("bad JSON at " + st);
            return num.matches("-?\\d+") && num.length() < 19 ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }

        String string() {
            StringBuilder sb = new StringBuilder();
            i++; // opening quote
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
        }

        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        static void write(Object o, StringBuilder sb) {
            if (o == null) {
                sb.append("null");
            } else if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (o instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object v : (List<?>) o) {
                    if (!first) sb.append(',');
                    first = false;
                    write(v, sb);
                }
                sb.append(']');
            } else if (o instanceof Number || o instanceof Boolean) {
                if (o instanceof Double && ((Double) o) == Math.rint((Double) o) && Math.abs((Double) o) < 1e15)
                    sb.append(((Double) o).longValue()).append(".0");
                else sb.append(o);
            } else {
                String s = o.toString();
                sb.append('"');
                for (int k = 0; k < s.length(); k++) {
                    char c = s.charAt(k);
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c == '\n') sb.append("\\n");
                    else if (c == '\r') sb.append("\\r");
                    else if (c == '\t') sb.append("\\t");
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            }
        }
    }

    /** The summary computed from the given text: headings, keywords, key sentences, speakers, actions, counts. */
    static final class Summary {
        static final String STOP_CHARS = "的了是在我你他她它们这那就也和都有个不一上下对把被吗呢吧啊嗯呃哦之与及或而着过";
        static final Set<String> STOP_WORDS = new HashSet<>(Arrays.asList(
                "the", "an", "and", "of", "to", "is", "in", "it", "that", "for", "on", "with", "as", "was", "are", "be",
                "this", "we", "you", "he", "she", "they", "at", "by", "or", "so", "but", "if", "not", "have", "has", "will"));
        static final Pattern SPEAKER = Pattern.compile("^(说话人\\s*[^:：]{0,8})[:：]\\s*(.*)$");
        static final Pattern ACTION = Pattern.compile("需要|负责|安排|下周|明天|截止|之前完成|跟进|落实|待办|务必|请[^问教]|应该"
                + "|(?i)\\b(need to|should|will|must|todo|follow up|deadline|by (monday|tuesday|wednesday|thursday|friday|tomorrow))\\b");

        /** Tokens for the counts: each Han character and each latin word. */
        static int tokenCount(String text) {
            int n = 0;
            Matcher m = Pattern.compile("\\p{IsHan}|[\\p{L}\\p{N}]+").matcher(text);
            while (m.find()) n++;
            return n;
        }

        /**
         * Candidate terms of each sentence: latin words, and the 2- to 4-character pieces of each run of
         * Han characters (runs broken at function characters).
         */
        static Set<String> terms(String sentence) {
            Set<String> out = new HashSet<>();
            Matcher w = Pattern.compile("[\\p{IsLatin}\\p{N}]+").matcher(sentence.toLowerCase(Locale.ROOT));
            while (w.find()) if (w.group().length() >= 3 && !STOP_WORDS.contains(w.group()) && !w.group().matches("\\d+")) out.add(w.group());
            Matcher h = Pattern.compile("\\p{IsHan}+").matcher(sentence);
            while (h.find()) for (String run : h.group().split("[" + STOP_CHARS + "]+"))
                for (int len = 2; len <= 4; len++) for (int k = 0; k + len <= run.length(); k++) out.add(run.substring(k, k + len));
            return out;
        }

        /** Terms found in more than one sentence (or in one, when none is), each with its sentence count; a piece of a longer term as frequent is dropped. */
        static Map<String, Integer> keyTerms(List<String> sentences) {
            Map<String, Integer> freq = new HashMap<>();
            for (String s : sentences) for (String t : terms(s)) freq.merge(t, 1, Integer::sum);
            int min = freq.values().stream().anyMatch(c -> c > 1) ? 2 : 1;
            freq.values().removeIf(c -> c < min);
            Map<String, Integer> kept = new HashMap<>();
            for (Map.Entry<String, Integer> e : freq.entrySet()) {
                boolean subsumed = false;
                for (Map.Entry<String, Integer> o : freq.entrySet())
                    if (o.getKey().length() > e.getKey().length() && o.getKey().contains(e.getKey()) && o.getValue() >= e.getValue()) subsumed = true;
                if (!subsumed) kept.put(e.getKey(), e.getValue());
            }
            return kept;
        }

        static String markdown(Map<String, Object> agent, String content) {
            Map<String, int[]> speakers = new LinkedHashMap<>(); // speaker -> {turns, characters}
            List<String> sentences = new ArrayList<>();
            for (String line : content.split("\\r?\\n")) {
                line = line.trim();
                if (line.isEmpty()) continue;
                Matcher m = SPEAKER.matcher(line);
                if (m.matches()) {
                    int[] s = speakers.computeIfAbsent(m.group(1).replace(" ", ""), k -> new int[2]);
                    s[0]++;
                    s[1] += m.group(2).codePointCount(0, m.group(2).length());
                    line = m.group(2);
                }
                for (String sentence : line.split("(?<=[。！？!?；;])|(?<=\\.)\\s+")) if (!sentence.isBlank()) sentences.add(sentence.trim());
            }
            Map<String, Integer> freq = keyTerms(sentences);
            double[] score = new double[sentences.size()];
            for (int k = 0; k < sentences.size(); k++) {
                for (Map.Entry<String, Integer> t : freq.entrySet()) if (sentences.get(k).toLowerCase(Locale.ROOT).contains(t.getKey())) score[k] += t.getValue();
                score[k] /= 1 + Math.sqrt(tokenCount(sentences.get(k)));
            }
            Integer[] order = new Integer[sentences.size()];
            for (int k = 0; k < order.length; k++) order[k] = k;
            Arrays.sort(order, (a, b) -> Double.compare(score[b], score[a]));
            int keyCount = Math.max(1, Math.min(6, (sentences.size() + 2) / 4));
            List<Integer> key = new ArrayList<>(Arrays.asList(order).subList(0, Math.min(keyCount, order.length)));
            Collections.sort(key);
            List<String> keywords = new ArrayList<>(freq.keySet());
            keywords.sort((a, b) -> !freq.get(b).equals(freq.get(a)) ? freq.get(b) - freq.get(a) : a.length() != b.length() ? b.length() - a.length() : a.compareTo(b));
            keywords = keywords.subList(0, Math.min(8, keywords.size()));
            String bare = content.replaceAll("\\s|说话人\\s*[^:：]{0,8}[:：]", "");
            int chars = bare.codePointCount(0, bare.length());

            StringBuilder md = new StringBuilder("# ").append(agent.get("title") == null ? agent.get("name") : agent.get("title")).append("\n\n");
            List<?> sections = agent.get("sections") instanceof List ? (List<?>) agent.get("sections") : Arrays.asList("overview", "keypoints", "stats");
            for (Object section : sections) {
                switch (String.valueOf(section)) {
                    case "overview":
                        md.append("## 概要\n\n").append(sentences.isEmpty() ? "（没有可总结的句子）" : sentences.get(order[0]))
                                .append("\n\n全文共 ").append(sentences.size()).append(" 句、").append(chars).append(" 字")
                                .append(speakers.isEmpty() ? "" : "，" + speakers.size() + " 位发言人").append("。\n\n");
                        break;
                    case "keywords":
                        md.append("## 关键词\n\n");
                        for (String k : keywords) md.append("- ").append(k).append("（").append(freq.get(k)).append(" 句）\n");
                        md.append('\n');
                        break;
                    case "keypoints":
                        md.append("## 要点\n\n");
                        for (int k = 0; k < key.size(); k++) md.append(k + 1).append(". ").append(sentences.get(key.get(k))).append('\n');
                        md.append('\n');
                        break;
                    case "speakers":
                        if (speakers.isEmpty()) break;
                        md.append("## 发言人\n\n");
                        speakers.forEach((name, s) -> md.append("- ").append(name).append("：").append(s[0]).append(" 次发言，")
                                .append(s[1]).append(" 字\n"));
                        md.append('\n');
                        break;
                    case "actions": {
                        md.append("## 待办事项\n\n");
                        int found = 0;
                        for (String s : sentences) if (ACTION.matcher(s).find()) {
                            md.append("- [ ] ").append(s).append('\n');
                            found++;
                        }
                        md.append(found == 0 ? "- 未发现明确的待办事项\n\n" : "\n");
                        break;
                    }
                    case "stats":
                        md.append("## 统计\n\n- 字数：").append(chars).append("\n- 句子：").append(sentences.size())
                                .append("\n- 发言人：").append(speakers.size()).append("\n- 关键词：").append(String.join("、", keywords)).append("\n\n");
                        break;
                    default:
                }
            }
            return md.toString().trim() + "\n";
        }
    }
}
