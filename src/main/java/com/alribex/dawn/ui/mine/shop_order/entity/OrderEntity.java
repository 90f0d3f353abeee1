/*
 * Holds one order as parsed by Gson, with SerializedName mapping snake_case JSON keys onto
 * camelCase fields, and exposes every field through plain getters and setters. The nested ListBean
 * holds each goods line of the order, with rating, comment, flag and picture fields alongside the
 * mapped server data. Both types implement Serializable, so instances can be passed through Java
 * serialization.
 */
package com.alribex.dawn.ui.mine.shop_order.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderEntity implements Serializable {


    /**
     * This field has no SerializedName, so Gson matches the JSON key countdown by the field name
     * itself. username, mobile, address and remark below work the same way.
     */
    private int countdown;
    /**
     * pay_time and confirm_time are ints, so Gson needs whole numbers within int range. A key that
     * is left out leaves 0.
     */
    @SerializedName("pay_time")
    private int payTime;
    @SerializedName("confirm_time")
    private int confirmTime;
    /**
     * arrival_date is kept as the received string, with no date parsing here.
     */
    @SerializedName("arrival_date")
    private String arrivalDate;
    /**
     * coupons_id is an int id, while the related coupon amounts further down are strings.
     */
    @SerializedName("coupons_id")
    private int couponsId;
    private String username;
    private String mobile;
    private String address;
    private String remark;
    /**
     * Maps is_show_cancel, and a missing key leaves false. Gson writes the field directly, not
     * through setShowCancel.
     */
    @SerializedName("is_show_cancel")
    private boolean isShowCancel;
    @SerializedName("create_time")
    private String createTime;
    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }
    public int getCountdown() {
        return countdown;
    }
    public int getPayTime() {
        return payTime;
    }
    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }
    public int getConfirmTime() {
        return confirmTime;
    }
    public void setConfirmTime(int confirmTime) {
        this.confirmTime = confirmTime;
    }
    public String getArrivalDate() {
        return arrivalDate;
    }
    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }
    public int getCouponsId() {
        return couponsId;
    }
    public void setCouponsId(int couponsId) {
        this.couponsId = couponsId;
    }

    /**
     * These mappings are declared after the first accessors, but Gson reads every field wherever
     * it sits in the class.
     */
    @SerializedName("expected_date")
    private String expectedDate;
    @SerializedName("express_time")
    private int expressTime;
    /**
     * coupon_amount, coupon_money, money, coupons_money and pay_money are all strings, so any sum
     * or comparison must parse them first. A missing key leaves null.
     */
    @SerializedName("coupon_amount")
    private String couponAmount;
    @SerializedName("coupon_money")
    private String couponMoney;
    /**
     * reminder, delay_receipt and is_del are ints that default to 0 when absent.
     */
    @SerializedName("reminder")
    private int reminder;
    @SerializedName("delay_receipt")
    private int delayReceipt;
    @SerializedName("is_del")
    private int isDel;
    /**
     * total_num is stored as received and is never checked against the size of list.
     */
    @SerializedName("total_num")
    private int totalNum;
    @SerializedName("order_no")
    private String orderNo;
    /**
     * order_status is an int whose values are interpreted by callers, not here.
     */
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("money")
    private String money;
    @SerializedName("coupons_money")
    private String couponsMoney;
    @SerializedName("pay_money")
    private String payMoney;
    /**
     * Holds the order's goods lines. An absent or null key leaves this null, so callers must check
     * before iterating.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public int getExpressTime() {
        return expressTime;
    }

    public void setExpressTime(int expressTime) {
        this.expressTime = expressTime;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getReminder() {
        return reminder;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }

    public int getDelayReceipt() {
        return delayReceipt;
    }

    public void setDelayReceipt(int delayReceipt) {
        this.delayReceipt = delayReceipt;
    }

    public boolean isShowCancel() {
        return isShowCancel;
    }

    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCouponsMoney() {
        return couponsMoney;
    }

    public void setCouponsMoney(String couponsMoney) {
        this.couponsMoney = couponsMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this order's lines.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods line of the order. The first nine fields map server keys. starNum, comment,
     * isShow, check and mPic have no annotation, so Gson fills them only when keys with exactly
     * those names exist; otherwise they come through setters.
     */
    public static class ListBean implements Serializable {

        /**
         * The ids use different types: order_id is an int while goods_id is a string.
         */
        @SerializedName("order_id")
        private int orderId;
        @SerializedName("goods_id")
        private String goodsId;
        @SerializedName("goods_title")
        private String goodsTitle;
        @SerializedName("goods_cover")
        private String goodsCover;
        @SerializedName("goods_num")
        private int goodsNum;
        @SerializedName("sale_status")
        private int saleStatus;
        @SerializedName("refund_remark")
        private String refundRemark;
        @SerializedName("goods_money")
        private String goodsMoney;
        @SerializedName("sku_name")
        private String skuName;
        /**
         * starNum holds a rating as text, not as a number.
         */
        private String starNum;
        private String comment;
        private boolean isShow;
        private boolean check;
        /**
         * Gson would read this from the key mPic, while getPic and setPic expose it under the name
         * pic.
         */
        private List<PicEntity> mPic;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        /**
         * Returns the held picture list itself, which is null until set.
         */
        public List<PicEntity> getPic() {
            return mPic;
        }

        public void setPic(List<PicEntity> mPic) {
            this.mPic = mPic;
        }

        public String getStarNum() {
            return starNum;
        }

        public void setStarNum(String starNum) {
            this.starNum = starNum;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * isShow and check are plain flags with no server mapping, so their meaning depends on
         * whoever calls the setters.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getRefundRemark() {
            return refundRemark;
        }

        public void setRefundRemark(String refundRemark) {
            this.refundRemark = refundRemark;
        }

        public String getGoodsMoney() {
            return goodsMoney;
        }

        public void setGoodsMoney(String goodsMoney) {
            this.goodsMoney = goodsMoney;
        }

        /**
         * Returns sku_name as received, or null if the key was absent.
         */
        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }


    }
}
