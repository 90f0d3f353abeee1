package com.alribex.dawn.ui.plan.entity;

import java.io.Serializable;
import java.util.List;

public class PlanlabelEntity implements Serializable {

    private List<List1Bean> list1;
    private List<List1Bean> list2;

    public List<List1Bean> getList1() {
        return list1;
    }

    public void setList1(List<List1Bean> list1) {
        this.list1 = list1;
    }

    public List<List1Bean> getList2() {
        return list2;
    }

    public void setList2(List<List1Bean> list2) {
        this.list2 = list2;
    }

    public static class List1Bean implements Serializable {

        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
