/*
 * Shows a swipeable guide banner whose pages come from a BannerXBean list passed in the intent,
 * and leaves through an enter button. Each bean's cover is appended to a fixed media host to form
 * an image URL, which fillBannerItem loads with Glide. Pressing enter opens MainActivity1 when
 * UserManager reports a login, and the login flow otherwise, then finishes.
 */
package com.alribex.dawn.ui.start;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.MainActivity1;
import com.alribex.dawn.ui.home.entity.BannerXBean;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseMvpActivity implements BGABanner.Adapter<ImageView, String> {

    @BindView(R.id.banner_guide_background)
    BGABanner mBackgroundBanner;

    private Context context = this;


    @Override
    protected void loadData() {

        //获取Intent中的值
        Intent intent = getIntent();
        // The list must be present under "listEntity". The full URLs and the raw cover values go
        // to the banner as two parallel lists of equal length.
        List<BannerXBean> listEntity = (List<BannerXBean>) intent.getSerializableExtra("listEntity");
        List<String> images = new ArrayList<>();
        List<String> models = new ArrayList<>();
        for (int i = 0; i < listEntity.size(); i++) {
            images.add("http://media.example/" + listEntity.get(i).cover);
            models.add(listEntity.get(i).cover);

        }
        mBackgroundBanner.setAdapter(this);
        mBackgroundBanner.setData(images, models);
    }

    @Override
    protected void createView() {
        transparentStatusBar(R.id.v_title);
        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mBackgroundBanner.setBackgroundResource(android.R.color.white);
    }

    @Override
    public void onLoadFail(String payload) {

    }

    private void initListener() {
        // 0 is passed as the skip view id, so only the enter button triggers the delegate.
        // finish() runs on both branches.
        mBackgroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {

                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, MainActivity1.class);
                    startActivity(intent);
                } else {
                    NavigationUtils.login(SplashActivity.this);
                }

                finish();

            }
        });
    }

    private void processLogic() {
        mBackgroundBanner.setData(new int[]{R.drawable.uoko_guide_background_1,
                R.drawable.uoko_guide_background_2,
                R.drawable.uoko_guide_background_3});
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Loads the page's URL into its ImageView, cropped to fill, with no transition and a
        // fallback drawable on failure.
        Glide.with(itemView.getContext())
                .load(model)
                .apply(new RequestOptions().error(R.drawable.merchandise).dontAnimate().centerCrop())
                .into(itemView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

}
