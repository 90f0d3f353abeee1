/*
 * Shows the signed-in user's live level screen. createView fills in the name and avatar from the
 * UserManager user, and loadData asks the injected presenter for level data. The result comes back
 * through getLevelInfo, or through onLoadFail, which shows the error as a toast. getLevelInfo
 * fills in the level icon, the current and next level labels and an experience bar. It then slides
 * a circle marker and the experience text sideways by a pixel offset proportional to the live
 * experience. Two header buttons close the screen, and one of them also sets result code 101.
 */
package com.alribex.dawn.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.live_new.UserLevelInfoHandle;
import com.alribex.dawn.mvp.live_new.UserLevelInfoPresenter;
import com.alribex.dawn.ui.live.entity.UserLevelInfo;
import com.alribex.dawn.utils.DensityUtil;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyLevelActivity extends BaseMvpActivity implements UserLevelInfoHandle {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.cv_user)
    CircleImageView cvUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.pb_exp)
    ProgressBar pbExp;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.tv_exp)
    TextView tvExp;
    @InjectPresenter
    UserLevelInfoPresenter userLevelInfoPresenter;
    private Context mContext = this;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyLevelActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        transparentStatusBar(R.id.top_view);
        // Name and avatar come from the locally held user, not from the presenter's response, so
        // they show before level data arrives. This relies on getUser() returning a user.
        tvName.setText(UserManager.getInstance().getUser().getNickname());
        ImageLoader.loadImage(this, "http://static-host.example/" + UserManager.getInstance().getUser().getAvatar(), cvUser);
    }

    @Override
    protected void loadData() {
        // The answer arrives asynchronously through the UserLevelInfoHandle callbacks getLevelInfo
        // or onLoadFail, not as a return value.
        userLevelInfoPresenter.getUserLevelInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.iv_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_right:
                // Result code 101 reaches only a caller that launched this screen for a result,
                // and it is set before finish so that it is delivered.
                setResult(101);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadFail(String error) {
        HToastUtil.showShort(error);
    }

    @Override
    public void getLevelInfo(UserLevelInfo levelInfo) {
        // The level labels and the progress row are made visible here, once level data has
        // arrived.
        tvCurrentLevel.setVisibility(View.VISIBLE);
        tvNextLevel.setVisibility(View.VISIBLE);
        rlProgress.setVisibility(View.VISIBLE);
        // The icon path from the response is relative and is joined to a fixed static host prefix,
        // as with the avatar.
        ImageLoader.loadImage(this, "http://static-host.example/" + levelInfo.getLive_icon(), ivLevel);
        tvInfo.setText(levelInfo.getLive_up());
        int lv = levelInfo.getLive_level();
        int nextLv = levelInfo.getLevel();
        // Both labels are built as "L" plus the number, so level 3 and next level 4 read "L3" and
        // "L4".
        tvCurrentLevel.setText("L" + lv);
        tvNextLevel.setText("L" + nextLv);
        int experience = levelInfo.getExperience();
        int exp = levelInfo.getLive_experience();
        //curProgress :  curExp  = screenWid : experience
        experience = experience > exp ? experience : exp;
        pbExp.setMax(experience);
        pbExp.setProgress(exp);
        tvExp.setText("" + levelInfo.getLive_experience());
        // The cast assumes the circle's parent is a RelativeLayout; any other parent would throw
        // ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivCircle.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(this);
        // The multiplication runs before the integer division. For example, a 1080px screen at
        // density 3 leaves a track of 1080 - 204 = 876px, and exp 300 of 600 gives offset = 438.
        int offset = experience == 0 ? 0 : (screenWidth - DensityUtil.dip2px(this, 68)) * exp / experience;
        // Only the left margin is set, so the marker moves along the track from its left edge in
        // proportion to exp / experience. Zero experience leaves it at the start.
        params.setMargins(offset, 0, 0, 0);
        ivCircle.setLayoutParams(params);
        RelativeLayout.LayoutParams expParams = (RelativeLayout.LayoutParams) tvExp.getLayoutParams();
        DensityUtil.getScreenWidth(this);
        DensityUtil.dip2px(this, 16);
        // The experience text takes the same offset as the circle so that the number stays aligned
        // with the marker.
        expParams.setMargins(offset, 0, 0, 0);
        tvExp.setLayoutParams(expParams);
    }
}
