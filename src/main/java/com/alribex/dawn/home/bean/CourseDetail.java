/*
 * Holds course detail data: header fields, pricing and enrolment flags, and a two-level list of
 * chapters and their sections. getMultiItemEntity flattens that tree into one list for a
 * multi-type adapter, with chapters typed 0 and sections typed 1.
 */
package com.alribex.dawn.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseDetail {

    /**
     * id : 1
     * title : 标题
     * cover : ./uploads/20200530/1111.jpg 封面
     * list : [{"id":1,"title":"四大经典教程","content":"简介","list":[{"id":1,"title":"铁观音","video":".../1.mp4"}]}]
     */

    public int id;
    public String title; //标题
    public String cover; //封面
    public String content; //描述

    public int difficulty; //难易度
    public int type; //1付费 2免费
    public int plan_id; //计划id
    public int update_time;

    public int is_join; //是否参加（加入计划或者被邀请）
    public int is_pay; //是否购买
    public int num; //已开课程
    public int count; //总课程
    public String share_img;

    // 资质
    public int level;

    //价钱
    public double money;

    public List<ListBeanX> list;


    public static class ListBeanX implements MultiItemEntity{
        /**
         * id : 1
         * title : 四大经典教程
         * content :
         */

        public int id;
        public String title;
        public String content;

        public List<ListBean> list;//章

        //章数
        public int chapter;

        public static class ListBean implements MultiItemEntity {
            /**
             * id : 1
             * title : 四大经典教程-1
             * video : .../1.mp4
             */

            public int id;
            public String title;
            public String video;

            public int section; //节数
            public int chapter; //章数

            @Override
            public int getItemType() {
                return 1;
            }
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /**
     * Walks the chapters in order and puts each chapter before its own sections, copying the
     * chapter's number into every one of those sections. For two chapters with two and one
     * sections, the result is header, section, section, header, section. Neither list nor any
     * chapter's list may be null.
     */
    public List<MultiItemEntity> getMultiItemEntity() {
        List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
        for (ListBeanX listBeanX : this.list) {
            multiItemEntityList.add(listBeanX);
            for (ListBeanX.ListBean listBean : listBeanX.list) {
                listBean.chapter = listBeanX.chapter;
                multiItemEntityList.add(listBean);
            }
        }
        return multiItemEntityList;
    }

}
