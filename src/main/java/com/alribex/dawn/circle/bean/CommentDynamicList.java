/*
 * One serializable comment entry whose list field holds nested entries of the same type, so
 * comments can form a tree.
 */
package com.alribex.dawn.circle.bean;

import java.io.Serializable;
import java.util.List;

public class CommentDynamicList implements Serializable{

	public int id;
	public int did;
	public int clicks;
	public int user_id;
	public String content;
	public int pid;
	public int is_zan;
	public String avatar;
	public String nickname;
	public int isdel;
	public int num;
	/**
	 * Same type as the enclosing class, so each reply can carry its own replies.
	 */
	public List<CommentDynamicList> list;
	public long create_time;
	public String p_nickname;
	public int is_author;
	public int p_is_author;
	public int auser_id;
}
