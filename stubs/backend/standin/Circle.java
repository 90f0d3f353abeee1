package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, area Circle: the feed of posts (types "1") and questions (types "4", answered by rows of
 * "answers"), as recommended, followed, sorted lists; likes; a user's page, their posts and questions, the
 * visibility and deletion of one's own posts.
 */
class Circle {
    private final Store store;

    Circle(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Circle/dynamicRecommend", this::dynamicRecommend);
        s.route("Circle/dynamicAttention", this::dynamicAttention);
        s.route("Circle/dynamicList", this::dynamicList);
        s.route("Circle/problemSeeList", this::problemSeeList);
        s.route("Circle/zanDynamic", this::zanDynamic);
        s.route("Circle/dynamicDetails", this::dynamicDetails);
        s.route("Circle/problemAnswerSee", this::problemAnswerSee);
        s.route("Circle/commentDynamicList", this::commentDynamicList);
        s.route("Circle/commentReplyList", this::commentReplyList);
        s.route("Circle/commentDynamic", this::commentDynamic);
        s.route("Circle/deleteDynamicComment", this::deleteDynamicComment);
        s.route("Circle/forwardDynamic", this::forwardDynamic);
        s.route("Circle/report", this::report);
        s.route("Circle/addDynamic", this::addDynamic);
        s.route("Circle/problemAddAnswer", this::problemAddAnswer);
        s.route("Circle/problemAdd", this::problemAdd);
        s.route("Circle/problemAnswerList", this::problemAnswerList);
        s.route("Circle/topProblems", this::topProblems);
        s.route("Circle/recommendedAttention", this::recommendedAttention);
        s.route("Circle/videoList", this::videoList);
        s.route("Circle/videoAddForward", this::videoAddForward);
        s.route("User/myVideoList", r -> userVideos(r, r.user().get("id").getAsInt()));
        s.route("User/userVideoList", r -> userVideos(r, r.num("user_id", 0)));
        s.route("Circle/problemList", this::problemList);
        s.route("Circle/zanDynamicList", this::zanDynamicList);
        s.route("Circle/personalData", this::personalData);
        s.route("Circle/userDynamicList", this::userDynamicList);
        s.route("User/userProblemList", this::userProblemList);
        s.route("Circle/authDynamic", this::authDynamic);
        s.route("Circle/delDynamic", this::delDynamic);
    }

    /** Posts and questions, the most liked and discussed first. */
    private JsonArray dynamicRecommend(Req r) throws Fail {
        int uid = r.uid();
        List<JsonObject> rows = store.where("dynamics", p -> Store.num(p, "user_id") == uid || Store.num(p, "auth") != 2);
        rows.sort(hot().thenComparing(newest()));
        return views(Store.page(rows, r, 15), uid);
    }

    /** Posts of the users the caller follows, newest first; a guest follows no one. */
    private JsonArray dynamicAttention(Req r) throws Fail {
        int uid = r.uid();
        List<JsonObject> rows = store.where("dynamics", p -> store.follows.contains(uid + ":" + Store.num(p, "user_id"))
                && Store.num(p, "auth") != 2);
        rows.sort(newest());
        return views(Store.page(rows, r, 15), uid);
    }

    /** Posts (those holding text, when searched); types 0: smart (most liked and discussed), 1: latest reply, 2: latest published. */
    private JsonArray dynamicList(Req r) throws Fail {
        int uid = r.uid();
        String text = r.str("text", "");
        List<JsonObject> rows = store.where("dynamics", p -> "1".equals(Store.str(p, "types")) && Store.str(p, "content").contains(text)
                && (Store.num(p, "user_id") == uid || Store.num(p, "auth") != 2));
        int types = r.num("types", 0);
        rows.sort(types == 1 ? Comparator.<JsonObject>comparingLong(p -> Store.num(p, "reply_time")).reversed()
                : types == 2 ? newest() : hot().thenComparing(newest()));
        return views(Store.page(rows, r, 15), uid);
    }

