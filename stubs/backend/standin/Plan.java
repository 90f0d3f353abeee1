package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, area Plan: training plans (training camps, each a list of videos), their recommendation by the
 * caller's goal and exercise frequency, the caller's own plans, and the courses and goods a plan recommends.
 * The training-camp screens read a plan through Home/courseTypeSee, liveRelated and courseTypeFeedback.
 */
class Plan {
    private final Store store;

    Plan(Store store) {
        this.store = store;
    }

    void routes(StandIn s) {
        s.route("Plan/recommendPlanlabel", r -> store.seedObject("plan_labels"));
        s.route("Plan/recommendPlanList", this::recommendPlanList);
        s.route("Plan/myPlanAdd", this::myPlanAdd);
        s.route("Plan/myPlanDel", this::myPlanDel);
        s.route("Plan/myPlanList", this::myPlanList);
        s.route("Plan/planList", this::planList);
        s.route("Plan/recommendCourse", this::recommendCourse);
        s.route("Plan/recommendGoods", this::recommendGoods);
        s.route("Home/courseTypeSee", this::courseTypeSee);
        s.route("Home/liveRelated", this::liveRelated);
        s.route("Home/courseTypeFeedback", this::courseTypeFeedback);
        s.route("Home/courseListSearch", this::courseListSearch);
    }

    private JsonObject plan(Req r) throws Fail {
        JsonObject plan = store.find("plans", r.num("id", 0));
        if (plan == null) throw new Fail("0", "计划不存在");
        return plan;
    }

    private List<JsonObject> videos(int planId) {
        List<JsonObject> rows = store.where("plan_videos", v -> Store.num(v, "plan_id") == planId);
        rows.sort(Comparator.comparingLong(v -> Store.num(v, "section")));
        return rows;
    }

    /** A plan as a list row: its number of videos and of the users who added it. */
    private JsonObject row(JsonObject plan) {
        JsonObject v = plan.deepCopy();
        int id = plan.get("id").getAsInt();
        v.addProperty("course_count", videos(id).size());
        v.addProperty("num", store.where("my_plans", m -> Store.num(m, "plan_id") == id).size());
        return v;
    }

    /** Plans for the chosen goal (key1) and frequency (key2); with none for both, those for the goal. */
    private JsonArray recommendPlanList(Req r) throws Fail {
        r.uid();
        int key1 = r.num("key1", 0);
        int key2 = r.num("key2", 0);
        List<JsonObject> rows = store.where("plans", p -> Store.num(p, "key1") == key1 && Store.num(p, "key2") == key2);
        if (rows.isEmpty()) rows = store.where("plans", p -> Store.num(p, "key1") == key1);
        JsonArray out = new JsonArray();
        for (JsonObject p : rows) out.add(row(p));
        return out;
    }

