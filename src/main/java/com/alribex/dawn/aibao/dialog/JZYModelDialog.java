/*
 * Bottom sheet for picking light models and writing the chosen commands over Bluetooth. The
 * constructor marks a model checked when any of its command ids is in instructList, and splits
 * models by is_single into a rest list (value 1) and an activity list (any other value). In
 * onCreate, two adapters show these lists. Their click handlers keep the checks in step with the
 * instruction ids stored through UnStorageUtils, and a click in one list clears the checks in the
 * other. Commit calls setLightModel, which turns the checked models into a queue of timed writes.
 */
package com.alribex.dawn.aibao.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.JZYModelAdapter;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.storage.UnStorageUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JZYModelDialog extends BottomPopupView {

    private RecyclerView recycler_activity;
    private RecyclerView recycler_rest;
    private JZYModelAdapter activityAdapter;
    private JZYModelAdapter restAdapter;

    private List<JZYHome.ModelListBean> activityList = new ArrayList<>();
    private List<JZYHome.ModelListBean> restList = new ArrayList<>();

    private AibaoBluetooth aibaoBluetooth;

    //手表当前包含的指令
    private List<String> instructList;

    /**
     * models must not be null, since the loop iterates it directly; each bean's isChecked is
     * overwritten here, so the caller's objects carry the selection from now on.
     */
    public JZYModelDialog(Context context, AibaoBluetooth aibaoBluetooth, List<JZYHome.ModelListBean> models, List<String> instructList) {
        super(context);
        this.aibaoBluetooth = aibaoBluetooth;
        this.instructList = instructList;
        for (JZYHome.ModelListBean model : models) {
            // For example, a model whose commands hold ids ["a","b"] is checked when instructList
            // contains "b".
            model.isChecked = includeLight(model.commands);
            if (model.is_single == 1) {
                restList.add(model);
            } else {
                activityList.add(model);
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recycler_activity = findViewById(R.id.recycler_activity);
        recycler_rest = findViewById(R.id.recycler_rest);
        findViewById(R.id.iv_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_commit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setLightModel();
                dismiss();
            }
        });

        // Both adapters get the same instructList as the constructor used for the initial checks.
        activityAdapter = new JZYModelAdapter(activityList, instructList);
        recycler_activity.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_activity.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Three cases follow: check while under the limit, check at the limit by evicting
                // a stored one, or uncheck.
                JZYHome.ModelListBean data = activityAdapter.getData().get(position);
                if (!data.isChecked) {
                    //只能同时选两个activity
                    if (checkedCount(activityAdapter.getData()) < 2) {
                        data.isChecked = true;
                        if (data.commands != null && data.commands.size() != 0) {
                            // Only the first command's id is stored, although all of a model's
                            // commands count when the checks were first computed.
                            UnStorageUtils.addJzyLightModelInstruct(data.commands.get(0).id);
                        }
                        //选中activity，需要把rest的选中状态取消
                        for (JZYHome.ModelListBean datum : restAdapter.getData()) {
                            datum.isChecked = false;
                        }
                        restAdapter.notifyDataSetChanged();
                    } else {
                        // At the limit, any model with a command id equal to the stored first id
                        // is unchecked, and then the clicked one is stored and checked, so a new
                        // pick replaces that stored one.
                        String id = UnStorageUtils.getFirstJzyLightModelInstructId();
                        for (JZYHome.ModelListBean datum : activityAdapter.getData()) {
                            if (datum.commands == null) continue;
                            for (JZYHome.ModelListBean.CommandsBean command : datum.commands) {
                                if (TextUtils.equals(id, command.id)) {
                                    datum.isChecked = false;
                                }
                            }
                        }
                        if (data.commands != null && data.commands.size() != 0) {
                            UnStorageUtils.addJzyLightModelInstruct(data.commands.get(0).id);
                        }
                        data.isChecked = true;
                    }
                } else {
                    // The list holds at least the clicked item, so this test passes whenever a row
                    // was tapped; removal is given the whole commands list, not just the first id.
                    if (activityAdapter.getData().size() > 0) {
                        UnStorageUtils.removeJzyLightModelInstruct(data.commands);
                    }
                    activityAdapter.getData().get(position).isChecked = false;
                }
                // The whole list is refreshed because a row other than the clicked one may have
                // changed state.
                activityAdapter.notifyDataSetChanged();
            }
        });

        restAdapter = new JZYModelAdapter(restList,instructList);
        recycler_rest.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_rest.setAdapter(restAdapter);
        restAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选中rest，需要把activity的选中状态取消
                for (JZYHome.ModelListBean datum : activityAdapter.getData()) {
                    datum.isChecked = false;
                }
                // The activity checks are cleared before the clicked row is read, so they are
                // cleared even when that row is then unchecked.
                activityAdapter.notifyDataSetChanged();
                JZYHome.ModelListBean data = restAdapter.getData().get(position);
                // Rest is single choice: every rest row and all stored ids are cleared, so
                // afterwards the store holds at most this model's first command id.
                if (!data.isChecked) {
                    //清空之前已选中的集合
                    for (JZYHome.ModelListBean datum : restAdapter.getData()) {
                        datum.isChecked = false;
                    }
                    UnStorageUtils.clearJzyLightModelInstructId();

                    data.isChecked = true;
                    if (data.commands != null && data.commands.size() != 0) {
                        UnStorageUtils.addJzyLightModelInstruct(data.commands.get(0).id);
                    }

                } else {
                    data.isChecked = false;
                    if (restAdapter.getData().size() > 0) {
                        UnStorageUtils.removeJzyLightModelInstruct(data.commands);
                    }
                }
                restAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A null list counts as zero checked items.
     */
    private int checkedCount(List<JZYHome.ModelListBean> data) {
        if (data == null) return 0;
        int count = 0;
        for (JZYHome.ModelListBean datum : data) {
            if (datum.isChecked) count++;
        }
        return count;
    }

    /**
     * Returns true at the first command id found in instructList; a null instructList, null
     * commands or an empty list gives false.
     */
    private boolean includeLight(List<JZYHome.ModelListBean.CommandsBean> commands) {
        if (instructList == null || commands == null) return false;
        for (String instructId : instructList) {
            for (JZYHome.ModelListBean.CommandsBean command : commands) {
                if (TextUtils.equals(instructId, command.id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setLightModel() {
        // Without a device nothing is written and nothing is reported.
        if (aibaoBluetooth == null) return;

        List<LightInstruct> instructs = new ArrayList<>();
        List<JZYHome.ModelListBean> all = new ArrayList<>();
        List<JZYHome.ModelListBean> activityModels = activityAdapter.getData();
        List<JZYHome.ModelListBean> restModels = restAdapter.getData();
        // Activity models come before rest models, and this order sets each write's index and
        // delay.
        all.addAll(activityModels);
        all.addAll(restModels);
        for (JZYHome.ModelListBean model : all) {
            if (model.isChecked && model.commands != null && model.commands.size() != 0) {
                // Each string in the first command's value list becomes one write carrying the
                // model's edit_field.
                for (String s : model.commands.get(0).value) {
                    instructs.add(new LightInstruct(s, model.edit_field));
                }
            }
        }
        // The total decides the format: a lone instruction gets the fixed suffix, while several
        // get edit_field plus the index as two digits.
        int size = instructs.size();

        for (int i = 0; i < instructs.size(); i++) {
            String instruct;
            LightInstruct instructInfo = instructs.get(i);
            if (size == 1) {
                instruct = instructInfo.instruct + "ffff00";
            } else {
                // Indexes below 10 are zero padded. With edit_field "E" and values x, y, z, the
                // writes are xE00, yE01 and zE02.
                String count = i < 10 ? "0" + i : String.valueOf(i);
                instruct = instructInfo.instruct + instructInfo.edit_field + count;
            }
            // An effectively final copy of the loop index is needed to read it inside the inner
            // classes.
            int finalI = i;
            // The first write runs at once. Each later write is delayed by its index times 100 ms,
            // so the writes run 100 ms apart.
            recycler_activity.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AibaoBluetoothManager.getInstance().jzyLightModel(aibaoBluetooth, instruct, new AibaoBluetoothManager.OnBluetoothWriteListener() {
                        @Override
                        public void onSucceeded() {
                            // Only a successful write at the last index triggers getJzyA9, and it
                            // is passed a null listener.
                            if (finalI == instructs.size() - 1) {
                                AibaoBluetoothManager.getInstance().getJzyA9(aibaoBluetooth, null);
                            }
                        }

                        @Override
                        public void onFailed() {
                            // Every failed write shows its own toast, and later writes still run.
                            ToastUtils.showShort("设置灯光失败");
                        }
                    });
                }
            }, i * 100L);
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_jzy_model;
    }

    /**
     * A pair of one instruction string and the edit_field of its model; equality compares both
     * fields, either of which may be null.
     */
    public static class LightInstruct {
        public String instruct;
        public String edit_field;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LightInstruct that = (LightInstruct) o;
            return Objects.equals(instruct, that.instruct) && Objects.equals(edit_field, that.edit_field);
        }

        @Override
        public int hashCode() {
            // The hash is 31 times the hash of instruct plus the hash of edit_field, with null
            // counting as 0, which matches equals.
            int result = instruct != null ? instruct.hashCode() : 0;
            result = 31 * result + (edit_field != null ? edit_field.hashCode() : 0);
            return result;
        }

        public LightInstruct(String instruct, String edit_field) {
            this.instruct = instruct;
            this.edit_field = edit_field;
        }
    }
}
