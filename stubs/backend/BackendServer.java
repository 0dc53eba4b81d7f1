/*
 * Serves a JSON HTTP API on the loopback address from one map of "METHOD path" keys. A request
 * with no exact key falls back to a registered prefix ending in a slash, whose remainder becomes
 * Req.rest. The JSON, form or multipart body and the query string are folded into one JsonObject,
 * with body fields winning over query parameters of the same name. Handlers then run under the
 * server's lock, which the synchronized test hooks share, so the two do not run at once. Routes
 * registered through pa first resolve the access_token header to a user, and response strings
 * starting with "@/" are rewritten to the base URL.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend, which can't be had: the app's "user/..." API (with
 * its uploads, served back under files/), the Hello English cloud functions under "he/" and,
 * through SocketServer on the next port, the socket.io events.
 * In-memory state with real behaviour; the public methods after the handlers are test hooks.
 * Errors are a non-2xx status (the code itself) with a JSON body {code, message}.
 */
public final class BackendServer {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final long MIN = 60_000L, DAY = 86_400_000L;
    private static final Set<Integer> ACTIVE = Set.of(1, 2, 3, 6, 9, 10, 12, 13);

    /** Receives the events a socket.io server would push to a user */
    public interface EventSink { void emit(int userId, String event, JsonObject payload); }

    interface H { Object handle(Req r) throws Exception; }
    interface UH { Object handle(Req r, User u) throws Exception; }
    record Raw(String type, byte[] data) {}
    record Part(String filename, String type, byte[] data) {}

    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    static final class User {
        int id, languageId = 1, otpVerified, isPledge, ptPopup, signupType, basicPc, workPc, eduPc, resumeCount, packageId, guiding, ftPopup, choosePref;
        String token, otp, firstName = "", lastName = "", email = "", cc = "", phone = "", fb = "", google = "", deviceToken = "";
        String resume, hePasscode, heSecret, pre, mid, post, referralCode, created = now();
        long otpExpire, subEnd, trialEnd;
        boolean blocked;
        int webFlow, webOnce; // signed up on the website (web_signup); signed in on the app since
        JsonObject b = new JsonObject(), personality;
        JsonArray work = new JsonArray(), edu = new JsonArray(), workTmp = new JsonArray(), eduTmp = new JsonArray();
        final List<Integer> prefLocs = new ArrayList<>();
        final List<JsonObject> referrals = new ArrayList<>();
        String mobile() { return cc + phone; }
        boolean subscribed() { return subEnd > System.currentTimeMillis(); }
        boolean trial() { return trialEnd > System.currentTimeMillis(); }
    }

    /** A job application; an interview invite is its interview status (-1 = none). */
    static final class App {
        int id, userId, jobId, applied = 1, interview = -1, hired;
        String appliedAt = now(), invitedAt, start, end, aiReason;
        boolean started, left;
        long length() { return Instant.parse(end).toEpochMilli() - Instant.parse(start).toEpochMilli(); }
    }

    /** A Hello English passcode (coupon): its test level and course progress. */
    static final class Pass {
        String code, level;
        final Map<String, Integer> progress = new LinkedHashMap<>();
        boolean used() { return level != null || !progress.isEmpty(); }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Map<String, H> routes = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<App> apps = new ArrayList<>();
    private final Map<String, Raw> files = new HashMap<>();
    private final Map<String, Long> heTokens = new HashMap<>();
    private final Map<String, Pass> passes = new HashMap<>();
    private final Map<String, JsonObject> fbAccounts = new HashMap<>();
    private final Random rnd = new Random();
    private int latestVersion = Seed.LATEST_VERSION, minVersion = Seed.MIN_VERSION, jobModule = Seed.JOB_MODULE, coursesModule = Seed.COURSES_MODULE;
    private int seq = 1000;
    private EventSink sink = (u, e, p) -> {};
    private SocketServer socket;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        routes();
        http.start();
    }

    /** Also starts the socket.io server on the HTTP port + 1 (with port 0, on a pair of free ports). */
    public static BackendServer start(int port) throws IOException {
        for (int i = 0; ; i++) {
            BackendServer s = new BackendServer(port);
            try {
                s.sink = s.socket = new SocketServer(s, s.http.getAddress().getPort() + 1);
                return s;
            } catch (Exception e) {
                s.stop();
                if (port != 0 || i == 20) throw new IOException("socket.io port taken", e);
            }
        }
    }

    public String baseUrl() { return base; }

