/*
 * Shows live rooms in tabs, one per category: loadData asks LiveLablePresenter for labels,
 * systemLable puts a label with id 0 first and builds the titles, and initFragment creates one
 * LiveFragment per label with its id and the current type. The right button toggles type between
 * "1" and "2" and rebuilds every fragment, keeping the selected tab through currentPos. The live
 * button checks camera and audio permissions on API 23 and later, going through
 * PermissionsActivity when any is missing, then asks IsLivePresenter for the live status; isLive
 * opens AnchorApplicationActivity for status "0" and StartLiveActivity otherwise.
 */
package com.alribex.dawn.ui.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.home.adapter.TabPagerAdapter;
import com.alribex.dawn.mvp.live_new.IsLiveHandle;
import com.alribex.dawn.mvp.live_new.IsLivePresenter;
import com.alribex.dawn.mvp.live_new.LiveLablePresenter;
import com.alribex.dawn.mvp.system_label.SystemLableHandle;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.live.entity.IsLiveBean;
import com.alribex.dawn.ui.live.fragment.LiveFragment;
import com.alribex.dawn.ui.live.permission.PermissionsChecker;
import com.alribex.dawn.utils.LogUtil;
import com.alribex.dawn.view.tablayout.TabLayout;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间列表
 */
public class LiveListActivity extends BaseMvpActivity implements IsLiveHandle, SystemLableHandle {
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.view_pager)
  ViewPager viewPager;
  @BindView(R.id.iv_type)
  ImageView ivType;
  private Context mContext = LiveListActivity.this;
  private List<Fragment> fragmentList = new ArrayList<>();
  /**
   * Passed to every fragment; changing it has effect only through a rebuild in initFragment.
   */
  String type = "1";

  private TabPagerAdapter pagerAdapter;
  /** 直播间所属分类 */
  private String[] tabTitles;
  @InjectPresenter
  LiveLablePresenter liveLablePresenter;
  @InjectPresenter
  IsLivePresenter isLivePresenter;
  /**
   * Null until systemLable runs; the type toggle checks it to avoid building tabs before labels
   * exist.
   */
  List<SystemLabel> list;
  /**
   * Updated by the page listener so a rebuild after a type toggle reopens the same tab.
   */
  int currentPos = 0;
  /**
   * Kept so the old listener can be removed before a new one is added; otherwise each rebuild
   * would stack another listener.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;

  // 启动该类的入口函数
  public static void start(Context context) {
    Intent intent = new Intent(context, LiveListActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_live_list;
  }

  @Override
  protected void createView() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void loadData() {
    liveLablePresenter.systemLable();
  }

  private void initFragment() {
    fragmentList.clear();
    for (int i = 0; i < list.size(); i++) {
      LiveFragment liveFragment = new LiveFragment();
      Bundle bundle = new Bundle();
      bundle.putString("id", String.valueOf(list.get(i).getId()));
      bundle.putString("type", type);
      liveFragment.setArguments(bundle);
      fragmentList.add(liveFragment);
    }
    // A new adapter and fragment list replace the old ones on each rebuild, so every fragment
    // reloads with the new type.
    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragmentList);
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);

    // Set before the new listener is attached, so this restore does not pass through
    // onPageSelected.
    viewPager.setCurrentItem(currentPos);
    if (pageChangeListener != null) {
      viewPager.removeOnPageChangeListener(pageChangeListener);
    }
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        currentPos = position;
        LogUtil.e("onPageSelected" + position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    viewPager.addOnPageChangeListener(pageChangeListener);
  }

  @OnClick({R.id.ll_search, R.id.iv_live, R.id.ll_right, R.id.img_back})
  public void onClickView(View v) {
    switch (v.getId()) {
      case R.id.ll_search:
        LiveSearchActivity.start(LiveListActivity.this);
        break;
      case R.id.iv_live:
        // isRequest blocks repeat taps while the live-status request is pending. isLive or
        // onLoadFail clears it.
        if (isRequest) {
          return;
        }

        //判断Android 版本是否不低于23
        if (Build.VERSION.SDK_INT >= 23) {
          mPermissionsChecker = new PermissionsChecker(this);
          requestPermission();
        } else {
          isRequest = true;
          isLivePresenter.getIsLive();
        }
        break;
      case R.id.ll_right:
        if (list == null) {
          return;
        }
        if (type.equals("1")) {
          type = "2";
          ivType.setImageResource(R.drawable.live_type2);
        } else {
          type = "1";
          ivType.setImageResource(R.drawable.live_type1);
        }
        initFragment();
        break;
      case R.id.img_back:
        finish();
        break;
      default:
    }
  }

  /**
   * 申请权限，取得授权就跳转到相应页面
   */
  public void requestPermission() {
    // When a permission is missing the request waits for onActivityResult; otherwise the status
    // request starts at once.
    if (mPermissionsChecker.lacksPermissions(permissionManifest)) {
      startPermissionsActivity();
    } else {
      isRequest = true;
      isLivePresenter.getIsLive();
    }
  }

  private static final int REQUEST_CODE = 200; // 请求码
  // 所需的全部权限
  private static final String[] permissionManifest = {
      Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
  };
  private PermissionsChecker mPermissionsChecker; // 权限检测器

  private void startPermissionsActivity() {
    PermissionsActivity.startActivityForResult(this, REQUEST_CODE, permissionManifest);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Starts the request only for this request code, when no request is pending and every
    // permission is now granted; a denied permission leaves nothing pending.
    if (requestCode == REQUEST_CODE && mPermissionsChecker != null && !isRequest
        && !mPermissionsChecker.lacksPermissions(permissionManifest)) {
      isRequest = true;
      isLivePresenter.getIsLive();
    }
  }

  /**
   * Set before each getIsLive call and cleared by both callbacks, so exactly one status request
   * runs at a time.
   */
  boolean isRequest;

  @Override
  public void onLoadFail(String msg) {
    isRequest = false;
    HToastUtil.showShort(msg);
  }

  @Override
  public void isLive(IsLiveBean bean) {
    isRequest = false;
    String status = bean.getStatus();
    String test = bean.getTest();

    // Status "0" sends the user to the anchor application first; any other status, with test, goes
    // to StartLiveActivity.
    if (status.equals("0")) {
      AnchorApplicationActivity.start(this);
      HToastUtil.showShort("请先申请主播认证");
    } else {
      StartLiveActivity.start(this, status, test);
    }
  }

  @Override
  public void systemLable(List<SystemLabel> list) {
    // Adds to the list handed in by the presenter, so tab 0 is the label with id 0 and the other
    // tabs keep the server order.
    list.add(0, new SystemLabel(0, "全部"));
    this.list = list;
    tabTitles = new String[list.size()];
    for (int i = 0; i < list.size(); i++) {
      tabTitles[i] = list.get(i).getTitle();
    }
    initFragment();

  }
}
