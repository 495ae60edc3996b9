/*
 * Stand-in for the app's backend: its data and state in memory (the seed plus what users do) and
 * the rules over them. Billing never marks anything paid; only tests call markPaid / markMember.
 */
package com.velteno.auntservice.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Keeps the seed and all later changes in maps keyed by id, or by "userId/examinationId" for exam
 * and practice state, and reads JSON fields through s, l and i, which turn a missing, JSON-null or
 * unparsable field into "" or 0. Login tokens last 30 days and SMS codes 5 minutes, and checkCode
 * spends a code by zeroing its expiry. Each user's watch records keep insertion order, and sync
 * moves the latest record to the end; progress, learner counts, the studied list and resume points
 * are all read from these records. An exam attempt opens with startExam, takes answers through
 * submitQuestion or handIn, and is graded in handIn: grade = round(right × totalScore /
 * questions). An option id is the question id × 10 + the option index, so option 2 of question 7
 * is 72. Refused requests throw Fail.
 */
public final class Store {

    /** A refused request: answered as {code, msg, data: null}. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One user's exam on one examination: the open attempt and the last graded one. */
    private static final class Exam {
        int status = 1;
        long startedAt;
        final Map<Long, Set<Long>> answers = new HashMap<>();
        Integer grade;
        boolean pass, everPassed;
        String time = "";
        int best;
        String bestTime = "";

        /** What the certificate screens show: the passing attempt once passed, else the last one. */
        int shownGrade() {
            return grade == null ? 0 : everPassed ? best : grade;
        }

        String shownTime() {
            return everPassed ? bestTime : time;
        }
    }

    private static final long DAY = 86_400_000L;
    private static final List<String> USER_TEXTS = Arrays.asList("userId", "headImageUrl", "username", "imageUrl",
            "mobile", "companyName", "idNumber", "certificateEmailAddress", "certificateEmailAddressCode", "certificateImageUrl");
    private static final List<String> EDITABLE = Arrays.asList("headImageUrl", "username", "imageUrl", "companyName",
            "certificateImageUrl", "certificateEmailAddress", "certificateEmailAddressCode");
    private static final List<String> FREE_STATES = Arrays.asList("1", "5", "7");

    final String base;
    private final JsonObject seed;
    private final Map<String, JsonObject> courses = new LinkedHashMap<>(), plans = new HashMap<>(),
            users = new LinkedHashMap<>(), orders = new HashMap<>();
    private final Map<Long, JsonObject> certs = new LinkedHashMap<>(), questions = new HashMap<>();
    private final List<JsonObject> teachers = new ArrayList<>(), comments = new ArrayList<>();
    private final Map<String, String[]> sms = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> watch = new HashMap<>();
    private final Map<String, Set<String>> studyDays = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Map<String, Long> memberUntil = new HashMap<>();
    private final Map<String, Exam> exams = new HashMap<>();
    private final Map<String, Map<Long, String[]>> practice = new HashMap<>();
    private final Map<String, Long> lastPractice = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int seq = 100;

