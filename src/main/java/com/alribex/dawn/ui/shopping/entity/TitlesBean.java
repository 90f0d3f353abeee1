package com.alribex.dawn.ui.shopping.entity;

/**
 * The spec groups of a product (colour, size ...).
 */
public class TitlesBean {

    public static class DataBean {
        private String title;

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
