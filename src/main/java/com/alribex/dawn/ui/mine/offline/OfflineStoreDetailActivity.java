/*
 * Shows one offline store's details and lets the user call it or open it in a map app. start puts
 * the title and id into the intent, createView reads them and sets the bar title, and loadData
 * asks the presenter for that id. offlineDetail fills the views and keeps the entity. Clicks on
 * the cover reload it, the phone opens the dialer and the address offers the installed map apps.
 * dealMapAction uses the kept entity's coordinates, so it does nothing until a detail response has
 * arrived.
 */
package com.alribex.dawn.ui.mine.offline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.mvp.offline.OfflineDetailHandle;
import com.alribex.dawn.mvp.offline.OfflineDetailPresenter;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.mine.offline.dialog.MapSelectDialog;
import com.alribex.dawn.ui.mine.offline.entity.OfflineStoreEntity;
import com.alribex.dawn.utils.MapUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.utils.ToastUtil;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

public class OfflineStoreDetailActivity extends BaseMvpActivity implements OfflineDetailHandle {
    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.txt_title)
    TextView txtTile;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_introduction)
    TextView txtIntroduction;
    @InjectPresenter
    OfflineDetailPresenter mOfflineDetailPresenter;
    private String title;
    /**
     * Holds -1 when the intent carried no id, and that value is still sent to the presenter.
     */
    private int id;
    private Context context = this;
    /**
     * Created on the first address tap and reused afterwards.
     */
    private MapSelectDialog mapSelectDialog;
    public static void start(Context context,String title,int id) {
        // The extra keys "title" and "id" must match those read in createView.
        context.startActivity(new Intent(context, OfflineStoreDetailActivity.class).putExtra("title",title).putExtra("id",id));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_store_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this)
                .titleBar(navigation)
                .init();
        // The passed title is shown in the bar before the detail response arrives.
        title = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id",-1);
        navigation.setTitle(title);
    }

    @Override
    protected void loadData() {
        mOfflineDetailPresenter.offlineDetail(id);
    }
    /**
     * Null until the first offlineDetail callback, which dealMapAction checks.
     */
    OfflineStoreEntity entity;
    @Override
    public void offlineDetail(OfflineStoreEntity entity) {
        this.entity = entity;
        txtTile.setText(entity.getTitle());
        txtPhone.setText(entity.getPhone());
        txtAddress.setText(entity.getAddress());
        txtIntroduction.setText(entity.getContent());
        // Loads the icon with corners from R.dimen.pt_12, showing the square placeholder until it
        // loads.
        ImageLoader2.withRound(context, entity.getIcon(),R.dimen.pt_12,R.drawable.placeholder_square,imgCover);
    }

    @Override
    public void onLoadFail(String msg) {
        // Only the account-suspended message is handled, and other failures leave the screen
        // unchanged.
        if (msg.contains("账号已被封停")){
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(OfflineStoreDetailActivity.this);
            finish();
        }
    }

    @OnClick({R.id.img_cover ,R.id.txt_phone, R.id.txt_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_cover:
                // Tapping the cover repeats the same detail request, refilling all fields.
                mOfflineDetailPresenter.offlineDetail(id);
                break;
            case R.id.txt_phone:
                // ACTION_DIAL only opens the dialer with the number filled in. The number is the
                // trimmed text currently shown.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:"+txtPhone.getText().toString().trim()));//跳转到拨号界面，同时传递电话号码
                startActivity(dialIntent);
                break;
            case R.id.txt_address:
                List<String> installedMapApps = MapUtil.getMapApps(this);
                // Both null and an empty list mean no supported map app, so a toast asks the user
                // to install one.
                if (installedMapApps == null || installedMapApps.isEmpty()) {
                    ToastUtil.showShort(this, R.string.please_install_an_app_map_in_tencent_gaode_baidu);
                } else {
                    if (mapSelectDialog == null) {
                        // The app list is captured when the dialog is first built, so apps
                        // installed later are not offered until the activity is recreated.
                        mapSelectDialog = new MapSelectDialog(this, R.style.BottomDialog, installedMapApps, new MapSelectDialog.MyConfirListener() {
                            @Override
                            public void confirm(String map) {
                                dealMapAction(map);
                            }

                            @Override
                            public void dimiss() {
                                if (mapSelectDialog.isShowing()) {
                                    mapSelectDialog.dismiss();
                                }
                            }
                        });
                    }
                    // Guards against showing the same dialog twice on repeated taps.
                    if (!mapSelectDialog.isShowing()) {
                        mapSelectDialog.show();
                    }
                }
                break;
        }
    }
    private void dealMapAction(String map) {
        if (entity == null) {
            return;
        }
        // The choice is matched against localized names, and anything that is neither the Tencent
        // nor the Gaode name opens Baidu.
        if (map.equals(context.getString(R.string.tencent_map))) {
            MapUtil.openTencentSearchMap(context,entity.getLat(),entity.getLng(), entity.getCityName());
        } else if (map.equals(context.getString(R.string.gouda_map))) {
            MapUtil.openGaodeSearchMap(context, entity.getLat(),entity.getLng(), entity.getCityName());
        } else {
            MapUtil.openBaiduSearchMap(context, entity.getLat(),entity.getLng(), entity.getCityName());
        }
    }
}
