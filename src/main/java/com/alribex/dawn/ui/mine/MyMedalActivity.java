/*
 * Shows the logged-in user's avatar, nickname and signature above two tabs, my medals and all
 * medals, each backed by its own fragment in a ViewPager. createView fills the header from
 * UserManager's current user, and loadData builds the pager through initFragment. Load failures
 * are ignored.
 */
package com.alribex.dawn.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.home.adapter.TabPagerAdapter;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.mine.fragment.AllMedalFragment;
import com.alribex.dawn.ui.mine.fragment.MyMedalFragment;
import com.alribex.dawn.view.tablayout.TabLayout;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyMedalActivity extends BaseMvpActivity {
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.txt_signature)
    TextView txtSignature;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private MyMedalFragment mMyMedalFragment;
    private AllMedalFragment mAllMedalFragment;
    private Context mContext = this;
    /**
     * Titles pair with fragmentList by index, so index 0 must stay MyMedalFragment and index 1
     * AllMedalFragment.
     */
    private String[] tabTitles = new String[]{"我的勋章", "全部勋章"};
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyMedalActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_medal;
    }

    @Override
    protected void createView() {
        transparentStatusBar(R.id.v_title);

        // 头像
        String Url = "http://assets.example/" + UserManager.getInstance().getUser().getAvatar();
        ImageLoader.loadImageError(mContext, Url, R.drawable.def_avatar, cvAvatar);

        // 昵称
        txtNickname.setText(UserManager.getInstance().getUser().getNickname());
        txtSignature.setText(UserManager.getInstance().getUser().getSign());
    }

    @Override
    protected void loadData() {
        initFragment();
    }

    /**
     * 加载fragment
     */
    private void initFragment() {
        mMyMedalFragment = new MyMedalFragment();
        fragmentList.add(mMyMedalFragment);
        mAllMedalFragment = new AllMedalFragment();
        fragmentList.add(mAllMedalFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragmentList);

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.colorTxt9293));
    }

    @OnClick({R.id.img_back})
    public void onClickView(View view) {
        // Only img_back is bound to this method, and it closes the screen.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void onLoadFail(String str) {
    }
}
