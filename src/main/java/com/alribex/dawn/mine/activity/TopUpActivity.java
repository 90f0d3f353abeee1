/*
 * Lets the user pick or type a top-up amount, shows the coin total at ten coins per unit while
 * they type, and opens a payment dialog for valid amounts. The radio buttons fill the amount
 * field, and the text watcher on that field keeps the coin label in step. On confirm, the amount
 * is parsed again and range checked. A successful payment by either method in the dialog posts
 * event 31 and closes the screen.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.bean.MemberCenter;
import com.alribex.dawn.mine.dialog.BuyMemberDialog;
import com.lxj.xpopup.XPopup;

/**
 * @describe 道恩币充值页面
 */
public class TopUpActivity extends BaseActivity {

    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_dawn_coin)
    TextView tv_dawn_coin;
    @BindView(R.id.rg_coin)
    RadioGroup rg_coin;

    @Override
    protected int contentView() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("充值");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // Each preset writes the amount field, which fires the text watcher below synchronously;
        // the coin label set afterwards here matches what the watcher already wrote, e.g. 20 gives
        // 200.
        rg_coin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_coin_1) {
                    et_money.setText("1");
                    tv_dawn_coin.setText("10道恩币");
                } else if (checkedId == R.id.rb_coin_20) {
                    et_money.setText("20");
                    tv_dawn_coin.setText("200道恩币");
                } else if (checkedId == R.id.rb_coin_50) {
                    et_money.setText("50");
                    tv_dawn_coin.setText("500道恩币");
                } else if (checkedId == R.id.rb_coin_100) {
                    et_money.setText("100");
                    tv_dawn_coin.setText("1000道恩币");
                }
                // Moves the cursor to the end of the new amount so that further typing appends to
                // it.
                et_money.setSelection(et_money.getText().toString().length());
            }
        });
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the coin label with INVISIBLE rather than GONE, so the
                // label keeps its space in the layout.
                if (TextUtils.isEmpty(s.toString())) {
                    tv_dawn_coin.setVisibility(View.INVISIBLE);
                } else {
                    int amount;
                    try {
                        // Text that is not an integer or overflows int, such as "99999999999",
                        // falls back to 0, and the label then shows 0 coins.
                        amount = Integer.parseInt(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        amount = 0;
                    }
                    tv_dawn_coin.setText(amount * 10 + "道恩币");
                    tv_dawn_coin.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                showTopUpDialog();
                break;
        }
    }

    private void showTopUpDialog() {
        String money = et_money.getText().toString().trim();
        int amount;
        try {
            // Parsed the same way as in the watcher, so empty, non-numeric or overflowing input
            // becomes 0 and hits the prompt below.
            amount = Integer.parseInt(money);
        } catch (Exception e) {
            e.printStackTrace();
            amount = 0;
        }
        if (amount == 0) {
            showToast("请输入充值金额");
            return;
        }

        // 50000 is accepted and 50001 is rejected; the limit applies to the typed unit amount, not
        // the coin total.
        if (amount > 50000) {
            showToast("最高充值为50000，请重新输入");
            return;
        }

        BuyMemberDialog buyMemberDialog = new BuyMemberDialog(this, amount);
        buyMemberDialog.setOnAlipayPayListener(new BuyMemberDialog.OnAlipayMemberPayListener() {
            @Override
            public void onSuceess(MemberCenter.ListBeanX listBeanX) {
                // Both payment listeners do the same thing: broadcast event code 31 through
                // EventBusUtils and close the top-up screen.
                EventBusUtils.sendEvent(new BaseEventBus(31));
                finish();
            }
        });
        buyMemberDialog.setOnWechatPayListener(new BuyMemberDialog.OnWechatMemberPayListener() {
            @Override
            public void onSuceess(MemberCenter.ListBeanX listBeanX) {
                EventBusUtils.sendEvent(new BaseEventBus(31));
                finish();
            }
        });
        // Touches outside the popup do not dismiss it.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(buyMemberDialog).show();
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String msg) {

    }
}
