package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, area Circle: the feed of posts (types "1") and questions (types "4", answered by rows of
 * "answers"), as recommended, followed, sorted lists; likes.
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
    }

    /** Posts and questions, the most liked and discussed first. */
    private JsonArray dynamicRecommend(Req r) throws Fail {
        int uid = r.uid();
        List<JsonObject> rows = store.where("dynamics", p -> true);
        rows.sort(hot().thenComparing(newest()));
        return views(Store.page(rows, r, 15), uid);
    }

    /** Posts of the users the caller follows, newest first; a guest follows no one. */
    private JsonArray dynamicAttention(Req r) throws Fail {
        int uid = r.uid();
        List<JsonObject> rows = store.where("dynamics", p -> store.follows.contains(uid + ":" + Store.num(p, "user_id")));
        rows.sort(newest());
        return views(Store.page(rows, r, 15), uid);
    }

    /** Posts (those holding text, when searched); types 0: smart (most liked and discussed), 1: latest reply, 2: latest published. */
    private JsonArray dynamicList(Req r) throws Fail {
        int uid = r.uid();
        String text = r.str("text", "");
        List<JsonObject> rows = store.where("dynamics", p -> "1".equals(Store.str(p, "types")) && Store.str(p, "content").contains(text));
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

    /** Likes dynamic_id, or takes the like back; data is the post as it is now. */
    private JsonObject zanDynamic(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject post = store.find("dynamics", r.num("dynamic_id", 0));
        if (post == null) throw new Fail("0", "动态不存在");
        synchronized (store) {
            String pair = uid + ":" + post.get("id").getAsInt();
            boolean liked = !store.zans.remove(pair);
            if (liked) store.zans.add(pair);
            post.addProperty("zan", Math.max(0, Store.num(post, "zan") + (liked ? 1 : -1)));
        }
        return view(store, post, uid);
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