    Store(String base) {
        this.base = base;
        seed = Seed.load(base);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(s(e.getAsJsonObject(), "userId"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("teachers")) {
            teachers.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            courses.put(s(c, "courseId"), c);
            for (JsonElement g : c.getAsJsonArray("chapters")) {
                for (JsonElement p : g.getAsJsonObject().getAsJsonArray("coursePlanList")) {
                    plans.put(s(p.getAsJsonObject(), "coursePlanId"), p.getAsJsonObject());
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("certificates")) {
            JsonObject cert = e.getAsJsonObject();
            certs.put(l(cert, "certificateId"), cert);
            for (String kind : new String[]{"exam", "practice"}) {
                for (JsonElement q : cert.getAsJsonArray(kind)) {
                    q.getAsJsonObject().addProperty("examinationId", l(cert, "examinationId"));
                    q.getAsJsonObject().addProperty("kind", kind);
                    questions.put(l(q.getAsJsonObject(), "id"), q.getAsJsonObject());
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            e.getAsJsonObject().addProperty("courseCommentId", "m" + (++seq));
            e.getAsJsonObject().addProperty("headImageUrl", base + "files/img/avatar.png");
            comments.add(e.getAsJsonObject());
        }
    }

    // ---- for tests only: what a payment or an operator would do --------------------------------

    /** Marks a course bought by a user (a combination course covers its courses). Only tests call it. */
    public synchronized void markPaid(String userId, String courseId) {
        paid.add(userId + "/" + courseId);
    }

    /** Opens a membership for a number of days. Only tests call it. */
    public synchronized void markMember(String userId, int days) {
        memberUntil.put(userId, System.currentTimeMillis() + days * DAY);
    }

    /** Takes a course off line (or back on line), as an operator would. */
    public synchronized void setOffline(String courseId, boolean offline) {
        courses.get(courseId).addProperty("offline", offline ? 1 : 0);
    }

    /** Puts a copy of a course on line under a new id (e.g. to fill a list past one page). Only tests call it. */
    public synchronized void copyCourse(String courseId, String newId) {
        JsonObject c = courses.get(courseId).deepCopy();
        c.addProperty("courseId", newId);
        courses.put(newId, c);
    }

    /** The id of the user registered with a phone, or null. */
    public synchronized String userId(String mobile) {
        JsonObject u = byMobile(phone(mobile));
        return u == null ? null : s(u, "userId");
    }

    synchronized String lastSmsCode(String mobile) {
        String[] c = sms.get(phone(mobile));
        return c == null ? null : c[0];
    }

    // ---- helpers -------------------------------------------------------------------------------

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long l(JsonObject o, String k) {
        try {
            String v = s(o, k).trim();
            return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int n = 0; n < kv.length; n += 2) {
            r.put((String) kv[n], kv[n + 1]);
        }
        return r;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String phone(String mobile) {
        return mobile == null ? "" : mobile.replaceAll("\\s", "");
    }

    private static Set<Long> ids(String csv) {
        Set<Long> r = new TreeSet<>();
        for (String p : csv.split("[,\\s]+")) {
            if (p.matches("\\d+")) {
                r.add(Long.parseLong(p));
            }
        }
        return r;
    }

    private static String join(Set<Long> ids) {
        return ids.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    JsonArray seed(String key) {
        return seed.getAsJsonArray(key);
    }

    // ---- accounts --------------------------------------------------------------------------------

    private JsonObject byMobile(String mobile) {
        return users.values().stream().filter(u -> s(u, "mobile").equals(mobile)).findFirst().orElse(null);
    }

    /** The user of a valid token, or null. */
    JsonObject user(String token) {
        String[] t = token == null ? null : tokens.get(token);
        return t == null || Long.parseLong(t[1]) < System.currentTimeMillis() ? null : users.get(t[0]);
    }

    /** Refuses a request that needs a user but has no valid token. */
    void refuse(String token) {
        if (token != null && tokens.containsKey(token)) {
            throw new Fail("90019", "登录已过期，请重新登录");
        }
        throw new Fail("401", "请先登录");
    }

    /** The SMS gateway stand-in: a code per phone, valid 5 minutes, "sent" to the log. */
    void sendCode(String mobile) {
        String p = phone(mobile);
        if (!p.matches("1\\d{10}")) {
            throw new Fail("500", "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(p, new String[]{code, String.valueOf(System.currentTimeMillis() + 300_000L)});
        System.out.println("[SMS stand-in] " + p + " 验证码 " + code + "，5分钟内有效");
    }

    private void checkCode(String mobile, String code) {
        String[] c = sms.get(mobile);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new Fail("500", "验证码错误或已过期");
        }
        c[1] = "0";
    }

    /** An image captcha per uuid, written to the log like the SMS code. */
    String captcha(String uuid) {
        if (uuid.isEmpty()) {
            throw new Fail("500", "缺少uuid");
        }
        System.out.println("[captcha stand-in] " + uuid + " 图形验证码 " + String.format("%04d", random.nextInt(10_000)));
        return base + "files/img/captcha-" + uuid + ".png";
    }

    private JsonObject newUser(String mobile, String password) {
        JsonObject u = new JsonObject();
        String id = String.valueOf(10001 + users.size());
        u.addProperty("userId", id);
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("username", "学员" + mobile.substring(7));
        u.addProperty("status", "1");
        users.put(id, u);
        return u;
    }

    Map<String, Object> login(JsonObject b) {
        String mobile = phone(s(b, "mobile"));
        JsonObject u = byMobile(mobile);
        if (!s(b, "verificationCode").isEmpty()) {
            checkCode(mobile, s(b, "verificationCode"));
            if (u == null) {
                u = newUser(mobile, "");
            }
        } else if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(s(b, "password"))) {
            throw new Fail("500", "手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        long expire = System.currentTimeMillis() + 30 * DAY;
        tokens.put(token, new String[]{s(u, "userId"), String.valueOf(expire)});
        return m("userId", s(u, "userId"), "token", token, "expire", time(expire));
    }

    void register(JsonObject b) {
        String mobile = phone(s(b, "mobile"));
        if (byMobile(mobile) != null) {
            throw new Fail("500", "该手机号已注册");
        }
        if (s(b, "password").length() < 6) {
            throw new Fail("500", "密码至少6位");
        }
        checkCode(mobile, s(b, "verificationCode"));
        newUser(mobile, s(b, "password"));
    }

    void changePassword(JsonObject u, JsonObject b) {
        String newPassword = s(b, "newPassword").isEmpty() ? s(b, "password") : s(b, "newPassword");
        if (newPassword.length() < 6) {
            throw new Fail("500", "新密码至少6位");
        }
        if (b.has("confirmPassword") && !newPassword.equals(s(b, "confirmPassword"))) {
            throw new Fail("500", "两次输入的密码不一致");
        }
        if (!s(u, "password").isEmpty() && !s(u, "password").equals(s(b, "oldPassword"))) {
            throw new Fail("500", "原密码错误");
        }
        u.addProperty("password", newPassword);
    }

    Map<String, Object> userInfo(JsonObject u) {
        Map<String, Object> r = m("hasAuthenticated", i(u, "hasAuthenticated"), "status", s(u, "status"),
                "memberShipInfo", member(u) ? memberInfo(u) : null, "canChangeButlerFlag", i(u, "canChangeButlerFlag"));
        USER_TEXTS.forEach(k -> r.put(k, s(u, k)));
        return r;
    }

    String updateInfo(JsonObject u, JsonObject b) {
        if (b.has("username") && s(b, "username").trim().isEmpty()) {
            throw new Fail("500", "姓名不能为空");
        }
        EDITABLE.stream().filter(k -> b.has(k) && !b.get(k).isJsonNull()).forEach(k -> u.addProperty(k, s(b, k)));
        return "保存成功";
    }

    void updateStatus(JsonObject u, JsonObject b) {
        if (!FREE_STATES.contains(s(u, "status"))) {
            throw new Fail("500", "当前状态不能修改");
        }
        if (!FREE_STATES.contains(s(b, "status"))) {
            throw new Fail("500", "不能选择该状态");
        }
        u.addProperty("status", s(b, "status"));
    }

    // ---- uploads and real-name check -------------------------------------------------------------

    Map<String, Object> upload(JsonObject u, String fileName, byte[] data) {
        if (data.length == 0) {
            throw new Fail("500", "请选择文件");
        }
        String ext = fileName.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1").toLowerCase();
        String name = s(u, "userId") + "-" + (++seq) + (ext.isEmpty() ? ".jpg" : ext);
        uploads.put(name, data);
        return m("masterFilePath", base + "files/upload/" + name, "slaveFilePath", "");
    }

    byte[] uploaded(String name) {
        return uploads.get(name);
    }

    /** ID-card recognition stand-in: the number is derived from the front image, the name is the user's. */
    Map<String, Object> identify(JsonObject u, JsonObject b) {
        String prefix = base + "files/upload/";
        String front = s(b, "positiveUrl"), back = s(b, "oppositeUrl");
        byte[] img = front.startsWith(prefix) ? uploads.get(front.substring(prefix.length())) : null;
        if (img == null || !back.startsWith(prefix) || !uploads.containsKey(back.substring(prefix.length()))) {
            throw new Fail("500", "请先上传身份证正反面照片");
        }
        int h = Arrays.hashCode(img) & 0x7fffffff;
        LocalDate birth = LocalDate.of(1970, 1, 1).plusDays(h % 10957);
        String id = "110101" + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%03d", h % 1000);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int n = 0; n < 17; n++) {
            sum += (id.charAt(n) - '0') * w[n];
        }
        return m("positiveImg", front, "oppositeImg", back, "userInfoId", s(u, "userId"),
                "idNumber", id + "10X98765432".charAt(sum % 11), "birthday", birth.toString(),
                "sex", h % 2 == 1 ? 1 : 2, "name", s(u, "username"), "addressOnIdCard", "北京市东城区");
    }

    void syncIdentity(JsonObject u, JsonObject b) {
        if (s(b, "name").isEmpty() || !s(b, "idNumber").matches("\\d{17}[\\dXx]")) {
            throw new Fail("500", "身份信息不完整");
        }
        u.add("auth", b.deepCopy());
        u.addProperty("hasAuthenticated", 1);
        u.addProperty("idNumber", s(b, "idNumber"));
    }

    Object idCardImage(JsonObject u) {
        return u.has("auth") ? u.get("auth") : new JsonObject();
    }

    // ---- courses ---------------------------------------------------------------------------------

    private boolean online(JsonObject c) {
        return i(c, "offline") != 1;
    }

    /** A course that may be shown: unknown -> error, off line -> 90011. */
    JsonObject course(String id) {
        JsonObject c = courses.get(id);
        if (c == null) {
            throw new Fail("500", "课程不存在");
        }
        if (!online(c)) {
            throw new Fail("90011", "该课程已下架");
        }
        return c;
    }

    List<JsonObject> filter(Predicate<JsonObject> p) {
        return courses.values().stream().filter(this::online).filter(p).collect(Collectors.toList());
    }

    private List<JsonObject> subCourses(JsonObject c) {
        List<JsonObject> r = new ArrayList<>();
        if (c.has("subCourses")) {
            c.getAsJsonArray("subCourses").forEach(id -> r.add(courses.get(id.getAsString())));
        }
        return r;
    }

    private List<JsonObject> plansOf(JsonObject c) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement g : c.getAsJsonArray("chapters")) {
            g.getAsJsonObject().getAsJsonArray("coursePlanList").forEach(p -> r.add(p.getAsJsonObject()));
        }
        subCourses(c).forEach(sub -> r.addAll(plansOf(sub)));
        return r;
    }

    JsonObject certOf(JsonObject c) {
        return certs.get(l(c, "certificateId"));
    }

    private boolean isPaid(JsonObject u, JsonObject c) {
        if (u == null) {
            return false;
        }
        String id = s(c, "courseId");
        return paid.contains(s(u, "userId") + "/" + id) || courses.values().stream()
                .anyMatch(combo -> paid.contains(s(u, "userId") + "/" + s(combo, "courseId"))
                        && subCourses(combo).stream().anyMatch(sub -> s(sub, "courseId").equals(id)));
    }

    private Map<String, JsonObject> records(JsonObject u) {
        return u == null ? Collections.emptyMap() : watch.getOrDefault(s(u, "userId"), new LinkedHashMap<>());
    }

    private int learners(JsonObject c) {
        String id = s(c, "courseId");
        return i(c, "learnPeopleCount") + (int) watch.values().stream()
                .filter(w -> w.values().stream().anyMatch(r -> s(r, "courseId").equals(id))).count();
    }

    /** Watched share of the course's total duration, 0-100. */
    private int progress(JsonObject u, JsonObject c) {
        Map<String, JsonObject> w = records(u);
        long total = 0, done = 0;
        for (JsonObject p : plansOf(c)) {
            total += i(p, "duration");
            done += Math.min(i(p, "duration"), i(w.get(s(p, "coursePlanId")), "maxDuration"));
        }
        return total == 0 ? 0 : (int) (done * 100 / total);
    }

    private int certPeople(JsonObject cert) {
        long examId = l(cert, "examinationId");
        return i(cert, "obtainNum") + (int) exams.entrySet().stream()
                .filter(e -> e.getKey().endsWith("/" + examId) && e.getValue().everPassed).count();
    }

    /** CommonCourseBean / StudyCenterCourseBean shape. */
    Map<String, Object> brief(JsonObject c, JsonObject u) {
        JsonObject cert = certOf(c);
        String id = s(c, "courseId");
        return m("courseId", id, "courseName", s(c, "courseName"), "cover", base + "files/img/" + id + ".png",
                "companyName", s(c, "companyName"), "companyId", s(c, "companyId"), "isFree", i(c, "isFree"),
                "price", i(c, "price"), "originalPrice", i(c, "originalPrice"), "learnPeopleCount", learners(c),
                "hasCertificate", cert == null ? 0 : 1, "certificateNum", cert == null ? 0 : 1,
                "certPeopleNum", cert == null ? 0 : certPeople(cert), "type", i(c, "type"), "num", plansOf(c).size(),
                "courseNum", subCourses(c).size(), "watchProcess", u == null ? 0 : progress(u, c));
    }

    List<Map<String, Object>> briefs(List<JsonObject> list, JsonObject u) {
        return list.stream().map(c -> brief(c, u)).collect(Collectors.toList());
    }

    /** CourseBean shape. */
    Map<String, Object> detail(JsonObject c, JsonObject u) {
        JsonObject cert = certOf(c);
        String id = s(c, "courseId");
        Map<String, Object> r = brief(c, u);
        String last = null;
        Set<String> own = plansOf(c).stream().map(p -> s(p, "coursePlanId")).collect(Collectors.toSet());
        for (String planId : records(u).keySet()) {
            last = own.contains(planId) ? planId : last;
        }
        String teacher = teachers.stream().filter(t -> s(t, "teacherId").equals(s(c, "teacherId")))
                .map(t -> s(t, "teacherName")).findFirst().orElse("");
        r.putAll(m("hasCertificate", cert == null ? "0" : "1", "certificateId", l(cert, "certificateId"),
                "certificateName", s(cert, "certificateName"), "examinationId", l(cert, "examinationId"),
                "examinationName", s(cert, "examinationName"), "lastWatchCoursePlanId", last,
                "promotionLink", base + "share/course",
                "detailUrl", base + "files/img/" + id + "-detail1.png," + base + "files/img/" + id + "-detail2.png",
                "intro", s(c, "intro"), "courseDetail", s(c, "intro"), "name", teacher, "phone", "",
                "butlerCompanyName", s(c, "companyName"), "paidStatus", isPaid(u, c) ? 1 : 0,
                "learnProcess", u == null ? 0 : progress(u, c)));
        return r;
    }

    /** The chapter tree with the user's resume point per chapter; a free course is all open. */
    JsonArray chapters(JsonObject c, JsonObject u) {
        JsonArray groups = c.getAsJsonArray("chapters").deepCopy();
        Map<String, JsonObject> w = records(u);
        for (JsonElement g : groups) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("coursePlanList")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject rec = w.get(s(p, "coursePlanId"));
                p.addProperty("learnProcess", rec == null ? 0 : Math.min(100, i(rec, "watchDuration") * 100 / Math.max(1, i(p, "duration"))));
                if (i(c, "isFree") == 1) {
                    p.addProperty("trialable", 1);
                }
            }
        }
        return groups;
    }

    List<JsonObject> catalog(JsonObject c) {
        return subCourses(c);
    }

    /** Course tab and search: keyword in the course or institution name, comma-list filters, sort. */
    List<JsonObject> search(String name, String classes, String workTypes, String freeTypes, int sort) {
        String key = name.trim().toLowerCase();
        Set<String> cls = csv(classes), work = csv(workTypes), free = csv(freeTypes);
        List<JsonObject> r = filter(c -> (key.isEmpty() || s(c, "courseName").toLowerCase().contains(key)
                || s(c, "companyName").toLowerCase().contains(key))
                && (cls.isEmpty() || cls.contains(s(c, "classificationCode")))
                && (work.isEmpty() || work.contains(s(c, "workTypeCode")))
                && (free.isEmpty() || free.stream().anyMatch(f -> freeKind(c, f))));
        if (sort == 1) {
            r.sort(Comparator.comparing((JsonObject c) -> s(c, "createTime")).reversed());
        } else if (sort == 2) {
            r.sort(Comparator.comparingInt(this::learners).reversed());
        } else if (sort == 3) {
            r.sort(Comparator.comparingInt((JsonObject c) -> i(c, "sales")).reversed());
        }
        return r;
    }

    private static Set<String> csv(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
    }

    /** freeType of the course tab: 1 paid, 2 paid with a free trial chapter, 3 free. */
    private boolean freeKind(JsonObject c, String f) {
        boolean free = i(c, "isFree") == 1;
        return "3".equals(f) ? free : !free && (!"2".equals(f) || plansOf(c).stream().anyMatch(p -> i(p, "trialable") == 1));
    }

    /** Popular list: freeType 1 all, 2 paid, 3 free; best sellers first. */
    List<JsonObject> popular(int freeType) {
        List<JsonObject> r = filter(c -> freeType == 2 ? i(c, "isFree") == 0 : freeType != 3 || i(c, "isFree") == 1);
        r.sort(Comparator.comparingInt((JsonObject c) -> i(c, "sales")).thenComparingInt(this::learners).reversed());
        return r;
    }

    List<JsonObject> byLearners() {
        List<JsonObject> r = filter(c -> learners(c) > 0);
        r.sort(Comparator.comparingInt(this::learners).reversed());
        return r;
    }

    /** Courses the user has not studied, the categories the user studies first. */
    List<JsonObject> interest(JsonObject u, boolean paidOnly) {
        Set<String> studied = records(u).values().stream().map(r -> s(r, "courseId")).collect(Collectors.toSet());
        Set<String> cats = studied.stream().map(id -> s(courses.get(id), "classificationCode")).collect(Collectors.toSet());
        List<JsonObject> r = filter(c -> !studied.contains(s(c, "courseId")) && !(paidOnly && (i(c, "isFree") == 1 || isPaid(u, c))));
        r.sort(Comparator.comparing((JsonObject c) -> !cats.contains(s(c, "classificationCode")))
                .thenComparing(Comparator.comparingInt(this::learners).reversed()));
        return r;
    }

    List<JsonObject> recommend(String courseId) {
        JsonObject c = course(courseId);
        List<JsonObject> r = filter(o -> o != c && s(o, "classificationCode").equals(s(c, "classificationCode")));
        r.sort(Comparator.comparingInt(this::learners).reversed());
        return r;
    }

    List<JsonObject> studied(JsonObject u) {
        List<JsonObject> r = new ArrayList<>();
        records(u).values().forEach(rec -> {
            JsonObject c = courses.get(s(rec, "courseId"));
            r.remove(c);
            r.add(0, c);
        });
        r.removeIf(c -> !online(c));
        return r;
    }

    List<JsonObject> purchased(JsonObject u) {
        return filter(c -> isPaid(u, c));
    }

    Map<String, Object> classification(String code, int selected, int pageNo, int pageSize, JsonObject u) {
        List<JsonObject> all = filter(c -> s(c, "classificationCode").equals(code));
        if (selected == 1) {
            all.sort(Comparator.comparingInt((JsonObject c) -> i(c, "selected")).reversed());
        }
        return m("chargeCourseList", briefs(slice(filterList(all, 0), pageNo, pageSize), u),
                "freeCourseList", briefs(slice(filterList(all, 1), pageNo, pageSize), u));
    }

    private static List<JsonObject> filterList(List<JsonObject> all, int isFree) {
        return all.stream().filter(c -> i(c, "isFree") == isFree).collect(Collectors.toList());
    }

    static <T> List<T> slice(List<T> all, int pageNo, int pageSize) {
        int from = (int) Math.min(all.size(), (long) (Math.max(1, pageNo) - 1) * Math.max(1, pageSize));
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + Math.max(1, pageSize))));
    }

    List<Map<String, Object>> teachers(String name) {
        return teachers.stream().filter(t -> s(t, "teacherName").contains(name.trim())).map(t -> m(
                "teacherId", s(t, "teacherId"), "teacherName", s(t, "teacherName"),
                "imageUrl", base + "files/img/" + s(t, "teacherId") + ".png", "intro", s(t, "intro"),
                "courseList", filter(c -> s(c, "teacherId").equals(s(t, "teacherId"))).stream()
                        .map(c -> m("courseId", s(c, "courseId"), "courseName", s(c, "courseName"))).collect(Collectors.toList())))
                .collect(Collectors.toList());
    }

    List<JsonElement> banners() {
        List<JsonElement> r = new ArrayList<>();
        seed("banners").forEach(r::add);
        r.sort(Comparator.comparingInt(b -> i(b.getAsJsonObject(), "sort")));
        return r;
    }

    // ---- comments and watch records --------------------------------------------------------------

    String comment(JsonObject u, JsonObject b) {
        JsonObject c = course(s(b, "courseId"));
        String content = s(b, "content").trim();
        if (content.isEmpty()) {
            throw new Fail("500", "请输入评论内容");
        }
        JsonObject r = new JsonObject();
        r.addProperty("courseCommentId", "m" + (++seq));
        r.addProperty("courseId", s(c, "courseId"));
        r.addProperty("userName", s(u, "username"));
        r.addProperty("headImageUrl", s(u, "headImageUrl").isEmpty() ? base + "files/img/avatar.png" : s(u, "headImageUrl"));
        r.addProperty("stars", Math.max(0, Math.min(5, l(b, "stars"))));
        r.addProperty("content", content);
        r.addProperty("createTime", time(System.currentTimeMillis()));
        comments.add(r);
        return s(r, "courseCommentId");
    }

    List<JsonObject> comments(String courseId) {
        List<JsonObject> r = comments.stream().filter(c -> s(c, "courseId").equals(courseId)).collect(Collectors.toList());
        Collections.reverse(r);
        return r;
    }

    /** Keeps the play position of a chapter the user may watch; the latest record goes last. */
    JsonObject sync(JsonObject u, JsonObject b) {
        JsonObject p = plans.get(s(b, "coursePlanId"));
        if (p == null) {
            throw new Fail("500", "课时不存在");
        }
        JsonObject c = course(s(p, "courseId"));
        if (i(c, "isFree") != 1 && i(p, "trialable") != 1 && !isPaid(u, c)) {
            throw new Fail("500", "请先购买课程");
        }
        int pos = (int) Math.max(0, Math.min(i(p, "duration"), l(b, "watchDuration")));
        LinkedHashMap<String, JsonObject> w = watch.computeIfAbsent(s(u, "userId"), k -> new LinkedHashMap<>());
        JsonObject rec = w.remove(s(p, "coursePlanId"));
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("watchRecordId", "w" + (++seq));
            rec.addProperty("courseId", s(c, "courseId"));
            rec.addProperty("courseName", s(c, "courseName"));
            rec.addProperty("coursePlanId", s(p, "coursePlanId"));
            rec.addProperty("coursePlanName", s(p, "coursePlanName"));
            rec.addProperty("duration", i(p, "duration"));
        }
        rec.addProperty("watchDuration", pos);
        rec.addProperty("maxDuration", Math.max(pos, i(rec, "maxDuration")));
        rec.addProperty("createTime", time(System.currentTimeMillis()));
        w.put(s(p, "coursePlanId"), rec);
        studyDays.computeIfAbsent(s(u, "userId"), k -> new HashSet<>()).add(LocalDate.now().toString());
        return rec;
    }

