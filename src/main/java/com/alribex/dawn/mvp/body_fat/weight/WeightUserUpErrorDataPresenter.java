/*
 * Uploads one body-composition measurement together with an error message through the service
 * client's userUpErrorData call. The single method copies its twenty string arguments and six
 * integer impedance arguments into a form map. It then subscribes to the request through
 * RxHelper's scheduler transform and registers the subscription with the presenter's Rx manager.
 * Success is only logged, and the attached SucceedHandle view hears back only on failure, through
 * onLoadFail.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class WeightUserUpErrorDataPresenter extends BasePresenter<SucceedHandle> {
    public void userUpErrorData(String error_msg, String id,String weight,String bfp,String muscle_mass,String water_rate,String mq,String vfg,String sm,String bone_mass,
                                String protein,String wc,
                                String wc_lv,String fat_weight,String muscle_weight, String obesity,
                                String muscle_ratio,
                                String bmi,String ffb_weight,String str,  int imp_la_ra, int imp_la_ll, int imp_la_rl, int imp_ra_ll,   int imp_ra_rl, int imp_ll_rl ) {
        // The initial capacity of 26 equals the number of keys put below, so the map need not
        // grow. Each key matches its parameter name exactly, and a null string argument is stored
        // as a null value.
        ArrayMap<String, String> map = new ArrayMap<>(26);
        map.put("error_msg", error_msg);
        map.put("id", id);
        map.put("weight", weight);
        map.put("bfp", bfp);
        map.put("muscle_mass", muscle_mass);
        map.put("water_rate", water_rate);
        map.put("mq", mq);
        map.put("vfg", vfg);
        map.put("sm", sm);
        map.put("bone_mass", bone_mass);
        map.put("protein", protein);
        map.put("wc", wc);
        map.put("wc_lv", wc_lv);
        map.put("fat_weight", fat_weight);
        map.put("muscle_weight", muscle_weight);
        map.put("obesity", obesity);
        map.put("muscle_ratio", muscle_ratio);
        map.put("bmi", bmi);
        map.put("ffb_weight", ffb_weight);
        map.put("str", str);
        // The six impedance readings arrive as ints and are turned into decimal text, for example
        // 512 becomes "512", because the map carries only strings.
        map.put("imp_la_ra", String.valueOf(imp_la_ra));
        map.put("imp_la_ll", String.valueOf(imp_la_ll));
        map.put("imp_la_rl", String.valueOf(imp_la_rl));
        map.put("imp_ra_ll", String.valueOf(imp_ra_ll));
        map.put("imp_ra_rl", String.valueOf(imp_ra_rl));
        map.put("imp_ll_rl", String.valueOf(imp_ll_rl));
        getRxManager().register(HttpFactory.getServiceClient().userUpErrorData(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The HttpResult<List<String>> payload is not read and getView() is not
                        // called here, so on success the view receives no callback at all.
                        LogUtils.e("上传异常信息成功");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Only the exception's message text reaches the view, and it is null when
                        // the Throwable carries no message.
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
