/*
 * Shows the profile of one user passed in the intent as the myWatch extra. The text fields are
 * filled directly from it, and its comma-separated img string drives an image banner. The banner
 * keeps tv_index in step with the visible page, and a tap opens a large preview of that image
 * along with the whole array. The navigation bar is hidden, so the back icon finishes the screen.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.offline.entity.BannerBean;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人详情
 */
public class PersonalDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_sex_age)
    TextView tv_sex_age;

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    @BindView(R.id.tv_high)
    TextView tv_high;

    @BindView(R.id.tv_weight)
    TextView tv_weight;

    @BindView(R.id.tv_contact)
    TextView tv_contact;

    @BindView(R.id.x_banner)
    XBanner x_banner;

    @BindView(R.id.tv_index)
    TextView tv_index;

    private JZYHome.UserinfoBean myWatch;

    @Override
    protected int contentView() {
        return R.layout.activity_personal_detail;
    }

    @Override
    protected void initView() {
        mNavigationView.setVisibility(View.GONE);
        // Nothing is requested here, so the state layout is set straight to success.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // The extra must be present, because its fields, including img, are read without a null
        // check.
        myWatch = (JZYHome.UserinfoBean) intent.getSerializableExtra("myWatch");
        tv_name.setText(myWatch.nickname);
        tv_sex_age.setText(DawnUtils.getAgeByBirthday(myWatch.birthday));
        // A sex value of 1 gets one background shape; any other value gets the other.
        tv_sex_age.setBackgroundResource(myWatch.sex == 1 ? R.drawable.shape_circle_solid_6bcdf3 : R.drawable.shape_circle_solid_ff8c8c);
        tv_birthday.setText("生日：" + myWatch.birthday);
        tv_high.setText("身高：" + myWatch.height + "cm");
        tv_weight.setText("体重：" + myWatch.weight + "kg");
        tv_contact.setText("联系方式：" + myWatch.mobile);
        // img is split on commas, so "a.jpg,b.jpg" gives two banner pages and an index of 1/2.
        // split drops trailing empty pieces, so "," gives an empty array.
        String[] result = myWatch.img.split(",");
        setBannerList(result);
    }

    private void setBannerList(String[] result) {
        List<BannerBean> bannerList = new ArrayList<>();
        // An empty array still gets one placeholder page with an empty url, so the banner is never
        // handed an empty list.
        if (result == null || result.length == 0) {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setUrl("");
            bannerList.add(bannerBean);
        }
        if (result != null) {
            for (String url : result) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setUrl(url);
                bannerList.add(bannerBean);
            }
            tv_index.setText("1/" + result.length);
        }
        x_banner.setBannerData(R.layout.layout_single_imageview, bannerList);
        x_banner.setPointPosition(2);
        x_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerBean bannerBean = (BannerBean) model;
                // Each page loads its url into the image_view of the single-image layout, with a
                // rectangle placeholder.
                ImageLoader2.with(PersonalDetailActivity.this, bannerBean.getUrl(), R.drawable.placeholder_rectangle, (ImageView) view.findViewById(R.id.image_view));
            }
        });
        x_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based. The addition runs before the string concatenation, so
                // page 0 of 3 reads 1/3.
                tv_index.setText(position + 1 + "/" + result.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        x_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // With no urls only the placeholder page exists and result[position] would be out
                // of range, so the tap is ignored.
                if (result.length == 0) {
                    return;
                }
                // Passes the full array and the tapped url so the preview can start on that image.
                NavigationUtils.previewLarge(PersonalDetailActivity.this, result, result[position]);
            }
        });
    }
}
