package com.alribex.dawn.ui.circle.entity;

import java.io.Serializable;
import java.util.List;

public class CommentDynamicListEntity implements Serializable {

    private int id;
    private int user_id;
    private String avatar;
    private String nickname;
    private String content;
    private String create_time;
    private int clicks;
    private String is_click;
    private ListBean list;
    private List<CommentReplyListEntity> commentReplyListEntity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public String getIs_click() {
        return is_click;
    }

    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public List<CommentReplyListEntity> getCommentReplyListEntity() {
        return commentReplyListEntity;
    }

    public void setCommentReplyListEntity(List<CommentReplyListEntity> commentReplyListEntity) {
        this.commentReplyListEntity = commentReplyListEntity;
    }

    public static class ListBean implements Serializable {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