    Map<String, Object> courseLearned(JsonObject u) {
        return m("totalStudyDays", studyDays.getOrDefault(s(u, "userId"), Collections.emptySet()).size(),
                "totalStudyCourseNum", studied(u).size());
    }

    // ---- billing: orders stay unpaid -------------------------------------------------------------

    private String newOrder(JsonObject u, String item, String title, int price) {
        String no = "NO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", no);
        o.addProperty("userId", s(u, "userId"));
        o.addProperty("item", item);
        o.addProperty("title", title);
        o.addProperty("price", price);
        o.addProperty("status", "待支付");
        orders.put(no, o);
        return base + "pay/order?orderNo=" + no;
    }

    String orderCourse(JsonObject u, JsonObject b) {
        JsonObject c = course(s(b, "courseId"));
        if (i(c, "isFree") == 1) {
            throw new Fail("500", "免费课程无需购买");
        }
        if (isPaid(u, c)) {
            throw new Fail("500", "您已购买该课程");
        }
        return newOrder(u, s(c, "courseId"), s(c, "courseName"), i(c, "price"));
    }

    private boolean member(JsonObject u) {
        return memberUntil.getOrDefault(s(u, "userId"), 0L) > System.currentTimeMillis();
    }

    Map<String, Object> memberInfo(JsonObject u) {
        JsonObject ms = seed.getAsJsonObject("membership");
        return m("price", i(ms, "price"), "hasOpeningMemberShip", member(u) ? 1 : 0,
                "expireTime", member(u) ? time(memberUntil.get(s(u, "userId"))) : "",
                "originPrice", i(ms, "originPrice"), "payPage", "");
    }

    Map<String, Object> memberOrder(JsonObject u) {
        JsonObject ms = seed.getAsJsonObject("membership");
        Map<String, Object> r = memberInfo(u);
        r.put("payPage", newOrder(u, "membership", "上户会员" + i(ms, "days") + "天", i(ms, "price")));
        return r;
    }

    String membershipCourse() {
        return s(seed.getAsJsonObject("membership"), "courseId");
    }

    /** Upgrading to housekeeper is for members only. */
    String transfer(JsonObject u) {
        if (!member(u)) {
            throw new Fail("500", "开通会员后才能升级");
        }
        u.addProperty("canChangeButlerFlag", 1);
        return s(u, "status");
    }

    /** The pay page and the share page the answers link to (HTML), or null. */
    String page(String path, String key) {
        if (path.equals("pay/order") && orders.containsKey(key)) {
            JsonObject o = orders.get(key);
            return html("订单 " + key, "<p>" + s(o, "title") + "</p><p>应付 ￥" + String.format("%.2f", i(o, "price") / 100.0)
                    + "</p><p>订单状态：" + s(o, "status") + "</p><p>支付渠道未接入（后台替身不收款）</p>");
        }
        JsonObject c = courses.get(key);
        if (path.equals("share/course") && c != null) {
            return html(s(c, "courseName"), "<img src=\"" + base + "files/img/" + key + ".png\"><p>" + s(c, "intro")
                    + "</p><p>" + (online(c) ? s(c, "companyName") : "该课程已下架") + "</p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    // ---- certificates, exam and practice ---------------------------------------------------------

    private JsonObject certByExam(long examId) {
        return certs.values().stream().filter(c -> l(c, "examinationId") == examId).findFirst()
                .orElseThrow(() -> new Fail("500", "考试不存在"));
    }

    private Exam exam(JsonObject u, JsonObject cert) {
        return exams.computeIfAbsent(s(u, "userId") + "/" + l(cert, "examinationId"), k -> new Exam());
    }

    private Exam examOrNull(JsonObject u, JsonObject cert) {
        return u == null ? null : exams.get(s(u, "userId") + "/" + l(cert, "examinationId"));
    }

    private static Set<Long> answerKey(JsonObject q) {
        Set<Long> r = new TreeSet<>();
        q.getAsJsonArray("answer").forEach(a -> r.add(l(q, "id") * 10 + a.getAsInt()));
        return r;
    }

    private long remaining(Exam e, JsonObject cert) {
        return Math.max(0, l(cert, "duration") - (System.currentTimeMillis() - e.startedAt) / 1000);
    }

    /** QuestionBean shape; option ids are question id * 10 + option index; exam lists hold no key. */
    private Map<String, Object> question(JsonObject q, int idx, boolean exam, Set<Long> chosen, int isRight, long remaining) {
        long id = l(q, "id");
        Set<Long> key = answerKey(q);
        JsonArray texts = q.getAsJsonArray("options");
        List<Object> options = new ArrayList<>();
        for (int k = 0; k < texts.size(); k++) {
            long oid = id * 10 + k;
            options.add(m(exam ? "examQuestionOptionId" : "practiceQuestionOptionId", oid, "optionSort", k,
                    "optionContent", texts.get(k).getAsString(), "isRight", !exam && key.contains(oid) ? 1 : 0,
                    "isCheck", chosen.contains(oid), "hasCheck", !exam && !chosen.isEmpty()));
        }
        return m(exam ? "examQuestionId" : "practiceQuestionId", id, "examinationId", l(q, "examinationId"),
                "questionType", i(q, "type"), "sort", idx + 1, "questionContent", s(q, "content"),
                "answerParse", exam ? "" : s(q, "parse"), "chooseOptionId", chosen.isEmpty() ? null : join(chosen),
                "remainingTime", remaining, "isRight", isRight, "optionList", options);
    }

    /** course.CertBean: the certificate with the user's exam state. */
    Map<String, Object> courseCert(JsonObject u, long examId, long certId) {
        JsonObject cert = certs.containsKey(certId) ? certs.get(certId) : certByExam(examId);
        Exam e = examOrNull(u, cert);
        boolean graded = e != null && e.grade != null;
        return m("certificateId", l(cert, "certificateId"), "certificateName", s(cert, "certificateName"),
                "certificateIntro", s(cert, "certificateIntro"), "duration", l(cert, "duration"),
                "totalQuestionNum", cert.getAsJsonArray("exam").size(), "passScore", i(cert, "passScore"),
                "grade", graded ? String.valueOf(e.shownGrade()) : "", "passExam", graded ? (e.everPassed ? 1 : 2) : 0,
                "examStatus", graded || (e != null && e.status == 2) ? 1 : 0);
    }

    Map<String, Object> examSummary(JsonObject u, long examId) {
        JsonObject cert = certByExam(examId);
        Exam e = examOrNull(u, cert);
        boolean open = e != null && e.status == 2;
        return m("name", s(cert, "examinationName"), "totalQuestionNum", cert.getAsJsonArray("exam").size(),
                "duration", l(cert, "duration"), "remainingTime", open ? remaining(e, cert) : l(cert, "duration"),
                "totalScore", i(cert, "totalScore"), "passScore", i(cert, "passScore"), "examStatus", open ? 2 : 1);
    }

    /** Opens an attempt, or keeps the open one (continue the exam). */
    String startExam(JsonObject u, long examId) {
        JsonObject cert = certByExam(examId);
        Exam e = exam(u, cert);
        if (e.status != 2) {
            e.status = 2;
            e.startedAt = System.currentTimeMillis();
            e.answers.clear();
        }
        return String.valueOf(remaining(e, cert));
    }

    List<Map<String, Object>> examQuestions(JsonObject u, long examId) {
        JsonObject cert = certByExam(examId);
        Exam e = examOrNull(u, cert);
        boolean open = e != null && e.status == 2;
        JsonArray qs = cert.getAsJsonArray("exam");
        List<Map<String, Object>> r = new ArrayList<>();
        for (int n = 0; n < qs.size(); n++) {
            JsonObject q = qs.get(n).getAsJsonObject();
            r.add(question(q, n, true, open ? e.answers.getOrDefault(l(q, "id"), Collections.emptySet()) : Collections.emptySet(),
                    0, open ? remaining(e, cert) : l(cert, "duration")));
        }
        return r;
    }

    private JsonObject question(long id, String kind) {
        JsonObject q = questions.get(id);
        if (q == null || !s(q, "kind").equals(kind)) {
            throw new Fail("500", "题目不存在");
        }
        return q;
    }

    String submitQuestion(JsonObject u, JsonObject b) {
        JsonObject q = question(l(b, "examQuestionId"), "exam");
        Exam e = exam(u, certByExam(l(q, "examinationId")));
        if (e.status != 2) {
            throw new Fail("500", "考试未开始或已交卷");
        }
        e.answers.put(l(q, "id"), ids(s(b, "chooseOptionId")));
        return "已保存";
    }

    /** Grades the open attempt against the key: checked options, else chooseOptionId, else saved answers. */
    String handIn(JsonObject u, JsonElement body, String courseId) {
        long examId = 0;
        Map<Long, Set<Long>> given = new HashMap<>();
        for (JsonElement el : body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray()) {
            JsonObject q = el.getAsJsonObject();
            examId = examId == 0 ? l(q, "examinationId") : examId;
            Set<Long> chosen = new TreeSet<>();
            if (q.has("optionList") && q.get("optionList").isJsonArray()) {
                q.getAsJsonArray("optionList").forEach(o -> {
                    if ("true".equals(s(o.getAsJsonObject(), "isCheck"))) {
                        chosen.add(l(o.getAsJsonObject(), "examQuestionOptionId"));
                    }
                });
            }
            given.put(l(q, "examQuestionId"), chosen.isEmpty() ? ids(s(q, "chooseOptionId")) : chosen);
        }
        JsonObject course = courses.get(courseId);
        JsonObject cert = examId == 0 && course != null && certOf(course) != null ? certOf(course) : certByExam(examId);
        Exam e = exam(u, cert);
        if (e.status != 2) {
            throw new Fail("500", "考试未开始或已交卷");
        }
        given.forEach((id, chosen) -> {
            if (!chosen.isEmpty()) {
                e.answers.put(id, chosen);
            }
        });
        JsonArray qs = cert.getAsJsonArray("exam");
        int right = 0;
        for (JsonElement q : qs) {
            right += answerKey(q.getAsJsonObject()).equals(e.answers.get(l(q.getAsJsonObject(), "id"))) ? 1 : 0;
        }
        e.grade = Math.round(right * i(cert, "totalScore") / (float) qs.size());
        e.pass = e.grade >= i(cert, "passScore");
        e.time = time(System.currentTimeMillis());
        if (e.pass && e.grade >= e.best) {
            e.best = e.grade;
            e.bestTime = e.time;
        }
        e.everPassed |= e.pass;
        e.status = 1;
        return String.valueOf(e.grade);
    }

    Map<String, Object> examResult(JsonObject u, long examId) {
        JsonObject cert = certByExam(examId);
        Exam e = examOrNull(u, cert);
        if (e == null || e.grade == null) {
            throw new Fail("500", "暂无考试成绩");
        }
        return m("grade", e.grade, "hasPass", e.pass ? 1 : 0, "certificateId", l(cert, "certificateId"),
                "certificateName", s(cert, "certificateName"));
    }

    private Map<Long, String[]> practiceOf(JsonObject u, long examId) {
        return u == null ? new HashMap<>() : practice.computeIfAbsent(s(u, "userId") + "/" + examId, k -> new HashMap<>());
    }

    Map<String, Object> practiceSummary(JsonObject u, long examId) {
        JsonObject cert = certByExam(examId);
        Map<Long, String[]> done = practiceOf(u, examId);
        long right = done.values().stream().filter(a -> a[1].equals("1")).count();
        int total = cert.getAsJsonArray("practice").size();
        return m("examinationId", examId, "rightAnswerNum", right, "wrongAnswerNum", done.size() - right,
                "noAnswerNum", total - done.size(), "totalQuestion", total,
                "lastPracticeQuestionId", u == null ? 0L : lastPractice.getOrDefault(s(u, "userId") + "/" + examId, 0L));
    }

    List<Map<String, Object>> practiceQuestions(JsonObject u, long examId) {
        JsonArray qs = certByExam(examId).getAsJsonArray("practice");
        Map<Long, String[]> done = practiceOf(u, examId);
        List<Map<String, Object>> r = new ArrayList<>();
        for (int n = 0; n < qs.size(); n++) {
            JsonObject q = qs.get(n).getAsJsonObject();
            String[] a = done.get(l(q, "id"));
            r.add(question(q, n, false, a == null ? Collections.emptySet() : ids(a[0]), a == null ? 0 : Integer.parseInt(a[1]), 0));
        }
        return r;
    }

    /** Stores a practice answer graded by the server's key: 1 right, 2 wrong. */
    String submitPractice(JsonObject u, JsonObject b) {
        JsonObject q = question(l(b, "practiceQuestionId"), "practice");
        Set<Long> chosen = ids(s(b, "chooseOptionId"));
        if (chosen.isEmpty()) {
            throw new Fail("500", "请选择答案");
        }
        String result = chosen.equals(answerKey(q)) ? "1" : "2";
        practiceOf(u, l(q, "examinationId")).put(l(q, "id"), new String[]{join(chosen), result});
        lastPractice.put(s(u, "userId") + "/" + l(q, "examinationId"), l(q, "id"));
        return result;
    }

    String resetPractice(JsonObject u, long examId) {
        certByExam(examId);
        practice.remove(s(u, "userId") + "/" + examId);
        lastPractice.remove(s(u, "userId") + "/" + examId);
        return "练习已重置";
    }

    /** mine.CertBean list: certificates obtained, or still to obtain. */
    List<Map<String, Object>> certs(JsonObject u, boolean obtained) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (JsonObject cert : certs.values()) {
            Exam e = examOrNull(u, cert);
            if ((e != null && e.everPassed) != obtained) {
                continue;
            }
            JsonObject c = courses.values().stream().filter(x -> certOf(x) == cert).findFirst().orElse(new JsonObject());
            r.add(m("courseName", s(c, "courseName"), "learnProcess", c.has("chapters") ? progress(u, c) : 0,
                    "certificateId", s(cert, "certificateId"), "certificateName", s(cert, "certificateName"),
                    "hasExam", e != null && e.grade != null, "examTime", e == null ? "" : e.shownTime(),
                    "passGrade", i(cert, "passScore"), "examGrade", e == null ? 0 : e.shownGrade()));
        }
        return r;
    }

    List<Map<String, Object>> hotCerts() {
        return certs.values().stream().sorted(Comparator.comparingInt(this::certPeople).reversed())
                .map(c -> m("certificateId", s(c, "certificateId"), "certificateName", s(c, "certificateName"),
                        "obtainNum", certPeople(c))).collect(Collectors.toList());
    }

    Map<String, Object> certSummary(JsonObject u) {
        int passed = certs(u, true).size();
        int toTake = certs(u, false).size();
        return m("obtainCertNum", passed, "passExamNum", passed, "needExamCertNum", toTake);
    }

    /** CertDetailBean: the certificate, its image once obtained, and its courses with the user's state. */
    Map<String, Object> certDetail(JsonObject u, long certId) {
        JsonObject cert = certs.get(certId);
        if (cert == null) {
            throw new Fail("500", "证书不存在");
        }
        Exam e = examOrNull(u, cert);
        boolean got = e != null && e.everPassed;
        List<Map<String, Object>> list = filter(c -> certOf(c) == cert).stream().map(c -> m(
                "courseId", s(c, "courseId"), "courseName", s(c, "courseName"), "companyName", s(c, "companyName"),
                "cover", base + "files/img/" + s(c, "courseId") + ".png", "planNum", plansOf(c).size(),
                "learnPeopleCount", learners(c), "price", i(c, "price"), "originalPrice", i(c, "originalPrice"),
                "hasPay", isPaid(u, c), "hasExam", e != null && e.grade != null,
                "examGrade", e == null ? 0 : e.shownGrade(), "passGrade", i(cert, "passScore"),
                "examTime", e == null ? "" : e.shownTime(), "examDuration", l(cert, "duration"),
                "questionNum", cert.getAsJsonArray("exam").size(), "examinationId", l(cert, "examinationId")))
                .collect(Collectors.toList());
        return m("certificateName", s(cert, "certificateName"), "certificateIntro", s(cert, "certificateIntro"),
                "certificateUrl", got ? base + "files/img/cert-" + certId + "-" + s(u, "userId") + ".png" : "",
                "status", got ? 5 : 0, "list", list);
    }
}
