/*
 * Shows a non-cancelable list of rule lines in a RecyclerView, with content chosen by the type
 * given to the constructor. The type "integral" shows the four points rules, and the bottom button
 * opens HelpActivity before closing. Any other type changes the title and button text, shows the
 * two activity rules, and the button only closes. Because back and outside taps are disabled, the
 * close icon and the bottom button are the only ways out.
 */
package com.alribex.dawn.ui.mine.integralmall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.integralmall.adapter.IntegralRuleAdapter;
import com.alribex.dawn.ui.mine.setting.HelpActivity;

import java.util.ArrayList;
import java.util.List;

public class IntegralRuleDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private View layout;

    RecyclerView recyclerView;

    /**
     * Must be non-null, since both init and onClick call equals on it.
     */
    private String type;

    public IntegralRuleDialog(Context context, String type) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs from onCreate, so the list is built once per dialog instance, on the first show.
     */
    private void init() {
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_integral_rule_my, new FrameLayout(context), false);
        recyclerView = layout.findViewById(R.id.recyclerView);
        layout.findViewById(R.id.iv_close).setOnClickListener(this);
        layout.findViewById(R.id.txt_customer_service).setOnClickListener(this);
        // The list never changes after its adapter is set, so its size does not depend on the
        // adapter contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type.equals("integral")) {
            List<String> ruleList = new ArrayList<>(4);
            ruleList.add("积分可通过转盘抽奖、浏览圈子内容、推荐新用户、购买课程、开通会员、观看课程、训练结束反馈、分享心得到圈子等等方式获得。");
            ruleList.add("积分可以兑换课程和商品以及优惠券、可以进入直播训练打赏讲师，提问讲师；以及后续各种积分活动，敬请期待。");
            ruleList.add("积分禁止恶意刷取。");
            ruleList.add("积分一切权益由本平台拥有最终解释权。");
            recyclerView.setAdapter(new IntegralRuleAdapter(ruleList));
        } else {
            // Only this branch overrides the title and button text; the "integral" case keeps the
            // values from the layout.
            TextView txtTitle = layout.findViewById(R.id.txt_title);
            TextView txtCustomerService = layout.findViewById(R.id.txt_customer_service);
            txtTitle.setText("活动规则");
            txtCustomerService.setText("知道了");
            List<String> activityRuleList = new ArrayList<>(2);
            activityRuleList.add("每天步数达到2000，且连续7天打开过活动页面即为挑战成功。");
            activityRuleList.add("报名当天挑战正式开始，步数达标且打开过活动页面，即可自动获得当日积分。");
            recyclerView.setAdapter(new IntegralRuleAdapter(activityRuleList));
        }
        // Back presses and outside taps no longer dismiss the dialog, so onClick must always call
        // dismiss.
        setCancelable(false);
        setContentView(layout);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Only txt_customer_service and iv_close have this listener, so the else branch is the close
     * icon. HelpActivity opens only for the "integral" type, and the dialog closes on every click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_customer_service) {
            if (type.equals("integral")) {
                HelpActivity.start(context);
            }
            dismiss();
        } else {
            dismiss();
        }
    }

}
