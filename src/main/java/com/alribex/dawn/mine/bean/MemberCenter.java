/*
 * Describes a user's member level plus the levels on offer, each with its courses and a list of
 * icon and name entries, mapped from JSON by Gson.
 */
package com.alribex.dawn.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberCenter {

    public int level;
    public int time;
    public long level_time;
    public List<ListBeanX> list;

    public static class ListBeanX {

        public int id;
        public String introduction;
        public String icon;
        public int money;
        public int time;
        public String level;
        public String android_describe;
        /**
         * The JSON key is the Java keyword package, so Gson maps it onto packageX instead.
         */
        @SerializedName("package")
        public String packageX;
        public List<CourseBean> course;
        public List<ListBean> list;

        public static class CourseBean {

            public int id;
            public String title;
            public String cover;
            public int money;
            public String content;
            public int type;
        }

        public static class ListBean {

            public String icon;
            public String name;
        }
    }
}
