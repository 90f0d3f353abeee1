/*
 * Fetches the label list from RegisterLabelPresenter, packs the labels into rows of one to three
 * that fit the screen width, and lets the user toggle labels on and off. Rows live in
 * mTotalRowList, each a LabelEntity wrapper whose rowList holds its labels and whose item type
 * equals their count; LabelAdapter renders them. On every tap, a label's status string ("0" or
 * "1") and its presence in mSelectList change together. Next forwards the chosen labels and the
 * incoming registration extras to LabelSubActivity, and skip goes to the main screen. A network
 * failure swaps in a retry panel.
 */
package com.alribex.dawn.ui.start;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.label.RegisterLabelHandle;
import com.alribex.dawn.mvp.label.RegisterLabelPresenter;
import com.alribex.dawn.ui.start.adapter.LabelAdapter;
import com.alribex.dawn.ui.start.entity.LabelEntity;
import com.alribex.dawn.utils.DensityUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseMvpActivity implements RegisterLabelHandle {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.txt_retry)
    TextView txtRetry;

    @InjectPresenter
    RegisterLabelPresenter mRegisterLabelPresenter;

    private Context context = this;

    private List<LabelEntity> mTotalRowList = new ArrayList<>();
    /**
     * Selected labels in the order they were tapped; removal goes by equals on LabelEntity.
     */
    private List<LabelEntity> mSelectList = new ArrayList<>();
    private LabelAdapter mLabelAdapter;
    private String nickname;
    private String phone;
    private String code;
    private String invitationCode;
    private String deviceNumber;
    private String type;
    private int mScreenWidth;
    private int mRowTwoDivider;
    private int mRowThreeDivider;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    protected void createView() {
        transparentStatusBar(R.id.v_title);
    }

    @Override
    protected void loadData() {
        nickname = getIntent().getStringExtra("nickname");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        invitationCode = getIntent().getStringExtra("invitationCode");
        deviceNumber = getIntent().getStringExtra("deviceNumber");
        type = getIntent().getStringExtra("type");
        mScreenWidth = DensityUtil.getScreenWidth(this);
        // Extra width in pixels, from 146 dp and 192 dp, added to the summed text width of a two-
        // or three-label row before it is compared with the screen width.
        mRowTwoDivider = DensityUtil.dip2px(this, 73 * 2);
        mRowThreeDivider = DensityUtil.dip2px(this, 64 * 3);
        // Results come back either in sendSucceed, which builds the rows and only then creates the
        // adapter, or in onLoadFail.
        mRegisterLabelPresenter.registerLabel();
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        mLabelAdapter = new LabelAdapter(mTotalRowList);
        rv.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position picks the row, and the child's id picks the label within it; any id
                // other than the first two is treated as the third.
                List<LabelEntity> list = mLabelAdapter.getData();
                List<LabelEntity> rowList = list.get(position).getRowList();
                LabelEntity labelEntity;
                String status;
                TextView textView;
                switch (view.getId()) {
                    case R.id.txt_label_one:
                        labelEntity = rowList.get(0);
                        status = labelEntity.getStatus();
                        // Searching a view for its own id returns that view, so textView is the
                        // tapped label itself.
                        textView = view.findViewById(R.id.txt_label_one);
                        break;
                    case R.id.txt_label_two:
                        labelEntity = rowList.get(1);
                        status = labelEntity.getStatus();
                        textView = view.findViewById(R.id.txt_label_two);
                        break;
                    default:
                        labelEntity = rowList.get(2);
                        status = labelEntity.getStatus();
                        textView = view.findViewById(R.id.txt_label_three);
                }
                // sendSucceed sets every label to "0", so the first tap selects a label, colors it
                // and adds it to mSelectList, and the next tap undoes all three.
                if (status.equals("0")) {
                    labelEntity.setStatus("1");
                    textView.setBackgroundResource(R.drawable.shape_circle_solid_c32a57c);
                    textView.setTextColor(getResources().getColor(R.color.white));
                    mSelectList.add(labelEntity);
                } else {
                    labelEntity.setStatus("0");
                    textView.setBackgroundResource(R.drawable.shape_circle_solid_ce6f9f1);
                    textView.setTextColor(getResources().getColor(R.color.c32a57c));
                    mSelectList.remove(labelEntity);
                }
            }
        });
    }

    @OnClick({R.id.txt_next, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_next:
                if (mSelectList.size() > 0) {
                    Intent intent = new Intent(context, LabelSubActivity.class);
                    // ArrayList implements Serializable, so the cast lets the whole selection
                    // travel as one extra.
                    intent.putExtra("label_list", (Serializable) mSelectList);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("phone", phone);
                    intent.putExtra("code", code);
                    intent.putExtra("invitationCode", invitationCode);
                    intent.putExtra("deviceNumber", deviceNumber);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {
                    HToastUtil.showShort("请选择标签");
                }
                break;
            case R.id.tv_skip:
                // Skipping finishes this screen, while Next leaves it on the back stack.
                NavigationUtils.main(this);
                finish();
                break;
        }
    }

    @Override
    public void onLoadFail(String failContent) {
        // Content is shown by default; only the no-network message replaces it with the retry
        // panel, and any other failure just appears as a toast.
        rlNoNetwork.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        if (getString(R.string.no_network).equals(failContent)) {
            if (getString(R.string.no_network).equals(failContent)) {
                rlNoNetwork.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.GONE);
                txtRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRegisterLabelPresenter.registerLabel();
                    }
                });
            }
        } else {
            HToastUtil.showShort(failContent);
        }
    }

    @Override
    public void sendSucceed(List<LabelEntity> data) {
        // The first label always gets a row to itself, of type 1.
        LabelEntity labelEntity = new LabelEntity();
        labelEntity.setItemType(1);
        List<LabelEntity> list = new ArrayList<>();
        data.get(0).setStatus("0");
        list.add(data.get(0));
        labelEntity.setRowList(list);
        mTotalRowList.add(labelEntity);
        // index is the next label not yet placed; row is how many labels the next row tries to
        // hold.
        int index = 1;
        int row = 2;
        // Pack labels into rows of 1-3, falling back to fewer per row when the text is too wide
        while (index < data.size()) {
            LabelEntity rowEntity = new LabelEntity();
            List<LabelEntity> rowList = new ArrayList<>();
            // Example on a 1080 px screen where the two- and three-label margins come to 438 and
            // 576 px: labels of 300 and 400 px give 700 + 438 = 1138, too wide, so the row holds
            // one label and the next row tries two. Labels of 200 and 250 px give 888, which fits,
            // and the next row tries three. Three labels of 200 px give 600 + 576 = 1176, too
            // wide, so the row falls back to two, rechecks 400 + 438 = 838, and keeps two.
            int total = getTextWidth(data, row, index);
            if (row == 2) {
                if (total + mRowTwoDivider > mScreenWidth) {
                    row = 1;
                }
            } else if (row == 3) {
                if (total + mRowThreeDivider > mScreenWidth) {
                    row = 2;
                }
                total = getTextWidth(data, row, index);
                if (total + mRowTwoDivider > mScreenWidth) {
                    row = 1;
                }
            }
            int nextRow;
            // Trial sizes alternate: after a row of one the next tries two, after two it tries
            // three, and after three it tries two again.
            if (row == 1) {
                nextRow = 2;
            } else {
                if (row == 2) {
                    nextRow = 3;
                } else {
                    nextRow = 2;
                }
            }
            for (int i = 0; i < row; i++) {
                // Stops at the end of the list, so the last row can hold fewer labels than
                // planned.
                if (i + index > data.size() - 1) {
                    break;
                }
                LabelEntity label = data.get(i + index);
                data.get(i + index).setStatus("0");
                rowList.add(label);
            }
            rowEntity.setRowList(rowList);
            // The item type comes from the labels actually placed, not from row, so a short last
            // row still gets the matching type.
            if (rowEntity.getRowList().size() == 1) {
                rowEntity.setItemType(1);
            } else if (rowEntity.getRowList().size() == 2) {
                rowEntity.setItemType(2);
            } else {
                rowEntity.setItemType(3);
            }
            mTotalRowList.add(rowEntity);
            // Advancing by row can step past the end on the last row, which simply ends the loop.
            index = index + row;
            row = nextRow;
        }
        initRv();
    }

    int width = 0;

    /**
     * Sums the measured widths of up to size titles starting at index, stopping early at the end
     * of the list; the shared width field is reset on every call.
     */
    private int getTextWidth(List<LabelEntity> data, int size, int index) {
        width = 0;
        for (int i = 0; i < size; i++) {
            if (i + index > data.size() - 1) {
                break;
            }
            String title = data.get(i + index).getTitle();
            width += DensityUtil.calculateStrWidth(this, title);
        }
        return width;
    }
}
