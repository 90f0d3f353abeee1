/*
 * Holds a home page response: a home string, the user's profile, instruction strings, mode entries
 * with their command lists, and shake modes. Every class here implements Serializable, so the
 * response or any nested part can be passed whole between screens.
 */
package com.alribex.dawn.aibao.bean;

import java.io.Serializable;
import java.util.List;

//匠之眼主页
public class JZYHome implements Serializable {
    public String jz_home;
    public UserinfoBean userinfo;
    public List<String> instructList;
    public List<ModelListBean> modelList;
    public List<ModelListBean.ShakeModelListBean> shakeModelList;

    /**
     * MyWatchAdapter reads these fields. is_zan == 1 draws the liked state, sex == 1 picks one
     * age-label colour, and is_pair == 1 in a like response opens the pairing dialog.
     */
    public static class UserinfoBean implements Serializable {
        public int id;
        public String img;
        public String nickname;
        public String mobile;
        public String weight;
        public int height;
        public int sex;
        public String birthday;
        public int is_zan;
        public int is_pair; // 可配对
        public int user_id;
    }

    /**
     * isChecked is a boolean held next to the server's int flags, available for marking a mode as
     * selected in a list.
     */
    public static class ModelListBean implements Serializable {
        public int id;
        public String title;
        public String img;
        public String desc;
        public String t_color;
        public String b_color;
        public int is_default;
        public int is_single;
        public int is_del;
        public int is_hide;
        public int create_time;
        public List<CommandsBean> commands;
        public String edit_field;
        public boolean isChecked;

        /**
         * Holds one command with its id, name and list of string values.
         */
        public static class CommandsBean implements Serializable {
            /**
             * id : String
             * name : String
             * value : ["String"]
             */

            public String id;
            public String name;
            public List<String> value;
        }

        /**
         * Although it is nested here, the top-level shakeModelList holds this type rather than
         * each mode's own list.
         */
        public static class ShakeModelListBean implements Serializable {
            public String id;
            public String name;
            public List<String> value;
            public int create_time;
        }
    }
}
