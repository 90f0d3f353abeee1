package com.alribex.dawn.ui.mine.bracelet.fragment.entity;

import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.StepCountBean;
import com.alribex.dawn.ui.mine.bracelet.entity.SpeedEntity;
import java.io.Serializable;
import java.util.List;

public class MoveMentEntity implements Serializable {

    private int id;
    private String user_id;
    private String type;
    private String create_time;
    private String time;
    private String take_time;
    private String distance;
    private String calorie;
    private String step;
    private String map;
    private List<StepCountBean> listStride;
    private List<StepCountBean> listCadence;
    private List<StepCountBean> listDistance;
    private List<SpeedEntity> listSpeed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public List<StepCountBean> getListStride() {
        return listStride;
    }

    public void setListStride(List<StepCountBean> listStride) {
        this.listStride = listStride;
    }

    public List<StepCountBean> getListCadence() {
        return listCadence;
    }

    public void setListCadence(List<StepCountBean> listCadence) {
        this.listCadence = listCadence;
    }

    public List<StepCountBean> getListDistance() {
        return listDistance;
    }

    public void setListDistance(List<StepCountBean> listDistance) {
        this.listDistance = listDistance;
    }

    public List<SpeedEntity> getListSpeed() {
        return listSpeed;
    }

    public void setListSpeed(List<SpeedEntity> listSpeed) {
        this.listSpeed = listSpeed;
    }
}
