package standin;

import com.google.gson.JsonObject;

import java.util.List;

/** Test-only: what the payment service would confirm, which no wallet app does on these machines. */
public final class Paid {

    /** The latest course order of a user for a course, or null. */
    public static JsonObject courseOrder(Store store, int userId, int courseId) {
        List<JsonObject> rows = store.where("course_orders", o -> Store.num(o, "user_id") == userId && Store.num(o, "course_id") == courseId);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    public static void markPaid(Store store, JsonObject order) {
        synchronized (store) {
            order.addProperty("status", 1);
        }
    }
}
