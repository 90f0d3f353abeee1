package com.alribex.dawn.home.bean;

import java.util.List;

/**
 * Per-category counters (answer, zan, forward, comment, notice) plus one page of messages.
 */
public class MsgList {

    /**
     * answer : 1
     * zan : 2
     * forward : 3
     * comment : 4
     * notice : 5
     * list : [{"style":2,"id":44,"title":"回答呼呼呼呼","desc":"22222","img":"","create_time":1651428531,"nickname":"哈哈","avatar":"","p_nickname":"测试测试","p_avatar":"","p_ps_nickname":"","p_content":"回复","p_cover":"","p_imgs":"","p_s_nickname":"回复哈哈","p_s_anickname":"哈哈","p_s_content":"回复","p_is_delete":1,"p_user_id":7}]
     */

    public int answer;
    public int zan;
    public int forward;
    public int comment;
    public int notice;
    public List<ListBean> list;

    /**
     * One flat shape serves every style. Fields a style does not use may be blank, as order_no and
     * video_cover are in the sample, so read fields according to style.
     */
    public static class ListBean {
        /**
         * style : 2
         * id : 44
         * title : 回答呼呼呼呼
         * desc : 22222
         * img :
         * create_time : 1651428531
         * nickname : 哈哈
         * avatar :
         * p_nickname : 测试测试
         * p_avatar :
         * p_ps_nickname :
         * p_content : 回复
         * p_cover :
         * p_imgs :
         * p_s_nickname : 回复哈哈
         * p_s_anickname : 哈哈
         * p_s_content : 回复
         * p_is_delete : 1
         * p_user_id : 7
         * order_no :
         * video_cover :
         * order_id :
         * dynamic_id : 19
         * cid : 133
         */

        public int style;
        public int id;
        public String title;
        public String desc;
        public String img;
        /**
         * create_time is long here, unlike most other beans, which use int.
         */
        public long create_time;
        public String nickname;
        public String avatar;
        public String p_nickname;
        public String p_avatar;
        public String p_ps_nickname;
        public String p_content;
        public String p_cover;
        public String p_imgs;
        public String p_s_nickname;
        public String p_s_anickname;
        public String p_s_content;
        public int p_is_delete;
        public int p_user_id;
        public String order_no;
        public String video_cover;
        public String order_id;
        public String sh_no;
        public int dynamic_id;
        public int cid;
        public String cover;
        public String content;
        public int did; //回复ID
        public int user_id; //被回复人ID
        //类型 1:商品 2:课程通知 3:直播预告 4：后台上传订单 5：商品同步 6：申请分销推广员通知 7：审核分销推广员成功通知 8：新的直播课程通
        public int type;

    }
}
