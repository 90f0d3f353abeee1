/*
 * A user's profile fields with no logic; counts such as follow, zan and fans are Strings, while
 * is_admin and is_follow are ints.
 */
package com.alribex.dawn.mine.bean;

public class PersonalData {

    public int id;
    public String nickname;
    public String mobile;
    public String invite_code;
    public String level;
    public String status;
    public String status_remark;
    public String avatar;
    public String follow;
    public String zan;
    public String fans;
    public String medal;
    public String sex;
    public String pid;
    public String  pid_nickname;
    public String location;
    public String sign;
    public String birthday;
    public int is_admin;
    public int is_follow;

}