    /** Questions (those holding text, when searched) with their best answer; types 0: smart, 1: latest answer, 2: hottest answer. */
    private JsonArray problemSeeList(Req r) throws Fail {
        int uid = r.uid();
        String text = r.str("text", "");
        List<JsonObject> rows = store.where("dynamics", p -> "4".equals(Store.str(p, "types"))
                && (Store.str(p, "title") + Store.str(p, "content")).contains(text));
        int types = r.num("types", 0);
        Comparator<JsonObject> answered = Comparator.comparingLong(q -> latestAnswer(q.get("id").getAsInt()));
        Comparator<JsonObject> hottest = Comparator.comparingLong(q -> {
            JsonObject a = bestAnswer(q.get("id").getAsInt());
            return a == null ? -1 : Store.num(a, "zan");
        });
        rows.sort(types == 1 ? answered.reversed() : types == 2 ? hottest.reversed() : hot().thenComparing(newest()));
        return views(Store.page(rows, r, 15), uid);
    }

    /**
     * Likes dynamic_id (type 4: an answer, 3: a short video), or its comment cid, or takes the like back; data is
     * the post or answer as it is now, for a video (or on the HTTP API host) 1 when it is liked now, else 0.
     */
    private JsonElement zanDynamic(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String table = table(r);
        JsonObject post = store.find(table, r.num("dynamic_id", 0));
        if (post == null) throw new Fail("0", "动态不存在");
        int cid = r.num("cid", 0);
        JsonObject comment = cid == 0 ? null : store.find("comments", cid);
        if (cid != 0 && comment == null) throw new Fail("0", "评论不存在");
        synchronized (store) {
            String pair = uid + ":" + (comment != null ? "c" + cid : table.equals("answers") ? "a" + post.get("id")
                    : table.equals("videos") ? "v" + post.get("id") : post.get("id").getAsString());
            boolean liked = !store.zans.remove(pair);
            if (liked) store.zans.add(pair);
            JsonObject row = comment != null ? comment : post;
            String count = comment != null ? "clicks" : "zan";
            row.addProperty(count, Math.max(0, Store.num(row, count) + (liked ? 1 : -1)));
            if (table.equals("videos") || plainHost(r)) return new JsonPrimitive(liked ? 1 : 0);
        }
        return table.equals("answers") ? answerView(post, uid) : view(store, post, uid);
    }

    /** A post with the avatars of those who liked it. */
    private JsonObject dynamicDetails(Req r) throws Fail {
        int uid = r.uid();
        JsonObject post = store.find("dynamics", r.num("id", 0));
        if (post == null) throw new Fail("0", "动态不存在");
        JsonObject v = view(store, post, uid);
        v.add("zan_avatar", likers(String.valueOf(post.get("id").getAsInt())));
        return v;
    }

    /** An answer as a post: its author, its likes, whether the caller collected it. */
    private JsonObject problemAnswerSee(Req r) throws Fail {
        JsonObject answer = store.find("answers", r.num("id", 0));
        if (answer == null) throw new Fail("0", "回答不存在");
        return answerView(answer, r.uid());
    }

    private JsonObject answerView(JsonObject answer, int uid) {
        int id = answer.get("id").getAsInt();
        JsonObject v = answer.deepCopy();
        author(store, v, uid);
        v.addProperty("is_zan", store.zans.contains(uid + ":a" + id) ? 1 : 0);
        v.add("zan_avatar", likers("a" + id));
        v.addProperty("is_collection", collected(uid, 4, id) ? 1 : 0);
        return v;
    }

    private JsonArray likers(String key) {
        JsonArray out = new JsonArray();
        synchronized (store.zans) {
            for (String pair : store.zans) {
                JsonObject u = pair.endsWith(":" + key) ? store.user(Integer.parseInt(pair.substring(0, pair.indexOf(':')))) : null;
                if (u != null) out.add(Store.str(u, "avatar"));
            }
        }
        return out;
    }

    private boolean collected(int uid, int style, int id) {
        return !store.where("collections", c -> Store.num(c, "user_id") == uid && Store.num(c, "type") == 1
                && Store.num(c, "style") == style && Store.num(c, "data_id") == id).isEmpty();
    }

    /** type 4 names an answer, 3 a short video, anything else a post. */
    private static String table(Req r) {
        int type = r.num("type", 1);
        return type == 4 ? "answers" : type == 3 ? "videos" : "dynamics";
    }

