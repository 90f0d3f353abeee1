/*
 * Message overview data: five counter fields and a list of entries, each carrying a style, id,
 * title, description, image and creation time.
 */
package com.alribex.dawn.home.bean;

import java.util.List;

public class MsgListFirst {

    /**
     * answer : 14
     * zan : 0
     * forward : 5
     * comment : 0
     * notice : 0
     * list : [{"style":1,"id":31,"title":"标题标题啊啊啊啊","desc":"描述啊啊啊啊啊啊啊","img":"","create_time":1647999503},{"style":2,"id":32,"title":"你好","desc":"描述","img":"","create_time":1648873196},{"style":3,"id":17,"title":"带你解锁老火靓汤1","desc":"题目中说MySQL EXPLAIN命令时重点把话放在explain","img":"","create_time":1645063472},{"style":4,"id":30,"title":"","desc":"","img":"","create_time":1647999188}]
     */

    public int answer;
    public int zan;
    public int forward;
    public int comment;
    public int notice;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * style : 1
         * id : 31
         * title : 标题标题啊啊啊啊
         * desc : 描述啊啊啊啊啊啊啊
         * img :
         * create_time : 1647999503
         */

        public int style;
        public int id;
        public String title;
        public String desc;
        public String img;
        /**
         * Declared long, so creation values beyond the int range still parse without overflow.
         */
        public long create_time;
    }
}
