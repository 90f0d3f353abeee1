/*
 * Holds one user-info response: the session and user identifiers plus a BleUserInfo profile,
 * alongside the explain and result_code fields inherited from BaseResultBean. UserInfoResultDao
 * flattens it into the userInfoResult table and rebuilds it from that table.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

public class UserInfoResultBean extends BaseResultBean {
    private String sessionID;
    private String userID;
    /**
     * May be null; UserInfoResultDao then writes or updates no profile columns for this bean.
     */
    private BleUserInfo userinfo;
    public String getSessionID() {
        return sessionID;
    }

    public String getUserID() {
        return userID;
    }

    public BleUserInfo getUserinfo() {
        return userinfo;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserinfo(BleUserInfo userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public String toString() {
        return "UserInfoResultBean{" +
                "explain='" + explain + '\'' +
                ", result_code=" + result_code +
                ", sessionID='" + sessionID + '\'' +
                ", userID='" + userID + '\'' +
                ", userinfo=" + userinfo +
                '}';
    }
}
