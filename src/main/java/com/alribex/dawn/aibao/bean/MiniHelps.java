/*
 * Holds the help question list, where each entry has a title, question, answer and image.
 */
package com.alribex.dawn.aibao.bean;

import java.util.List;

/**
 * 小程序问题列表
 */
public class MiniHelps {
    public List<ListBean> list;

    public static class ListBean {
        public String answer;
        public String img;
        public String question;
        public String title;
        /**
         * expand is a client-side flag for whether an entry's answer is shown open.
         */
        public boolean expand;
    }
}
