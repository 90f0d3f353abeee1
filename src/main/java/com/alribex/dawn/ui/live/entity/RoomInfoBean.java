package com.alribex.dawn.ui.live.entity;

import java.io.Serializable;
import java.util.List;

public class RoomInfoBean implements Serializable {

    private String id;
    private int user_id;
    private String room_no;
    private String type;
    private int status;
    private int kick;
    private int kick_time;
    private int watch;
    private int heart;
    private int rank_list;
    private int is_like;
    private String sign;
    private String main_rtmp;
    private String room_img;
    private String nickname;
    private String avatar;
    private GoodsIdArrBean goods_id_arr;
    private List<LiveUserBean> live_user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRoom_no() {
        return room_no;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getKick() {
        return kick;
    }

    public void setKick(int kick) {
        this.kick = kick;
    }

    public int getKick_time() {
        return kick_time;
    }

    public void setKick_time(int kick_time) {
        this.kick_time = kick_time;
    }

    public int getWatch() {
        return watch;
    }

    public void setWatch(int watch) {
        this.watch = watch;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getRank_list() {
        return rank_list;
    }

    public void setRank_list(int rank_list) {
        this.rank_list = rank_list;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMain_rtmp() {
        return main_rtmp;
    }

    public void setMain_rtmp(String main_rtmp) {
        this.main_rtmp = main_rtmp;
    }

    public String getRoom_img() {
        return room_img;
    }

    public void setRoom_img(String room_img) {
        this.room_img = room_img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public GoodsIdArrBean getGoods_id_arr() {
        return goods_id_arr;
    }

    public void setGoods_id_arr(GoodsIdArrBean goods_id_arr) {
        this.goods_id_arr = goods_id_arr;
    }

    public List<LiveUserBean> getLive_user() {
        return live_user;
    }

    public void setLive_user(List<LiveUserBean> live_user) {
        this.live_user = live_user;
    }

    public static class GoodsIdArrBean implements Serializable {

        private int id;
        private String cover;
        private String title;
        private String min_amount;
        private String max_amount;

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

        public String getMin_amount() {
            return min_amount;
        }

        public void setMin_amount(String min_amount) {
            this.min_amount = min_amount;
        }

        public String getMax_amount() {
            return max_amount;
        }

        public void setMax_amount(String max_amount) {
            this.max_amount = max_amount;
        }
    }

    public static class LiveUserBean implements Serializable {

        private int from_user_id;
        private String avatar;

        public int getFrom_user_id() {
            return from_user_id;
        }

        public void setFrom_user_id(int from_user_id) {
            this.from_user_id = from_user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
