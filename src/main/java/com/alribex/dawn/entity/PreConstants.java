/*
 * Interface of string constants used as keys; interface fields are implicitly public static final,
 * so implementing classes can use them unqualified. Most values repeat the field name, but some
 * differ in case or form.
 */
package com.alribex.dawn.entity;

public interface PreConstants {

    String shopId = "shopId"; //店铺id
    String salt = "salt";
    String goodNum = "goodNum";//商品数量
    String money = "money";
    String mobile = "mobile";
    String password = "password";
    String token = "token";
    String avatar = "avatar";
    String nickname = "nickname";
    String status = "status";
    String status_remark = "status_remark";
    String gongli = "gongli";
    String voice = "voice";
    String id = "id";
    String sex = "sex";
    /**
     * The value is a path fragment with leading and trailing slashes rather than a key named after
     * the field.
     */
    String chatImage = "/Wish/ChatImage/";
    String chatDel = "chatDel";
    String food_address_id = "";
    String food_latitude = "food_latitude";
    String food_longitude = "food_longitude";

    String aoiName = "aoiName";
    String latitude = "latitude";
    String longitude = "longitude";
    String location = "location"; //位置


    /**
     * Upper-case names map to lower-case values, so anything stored outside this code must use the
     * value, not the name.
     */
    String RECRUIT_USER = "recruit_user";          //职位列表求职用户
    String RECRUIT_ENTERPRISE = "recruit_enterprise";//职位列表求职公司

    String deadline = "deadline";             //截止时间
    String applicant = "applicant";           //申请人
    String recruiter = "recruiter";           //招聘人
    String recruitment_status = "recruitment_status";//招聘状态

    String LAST_NUMBER = "last_number";
    String LAST_PSW = "last_lsw";
    String USER = "user";

    //第三方登陆
    String platformId = "platformId"; //第三方唯一ID
    String platformType = "platformType"; //平台类型
    String low_num = "low_num";
    String genre = "genre";

}
