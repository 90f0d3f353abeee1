/*
 * A question with its title and one answer post, whose answer entries each hold a type, content
 * and an extra int mType.
 */
package com.alribex.dawn.mine.bean;

import java.util.List;

public class QuestionAnswer {

    public int id;
    public String title;
    /**
     * Despite the name, this is a single ListBean rather than a collection.
     */
    public ListBean list;

    public static class ListBean {

        public int id;
        public int pid;
        public int user_id;
        public int zan;
        public int comment;
        public int collection;
        public int create_time;
        public String avatar;
        public String nickname;
        public List<AnswerBean> answer;

        public static class AnswerBean {

            public int id;
            public String type;
            public String content;
            public int mType;
        }
    }
}
