/*
 * Holds static ObjectBox boxes for the motion entities and offers query helpers for the stride
 * rows of one user on one day. init must run first, taking the BoxStore from HheClient; every
 * later call reads the static boxes and fails with a NullPointerException if init was skipped. The
 * stride helpers all build on findStrideAll, and addStride uses findStride to update an existing
 * daily row instead of adding a second one.
 */
package com.fenretra.im_lib.box.motion_detail;

import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.utils.DataUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class MotionDao {
    private static BoxStore boxStore;
    private static Box<CadenceMotionEntity> mCadenceBox;
    private static Box<StrideMotionEntity> mStrideBox;
    private static Box<SpeechMotionEntity> mSpeechBox;

    public static void init() {
        boxStore = HheClient.getInstance().getBoxStore();
        mStrideBox = boxStore.boxFor(StrideMotionEntity.class);
        mCadenceBox = boxStore.boxFor(CadenceMotionEntity.class);
        mSpeechBox = boxStore.boxFor(SpeechMotionEntity.class);
    }


    /**
     * 根据用户查询所有数据
     *
     * @param date   需要查询的日期
     * @param userId 当前用户
     */
    public static List<StrideMotionEntity> findStrideAll(String userId, String date) {

        // Matches rows on both the user id and the date value produced by DataUtils.toDate; when
        // nothing matches, the result is an empty list, not null.
        return mStrideBox.query()
                .equal(StrideMotionEntity_.userId, userId)
                .equal(StrideMotionEntity_.date, DataUtils.toDate(date))
                .build()
                .find();
    }

    /**
     * 步长户查询单天数据
     *
     * @param date   需要查询的日期
     * @param userId 当前用户
     */
    public static StrideMotionEntity findStride(String userId, String date) {
        List<StrideMotionEntity> list = findStrideAll(userId, date);
        // When several rows share the user and date, only the first result is used.
        StrideMotionEntity strideMotionEntity = list.isEmpty() ? null : list.get(0);


        if (strideMotionEntity != null) {
            return strideMotionEntity;
        }
        return null;
    }

    // 计算平均步长
    public static String averageStride(String userId, String date) {
        List<StrideMotionEntity> allStrides = findStrideAll(userId, date);
        float allStride = 0;
        for (int i = 0; i < allStrides.size(); i++) {
            // Stride is stored as text; a null or non-numeric value throws out of Float.valueOf.
            allStride += Float.valueOf(allStrides.get(i).getStride());
        }
        // Sum of strides divided by the number of rows. For example, "0.6" + "0.9" gives "0.75".
        // An empty list gives "0.0".
        return String.valueOf(allStrides.isEmpty() ? 0f : allStride / allStrides.size());
    }

    //计算总里程
    public static String totalDistance(String userId, String date) {
        List<StrideMotionEntity> allStrides = findStrideAll(userId, date);
        float allDistance = 0;
        for (int i = 0; i < allStrides.size(); i++) {
            allDistance += Float.valueOf(allStrides.get(i).getDistance());
        }
        // The summed distance is divided by 1000, so "1500" and "500" give "2.0"; no rows give
        // "0.0".
        return String.valueOf(allDistance / 1000);
    }

    /**
     * 添加一条数据
     */
    public static void addStride(StrideMotionEntity strideMotionEntity) {
        // Looks for a row with the same user and date; the new object is stored as it is only when
        // no such row exists.
        StrideMotionEntity one = findStride(strideMotionEntity.getUserId(), strideMotionEntity.getDate());
        if (one == null) {
            mStrideBox.put(strideMotionEntity);
        } else {
            // Copies the five measured values onto the stored row, which keeps its own key, motion
            // id and date, so put updates it in place.
            one.setCalories(strideMotionEntity.getCalories());
            one.setDistance(strideMotionEntity.getDistance());
            one.setSecond(strideMotionEntity.getSecond());
            one.setStep(strideMotionEntity.getStep());
            one.setStride(strideMotionEntity.getStride());
            mStrideBox.put(one);
        }
    }

}
