/*
 * Shows either the accounts a user follows or that user's followers as a paged list, with a follow
 * button on each row. The "type" extra ("1" for follows, "2" for followers) and the "user_id"
 * extra passed by start() pick the list. getListData sends each page request through
 * FollowListPresenter, and the answer arrives in followList or onLoadFail. Follow taps go through
 * UserFollowPresenter; their string answers land in succeedStr and are paired with rows by the
 * following queue. Network failures swap the list for a retry panel, and netState lets the next
 * successful page bring the list back.
 */
package com.alribex.dawn.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.follow.FollowListHandle;
import com.alribex.dawn.mvp.follow.FollowListPresenter;
import com.alribex.dawn.mvp.follow.UserFollowPresenter;
import com.alribex.dawn.ui.commonList.CommonListActivity;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.alribex.dawn.ui.mine.adapter.MyAttentionAdapter;
import com.alribex.dawn.ui.mine.entity.MyAttentionEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * 我的关注或粉丝页面
 * 1 我的关注
 * 2 我的粉丝
 */
public class MyAttentionActivity extends CommonListActivity<MyAttentionEntity, MyAttentionAdapter>
        implements FollowListHandle, SucceedStringHandle {
    @BindView(R.id.v_line)
    View mView;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;

    @InjectPresenter
    FollowListPresenter mFollowListPresenter;
    @InjectPresenter
    UserFollowPresenter mUserFollowPresenter;

    /**
     * Set from the "type" extra in createView; getTitleName, getListData and onClickView all read
     * it, so if the extra is missing their equals or Integer.valueOf calls throw.
     */
    private String type;
    /**
     * Refilled from the "user_id" extra on every getListData call, and -1 when the extra is
     * absent; getTitleName compares its decimal string with the logged-in user's id, so 42 and
     * "42" give the "我的..." titles.
     */
    private int userId;
    private boolean netState = false;    //true 无网络后点击了重试
    /**
     * Offset of the page last requested; followList uses 0 to tell the first page, and the
     * img_icon click refetches this same offset.
     */
    private int start = 0;
    /**
     * The follow button tapped most recently; succeedStr restyles this view whichever row the
     * answer belongs to.
     */
    private TextView tv_follow;
    /** Rows whose follow request has not answered yet, oldest first: each answer is for the oldest. */
    private final LinkedList<MyAttentionEntity> following = new LinkedList<>();

    /**
     * 启动页面
     *
     * @param type   1 我的关注  2 我的粉丝
     */
    public static void start(Context context, String type, int userId) {
        // These extra keys must match the ones createView and getListData read back.
        context.startActivity(new Intent(context, MyAttentionActivity.class)
                .putExtra("type", type)
                .putExtra("user_id", userId));
    }

    @Override
    protected String getTitleName() {
        String currentUserId = UserManager.getInstance().getUserId();
        // Any type other than "2", including "1", falls through to the follow titles below.
        if (type.equals("2")) {    //type == 2 粉丝
            return TextUtils.equals(String.valueOf(userId), currentUserId) ? "我的粉丝" : "TA的粉丝";
        }
        return TextUtils.equals(String.valueOf(userId), currentUserId) ? "我的关注" : "TA的关注";
    }

    @Override
    protected void getListData(RefreshEntityBean refreshEntityBean) {
        userId = getIntent().getIntExtra("user_id", -1);
        start = refreshEntityBean.getStart();
        // Integer.valueOf turns the string type into the number the presenter takes, so "2"
        // becomes 2; a non-numeric type throws NumberFormatException.
        mFollowListPresenter.followList(start, Integer.valueOf(type), userId);
    }


    @Override
    protected void loadData() {
        super.loadData();
        mView.setVisibility(View.VISIBLE);
        // The title depends on type, which createView must already have set.
        navigation.setTitle(getTitleName());

    }

    @Override
    protected MyAttentionAdapter getAdapter() {
        MyAttentionAdapter myAttentionAdapter = new MyAttentionAdapter();

        myAttentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's id is turned into a string by concatenation and used to open that
                // user's personal page.
                NavigationUtils.personalPage(MyAttentionActivity.this, myAttentionAdapter.getItem(position).getId() + "");
            }
        });

        myAttentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_follow) {
                    // The clicked view is tv_follow itself, so findViewById returns it; keeping it
                    // in the field lets succeedStr restyle it later.
                    tv_follow = view.findViewById(R.id.tv_follow);
                    // The text colour shows the row's state. c32a57c is the colour succeedStr
                    // gives a followed button, so a tap on it asks for confirmation before
                    // unfollowing, and any other colour sends the request at once.
                    if (tv_follow.getCurrentTextColor() == ContextCompat.getColor(MyAttentionActivity.this, R.color.c32a57c)) {
                        CommonDialog dialog = new CommonDialog(MyAttentionActivity.this, "确定不再关注？", "");
                        dialog.setOnClickRightListener(view1 -> {
                            // The row is queued only when the request is really sent, so closing
                            // the dialog without confirming adds nothing to the queue.
                            following.add(myAttentionAdapter.getItem(position));
                            mUserFollowPresenter.userFollow(myAttentionAdapter.getItem(position).getId());
                        });
                        new XPopup.Builder(MyAttentionActivity.this).asCustom(dialog).show();
                    } else {
                        following.add(myAttentionAdapter.getItem(position));
                        mUserFollowPresenter.userFollow(myAttentionAdapter.getItem(position).getId());
                    }

                }
            }
        });

        return myAttentionAdapter;
    }

    @Override
    protected void createView() {
        type = getIntent().getStringExtra("type");

    }

    @Override
    public void succeedStr(String str) {
        // The server message is shown as a toast and also decides the new state: text containing
        // "取消" means the row is now unfollowed, and anything else means followed.
        HToastUtil.showShort(str);
        if (!str.contains("取消")) {
            tv_follow.setBackgroundResource(R.drawable.shape_circle_stroke_32a57c_1pt_solid_white);
            tv_follow.setTextColor(getResources().getColor(R.color.c32a57c));
            tv_follow.setText("已关注");
        } else {
            tv_follow.setBackgroundResource(R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
            tv_follow.setTextColor(getResources().getColor(R.color.white));
            tv_follow.setText("关注");
        }
        // The row whose request answered keeps the new state in its item, and the adapter redraws
        // every row from its item, whichever view was tapped last or shows the row now.
        MyAttentionEntity item = following.poll();
        if (item != null) {
            item.setIs_follow(str.contains("取消") ? 0 : 1);
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_icon})
    public void onClickView(View view) {
        // Tapping img_icon reloads the follows list at the current offset; on the followers list
        // the tap does nothing.
        if (type.equals("1") && view.getId() == R.id.img_icon) {
            mFollowListPresenter.followList(start, Integer.valueOf(type), userId);
        }
    }


    @Override
    public void followList(List<MyAttentionEntity> followerEntities) {
        commonSrl.setVisibility(View.VISIBLE);
        llAttention.setVisibility(View.GONE);
        // After a tap on retry in the no-network panel, netState is true, so the first successful
        // answer hides the panel and clears the flag.
        if (netState) {
            commonSrl.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        ResultListBean<MyAttentionEntity> resultListBean = new ResultListBean<MyAttentionEntity>();
        // The plain list is wrapped in a ResultListBean because setCommonList takes that type.
        resultListBean.setRecords(followerEntities);
        setCommonList(resultListBean);
        // Only the first page of the follows list can show the empty panel. Start 0 with 0 records
        // hides the list and shows llAttention, while an empty later page keeps the list visible.
        if (type.equals("1") && start == 0) {
            if (followerEntities.size() == 0) {
                commonSrl.setVisibility(View.GONE);
                llAttention.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadFail(String msg) {
        // A failed follow request answers here too.
        following.poll();
        // Either network string shows the retry panel. Its click sets netState and reloads through
        // loadData(false), so followList can restore the list.
        if (getString(R.string.no_network).equals(msg) || getString(R.string.check_network).equals(msg)) {
            rlNoNetwork.setVisibility(View.VISIBLE);  //显示无网络
            commonSrl.setVisibility(View.GONE);    //隐藏主内容
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    netState = true;
                    loadData(false);
                }
            });
        } else if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }

    @Override
    protected DividerDecoration getDividerDecoration() {
        return null;
    }

}
