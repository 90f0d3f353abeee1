package com.alribex.dawn.ui.circle.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One part of an answer being written: itemType 0 a text box, 1 an image, 2 a video; type "text", "img" or
 * "video"; content the text, or the media's path (its OSS address once uploaded).
 */
public class QuestionAnswerEntity implements MultiItemEntity {

    private int id;
    private int itemType;
    private String type;
    private String content;
    private String imgPath;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgPath() {
        return imgPath;
    }
}
