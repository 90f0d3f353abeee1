package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.ToLongFunction;

/**
 * Backend stand-in, area Home: the home page's aggregate, the unread badge, and the content the Home tab opens:
 * search and its hot words, messages, courses and their labels, news (Circle/news*, with its H5 page) and collecting.
 */
class Home {
    private final Store store;

    Home(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Home/homearray", this::homearray);
        s.route("Home/msgUnreadNum", this::msgUnreadNum);
        s.route("Home/getHotSearch", this::hotSearch);
        s.route("Home/homeSearch", this::homeSearch);
        s.route("Home/msgListFirst", this::msgListFirst);
        s.route("Home/msgList", this::msgList);
        s.route("Home/msgListreaded", this::msgListReaded);
        s.route("Home/courseList", this::courseList);
        s.route("Home/courseListHot", this::courseListHot);
        s.route("Home/courseListChallenge", this::courseListChallenge);
        s.route("Home/courseSee", this::courseSee);
        s.route("Home/courseAdd", this::courseAdd);
        s.route("Home/quitCourse", this::quitCourse);
        s.route("Home/courseSeeTwo", this::courseSeeTwo);
        s.route("Home/coursePay", this::coursePay);
        s.route("Home/courseOneSee", this::courseOneSee);
        s.route("Home/seeAddCourse", this::seeAddCourse);
        s.route("Home/courseScreenshot", this::courseScreenshot);
        s.route("Home/courseFeedback", this::courseFeedback);
        s.route("Circle/newsList", this::newsList);
        s.route("Circle/newsSee", this::newsSee);
        s.page("Circle/newsSeeH5", (path, q) -> newsPage(q));
        s.page("Home/seeNotice", (path, q) -> noticePage(q));
    }

    /** Home banners, recommended courses, the latest news, the most liked posts and the home products. */
    private JsonObject homearray(Req r) throws Fail {
        int uid = r.uid();
        JsonObject data = new JsonObject();
        data.addProperty("status", 200);
        data.add("carouselList", Mall.banners(store, "home"));
        data.add("courseList", Store.array(top(store.where("courses", c -> Store.num(c, "recommend") == 1), "id", false, 4)));
        data.add("newsList", Store.array(top(store.where("news", n -> true), "create_time", true, 3)));
        JsonArray posts = new JsonArray();
        for (JsonObject p : top(store.where("dynamics", p -> "1".equals(Store.str(p, "types"))), "zan", true, 4)) {
            posts.add(Circle.view(store, p, uid));
        }
        data.add("dynamicsList", posts);
        data.add("goodsList", Mall.products(store, "home"));
        return data;
    }

    static List<JsonObject> top(List<JsonObject> rows, String key, boolean desc, int n) {
        Comparator<JsonObject> c = Comparator.comparingLong(o -> Store.num(o, key));
        rows.sort(desc ? c.reversed() : c);
        return rows.subList(0, Math.min(n, rows.size()));
    }

    /** Notices to everyone (user_id 0) or to the caller that the caller has not read; a guest has none. */
    private JsonPrimitive msgUnreadNum(Req r) throws Fail {
        int uid = r.uid();
        if (uid == 0) return new JsonPrimitive(0);
        List<JsonObject> unread = store.where("notices", n -> {
            int to = Store.num(n, "user_id");
            return (to == 0 || to == uid) && !store.reads.contains(uid + ":" + n.get("id").getAsInt());
        });
        return new JsonPrimitive(unread.size() + store.where("messages", m -> Store.num(m, "user_id") == uid && !read(uid, m)).size());
    }

    /** The most searched words first. */
    private JsonArray hotSearch(Req r) {
        List<JsonObject> rows = store.table("hot_searches");
        synchronized (store) {
            return Store.array(top(new java.util.ArrayList<>(rows), "num", true, 10));
        }
    }

