/*
 * Keeps every record in memory as maps of text grouped by kind, so each query is a linear scan and
 * values are parsed again on each read. The constructor fills the records from the data file,
 * where a field value "@n" becomes the start time plus n days in seconds, and lines beginning
 * "env:" fill the shared settings. routes() binds each path to a request message class and a
 * handler. call() decodes the Base64 body into that class, resolves the session unless the route
 * is open, runs the handler and wraps its message or Fail into a PbResponse: 200, the Fail's own
 * code, 404 for an unknown path, 400 for an undecodable body, 401 for a bad session and 500 for
 * any other runtime error. call is synchronized, so no two handlers run at once on one Backend.
 */
package backend;

import com.caltenor.proto.Banner;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Config;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;
import com.caltenor.proto.Feedback;
import com.caltenor.proto.FileUpload;
import com.caltenor.proto.Gift;
import com.caltenor.proto.Http;
import com.caltenor.proto.Other;
import com.caltenor.proto.Pay;
import com.caltenor.proto.Service;
import com.caltenor.proto.Share;
import com.caltenor.proto.Sms;
import com.caltenor.proto.Student;
import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;
import com.caltenor.proto.User;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * Replacement of the app's backend for local runs and tests: the state (seeded from
 * backend-data.txt) and the answer of every path, computed from the state and the request.
 * BackendServer carries it over HTTP.
 */
class Backend {
    /** A record: its fields as text, as the data file gives them. */
    static final class Rec extends LinkedHashMap<String, String> {
        int i(String k) {
            String v = get(k);
            return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
        }

        String s(String k) {
            String v = get(k);
            return v == null ? "" : v;
        }

        Rec set(String k, Object v) {
            put(k, String.valueOf(v));
            return this;
        }

        Rec add(String k, int d) {
            return set(k, i(k) + d);
        }
    }

    /** An answer other than success: the code and message of the PbResponse. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler<T extends MessageNano> {
        MessageNano on(Rec user, T req);
    }

    private static final class Route {
        final Class<? extends MessageNano> type;
        final Handler<MessageNano> handler;
        final boolean open;

        @SuppressWarnings("unchecked")
        Route(Class<? extends MessageNano> type, Handler<? extends MessageNano> handler, boolean open) {
            this.type = type;
            this.handler = (Handler<MessageNano>) handler;
            this.open = open;
        }
    }

    private final Map<String, List<Rec>> db = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Rec env = new Rec();
    private final Random random = new Random();
    private final String root;
    private int nextId = 1000;

    Backend(Path data, String root) throws IOException {
        this.root = root;
        long start = now();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            int colon = line.indexOf(':');
            if (line.trim().isEmpty() || line.startsWith("#") || colon < 0) continue;
            Rec r = line.startsWith("env:") ? env : add(line.substring(0, colon).trim());
            for (String field : line.substring(colon + 1).split("\\|")) {
                int eq = field.indexOf('=');
                String v = field.substring(eq + 1).trim();
                r.put(field.substring(0, eq).trim(), v.startsWith("@") ? String.valueOf(start + Long.parseLong(v.substring(1)) * 86400) : v);
            }
        }
        routes();
    }

    // ---- the store ----

    List<Rec> all(String kind) {
        return db.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** The records of kind whose fields equal the given key, value pairs. */
    List<Rec> where(String kind, Object... kv) {
        List<Rec> out = new ArrayList<>();
        next:
        for (Rec r : all(kind)) {
            for (int i = 0; i < kv.length; i += 2) {
                if (!r.s((String) kv[i]).equals(String.valueOf(kv[i + 1]))) continue next;
            }
            out.add(r);
        }
        return out;
    }

