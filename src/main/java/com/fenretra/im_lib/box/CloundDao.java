/*
 * Stores CloundMsg records in a static ObjectBox box and looks them up by clientId, storageType,
 * index and type. init() must run before any other method, since all of them use the box it sets.
 * Entries are inserted only when no match exists. They are then updated in place and saved again
 * with put.
 */
package com.fenretra.im_lib.box;

import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.utils.LogUtil;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class CloundDao {
    /**
     * Set by init() and null until then, so any earlier call throws NullPointerException.
     */
    private static Box<CloundMsg> box;
    private static BoxStore boxStore;

    public static void clear() {
        box.removeAll();
    }

    public static void clearStorageType(String storageType) {
        List<CloundMsg> list = box.query().equal(CloundMsg_.storageType, storageType).build().find();
        if (list.size() > 0) {
            box.remove(list);
        }
    }

    public static void init() {
        boxStore = HheClient.getInstance().getBoxStore();
        box = boxStore.boxFor(CloundMsg.class);
    }

    public static CloundMsg query(String clientId, String storageType) {
        CloundMsg result = box.query().equal(CloundMsg_.clientId, clientId).equal(CloundMsg_.storageType, storageType).build().findFirst();
        if (result != null) return result;
        return null;
    }

    // Prefers the lowest-index entry of type "0", otherwise the highest-index entry
    public static CloundMsg queryOrder(String clientId, String storageType) {
        CloundMsg result = box.query().equal(CloundMsg_.clientId, clientId).equal(CloundMsg_.storageType, storageType).equal(CloundMsg_.type, "0").order(CloundMsg_.index).build().findFirst();
        if (result != null) {
            return result;
        }
        // Reached only when no type "0" entry exists. Type is ignored here, so with entries at
        // index 2 and 5, both of type "1", this returns the entry at index 5.
        CloundMsg highestIndex = box.query().equal(CloundMsg_.clientId, clientId).equal(CloundMsg_.storageType, storageType).orderDesc(CloundMsg_.index).build().findFirst();
        if (highestIndex != null) return highestIndex;

        return null;
    }

    public static CloundMsg query(String clientId) {
        CloundMsg result = box.query().equal(CloundMsg_.clientId, clientId).build().findFirst();
        if (result != null) return result;
        return null;
    }

    private static CloundMsg queryFile(String clientId, int index, String storageType) {
        CloundMsg result = box.query().equal(CloundMsg_.clientId, clientId).equal(CloundMsg_.index, index).equal(CloundMsg_.storageType, storageType).build().findFirst();
        if (result != null) return result;
        return null;
    }

    /**
     * The duplicate check looks at clientId alone, so a message whose clientId is already stored
     * under any storage type is not inserted.
     */
    public static void insertClound(CloundMsg msg) {
        if (query(msg.getClientId()) == null)
            box.put(msg);

    }

    /**
     * The duplicate check uses the index argument and storage type "1", not the message's own
     * index or storage type.
     */
    public static void insertQueryClound(CloundMsg msg, int index) {
        if (queryFile(msg.getClientId(), index) == null) {
            box.put(msg);
        }
    }

    /**
     * index arrives as text and must parse as an int, or Integer.parseInt throws
     * NumberFormatException. Only the first entry matching clientId and storageType is changed.
     */
    public static void upCloundIndex(String clientId, String index, String storageType) {
        CloundMsg result = query(clientId, storageType);
        if (result != null) {
            result.setIndex(Integer.parseInt(index));
            box.put(result);
        } else {
            LogUtil.e("没有这个正在传输的文件");
        }
    }

    private static CloundMsg queryFile(String clientId, int index) {
        CloundMsg result = box.query().equal(CloundMsg_.clientId, clientId).equal(CloundMsg_.storageType, "1").equal(CloundMsg_.index, index).build().findFirst();
        if (result != null) return result;
        return null;
    }

    /**
     * Setting type "1" takes the entry out of the set that queryOrder prefers. When its index is
     * 0, it also makes the entry visible to getM3u8.
     */
    public static void upCloundType(String clientId, int index) {
        CloundMsg result = queryFile(clientId, index, "1");
        if (result != null) {
            result.setType("1");
            box.put(result);
        } else {
            LogUtil.e("没有这个正在传输的文件");
        }
    }

    /**
     * Returns an empty string, not null, when no type "1" entry at index 0 exists.
     */
    public static String getM3u8(String clientId, String storageType) {
        CloundMsg result = box.query().equal(CloundMsg_.clientId, clientId).equal(CloundMsg_.storageType, storageType).equal(CloundMsg_.type, "1").equal(CloundMsg_.index, 0L).build().findFirst();
        if (result != null) return result.getM3u8();
        return "";
    }

}
