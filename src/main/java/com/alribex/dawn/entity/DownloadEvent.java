/*
 * Bundles a code fixed at construction with an optional url, a CourseTypeSeeEntity and one
 * ListBean item, each null until its setter runs.
 */
package com.alribex.dawn.entity;

import com.alribex.dawn.ui.index.entity.CourseTypeSeeEntity;

public class DownloadEvent {

    private int code;
    private String url;
    private CourseTypeSeeEntity entity;
    /**
     * Stored separately from entity; nothing here checks that this bean belongs to that entity's
     * list.
     */
    private CourseTypeSeeEntity.ListBean bean;


    public DownloadEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public CourseTypeSeeEntity getEntity() {
        return entity;
    }

    public void setEntity(CourseTypeSeeEntity entity) {
        this.entity = entity;
    }

    public CourseTypeSeeEntity.ListBean getBean() {
        return bean;
    }

    public void setBean(CourseTypeSeeEntity.ListBean bean) {
        this.bean = bean;
    }
}
