package com.alribex.dawn.ui.index.entity;

import com.alribex.dawn.home.bean.HomeSearch;

import java.io.Serializable;
import java.util.List;

public class CourseOneSeeEntity implements Serializable {

    private String title;
    private String dec;
    private String courseDec;
    private List<ViderListBean> viderList;
    private List<HomeSearch.DataBeanCourse> courseList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getCourseDec() {
        return courseDec;
    }

    public void setCourseDec(String courseDec) {
        this.courseDec = courseDec;
    }

    public List<ViderListBean> getViderList() {
        return viderList;
    }

    public void setViderList(List<ViderListBean> viderList) {
        this.viderList = viderList;
    }

    public List<HomeSearch.DataBeanCourse> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<HomeSearch.DataBeanCourse> courseList) {
        this.courseList = courseList;
    }

    public static class ViderListBean implements Serializable {

        private int id;
        private String title;
        private String cover;
        private String video;
        private String selectImg;
        private int section;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getSection() {
            return section;
        }

        public String getSelectImg() {
            return selectImg;
        }

        public void setSelectImg(String selectImg) {
            this.selectImg = selectImg;
        }
    }
}
