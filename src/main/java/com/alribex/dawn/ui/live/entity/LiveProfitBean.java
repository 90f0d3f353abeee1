package com.alribex.dawn.ui.live.entity;

import java.io.Serializable;
import java.util.List;

public class LiveProfitBean implements Serializable {

    private int rank_list;
    private List<ListBean> live_profit;

    public int getRank_list() {
        return rank_list;
    }

    public void setRank_list(int rank_list) {
        this.rank_list = rank_list;
    }

    public List<ListBean> getLive_profit() {
        return live_profit;
    }

    public void setLive_profit(List<ListBean> live_profit) {
        this.live_profit = live_profit;
    }

    public static class ListBean implements Serializable {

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
