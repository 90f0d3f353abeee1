/*
 * Stores chat images and looks them up by chat number. init is an instance method but fills static
 * fields, so one call on any instance serves all instances, and it must come first.
 */
package com.fenretra.im_lib.box.chat_image;

import com.fenretra.im_lib.HheClient;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

import java.util.List;

/**
 * 聊天图片
 */
public class ChatImagerDao {
    private static BoxStore boxStore;
    private static Box<ChatImager> box;

    public ChatImagerDao() {
    }

    public void init() {
        boxStore = HheClient.getInstance().getBoxStore();
        box = boxStore.boxFor(ChatImager.class);
    }

    public void addImage(ChatImager imager) {
        box.put(imager);
    }

    public List<ChatImager> findImagerPath(String chatNo) {
        // time is a String, so the sort compares text: "10" sorts before "9".
        Query<ChatImager> imgQuery = box.query().equal(ChatImager_.chatNo, chatNo).order(ChatImager_.time).build();
        return imgQuery.find();
    }

    /**
     * Loads all images of the chat and returns true at the first whose path equals the given one;
     * an empty chat returns false.
     */
    public boolean queryPaht(String chatNo, String path) {
        List<ChatImager> images = box.query().equal(ChatImager_.chatNo, chatNo).build().find();
        for (int i = 0; i < images.size(); i++) {
            ChatImager item = images.get(i);
            if (item.getPath().equals(path)) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        box.removeAll();
    }
}