    /**
     * The comments on post (or answer) id; types 0: newest first, 1: most liked first; each with its first two replies.
     * A short video's sheet (type 3) sends start as a row offset, a post's as a page.
     */
    private JsonArray commentDynamicList(Req r) throws Fail {
        int uid = r.uid();
        int type = r.num("type", 1);
        int id = r.num("id", 0);
        JsonObject post = store.find(table(r), id);
        List<JsonObject> rows = store.where("comments", c -> Store.num(c, "type") == type && Store.num(c, "dynamic_id") == id && Store.num(c, "pid") == 0);
        rows.sort(r.num("types", 0) == 1 ? Comparator.<JsonObject>comparingLong(c -> Store.num(c, "clicks")).reversed().thenComparing(newest()) : newest());
        JsonArray out = new JsonArray();
        if (type == 3) {
            for (JsonElement e : Store.offsetPage(rows, r, 15)) out.add(videoComment(e.getAsJsonObject(), uid));
            return out;
        }
        for (JsonElement e : Store.page(rows, r, 15)) {
            JsonObject c = commentView(e.getAsJsonObject(), post, uid);
            List<JsonObject> replies = replies(c.get("id").getAsInt());
            c.addProperty("num", replies.size());
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(2, replies.size()); i++) list.add(commentView(replies.get(i), post, uid));
            c.add("list", list);
            out.add(c);
        }
        return out;
    }

    /** The replies under comment cid, oldest first. */
    private JsonArray commentReplyList(Req r) throws Fail {
        int uid = r.uid();
        JsonObject post = store.find(table(r), r.num("id", 0));
        List<JsonObject> rows = replies(r.num("cid", 0));
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.page(rows, r, 15)) {
            out.add(r.num("type", 1) == 3 ? videoComment(e.getAsJsonObject(), uid) : commentView(e.getAsJsonObject(), post, uid));
        }
        return out;
    }

    /**
     * A comment on a short video as its list reads it: is_click "1" when the caller likes it, the answered name, and
     * in list.content its latest reply's content (empty when it has none), which shows the list's 展开更多回复.
     */
    private JsonObject videoComment(JsonObject comment, int uid) {
        JsonObject v = new JsonObject();
        v.addProperty("id", comment.get("id").getAsInt());
        v.addProperty("user_id", Store.num(comment, "user_id"));
        JsonObject u = store.user(Store.num(comment, "user_id"));
        v.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
        v.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
        v.addProperty("content", Store.str(comment, "content"));
        v.addProperty("create_time", Store.str(comment, "create_time"));
        v.addProperty("clicks", Store.num(comment, "clicks"));
        v.addProperty("is_click", store.zans.contains(uid + ":c" + comment.get("id").getAsInt()) ? "1" : "0");
        JsonObject to = store.find("comments", Store.num(comment, "reply_id"));
        JsonObject p = to == null ? null : store.user(Store.num(to, "user_id"));
        v.addProperty("p_nickname", p == null ? "" : Store.str(p, "nickname"));
        List<JsonObject> replies = replies(comment.get("id").getAsInt());
        JsonObject list = new JsonObject();
        list.addProperty("content", replies.isEmpty() ? "" : Store.str(replies.get(replies.size() - 1), "content"));
        v.add("list", list);
        return v;
    }

    private List<JsonObject> replies(int commentId) {
        List<JsonObject> rows = store.where("comments", c -> Store.num(c, "pid") == commentId);
        rows.sort(Comparator.comparingLong(c -> Store.num(c, "create_time")));
        return rows;
    }

    /** A comment as the caller sees it: its author, the author of the comment it answers, likes. */
    private JsonObject commentView(JsonObject comment, JsonObject post, int uid) {
        JsonObject v = comment.deepCopy();
        int author = post == null ? -1 : Store.num(post, "user_id");
        JsonObject u = store.user(Store.num(comment, "user_id"));
        v.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
        v.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
        v.addProperty("is_author", Store.num(comment, "user_id") == author ? 1 : 0);
        v.addProperty("is_zan", store.zans.contains(uid + ":c" + comment.get("id").getAsInt()) ? 1 : 0);
        v.addProperty("did", Store.num(comment, "pid"));
        JsonObject to = store.find("comments", Store.num(comment, "reply_id"));
        JsonObject p = to == null ? null : store.user(Store.num(to, "user_id"));
        v.addProperty("p_nickname", p == null ? "" : Store.str(p, "nickname"));
        v.addProperty("p_is_author", p != null && p.get("id").getAsInt() == author ? 1 : 0);
        return v;
    }

    /**
     * A comment on dynamic_id (type 4: an answer, 3: a short video); a reply names its thread (did) and the
     * comment it answers (cid). data is the comment, for a video an empty list.
     */
    private JsonElement commentDynamic(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        String content = r.need("content", "评论内容");
        int type = r.num("type", 1);
        JsonObject post = store.find(table(r), r.num("dynamic_id", 0));
        if (post == null) throw new Fail("0", "动态不存在");
        int did = r.num("did", 0);
        if (did != 0 && store.find("comments", did) == null) throw new Fail("0", "评论不存在");
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("dynamic_id", post.get("id").getAsInt());
        c.addProperty("pid", did);
        c.addProperty("reply_id", r.num("cid", 0));
        c.addProperty("user_id", uid);
        c.addProperty("content", content);
        c.addProperty("clicks", 0);
        c.addProperty("create_time", Store.now());
        synchronized (store) {
            store.insert("comments", c);
            post.addProperty("comment", Store.num(post, "comment") + 1);
            post.addProperty("reply_time", Store.now());
        }
        if (type == 3) return new JsonArray();
        JsonObject v = commentView(c, post, uid);
        v.addProperty("num", 0);
        v.add("list", new JsonArray());
        return v;
    }

    /** Deletes the caller's own comment cid with its replies. */
    private JsonArray deleteDynamicComment(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject c = store.find("comments", r.num("cid", 0));
        if (c == null) throw new Fail("0", "评论不存在");
        if (Store.num(c, "user_id") != uid) throw new Fail("0", "只能删除自己的评论");
        JsonObject post = store.find(Store.num(c, "type") == 4 ? "answers" : "dynamics", Store.num(c, "dynamic_id"));
        synchronized (store) {
            int id = c.get("id").getAsInt();
            int before = store.table("comments").size();
            store.table("comments").removeIf(x -> x.get("id").getAsInt() == id || Store.num(x, "pid") == id);
            if (post != null) post.addProperty("comment", Math.max(0, Store.num(post, "comment") - (before - store.table("comments").size())));
        }
        return new JsonArray();
    }

    /**
     * Forwards dynamic_id as a new post of the caller, with its own words; type 1 public, 2 the caller alone. Data
     * is the new post; on the HTTP API host, whose client (network.HttpFactory) reads it as a list, an empty list.
     */
    private JsonElement forwardDynamic(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject from = store.find("dynamics", r.num("dynamic_id", 0));
        if (from == null) throw new Fail("0", "动态不存在");
        JsonObject post = new JsonObject();
        post.addProperty("types", "1");
        post.addProperty("user_id", uid);
        post.addProperty("kind", 0);
        post.addProperty("content", r.str("content", ""));
        post.addProperty("imgs", "");
        post.addProperty("video", "");
        post.addProperty("cover", "");
        post.addProperty("lid", "");
        post.addProperty("auth", r.num("type", 1));
        post.addProperty("tid", from.get("id").getAsInt());
        JsonObject author = store.user(Store.num(from, "user_id"));
        post.addProperty("p_user_id", String.valueOf(Store.num(from, "user_id")));
        post.addProperty("p_nickname", author == null ? "" : Store.str(author, "nickname"));
        post.addProperty("p_avatar", author == null ? "" : Store.str(author, "avatar"));
        post.addProperty("p_content", Store.str(from, "content"));
        post.addProperty("p_kind", Store.num(from, "kind"));
        post.addProperty("p_imgs", Store.str(from, "imgs"));
        post.addProperty("p_video", Store.str(from, "video"));
        post.addProperty("p_cover", Store.str(from, "cover"));
        post.addProperty("create_time", Store.now());
        synchronized (store) {
            store.insert("dynamics", post);
            from.addProperty("forward", Store.num(from, "forward") + 1);
        }
        return plainHost(r) ? new JsonArray() : view(store, post, uid);
    }

    /** A report of a post, comment, question or answer (type) cid, kept for review. */
    private JsonArray report(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("user_id", uid);
        row.addProperty("type", r.num("type", 0));
        row.addProperty("cid", r.num("cid", 0));
        row.addProperty("content", r.need("content", "举报内容"));
        row.addProperty("create_time", Store.now());
        store.insert("reports", row);
        return new JsonArray();
    }

    /**
     * A post of the caller: class 1 text, 2 images (imgs: uploaded keys, comma-separated), 3 a video with its
     * cover; lid the label ids; type 1 public, 2 the caller alone.
     */
    private JsonArray addDynamic(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        if (r.str("lid", "").isEmpty()) throw new Fail("0", "请选择标签");
        JsonObject post = new JsonObject();
        post.addProperty("types", "1");
        post.addProperty("user_id", uid);
        media(r, post);
        post.addProperty("lid", r.str("lid", ""));
        post.addProperty("auth", r.num("type", 1));
        post.addProperty("zan", 0);
        post.addProperty("comment", 0);
        post.addProperty("forward", 0);
        post.addProperty("collection", 0);
        post.addProperty("create_time", Store.now());
        post.addProperty("title", "");
        store.insert("dynamics", post);
        return new JsonArray();
    }

    /**
     * An answer of the caller to question id, with text, images or a video as in addDynamic; data is the answer
     * (an empty list on the HTTP API host, as for forwardDynamic).
     */
    private JsonElement problemAddAnswer(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject question = store.find("dynamics", r.num("id", 0));
        if (question == null || !"4".equals(Store.str(question, "types"))) throw new Fail("0", "问题不存在");
        JsonObject answer = new JsonObject();
        answer.addProperty("question_id", question.get("id").getAsInt());
        answer.addProperty("user_id", uid);
        media(r, answer);
        answer.addProperty("zan", 0);
        answer.addProperty("comment", 0);
        answer.addProperty("collection", 0);
        answer.addProperty("create_time", Store.now());
        synchronized (store) {
            store.insert("answers", answer);
            question.addProperty("comment", Store.num(question, "comment") + 1);
        }
        return plainHost(r) ? new JsonArray() : answerView(answer, uid);
    }

    /** The request went to the HTTP API host (api.backend.example), not the HTTPS one (api.vendor.example). */
    static boolean plainHost(Req r) {
        return r.host.startsWith("api.backend.example");
    }

    /** The questions, newest first, start counting rows, ten a page. */
    private JsonArray problemList(Req r) throws Fail {
        List<JsonObject> rows = store.where("dynamics", p -> "4".equals(Store.str(p, "types")));
        rows.sort(newest());
        return views(Store.offsetPage(rows, r, 10), r.uid());
    }

    /**
     * People to follow, the caller aside, whose nickname holds text: type 1 recommended (most fans first),
     * 2 nearby (those with a position, nearest to lng/lat first), 3 experts (the most posts first).
     */
    private JsonArray recommendedAttention(Req r) throws Fail {
        int uid = r.uid();
        int type = r.num("type", 1);
        String text = r.str("text", "");
        double lng = num(r.str("lng", "")), lat = num(r.str("lat", ""));
        List<JsonObject> rows = store.where("users", u -> u.get("id").getAsInt() != uid && Store.str(u, "nickname").contains(text)
                && (type != 2 || !Store.str(u, "lng").isEmpty()));
        Comparator<JsonObject> order = type == 2
                ? Comparator.comparingDouble(u -> Math.hypot(num(Store.str(u, "lng")) - lng, num(Store.str(u, "lat")) - lat))
                : type == 3 ? Comparator.<JsonObject>comparingInt(u -> posts(u.get("id").getAsInt())).reversed()
                : Comparator.<JsonObject>comparingInt(u -> User.fans(store, u.get("id").getAsInt())).reversed();
        rows.sort(order);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.page(rows, r, 15)) out.add(person(e.getAsJsonObject(), uid));
        return out;
    }

    /** Those who liked post id, as people to follow. */
    private JsonArray zanDynamicList(Req r) throws Fail {
        int uid = r.uid();
        String suffix = ":" + r.num("id", 0);
        List<JsonObject> rows = new ArrayList<>();
        synchronized (store.zans) {
            for (String pair : store.zans) {
                JsonObject u = pair.endsWith(suffix) ? store.user(Integer.parseInt(pair.substring(0, pair.indexOf(':')))) : null;
                if (u != null) rows.add(u);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.page(rows, r, 15)) out.add(person(e.getAsJsonObject(), uid));
        return out;
    }

    /** A user's page: profile, counts of follows, fans, likes on their posts and medals, and whether the caller follows them. */
    private JsonObject personalData(Req r) throws Fail {
        int uid = r.uid();
        int id = r.num("user_id", 0);
        JsonObject u = store.user(id);
        if (u == null) throw new Fail("0", "用户不存在");
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        for (String key : new String[]{"nickname", "avatar", "sign", "location"}) v.addProperty(key, Store.str(u, key));
        v.addProperty("follow", String.valueOf(User.follows(store, id)));
        v.addProperty("fans", String.valueOf(User.fans(store, id)));
        v.addProperty("zan", String.valueOf(User.likes(store, id)));
        v.addProperty("medal", String.valueOf(User.medals(store, id, true).size()));
        v.addProperty("is_follow", store.follows.contains(uid + ":" + id) ? 1 : 0);
        return v;
    }

    /**
     * The posts of user_id, newest first, each with its visibility in type; others see the public ones alone.
     * Type 3 asks for the video posts (and forwards of one) alone, start counting rows, each with is_click and the
     * forwarded video in tid_arr.
     */
    private JsonArray userDynamicList(Req r) throws Fail {
        int uid = r.uid();
        int id = r.num("user_id", 0);
        boolean videos = r.num("type", 0) == 3;
        List<JsonObject> rows = store.where("dynamics", p -> "1".equals(Store.str(p, "types")) && Store.num(p, "user_id") == id
                && (id == uid || Store.num(p, "auth") != 2) && (!videos || Store.num(p, "kind") == 2 || Store.num(p, "p_kind") == 2));
        rows.sort(newest());
        JsonArray out = views(videos ? Store.offsetPage(rows, r, 10) : Store.page(rows, r, 15), uid);
        for (JsonElement e : out) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("type", Store.num(v, "auth") == 2 ? 2 : 1);
            v.addProperty("is_click", Store.num(v, "is_zan"));
            JsonObject tid = new JsonObject();
            tid.addProperty("video", Store.str(v, "p_video"));
            tid.addProperty("cover", Store.str(v, "p_cover"));
            v.add("tid_arr", tid);
        }
        return out;
    }

    /** The questions of user_id, newest first, with their best answer. */
    private JsonArray userProblemList(Req r) throws Fail {
        int id = r.num("user_id", 0);
        List<JsonObject> rows = store.where("dynamics", p -> "4".equals(Store.str(p, "types")) && Store.num(p, "user_id") == id);
        rows.sort(newest());
        return views(Store.page(rows, r, 15), r.uid());
    }

    /** The caller's own post dynamic_id, or a refusal. */
    private JsonObject ownPost(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject post = store.find("dynamics", r.num("dynamic_id", 0));
        if (post == null) throw new Fail("0", "动态不存在");
        if (Store.num(post, "user_id") != uid) throw new Fail("0", "只能操作自己的动态");
        return post;
    }

    /** Sets the caller's post public (type 1) or visible to the caller alone (type 2); data is the post. */
    private JsonObject authDynamic(Req r) throws Fail {
        JsonObject post = ownPost(r);
        int type = r.num("type", 0);
        if (type != 1 && type != 2) throw new Fail("0", "权限类型错误");
        post.addProperty("auth", type);
        JsonObject v = view(store, post, Store.num(post, "user_id"));
        v.addProperty("type", type);
        return v;
    }

    /** Deletes the caller's post with its comments. */
    private JsonArray delDynamic(Req r) throws Fail {
        JsonObject post = ownPost(r);
        int id = post.get("id").getAsInt();
        synchronized (store) {
            store.table("dynamics").removeIf(p -> p.get("id").getAsInt() == id);
            store.table("comments").removeIf(c -> Store.num(c, "type") == 1 && Store.num(c, "dynamic_id") == id);
        }
        return new JsonArray();
    }

    /** A user as a row of a people list: fans, signature, and "1" in status when the caller follows them. */
    private JsonObject person(JsonObject u, int uid) {
        int id = u.get("id").getAsInt();
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("user_id", id);
        v.addProperty("nickname", Store.str(u, "nickname"));
        v.addProperty("avatar", Store.str(u, "avatar"));
        v.addProperty("content", Store.str(u, "signature"));
        v.addProperty("fans", User.fans(store, id));
        v.addProperty("is_vip", Store.num(u, "is_vip"));
        v.addProperty("status", store.follows.contains(uid + ":" + id) ? "1" : "0");
        return v;
    }

    private int posts(int userId) {
        return store.where("dynamics", p -> Store.num(p, "user_id") == userId).size();
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Short videos of label lid (all when empty) whose title holds text, the newest first; start counts rows.
     * Each as its list reads it: author, counts as text, is_zan and is_collection "1" or "0" for the caller.
     */
    private JsonArray videoList(Req r) throws Fail {
        int uid = r.uid();
        String lid = r.str("lid", "");
        String text = r.str("text", "");
        List<JsonObject> rows = store.where("videos", v -> (lid.isEmpty() || Store.str(v, "lid").equals(lid)) && Store.str(v, "title").contains(text));
        rows.sort(newest());
        return videoViews(rows, r, uid);
    }

    /** The short videos of one user (the caller's own for myVideoList), the newest first, as videoList gives them. */
    private JsonArray userVideos(Req r, int userId) throws Fail {
        List<JsonObject> rows = store.where("videos", v -> Store.num(v, "user_id") == userId);
        rows.sort(newest());
        return videoViews(rows, r, r.uid());
    }

    /** One page of videos (start counts rows); is_zan, and is_click as some lists read it, "1" when the caller likes it. */
    private JsonArray videoViews(List<JsonObject> rows, Req r, int uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.offsetPage(rows, r, 10)) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            int id = v.get("id").getAsInt();
            JsonObject u = store.user(Store.num(v, "user_id"));
            v.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
            v.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
            for (String count : new String[]{"zan", "comment", "forward", "watch"}) v.addProperty(count, String.valueOf(Store.num(v, count)));
            v.addProperty("is_zan", store.zans.contains(uid + ":v" + id) ? "1" : "0");
            v.addProperty("is_click", Store.str(v, "is_zan"));
            v.addProperty("is_collection", collected(uid, 1, id) ? "1" : "0");
            out.add(v);
        }
        return out;
    }

    /** A video id seen (type 1) or shared (type 2): its watch or forward count goes up. */
    private JsonArray videoAddForward(Req r) throws Fail {
        JsonObject video = store.find("videos", r.num("id", 0));
        if (video == null) throw new Fail("0", "视频不存在");
        String count = r.num("type", 1) == 2 ? "forward" : "watch";
        synchronized (store) {
            video.addProperty(count, Store.num(video, count) + 1);
        }
        return new JsonArray();
    }

    /** A question of the caller: its title, description and label ids. */
    private JsonArray problemAdd(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        if (r.str("lid", "").isEmpty()) throw new Fail("0", "请选择标签");
        JsonObject q = new JsonObject();
        q.addProperty("types", "4");
        q.addProperty("user_id", uid);
        q.addProperty("kind", 1);
        q.addProperty("title", r.need("title", "问题"));
        q.addProperty("desc", r.str("desc", ""));
        q.addProperty("content", r.str("desc", ""));
        q.addProperty("imgs", "");
        q.addProperty("video", "");
        q.addProperty("cover", "");
        q.addProperty("lid", r.str("lid", ""));
        q.addProperty("zan", 0);
        q.addProperty("comment", 0);
        q.addProperty("forward", 0);
        q.addProperty("collection", 0);
        q.addProperty("create_time", Store.now());
        store.insert("dynamics", q);
        return new JsonArray();
    }

    /** The answers to question id (types 0: most liked first, 1: newest first) and their count. */
    private JsonObject problemAnswerList(Req r) throws Fail {
        int uid = r.uid();
        int id = r.num("id", 0);
        List<JsonObject> rows = store.where("answers", a -> Store.num(a, "question_id") == id);
        rows.sort(r.num("types", 0) == 1 ? newest() : Comparator.<JsonObject>comparingLong(a -> Store.num(a, "zan")).reversed().thenComparing(newest()));
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r, 15)) list.add(answerView(e.getAsJsonObject(), uid));
        JsonObject out = new JsonObject();
        out.addProperty("num", rows.size());
        out.add("list", list);
        return out;
    }

    /** Other questions, the most answered first, for a question that has no answers yet. */
    private JsonArray topProblems(Req r) throws Fail {
        int uid = r.uid();
        int id = r.num("id", 0);
        List<JsonObject> rows = store.where("dynamics", q -> "4".equals(Store.str(q, "types")) && q.get("id").getAsInt() != id);
        rows.sort(hot().thenComparing(newest()));
        return views(Store.page(rows, r, 10), uid);
    }

    /** The request's class (1 text, 2 images, 3 a video) as the row's kind (0 text, 1 images, 2 a video). */
    private static void media(Req r, JsonObject row) throws Fail {
        int kind = r.num("class", 1) - 1;
        row.addProperty("kind", kind);
        row.addProperty("content", r.str("content", ""));
        row.addProperty("imgs", kind == 1 ? r.str("imgs", "") : "");
        row.addProperty("video", kind == 2 ? r.str("video", "") : "");
        row.addProperty("cover", kind == 2 ? r.str("cover", "") : "");
        if (Store.str(row, "content").isEmpty() && Store.str(row, "imgs").isEmpty() && Store.str(row, "video").isEmpty()) {
            throw new Fail("0", "发表内容不能为空");
        }
    }

    private static Comparator<JsonObject> hot() {
        return Comparator.<JsonObject>comparingLong(p -> Store.num(p, "zan") + Store.num(p, "comment")).reversed();
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.<JsonObject>comparingLong(p -> Store.num(p, "create_time")).reversed();
    }

    private JsonObject bestAnswer(int questionId) {
        List<JsonObject> answers = store.where("answers", a -> Store.num(a, "question_id") == questionId);
        answers.sort(Comparator.<JsonObject>comparingLong(a -> Store.num(a, "zan")).reversed());
        return answers.isEmpty() ? null : answers.get(0);
    }

    private long latestAnswer(int questionId) {
        long t = 0;
        for (JsonObject a : store.where("answers", a -> Store.num(a, "question_id") == questionId)) {
            t = Math.max(t, Store.num(a, "create_time"));
        }
        return t;
    }

    private JsonArray views(JsonArray rows, int uid) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) out.add(view(store, rows.get(i).getAsJsonObject(), uid));
        return out;
    }

    /**
     * A post as the caller sees it: its author's name and avatar, whether the caller follows the author and likes
     * the post, its images and label titles as lists; a question carries its best answer in "list".
     */
    static JsonObject view(Store store, JsonObject post, int uid) {
        JsonObject v = post.deepCopy();
        author(store, v, uid);
        v.addProperty("is_zan", store.zans.contains(uid + ":" + post.get("id").getAsInt()) ? 1 : 0);
        JsonArray titles = new JsonArray();
        for (String lid : Store.str(post, "lid").split(",")) {
            JsonObject label = lid.isEmpty() ? null : store.find("labels", Integer.parseInt(lid.trim()));
            if (label != null) titles.add(Store.str(label, "title"));
        }
        v.add("lid_title", titles);
        JsonArray list = new JsonArray();
        if ("4".equals(Store.str(post, "types"))) {
            List<JsonObject> answers = store.where("answers", a -> Store.num(a, "question_id") == post.get("id").getAsInt());
            answers.sort(Comparator.<JsonObject>comparingLong(a -> Store.num(a, "zan")).reversed());
            if (!answers.isEmpty()) {
                JsonObject a = answers.get(0).deepCopy();
                author(store, a, uid);
                list.add(a);
            }
        }
        v.add("list", list);
        return v;
    }

    private static void author(Store store, JsonObject v, int uid) {
        int author = Store.num(v, "user_id");
        JsonObject u = store.user(author);
        v.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
        v.addProperty("avatar", u == null ? "" : Store.str(u, "avatar"));
        v.addProperty("is_follow", store.follows.contains(uid + ":" + author) ? 1 : 0);
        v.addProperty("is_oneself", uid != 0 && uid == author ? 1 : 0);
        JsonArray imgs = new JsonArray();
        for (String img : Store.str(v, "imgs").split(",")) if (!img.isEmpty()) imgs.add(img);
        v.add("imgs_arr", imgs);
    }
}
