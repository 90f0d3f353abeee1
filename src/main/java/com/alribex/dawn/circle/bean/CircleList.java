/*
 * A feed entry filled from JSON through Gson and made Serializable so it can be handed to other
 * screens. As a MultiItemEntity, its getItemType result tells the list adapter which row layout to
 * use, based on the string field types.
 */
package com.alribex.dawn.circle.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleList implements MultiItemEntity,Serializable {

	public int id;
	public String types; // 1:动态 4:问诊问题
	public String title;
	public int is_click;
	public int kind;
	public int user_id;
	public String lid;
	public String content;
	public int forward;
	public int zan;
	public int comment;
	public int collection;
	public long create_time;
	public int is_delete;
	public String avatar;
	public String nickname;
	public int is_follow;
	public String p_user_id;
	public String p_avatar;
	public String p_nickname;
	public String p_content;
	public int p_kind;
	public String video;
	public String cover;
	public String imgs;
	public int is_zan;
	public int is_oneself;
	public int is_collection;
	/**
	 * Starts as an empty list rather than null when the object is built with new.
	 */
	public List<String> zan_avatar = new ArrayList<>();
	public List<CircleList> list;
	public String p_video;
	public String p_cover;
	public String p_imgs;
	public List<String> lid_title;
	public List<String> imgs_arr;
	public List<String> p_imgs_arr;
	public String desc;
	public int watch;
	public String p_s_user_id;
	public String p_s_content;
	public String p_s_nickname;
	/**
	 * The JSON key "class" is a Java keyword, so it is mapped onto classX.
	 */
	@SerializedName("class")
	public int classX;
	public int pid;
	public int tid;
	public int type;

	@Override
	public int getItemType() {
		if (TextUtils.equals(types, "1")) {
			return 1;
		} else if (TextUtils.equals(types, "4")) {
			return 4;
		} else {
			return 1;
		}
	}
}