    private static boolean has(JsonObject row, String key, String text) {
        return Store.str(row, key).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    /** Search by type: 1 products, 2 courses, 3 users, whose title (nickname) holds text; each search counts for the hot words. */
    private JsonArray homeSearch(Req r) throws Fail {
        int uid = r.uid();
        String text = r.need("text", "要搜索的内容");
        synchronized (store) {
            List<JsonObject> hot = store.where("hot_searches", h -> Store.str(h, "title").equals(text));
            if (hot.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("title", text);
                row.addProperty("num", 1);
                store.insert("hot_searches", row);
            } else {
                hot.get(0).addProperty("num", Store.num(hot.get(0), "num") + 1);
            }
        }
        int type = r.num("type", 2);
        int sort = r.num("types", 0);
        JsonArray out = new JsonArray();
        if (type == 1) {
            List<JsonObject> rows = store.where("products", p -> has(p, "title", text));
            if (sort == 1) rows.sort(Comparator.<JsonObject>comparingLong(p -> Store.num(p, "id")).reversed());
            if (sort == 2) rows.sort(Comparator.<JsonObject>comparingLong(p -> Store.num(p, "sell_num")).reversed());
            for (JsonElement p : Store.page(rows, r, 15)) {
                JsonObject v = p.getAsJsonObject().deepCopy();
                v.remove("shelves");
                out.add(v);
            }
        } else if (type == 2) {
            List<JsonObject> rows = store.where("courses", c -> has(c, "title", text) || has(c, "content", text));
            sortCourses(rows, sort);
            for (JsonElement c : Store.page(rows, r, 15)) out.add(course(store, c.getAsJsonObject(), uid));
        } else if (type == 3) {
            for (JsonElement u : Store.page(store.where("users", u -> has(u, "nickname", text)), r, 15)) {
                JsonObject user = u.getAsJsonObject();
                int id = user.get("id").getAsInt();
                JsonObject v = new JsonObject();
                v.addProperty("id", id);
                v.addProperty("nickname", Store.str(user, "nickname"));
                v.addProperty("avatar", Store.str(user, "avatar"));
                v.addProperty("sign", Store.str(user, "sign"));
                v.addProperty("is_follow", store.follows.contains(uid + ":" + id) ? 1 : 0);
                v.addProperty("fans", User.fans(store, id));
                out.add(v);
            }
        }
        return out;
    }

    /** types 0: recommended first, 1: latest, 2: most members. */
    private void sortCourses(List<JsonObject> rows, int sort) {
        ToLongFunction<JsonObject> key = sort == 1 ? c -> Store.num(c, "update_time")
                : sort == 2 ? c -> members(store, c.get("id").getAsInt()) : c -> Store.num(c, "recommend");
        rows.sort(Comparator.comparingLong(key).reversed().thenComparingLong(c -> Store.num(c, "id")));
    }

    static int members(Store store, int courseId) {
        return store.where("course_members", m -> Store.num(m, "course_id") == courseId).size();
    }

    /** A course as the caller sees it: joined, bought, and its number of members. */
    static JsonObject course(Store store, JsonObject row, int uid) {
        JsonObject v = row.deepCopy();
        int id = row.get("id").getAsInt();
        List<JsonObject> mine = store.where("course_members", m -> Store.num(m, "course_id") == id && Store.num(m, "user_id") == uid);
        v.addProperty("is_join", mine.stream().anyMatch(m -> Store.num(m, "type") == 1) ? 1 : 0);
        v.addProperty("is_pay", paid(store, row, uid) ? 1 : 0);
        v.addProperty("num", members(store, id));
        return v;
    }

    /** A members' course (type 2) is open to a member; a paid one (type 3) to whoever bought it or paid its order. */
    static boolean paid(Store store, JsonObject course, int uid) {
        int id = course.get("id").getAsInt();
        JsonObject user = store.user(uid);
        if (Store.num(course, "type") == 2) return user != null && Store.num(user, "level") > 0;
        return !store.where("course_members", m -> Store.num(m, "course_id") == id && Store.num(m, "user_id") == uid && Store.num(m, "type") == 2).isEmpty()
                || !store.where("course_orders", o -> Store.num(o, "course_id") == id && Store.num(o, "user_id") == uid && Store.num(o, "status") == 1).isEmpty();
    }

    private JsonObject courseOf(Req r) throws Fail {
        JsonObject c = store.find("courses", r.num("id", 0));
        if (c == null) throw new Fail("0", "课程不存在");
        return c;
    }

    /** A course with its chapters, each with its sections, and the caller's member level. */
    private JsonObject courseSee(Req r) throws Fail {
        int uid = r.uid();
        JsonObject course = courseOf(r);
        int id = course.get("id").getAsInt();
        JsonObject v = course(store, course, uid);
        JsonArray chapters = new JsonArray();
        int count = 0;
        List<JsonObject> rows = store.where("course_chapters", c -> Store.num(c, "course_id") == id);
        rows.sort(Comparator.comparingLong(c -> Store.num(c, "chapter")));
        for (JsonObject c : rows) {
            JsonObject chapter = c.deepCopy();
            List<JsonObject> sections = sections(c.get("id").getAsInt());
            count += sections.size();
            chapter.add("list", Store.array(sections));
            chapters.add(chapter);
        }
        v.add("list", chapters);
        v.addProperty("count", count);
        JsonObject user = store.user(uid);
        v.addProperty("level", user == null ? 0 : Store.num(user, "level"));
        return v;
    }

    List<JsonObject> sections(int chapterId) {
        List<JsonObject> rows = store.where("course_sections", x -> Store.num(x, "chapter_id") == chapterId);
        rows.sort(Comparator.comparingLong(x -> Store.num(x, "section")));
        return rows;
    }

    /** Joins a course: a free one at once, a members' one for a member, a paid one once bought. */
    private JsonElement courseAdd(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject course = courseOf(r);
        int id = course.get("id").getAsInt();
        if (Store.num(course, "type") != 1 && !paid(store, course, uid)) {
            throw new Fail("0", Store.num(course, "type") == 2 ? "请先开通会员" : "请先购买课程");
        }
        synchronized (store) {
            if (store.where("course_members", m -> Store.num(m, "course_id") == id && Store.num(m, "user_id") == uid && Store.num(m, "type") == 1).isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", uid);
                row.addProperty("course_id", id);
                row.addProperty("type", 1);
                row.addProperty("create_time", Store.now());
                store.insert("course_members", row);
            }
        }
        return null;
    }

    private JsonElement quitCourse(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int id = courseOf(r).get("id").getAsInt();
        synchronized (store) {
            if (!store.table("course_members").removeAll(store.where("course_members", m -> Store.num(m, "course_id") == id
                    && Store.num(m, "user_id") == uid && Store.num(m, "type") == 1))) throw new Fail("0", "未加入该课程");
        }
        return null;
    }

    /**
     * One section (id) with the sections of its chapter as the play list, and courses of the same label; a paid
     * course's to whoever bought it.
     */
    private JsonObject courseOneSee(Req r) throws Fail {
        int uid = r.uid();
        JsonObject section = store.find("course_sections", r.num("id", 0));
        if (section == null) throw new Fail("0", "视频不存在");
        JsonObject chapter = store.find("course_chapters", Store.num(section, "chapter_id"));
        JsonObject course = store.find("courses", Store.num(chapter, "course_id"));
        if (Store.num(course, "type") == 3 && !paid(store, course, uid)) throw new Fail("0", "请先购买课程");
        JsonObject v = new JsonObject();
        v.addProperty("title", Store.str(section, "title"));
        v.addProperty("dec", Store.str(chapter, "content"));
        v.addProperty("courseDec", Store.str(course, "content"));
        JsonArray videos = new JsonArray();
        for (JsonObject x : sections(chapter.get("id").getAsInt())) {
            JsonObject video = x.deepCopy();
            video.addProperty("selectImg", x == section ? "1" : "0");
            videos.add(video);
        }
        v.add("viderList", videos);
        v.add("courseList", Store.array(store.where("courses", c -> c != course && Store.str(c, "lid").equals(Store.str(course, "lid")))));
        return v;
    }

    /** Records where the caller is in a course: its chapter and section. */
    private JsonArray seeAddCourse(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject course = courseOf(r);
        synchronized (store) {
            store.table("course_views").removeAll(store.where("course_views", x -> Store.num(x, "user_id") == uid && Store.num(x, "course_id") == course.get("id").getAsInt()));
            JsonObject row = new JsonObject();
            row.addProperty("user_id", uid);
            row.addProperty("course_id", course.get("id").getAsInt());
            row.addProperty("chapter", r.num("chapter", 0));
            row.addProperty("section", r.num("section", 0));
            row.addProperty("create_time", Store.now());
            store.insert("course_views", row);
        }
        return new JsonArray();
    }

    /**
     * A screenshot of a course video: "1" the first, "2" the second; from the third on the caller may watch no
     * course for a day (the user's caveat_time, read through User/getUserIs).
     */
    private JsonPrimitive courseScreenshot(Req r) throws Fail {
        JsonObject user = r.user();
        int uid = user.get("id").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("user_id", uid);
        row.addProperty("course_id", r.str("id", ""));
        row.addProperty("create_time", Store.now());
        store.insert("course_screenshots", row);
        int count = store.where("course_screenshots", x -> Store.num(x, "user_id") == uid).size();
        if (count > 2) {
            synchronized (store) {
                user.addProperty("caveat_time", Store.now() + 24 * 3600);
            }
        }
        return new JsonPrimitive(String.valueOf(Math.min(count, 3)));
    }

    /** Feedback on a course video, with its label. */
    private JsonArray courseFeedback(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String content = r.need("content", "反馈内容");
        JsonObject row = new JsonObject();
        row.addProperty("user_id", uid);
        row.addProperty("course_id", r.str("id", ""));
        row.addProperty("chapter_list", r.str("chapter_list", ""));
        row.addProperty("label", r.str("label", ""));
        row.addProperty("content", content);
        row.addProperty("create_time", Store.now());
        store.insert("course_feedbacks", row);
        return new JsonArray();
    }

    /** The caller's unused course coupons that fit the course's price. */
    private List<JsonObject> courseCoupons(int uid, JsonObject course) {
        double money = Double.parseDouble(Store.str(course, "money").isEmpty() ? "0" : Store.str(course, "money"));
        long now = Store.now();
        return store.where("coupons", c -> Store.num(c, "user_id") == uid && Store.num(c, "type") == 1 && Store.num(c, "status") == 1
                && Double.parseDouble(Store.str(c, "amount")) <= money && Store.num(c, "time_start") <= now && now <= Store.num(c, "time_end"));
    }

    /** How many coupons fit the course, and the most any of them takes off. */
    private JsonObject courseSeeTwo(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> coupons = courseCoupons(uid, courseOf(r));
        JsonObject v = new JsonObject();
        v.addProperty("num", coupons.size());
        v.addProperty("de_money", coupons.stream().map(c -> Store.str(c, "money")).max(Comparator.comparingDouble(Double::parseDouble)).orElse("0"));
        return v;
    }

    /**
     * An order for a paid course, less the chosen coupon (cid): it stays unpaid until the payment service confirms it.
     * The reply is what the pay SDK of the chosen type (1 WeChat, 2 Alipay) is started with.
     */
    private JsonObject coursePay(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject course = courseOf(r);
        if (Store.num(course, "type") != 3) throw new Fail("0", "该课程无需购买");
        if (paid(store, course, uid)) throw new Fail("0", "已购买该课程");
        double money = Double.parseDouble(Store.str(course, "money"));
        int cid = r.num("cid", 0);
        if (cid != 0) {
            JsonObject coupon = courseCoupons(uid, course).stream().filter(c -> c.get("id").getAsInt() == cid).findFirst().orElse(null);
            if (coupon == null) throw new Fail("0", "优惠券不可用");
            money = Math.max(0.01, money - Double.parseDouble(Store.str(coupon, "money")));
        }
        JsonObject order = new JsonObject();
        order.addProperty("user_id", uid);
        order.addProperty("course_id", course.get("id").getAsInt());
        order.addProperty("cid", cid);
        order.addProperty("pay_type", r.num("type", 1));
        order.addProperty("money", String.format(Locale.ROOT, "%.2f", money));
        order.addProperty("status", 0);
        order.addProperty("create_time", Store.now());
        order = store.insert("course_orders", order);
        String orderNo = "KC" + Store.now() + order.get("id").getAsInt();
        order.addProperty("order_no", orderNo);
        JsonObject v = Lease.wxPay(orderNo);
        v.addProperty("order_string", "out_trade_no=" + orderNo + "&total_amount=" + Store.str(order, "money"));
        return v;
    }

    /** Courses filtered by style (their type: 1 free, 2 members', 3 paid), difficulty and label, in the order of types. */
    private JsonArray courseList(Req r) throws Fail {
        int uid = r.uid();
        int style = r.num("style", 0);
        int difficulty = r.num("difficulty", 0);
        String lid = r.str("lid", "0");
        List<JsonObject> rows = store.where("courses", c -> (style == 0 || Store.num(c, "type") == style)
                && (difficulty == 0 || Store.num(c, "difficulty") == difficulty)
                && ("0".equals(lid) || lid.isEmpty() || java.util.Arrays.asList(Store.str(c, "lid").split(",")).contains(lid)));
        sortCourses(rows, r.num("types", 0));
        JsonArray out = new JsonArray();
        for (JsonElement c : Store.page(rows, r, 10)) out.add(course(store, c.getAsJsonObject(), uid));
        return out;
    }

    /** The old home's popular courses of a label: most members first. */
    private JsonArray courseListHot(Req r) {
        List<JsonObject> rows = ofLabel(r.str("lid", "0"));
        rows.sort(Comparator.comparingInt((JsonObject c) -> members(store, c.get("id").getAsInt())).reversed());
        return Store.array(rows);
    }

    /** The old home's challenges: the label's courses above the easiest level, hardest first, each with its sections. */
    private JsonArray courseListChallenge(Req r) {
        List<JsonObject> rows = ofLabel(r.str("lid", "0"));
        rows.removeIf(c -> Store.num(c, "difficulty") < 2);
        rows.sort(Comparator.comparingInt((JsonObject c) -> Store.num(c, "difficulty")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject v = c.deepCopy();
            JsonArray sections = new JsonArray();
            for (JsonObject chapter : store.where("course_chapters", x -> Store.num(x, "course_id") == Store.num(c, "id"))) {
                for (JsonObject x : store.where("course_sections", x -> Store.num(x, "chapter_id") == Store.num(chapter, "id"))) {
                    JsonObject cell = new JsonObject();
                    cell.addProperty("cover", Store.str(x, "cover"));
                    cell.addProperty("section", Store.str(x, "title"));
                    sections.add(cell);
                }
            }
            v.add("listData", sections);
            out.add(v);
        }
        return out;
    }

    private List<JsonObject> ofLabel(String lid) {
        return store.where("courses", c -> "0".equals(lid) || lid.isEmpty()
                || java.util.Arrays.asList(Store.str(c, "lid").split(",")).contains(lid));
    }

    private boolean read(int uid, JsonObject message) {
        return store.reads.contains(uid + ":m" + message.get("id").getAsInt());
    }

    private List<JsonObject> notices(int uid) {
        List<JsonObject> rows = store.where("notices", n -> Store.num(n, "user_id") == 0 || Store.num(n, "user_id") == uid);
        rows.sort(Comparator.<JsonObject>comparingLong(n -> Store.num(n, "create_time")).reversed());
        return rows;
    }

    /** Unread counts by kind (2 forward, 3 comment, 4 like, 5 answer) and of notices. */
    private JsonObject counts(int uid) {
        JsonObject v = new JsonObject();
        String[] names = {"", "notice", "forward", "comment", "zan", "answer"};
        for (int type = 2; type <= 5; type++) {
            int t = type;
            v.addProperty(names[type], store.where("messages", m -> Store.num(m, "user_id") == uid && Store.num(m, "type") == t && !read(uid, m)).size());
        }
        v.addProperty("notice", (int) notices(uid).stream().filter(n -> !store.reads.contains(uid + ":" + n.get("id").getAsInt())).count());
        return v;
    }

    /** A notice as a message row: style 1 opens the notice page, 2 an order, after-sale or the member centre. */
    private static JsonObject notice(JsonObject n) {
        JsonObject v = n.deepCopy();
        v.addProperty("desc", Store.str(n, "content"));
        if (!v.has("style")) v.addProperty("style", 1);
        return v;
    }

    /** The message centre: unread counts and the latest notice. */
    private JsonObject msgListFirst(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject v = counts(uid);
        JsonArray list = new JsonArray();
        for (JsonObject n : top(notices(uid), "create_time", true, 1)) list.add(notice(n));
        v.add("list", list);
        return v;
    }

    /** One page of the messages of a type (1 notices), newest first; the page shown is read. */
    private JsonObject msgList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int type = r.num("type", 1);
        JsonArray list = new JsonArray();
        if (type == 1) {
            for (JsonElement n : Store.page(notices(uid), r, 10)) {
                store.reads.add(uid + ":" + n.getAsJsonObject().get("id").getAsInt());
                list.add(notice(n.getAsJsonObject()));
            }
        } else {
            List<JsonObject> rows = store.where("messages", m -> Store.num(m, "user_id") == uid && Store.num(m, "type") == type);
            rows.sort(Comparator.<JsonObject>comparingLong(m -> Store.num(m, "create_time")).reversed());
            for (JsonElement e : Store.page(rows, r, 10)) {
                JsonObject m = e.getAsJsonObject();
                store.reads.add(uid + ":m" + m.get("id").getAsInt());
                JsonObject v = m.deepCopy();
                v.addProperty("type", Store.num(m, "kind"));
                JsonObject from = store.user(Store.num(m, "from_id"));
                v.addProperty("nickname", from == null ? "" : Store.str(from, "nickname"));
                v.addProperty("avatar", from == null ? "" : Store.str(from, "avatar"));
                JsonObject post = store.find("dynamics", Store.num(m, "dynamic_id"));
                v.addProperty("p_is_delete", post == null ? 1 : 0);
                if (post != null) {
                    JsonObject author = store.user(Store.num(post, "user_id"));
                    v.addProperty("p_content", Store.str(post, "content"));
                    v.addProperty("p_cover", Store.str(post, "cover"));
                    v.addProperty("p_nickname", author == null ? "" : Store.str(author, "nickname"));
                }
                list.add(v);
            }
        }
        JsonObject v = counts(uid);
        v.add("list", list);
        return v;
    }

    /** Marks every notice and message of the caller read. */
    private JsonElement msgListReaded(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        for (JsonObject n : notices(uid)) store.reads.add(uid + ":" + n.get("id").getAsInt());
        for (JsonObject m : store.where("messages", m -> Store.num(m, "user_id") == uid)) store.reads.add(uid + ":m" + m.get("id").getAsInt());
        return null;
    }

    /** News of a label (0: all), newest first. */
    private JsonArray newsList(Req r) throws Fail {
        r.uid();
        String lid = r.str("lid", "0");
        List<JsonObject> rows = store.where("news", n -> "0".equals(lid) || lid.isEmpty() || lid.equals(Store.str(n, "lid")));
        rows.sort(Comparator.<JsonObject>comparingLong(n -> Store.num(n, "create_time")).reversed());
        return Store.page(rows, r, 10);
    }

    private JsonObject news(Req r) throws Fail {
        JsonObject n = store.find("news", r.num("id", 0));
        if (n == null) throw new Fail("0", "资讯不存在");
        return n;
    }

    private List<JsonObject> collections(int uid, int type, int style, int id) {
        return store.where("collections", c -> Store.num(c, "user_id") == uid && Store.num(c, "type") == type
                && Store.num(c, "style") == style && Store.num(c, "data_id") == id);
    }

    /** A news item read: it counts a view, goes into the reader's history and says whether the reader collected it. */
    private JsonObject newsSee(Req r) throws Fail {
        int uid = r.uid();
        JsonObject n = news(r);
        int id = n.get("id").getAsInt();
        JsonObject v = new JsonObject();
        synchronized (store) {
            n.addProperty("watch", Store.num(n, "watch") + 1);
            if (uid != 0) {
                store.table("collections").removeAll(collections(uid, 2, 3, id));
                collect(uid, 2, 3, id);
            }
            v.addProperty("is_collection", uid != 0 && !collections(uid, 1, 3, id).isEmpty() ? 1 : 0);
            v.addProperty("collection", store.where("collections", c -> Store.num(c, "type") == 1 && Store.num(c, "style") == 3 && Store.num(c, "data_id") == id).size());
        }
        v.addProperty("is_zan", 0);
        v.addProperty("zan", 0);
        v.addProperty("comment", Store.num(n, "comment"));
        return v;
    }

    private void collect(int uid, int type, int style, int id) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", uid);
        row.addProperty("type", type);
        row.addProperty("style", style);
        row.addProperty("data_id", id);
        row.addProperty("create_time", Store.now());
        store.insert("collections", row);
    }

    /** The news page: the article's title and text. */
    private StandIn.Reply newsPage(java.util.Map<String, String> query) {
        JsonObject n;
        try {
            n = store.find("news", Integer.parseInt(query.getOrDefault("id", "")));
        } catch (NumberFormatException e) {
            n = null;
        }
        return page(n, "资讯不存在");
    }

    /** A system notice (a message row of style 1, or a push of type 8) as a plain page of its title and text. */
    private StandIn.Reply noticePage(java.util.Map<String, String> query) {
        JsonObject n = store.where("notices", x -> Store.str(x, "id").equals(query.getOrDefault("id", ""))).stream().findFirst().orElse(null);
        return page(n, "通知不存在");
    }

    /** A row's title and text as a plain page; missing says so when there is no row. */
    private static StandIn.Reply page(JsonObject n, String missing) {
        if (n == null) return new StandIn.Reply(404, "text/html", "<html><body>" + missing + "</body></html>");
        return new StandIn.Reply(200, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + esc(Store.str(n, "title"))
                + "</title></head><body><h1>" + esc(Store.str(n, "title")) + "</h1><p>" + esc(Store.str(n, "content")) + "</p></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
