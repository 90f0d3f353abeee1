/*
 * Static helpers returning fixed lists for screens. One pair reads and writes a process-wide list
 * of map coordinates. The other methods each build a new list of hard-coded rule text,
 * placeholder-sized entries, sample commission rows or default popular entries on every call.
 */
package com.alribex.dawn.utils;

import com.amap.api.maps.model.LatLng;
import com.alribex.dawn.ui.index.fragment.entity.PopularEntity;
import com.alribex.dawn.ui.mine.wallet.bean.CommissionRecordContent;
import com.alribex.dawn.ui.mine.wallet.bean.CommissionSectionMultipleItem;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {
    /**
     * Shared across all callers and null until setLocation runs; the list is stored by reference,
     * so later changes to it are visible through getLocation.
     */
    private static List<LatLng> location;

    public static List<LatLng> getLocation() {
        return location;
    }

    public static void setLocation(List<LatLng> location) {
        DataUtil.location = location;
    }

    /**
     * Returns exactly imageNum empty strings; zero gives an empty list, and a negative count makes
     * the ArrayList constructor throw IllegalArgumentException.
     */
    public static ArrayList<String> getData(int imageNum) {
        ArrayList<String> list = new ArrayList<>(imageNum);
        for (int i = 0; i < imageNum; i++) {
            list.add("");
        }
        return list;
    }

    /**
     * 幸运大抽奖规则
     *
     * @return ArrayList
     */
    public static ArrayList<String> getLuckyRule() {
        // A new list is built per call, so callers may change it without affecting later calls.
        ArrayList<String> list = new ArrayList<>();
        list.add("1.每人最多有1次机会参与抽奖，新用户首次免费参与，每邀请一位新好友加入");
        list.add("2.一等奖一名，二等奖10名，三等奖20名，四等奖50名，阳光100名。");
        list.add("3.兑换方式：\n活动结束10个工作日内，通过通过添加留言提供获奖账号及截图进行信息核查，");
        return list;
    }

    public static ArrayList<String> getInviteFriendsRule(){
        ArrayList<String> list = new ArrayList<>();
        list.add("1.分享给好友，你即可的50元优惠券。");
        list.add("2.分享给好友，让好友通过你的二维码进行下载注册， 你即可的50元优惠券。 ");
        list.add("3.分享给好友，你即可的50元优惠券。");
        return list;
    }

    /**
     * Order is what groups the rows: each (true, text) header row is followed by the content rows
     * listed after it, giving three entries under the first header and one under the second.
     */
    public static ArrayList<CommissionSectionMultipleItem> getCommissionData(){
        ArrayList<CommissionSectionMultipleItem> mList = new ArrayList<>();
        CommissionSectionMultipleItem firstDateRow = new CommissionSectionMultipleItem(true, "2019-12-01");
        CommissionSectionMultipleItem washingMachineRecord = new CommissionSectionMultipleItem(CommissionSectionMultipleItem.CONTENT, new CommissionRecordContent("","1234","我买了洗衣机","¥2500"));
        CommissionSectionMultipleItem fridgeRecord = new CommissionSectionMultipleItem(CommissionSectionMultipleItem.CONTENT, new CommissionRecordContent("","1234","我买了冰箱","¥1000"));
        CommissionSectionMultipleItem waterHeaterRecord = new CommissionSectionMultipleItem(CommissionSectionMultipleItem.CONTENT, new CommissionRecordContent("","1234","我买了热水器","¥1800"));

        CommissionSectionMultipleItem secondDateRow = new CommissionSectionMultipleItem(true, "2019-12-02");
        CommissionSectionMultipleItem airConditionerRecord = new CommissionSectionMultipleItem(CommissionSectionMultipleItem.CONTENT, new CommissionRecordContent("","1234","我买了空调","¥2000"));

        mList.add(firstDateRow);
        mList.add(washingMachineRecord);
        mList.add(fridgeRecord);
        mList.add(waterHeaterRecord);
        mList.add(secondDateRow);
        mList.add(airConditionerRecord);

        return mList;
    }

    /**
     * Five default-constructed entries, each a separate object.
     */
    public static List<PopularEntity> getPopularData(){
        List<PopularEntity> list = new ArrayList<>();
        for (int i = 0; i <5 ; i++) {
            list.add(new PopularEntity());
        }

        return list;
    }
}
