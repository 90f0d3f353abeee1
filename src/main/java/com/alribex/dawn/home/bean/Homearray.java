package com.alribex.dawn.home.bean;

import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.ui.home.entity.BannerXBean;

import java.util.List;

/**
 * status mirrors the envelope code; the sample's message key has no field here.
 */
public class Homearray {
    /**
     * status : 200
     * message : 成功
     * carouselList : [{"id":1,"img":"","url":"223","status":1}]
     * newsList : [{"title":"啊啊啊","cover":"","watch":1,"comment":0,"id":17,"create_time":1641091024}]
     * courseList : [{"id":10,"title":"艾灸入门教程","cover":"","content":"艾灸入门教程","count":6,"lid":1}]
     * dynamicsList
     */

    public int status;
    public List<NewsListBean> newsList; // 资讯
    public List<CourseListBean> courseList; // 课程
    public List<BannerXBean> carouselList;// 轮播图
    public List<MallBean.Product> goodsList;// 推荐产品
    public List<CircleList> dynamicsList; // 动态

    public static class CourseListBean {
        /**
         * id : 10
         * title : 艾灸入门教程
         * cover :
         * content : 艾灸入门教程
         * count : 6
         * lid : 1
         */

        public int id;
        public String title;
        public String cover;
        public String content;
        /**
         * count and lid are strings even though the sample shows numbers, so compare them as text
         * or parse them first.
         */
        public String count;
        public String lid;
    }

    public static class NewsListBean {
        /**
         * title : 啊啊啊
         * cover :
         * watch : 1
         * comment : 0
         * id : 17
         * create_time : 1641091024
         */

        public String title;
        public String cover;
        public int watch;
        public int comment;
        public int id;
        /**
         * create_time is int here; second-scale values like 1641091024 fit until 2038. MsgList
         * uses long instead.
         */
        public int create_time;
    }

}
