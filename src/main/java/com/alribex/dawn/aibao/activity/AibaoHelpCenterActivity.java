/*
 * Help center screen that loads the question list once at start and shows it in a recycler, with
 * four shortcut entries. minihelps asks for type 1 and passes the response's list to
 * setHelpAdapter. The shortcuts post an event to the main screen and close, open a contact-service
 * dialog, or navigate to the wallet or instruction screens.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.AibaoHelpCenterAdapter;
import com.alribex.dawn.aibao.bean.MiniHelps;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mall.dialog.ContactServiceDialog;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AibaoHelpCenterActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private AibaoHelpCenterAdapter aibaoHelpCenterAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_help_center;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("帮助中心");
        // The base layout is set to success right away, so the shortcuts show whether or not the
        // question request succeeds.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        minihelps();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_nearby_station, R.id.tv_service, R.id.tv_withdraw, R.id.tv_instructions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_nearby_station://附近站点
                // Sends the MAIN_TAB event carrying the value 2 and then closes this screen.
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.MAIN_TAB, Integer.valueOf(2)));
                finish();
                break;
            case R.id.tv_service://联系客服
                // Opens ContactServiceDialog as an XPopup custom popup on top of this screen.
                new XPopup.Builder(this).asCustom(new ContactServiceDialog(this)).show();
                break;
            case R.id.tv_withdraw://提现设置
                NavigationUtils.aibaoWallet(this);
                break;
            case R.id.tv_instructions://使用说明
                NavigationUtils.aibaoInstructions(this);
                break;
        }
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String errMess) {

    }

    //获取问题
    private void minihelps() {
        Map<String, String> map = new HashMap<>();
        // The request sends only the parameter "type" set to "1".
        map.put("type", String.valueOf(1));
        addDisposable(BaseRetrofit.dawn().minihelps(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<MiniHelps>() {
                    @Override
                    public void onSuccess(MiniHelps data, String msg) {
                        // Only the response's list field is used; a failed request does nothing,
                        // so the recycler stays empty.
                        setHelpAdapter(data.list);
                    }

                    @Override
                    public void onFailure(Throwable errMess) {
                    }
                }));

    }

    //设置帮助中心适配器
    private void setHelpAdapter(List<MiniHelps.ListBean> list) {
        // The first call creates the adapter and layout manager; later calls only replace the
        // data.
        if (aibaoHelpCenterAdapter == null) {
            aibaoHelpCenterAdapter = new AibaoHelpCenterAdapter(list);
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(aibaoHelpCenterAdapter);
        } else {
            aibaoHelpCenterAdapter.setNewData(list);
        }
    }

}
