/*
 * Stand-in for the app's backend (the server behind BuildConfig.IP, ".../hms/"): a small HTTP server on
 * the JDK's com.sun.net.httpserver that serves every path of mvp/model/api/service under /hms/ from its
 * seed data and in-memory state, plus the placeholder images, videos, uploads and pages it links to.
 * Start: StubServer.start(port) in-process (0 = a free port), or main with the port as args[0].
 */
package com.velteno.auntservice.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static com.velteno.auntservice.stubserver.Store.i;
import static com.velteno.auntservice.stubserver.Store.m;
import static com.velteno.auntservice.stubserver.Store.s;

public final class StubServer {

    /** One request: query (and form) parameters, the JSON body, the user of the token header. */
    static final class Req {
        final Map<String, String> q = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        byte[] raw;
        String type;
        JsonObject user;

        String q(String k) {
            String v = q.get(k);
            return v == null ? "" : v;
        }

        int qi(String k, int def) {
            try {
                return Integer.parseInt(q(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long ql(String k) {
            try {
                return Long.parseLong(q(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        JsonObject b() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private interface Route {
        Object run(Req r);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/hms/");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        routes();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/hms/", the app's base URL. */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code the SMS stand-in "sent" to a phone, or null. */
    public String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** The data and state; tests use markPaid / markMember / setOffline / userId. */
    public Store data() {
        return store;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend at " + server.baseUrl() + " (seed user 13800000000 / 123456)");
        Thread.currentThread().join();
    }

    // ---- the routes: every path of the five service interfaces ----------------------------------

    private void get(String path, Route r) {
        routes.put("GET " + path, r);
    }

    private void post(String path, Route r) {
        routes.put("POST " + path, r);
    }

    private static boolean needsUser(String path) {
        return path.startsWith("app/mine/") || path.startsWith("app/member-ship/") || path.equals("app/course/order")
                || path.equals("app/course/comments/create") || path.equals("app/sys/user/password");
    }

    /** BaseListBean: one page of the list ({data, totalCount}). */
    private static <T> Map<String, Object> page(Req r, List<T> all, Function<T, Object> f) {
        List<Object> data = new java.util.ArrayList<>();
        Store.slice(all, r.qi("pageNo", 1), r.qi("pageSize", 10)).forEach(x -> data.add(f.apply(x)));
        return m("data", data, "totalCount", all.size());
    }

    private Map<String, Object> courses(Req r, List<JsonObject> all) {
        return page(r, all, c -> store.brief(c, r.user));
    }

    private void routes() {
        Store d = store;
        // LoginService
        get("app/sys/verification-code", r -> {
            d.sendCode(r.q("mobile"));
            return null;
        });
        post("app/sys/login", r -> d.login(r.b()));
        post("app/sys/register", r -> {
            d.register(r.b());
            return null;
        });
        post("app/sys/user/password", r -> {
            d.changePassword(r.user, r.b());
            return null;
        });
        post("app/sys/captcha.jpg", r -> d.captcha(r.q("uuid")));
        // HomeService
        get("app/home/rotation/list", r -> d.banners());
        get("app/home/course-selected/page", r -> courses(r, d.filter(c -> i(c, "selected") == 1)));
        get("app/home/course-exam/page", r -> courses(r, d.filter(c -> d.certOf(c) != null)));
        get("app/home/interest-course/page", r -> courses(r, d.interest(r.user, false)));
        get("app/home/professional-course/page", r -> courses(r, d.filter(c -> r.q("workTypeId").isEmpty()
                || r.q("workTypeId").equals(s(c, "workTypeCode")))));
        get("app/home/famous-teacher/page", r -> page(r, d.teachers(r.q("teacherName")), t -> t));
        get("app/teacher/famous-teacher/course/list", r -> courses(r, d.filter(c -> s(c, "teacherId").equals(r.q("teacherId")))));
        get("app/home/popular-course/list", r -> d.briefs(d.popular(r.qi("freeType", 1)), r.user));
        get("app/home/special-offer-course/page", r -> courses(r, d.filter(c -> i(c, "isFree") == 0
                && i(c, "originalPrice") > i(c, "price"))));
        get("app/home/free-course/page", r -> courses(r, d.filter(c -> i(c, "isFree") == 1)));
        get("app/course/all/page", r -> courses(r, d.search(r.q("courseName"), r.q("classificationCode"),
                r.q("workTypeCode"), r.q("freeType"), r.qi("sort", 0))));
        get("app/sys/dictionary/worktype/list", r -> d.seed("workTypes"));
        get("sys/dictionary/key-word/list", r -> d.seed("keywords"));
        get("sys/dictionary/course-category/list", r -> d.seed("categories"));
        get("app/home/composite-course/page", r -> courses(r, d.filter(c -> i(c, "type") == 2)));
        get("app/home/people-learning-course/page", r -> courses(r, d.byLearners()));
        get("app/home/course/classification/page", r -> d.classification(r.q("classificationCode"),
                r.qi("selected", 0), r.qi("pageNo", 1), r.qi("pageSize", 10), r.user));
        // CourseService
        get("app/course/detail", r -> d.detail(d.course(r.q("courseId")), r.user));
        post("app/mine/watch-record/sync", r -> d.sync(r.user, r.b()));
        get("app/course/chapter", r -> d.chapters(d.course(r.q("courseId")), r.user));
        get("app/course/detail/recommed-course/list", r -> courses(r, d.recommend(r.q("courseId"))));
        post("app/course/comments/create", r -> d.comment(r.user, r.b()));
        get("app/course/detail/course-catalog", r -> courses(r, d.catalog(d.course(r.q("courseId")))).get("data"));
        get("app/course/detail/comments/list", r -> page(r, d.comments(r.q("courseId")), c -> c));
        post("app/course/order", r -> d.orderCourse(r.user, r.b()));
        get("app/home/course/cert/detail", r -> d.courseCert(r.user, r.ql("examinationId"), r.ql("certificateId")));
        // ExamService
        get("app/home/course/exam/list", r -> d.examQuestions(r.user, r.ql("examinationId")));
        get("app/mine/course/exam/start", r -> d.startExam(r.user, r.ql("examinationId")));
        post("app/mine/course/exam/hand-in", r -> d.handIn(r.user, r.body, r.q("courseId")));
        get("app/mine/course/exam/result", r -> d.examResult(r.user, r.ql("examinationId")));
        get("app/home/course/exam/summary", r -> d.examSummary(r.user, r.ql("examinationId")));
        post("app/mine/course/exam/submit-question", r -> d.submitQuestion(r.user, r.b()));
        get("app/mine/course/practice/reset", r -> d.resetPractice(r.user, r.ql("examinationId")));
        post("app/mine/course/practice/submit-practice", r -> d.submitPractice(r.user, r.b()));
        get("app/home/course/practice/summary", r -> d.practiceSummary(r.user, r.ql("examinationId")));
        get("app/home/course/practice/list", r -> d.practiceQuestions(r.user, r.ql("examinationId")));
        // MineService
        get("app/mine/link-course", r -> courses(r, d.studied(r.user)));
        get("app/mine/purchase-course", r -> courses(r, d.purchased(r.user)));
        get("app/mine/study-course", r -> courses(r, d.studied(r.user)));
        get("app/mine/user-interested-study-course", r -> courses(r, d.byLearners()));
        get("app/mine/user-interested-paid-course", r -> courses(r, d.interest(r.user, true)));
        get("app/mine/certificate/detail", r -> d.certDetail(r.user, r.ql("certificateId")));
        post("app/member-ship/place-order", r -> d.memberOrder(r.user));
        post("app/mine/user/get-id-card-image", r -> d.idCardImage(r.user));
        get("app/mine/certificate/obtaining", r -> d.certs(r.user, false));
        get("app/mine/certificate/obtained", r -> d.certs(r.user, true));
        get("app/mine/certificate/hot", r -> d.hotCerts());
        get("app/mine/user/info", r -> d.userInfo(r.user));
        post("app/mine/upLoadIdCardImg", this::upload);
        post("app/mine/update-user-info", r -> d.updateInfo(r.user, r.b()));
        post("app/mine/user/identifier", r -> d.identify(r.user, r.b()));
        get("app/member-ship/course-detail", r -> d.detail(d.course(d.membershipCourse()), r.user));
        post("app/mine/user/transfer", r -> d.transfer(r.user));
        post("app/mine/user/update-status", r -> {
            d.updateStatus(r.user, r.b());
            return null;
        });
        post("app/mine/sync/identifier-info", r -> {
            d.syncIdentity(r.user, r.b());
            return null;
        });
        get("app/mine/cert-summary", r -> d.certSummary(r.user));
        get("app/mine/course-learned", r -> d.courseLearned(r.user));
        get("app/member-ship/service-personal/info", r -> d.memberInfo(r.user));
    }

    /** The multipart part named "file". */
    private Object upload(Req r) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type);
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : boundary.find() ? body.split(Pattern.quote("--" + boundary.group(1))) : new String[0]) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"file\"")) {
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                String data = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                return store.upload(r.user, fileName.find() ? fileName.group(1) : "", data.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        throw new Store.Fail("500", "请选择文件");
    }

    // ---- HTTP ------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/hms/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            path = path.substring(5);
            Req r = new Req();
            r.raw = readAll(ex.getRequestBody());
            r.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            params(ex.getRequestURI().getRawQuery(), r.q);
            if (r.type.startsWith("application/x-www-form-urlencoded")) {
                params(new String(r.raw, StandardCharsets.UTF_8), r.q);
            } else if (r.type.startsWith("application/json") && r.raw.length > 0) {
                r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
            }
            if (file(ex, path, r)) {
                return;
            }
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            Map<String, Object> answer;
            if (route == null) {
                answer = m("code", "404", "msg", "no such path: " + path, "data", null);
            } else {
                synchronized (store) {
                    try {
                        String token = ex.getRequestHeaders().getFirst("token");
                        r.user = store.user(token);
                        if (r.user == null && needsUser(path)) {
                            store.refuse(token);
                        }
                        answer = m("code", "200", "msg", "success", "data", route.run(r));
                    } catch (Store.Fail f) {
                        answer = m("code", f.code, "msg", f.getMessage(), "data", null);
                    }
                }
            }
            send(ex, route == null ? 404 : 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Placeholder images and videos, uploads, the pay and share pages. */
    private boolean file(HttpExchange ex, String path, Req r) throws IOException {
        byte[] b = null;
        String type = "text/html; charset=UTF-8";
        if (path.startsWith("files/img/")) {
            b = png(path.substring(10));
            type = "image/png";
        } else if (path.startsWith("files/video/")) {
            b = ("placeholder video " + path.substring(12)).getBytes(StandardCharsets.UTF_8);
            type = "video/mp4";
        } else if (path.startsWith("files/upload/")) {
            synchronized (store) {
                b = store.uploaded(path.substring(13));
            }
            type = URLConnection.guessContentTypeFromName(path);
        } else if (path.equals("pay/order") || path.equals("share/course")) {
            synchronized (store) {
                String page = store.page(path, r.q(path.startsWith("pay") ? "orderNo" : "courseId"));
                b = page == null ? null : page.getBytes(StandardCharsets.UTF_8);
            }
        } else {
            return false;
        }
        if (b == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type == null ? "application/octet-stream" : type, b);
        }
        return true;
    }

    /** A plain two-tone PNG whose colour follows its name. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] b = images.get(name);
        if (b == null) {
            BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            Color c = new Color(0x404040 | (name.hashCode() & 0xBFBFBF));
            g.setColor(c);
            g.fillRect(0, 0, 320, 180);
            g.setColor(c.brighter());
            g.fillRect(0, 120, 320, 60);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(name, b = out.toByteArray());
        }
        return b;
    }

    private static void params(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
