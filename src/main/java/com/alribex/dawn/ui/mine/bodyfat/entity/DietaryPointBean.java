package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One dietary advice: index, label, content, picture and recommended food.
 */
public class DietaryPointBean {
    private String id;
    private String label;
    private String content;
    private String pic;
    private String food;

    public DietaryPointBean(String id, String label, String content, String pic, String food) {
        this.id = id;
        this.label = label;
        this.content = content;
        this.pic = pic;
        this.food = food;
    }
}
