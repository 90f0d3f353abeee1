/*
 * Shows a grid of command buttons for one cabinet device and sends the matching network command
 * when a button is tapped. initData reads the operation type and device id from the launching
 * Intent. setType then fills operateList and the header for that type, and deviceInfo fetches the
 * device's counts to replace the "0" placeholder text. The type and device_id fields are shared by
 * setType, the click handler and deviceInfo, so both are read before either of those runs. A tap
 * picks its request from the pair of type and button label, so the labels added in setType must
 * match the strings compared in the handler character for character.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.mine.adapter.AibaoEquipmentOperateAdapter;
import com.alribex.dawn.mine.bean.AibaoDeviceInfo;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AibaoEquipmentOperateActivity extends BaseActivity {
    /**
     * Operation modes carried in the "type" extra. Each one selects the buttons, title and header
     * in setType, the requests in the click handler and the counts shown by deviceInfo.
     */
    public static final int OPERATE_TAKE_OUT_ALL = 0;
    public static final int OPERATE_TAKE_OUT_MALFUNCTION = 1;
    public static final int OPERATE_REPLENISH_AIBAO = 2;
    public static final int OPERATE_REPLENISH_ACCESSORIES = 3;
    public static final int OPERATE_EQUIPMENT_LOCK = 4;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.tv_aibao_count)
    TextView tv_aibao_count;
    @BindView(R.id.tv_aibao_logo)
    TextView tv_aibao_logo;
    @BindView(R.id.tv_malfunction_count)
    TextView tv_malfunction_count;

    /**
     * Created on the first setOperateList call; later calls only hand it new data.
     */
    private AibaoEquipmentOperateAdapter mAibaoEquipmentOperateAdapter;
    /**
     * Buttons for the current mode, filled only by setType and passed on to setOperateList, so the
     * click handler indexes this same list.
     */
    private List<EquipmentOperate> operateList = new ArrayList<>();
    private String device_id;
    /**
     * One of the OPERATE_ constants; OPERATE_TAKE_OUT_ALL when the extra is absent.
     */
    private int type;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_equipment_operate;
    }

    @Override
    protected void initView() {
        // The content is shown at once, with no loading state while deviceInfo is in flight.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // These reads come first because setType branches on type and both requests send
        // device_id. deviceInfo runs after setType so that its counts overwrite the placeholders
        // setType writes.
        type = getIntent().getIntExtra("type", OPERATE_TAKE_OUT_ALL);
        device_id = getIntent().getStringExtra("device_id");
        setType();
        deviceInfo();
    }

    /**
     * The four bin modes each add an open and a close button and show the count block, while the
     * lock mode adds three lock buttons, shows the logo view and hides the count block. Example:
     * OPERATE_REPLENISH_AIBAO yields two buttons and both count views, each reading "0" until
     * deviceInfo answers.
     */
    private void setType() {
        if (type == OPERATE_TAKE_OUT_ALL) {
            operateList.add(new EquipmentOperate("开仓", R.drawable.aibao_equipment_operate_open, R.drawable.aibao_equipment_operate_open_white));
            operateList.add(new EquipmentOperate("关仓", R.drawable.aibao_equipment_operate_close, R.drawable.aibao_equipment_operate_close_white));
            mNavigationView.setTitle("取出所有艾宝");
            tv_aibao_logo.setVisibility(View.GONE);
            ll_count.setVisibility(View.VISIBLE);
            tv_aibao_count.setVisibility(View.VISIBLE);
            // Only the take-out-all mode hides the second count; the other bin modes show it with
            // their own title.
            tv_malfunction_count.setVisibility(View.GONE);
            tv_aibao_count.setText(restOfCount("当前艾宝数量", "0"));
        } else if (type == OPERATE_TAKE_OUT_MALFUNCTION) {
            operateList.add(new EquipmentOperate("开仓", R.drawable.aibao_equipment_operate_open, R.drawable.aibao_equipment_operate_open_white));
            operateList.add(new EquipmentOperate("关仓", R.drawable.aibao_equipment_operate_close, R.drawable.aibao_equipment_operate_close_white));
            mNavigationView.setTitle("取出故障艾宝");
            tv_aibao_logo.setVisibility(View.GONE);
            ll_count.setVisibility(View.VISIBLE);
            tv_aibao_count.setVisibility(View.VISIBLE);
            tv_malfunction_count.setVisibility(View.VISIBLE);
            tv_aibao_count.setText(restOfCount("当前艾宝数量", "0"));
            tv_malfunction_count.setText(restOfCount("故障艾宝数量", "0"));
        } else if (type == OPERATE_REPLENISH_AIBAO) {
            operateList.add(new EquipmentOperate("开仓", R.drawable.aibao_equipment_operate_open, R.drawable.aibao_equipment_operate_open_white));
            operateList.add(new EquipmentOperate("关仓", R.drawable.aibao_equipment_operate_close, R.drawable.aibao_equipment_operate_close_white));
            mNavigationView.setTitle("补充艾宝");
            tv_aibao_logo.setVisibility(View.GONE);
            ll_count.setVisibility(View.VISIBLE);
            tv_aibao_count.setVisibility(View.VISIBLE);
            tv_malfunction_count.setVisibility(View.VISIBLE);
            tv_aibao_count.setText(restOfCount("当前艾宝数量", "0"));
            tv_malfunction_count.setText(restOfCount("待补充艾宝数量", "0"));
        } else if (type == OPERATE_REPLENISH_ACCESSORIES) {
            operateList.add(new EquipmentOperate("开仓", R.drawable.aibao_equipment_operate_open, R.drawable.aibao_equipment_operate_open_white));
            operateList.add(new EquipmentOperate("关仓", R.drawable.aibao_equipment_operate_close, R.drawable.aibao_equipment_operate_close_white));
            mNavigationView.setTitle("补充艾宝伴侣");
            tv_aibao_logo.setVisibility(View.GONE);
            ll_count.setVisibility(View.VISIBLE);
            tv_aibao_count.setVisibility(View.VISIBLE);
            tv_malfunction_count.setVisibility(View.VISIBLE);
            tv_aibao_count.setText(restOfCount("当前艾宝伴侣数量", "0"));
            tv_malfunction_count.setText(restOfCount("待补充艾宝伴侣数量", "0"));
        } else if (type == OPERATE_EQUIPMENT_LOCK) {
            operateList.add(new EquipmentOperate("开上柜锁", R.drawable.aibao_equipment_operate_open_lock_top, R.drawable.aibao_equipment_operate_open_lock_top_white));
            operateList.add(new EquipmentOperate("开下柜锁", R.drawable.aibao_equipment_operate_open_lock_bottom, R.drawable.aibao_equipment_operate_open_lock_bottom_white));
            operateList.add(new EquipmentOperate("开后柜锁", R.drawable.aibao_equipment_operate_open_lock_back, R.drawable.aibao_equipment_operate_open_lock_back_white));
            mNavigationView.setTitle("柜机锁");
            tv_aibao_logo.setVisibility(View.VISIBLE);
            ll_count.setVisibility(View.GONE);
        }
        setOperateList(operateList);
    }

    /**
     * On the first call this sets up decoration, layout manager and adapter; on later calls it
     * only swaps the adapter's data. Either way the click handler is installed and reads from the
     * list passed in.
     */
    private void setOperateList(List<EquipmentOperate> list) {
        if (mAibaoEquipmentOperateAdapter == null) {
            int pt_40 = (int) getResources().getDimension(R.dimen.pt_40);
            int pt_110 = (int) getResources().getDimension(R.dimen.pt_110);
            mAibaoEquipmentOperateAdapter = new AibaoEquipmentOperateAdapter(list);
            // Exactly three buttons (the lock mode) get the narrower pt_40 spacing; any other
            // count, such as the two bin buttons, gets pt_110.
            GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(list.size() == 3 ? pt_40 : pt_110, true);
            recycler.addItemDecoration(gridSpaceItemDecoration);
            // Span count equals the number of buttons, so every button sits in a single row.
            recycler.setLayoutManager(new GridLayoutManager(this, list.size()));
            recycler.setAdapter(mAibaoEquipmentOperateAdapter);
        } else {
            mAibaoEquipmentOperateAdapter.setNewData(list);
        }

        // Only taps on the rb_operate child send a request. The request is chosen first by type
        // and then by the tapped button's label.
        mAibaoEquipmentOperateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rb_operate) {
                Map<String, String> params = new HashMap<>();
                params.put("device_id", device_id);
                Flowable flowable = null;
                // position indexes list, the same list the adapter was given, so it maps straight
                // to the tapped button.
                EquipmentOperate operate = list.get(position);
                if (type == OPERATE_TAKE_OUT_ALL) {
                    if (TextUtils.equals("开仓", operate.instruction)) {
                        // Example: in OPERATE_TAKE_OUT_ALL, 开仓 calls changeAibao, while
                        // OPERATE_TAKE_OUT_MALFUNCTION maps the same label to changeErrorAiBao.
                        // The three 艾宝 modes all use closeAimen for 关仓.
                        flowable = BaseRetrofit.dawn().changeAibao(params);
                    } else if (TextUtils.equals("关仓", operate.instruction)) {
                        flowable = BaseRetrofit.dawn().closeAimen(params);
                    }
                } else if (type == OPERATE_TAKE_OUT_MALFUNCTION) {
                    if (TextUtils.equals("开仓", operate.instruction)) {
                        flowable = BaseRetrofit.dawn().changeErrorAiBao(params);
                    } else if (TextUtils.equals("关仓", operate.instruction)) {
                        flowable = BaseRetrofit.dawn().closeAimen(params);
                    }
                } else if (type == OPERATE_REPLENISH_AIBAO) {
                    if (TextUtils.equals("开仓", operate.instruction)) {
                        flowable = BaseRetrofit.dawn().openAimen(params);
                    } else if (TextUtils.equals("关仓", operate.instruction)) {
                        flowable = BaseRetrofit.dawn().closeAimen(params);
                    }
                } else if (type == OPERATE_REPLENISH_ACCESSORIES) {
                    if (TextUtils.equals("开仓", operate.instruction)) {
                        // The accessories mode uses its own pair of calls, openHcmen and
                        // overHcmen, rather than the Aimen ones.
                        flowable = BaseRetrofit.dawn().openHcmen(params);
                    } else if (TextUtils.equals("关仓", operate.instruction)) {
                        flowable = BaseRetrofit.dawn().overHcmen(params);
                    }
                } else if (type == OPERATE_EQUIPMENT_LOCK) {
                    if (TextUtils.equals("开上柜锁", operate.instruction)) {
                        flowable = BaseRetrofit.dawn().openUplock(params);
                    } else if (TextUtils.equals("开下柜锁", operate.instruction)) {
                        flowable = BaseRetrofit.dawn().openDownlock(params);
                    } else if (TextUtils.equals("开后柜锁", operate.instruction)) {
                        flowable = BaseRetrofit.dawn().openHoulock(params);
                    }
                }
                // A label with no match in the current mode leaves flowable null, and the tap does
                // nothing.
                if (flowable == null) return;
                // The reply is typed as a list of strings, but neither callback acts on it.
                BaseListSubscriber<String> subscriber = new BaseListSubscriber<String>() {
                            @Override
                            public void onSuccess(List<String> data, String msg) {

                            }

                            @Override
                            public void onFailure(Throwable t) {

                            }
                        };
                // The request runs through io_main and the subscriber is passed to addDisposable,
                // the same call deviceInfo uses for its subscription.
                flowable.compose(BaseRxSchedulers.io_main())
                        .subscribeWith(subscriber);
                addDisposable(subscriber);
            }
        });
    }

    /**
     * Fetches the device's counts once and rewrites the header text for the current mode. The lock
     * mode has no branch here because its count block is hidden.
     */
    private void deviceInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", String.valueOf(device_id));
        addDisposable(BaseRetrofit.dawn().deviceInfo(params).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<AibaoDeviceInfo>() {
            @Override
            public void onSuccess(AibaoDeviceInfo data, String msg) {
                if (type == OPERATE_TAKE_OUT_ALL) {
                    tv_aibao_count.setText(restOfCount("当前艾宝数量", data.ab_free_num + ""));
                } else if (type == OPERATE_TAKE_OUT_MALFUNCTION) {
                    tv_aibao_count.setText(restOfCount("当前艾宝数量", data.ab_free_num + ""));
                    tv_malfunction_count.setText(restOfCount("故障艾宝数量", "0"));
                } else if (type == OPERATE_REPLENISH_AIBAO) {
                    tv_aibao_count.setText(restOfCount("当前艾宝数量", data.ab_free_num + ""));
                    // The subtraction is done before the string concatenation, so ab_num 12 and
                    // ab_free_num 9 display "3". The count shown is capacity minus the free count.
                    tv_malfunction_count.setText(restOfCount("待补充艾宝数量", data.ab_num - data.ab_free_num + ""));
                } else if (type == OPERATE_REPLENISH_ACCESSORIES) {
                    tv_aibao_count.setText(restOfCount("当前艾宝伴侣数量", data.hc_free_num + ""));
                    // The same capacity-minus-free rule applies to the accessory hc_ fields.
                    tv_malfunction_count.setText(restOfCount("待补充艾宝伴侣数量", data.hc_num - data.hc_free_num + ""));
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        }));
    }

    /**
     * Builds two lines: the title in bold at the pt_46 size, then the count at the larger pt_118
     * size. appendLine ends each line with a newline.
     */
    private SpannableStringBuilder restOfCount(String title, String count) {
        return new SpanUtils()
                .appendLine(title)
                .setBold()
                .setFontSize((int) getResources().getDimension(R.dimen.pt_46))
                .appendLine(count)
                .setFontSize((int) getResources().getDimension(R.dimen.pt_118))
                .create();
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String status) {

    }

    /**
     * One grid button: its label, which the click handler compares as text, and two drawable
     * resource ids. In setType the second id is always the _white variant of the first.
     */
    public static class EquipmentOperate {
        public String instruction;
        public int normal;
        public int pressed;

        public EquipmentOperate(String instruction, int normal, int pressed) {
            this.instruction = instruction;
            this.normal = normal;
            this.pressed = pressed;
        }
    }
}
