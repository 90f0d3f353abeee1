/*
 * Keeps the logged-in user's profile, token and assorted app settings in MMKV key-value stores,
 * plus live-session state held only in memory on one shared instance. The user object is stored as
 * a Parcelable under "user" in the "users" store. saveUser writes it, copies its token into the
 * default store and reloads the cached copy, and each single-field setter edits that cached copy
 * and sends it back through saveUser. isLogin and hasToken read the stored token, and
 * clearUserInfo wipes the cache, the stores and the token. MMKV must already be initialized when
 * getInstance first runs, because the fields open their stores at construction.
 */
package com.alribex.dawn.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.index.entity.LivePopupWindowEntity;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.BleUserInfo;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.UserInfoResultBean;
import com.alribex.dawn.ui.mine.bracelet.deviceopt.dao.UserInfoResultDao;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.HheClient;
import com.socks.library.KLog;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Description: 用户管理类
 */

public class UserManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile UserManager sInstance;
    private MMKV mmkv = MMKV.mmkvWithID("users");
    /**
     * tokenMMKV, timeMMKV, labelMMKV, timeCountMMKV and playMMKV all open MMKV's default store, so
     * their keys live side by side and clearAll on any one of them empties them all, labels and
     * photo paths included.
     */
    private MMKV tokenMMKV = MMKV.defaultMMKV();
    private MMKV timeMMKV=MMKV.defaultMMKV();
    private  MMKV labelMMKV = MMKV.defaultMMKV();
    private MMKV timeCountMMKV = MMKV.defaultMMKV();
    private MMKV playMMKV = MMKV.defaultMMKV();

    /**
     * The fields from here to mBitmap2 live only in memory: they reset when the process restarts,
     * and clearUserInfo does not touch them.
     */
    private int count = 0; //看直播的次数
    private boolean isInRoomNo;//是否在直播间
    private String chatNo;//聊天会话ID
    private String liveId;//直播id
    private String livePayState;//观看状态
    private Bitmap mBitmap;//小窗口View
    private Bitmap mBitmap2;//退出直播间View(观看直播结果)
    public boolean isInRoomNo() {
        return isInRoomNo;
    }

    public void setInRoomNo(boolean inRoomNo) {
        isInRoomNo = inRoomNo;
    }

    /**
     * Checks once without the lock for speed, then again inside it, so two threads racing past the
     * first check create only one instance.
     */
    public static UserManager getInstance() {
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void saveCountTime(long time){
        timeCountMMKV.putLong("count_time",time);
    }
    /**
     * decodeLong yields 0 when "count_time" was never saved, so callers get 0 rather than null
     * despite the boxed return type.
     */
    public Long getCountTime(){
        return timeCountMMKV.decodeLong("count_time");
    }

    public String getChatNo() {
        return chatNo;
    }

    public void setChatNo(String chatNo) {
        this.chatNo = chatNo;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLivePayState() {
        return livePayState;
    }

    public void setLivePayState(String livePayState) {
        this.livePayState = livePayState;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public Bitmap getBitmap2() {
        return mBitmap2;
    }

    public void setBitmap2(Bitmap mBitmap2) {
        this.mBitmap2 = mBitmap2;
    }


    /**
     * Writes into the default store; saveUser calls this with the user's own token after each
     * successful save.
     */
    public void saveUserToken(String token) {
        tokenMMKV.putString("token", token);
    }

    /**
     * Cached copy used by the single-field setters below. clearUserInfo resets it; saveUser
     * reloads it from storage.
     */
    private User mUser;

    /**
     * 清除用户数据
     */
    public void clearUserInfo() {
        mUser = null;
        // tokenMMKV, timeMMKV, timeCountMMKV and playMMKV share the default store, so this first
        // call already empties it and the later ones repeat the same clear.
        tokenMMKV.clearAll();
        // Removes the stored user from the separate "users" store, after which getUser returns
        // null and getUserId returns an empty string.
        mmkv.clearAll();
        timeMMKV.clearAll();
        timeCountMMKV.clearAll();
        playMMKV.clearAll();
        // Passes an empty token to HheClient as well.
        HheClient.setToken("");
    }

    /**
     * 用户token
     *
     * @return
     */
    public String getUToken() {
        return tokenMMKV.getString("token", null);
    }

    /**
     * 判断用户是否登录
     *
     * @return
     */
    public boolean isLogin() {
        // Logs only whether a token exists, never its value.
        KLog.d("userToken:" + (TextUtils.isEmpty(getUToken()) ? "empty" : "set"));
        // getUToken returns null when no token is stored; null and an empty string both count as
        // logged out, the same result hasToken gives.
        if (getUToken() == null || "".equals(getUToken())) {
            return false;
        }
        return true;
    }
    /**
     * 是否有token
     * @return
     */
    public boolean hasToken(){
        if(TextUtils.isEmpty(getUToken())){
            return false ;
        }
        return true ;
    }

    /**
     * 保存登陆成功后，后台返回的User对象
     * @param user
     * @return
     */
    public boolean saveUser(User user) {
        // encode returns false when MMKV fails to write; in that case neither the token nor the
        // cache changes and the method returns false.
        boolean commit = mmkv.encode("user", user);
        if (commit) {
            saveUserToken(user.getToken());
            // Reloads from storage, so mUser becomes a freshly decoded copy rather than the object
            // passed in.
            mUser = getUser();
            return true;
        }
        return false;
    }

    /**
     * 保存手环需要的用户信息
     * @param context
     * @param user
     */
    public void saveBleUser(Context context, User user){
        UserInfoResultDao userInfoResultDao = new UserInfoResultDao(context);
        // Reuses the stored record when query finds one, so the fields set below overwrite it
        // instead of starting from a blank record.
        UserInfoResultBean result = userInfoResultDao.query();
        if (result==null){
            result = new UserInfoResultBean() ;
        }
        BleUserInfo bleUserInfo = new BleUserInfo();
        // Because height is parsed first, a null or non-numeric value such as "abc" throws before
        // gender and birthday are set; the session and user IDs below are still written and the
        // record is inserted either way.
        try {
            bleUserInfo.setHeight(Float.valueOf(user.getHeight()));
            bleUserInfo.setGender(user.getSex());
            bleUserInfo.setBirthday(user.getBirthday());
            result.setUserinfo(bleUserInfo);
        } catch (Exception e) {
            // 身高无法解析时不写入用户信息
        }
        result.setSessionID(user.getToken());
        result.setUserID(user.getToken());
        userInfoResultDao.insert(result);
    }
    /**
     * 获得并返回储存的User对象
     * @return
     */
    public User getUser() {
        // Decodes a fresh object on each call and returns null when nothing is stored under
        // "user".
        return mmkv.decodeParcelable("user", User.class, null);
    }

    /**
     * 返回userId字符串
     * @return
     */
    public String getUserId() {
        // Returns an empty string when no user is stored; otherwise it decodes the user a second
        // time to read its id.
        if (getUser() == null) {
            return "";
        }
        return String.valueOf(getUser().getId());
    }

    /**
     *  前往首页
     * @param context
     */
    public static void goMain(Activity context) {
        NavigationUtils.main(context);
    }

    /**
     * 保存用户昵称
     * @param nickname
     */
    public void saveName(String nickname) {
        // Every single-field setter below follows this pattern: fall back to the stored user only
        // when no cached copy exists, change one field, then persist through saveUser, which
        // replaces the cache. A stored user must exist by then, since with none mUser stays null
        // and the setter call on the next line throws.
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setNickname(nickname);
        saveUser(mUser);
    }

    /**
     * 保存用户头像
     * @param avatar
     */
    public void saveAvatar(String avatar) {
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setAvatar(avatar);
        saveUser(mUser);
    }

    /**
     * 保存用户性别
     * @param sex
     */
    public void saveSex(String sex){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setSex(sex);
        saveUser(mUser);
    }

    /**
     * 保存用户生日
     * @param birthday
     */
    public void saveBirthday(String birthday){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setBirthday(birthday);
        saveUser(mUser);
    }

    /**
     * 保存用户身高
     * @param height
     */
    public void saveHeight(String height){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setHeight(height) ;
        saveUser(mUser);
    }

    /**
     * 保存用户体重
     * @param weight
     */
    public void saveWeight(String weight){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setWeight(weight);
        saveUser(mUser);
    }

    /**
     * 保存用户签名
     * @param sign
     */
    public void saveSign(String sign){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setSign(sign);
        saveUser(mUser);
    }

    /**
     * 保存用户地址
     * @param location
     */
    public void saveLocation(String location){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setLocation(location);
        saveUser(mUser);
    }

    /**
     * 保存用户电话
     * @param mobile
     */
    public void saveMobile(String mobile){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setMobile(mobile);
        saveUser(mUser);
    }

    /**
     * 保存用户步数信息
     * @param step
     */
    public void setStep(String step) {
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setStep(step);
        saveUser(mUser);
    }

    /**
     * 保存用户血压信息
     * @param blood
     */
    public void setBlood(String blood) {
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setBlood(blood);
        saveUser(mUser);
    }

    /**
     * 保存用户血糖信息
     * @param sugar
     */
    public void setSugar(String sugar) {
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setSugar(sugar);
        saveUser(mUser);
    }

    /**
     * 保存用户心跳信息
     * @param heart
     */
    public void setHeart(String heart) {
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setHeart(heart);
        saveUser(mUser);
    }

    /**
     * 保存用户体重信息
     * @param weight
     */
    public void setWeight(String weight) {
        if (mUser==null){
            mUser = getUser();
        }
        // Sets the same weight field as saveWeight, with the same effect.
        mUser.setWeight(weight);
        saveUser(mUser);
    }

    /**
     * 保存用户等级
     * @param level
     */
    public void setLevel(String level) {
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setLevel(level);
        saveUser(mUser);
    }
    /**
     * 设置纬度
     */
    public void setLat(String lat){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setLat(lat);
        saveUser(mUser);
    }

    /**
     * 设置经度
     */
    public void setLng(String lng){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setLng(lng);
        saveUser(mUser);
    }

    /**
     * 用户积分
     */
    public void setIntegral(String integral){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setIntegral(integral);
        saveUser(mUser);
    }
    /**
     * 保存播放关闭时间
     */
    public void saveClosingTime(int time) {
        timeMMKV.putInt("time",time);
    }

    /**
     * 获取播放关闭时间
     * @return
     */
    public Integer getClosingTime() {
        // Returns 0 when "time" has never been saved.
        return timeMMKV.decodeInt("time",0);
    }
    /*
     * 目的:将系统标签内容保存到本地
     * 参数: [systemLabel]
     **/
    public void setSystemLable(String systemLabel){
        labelMMKV.putString("SystemLabel",systemLabel);
    }
    /*
     * 目的:获取系统标签内容
     **/
    public List<SystemLabel> getSystemLable(){
        // Stays null, not an empty list, when nothing or an empty string is stored.
        List<SystemLabel> label = null;
        String list = labelMMKV.getString("SystemLabel","");
        if (!TextUtils.isEmpty(list)){
            Gson gson =new Gson();
            // The anonymous TypeToken subclass carries List<SystemLabel> to Gson, which a plain
            // List.class could not; text that is not valid JSON makes Gson throw.
            label = gson.fromJson(list, new TypeToken<List<SystemLabel>>() {}.getType());
        }
        return label;
    }

    /**
     * 设置门店标签
     * @param list 门店标签数据
     */
    public void setStoreLable(String list){
        labelMMKV.putString("StoreLable",list);
    }

    /**
     * 获取门店标签
     * @return 门店标签数据
     */
    public List<LivePopupWindowEntity> getStoreLable(){
        // Same as getSystemLable: null when nothing is stored, otherwise Gson parses the JSON
        // array into LivePopupWindowEntity objects using the TypeToken's generic element type.
        List<LivePopupWindowEntity> store = null;
        String list = labelMMKV.getString("StoreLable","");
        if (!TextUtils.isEmpty(list)){
            Gson gson =new Gson();
            store = gson.fromJson(list, new TypeToken<List<LivePopupWindowEntity>>() {}.getType());
        }
        return store;
    }

    /**
     * 设置身份证正面照片路径
     * @param path
     */
    public void setPortraitPath(String path){
        labelMMKV.putString("PortraitPath",path);
    }

    /**
     * 获取身份证正面照片路径
     * @return
     */
    public String getPortraitPath(){
        // Empty string when no path was set.
        return labelMMKV.getString("PortraitPath","");
    }

    /**
     * 设置身份证反面照片路径
     * @param path
     */
    public void setNationalEmblemPath(String path){
        labelMMKV.putString("NationalEmblemPath",path);
    }

    /**
     * 获取身份证反面照片路径
     * @return
     */
    public String getNationalEmblemPath(){
        return labelMMKV.getString("NationalEmblemPath","");
    }

    /**
     * 设置认证状态
     */
    public void setAuthenticationStatus(boolean status){
        labelMMKV.putBoolean("authentication_status", status);
    }

    /**
     * 获取认证状态
     */
    public boolean getAuthenticationStatus(){
        // false until a status has been stored.
        return labelMMKV.getBoolean("authentication_status", false);
    }
    /**
     * 设置最后的绑定手表的时间
     */
    public void setBodyRound(String deviceadd,String time){
        // One key per device: the address is appended to the prefix, so deviceadd "X1" gives the
        // key "bodyRoundX1".
        labelMMKV.putString("bodyRound"+deviceadd,time);
    }

    /**
     * 获取上次绑定手表的时间
     */
    public String getBodyRound(String deviceadd){
        // When that device has no stored time, returns the current time in milliseconds as a
        // string, so an unseen device reads as the present moment.
        return labelMMKV.getString("bodyRound"+deviceadd,String.valueOf(System.currentTimeMillis()));
    }



    /**
     *设置上次的步数显示
     */
    public void setStepTime(String time){
        // The five *Time pairs below store strings in playMMKV under their own keys; each getter
        // falls back to the current time in milliseconds, as a string, when its key is absent.
        playMMKV.encode("step_time",time);
    }

    /**
     * 获取上次步数显示
     */
    public String getStepTime(){
        return playMMKV.decodeString("step_time",String.valueOf(System.currentTimeMillis()));
    }


    /**
     *设置上次的血压显示
     */
    public void setBloodTime(String time){
        playMMKV.encode("blood_time",time);
    }

    /**
     * 获取上次血压显示
     */
    public String getBloodTime(){
        return playMMKV.decodeString("blood_time",String.valueOf(System.currentTimeMillis()));
    }


    /**
     *设置上次的血糖显示
     */
    public void setSugarTime(String time){
        playMMKV.encode("sugar_time",time);
    }

    /**
     * 获取上次血糖显示
     */
    public String getSugarTime(){
        return playMMKV.decodeString("sugar_time",String.valueOf(System.currentTimeMillis()));
    }

    /**
     *设置上次的心跳显示
     */
    public void setHeartTime(String time){
        playMMKV.encode("heart_time",time);
    }

    /**
     * 获取上次心跳显示
     */
    public String getHeartTime(){
        return playMMKV.decodeString("heart_time",String.valueOf(System.currentTimeMillis()));
    }

    /**
     *设置上次的体重显示
     */
    public void setWeightTime(String time){
        playMMKV.encode("weight_time",time);
    }

    /**
     * 获取上次体重显示
     */
    public String getWeightTime(){
        return playMMKV.decodeString("weight_time",String.valueOf(System.currentTimeMillis()));
    }
    /**
     * 保存用户dc币
     * @param deMoney
     */
    public void saveDeMoney(String deMoney){
        // Like the profile setters above, this needs a stored or cached user and persists through
        // saveUser.
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setDe_money(deMoney);
        saveUser(mUser);
    }

    /**
     * 保存用户余额
     * @param money
     */
    public void saveMoney(String money){
        if (mUser==null){
            mUser = getUser();
        }
        mUser.setMoney(money);
        saveUser(mUser);
    }

}
