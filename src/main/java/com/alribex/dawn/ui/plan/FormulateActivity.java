/*
 * Runs a two-step plan questionnaire: one list shows exercise purposes first, then exercise
 * frequencies, and the next button's label marks which step is active. The presenter's
 * recommendPlanLabel callback fills both option lists, and each item tap stores the chosen content
 * and id for the current step. When the screen is opened with two earlier keys, it preselects the
 * matching options and, on finish, posts an EventFiltrate with code 104 carrying the keys.
 * Otherwise it opens ReferralProgramActivity with the tapped ids. A failure message containing the
 * suspension text sends the user to login.
 */
package com.alribex.dawn.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.EventFiltrate;
import com.alribex.dawn.mvp.plan.RecommendPlanLabelHandle;
import com.alribex.dawn.mvp.plan.RecommendPlanLabelPresenter;
import com.alribex.dawn.ui.plan.adapter.FormulateAdapter;
import com.alribex.dawn.ui.plan.entity.PlanlabelEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 计划填写
 */
public class FormulateActivity extends BaseMvpActivity implements RecommendPlanLabelHandle {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_next)
    TextView txtNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @InjectPresenter
    RecommendPlanLabelPresenter recommendPlanlabelPresenter;

    private FormulateAdapter mReferralProgramAdapter;
    private Context mContext = this;
    // 运动目的
    private String purpose;
    // 运动频率
    private String frequency;
    /**
     * True during the purpose step. It is set false once, when the frequency step starts, so later
     * taps fill frequency and key2 instead.
     */
    private boolean isPurpose = true;

    /**
     * Keys passed by start(context, key1, key2), or -1 when the screen is opened by
     * start(context). Both must be set for preselection and for the event path.
     */
    private int backKey1;
    private int backKey2;

    /**
     * Ids of the options tapped in this session. They stay 0, the int default, until a tap.
     */
    private int key1;
    private int key2;

    /**
     * Null until the presenter delivers labels, and the next button does nothing before then.
     */
    PlanlabelEntity entity;
    /**
     * Frequency options, built from list2 as List1Bean items so the same adapter can show them.
     */
    List<PlanlabelEntity.List1Bean> list = new ArrayList<>();

    //-1->没有返回
    public static void start(Context context) {
        context.startActivity(new Intent(context, FormulateActivity.class));
    }

    public static void start(Context context, int key1, int key2) {
        context.startActivity(new Intent(context, FormulateActivity.class).putExtra("key1", key1).putExtra("key2", key2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_formulate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        // Pads the toolbar so it sits below the immersive status bar that ImmersionBar sets up.
        ImmersionBar.with(this).titleBar(toolbar).init();
        txtTitle.setText("您的锻炼目的是？");

        backKey1 = getIntent().getIntExtra("key1", -1);
        backKey2 = getIntent().getIntExtra("key2", -1);

        initRv();
    }

    @Override
    protected void loadData() {
        // Requests the labels. The result arrives in recommendPlanLabel, or in onLoadFail on
        // failure.
        recommendPlanlabelPresenter.recommendPlanLabel();
    }

    private void initRv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mReferralProgramAdapter = new FormulateAdapter();
        mRecyclerView.setAdapter(mReferralProgramAdapter);

        mReferralProgramAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped option's content to the adapter before storing it, so the
                // adapter's current choice follows the last tap.
                mReferralProgramAdapter.setContent(mReferralProgramAdapter.getData().get(position).getContent());
                if (isPurpose) {
                    purpose = mReferralProgramAdapter.getItem(position).getContent();
                    key1 = mReferralProgramAdapter.getItem(position).getId();
                } else {
                    frequency = mReferralProgramAdapter.getData().get(position).getContent();
                    key2 = mReferralProgramAdapter.getItem(position).getId();
                }
            }
        });
    }

    @OnClick({R.id.txt_next, R.id.img_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_next:
                if (null == entity) {
                    return;
                }
                // The button label doubles as the step flag. It equals R.string.next only until
                // the switch to the frequency step, which changes it.
                if (txtNext.getText().toString().equals(getString(R.string.next))) {
                    if (TextUtils.isEmpty(purpose)) {
                        HToastUtil.showShort("请选择相关内容");
                    } else {
                        txtTitle.setText("最近半年运动的频率");
                        txtNext.setText("生成专属计划");
                        // Swaps the adapter to the frequency options. purpose and key1 keep their
                        // step-one values.
                        mReferralProgramAdapter.setNewData(list);
                        isPurpose = false;
                        // Preselects the option whose id equals backKey2. With no match, frequency
                        // stays unset and the user must tap one.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getId() == backKey2) {
                                mReferralProgramAdapter.setContent(list.get(i).getContent());
                                frequency = list.get(i).getContent();
                                break;
                            }
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(frequency)) {
                        HToastUtil.showShort("请选择相关内容");
                    } else {
                        // Both keys set means the screen was opened with earlier choices, so the
                        // result goes back over EventBus instead of opening a new screen.
                        if (backKey1 != -1 && backKey2 != -1) {
                            EventFiltrate eventFiltrate = new EventFiltrate(104);
                            // A key of 0 means no tap this session, so the passed-in key is kept.
                            // For example, backKey1 3, backKey2 5 and only a frequency tap on id 7
                            // gives key1 3 and key2 7.
                            if (key1 != 0) {
                                eventFiltrate.setKey1(key1);
                            } else {
                                eventFiltrate.setKey1(backKey1);
                            }
                            if (key2 != 0) {
                                eventFiltrate.setKey2(key2);
                            } else {
                                eventFiltrate.setKey2(backKey2);
                            }

                            EventBus.getDefault().post(eventFiltrate);
                        } else {
                            ReferralProgramActivity.start(mContext, key1, key2);
                        }
                        // Closes the questionnaire on either path once a frequency is chosen.
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onLoadFail(String str) {
        // A message containing the suspension text shows a toast, opens login and closes this
        // screen. Any other message is only shown as a toast.
        if (str.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(FormulateActivity.this);
            finish();
        } else {
            HToastUtil.showShort(str);
        }
    }

    /**
     * Shows the purposes first and prepares the frequencies for step two by copying each list2
     * entry's id and content into a new List1Bean added to list.
     */
    @Override
    public void recommendPlanLabel(PlanlabelEntity entity) {
        this.entity = entity;
        mReferralProgramAdapter.setNewData(entity.getList1());

        for (int i = 0; i < this.entity.getList2().size(); i++) {
            PlanlabelEntity.List1Bean bean = new PlanlabelEntity.List1Bean();
            bean.setId(this.entity.getList2().get(i).getId());
            bean.setContent(this.entity.getList2().get(i).getContent());
            list.add(bean);
        }

        // With both earlier keys present, marks the purpose whose id equals backKey1 and fills
        // purpose, so the user can go straight to step two. key1 stays 0 here, and the finish step
        // replaces it with backKey1.
        if (backKey1 != -1 && backKey2 != -1) {
            for (int i = 0; i < this.entity.getList1().size(); i++) {
                if (this.entity.getList1().get(i).getId() == backKey1) {
                    mReferralProgramAdapter.setContent(this.entity.getList1().get(i).getContent());
                    purpose = this.entity.getList1().get(i).getContent();
                    break;
                }
            }
        }
    }
}
