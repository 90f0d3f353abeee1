/*
 * Loads the song list for one music group and delivers it to the attached MusicListHandle view.
 * The call goes through the service client, RxHelper's scheduler helper and a TransformObserver,
 * and is registered with the presenter's Rx manager. Results go to musicList and errors go to
 * onLoadFail as a message string.
 */
package com.alribex.dawn.mvp.bracelet.music;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.MusicSingEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class MusicListPresenter extends BasePresenter<MusicListHandle> {
    public void musicList(String gid) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // gid is sent exactly as given, with no null or empty check, so the caller must supply a
        // group id.
        params.put("gid", gid);
        getRxManager().register(HttpFactory.getServiceClient().musicList(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<MusicSingEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<MusicSingEntity>> result) throws Exception {
                        // The whole list from getData() goes to the view in one call, with no
                        // paging.
                        getView().musicList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // On failure the view gets only e.getMessage().
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
