/*
 * Shows the body-fat family members in a four-column grid and lets the user add or delete members.
 * Each time the screen resumes, the list presenter fetches members, and bfsUserList appends an
 * empty entity (id 0) that acts as the add tile. The title-bar edit button switches the adapter
 * between normal mode and edit mode, adding or removing that trailing tile. A delete goes through
 * a confirmation dialog to the delete presenter. Its succeed callback leaves edit mode, reloads
 * the list and posts an EventBus event.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.BodyBluetooshEvent;
import com.alribex.dawn.mvp.body_fat.BodyFatUserDelPresenter;
import com.alribex.dawn.mvp.body_fat.BodyFatUserListHandle;
import com.alribex.dawn.mvp.body_fat.BodyFatUserListPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.ui.mine.bodyfat.adapter.BodyFatFamilyAdapter;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyFatDialog;
import com.alribex.dawn.ui.mine.bodyfat.dialog.BodyFatFamilyDialog;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.alribex.dawn.utils.DensityUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BodyFatFamilyActivity extends BaseMvpActivity implements BodyFatUserListHandle, SucceedHandle {
    @BindView(R.id.right_layout2)
    RelativeLayout rightLayout2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.v_divider)
    View vDivider;
    @InjectPresenter
    BodyFatUserListPresenter mBodyFatUserListPresenter;
    @InjectPresenter
    BodyFatUserDelPresenter mBodyFatUserDelPresenter;
    @BindView(R.id.titlebar_right_text2)
    TextView editText;
    BodyFatFamilyDialog logOutDialog;
    /**
     * Refers to this activity; it is used for dialogs, the adapter and the size conversions.
     */
    private Context mContext = BodyFatFamilyActivity.this;

    private BodyFatFamilyAdapter mAdapter;
    /**
     * Left and right pixel margin of the grid, computed once in createView.
     */
    private int width;

    public static void start(Context context) {
        Intent intent = new Intent(context, BodyFatFamilyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_family;
    }

    /**
     * Left empty because the list is requested in onResume, so it also reloads after returning
     * from the add-member screen.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void createView() {
        titlebarTitle.setText(R.string.family_member);
        rightLayout2.setVisibility(View.VISIBLE);
        editText.setText(R.string.edit);
        vDivider.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        // Screen width minus four cells of dip2px(45), split into ten parts. Example: on a 1080 px
        // screen where dip2px(45) is 135, (1080 - 540) / 10 = 54 px per side. Integer division
        // drops any remainder.
        width =(DensityUtil.getScreenWidth(mContext)- DensityUtil.dip2px(mContext, 45) * 4)/10;
        // Starts with no data; bfsUserList fills it later.
        mAdapter= new BodyFatFamilyAdapter(mContext, null);
        // The cast requires the RecyclerView's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params =(LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.leftMargin = width;;
        params.rightMargin = width;
        recyclerView.setLayoutParams(params);
        // Four columns, matching the four cells assumed in the margin formula above.
        recyclerView.setLayoutManager(new GridLayoutManager(BodyFatFamilyActivity.this, 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        List<BodyFatUserEntity> userEntities = mAdapter.getData();
                        // In edit mode the add tile has been removed, so a single entry is the
                        // last real member; it is refused with a dialog instead of being deleted.
                        if(userEntities.size() == 1) {
                            logOutDialog = new BodyFatFamilyDialog(mContext);
                            logOutDialog.show();
                            logOutDialog.setTitle("该成员暂时无法删除，请先添加新成" + "\n" + "员后再删除哦～");
                            logOutDialog.setConfirm("好的");
                        } else {
                            delete(position);
                        }
                        break;
                    case R.id.ll_add:
                        BodyFatUserEntity bodyFatUserEntity = mAdapter.getData().get(position);
                        // Only the placeholder (id 0) reacts to this tap; taps on real members
                        // fall through.
                        if(bodyFatUserEntity.getId()==0) {
                            // The placeholder sits after the members, so index 8 means eight
                            // members already exist and the limit dialog is shown instead of the
                            // add screen.
                            if(position==8) {
                                logOutDialog = new BodyFatFamilyDialog(mContext);
                                logOutDialog.show();
                                logOutDialog.setTitle("成员人数已经达到上限哦~");
                                logOutDialog.setConfirm("好的");
                            }else {
                                BodyFatAddMemberActivity.start(mContext);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the grid reflects members added or deleted elsewhere.
        mBodyFatUserListPresenter.bfsUserList();
    }

    @Override
    public void bfsUserList(List<BodyFatUserEntity> data) {
        // Mutates the list it receives: the empty entity appended last becomes the add tile, so
        // after every load the final entry is the placeholder.
        data.add(new BodyFatUserEntity());
        mAdapter.setAdd(true);
        mAdapter.setNewData(data);
    }

    @Override
    public void onLoadFail(String msg) {
        // If the message contains the account-suspended text, the user sees a toast, is sent to
        // login, and this screen closes. Otherwise the raw message is shown. msg must be non-null.
        if (msg.contains("账号已被封停")){
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        }else {
            HToastUtil.showShort(msg);
        }
    }

    @OnClick({R.id.right_layout2, R.id.left_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_layout2:
                List<BodyFatUserEntity> userEntities = mAdapter.getData();
                // The button's label holds the mode: showing the edit string means normal mode,
                // anything else means edit mode.
                if(editText.getText().toString().equals(getString(R.string.edit))) {
                    editText.setText(R.string.cancel);
                    mAdapter.setEdit(true);
                    mAdapter.setAdd(false);
                    // Removes the last entry, the add tile, only when more than one entry exists,
                    // so a list holding only the placeholder is left intact.
                    if(userEntities.size()>1) {
                        mAdapter.remove(userEntities.size()-1);
                    }
                }else {
                    editText.setText(R.string.edit);
                    mAdapter.setEdit(false);
                    mAdapter.setAdd(true);
                    // Re-appends the add tile when edit mode ends.
                    mAdapter.addData(new BodyFatUserEntity());
                }
                // Full refresh so that every cell redraws with the new edit and add flags.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.left_layout:
                finish();
                break;
        }
    }

    BodyFatDialog dialog;
    /**
     * Shows a confirmation dialog. The member is looked up by position only when the user
     * confirms, and its id is then sent as a string to the delete presenter.
     */
    public void delete(int position) {
        if(dialog!=null) {
            dialog = null;
        }
        dialog = new BodyFatDialog(mContext);
        dialog.show();
        dialog.setTitle("删除用户时，该用户的体重记录也会\n" + "被删除，您确定删除该用户吗？");
        dialog.setOnConfirListener(new BodyFatDialog.OnConfirListener() {
            @Override
            public void onConfirm() {
                mBodyFatUserDelPresenter.bfsUserDel(String.valueOf(mAdapter.getItem(position).getId()));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void succeed() {
        HToastUtil.showShort("删除成功");
        editText.setText(R.string.edit);
        mAdapter.setEdit(false);
        mBodyFatUserListPresenter.bfsUserList();
        EventBus.getDefault().post(new BodyBluetooshEvent(101));
    }
}
