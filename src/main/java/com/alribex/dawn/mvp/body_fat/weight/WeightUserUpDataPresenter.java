/*
 * Uploads one full set of body measurements for an id to the bfsUserUpData endpoint and reports to
 * a SucceedHandle view. Nineteen string values are sent as given, and six int impedance-style
 * values are converted to strings first. On success the view gets succeed, with the response data
 * ignored. On failure it gets onLoadFail with the message, and the subscription is registered with
 * the presenter's RxManager.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class WeightUserUpDataPresenter extends BasePresenter<SucceedHandle> {


    public void userUpData(String id, String weight, String bfp, String muscle_mas, String water_rate, String mq, String vfg,
                           String sm, String bone_mass, String protein, String wc, String wc_lv, String fatWeight, String muscle_weight,
                           String obesity, String muscle_ratio, String bmi, String ffbWeightGg, String str,
                           int impLaRa, int impLaLl, int impLaRl, int impRaLl, int impRaRl, int impLlRl
    ) {
        // Capacity 25 matches the entries put below: 19 string values plus 6 converted ints.
        ArrayMap<String, String> params = new ArrayMap<>(25);
        params.put("id", id);
        params.put("weight", weight);
        params.put("bfp", bfp);
        // The parameter muscle_mas is sent under the key muscle_mass.
        params.put("muscle_mass", muscle_mas);
        params.put("water_rate", water_rate);
        params.put("mq", mq);
        params.put("vfg", vfg);
        params.put("sm", sm);
        params.put("bone_mass", bone_mass);
        params.put("protein", protein);
        params.put("wc", wc);
        params.put("wc_lv", wc_lv);
        // Some camel-case parameters map to snake-case keys: fatWeight goes out as fat_weight, and
        // ffbWeightGg below as ffb_weight.
        params.put("fat_weight", fatWeight);
        params.put("muscle_weight", muscle_weight);
        params.put("obesity", obesity);
        params.put("muscle_ratio", muscle_ratio);

        params.put("bmi", bmi);
        params.put("ffb_weight", ffbWeightGg);
        params.put("str", str);
        // Each int is converted with String.valueOf, so a value of 512 is sent as "512" and a
        // negative value keeps its minus sign.
        params.put("imp_la_ra", String.valueOf(impLaRa));
        params.put("imp_la_ll", String.valueOf(impLaLl));
        params.put("imp_la_rl", String.valueOf(impLaRl));
        params.put("imp_ra_ll", String.valueOf(impRaLl));
        params.put("imp_ra_rl", String.valueOf(impRaRl));
        params.put("imp_ll_rl", String.valueOf(impLlRl));

        Disposable disposable = HttpFactory.getServiceClient()
                .bfsUserUpData(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> httpResult) throws Exception {
                        // The List payload of the response is never read; the view is only told
                        // that the upload succeeded.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // The message may be null, and it is passed to the view unchanged.
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);

    }
}
