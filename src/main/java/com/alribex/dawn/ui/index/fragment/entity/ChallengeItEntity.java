package com.alribex.dawn.ui.index.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class ChallengeItEntity implements Serializable {

    private int id;
    private String cover;
    private String title;
    private String count;
    private String content;
    private List<DataBean> listData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<DataBean> getListData() {
        return listData;
    }

    public void setListData(List<DataBean> listData) {
        this.listData = listData;
    }

    public static class DataBean implements Serializable {

        private String cover;
        private String section;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }
    }
}
