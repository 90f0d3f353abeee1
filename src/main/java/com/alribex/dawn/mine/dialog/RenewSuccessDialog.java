/*
 * Shows the new membership end date after opening or renewing. With memberCenter.level 0, the end
 * date counts time days from now; otherwise it counts from level_time, taken as seconds and
 * multiplied by 1000L.
 */
package com.alribex.dawn.mine.dialog;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.bean.MemberCenter;
import com.lxj.xpopup.core.CenterPopupView;

public class RenewSuccessDialog extends CenterPopupView {

    private MemberCenter memberCenter;
    private long time;

    public RenewSuccessDialog(Context context, MemberCenter memberCenter, long time) {
        super(context);
        this.memberCenter = memberCenter;
        this.time = time;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_member_state = (TextView) findViewById(R.id.tv_member_state);
        TextView tv_member_time = (TextView) findViewById(R.id.tv_member_time);

        if (memberCenter.level == 0) {
            tv_member_state.setText("开通成功");
            // time is long, so the day-to-millisecond product stays long: 30 days give 30 ×
            // 86,400,000 = 2,592,000,000 ms, which is too big for an int.
            tv_member_time.setText("会员有效期至" + TimeUtils.millis2String(System.currentTimeMillis() + time * 1000 * 60 * 60 * 24, "yyyy年MM月dd日"));
        } else {
            tv_member_state.setText("续费成功");
            tv_member_time.setText("会员有效期至" + TimeUtils.millis2String(memberCenter.level_time * 1000L + time * 1000 * 60 * 60 * 24, "yyyy年MM月dd日"));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_renew_success;
    }
}