    public void stop() { if (socket != null) socket.stop(); http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("Backend stand-in at " + s.baseUrl() + " (Hello English functions at " + s.baseUrl() + "he/, socket.io on the next port)");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceFirst("^/", "");
            String key = ex.getRequestMethod() + " " + path, rest = "";
            H h = routes.get(key);
            if (h == null) for (Map.Entry<String, H> e : routes.entrySet())
                if (e.getKey().endsWith("/") && key.startsWith(e.getKey())) { h = e.getValue(); rest = key.substring(e.getKey().length()); break; }
            if (h == null) throw new ApiError(404, "Not found: " + path);
            Req r = new Req(ex, rest);
            Object res;
            synchronized (this) { res = h.handle(r); }
            if (res instanceof Raw raw) { type = raw.type(); out = raw.data(); }
            else out = G.toJson((JsonElement) res).replace("\"@/", "\"" + base).getBytes(StandardCharsets.UTF_8);
        } catch (ApiError e) {
            status = e.code >= 400 && e.code < 600 ? e.code : 400;
            out = G.toJson(obj("code", e.code, "message", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (JsonParseException | IllegalStateException | ClassCastException | NumberFormatException e) {
            status = 400;
            out = G.toJson(obj("code", 400, "message", "Invalid request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = G.toJson(obj("code", 500, "message", "Something went wrong: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }

    /** A request: the JSON, form or multipart body (plus query parameters) as one JsonObject. */
    static final class Req {
        final Headers headers;
        final String rest;
        JsonObject body = new JsonObject();
        Map<String, Part> parts = new HashMap<>();

        Req(HttpExchange ex, String rest) throws IOException {
            headers = ex.getRequestHeaders();
            this.rest = rest;
            byte[] raw = ex.getRequestBody().readAllBytes();
            String ct = Objects.toString(headers.getFirst("Content-Type"), ""), text = new String(raw, StandardCharsets.UTF_8).trim();
            if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) parts = multipart(raw, ct);
            else if (text.startsWith("{")) body = JsonParser.parseString(text).getAsJsonObject();
            else form(text, body);
            form(ex.getRequestURI().getRawQuery(), body);
            parts.forEach((k, p) -> { if (p.filename() == null) body.addProperty(k, new String(p.data(), StandardCharsets.UTF_8)); });
        }

        String header(String k) { return headers.getFirst(k); }
        boolean has(String k) { return body.has(k) && !body.get(k).isJsonNull(); }
        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        int i(String k, int d) {
            try { return (int) Double.parseDouble(s(k).trim()); } catch (NumberFormatException e) { return d; }
        }
        JsonArray arr(String k) { JsonElement e = body.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
    }

    static void form(String s, JsonObject into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i > 0 ? URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8) : null;
            if (k != null && !into.has(k)) into.addProperty(k, URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static Map<String, Part> multipart(byte[] raw, String ct) {
        String b = param(ct, "boundary");
        if (b == null) { int e = indexOf(raw, "\r\n".getBytes(), 0); b = e > 2 ? new String(raw, 2, e - 2, StandardCharsets.ISO_8859_1) : ""; }
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1), sep = "\r\n\r\n".getBytes();
        Map<String, Part> m = new LinkedHashMap<>();
        for (int pos = indexOf(raw, delim, 0); pos >= 0; ) {
            int start = pos + delim.length + 2, next = indexOf(raw, delim, start), hdrEnd = indexOf(raw, sep, start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
            String hdrs = new String(raw, start, hdrEnd - start, StandardCharsets.UTF_8);
            Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(hdrs);
            String name = param(hdrs, "name");
            if (name != null) m.put(name, new Part(param(hdrs, "filename"), t.find() ? t.group(1).trim() : null,
                    Arrays.copyOfRange(raw, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2))));
            pos = next;
        }
        return m;
    }

    static String param(String s, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"?([^\";\\r\\n]*)\"?").matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JSON helpers

    static String iso(long ms) { return ISO.format(Instant.ofEpochMilli(ms)); }
    static String now() { return iso(System.currentTimeMillis()); }
    static String digits(String s) { return s.replaceAll("[^0-9]", ""); }
    /** A date as the app sends it (1990-5-4, 2021/3/01) stored as the API returns dates: 1990-05-04T00:00:00.000Z. */
    static String day(String s) {
        Matcher m = Pattern.compile("(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})").matcher(s);
        return m.matches() ? String.format("%s-%02d-%02dT00:00:00.000Z", m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : s;
    }

    static JsonElement tree(Object v) {
        if (v instanceof JsonElement e) return e;
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); c.forEach(x -> a.add(tree(x))); return a; }
        return G.toJsonTree(v);
    }
    static JsonObject put(JsonObject o, Object... kv) { for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1])); return o; }
    static JsonObject obj(Object... kv) { return put(new JsonObject(), kv); }
    static JsonObject env(int code, String msg, Object data) { return obj("code", code, "message", msg, "data", data); }
    static JsonObject ok(Object data) { return env(200, "Success", data); }

    static JsonObject find(JsonArray a, String key, Object v) {
        if (v == null) return null;
        for (JsonElement e : a) {
            JsonElement x = e.getAsJsonObject().get(key);
            if (x != null && !x.isJsonNull() && x.getAsString().equalsIgnoreCase(String.valueOf(v))) return e.getAsJsonObject();
        }
        return null;
    }
    static String name(JsonArray a, String key, Object v, String field) { JsonObject o = find(a, key, v); return o == null ? null : o.get(field).getAsString(); }
    static String str(JsonObject o, String k) { return o == null ? null : o.get(k).getAsString(); }
    static int num(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsInt(); }
    static boolean blank(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() || e.getAsString().isEmpty(); }

    private JsonObject page(Req r, List<? extends JsonElement> all, Object... extra) {
        int skip = Math.max(0, r.i("skip", 0)), limit = r.i("limit", 10);
        JsonArray a = new JsonArray();
        all.stream().skip(skip).limit(limit > 0 ? limit : 10).forEach(a::add);
        return put(obj(extra), "list_count", all.size(), "list_data", a);
    }

    // ---------------------------------------------------------------- user state

    private static String bs(User u, String k) { JsonElement e = u.b.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    private static Integer biN(User u, String k) { try { return Integer.valueOf(bs(u, k)); } catch (NumberFormatException e) { return null; } }
    private static int bi(User u, String k) { Integer v = biN(u, k); return v == null ? 0 : v; }
    private static int pc(User u) { return u.basicPc + u.workPc + u.eduPc; }
    private static boolean cvDone(User u) { return u.basicPc > 0 && u.workPc > 0 && u.eduPc > 0; }
    private static int sub(User u) { return u != null && u.subscribed() ? 1 : 0; }
    private static int trial(User u) { return u != null && !u.subscribed() && u.trial() ? 1 : 0; }
    private static int daysLeft(User u) {
        long end = u == null ? 0 : Math.max(u.subEnd, u.trialEnd), left = end - System.currentTimeMillis();
        return left > 0 ? (int) ((left + DAY - 1) / DAY) : 0;
    }

    private User auth(Req r) {
        String t = r.header("access_token");
        User u = t == null || t.isEmpty() ? null : users.values().stream().filter(x -> t.equals(x.token)).findFirst().orElse(null);
        if (u == null) throw new ApiError(490, "Your session has expired. Please login again.");
        if (u.blocked) throw new ApiError(499, "Your account has been blocked. Please contact support.");
        return u;
    }

    private User userBy(Predicate<User> p) { return users.values().stream().filter(p).findFirst().orElse(null); }
    private User byPhone(String cc, String phone) { return userBy(u -> u.phone.equals(phone) && (cc.isEmpty() || u.cc.equals(cc))); }
    private User byMobile(String mobile, String phone) {
        String m = digits(mobile);
        User u = m.isEmpty() ? null : userBy(x -> digits(x.mobile()).equals(m));
        return u != null || phone.isEmpty() ? u : userBy(x -> x.phone.equals(phone));
    }

    private User newUser(String cc, String phone) {
        User u = new User();
        u.id = ++seq;
        u.cc = cc;
        u.phone = phone;
        u.referralCode = "SYV" + u.id;
        users.put(u.id, u);
        return u;
    }

    private void sendOtp(User u) {
        u.otp = String.format("%04d", rnd.nextInt(10000));
        u.otpExpire = System.currentTimeMillis() + 10 * MIN;
    }

    private App app(int userId, int jobId) { return apps.stream().filter(a -> a.userId == userId && a.jobId == jobId).findFirst().orElse(null); }
    private App appById(int id) {
        return apps.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> new IllegalArgumentException("no application " + id));
    }
    private App myApp(User u, int id) { return apps.stream().filter(a -> a.id == id && a.userId == u.id).findFirst().orElse(null); }
    private JsonObject job(Req r) {
        JsonObject j = find(Seed.JOBS, "job_id", r.s("job_id"));
        if (j == null) throw new ApiError(404, "Job not found");
        return j;
    }

    private JsonArray prefLocs(User u) {
        JsonArray a = new JsonArray();
        u.prefLocs.forEach(id -> a.add(find(Seed.PREFERRED_LOCATIONS, "preferred_location_id", id)));
        return a;
    }

    private static int expId(User u) { return bi(u, "experience_id"); }

    private int count(User u, Predicate<App> p) { return (int) apps.stream().filter(a -> a.userId == u.id && p.test(a)).count(); }

    // ---------------------------------------------------------------- response shapes

    private JsonObject userData(User u) {
        JsonObject tz = find(Seed.TIMEZONES, "id", bs(u, "timezone_id"));
        return obj("access_token", u.token, "user_id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email_id", u.email,
                "country_code", u.cc, "phone_number", u.phone, "mobile_number", u.mobile(), "language_id", u.languageId,
                "device_token", u.deviceToken, "device_type", "1", "otp_verified", u.otpVerified, "is_pledge", u.isPledge,
                "profile_picture", bs(u, "profile_picture"), "is_pt_completed", u.personality != null ? 1 : 0, "pt_popup", u.ptPopup,
                "is_cv_completed", cvDone(u) ? 1 : 0, "nationality_name", name(Seed.COUNTRIES, "country_id", bs(u, "nationality"), "name"),
                "created_at", u.created, "updated_at", now(), "is_deleted", 0,
                "sms_otp_expire", u.otpExpire == 0 ? null : iso(u.otpExpire), "he_secret_key", u.heSecret, "he_passcode", u.hePasscode,
                "pre_assessment_test", u.pre, "mid_assessment_test", u.mid, "post_assessment_test", u.post,
                "job_module", Seed.JOB_MODULE, "courses_module", Seed.COURSES_MODULE, "is_subscribed", sub(u), "is_free_trial", trial(u),
                "profile_completion", pc(u), "basic_profile_completion", u.basicPc, "work_profile_completion", u.workPc,
                "education_profile_completion", u.eduPc, "resume_upload_count", u.resumeCount, "country_living_in_id", bi(u, "country_living_in_id"),
                "timezone_id", tz == null ? null : str(tz, "id"), "timezone_name", str(tz, "name"), "timezone_offset", str(tz, "offset"),
                "timezone_code", str(tz, "timezone_code"), "days_left", String.valueOf(daysLeft(u)), "membership_status", String.valueOf(daysLeft(u)),
                "login_via_web_flow_once", u.webOnce, "web_flow", u.webFlow, "web_flow_verified", u.webFlow, "web_flow_eligibility", u.webFlow,
                "web_flow_exp_edu", u.webFlow == 1 && u.workPc > 0 && u.eduPc > 0 ? 1 : 0);
    }

    private JsonObject profile(User u) {
        JsonObject exp = find(Seed.EXPERIENCES, "user_experience_id", bs(u, "experience_id"));
        return put(userData(u), "address", bs(u, "street_address"), "personality_test_level1_status", u.personality != null ? 2 : 1,
                "dob", bs(u, "dob"), "experience", str(exp, "experience"), "experience_id", biN(u, "experience_id"),
                "is_updated_experience", bi(u, "is_updated_experience"), "gender_id", biN(u, "gender_id"),
                "gender_name", name(Seed.GENDERS, "gender_id", bs(u, "gender_id"), "gender_name"), "get_college_detials", new JsonArray(),
                "get_personality_details", u.personality == null ? List.of() : List.of(u.personality), "get_education_detials", u.edu,
                "work_experience", u.work, "get_preferred_locations", prefLocs(u),
                "interview_completed", count(u, a -> a.interview == 4), "interview_invites", count(u, a -> a.interview >= 0),
                "job_applications", count(u, a -> true), "job_offers", count(u, a -> a.applied >= 6 && a.applied <= 8),
                "jobs_accepted", count(u, a -> a.applied == 7), "people_uplifted", u.referrals.size(),
                "introduction_video", bs(u, "introduction_video"), "is_passport_valid", biN(u, "is_passport_valid"), "is_block", 0,
                "refrels_code", u.referralCode, "signup_type", u.signupType,
                "subscription", obj("package_id", u.subscribed() ? u.packageId : 0, "end_date", u.subscribed() ? iso(u.subEnd) : ""));
    }

    private JsonObject basic(User u) {
        JsonObject tz = find(Seed.TIMEZONES, "id", bs(u, "timezone_id"));
        return obj("country_code", u.cc, "first_name", u.firstName, "last_name", u.lastName, "email_id", u.email, "phone_number", u.phone,
                "nationality", bi(u, "nationality"), "nationality_name", Objects.toString(name(Seed.COUNTRIES, "country_id", bs(u, "nationality"), "name"), ""),
                "dob", bs(u, "dob"), "gender_id", bi(u, "gender_id"),
                "gender_name", Objects.toString(name(Seed.GENDERS, "gender_id", bs(u, "gender_id"), "gender_name"), ""),
                "introduction_video", bs(u, "introduction_video"), "is_block", 0, "is_deleted", 0, "is_passport_valid", biN(u, "is_passport_valid"),
                "profile_completion", pc(u), "basic_profile_completion", u.basicPc, "profile_picture", bs(u, "profile_picture"),
                "state", bs(u, "state"), "street_address", bs(u, "street_address"), "city", bs(u, "city"),
                "number_of_dependents", bs(u, "number_of_dependents"), "country_living_in_id", bi(u, "country_living_in_id"),
                "country_living_in_name", name(Seed.COUNTRIES, "country_id", bs(u, "country_living_in_id"), "name"),
                "choose_preferred_location_id", u.choosePref, "get_preferred_locations", prefLocs(u),
                "timezone_id", tz == null ? 0 : num(tz, "id"), "timezone_name", tz == null ? "" : str(tz, "name"),
                "timezone_offset", tz == null ? "" : str(tz, "offset"), "timezone_code", tz == null ? "" : str(tz, "timezone_code"));
    }

    /** SuccessResponse: every field of DataS, appliedJobsOfCandidate and hello_english_response. */
    private JsonObject success(User u, String msg) {
        JsonObject o = env(200, msg, obj("profile_completion", u == null ? 0 : pc(u), "candidate_email_id", u == null ? "" : u.email,
                "passcode", u == null ? null : u.hePasscode, "accessToken", null, "guiding_popup_status", u == null ? 0 : u.guiding,
                "free_trial_popup_status", u == null ? 0 : u.ftPopup));
        List<Integer> active = new ArrayList<>();
        if (u != null) apps.stream().filter(a -> a.userId == u.id && ACTIVE.contains(a.applied)).forEach(a -> active.add(a.jobId));
        return put(o, "appliedJobsOfCandidate", active, "hello_english_response", obj("status", "success", "error", null));
    }

    private JsonObject updated(User u, String msg) {
        JsonObject o = success(u, msg);
        o.getAsJsonObject("data").addProperty("is_pt_completed", u.personality != null ? 1 : 0);
        return o;
    }

    /** One job as list item, detail and my-jobs item alike (each model reads a subset). */
    private JsonObject jobJson(JsonObject j, User u) {
        int id = num(j, "job_id");
        App a = u == null ? null : app(u.id, id);
        boolean inv = a != null && a.interview >= 0;
        long hired = apps.stream().filter(x -> x.jobId == id && x.hired == 1).count();
        return put(j.deepCopy(), "applied_status", a == null ? 0 : a.applied, "application_status", a == null ? 0 : a.applied,
                "application_id", a == null ? null : a.id, "hired_status", a == null ? 0 : a.hired, "interview_status", inv ? a.interview : 0,
                "interview_start_date", inv ? a.start : null, "interview_end_date", inv ? a.end : null, "interview_call_link", null,
                "user_applied_at", a == null ? null : a.appliedAt, "group_id", inv ? id : null, "job_status", num(j, "jobStatus"),
                "available_positions", Math.max(0, num(j, "no_of_positions") - hired), "is_waiting", 0, "is_reinvite", 0, "ai_rejected", a != null && a.aiReason != null ? 1 : 0,
                "gemini_candidate_reason", a == null ? null : a.aiReason,
                // the user's coupons (active referral codes) once this offer is accepted: accepting adds one
                "coupon_number", u == null ? null : u.referrals.stream().filter(x -> num(x, "status") == 0).count() + (a != null && a.applied == 6 ? 1 : 0), "is_subscribed", sub(u), "is_free_trial", trial(u));
    }

    private List<JsonObject> interviews(User u, Predicate<App> p) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = apps.size() - 1; i >= 0; i--) {
            App a = apps.get(i);
            if (a.userId != u.id || a.interview < 0 || !p.test(a)) continue;
            JsonObject j = find(Seed.JOBS, "job_id", a.jobId);
            l.add(obj("id", a.id, "user_id", u.id, "job_id", a.jobId, "status", a.interview, "interview_start_date", a.start,
                    "interview_end_date", a.end, "created_at", a.invitedAt, "room_name", room(a), "interview_call_link", null,
                    "employer_profile_picture", j.get("employer_profile_picture"), "employer_name", j.get("employer_name"),
                    "first_name", u.firstName, "last_name", u.lastName, "brand_name", j.get("brand_name"),
                    "twilio_token", a.interview == 1 && a.started ? "twilio-" + UUID.randomUUID() : null,
                    "job_title", j.get("job_title_text"), "is_reinvite", 0, "group_id", a.jobId));
        }
        return l;
    }

    private static String room(App a) { return "job_" + a.jobId + "_interview"; }

    /** Work/education items as sent, completed with every model field, new ids and names from the seed lists. */
    private JsonArray items(JsonArray in, JsonObject defaults, Consumer<JsonObject> names) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject o = defaults.deepCopy();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), x.getValue()));
            if (num(o, "id") <= 0) o.addProperty("id", ++seq);
            names.accept(o);
            defaults.entrySet().forEach(d -> { if (!d.getValue().isJsonNull() && o.get(d.getKey()).isJsonNull()) o.add(d.getKey(), d.getValue()); });
            out.add(o);
        }
        return out;
    }

    private static void fill(JsonObject o, String nameKey, String idKey, JsonArray list, String listId, String listName) {
        if (blank(o, nameKey) && !blank(o, idKey)) o.addProperty(nameKey, name(list, listId, o.get(idKey).getAsString(), listName));
    }

    private static void workNames(JsonObject o) {
        for (String k : List.of("year_from", "year_to")) if (!blank(o, k)) o.addProperty(k, day(o.get(k).getAsString()));
        fill(o, "industry_name", "industry_id", Seed.INDUSTRIES, "industry_id", "industry_name");
        fill(o, "country_name", "country_id", Seed.COUNTRIES, "country_id", "name");
        if (num(o, "job_id") > 0) fill(o, "job_title_name", "job_id", Seed.JOB_ROLES, "role_id", "role_name");
        if (blank(o, "job_title_name")) o.add("job_title_name", o.get("job_title"));
    }

    private static void eduNames(JsonObject o) {
        fill(o, "course_name", "course_id", Seed.COURSES, "course_id", "course_name");
        fill(o, "course_major_name", "course_major_id", Seed.COURSE_MAJORS, "course_id", "course_major_name");
        fill(o, "country_name", "country_id", Seed.COUNTRIES, "country_id", "name");
        if (blank(o, "major_course_name") && !blank(o, "course_major_name")) o.add("major_course_name", o.get("course_major_name"));
    }

    private JsonObject eduResp(User u, JsonArray list) {
        return obj("code", 200, "message", "Success", "profile_completion", pc(u), "education_profile_completion", u.eduPc, "education_details", list);
    }

    private JsonObject workResp(User u, JsonArray list) {
        JsonObject exp = find(Seed.EXPERIENCES, "user_experience_id", bs(u, "experience_id"));
        return obj("code", 200, "message", "Success", "profile_completion", pc(u), "work_profile_completion", u.workPc, "work_details", list,
                "experience_data", obj("experience_id", expId(u), "experience", exp == null ? "" : str(exp, "experience"),
                        "is_updated_experience", bi(u, "is_updated_experience")));
    }

    private static final List<String> BASIC_KEYS = List.of("nationality", "dob", "gender_id", "street_address", "introduction_video", "profile_picture",
            "number_of_dependents", "country_living_in_id", "timezone_id", "experience_id", "is_updated_experience", "state", "city");

    private void updateBasic(Req r, User u) {
        for (String k : BASIC_KEYS) if (r.body.has(k)) u.b.addProperty(k, r.s(k).isEmpty() ? null : k.equals("dob") ? day(r.s(k)) : r.s(k));
        if (r.body.has("is_valid_passport")) u.b.addProperty("is_passport_valid", r.s("is_valid_passport").isEmpty() ? null : r.s("is_valid_passport"));
        if (r.has("basic_profile_completion")) u.basicPc = r.i("basic_profile_completion", u.basicPc);
        else if (u.basicPc == 0 && bs(u, "dob") != null && bi(u, "gender_id") > 0 && bi(u, "nationality") > 0 && bi(u, "country_living_in_id") > 0)
            u.basicPc = 34;
    }

    // ---------------------------------------------------------------- routes

    private void on(String method, String path, H h) { routes.put(method + " " + path, h); }
    private void p(String name, H h) { on("POST", "user/" + name, h); }
    private void pa(String name, UH h) { p(name, r -> h.handle(r, auth(r))); }
    private void he(String name, H h) { on("POST", "he/" + name, h); }

    private void routes() {
        // app start and reference lists
        p("version_check", r -> {
            int v = r.i("app_version", latestVersion);
            return ok(obj("critical", v < minVersion ? 1 : 0, "version_upgrade", v < latestVersion ? 1 : 0,
                    "link", "https://play.google.com/store/apps/details?id=com.syvitra",
                    "message", v < latestVersion ? "A new version of the app is available." : "The app is up to date.",
                    "fetch_play_intergrity_unique", UUID.randomUUID().toString(), "show_dst_time", false));
        });
        on("GET", "user/modules_status", r -> ok(obj("job_module", jobModule, "courses_module", coursesModule)));
        p("language_listing", r -> ok(Seed.LANGUAGES));
        on("GET", "user/timezones", r -> ok(Seed.TIMEZONES));
        p("get_country_listing", r -> ok(Seed.COUNTRIES));
        on("GET", "user/country_listing", r -> ok(Seed.COUNTRIES));
        on("GET", "user/currencies", r -> ok(Seed.CURRENCIES));
        on("GET", "user/currencies/", r -> ok(currency(r.rest)));
        pa("preferred_locations_listing", (r, u) -> ok(Seed.PREFERRED_LOCATIONS));
        pa("school_college_course_listing", (r, u) -> ok(Seed.COURSES));
        pa("college_course_listing", (r, u) -> ok(Seed.COURSES.asList().stream().filter(c -> num(c.getAsJsonObject(), "institute_type") == 2).toList()));
        pa("course_major_listing", (r, u) -> ok(Seed.COURSE_MAJORS));
        pa("experience_listing", (r, u) -> ok(Seed.EXPERIENCES));
        pa("industry_listing", (r, u) -> ok(Seed.INDUSTRIES));
        pa("job_roles_listing", (r, u) -> ok(Seed.JOB_ROLES));
        H settings = r -> ok(obj("privacy_policy", Seed.PRIVACY, "terms_and_condition", Seed.TERMS));
        p("privacy_policy", settings);
        p("get_terms_and_conditions", settings);

        // sign-in, sign-up, OTP
        H login = r -> {
            String type = r.s("login_type");
            User u;
            if (type.equals("1") || type.equals("2")) {
                String id = r.s(type.equals("1") ? "facebook_id" : "google_id");
                u = id.isEmpty() ? null : userBy(x -> id.equals(type.equals("1") ? x.fb : x.google));
                if (u == null) throw new ApiError(480, "This account is not registered yet. Please sign up.");
            } else {
                String phone = digits(r.s("phone_number"));
                if (phone.length() < 6) throw new ApiError(400, "Please enter a valid phone number.");
                u = byPhone(r.s("country_code"), phone);
                if (u == null) throw new ApiError(400, "No account found for this phone number. Please sign up first.");
                u.otpVerified = 0;
                sendOtp(u);
            }
            if (u.blocked) throw new ApiError(499, "Your account has been blocked. Please contact support.");
            u.token = UUID.randomUUID().toString();
            u.languageId = r.i("language_id", u.languageId);
            u.deviceToken = r.s("device_token");
            JsonObject d = userData(u);
            u.webOnce = u.webFlow; // a web sign-up's first sign-in on the app (SigninFragment: pledge, then CV completion) is its last
            return env(200, "Login successful", d);
        };
        p("new_login", login);
        p("login", login);
        H signup = r -> {
            String phone = digits(r.s("phone_number")), cc = r.s("country_code"), fb = r.s("facebook_id"), gg = r.s("google_id");
            if (phone.length() < 6) throw new ApiError(400, "Please enter a valid phone number.");
            if (byPhone(cc, phone) != null || (!fb.isEmpty() && userBy(x -> fb.equals(x.fb)) != null) || (!gg.isEmpty() && userBy(x -> gg.equals(x.google)) != null))
                throw new ApiError(498, "An account already exists with these details. Please login.");
            User u = newUser(cc, phone);
            u.firstName = r.s("first_name");
            u.lastName = r.s("last_name");
            u.email = r.s("email_id");
            u.fb = fb;
            u.google = gg;
            u.signupType = r.i("signup_type", 0);
            u.languageId = r.i("language_id", 1);
            u.deviceToken = r.s("device_token");
            u.token = UUID.randomUUID().toString();
            sendOtp(u);
            return env(200, "Signup successful. An OTP has been sent.", userData(u));
        };
        p("new_user_signup", signup);
        p("user_signup", signup);
        // the website's sign-up form (not the app's): the app's sign-up fields, the phone verified there (the web flow)
        p("web_signup", r -> {
            User u = users.get(((JsonObject) signup.handle(r)).getAsJsonObject("data").get("user_id").getAsInt());
            u.webFlow = 1;
            u.otp = null;
            u.otpVerified = 1;
            return env(200, "Signup successful", userData(u));
        });
        // Facebook's Graph API "me" (graph.facebook.com can't be reached; a test routes it here): the account the token is for
        on("GET", "graph/v16.0/me", r -> {
            // Any fields parameter is ignored here: the answer is always the stored id, name and,
            // when set, email. Graph instead returns the requested fields, or id and name when
            // none are asked. Only the v16.0 path is routed. An unknown token gives 400 with
            // {code, message}, whereas Graph puts its OAuth error inside an error object.
            JsonObject a = fbAccounts.get(r.s("access_token"));
            if (a == null) throw new ApiError(400, "Invalid OAuth access token.");
            return a;
        });
        p("verify_otp", r -> {
            User u = byMobile(r.s("mobile_number"), digits(r.s("phone_number")));
            if (u == null) throw new ApiError(400, "No account found for this phone number.");
            if (u.otp == null || !u.otp.equals(r.s("sms_otp").trim()) || u.otpExpire < System.currentTimeMillis())
                throw new ApiError(491, "The OTP is wrong or has expired.");
            u.otp = null;
            u.otpVerified = 1;
            if (u.token == null) u.token = UUID.randomUUID().toString();
            return env(200, "OTP verified", userData(u));
        });
        p("send_otp", r -> {
            User u = byMobile(r.s("mobile_number"), digits(r.s("phone_number")));
            if (u == null) throw new ApiError(400, "No account found for this phone number.");
            sendOtp(u);
            return success(u, "An OTP has been sent.");
        });
        p("edit_email", r -> {
            User u = users.get(r.i("user_id", -1));
            if (u == null) throw new ApiError(400, "User not found.");
            if (!r.s("email_id").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Please enter a valid email address.");
            u.email = r.s("email_id");
            return success(u, "Email updated");
        });
        p("forgot_password", r -> {
            User u = r.s("email_id").isEmpty() ? null : userBy(x -> x.email.equalsIgnoreCase(r.s("email_id")));
            if (u == null) throw new ApiError(400, "No account found for this email.");
            sendOtp(u);
            return success(u, "An OTP has been sent.");
        });
        p("reset_password", r -> {
            User u = r.s("email_id").isEmpty() ? null : userBy(x -> x.email.equalsIgnoreCase(r.s("email_id")));
            if (u == null) throw new ApiError(400, "No account found for this email.");
            if (u.otp == null || !u.otp.equals(r.s("sms_otp"))) throw new ApiError(491, "The OTP is wrong or has expired.");
            u.otp = null;
            return success(u, "Password reset");
        });
        pa("accept_pledge", (r, u) -> { u.isPledge = 1; return success(u, "Pledge accepted"); });
        pa("update_PT_popup", (r, u) -> { u.ptPopup = 1; return success(u, "Updated"); });
        pa("user_logout", (r, u) -> { u.token = null; return success(u, "Logged out"); });
        pa("delete_user_account", (r, u) -> {
            users.remove(u.id);
            apps.removeIf(a -> a.userId == u.id);
            return success(null, "Account deleted");
        });

        // profile
        pa("get_user_details", (r, u) -> ok(profile(u)));
        pa("get_basic_details", (r, u) -> ok(basic(u)));
        pa("update_basic_details", (r, u) -> { updateBasic(r, u); return env(200, "Basic details updated", basic(u)); });
        pa("update_personal_details", (r, u) -> {
            String mail = r.s("email_id");
            if (!mail.isEmpty() && !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Please enter a valid email address.");
            if (r.has("first_name")) u.firstName = r.s("first_name");
            if (r.has("last_name")) u.lastName = r.s("last_name");
            if (!mail.isEmpty()) u.email = mail;
            return success(u, "Profile updated");
        });
        pa("update_prefered_job_locations", (r, u) -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : r.arr("preferred_location_id")) {
                if (find(Seed.PREFERRED_LOCATIONS, "preferred_location_id", e.getAsInt()) == null) throw new ApiError(400, "Unknown location " + e);
                ids.add(e.getAsInt());
            }
            u.prefLocs.clear();
            u.prefLocs.addAll(ids);
            u.choosePref = r.i("choose_preferred_location_id", u.choosePref);
            return success(u, "Preferred locations updated");
        });
        UH check = (r, u) -> env(200, "Success", obj("profile_completion", pc(u), "get_preferred_locations", prefLocs(u)));
        // the gates before the editors: basic details first (428), then education (429)
        pa("education_check", (r, u) -> { if (u.basicPc == 0) throw new ApiError(428, "Please complete your basic details first."); return check.handle(r, u); });
        pa("work_expirience_check", (r, u) -> {
            if (u.basicPc == 0) throw new ApiError(428, "Please complete your basic details first.");
            if (u.eduPc == 0) throw new ApiError(429, "Please add your education details first.");
            return check.handle(r, u);
        });
        pa("check_required_education", (r, u) -> {
            if (u.edu.isEmpty()) throw new ApiError(429, "Please add your education details.");
            return success(u, "Success");
        });
        pa("download_cv", (r, u) -> {
            if (!cvDone(u)) throw new ApiError(483, "Please complete your CV to download it.");
            return env(200, "Success", "@/cv/" + u.id + ".html");
        });
        on("GET", "cv/", r -> cvPage(users.get(Integer.parseInt(r.rest.replace(".html", "")))));

        // education and work
        pa("get_education_details", (r, u) -> eduResp(u, u.edu));
        pa("get_education_details_temp", (r, u) -> eduResp(u, u.eduTmp));
        pa("update_education_details", (r, u) -> {
            u.edu = items(r.arr("education_details"), Seed.EDU_DEFAULTS, BackendServer::eduNames);
            u.eduPc = r.has("education_profile_completion") ? r.i("education_profile_completion", 0) : u.edu.isEmpty() ? 0 : 33;
            return updated(u, "Education details updated");
        });
        pa("update_education_details_temp", (r, u) -> {
            u.eduTmp = items(r.arr("education_details"), Seed.EDU_DEFAULTS, BackendServer::eduNames);
            return updated(u, "Education details saved");
        });
        pa("get_work_details", (r, u) -> workResp(u, u.work));
        pa("get_work_details_temp", (r, u) -> workResp(u, u.workTmp));
        pa("update_work_expirience", (r, u) -> {
            u.work = items(r.arr("work_details"), Seed.WORK_DEFAULTS, BackendServer::workNames);
            if (!r.s("experience_id").isEmpty()) u.b.addProperty("experience_id", r.s("experience_id"));
            if (r.has("is_updated_experience")) u.b.addProperty("is_updated_experience", r.s("is_updated_experience"));
            u.workPc = r.has("work_profile_completion") ? r.i("work_profile_completion", 0) : u.work.isEmpty() && !"0".equals(bs(u, "experience_id")) ? 0 : 33;
            return updated(u, "Work experience updated");
        });
        pa("update_work_expirience_temp", (r, u) -> {
            u.workTmp = items(r.arr("work_details"), Seed.WORK_DEFAULTS, BackendServer::workNames);
            return updated(u, "Work experience saved");
        });
        pa("update_user_experience", (r, u) -> {
            if (!r.s("experience_id").isEmpty()) u.b.addProperty("experience_id", r.s("experience_id"));
            u.b.addProperty("is_updated_experience", "1");
            return success(u, "Experience updated");
        });
        pa("confirm_cv_upload_data", (r, u) -> {
            if (r.s("is_confirm").equals("1")) {
                if (!u.workTmp.isEmpty()) { u.work = u.workTmp; u.workTmp = new JsonArray(); u.workPc = 33; }
                if (!u.eduTmp.isEmpty()) { u.edu = u.eduTmp; u.eduTmp = new JsonArray(); u.eduPc = 33; }
                if (!r.s("experience_id").isEmpty()) u.b.addProperty("experience_id", r.s("experience_id"));
            }
            return success(u, "CV data confirmed");
        });
        pa("get_active_jobs", (r, u) -> success(u, "Success"));

        // uploads
        pa("upload_file", (r, u) -> {
            Part f = r.parts.get("file");
            if (f == null || f.data().length == 0) throw new ApiError(400, "Please choose a file to upload.");
            String fn = f.filename() == null ? "file" : f.filename().replaceAll("[^A-Za-z0-9._-]", "_"), key = ++seq + "/" + fn;
            String type = f.type() == null || f.type().equals("application/octet-stream") ? URLConnection.guessContentTypeFromName(fn) : f.type();
            files.put(key, new Raw(type == null ? "application/octet-stream" : type, f.data()));
            return env(200, "File uploaded", "@/files/" + key);
        });
        on("GET", "files/", r -> {
            Raw f = files.get(r.rest);
            if (f == null) throw new ApiError(404, "File not found");
            return f;
        });
        on("GET", "static/", r -> new Raw("image/png", Seed.PNG));
        pa("upload_candidate_resume", (r, u) -> {
            String url = r.s("resume");
            int i = url.indexOf("/files/");
            Raw f = i < 0 ? null : files.get(url.substring(i + 7));
            // only a document or an image can be read as a CV
            if (f == null || !f.type().matches("application/(pdf|msword|vnd\\.openxml.*)|image/.*"))
                return obj("code", 475, "message", "We could not read this resume. Please upload it again.", "data", 0);
            u.resume = url;
            u.resumeCount++;
            int applied = count(u, a -> true);
            if (applied > 0) { u.workTmp = u.work.deepCopy(); u.eduTmp = u.edu.deepCopy(); }
            return obj("code", 200, "message", "Resume uploaded", "data", applied);
        });

        // jobs
        pa("job_listing", (r, u) -> jobs(r, u));
        p("job_listing_public", r -> jobs(r, null));
        pa("get_job_details", (r, u) -> ok(jobJson(job(r), u)));
        p("get_job_details_public", r -> ok(jobJson(job(r), null)));
        pa("apply_for_job", this::apply);
        pa("my_jobs_listing", (r, u) -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = apps.size() - 1; i >= 0; i--)
                if (apps.get(i).userId == u.id) l.add(jobJson(find(Seed.JOBS, "job_id", apps.get(i).jobId), u));
            return ok(page(r, l, "is_subscribed", sub(u), "is_free_trial", trial(u)));
        });
        pa("job_offer_accept_reject", (r, u) -> {
            App a = app(u.id, r.i("job_id", -1));
            int s = r.i("status", 0);
            if (a == null || a.applied != 6) throw new ApiError(400, "There is no pending job offer for this job.");
            if (s != 1 && s != 2) throw new ApiError(400, "Invalid status.");
            a.applied = s == 1 ? 7 : 8;
            a.hired = s;
            if (s == 1) u.referrals.add(obj("id", ++seq, "job_id", a.jobId, "job_title", find(Seed.JOBS, "job_id", a.jobId).get("job_title_text"),
                    "referral_code", u.referralCode + "-" + a.jobId, "status", 0));
            return success(u, s == 1 ? "Job offer accepted" : "Job offer rejected");
        });
        pa("guiding_popup_status", (r, u) -> {
            if (r.has("guiding_popup_status")) u.guiding = r.i("guiding_popup_status", u.guiding);
            if (r.has("free_trial_popup_status")) u.ftPopup = r.i("free_trial_popup_status", u.ftPopup);
            return success(u, "Updated");
        });
        pa("referral_code_listing", (r, u) ->
                ok(page(r, u.referrals, "active_count", u.referrals.stream().filter(x -> num(x, "status") == 0).count())));

        // interviews
        pa("new_interview_invites", (r, u) -> ok(page(r, interviews(u, a -> a.interview == r.i("status", 0)), "is_subscribed", sub(u), "is_free_trial", trial(u))));
        pa("interview_history", (r, u) -> ok(page(r, interviews(u, a -> a.interview > 1), "is_subscribed", sub(u), "is_free_trial", trial(u))));
        pa("interview_accept_reject", (r, u) -> {
            App a = myApp(u, r.i("application_id", -1));
            int s = r.i("status", 0);
            if (a == null || a.interview < 0) throw new ApiError(404, "Interview invite not found.");
            if (a.interview != 0) throw new ApiError(400, "This invite has already been answered.");
            if (s != 1 && s != 2) throw new ApiError(400, "Invalid status.");
            a.interview = s;
            a.applied = s == 1 ? 3 : 4;
            sink.emit(u.id, "interview_invite_accepted_rejected", obj("JobID", a.jobId, "status", s));
            return success(u, s == 1 ? "Interview invite accepted" : "Interview invite rejected");
        });
        UH twilio = (r, u) -> {
            App a = myApp(u, r.i("application_id", -1));
            if (a == null || a.interview < 0) throw new ApiError(404, "Interview not found.");
            if (a.interview != 1) throw new ApiError(400, "Please accept the interview invite first.");
            if (!a.started) throw new ApiError(461, "The interview has not started yet.");
            return obj("code", 200, "message", "Success", "data", obj("identity", "user_" + u.id, "room", room(a), "token", "twilio-" + UUID.randomUUID()));
        };
        pa("twilio_token", twilio);
        pa("twilio_token_email", twilio);
        pa("get_interview_accepted_candidate_listing", (r, u) -> {
            int jid = r.i("job_id", -1);
            List<JsonObject> l = new ArrayList<>();
            for (App a : apps) {
                User c = users.get(a.userId);
                if (a.jobId == jid && a.interview == 1 && c != null)
                    l.add(obj("user_id", c.id, "full_name", (c.firstName + " " + c.lastName).trim(), "job_id", jid,
                            "profile_picture", Objects.toString(bs(c, "profile_picture"), ""),
                            "duration", a.length() / MIN));
            }
            return ok(l);
        });

        // subscription
        pa("subscription_packs", (r, u) -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : Seed.PLANS)
                a.add(put(e.getAsJsonObject().deepCopy(), "is_subscribed", u.subscribed() && u.packageId == num(e.getAsJsonObject(), "package_id") ? 1 : 0));
            return ok(a);
        });
        pa("get_subscription", (r, u) -> {
            throw new ApiError(400, r.s("google_purchase_token").isEmpty() ? "This coupon code is not valid." : "The purchase could not be verified with the store.");
        });
        pa("get_subscription_details", (r, u) -> {
            if (!u.subscribed() && !u.trial()) return env(200, "No active subscription", null); // nothing to detail: no getSubscriptionDto
            JsonObject d = obj("isFreeTrial", trial(u), "is_free_trial", trial(u), "is_subscribed", sub(u), "package_id", u.subscribed() ? u.packageId : 0,
                    "end_date", u.subscribed() ? iso(u.subEnd) : u.trial() ? iso(u.trialEnd) : "", "days_left", daysLeft(u));
            return put(ok(d), "getSubscriptionDto", d);
        });

        // personality test
        pa("personality_test_answer_types", (r, u) -> ok(Seed.ANSWER_TYPES));
        pa("personality_test_question_listing", (r, u) -> ok(page(r, Seed.QUESTIONS.asList().stream().map(q -> obj("question_id",
                q.getAsJsonObject().get("question_id"), "question", q.getAsJsonObject().get("question"), "showProgress", false)).toList())));
        pa("personality_test_answer_submission", this::personality);

        // Hello English through the app's backend
        pa("fetch_hello_english_keys", (r, u) -> ok(List.of(obj("id", 1, "server_type", 1, "enterprise_id", Seed.HE_ENTERPRISE,
                "secret_key", Seed.HE_SECRET, "access_token", heToken()))));
        pa("hello_english_fetchPasscode", (r, u) -> {
            if (u.hePasscode == null || !passes.containsKey(u.hePasscode)) { u.hePasscode = newPass().code; u.heSecret = Seed.HE_SECRET; }
            return success(u, "Success");
        });
        pa("hello_english_fetchScore", (r, u) -> {
            Pass p = u.hePasscode == null ? null : passes.get(u.hePasscode);
            boolean has = p != null && p.level != null;
            return obj("code", "200", "message", "Success", "response_hello", obj("level", has ? p.level : null,
                    "error", has ? null : "Test scores not available yet", "testType", r.s("testType"), "status", has ? "success" : "failed"));
        });
        pa("hello_english_refreshAccesstoken", (r, u) -> {
            JsonObject o = success(u, "Success");
            o.getAsJsonObject("data").addProperty("accessToken", heToken());
            return o;
        });
        pa("update_hello_english_passcode", (r, u) -> {
            if (r.s("he_passcode").isEmpty()) throw new ApiError(400, "Passcode is required.");
            u.hePasscode = r.s("he_passcode");
            u.heSecret = r.s("he_secret_key");
            return success(u, "Passcode saved");
        });
        pa("update_hello_english_test_scores", (r, u) -> {
            if (r.has("pre_assessment_test")) u.pre = r.s("pre_assessment_test");
            if (r.has("mid_assessment_test")) u.mid = r.s("mid_assessment_test");
            if (r.has("post_assessment_test")) u.post = r.s("post_assessment_test");
            return success(u, "Test scores saved");
        });
        pa("get_hello_english_courses", (r, u) -> {
            Pass p = u.hePasscode == null ? null : passes.get(u.hePasscode);
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : Seed.HE_COURSES) {
                JsonObject c = e.getAsJsonObject();
                l.add(put(c.deepCopy(), "attemptedUnits", p == null ? 0 : p.progress.getOrDefault(str(c, "courseId"), 0),
                        "is_enabled", num(c, "package_id") == 0 || u.subscribed() ? 1 : 0));
            }
            return ok(page(r, l, "is_subscribed", sub(u)));
        });

        // Hello English cloud functions: always HTTP 200, {status: success|failed, error}
        he("getSecretKey", r -> r.s("enterpriseId").equals(Seed.HE_ENTERPRISE) ? heOk("secretkey", Seed.HE_SECRET) : heFail("Invalid enterpriseId"));
        he("getAccessToken", r -> {
            String e = heKeyError(r);
            return e != null ? heFail(e) : heOk("accessToken", heToken());
        });
        he("refreshAccessToken", r -> {
            String e = heKeyError(r);
            if (e == null && !heTokens.containsKey(r.s("accessToken"))) e = "Invalid accessToken";
            if (e != null) return heFail(e);
            heTokens.remove(r.s("accessToken"));
            return heOk("accessToken", heToken());
        });
        he("fetchPasscode", r -> heCall(r, null, p -> heOk("passcode", newPass().code)));
        he("fetchPasscodeStatus", r -> heCall(r, "Invalid passcode", p -> heOk("couponStatus", p.used() ? "USED" : "UNUSED")));
        H progress = r -> heCall(r, "Invalid passcode", p -> {
            List<JsonObject> l = new ArrayList<>();
            // one entry per unit done: the app counts a course's entries as its attempted units
            p.progress.forEach((c, n) -> { for (int k = 1; k <= n; k++) l.add(obj("courseId", c, "challenge_number", k, "coins", 10,
                    "earned_via", "lesson", "user_id", p.code, "updated_at", obj("value", now()))); });
            return heOk("progress", l);
        });
        he("getUserProgress", progress);
        he("getAggregateData", progress);
        he("fetchInitialTestStatus", r -> heCall(r, "Test status not available for " + r.s("passcode"),
                p -> heOk("testStatus", p.level == null ? "AVAILABLE" : "COMPLETED")));
        he("fetchTestScores", r -> heCall(r, "Invalid passcode", p -> p.level == null
                ? heFail("Test scores not available for " + p.code) : heOk("level", p.level, "testType", r.s("testType"))));
        he("generateTestForUserHttps", r -> heCall(r, "Invalid passcode", p -> heOk("testType", r.s("testType"))));
        he("fetchCourseList", r -> heCall(r, null, p -> {
            JsonObject pg = r.body.has("pagination") && r.body.get("pagination").isJsonObject() ? r.body.getAsJsonObject("pagination") : new JsonObject();
            int off = Math.max(0, num(pg, "offSet")), limit = num(pg, "limit") > 0 ? num(pg, "limit") : 10, end = Math.min(Seed.HE_COURSES.size(), off + limit);
            Pass own = passes.get(r.s("passcode"));
            List<JsonObject> l = new ArrayList<>();
            for (int i = off; i < end; i++) {
                JsonObject c = Seed.HE_COURSES.get(i).getAsJsonObject();
                l.add(put(c.deepCopy(), "attemptedUnits", own == null ? 0 : own.progress.getOrDefault(str(c, "courseId"), 0)));
            }
            return heOk("success", l, "pagination", obj("courseIndex", end, "offSet", end, "nextPage", end < Seed.HE_COURSES.size(), "limit", limit,
                    "courseId", l.isEmpty() ? null : str(l.get(l.size() - 1), "courseId")));
        }));
    }

    private Object currency(String rest) {
        String[] p = rest.split("/");
        JsonObject c = p.length == 2 && p[0].equals("by-country-code") ? find(Seed.COUNTRIES, "iso_code", p[1])
                : p.length == 2 && p[0].equals("by-country-id") ? find(Seed.COUNTRIES, "country_id", p[1]) : null;
        JsonObject cur = c != null ? find(Seed.CURRENCIES, "currencyCode", str(c, "currency_code"))
                : p.length == 1 ? find(Seed.CURRENCIES, "currencyCode", p[0]) : null;
        if (cur == null) throw new ApiError(404, "Currency not found");
        return cur;
    }

    private Object jobs(Req r, User u) {
        String q = r.s("search_by").trim().toLowerCase(Locale.ROOT);
        boolean open = r.i("is_open_jobs", 0) == 1, matched = u != null && r.i("is_matched_jobs", 0) == 1;
        List<JsonObject> all = new ArrayList<>();
        long vacancies = 0;
        for (JsonElement e : Seed.JOBS) {
            JsonObject j = e.getAsJsonObject();
            if (open && num(j, "jobStatus") != 0) continue;
            if (!q.isEmpty() && List.of("job_title_text", "brand_name", "city", "country_name", "industry_name").stream()
                    .noneMatch(k -> str(j, k).toLowerCase(Locale.ROOT).contains(q))) continue;
            if (matched && !((u.prefLocs.contains(0) || u.prefLocs.contains(num(j, "country"))) && num(j, "work_experience_id") <= Math.max(1, expId(u)))) continue;
            JsonObject item = jobJson(j, u);
            all.add(item);
            vacancies += num(item, "available_positions");
        }
        JsonObject d = page(r, all, "is_subscribed", sub(u), "is_free_trial", trial(u), "days_left", daysLeft(u), "total_vaccancies", vacancies);
        return ok(d);
    }

    private Object apply(Req r, User u) {
        JsonObject j = job(r);
        int jid = num(j, "job_id");
        if (num(j, "jobStatus") != 0) throw new ApiError(400, "This job is no longer accepting applications.");
        if (app(u.id, jid) != null) throw new ApiError(400, "You have already applied for this job.");
        if (!u.subscribed() && !u.trial()) throw new ApiError(473, "Please take a subscription to apply for jobs.");
        if (u.email.isEmpty()) throw new ApiError(477, "Please add your email address first.");
        if (u.basicPc == 0) throw new ApiError(478, "Please complete your CV before applying.");
        if (u.workPc == 0 || u.eduPc == 0) throw new ApiError(492, "Please complete your work and education details before applying.");
        if (u.personality == null) throw new ApiError(479, "Please complete the personality test before applying.");
        if (u.prefLocs.isEmpty()) throw new ApiError(482, "Please choose your preferred job locations.");
        if (num(j, "video_cv_required") == 1 && bs(u, "introduction_video") == null)
            throw new ApiError(460, "This job needs a video CV. Please add an introduction video.");
        if (Math.max(1, expId(u)) < num(j, "work_experience_id")) throw new ApiError(484, "You are not eligible for this job.");
        if (!u.subscribed() && u.pre == null && r.i("is_applyanyway", 0) != 1)
            throw new ApiError(459, "Take the English test to make the most of your free trial.");
        App a = new App();
        a.id = ++seq;
        a.userId = u.id;
        a.jobId = jid;
        apps.add(a);
        return env(200, "Applied successfully", obj("id", a.id));
    }

    private Object personality(Req r, User u) {
        Map<Integer, Integer> ans = new HashMap<>();
        for (JsonElement e : r.arr("answers")) ans.put(num(e.getAsJsonObject(), "question_id"), num(e.getAsJsonObject(), "answer_id"));
        Map<String, int[]> sum = new HashMap<>();
        for (JsonElement e : Seed.QUESTIONS) {
            JsonObject q = e.getAsJsonObject();
            Integer v = ans.get(num(q, "question_id"));
            if (v == null || v < 1 || v > 5) throw new ApiError(400, "Please answer all the questions.");
            int[] s = sum.computeIfAbsent(str(q, "trait"), k -> new int[2]);
            s[0] += num(q, "keyed") > 0 ? v : 6 - v;
            s[1]++;
        }
        JsonObject d = new JsonObject();
        for (String[] t : Seed.TRAITS) {
            int[] s = sum.get(t[0]);
            int score = s == null ? 0 : Math.round((s[0] / (float) s[1] - 1) * 25);
            for (String k : t) d.addProperty(k, score);
        }
        String created = u.personality == null ? now() : u.personality.get("created_on").getAsString();
        u.personality = put(d, "user_id", u.id, "created_on", created, "updated_on", now());
        return obj("code", 200, "message", "Personality test submitted", "get_personality_details", d);
    }

    private Raw cvPage(User u) {
        if (u == null) throw new ApiError(404, "CV not found");
        StringBuilder h = new StringBuilder("<html><body><h1>").append(esc(u.firstName + " " + u.lastName)).append("</h1><p>")
                .append(esc(u.email)).append(" &middot; ").append(esc(u.mobile())).append("</p><h2>Work</h2><ul>");
        u.work.forEach(w -> h.append("<li>").append(esc(str(w.getAsJsonObject(), "job_title_name"))).append(", ")
                .append(esc(str(w.getAsJsonObject(), "company_name"))).append("</li>"));
        h.append("</ul><h2>Education</h2><ul>");
        u.edu.forEach(e -> h.append("<li>").append(esc(str(e.getAsJsonObject(), "course_name"))).append(", ")
                .append(esc(str(e.getAsJsonObject(), "institute_name"))).append("</li>"));
        return new Raw("text/html; charset=utf-8", h.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;"); }

    // ---------------------------------------------------------------- Hello English

    private static JsonObject heOk(Object... kv) { return put(obj("status", "success", "error", null), kv); }
    private static JsonObject heFail(String error) { return obj("status", "failed", "error", error); }

    private String heToken() {
        String t = "he-" + UUID.randomUUID();
        heTokens.put(t, System.currentTimeMillis() + 60 * MIN);
        return t;
    }

    private Pass newPass() {
        Pass p = new Pass();
        p.code = String.format("%08d", rnd.nextInt(100_000_000));
        passes.put(p.code, p);
        return p;
    }

    private static String heKeyError(Req r) {
        if (!r.s("enterpriseId").equals(Seed.HE_ENTERPRISE)) return "Invalid enterpriseId";
        return r.s("secretKey").equals(Seed.HE_SECRET) ? null : "Invalid secretKey";
    }

    interface HeFn { Object apply(Pass p) throws Exception; }

    /** Checks enterprise and access token (and the passcode unless noPass is null), then runs fn. */
    private Object heCall(Req r, String noPass, HeFn fn) throws Exception {
        if (!r.s("enterpriseId").equals(Seed.HE_ENTERPRISE)) return heFail("Invalid enterpriseId");
        Long exp = heTokens.get(r.s("accessToken"));
        if (exp == null) return heFail("Invalid accessToken");
        if (exp < System.currentTimeMillis()) return heFail("access token expired");
        Pass p = passes.get(r.s("passcode"));
        if (noPass != null && p == null) return heFail(noPass);
        return fn.apply(p);
    }

    // ---------------------------------------------------------------- test hooks

    private User user(int id) {
        User u = users.get(id);
        if (u == null) throw new IllegalArgumentException("no user " + id);
        return u;
    }

    /** The OTP last "sent" to a phone (digits, with or without the country code), or null. */
    public synchronized String lastOtp(String phone) {
        String d = digits(phone);
        User u = userBy(x -> digits(x.mobile()).equals(d) || x.phone.equals(d));
        return u == null ? null : u.otp;
    }

    public synchronized Integer userIdByPhone(String phone) {
        String d = digits(phone);
        User u = userBy(x -> digits(x.mobile()).equals(d) || x.phone.equals(d));
        return u == null ? null : u.id;
    }

    public synchronized String tokenOf(int userId) { return user(userId).token; }

    /** For a socket server: the user a session token belongs to, or null. */
    public synchronized Integer userIdForToken(String token) {
        User u = token == null ? null : userBy(x -> token.equals(x.token));
        return u == null ? null : u.id;
    }

    /** Another receiver of the events, besides the socket.io server. */
    public synchronized void setEventSink(EventSink s) { sink = s == null ? socket : (u, e, p) -> { socket.emit(u, e, p); s.emit(u, e, p); }; }

    /** The app's socket emit disconnect_interview_call: the user left the interview's call. */
    synchronized void leaveCall(int userId, int applicationId) { App a = appById(applicationId); if (a.userId == userId) a.left = true; }

    public synchronized boolean leftCall(int applicationId) { return appById(applicationId).left; }

    /** The employer mutes the user in the interview's call. */
    public synchronized void muteByEmployer(int applicationId, String sid) { sink.emit(appById(applicationId).userId, "muteByEmployer", obj("sid", sid)); }

    /** Subscribed: package 1 for 30 days. Only test code can do this (no store here). */
    public synchronized void setSubscribed(int userId, boolean on) {
        User u = user(userId);
        u.subEnd = on ? System.currentTimeMillis() + 30 * DAY : 0;
        u.packageId = on ? 1 : 0;
    }

    public synchronized void setFreeTrial(int userId, boolean on) { user(userId).trialEnd = on ? System.currentTimeMillis() + 7 * DAY : 0; }

    public synchronized void setBlocked(int userId, boolean on) { user(userId).blocked = on; }

    /** The employer invites the user (applying for them if needed); returns the application id. */
    public synchronized int inviteToInterview(int userId, int jobId) {
        user(userId);
        if (find(Seed.JOBS, "job_id", jobId) == null) throw new IllegalArgumentException("no job " + jobId);
        App a = app(userId, jobId);
        if (a == null) { a = new App(); a.id = ++seq; a.userId = userId; a.jobId = jobId; apps.add(a); }
        long t = System.currentTimeMillis() + DAY;
        a.interview = 0;
        a.applied = 2;
        a.started = false;
        a.invitedAt = now();
        a.start = iso(t);
        a.end = iso(t + 60 * MIN);
        sink.emit(userId, "new_interview_invite", obj("JobID", jobId, "application_id", a.id));
        return a.id;
    }

    /** The employer starts the interview now (for its scheduled length): twilio_token then answers. */
    public synchronized void startInterview(int applicationId) {
        App a = appById(applicationId);
        long len = a.length(), t = System.currentTimeMillis();
        a.started = true;
        a.start = iso(t);
        a.end = iso(t + len); // keeps the interview's length
        sink.emit(a.userId, "interview_start_button_active", obj("JobID", a.jobId));
        sink.emit(a.userId, "interview_started_by_employer", obj("JobID", a.jobId, "application_id", a.id));
    }

    /** The interview's length as the employer scheduled it (an invite's is 60 minutes). */
    public synchronized void setInterviewLength(int applicationId, int minutes) { App a = appById(applicationId); a.end = iso(Instant.parse(a.start).toEpochMilli() + minutes * MIN); }

    public synchronized void completeInterview(int applicationId) {
        App a = appById(applicationId);
        a.interview = 4;
        a.applied = 14;
        a.started = false;
        sink.emit(a.userId, "interview_call_ended_by_employer", obj("JobID", a.jobId));
    }

    public synchronized void offerJob(int applicationId) { appById(applicationId).applied = 6; }

    /** The employer's AI screening rejects the application, giving its reason. */
    public synchronized void rejectByAi(int applicationId, String reason) { App a = appById(applicationId); a.applied = 5; a.aiReason = reason; }

    /** The interview's status as the employer or the schedule sets it (3 cancelled, 5 expired, 6 closed, 9 not joined ...). */
    public synchronized void setInterviewStatus(int applicationId, int status) { appById(applicationId).interview = status; }

    /** Sets the Hello English test level of the user's passcode (made if the user has none). */
    public synchronized void setEnglishLevel(int userId, String level) { pass(user(userId)).level = level; }

    public synchronized void setCourseProgress(int userId, String courseId, int units) { pass(user(userId)).progress.put(courseId, units); }

    /** The newest and the lowest still-supported app versions version_check compares with. */
    public synchronized void setVersions(int latest, int min) { latestVersion = latest; minVersion = min; }

    /** modules_status: 1 shows the job / courses module, 0 hides it. */
    public synchronized void setModules(int job, int courses) { jobModule = job; coursesModule = courses; }

    public synchronized void expireHelloEnglishTokens() { heTokens.replaceAll((t, e) -> 0L); }

    /** A Facebook account signed in with [token]: Graph's "me" then answers its id, name and e-mail (if it has one). */
    public synchronized void facebookAccount(String token, String id, String name, String email) {
        JsonObject a = obj("id", id, "name", name);
        if (email != null) a.addProperty("email", email);
        fbAccounts.put(token, a);
    }

    private Pass pass(User u) {
        if (u.hePasscode == null || !passes.containsKey(u.hePasscode)) { u.hePasscode = newPass().code; u.heSecret = Seed.HE_SECRET; }
        return passes.get(u.hePasscode);
    }
}