    private JsonArray myPlanAdd(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        int id = plan(r).get("id").getAsInt();
        synchronized (store) {
            // adding a plan again keeps the one row
            if (!store.where("my_plans", m -> Store.num(m, "user_id") == uid && Store.num(m, "plan_id") == id).isEmpty()) {
                return new JsonArray();
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", uid);
            row.addProperty("plan_id", id);
            row.addProperty("create_time", Store.now());
            store.insert("my_plans", row);
        }
        return new JsonArray();
    }

    /** Removes the caller's plans whose ids id lists ("3,7"). */
    private JsonArray myPlanDel(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<String> ids = Arrays.asList(r.need("id", "要删除的计划").split(","));
        synchronized (store) {
            store.table("my_plans").removeAll(store.where("my_plans", m -> Store.num(m, "user_id") == uid
                    && ids.contains(String.valueOf(Store.num(m, "plan_id")))));
        }
        return new JsonArray();
    }

    private JsonArray myPlanList(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<JsonObject> mine = store.where("my_plans", m -> Store.num(m, "user_id") == uid);
        mine.sort(Comparator.<JsonObject>comparingLong(m -> Store.num(m, "create_time")).reversed().thenComparing(Comparator.<JsonObject>comparingLong(m -> Store.num(m, "id")).reversed()));
        JsonArray out = new JsonArray();
        for (JsonElement m : Store.page(mine, r, 10)) {
            JsonObject plan = store.find("plans", Store.num(m.getAsJsonObject(), "plan_id"));
            if (plan != null) out.add(row(plan));
        }
        return out;
    }

    /** All plans of a label (0: all) and style (their type; 0: all), in the order of types (1 latest, 2 most added). */
    private JsonArray planList(Req r) throws Fail {
        int uid = r.uid();
        int lid = r.num("lid", 0);
        int style = r.num("style", 0);
        int types = r.num("types", 0);
        List<JsonObject> rows = store.where("plans", p -> (lid == 0 || Store.num(p, "lid") == lid) && (style == 0 || Store.num(p, "type") == style));
        rows.sort(types == 1 ? Comparator.<JsonObject>comparingLong(p -> Store.num(p, "create_time")).reversed()
                : types == 2 ? Comparator.<JsonObject>comparingLong(p -> Store.num(row(p), "num")).reversed()
                : Comparator.comparingLong(p -> Store.num(p, "id")));
        JsonArray out = new JsonArray();
        for (JsonElement p : Store.page(rows, r, 10)) {
            JsonObject v = row(p.getAsJsonObject());
            int id = v.get("id").getAsInt();
            v.addProperty("check", store.where("my_plans", m -> Store.num(m, "user_id") == uid && Store.num(m, "plan_id") == id).isEmpty() ? 0 : 1);
            out.add(v);
        }
        return out;
    }

    /** The labels of the plans the caller added. */
    private List<String> planLabels(int uid) {
        List<String> lids = new java.util.ArrayList<>();
        for (JsonObject m : store.where("my_plans", m -> Store.num(m, "user_id") == uid)) {
            JsonObject plan = store.find("plans", Store.num(m, "plan_id"));
            if (plan != null) lids.add(Store.str(plan, "lid"));
        }
        return lids;
    }

    /** Goods for the caller's plans: those of the labels of the plans they added (all goods when none). */
    private JsonArray recommendGoods(Req r) throws Fail {
        List<String> lids = planLabels(r.uid());
        return Store.offsetPage(store.where("products", p -> lids.isEmpty() || lids.contains(Store.str(p, "lid"))), r, 10);
    }

    /** Courses for the caller's plans: those of the labels of the plans they added (all courses when none), for the banner and the list; start counts rows. */
    private JsonObject recommendCourse(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        List<String> lids = planLabels(uid);
        List<JsonObject> courses = store.where("courses", c -> lids.isEmpty() || lids.contains(Store.str(c, "lid")));
        JsonArray list = new JsonArray();
        for (JsonElement c : Store.offsetPage(courses, r, 10)) {
            JsonObject v = Home.course(store, c.getAsJsonObject(), uid);
            v.addProperty("course_count", Store.num(v, "count"));
            list.add(v);
        }
        JsonObject v = new JsonObject();
        v.add("list", list);
        v.add("recommend", list);
        return v;
    }

    /** A plan with its videos in order. */
    private JsonObject courseTypeSee(Req r) throws Fail {
        r.uid();
        JsonObject v = row(plan(r));
        JsonArray list = new JsonArray();
        for (JsonObject video : videos(v.get("id").getAsInt())) {
            JsonObject x = video.deepCopy();
            x.addProperty("selectImg", "0");
            x.addProperty("imgState", "0");
            list.add(x);
        }
        v.add("list", list);
        v.addProperty("count", list.size());
        return v;
    }

    /** Courses of the plan's label, to train on next; cid is the course to join. */
    private JsonArray liveRelated(Req r) throws Fail {
        JsonObject plan = plan(r);
        JsonArray out = new JsonArray();
        for (JsonObject c : store.where("courses", c -> Store.str(c, "lid").equals(Store.str(plan, "lid")))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", c.get("id").getAsInt());
            v.addProperty("cid", String.valueOf(c.get("id").getAsInt()));
            v.addProperty("cover", Store.str(c, "cover"));
            v.addProperty("title", Store.str(c, "title"));
            v.addProperty("count", Store.str(c, "count"));
            out.add(v);
        }
        return out;
    }

    /**
     * How hard the caller found the plan (1 too easy, 2 moderate, 3 too hard), kept; the reply is the plan to
     * train on next: an easier or harder one of the same label, or the same plan.
     */
    private JsonObject courseTypeFeedback(Req r) throws Fail {
        int uid = r.user().get("id").getAsInt();
        JsonObject plan = plan(r);
        int felt = r.num("difficulty", 2);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", uid);
        row.addProperty("plan_id", plan.get("id").getAsInt());
        row.addProperty("difficulty", felt);
        row.addProperty("create_time", Store.now());
        store.insert("plan_feedbacks", row);
        int want = Store.num(plan, "difficulty") + (felt == 1 ? 1 : felt == 3 ? -1 : 0);
        JsonObject next = store.where("plans", p -> Store.num(p, "lid") == Store.num(plan, "lid") && Store.num(p, "difficulty") == want)
                .stream().findFirst().orElse(plan);
        JsonObject v = new JsonObject();
        v.addProperty("id", next.get("id").getAsInt());
        v.addProperty("cover", Store.str(next, "cover"));
        v.addProperty("title", Store.str(next, "title"));
        v.addProperty("content", Store.str(next, "content"));
        return v;
    }

    /** Plans whose title holds text, as the schedule lists them. */
    private JsonArray courseListSearch(Req r) throws Fail {
        r.uid();
        String text = r.str("text", "");
        JsonArray out = new JsonArray();
        for (JsonElement p : Store.page(store.where("plans", p -> Store.str(p, "title").contains(text)), r, 10)) {
            JsonObject plan = p.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.addProperty("id", plan.get("id").getAsInt());
            v.addProperty("cover", Store.str(plan, "cover"));
            v.addProperty("title", Store.str(plan, "title"));
            v.addProperty("content", Store.str(plan, "content"));
            v.addProperty("type", Store.str(plan, "type"));
            out.add(v);
        }
        return out;
    }
}