    Rec one(String kind, Object... kv) {
        List<Rec> l = where(kind, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    Rec add(String kind, Object... kv) {
        Rec r = new Rec();
        for (int i = 0; i < kv.length; i += 2) r.set((String) kv[i], kv[i + 1]);
        all(kind).add(r);
        return r;
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static int dayStart(long secs) {
        ZoneId zone = ZoneId.systemDefault();
        return (int) LocalDate.ofInstant(Instant.ofEpochSecond(secs), zone).atStartOfDay(zone).toEpochSecond();
    }

    /** year * 100 + week, weeks from Monday, week 1 the first full week (as the app counts). */
    static int weekNo(long secs) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(7);
        c.setTimeInMillis(secs * 1000);
        return c.get(Calendar.YEAR) * 100 + c.get(Calendar.WEEK_OF_YEAR);
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    /** A name from the data becomes a URL under this server's /files/; a URL stays. */
    String url(String v) {
        return v.isEmpty() || v.startsWith("http") ? v : root + "/files/" + v;
    }

    private static final Set<String> LINKS = Set.of("avatar", "image", "imgsrc", "url",
            "unlockPhoto", "lockPhoto", "popImage", "thumbImage", "unlockImg", "lockImg");

    /** Sets msg's int, boolean and String fields from the same-named fields of r (links as URLs). */
    <T extends MessageNano> T copy(T msg, Rec r) {
        for (Field f : msg.getClass().getFields()) {
            String k = f.getName();
            if (!r.containsKey(k) || Modifier.isStatic(f.getModifiers())) continue;
            try {
                if (f.getType() == int.class) f.setInt(msg, r.i(k));
                else if (f.getType() == boolean.class) f.setBoolean(msg, r.i(k) == 1);
                else if (f.getType() == String.class) f.set(msg, LINKS.contains(k) ? url(r.s(k)) : r.s(k));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return msg;
    }

    String smsCode(String phone) {
        Rec r = one("sms", "phone", phone);
        return r == null ? null : r.s("code");
    }

    void settleTrade(String tradeId, boolean paid) {
        Rec t = one("trade", "tradeId", tradeId);
        if (t == null || t.i("status") != 1) return;
        t.set("status", paid ? 3 : 2);
        if (paid) user(t.i("uid")).add("comment", one("service", "serviceId", t.s("serviceId")).i("times"));
    }

    // ---- the framing: Base64 request in, PbResponse out ----

    synchronized Http.PbResponse call(String path, String body, String uid, String session) {
        Http.PbResponse res = new Http.PbResponse();
        Route route = routes.get(path);
        try {
            if (route == null) throw fail(404, "unknown path " + path);
            MessageNano req;
            try {
                req = MessageNano.mergeFrom(route.type.getDeclaredConstructor().newInstance(), Base64.getDecoder().decode(body));
            } catch (IllegalArgumentException | IOException e) {
                throw fail(400, "bad request body");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            Rec user = null;
            if (!route.open) {
                Rec s = session == null ? null : one("session", "id", session);
                if (s == null || s.i("expires") < now() || (uid != null && !uid.equals(s.s("uid")))) {
                    throw fail(401, "session expired");
                }
                user = user(s.i("uid"));
            }
            MessageNano out = route.handler.on(user, req);
            res.code = 200;
            res.body = out == null ? new byte[0] : MessageNano.toByteArray(out);
        } catch (Fail f) {
            res.code = f.code;
            res.message = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            res.code = 500;
            res.message = String.valueOf(e);
        }
        return res;
    }

    private <T extends MessageNano> void on(String path, Class<T> type, Handler<T> h) {
        routes.put(path, new Route(type, h, false));
    }

    private <T extends MessageNano> void open(String path, Class<T> type, Handler<T> h) {
        routes.put(path, new Route(type, h, true));
    }

    // ---- users ----

    Rec user(int uid) {
        return one("user", "uid", uid);
    }

    private static boolean phoneOk(String phone) {
        return phone.length() >= 6 && phone.chars().allMatch(Character::isDigit);
    }

    private void checkSms(String phone, String code) {
        Rec r = one("sms", "phone", phone);
        if (r == null || code.isEmpty() || !r.s("code").equals(code)) throw fail(400, "wrong sms code");
        all("sms").remove(r);
    }

    private static void checkPwd(String pwd) {
        if (pwd.length() < 6) throw fail(400, "password too short");
    }

    private Data.UserProfile profile(Rec u) {
        Data.UserProfile p = new Data.UserProfile();
        p.uid = u.i("uid");
        p.nickname = u.s("nickname");
        p.phone = u.s("phone");
        p.avatar = url(u.s("avatar"));
        return p;
    }

    private String newSession(Rec u) {
        String id = UUID.randomUUID().toString();
        add("session", "id", id, "uid", u.i("uid"), "expires", now() + env.i("sessionDays") * 86400);
        return id;
    }

    private User.UserLoginResp login(Rec u) {
        User.UserLoginResp r = new User.UserLoginResp();
        r.profile = profile(u);
        r.sessId = newSession(u);
        return r;
    }

    private Rec newUser(Object... kv) {
        int uid = all("user").stream().mapToInt(u -> u.i("uid")).max().orElse(0) + 1;
        return add("user", kv).set("uid", uid);
    }

    /** The reward of item (1 avatar, 2 nickname), paid once. */
    private void reward(Rec u, int item) {
        if (u.i("reward" + item) == 1) return;
        u.set("reward" + item, 1);
        Rec r = one("reward", "item", item);
        if (r != null) u.add("gold", r.i("amount"));
    }

    private Data.Student student(Rec u) {
        Data.Student s = new Data.Student();
        s.sid = u.i("uid");
        s.name = u.s("name");
        s.nickName = u.s("nickname");
        s.gender = u.i("gender");
        s.headPortrait = url(u.s("avatar"));
        s.teacherId = u.i("teacherId");
        s.comment = u.i("comment");
        s.status = u.i("status");
        s.authinfo = new Data.Authority();
        s.authinfo.photoURL = u.s("photoURL");
        s.authinfo.idCardPhoto = u.s("idCardPhoto");
        s.happiness = u.i("happiness");
        s.punchClockCount = u.i("punchClockCount");
        s.gold = u.i("gold");
        s.energy = u.i("energy");
        return s;
    }

    /** Happiness counts in the student's total and in the week's rank. */
    private void addHappiness(Rec u, int amount) {
        if (amount <= 0) return;
        u.add("happiness", amount);
        add("gain", "uid", u.i("uid"), "time", now(), "amount", amount);
    }

    // ---- tasks ----

    /** [stars, energy, gold, happiness] that seconds of practice earn by the rules of kind. */
    private int[] earn(int kind, int seconds) {
        int[] out = new int[4];
        for (Rec r : where("rule", "kind", kind)) {
            if (r.i("type") >= 1 && r.i("type") <= 4 && r.i("iTime") > 0) {
                out[r.i("type") - 1] = seconds / r.i("iTime") * r.i("minAmount");
            }
        }
        return out;
    }

    private static final String[] EARNED = {"Stars", "Energy", "Gold", "Happiness"};

    /** Adds what seconds earn to target, each up to its maximum, and pays it to the student. */
    private int[] pay(Rec u, Rec target, int kind, int seconds, int[] max) {
        int[] got = earn(kind, seconds);
        for (int i = 0; i < 4; i++) {
            got[i] = Math.max(0, Math.min(got[i], max[i] - target.i("earned" + EARNED[i])));
            target.add("earned" + EARNED[i], got[i]);
        }
        target.add("time", seconds);
        u.add("energy", got[1]).add("gold", got[2]);
        addHappiness(u, got[3]);
        return got;
    }

    private int[] jobMax(Rec job) {
        return new int[]{job.i("stars"), job.i("energy"), job.i("gold"), job.i("happiness")};
    }

    private int[] freeMax() {
        return new int[]{env.i("maxStars"), env.i("maxEnergy"), env.i("maxGold"), env.i("maxHappiness")};
    }

    private Rec day(Rec u, int dayStart) {
        Rec d = one("day", "uid", u.i("uid"), "day", dayStart);
        return d != null ? d : add("day", "uid", u.i("uid"), "day", dayStart);
    }

    private void punch(Rec u, Rec day) {
        day.set("punched", 1);
        u.add("punchClockCount", 1);
    }

    private Data.multimediaDemo media(int type, String path, String thumb) {
        Data.multimediaDemo m = new Data.multimediaDemo();
        m.type = type;
        m.demoPath = url(path);
        m.thumbnail = url(thumb);
        return m;
    }

    private String teacherAvatar(Rec u) {
        Rec t = one("teacher", "tid", u.i("teacherId"));
        return t == null ? "" : url(t.s("avatar"));
    }

    /** Today's free practice (type 4); its negative id sends it through task/free-practice. */
    private Data.TodayTaskInfo freeInfo(Rec u) {
        int today = dayStart(now());
        Rec d = day(u, today);
        Data.TodayTaskInfo t = new Data.TodayTaskInfo();
        t.taskId = -today;
        t.type = 4;
        t.status = 1;
        t.title = env.s("freeTitle");
        t.description = env.s("freeDesc");
        t.reminder = env.s("freeReminder");
        fill(t, d, freeMax());
        t.createdTime = today;
        t.eventTime = today;
        t.expirationTime = today + 86400;
        t.punchClock = d.i("punched");
        t.avatar = teacherAvatar(u);
        Rec y = one("day", "uid", u.i("uid"), "day", dayStart(today - 43200));
        t.yesterdayHappiness = y == null ? 0 : y.i("earnedHappiness");
        int days = 0;
        for (int s = d.i("punched") == 1 ? today : dayStart(today - 43200); ; s = dayStart(s - 43200), days++) {
            Rec p = one("day", "uid", u.i("uid"), "day", s);
            if (p == null || p.i("punched") != 1) break;
        }
        t.continued = days;
        return t;
    }

    private static void fill(Data.TodayTaskInfo t, Rec earned, int[] max) {
        t.exerciseTime = earned.i("time");
        t.stars = earned.i("earnedStars");
        t.energy = earned.i("earnedEnergy");
        t.gold = earned.i("earnedGold");
        t.happiness = earned.i("earnedHappiness");
        t.maxStars = max[0];
        t.maxEnergy = max[1];
        t.maxGold = max[2];
        t.maxHappiness = max[3];
    }

    /** A job as a task: the practice (type 1, the practice id) or the job itself (type 2). */
    private Data.TodayTaskInfo jobInfo(Rec u, Rec job, boolean practice) {
        Data.TodayTaskInfo t = copy(new Data.TodayTaskInfo(), job);
        t.taskId = job.i(practice ? "practiceId" : "taskId");
        t.type = practice ? 1 : 2;
        t.reminder = job.s("requirement");
        fill(t, job, jobMax(job));
        t.eventTime = job.containsKey("uploaded") ? job.i("uploaded") : job.i("createdTime");
        if (!job.s("video").isEmpty()) t.stuVideo = media(1, job.s("video"), job.s("thumb"));
        if (!job.s("demo").isEmpty()) t.demoVideo = media(job.i("demoType"), job.s("demo"), job.s("demoThumb"));
        t.avatar = teacherAvatar(u);
        return t;
    }

    private List<Rec> jobs(Rec u, Integer... statuses) {
        List<Rec> out = new ArrayList<>();
        for (Rec j : where("job", "sid", u.i("uid"))) {
            if (List.of(statuses).contains(j.i("status"))) out.add(j);
        }
        return out;
    }

    private List<Rec> openJobs(Rec u) {
        List<Rec> out = jobs(u, 1, 2, 4);
        out.removeIf(j -> j.i("expirationTime") < now());
        return out;
    }

    private Rec ownJob(Rec u, String key, int id) {
        Rec job = one("job", key, id, "sid", u.i("uid"));
        if (job == null) throw fail(400, "unknown task " + id);
        return job;
    }

    private int completion(Rec u, Rec stage) {
        switch (stage.i("condition")) {
            case 1:
                int sum = 0;
                for (Rec j : where("job", "sid", u.i("uid"))) {
                    if (stage.i("relatedTaskId") <= 0 || j.i("practiceId") == stage.i("relatedTaskId")) sum += j.i("time");
                }
                if (stage.i("relatedTaskId") <= 0) for (Rec d : where("day", "uid", u.i("uid"))) sum += d.i("time");
                return sum;
            case 3:
                return u.i("punchClockCount");
            case 4:
                return (int) where("job", "sid", u.i("uid")).stream().filter(j -> !j.s("video").isEmpty()).count();
            case 5:
                return u.i("teacherId") != 0 ? 1 : 0;
            case 6:
                return u.i("comment") > 0 ? 1 : 0;
            default:
                return u.i("happiness");
        }
    }

    private Data.BookTimeline timeline(Rec job, int eventType, int time) {
        Data.BookTimeline t = new Data.BookTimeline();
        t.taskId = job.i("taskId");
        t.eventType = eventType;
        t.title = job.s("title");
        t.eventTime = time;
        t.expirationTime = job.i("expirationTime");
        return t;
    }

    private Data.BookTimeline videoTimeline(Rec job, int eventType, int time) {
        Data.BookTimeline t = timeline(job, eventType, time);
        t.videoId = job.i("videoId");
        t.stuVideo = media(1, job.s("video"), job.s("thumb"));
        return t;
    }

    private Exercisebook.fetchExerciseBookResp book(Rec u, Rec book) {
        Exercisebook.fetchExerciseBookResp r = new Exercisebook.fetchExerciseBookResp();
        Exercisebook.ExerciseBookBase b = r.baseInfo = new Exercisebook.ExerciseBookBase();
        b.teacherAvatar = teacherAvatar(u);
        List<Data.BookTimeline> list = new ArrayList<>();
        int newest = 0;
        for (Rec job : where("job", "bookId", book.i("eId"))) {
            b.exerciseTime += job.i("time");
            b.maxExerciseTime += job.i("maxTime");
            b.gold += job.i("earnedGold");
            b.maxGold += job.i("gold");
            b.energy += job.i("earnedEnergy");
            b.maxEnergy += job.i("energy");
            b.star += job.i("earnedStars");
            b.maxStar += job.i("stars");
            if (openJobs(u).contains(job) && job.i("createdTime") >= newest) {
                newest = job.i("createdTime");
                b.practiceTaskId = job.i("practiceId");
            }
            Data.BookTimeline assigned = timeline(job, 1, job.i("createdTime"));
            assigned.gold = job.i("gold");
            assigned.energy = job.i("energy");
            assigned.stars = job.i("stars");
            assigned.requirement = job.s("requirement");
            assigned.typeStr = job.s("typeStr");
            assigned.disable = job.i("status") != 1 && job.i("status") != 4;
            if (!job.s("demo").isEmpty()) assigned.demoVideo = media(job.i("demoType"), job.s("demo"), job.s("demoThumb"));
            list.add(assigned);
            if (!job.s("video").isEmpty()) list.add(videoTimeline(job, 2, job.i("uploaded")));
            if (job.i("status") == 3) {
                Data.BookTimeline c = videoTimeline(job, 3, job.i("commented"));
                c.stars = job.i("commentStars");
                c.commentState = job.i("enough") == 1;
                list.add(c);
            }
            for (Rec p : where("practice", "taskId", job.i("practiceId"), "uid", u.i("uid"))) {
                Data.BookTimeline t = timeline(job, 4, p.i("eventTime"));
                t.taskId = p.i("taskId");
                t.exerciseTime = p.i("exerciseTime");
                t.stars = p.i("stars");
                t.energy = p.i("energy");
                t.gold = p.i("gold");
                list.add(t);
            }
        }
        list.sort(Comparator.comparingInt((Data.BookTimeline t) -> t.eventTime).reversed());
        r.tasklist = list.toArray(new Data.BookTimeline[0]);
        return r;
    }

    // ---- the game ----

    private Concert.Ability[] abilities(String v) {
        List<Concert.Ability> out = new ArrayList<>();
        for (String a : v.split(",")) {
            if (a.isEmpty()) continue;
            Concert.Ability ab = new Concert.Ability();
            ab.type = Integer.parseInt(a.split(":")[0]);
            ab.value = Integer.parseInt(a.split(":")[1]);
            out.add(ab);
        }
        return out.toArray(new Concert.Ability[0]);
    }

    private Concert.MusicianInfo musician(Rec m) {
        Concert.MusicianInfo i = copy(new Concert.MusicianInfo(), m);
        i.ability = abilities(m.s("ability"));
        i.unlockPopImage = i.unlockPhoto;
        i.lockPopImage = i.lockPhoto;
        return i;
    }

    private Concert.DistrictInfo district(Rec d) {
        Concert.DistrictInfo i = copy(new Concert.DistrictInfo(), d);
        i.ability = abilities(d.s("ability"));
        return i;
    }

    private Concert.SpyInfo spy(Rec s) {
        Concert.SpyInfo i = copy(new Concert.SpyInfo(), s);
        i.cond = new Concert.SpyCond();
        i.cond.genre = new Concert.SpyCondGenre();
        i.cond.genre.number = s.i("genreNumber");
        i.cond.genre.genreName = s.s("genreName");
        i.cond.rarity = new Concert.SpyCondRarity();
        i.cond.rarity.number = s.i("rarityNumber");
        i.cond.rarity.rarityName = s.s("rarityName");
        return i;
    }

    /** The districts the student's happiness opens, by threshold. */
    private List<Rec> districts(int happiness) {
        List<Rec> out = new ArrayList<>(all("district"));
        out.removeIf(d -> d.i("unlockHappyniess") > happiness);
        out.sort(Comparator.comparingInt(d -> d.i("unlockHappyniess")));
        return out;
    }

    /** Whether the musicians meet the spy's genre and rarity counts. */
    private boolean reveals(Rec spy, String musicians) {
        int genre = 0, rarity = 0;
        for (String id : musicians.split(",")) {
            Rec m = one("musician", "id", id);
            if (m.s("genreName").equals(spy.s("genreName"))) genre++;
            if (m.s("rarityName").equals(spy.s("rarityName"))) rarity++;
        }
        return genre >= spy.i("genreNumber") && rarity >= spy.i("rarityNumber");
    }

    private <T> T[] list(List<Rec> recs, Function<Rec, T> f, T[] empty) {
        return recs.stream().map(f).toList().toArray(empty);
    }

    private Data.RankInfo rankInfo(Rec u, int rank, int happiness) {
        Data.RankInfo i = new Data.RankInfo();
        i.rank = rank;
        i.nickname = u.s("nickname");
        i.avatar = url(u.s("avatar"));
        i.happyness = happiness;
        return i;
    }

    /** The board (uids by happiness, best first) for weekNo, or of all time when 0. */
    private List<Map.Entry<Integer, Integer>> board(int weekNo) {
        Map<Integer, Integer> sum = new HashMap<>();
        if (weekNo == 0) {
            for (Rec u : all("user")) sum.put(u.i("uid"), u.i("happiness"));
        } else {
            for (Rec g : all("gain")) {
                if (weekNo(g.i("time")) == weekNo) sum.merge(g.i("uid"), g.i("amount"), Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> out = new ArrayList<>(sum.entrySet());
        out.removeIf(e -> e.getValue() <= 0);
        out.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        return out;
    }

    private Data.RankInfo[] rank(Rec me, int weekNo, Data.RankInfo[] mine) {
        List<Map.Entry<Integer, Integer>> board = board(weekNo);
        List<Data.RankInfo> out = new ArrayList<>();
        mine[0] = rankInfo(me, -1, weekNo == 0 ? me.i("happiness") : 0);
        for (int i = 0; i < board.size(); i++) {
            Data.RankInfo info = rankInfo(user(board.get(i).getKey()), i + 1, board.get(i).getValue());
            if (i < 50) out.add(info);
            if (board.get(i).getKey() == me.i("uid")) mine[0] = info;
        }
        return out.toArray(new Data.RankInfo[0]);
    }

    // ---- the paths ----

    private void routes() {
        open("user/check-phone-register-state", User.CheckPhoneRegisterStateReq.class, (u, r) -> {
            User.CheckPhoneRegisterStateResp res = new User.CheckPhoneRegisterStateResp();
            res.canRegister = phoneOk(r.phoneNumber) && one("user", "phone", r.phoneNumber) == null;
            return res;
        });
        open("sms/send-sms-code", Sms.RequestSmsCodeReq.class, (u, r) -> {
            if (!phoneOk(r.phone)) throw fail(400, "bad phone number");
            all("sms").removeAll(where("sms", "phone", r.phone));
            String code = String.format("%06d", random.nextInt(1000000));
            add("sms", "phone", r.phone, "code", code, "type", r.type);
            // The code goes only to standard output, where a tester reads it, and nothing is sent
            // to the phone.
            System.out.println("backend: sms code " + code + " for " + r.phone);
            return null;
        });
        open("user/local-login", User.UserPhoneLoginReq.class, (u, r) -> {
            Rec user = one("user", "phone", r.account);
            if (r.account.isEmpty() || user == null || !user.s("pwd").equals(r.pwd)) {
                throw fail(1001, "wrong account or password");
            }
            return login(user);
        });
        open("user/sns-login", User.UserSnsLoginReq.class, (u, r) -> {
            if (r.thirdUid.isEmpty()) throw fail(400, "no third-party uid");
            String sns = r.thirdPlatform + ":" + r.thirdUid;
            Rec user = one("user", "sns", sns);
            return login(user != null ? user : newUser("sns", sns));
        });
        open("user/register", User.UserPhoneRegisterReq.class, (u, r) -> {
            if (!phoneOk(r.mobile)) throw fail(400, "bad phone number");
            if (one("user", "phone", r.mobile) != null) throw fail(400, "phone already registered");
            checkPwd(r.passwd);
            checkSms(r.mobile, r.smsCode);
            Rec user = newUser("phone", r.mobile, "pwd", r.passwd);
            User.UserPhoneRegisterResp res = new User.UserPhoneRegisterResp();
            res.profile = profile(user);
            res.sessId = newSession(user);
            return res;
        });
        open("user/reset-phone-pwd", User.ResetUserPhonePwdReq.class, (u, r) -> {
            Rec user = one("user", "phone", r.mobile);
            if (user == null) throw fail(400, "phone not registered");
            checkPwd(r.passwd);
            checkSms(r.mobile, r.smsCode);
            user.set("pwd", r.passwd);
            return null;
        });
        open("user/refresh-session", User.RefreshSessionReq.class, (u, r) -> {
            Rec s = one("session", "id", r.token);
            if (s == null || s.i("expires") < now()) throw fail(401, "session expired");
            s.set("expires", now() + env.i("sessionDays") * 86400);
            return null;
        });
        on("user/change-pwd", User.ChangeUserPhonePwdReq.class, (u, r) -> {
            if (!u.s("pwd").equals(r.oldPwd)) throw fail(1001, "wrong password");
            checkPwd(r.pwd);
            u.set("pwd", r.pwd);
            return null;
        });
        on("user/set-push-id", User.UserSetPushIdReq.class, (u, r) -> {
            u.set("pushId", r.pushId);
            return null;
        });
        on("user/set-nickname", User.UserSetNicknameReq.class, (u, r) -> {
            if (r.nickname.trim().isEmpty()) throw fail(400, "empty nickname");
            u.set("nickname", r.nickname.trim());
            reward(u, 2);
            return null;
        });
        on("user/set-avatar", User.UserSetAvatarReq.class, (u, r) -> {
            if (r.avatar.isEmpty()) throw fail(400, "empty avatar");
            u.set("avatar", r.avatar);
            reward(u, 1);
            return null;
        });
        on("user/reward-item", User.RewardItemReq.class, (u, r) -> {
            User.RewardItemResp res = new User.RewardItemResp();
            res.info = list(all("reward"), w -> {
                User.RewardInfo i = new User.RewardInfo();
                i.item = w.i("item");
                i.amount = u.i("reward" + i.item) == 1 ? 0 : w.i("amount");
                return i;
            }, new User.RewardInfo[0]);
            return res;
        });

        on("student/get-profile", Student.FetchProfileReq.class, (u, r) -> {
            Student.FetchProfileResp res = new Student.FetchProfileResp();
            res.student = student(u);
            return res;
        });
        on("student/find-teacher", Student.StudentFindTeacherReq.class, (u, r) -> {
            Rec t = !r.teacherNo.trim().isEmpty() ? one("teacher", "teacherNo", r.teacherNo.trim()) : one("teacher", "tid", r.teacherId.trim());
            if (t == null) throw fail(400, "teacher not found");
            Student.StudentFindTeacherResp res = new Student.StudentFindTeacherResp();
            res.teacher = copy(new Data.Teacher(), t);
            return res;
        });
        on("student/bind-teacher", Student.StudentBindTeacherReq.class, (u, r) -> {
            if (one("teacher", "tid", r.teacherId) == null) throw fail(400, "teacher not found");
            u.set("teacherId", r.teacherId);
            if (!r.userName.trim().isEmpty()) u.set("name", r.userName.trim());
            if (r.gender == 1 || r.gender == 2) u.set("gender", r.gender);
            return null;
        });
        on("student/all-exams", Student.FetchExamRecordsReq.class, (u, r) -> {
            Student.FetchExamRecordsResp res = new Student.FetchExamRecordsResp();
            res.examlist = list(where("exam", "sid", u.i("uid")), e -> {
                Data.ExamInfo i = copy(new Data.ExamInfo(), e);
                i.result = copy(new Data.ExamResult(), e);
                return i;
            }, new Data.ExamInfo[0]);
            return res;
        });
        on("student/authority", Student.AuthorityReq.class, (u, r) -> {
            if (r.name.trim().isEmpty()) throw fail(400, "empty name");
            u.set("name", r.name.trim()).set("status", 1);
            if (r.authinfo != null) u.set("photoURL", r.authinfo.photoURL).set("idCardPhoto", r.authinfo.idCardPhoto);
            return null;
        });
        on("student/set-address", Student.SetAddressReq.class, (u, r) -> {
            if (r.address.trim().isEmpty()) throw fail(400, "empty address");
            u.set("address", r.address).set("addressExam", r.examId);
            return null;
        });

        on("task-v2/my-task", TaskV2.FetchMyTaskReq.class, (u, r) -> {
            TaskV2.FetchMyTaskResp res = new TaskV2.FetchMyTaskResp();
            List<TaskV2.MyTask> tasks = new ArrayList<>();
            TaskV2.MyTask free = new TaskV2.MyTask();
            free.practice = freeInfo(u);
            tasks.add(free);
            for (Rec job : openJobs(u)) {
                TaskV2.MyTask t = new TaskV2.MyTask();
                t.practice = jobInfo(u, job, true);
                t.job = jobInfo(u, job, false);
                tasks.add(t);
            }
            res.tasklist = tasks.toArray(new TaskV2.MyTask[0]);
            res.commented = list(jobs(u, 3), j -> jobInfo(u, j, false), new Data.TodayTaskInfo[0]);
            List<Rec> musicians = all("musician");
            res.randMusicianId = musicians.get((u.i("uid") + dayStart(now()) / 86400) % musicians.size()).i("id");
            return res;
        });
        on("task/today-task", Task.FetchTodayTaskReq.class, (u, r) -> {
            List<Data.TodayTaskInfo> tasks = new ArrayList<>();
            tasks.add(freeInfo(u));
            for (Rec job : openJobs(u)) tasks.add(jobInfo(u, job, true));
            Task.FetchTodayTaskResp res = new Task.FetchTodayTaskResp();
            res.tasklist = tasks.toArray(new Data.TodayTaskInfo[0]);
            return res;
        });
        on("task/today-task-rule", Task.FetchTodayTaskRuleReq.class, (u, r) -> {
            Task.FetchTodayTaskRuleResp res = new Task.FetchTodayTaskRuleResp();
            List<Task.TodayTaskReward> rewards = new ArrayList<>();
            for (String kind : all("rule").stream().map(x -> x.s("kind")).distinct().toList()) {
                Task.TodayTaskReward w = new Task.TodayTaskReward();
                w.type = Integer.parseInt(kind);
                w.rule = list(where("rule", "kind", kind), x -> copy(new Task.TodayTaskRule(), x), new Task.TodayTaskRule[0]);
                rewards.add(w);
            }
            res.reward = rewards.toArray(new Task.TodayTaskReward[0]);
            return res;
        });
        on("task/stage-task", Task.FetchStageTaskReq.class, (u, r) -> {
            List<Rec> open = new ArrayList<>(all("stage"));
            open.removeIf(s -> one("claimed", "uid", u.i("uid"), "taskId", s.i("taskId")) != null);
            Task.FetchStageTaskResp res = new Task.FetchStageTaskResp();
            res.tasklist = list(open, s -> {
                Data.SystemTaskInfo i = copy(new Data.SystemTaskInfo(), s);
                i.currentCompletion = completion(u, s);
                return i;
            }, new Data.SystemTaskInfo[0]);
            return res;
        });
        on("task/complete-task", Task.CompleteStageTaskReq.class, (u, r) -> {
            Rec s = one("stage", "taskId", r.taskId);
            if (s == null) throw fail(400, "unknown task " + r.taskId);
            if (one("claimed", "uid", u.i("uid"), "taskId", r.taskId) != null) throw fail(1001, "reward already claimed");
            if (completion(u, s) < s.i("requirement")) throw fail(400, "task not completed");
            add("claimed", "uid", u.i("uid"), "taskId", r.taskId);
            u.add("energy", s.i("energy")).add("gold", s.i("gold"));
            List<Data.TaskReward> rewards = new ArrayList<>();
            for (int type = 2; type <= 3; type++) {
                int amount = s.i(type == 2 ? "energy" : "gold");
                if (amount <= 0) continue;
                Data.TaskReward w = new Data.TaskReward();
                w.type = type;
                w.amount = amount;
                rewards.add(w);
            }
            Task.CompleteStageTaskResp res = new Task.CompleteStageTaskResp();
            res.reward = rewards.toArray(new Data.TaskReward[0]);
            return res;
        });
        on("task/practice", Task.PracticeTodayTaskReq.class, (u, r) -> {
            Rec job = ownJob(u, "practiceId", r.taskId);
            if (r.exerciseTime <= 0) throw fail(400, "no exercise time");
            if (one("practice", "uid", u.i("uid"), "taskId", r.taskId, "eventTime", r.eventTime) != null) {
                throw fail(301, "practice already done");
            }
            int[] got = pay(u, job, 1, r.exerciseTime, jobMax(job));
            add("practice", "uid", u.i("uid"), "taskId", r.taskId, "eventTime", r.eventTime, "exerciseTime", r.exerciseTime,
                    "stars", got[0], "energy", got[1], "gold", got[2], "happiness", got[3]);
            return null;
        });
        on("task/free-practice", Task.DailyFreePracticeReq.class, (u, r) -> {
            if (r.freePractice.length == 0) throw fail(400, "no practice");
            for (Task.FreePractice p : r.freePractice) {
                if (p.exerciseTime <= 0) continue;
                Rec d = day(u, dayStart(p.date > 0 ? p.date : now()));
                pay(u, d, 4, p.exerciseTime, freeMax());
                if (p.punchClock == 1 && d.i("punched") == 0) punch(u, d);
            }
            return null;
        });
        on("task/punch-clock", Task.PunchClockTaskReq.class, (u, r) -> {
            Rec d = day(u, dayStart(now()));
            if (d.i("punched") == 1) throw fail(301, "already punched today");
            punch(u, d);
            return null;
        });
        on("task/close-task", Task.closeJobTaskReq.class, (u, r) -> {
            for (int id : r.taskId) {
                Rec job = one("job", "taskId", id, "sid", u.i("uid"));
                if (job != null) job.set("status", 5);
            }
            return null;
        });
        on("task/upload-work", Task.TaskUploadWorkReq.class, (u, r) -> {
            Rec job = ownJob(u, "taskId", r.taskId);
            if (r.videoPath.isEmpty()) throw fail(400, "no video");
            if (job.i("status") == 3 || job.i("status") == 5) throw fail(400, "task is finished");
            if (job.i("videoId") == 0) job.set("videoId", ++nextId);
            job.set("status", 2).set("video", r.videoPath).set("duration", r.duration).set("uploaded", now());
            return null;
        });
        on("task/get-danmaku", Task.FetchTaskDanmakuReq.class, (u, r) -> {
            Task.FetchTaskDanmakuResp res = new Task.FetchTaskDanmakuResp();
            res.danmaku = list(where("danmaku", "videoId", r.videoId), d -> {
                Data.Danmaku i = copy(new Data.Danmaku(), d);
                if (i.danmakuType == 1) i.msg = url(i.msg);
                return i;
            }, new Data.Danmaku[0]);
            return res;
        });

        on("exercise-book/get-exercise-book-list", Exercisebook.fetchExerciseBookListReq.class, (u, r) -> {
            List<Rec> books = where("book", "sid", u.i("uid"));
            books.sort(Comparator.comparingInt((Rec b) -> b.i("updatedTime")).reversed());
            int page = Math.max(1, r.page), size = 6;
            List<Rec> part = books.subList(Math.min(books.size(), (page - 1) * size), Math.min(books.size(), page * size));
            Exercisebook.fetchExerciseBookListResp res = new Exercisebook.fetchExerciseBookListResp();
            res.page = page;
            res.hasMore = books.size() > page * size;
            res.exerciseBook = list(part, b -> copy(new Exercisebook.ExerciseBook(), b), new Exercisebook.ExerciseBook[0]);
            return res;
        });
        on("exercise-book/exercise-book-info", Exercisebook.fetchExerciseBookReq.class, (u, r) -> {
            Rec b = one("book", "eId", r.eId, "sid", u.i("uid"));
            if (b == null) throw fail(400, "unknown book " + r.eId);
            return book(u, b);
        });

        open("config/update-app", Config.CheckAppUpdateInfoReq.class, (u, r) -> new Config.CheckAppUpdateInfoResp());
        on("config/exam-config", Config.ExamConfigReq.class, (u, r) -> {
            Config.ExamConfigResp res = new Config.ExamConfigResp();
            res.isOpen = env.i("examOpen") == 1;
            return res;
        });
        on("other/get-background", Other.FetchBackgroundReq.class, (u, r) -> {
            Rec b = one("background", "type", r.type);
            Other.FetchBackgroundResp res = new Other.FetchBackgroundResp();
            res.background = b == null ? "" : url(b.s("url"));
            return res;
        });
        on("feedback/add-feedback", Feedback.feedbackAddReq.class, (u, r) -> {
            if (r.content.trim().isEmpty()) throw fail(400, "empty feedback");
            add("feedback", "uid", u.i("uid"), "content", r.content, "contact", r.contact, "time", now());
            return null;
        });
        on("service/service-list", Service.ServiceListReq.class, (u, r) -> {
            Service.ServiceListResp res = new Service.ServiceListResp();
            res.content = env.s("danmakuContent");
            res.free = u.i("freeTaken") == 1 ? 0 : env.i("freeDanmaku");
            res.video = url(env.s("danmakuVideo"));
            res.info = list(all("service"), s -> copy(new Service.ServiceInfo(), s), new Service.ServiceInfo[0]);
            return res;
        });
        on("service/get-free", Service.freeServiceReq.class, (u, r) -> {
            if (u.i("freeTaken") == 1 || env.i("freeDanmaku") <= 0) throw fail(1001, "free comments already taken");
            u.set("freeTaken", 1).add("comment", env.i("freeDanmaku"));
            return null;
        });
        on("service/get-danmaku-demo", Service.freeDanmakuDemoReq.class, (u, r) -> new Service.freeDanmakuDemoResp());
        on("banner/adv-banner", Banner.AdvBannerReq.class, (u, r) -> {
            Banner.AdvBannerResp res = new Banner.AdvBannerResp();
            res.info = list(where("banner", "position", r.position), b -> copy(new Banner.BannerInfo(), b), new Banner.BannerInfo[0]);
            return res;
        });
        on("share/share-info", Share.ShareInfoReq.class, (u, r) -> {
            Rec s = one("share", "type", r.type);
            if (s == null) throw fail(400, "unknown share type " + r.type);
            Share.ShareInfoResp res = copy(new Share.ShareInfoResp(), s);
            res.url += r.shareKey.isEmpty() ? "" : "?key=" + r.shareKey;
            return res;
        });
        on("share/report-share", Share.ReportShareInfoReq.class, (u, r) -> {
            add("shared", "uid", u.i("uid"), "type", r.type, "shareKey", r.shareKey, "sKey", r.sKey, "time", now());
            return null;
        });
        on("gift/gift-list", Gift.fetchGiftListReq.class, (u, r) -> {
            Gift.fetchGiftListResp res = new Gift.fetchGiftListResp();
            res.giftList = list(all("gift"), g -> copy(new Gift.Gifts(), g), new Gift.Gifts[0]);
            return res;
        });
        on("upload/upload-token", FileUpload.uploadTokenReq.class, (u, r) -> {
            if (r.fileType <= 0) throw fail(400, "bad file type");
            int deadline = now() + 3600;
            String policy = "{\"scope\":\"files\",\"deadline\":" + deadline + "}";
            // Unlike a Qiniu upload token, whose middle part is an HMAC-SHA1 signature of the
            // encoded policy made with a secret key, the middle part here is a random UUID. The
            // token is checked only by looking it up in the store.
            String token = "local:" + UUID.randomUUID() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            add("token", "token", token, "uid", u.i("uid"), "fileType", r.fileType, "expires", deadline);
            FileUpload.uploadTokenResp res = new FileUpload.uploadTokenResp();
            res.token = token;
            return res;
        });
        on("pay/get-pay-token", Pay.PayTokenReq.class, (u, r) -> {
            Rec s = one("service", "serviceId", r.targetId);
            if (s == null) throw fail(400, "unknown item " + r.targetId);
            if (r.channel != 1 && r.channel != 2) throw fail(400, "unknown channel " + r.channel);
            String tradeId = "T" + (++nextId);
            add("trade", "tradeId", tradeId, "uid", u.i("uid"), "serviceId", r.targetId, "channel", r.channel, "status", 1);
            MessageNano token;
            if (r.channel == 2) {
                Pay.AliToken t = new Pay.AliToken();
                t.originParam = "out_trade_no=" + tradeId + "&total_fee=" + s.i("amount");
                // The sign is the hex of Java's String hash of the parameters and uses no merchant
                // key, unlike a payment channel's real signature. No outside payment service could
                // accept this order, and the trade leaves status 1 only through settleTrade.
                t.sign = Integer.toHexString(t.originParam.hashCode());
                t.signType = "local";
                token = t;
            } else {
                Pay.WxToken t = new Pay.WxToken();
                t.partnerid = "local";
                t.prepayid = tradeId;
                t.noncestr = UUID.randomUUID().toString();
                t.timestamp = String.valueOf(now());
                t.packageValue = "Sign=WXPay";
                // Signed the same keyless way, from the trade id and the nonce.
                t.sign = Integer.toHexString((tradeId + t.noncestr).hashCode());
                token = t;
            }
            Pay.PayTokenResp res = new Pay.PayTokenResp();
            res.channel = r.channel;
            res.token = Base64.getEncoder().encodeToString(MessageNano.toByteArray(token));
            res.tradeId = tradeId;
            return res;
        });
        on("pay/check-pay-result", Pay.GetPayResultReq.class, (u, r) -> {
            Rec t = one("trade", "tradeId", r.tradeId, "uid", u.i("uid"));
            if (t == null) throw fail(400, "unknown trade " + r.tradeId);
            Pay.GetPayResultResp res = new Pay.GetPayResultResp();
            res.status = t.i("status");
            return res;
        });

        on("concert/resource-v1", Concert.resourceReq.class, (u, r) -> {
            Concert.resourceResp res = copy(new Concert.resourceResp(), env);
            res.isNewUser = u.i("initialised") == 0;
            res.energy = env.i("newEnergy");
            res.gold = env.i("newGold");
            if (r.musicianVer < res.musicianVer) res.musician = list(all("musician"), this::musician, new Concert.MusicianInfo[0]);
            if (r.audienceVer < res.audienceVer) res.audience = list(all("audience"), a -> copy(new Concert.AudienceInfo(), a), new Concert.AudienceInfo[0]);
            if (r.dialogueVer < res.dialogueVer) res.dialogue = list(all("dialogue"), a -> copy(new Concert.DialogueInfo(), a), new Concert.DialogueInfo[0]);
            if (r.districtVer < res.districtVer) res.district = list(all("district"), this::district, new Concert.DistrictInfo[0]);
            if (r.spyVer < res.spyVer) res.spy = list(all("spy"), this::spy, new Concert.SpyInfo[0]);
            if (r.storyVer < res.storyVer) res.story = list(all("story"), s -> copy(new Concert.StoryInfo(), s), new Concert.StoryInfo[0]);
            return res;
        });
        on("concert/resource-v1/initial-game", Concert.initialGameReq.class, (u, r) -> {
            if (u.i("initialised") == 1) return null;
            u.set("initialised", 1).add("energy", env.i("newEnergy")).add("gold", env.i("newGold"));
            for (Rec m : where("musician", "initial", 1)) {
                if (one("owned", "uid", u.i("uid"), "musicianId", m.i("id")) == null) {
                    add("owned", "uid", u.i("uid"), "musicianId", m.i("id"), "num", 1);
                }
            }
            return null;
        });
        on("concert/game/start", Concert.startGameReq.class, (u, r) -> {
            if (r.musicianId.length == 0 || r.musicianId.length > 3) throw fail(400, "choose one to three musicians");
            for (int id : r.musicianId) {
                Rec o = one("owned", "uid", u.i("uid"), "musicianId", id);
                if (o == null || o.i("num") <= 0) throw fail(400, "musician " + id + " not owned");
            }
            if (u.i("energy") < env.i("minEnergy")) throw fail(400, "not enough energy");
            u.add("energy", -env.i("minEnergy"));
            String musicians = String.join(",", Arrays.stream(r.musicianId).mapToObj(String::valueOf).toList());
            List<Rec> spies = all("spy");
            Rec spy = spies.get(random.nextInt(spies.size()));
            for (Rec s : spies) {
                if (one("revealed", "uid", u.i("uid"), "spyId", s.i("id")) == null && reveals(s, musicians)) spy = s;
            }
            List<Rec> open = districts(u.i("happiness"));
            Concert.startGameResp res = new Concert.startGameResp();
            res.velocity = env.i("velocity");
            res.growth = env.i("growth");
            res.musicianId = r.musicianId;
            res.spyId = spy.i("id");
            res.districtId = open.get(open.size() - 1).i("id");
            res.concertId = ++nextId;
            add("concert", "id", res.concertId, "uid", u.i("uid"), "musicians", musicians, "spyId", res.spyId);
            return res;
        });
        on("concert/game/end", Concert.endGameReq.class, (u, r) -> {
            Rec c = one("concert", "id", r.concertId, "uid", u.i("uid"));
            if (c == null) throw fail(400, "unknown concert " + r.concertId);
            if (r.happyness < 0) throw fail(400, "bad happiness");
            all("concert").remove(c);
            int before = districts(u.i("happiness")).size();
            addHappiness(u, r.happyness);
            List<Rec> open = districts(u.i("happiness"));
            Concert.endGameResp res = new Concert.endGameResp();
            res.happyness = r.happyness;
            res.district = open.size() - before;
            res.nowDistrict = open.get(open.size() - 1).i("id");
            Rec spy = one("spy", "id", c.s("spyId"));
            if (one("revealed", "uid", u.i("uid"), "spyId", c.s("spyId")) == null && reveals(spy, c.s("musicians"))) {
                add("revealed", "uid", u.i("uid"), "spyId", c.s("spyId"), "time", now());
                res.spy = 1;
            }
            return res;
        });
        on("concert/resource/musician-list", Concert.musicianListReq.class, (u, r) -> {
            Concert.musicianListResp res = new Concert.musicianListResp();
            res.musician = list(where("owned", "uid", u.i("uid")), o -> {
                Concert.UserMunsic m = new Concert.UserMunsic();
                m.musicianId = o.i("musicianId");
                m.num = o.i("num");
                return m;
            }, new Concert.UserMunsic[0]);
            return res;
        });
        on("concert/resource/district-list", Concert.districtListReq.class, (u, r) -> {
            List<Rec> open = districts(u.i("happiness"));
            Concert.districtListResp res = new Concert.districtListResp();
            res.districtInfo = list(open, d -> {
                Concert.unlockedDistrict i = new Concert.unlockedDistrict();
                i.districtId = d.i("id");
                i.userOrder = open.indexOf(d) + 1;
                return i;
            }, new Concert.unlockedDistrict[0]);
            return res;
        });
        on("concert/resource/spy-list", Concert.spyListReq.class, (u, r) -> {
            Concert.spyListResp res = new Concert.spyListResp();
            res.spyId = where("revealed", "uid", u.i("uid")).stream().mapToInt(s -> s.i("spyId")).toArray();
            return res;
        });
        on("concert/resource/story-list", Concert.storyListReq.class, (u, r) -> {
            List<Rec> open = districts(u.i("happiness"));
            Concert.storyListResp res = new Concert.storyListResp();
            res.storyId = all("story").stream().filter(s -> open.contains(one("district", "id", s.s("district"))))
                    .mapToInt(s -> s.i("id")).toArray();
            return res;
        });
        on("concert/roulette/do-roulette", Concert.doRouletteReq.class, (u, r) -> {
            if (u.i("gold") < env.i("minGold")) throw fail(400, "not enough gold");
            List<Rec> musicians = all("musician");
            int pick = random.nextInt(Math.max(1, musicians.stream().mapToInt(m -> m.i("weight")).sum()));
            Rec drawn = musicians.get(musicians.size() - 1);
            for (Rec m : musicians) {
                if ((pick -= m.i("weight")) < 0) {
                    drawn = m;
                    break;
                }
            }
            u.add("gold", -env.i("minGold"));
            Rec o = one("owned", "uid", u.i("uid"), "musicianId", drawn.i("id"));
            if (o == null) add("owned", "uid", u.i("uid"), "musicianId", drawn.i("id"), "num", 1);
            else o.add("num", 1);
            add("draw", "uid", u.i("uid"), "musicianId", drawn.i("id"), "time", now());
            Concert.doRouletteResp res = new Concert.doRouletteResp();
            res.musicianId = drawn.i("id");
            return res;
        });
        on("concert/roulette/announce", Concert.announceReq.class, (u, r) -> {
            List<Rec> draws = new ArrayList<>(all("draw"));
            Collections.reverse(draws);
            Concert.announceResp res = new Concert.announceResp();
            res.info = list(draws.subList(0, Math.min(20, draws.size())), d -> {
                Rec m = one("musician", "id", d.s("musicianId"));
                Concert.AnnounceInfo i = new Concert.AnnounceInfo();
                i.nickname = user(d.i("uid")).s("nickname");
                i.dateline = d.i("time");
                i.rarityName = m.s("rarityName");
                i.musicianName = m.s("title");
                return i;
            }, new Concert.AnnounceInfo[0]);
            return res;
        });
        on("concert/rank/week", Concert.weekRankReq.class, (u, r) -> {
            if (r.weekNo <= 0) throw fail(400, "bad week");
            Concert.weekRankResp res = new Concert.weekRankResp();
            Data.RankInfo[] mine = new Data.RankInfo[1];
            res.info = rank(u, r.weekNo, mine);
            res.myinfo = mine[0];
            return res;
        });
        on("concert/rank/total", Concert.totalRankReq.class, (u, r) -> {
            Concert.totalRankResp res = new Concert.totalRankResp();
            Data.RankInfo[] mine = new Data.RankInfo[1];
            res.info = rank(u, 0, mine);
            res.myinfo = mine[0];
            return res;
        });
        on("concert/reward/recv-reward", Concert.recvRewardReq.class, (u, r) -> {
            if (r.weekNo <= 0 || r.weekNo >= weekNo(now())) throw fail(400, "the week is not over");
            if (one("weekReward", "uid", u.i("uid"), "weekNo", r.weekNo) != null) throw fail(1001, "reward already claimed");
            Data.RankInfo[] mine = new Data.RankInfo[1];
            rank(u, r.weekNo, mine);
            if (mine[0].rank < 1) throw fail(400, "not ranked that week");
            String[] gold = env.s("rankReward").split(",");
            if (mine[0].rank <= gold.length) u.add("gold", Integer.parseInt(gold[mine[0].rank - 1].trim()));
            add("weekReward", "uid", u.i("uid"), "weekNo", r.weekNo);
            return null;
        });
    }

    // ---- the Qiniu-style upload ----

    /** Checks the token that upload-token issued; answers the stored key, or null. */
    String acceptUpload(String token, String key) {
        // When no key is given, the stored name is "u" plus the next counter value, whereas Qiniu
        // names an upload without a key by the file's hash.
        Rec t = token == null ? null : one("token", "token", token);
        if (t == null || t.i("expires") < now()) return null;
        return key == null || key.isEmpty() ? "u" + (++nextId) : key;
    }
}
