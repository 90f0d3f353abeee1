/*
 * Runs the launch screen. It requests a launch ad, waits 500 ms, then routes the user by login
 * state and first-run flag. jumpActivity opens the ad or main screen for a logged-in user, asks
 * for the guide list on first run, or otherwise requests a new token. The token reply reaches the
 * same succeedStr as the ad reply, told apart by status now being true. guideList either opens
 * SplashActivity or shows PrivacyDialog first.
 */
package com.alribex.dawn.ui.start;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.splash.AdListPresenter;
import com.alribex.dawn.mvp.splash.GuideListHandle;
import com.alribex.dawn.mvp.splash.GuideListPresenter;
import com.alribex.dawn.mvp.token.TokenPresenter;
import com.alribex.dawn.storage.UnStorageUtils;
import com.alribex.dawn.ui.MainActivity1;
import com.alribex.dawn.ui.home.entity.BannerXBean;
import com.alribex.dawn.utils.NavigationUtils;
import com.fenretra.im_lib.HheClient;
import com.lxj.xpopup.XPopup;
import com.socks.library.KLog;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoadingActivity extends BaseMvpActivity implements SucceedStringHandle, GuideListHandle {

    /**
     * Set on the first jumpActivity call, so a second countdown firing cannot route twice.
     */
    private boolean isJump = false;

    @InjectPresenter
    TokenPresenter mTokenPresenter;
    private Disposable subscribe;
    /**
     * Read from the splash preferences in initSp, defaulting to true when the key "first" is
     * absent.
     */
    private boolean isFirst;
    private SharedPreferences mSharedPreferences;
    Context context = this;
    @InjectPresenter
    GuideListPresenter mGuideListPresenter;
    @InjectPresenter
    AdListPresenter mAdListPresenter;
    /**
     * The ad path from the ad-list reply; when it is empty or null, jumpActivity skips the ad
     * screen.
     */
    private String advertPath;
    /**
     * Tells succeedStr and onLoadFail which request replied: false for the ad list, true once the
     * token request has been sent.
     */
    private boolean status = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        // When another activity sits below this one in the task and the Intent has no URI scheme,
        // this launch closes at once.
        if (!isTaskRoot() && TextUtils.isEmpty(getIntent().getScheme())) {
            finish();
        }
    }

    @Override
    protected void loadData() {
        // FLAG_HIDE_BAR hides both the status bar and the navigation bar for the full-screen
        // launch.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        // countDown starts only from this request's reply: its success in succeedStr, or a
        // failure that onLoadFail routes nowhere else.
        mAdListPresenter.adList();
        checkFlags();
        initSp();
    }

    private void checkFlags() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward, so this
        // screen finishes.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    private void countDown() {
        // Emits once after 500 ms. Each call replaces subscribe, and onDestroy disposes only the
        // latest one.
        subscribe = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        jumpActivity();
                        subscribe.dispose();
                    }
                });
    }

    private void initSp() {
        mSharedPreferences = getSharedPreferences("splash", Context.MODE_PRIVATE);
        isFirst = mSharedPreferences.getBoolean("first", true);
    }


    private void jumpActivity() {
        if (isJump) {
            return;
        }
        isJump = true;
        // Logged-in users skip the guide and token steps; the stored token is handed to HheClient
        // before they leave.
        if (UserManager.getInstance().isLogin()) {
            HheClient.setToken(UserManager.getInstance().getUToken());
            // The launch ad that adList returned shows first; it goes on to the main screen.
            if (TextUtils.isEmpty(advertPath)) {
                startActivity(new Intent(context, MainActivity1.class));
            } else {
                startActivity(new Intent(context, AdvertisingActivity.class).putExtra("advertPath", advertPath));
            }
            finish();
        } else {
            if (isFirst) {
                mGuideListPresenter.guideList();
            } else {
                // Set before the request, so its reply in succeedStr or onLoadFail is read as the
                // token result.
                status = true;
                mTokenPresenter.TokenNew();
            }
        }
    }

    @Override
    public void succeedStr(String uToken) {
        if (status) {
            UserManager.getInstance().saveUserToken(uToken);
            KLog.d("LoadingActivity uToken saved");
            startActivity(new Intent(context, MainActivity1.class));
            finish();
        } else {
            this.advertPath = uToken;
            countDown();
        }
    }

    @Override
    public void guideList(List<BannerXBean> listEntity) {
        // With consent already stored, the guide opens directly. Otherwise PrivacyDialog shows
        // first and carries the list on; it cannot be dismissed by the back key or by taps outside
        // it.
        if (UnStorageUtils.getIsAgreePrivacy()){
            // The cast lets the list travel as an extra, so the list must be a serializable type
            // at run time, such as ArrayList.
            startActivity(new Intent(context, SplashActivity.class).putExtra("listEntity", (Serializable) listEntity));
            finish();
        }else {
            new XPopup.Builder(LoadingActivity.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PrivacyDialog(LoadingActivity.this,listEntity))
                    .show();
        }
    }

    @Override
    public void onLoadFail(String tips) {
        // The checks form one else-if chain, so only one branch runs for a failure. Any other
        // ad-list failure still goes on to the timed routing.
        if (getString(R.string.no_network).equals(tips) || getString(R.string.check_network).equals(tips) || getString(R.string.out_time_network).equals(tips)) {
            HToastUtil.showShort(tips);
            // Network failures skip the countdown and route at once, by login state alone.
            if (UserManager.getInstance().isLogin()) {
                startActivity(new Intent(context, MainActivity1.class));
                finish();
            } else {
                NavigationUtils.login(this);
                finish();
            }
        } else if (status) {
            NavigationUtils.login(this);
            finish();
        } else if (tips.contains("Not Found")){
            HToastUtil.showShort(tips);
            NavigationUtils.login(this);
            finish();
        } else {
            countDown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscribe is still null if countDown never ran.
        if (subscribe != null) {
            subscribe.dispose();
        }

    }

}
