package com.alribex.dawn.home.bean;

public class HomeSearch {

    public static class DataBeanUser {
        /**
         * avatar :    用户头像
         * nickname :         名称
         * sign : ddddd       签名
         * is_follow : 1      是否关注
         * fans : 123         粉丝数
         */

        public String avatar;
        public String nickname;
        public String sign;
        public int is_follow;
        public int fans;
        /**
         * id is not in the sample above but is mapped like the other fields.
         */
        public int id;
    }

    /**
     * Course search hit; type is 1 for paid and 2 for free.
     */
    public static class DataBeanCourse {
        /**
         * id : 1
         * title : 带你解锁凉茶       课程标题
         * cover :                带你解锁凉茶     课程封面
         * content : 啊啊啊啊啊啊啊   课程简介
         * difficulty : 0           难度
         * type : 1      类型：1付费2免费
         * update_time : 1642692287 开课时间
         * is_join : 0    是否参加（0:未参加，1参加）
         * is_pay : 0      是否购买
         * share_img :  分享图
         */

        public int id;
        public String title;
        public String cover;
        public String content;
        public int difficulty;
        public int type;
        public int update_time;
        public int is_join;
        public int is_pay;
        public String share_img;
        /**
         * money is int here, while CourseDetail.money is double, so this bean cannot hold
         * fractional prices.
         */
        public int money;
    }

}
