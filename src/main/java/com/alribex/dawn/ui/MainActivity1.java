/*
 * Runs the app's main screen: a radio-button tab bar and a MAIN_TAB event both switch a four-page
 * pager, and each keeps the selected tab and the visible page in step. During data setup the
 * screen also runs a server version check with custom update dialogs and opens a WebSocket whose
 * incoming status messages are reposted on the event bus. The socket client and the isOpening flag
 * are shared between the activity and the socket callbacks. connectSocket sets the flag before
 * each connect attempt, and every callback clears it, so a new attempt starts only after the
 * previous one has reported back.
 */
package com.alribex.dawn.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AiBaoEvent;
import com.alribex.dawn.aibao.bean.AibaoTypeStatus;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.CircleFragment;
import com.alribex.dawn.home.HomeFragment;
import com.alribex.dawn.home.bean.AppUpdate;
import com.alribex.dawn.home.widget.BanSlideViewPager;
import com.alribex.dawn.jpush.JpushAlias;
import com.alribex.dawn.mall.MallFragment;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.MineFragment;
import com.alribex.dawn.mine.ViewPagerAdapter;
import com.alribex.dawn.ui.index.chat.entity.ExampleUtil;
import com.alribex.dawn.utils.DawnUtils;
import com.fenretra.im_lib.HheClient;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class MainActivity1 extends BaseActivity {

    @BindView(R.id.view_pager)
    BanSlideViewPager view_pager;

    @BindView(R.id.rg_tabs)
    RadioGroup rg_tabs;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_circle)
    RadioButton rb_circle;
    @BindView(R.id.rb_aibao)
    RadioButton rb_aibao;
    @BindView(R.id.rb_mall)
    RadioButton rb_mall;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;

    /**
     * Log tag used by every socket callback, so all connection logs can be filtered together.
     */
    private final static String SOCKET_TAG = "长连接";

    /**
     * Null until the first connectSocket call, and null again after closeConnect, which makes the
     * next connectSocket build a fresh client instead of reconnecting.
     */
    private MySocketClient mySocketClient;
    /**
     * True from the start of a connect or reconnect until any socket callback runs; it stops a
     * second reconnect from being started while one is still pending.
     */
    private boolean isOpening;

    @Override
    protected int contentView() {
        return R.layout.activity_main1;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The base layout's navigation view is hidden and the state layout is set straight to
        // success, because this screen has no loading phase of its own.
        mNavigationView.setVisibility(View.GONE);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        getLocationPermissions();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Writes first=false to the "splash" preferences; commit() writes synchronously, so the
        // flag is stored before the pages are built.
        SharedPreferences preferences = getSharedPreferences("splash", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("first", false).commit();
        setMainPages();
        appVersionUpdate();
        connectSocket();
    }

    @Override
    protected void initListener() {
        rg_tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The ids map to pager indexes in the same order setMainPages adds the fragments.
                // rb_aibao has no branch, so checking it leaves the page unchanged.
                if (checkedId == R.id.rb_home) {
                    view_pager.setCurrentItem(0);
                } else if (checkedId == R.id.rb_circle) {
                    view_pager.setCurrentItem(1);
                } else if (checkedId == R.id.rb_mall) {
                    view_pager.setCurrentItem(2);
                } else if (checkedId == R.id.rb_mine) {
                    view_pager.setCurrentItem(3);
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BaseEventBus eventBus) {
        // The event data is cast to int, so it must carry an Integer. The same 0 to 3 mapping as
        // the tab listener selects the matching radio button, and any other value changes the
        // pager but checks no button.
        if (eventBus.code == EventbusConstant.MAIN_TAB) {
            int mallTag = (int) eventBus.data;
            view_pager.setCurrentItem(mallTag);
            if (mallTag == 0) {
                rb_home.setChecked(true);
            } else if (mallTag == 1) {
                rb_circle.setChecked(true);
            } else if (mallTag == 2) {
                rb_mall.setChecked(true);
            } else if (mallTag == 3) {
                rb_mine.setChecked(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(AiBaoEvent eventBus) {
        // Another component can ask for the socket to be rebuilt this way; connectSocket does
        // nothing if a client is already open or still opening.
        if (eventBus.code == EventbusConstant.AIBAO_SOCKET_BUILD) {
            //重新连接socket
            connectSocket();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The IM client is set up with token, avatar and nickname only when a user with an avatar
        // is present, and this repeats on every resume so changed profile data is passed on.
        if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().getAvatar() != null) {
            HheClient.initData(UserManager.getInstance().getUToken(), UserManager.getInstance().getUser().getAvatar(), UserManager.getInstance().getUser().getNickname());
            if (UserManager.getInstance().hasToken()) {
                JpushAlias jpushAlias = new JpushAlias();
                jpushAlias.setAlias(ExampleUtil.getDeviceId());
                // Limits the status bar to the single most recent push notification for this app.
                JPushInterface.setLatestNotificationNumber(this, 1);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the task to the background instead of finishing, so the activity and its
            // socket stay alive.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The socket is closed and version-check work tied to this context is cancelled, so no
        // callback reaches a destroyed activity.
        closeConnect();
        AllenVersionChecker.getInstance().cancelAllMission(this);
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    /**
     * 设置主页
     */
    public void setMainPages() {
        // The order here fixes the page indexes 0 to 3 (home, circle, mall, mine) that the tab
        // listener and MAIN_TAB events rely on.
        List<BaseFragment> pages = new ArrayList<>();
        pages.add(new HomeFragment());
        pages.add(new CircleFragment());
        pages.add(new MallFragment());
        pages.add(new MineFragment());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), pages);
        view_pager.setAdapter(viewPagerAdapter);
        // With four pages, a limit of 3 keeps every fragment alive while any one of them is shown.
        view_pager.setOffscreenPageLimit(3);
    }

    @Override
    public void onLoadFail(String err) {

    }

    /**
     * 获取定位权限
     */
    private void getLocationPermissions() {
        // The request is made only when the LOCATION group is not yet granted, so
        // GET_LOCATION_PERMISSION is posted only after a fresh grant. A denial is ignored.
        if (!PermissionUtils.isGranted("LOCATION")) {
            PermissionUtils.permission("LOCATION").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.GET_LOCATION_PERMISSION));
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                }
            }).request();
        }
    }

    /**
     * Filled by the version request callback and read later by the dialog builders to decide
     * whether cancel buttons are shown.
     */
    private AppUpdate mAppUpdate;
    private DownloadBuilder mDownloadBuilder;

    /**
     * app版本更新
     */
    private void appVersionUpdate() {
        try {
            HttpParams httpParams = new HttpParams();
            RequestVersionBuilder requestVersionBuilder = AllenVersionChecker
                    .getInstance()
                    .requestVersion()
                    .setRequestMethod(HttpRequestMethod.POST)
                    .setRequestParams(httpParams)
                    .setRequestUrl("https://api.vendor.example/Extend/version");
            mDownloadBuilder = requestVersionBuilder.request(new RequestVersionListener() {
                @Override
                public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                    // A null UIData ends the check without a dialog. That happens when the result
                    // can't be parsed, or when the server's version_code is not above the
                    // installed one: installed 12 against server 12 gives null, while server 13
                    // goes on.
                    mAppUpdate = AppUpdate.getAppVersionUpdate(result);
                    if (mAppUpdate == null) return null;
                    if (mAppUpdate.version_code <= AppUtils.getAppVersionCode()) return null;
                    // is_update == 1 marks a forced update. It forces a fresh download and
                    // registers a listener that finishes this activity if the user declines.
                    mDownloadBuilder.setForceRedownload(mAppUpdate.is_update == 1);
                    mDownloadBuilder.setNewestVersionCode(mAppUpdate.version_code);
                    if (mAppUpdate.is_update == 1) {
                        mDownloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
                            @Override
                            public void onShouldForceUpdate() {
                                finish();
                            }
                        });
                    }
                    UIData uiData = UIData.create();
                    uiData.setContent(mAppUpdate.msg);
                    uiData.setTitle(mAppUpdate.version_name);
                    uiData.setDownloadUrl(mAppUpdate.version_url);
                    return uiData;
                }

                @Override
                public void onRequestVersionFailure(String message) {

                }
            });
            // Each listener is attached after request() but before executeMission, because
            // executeMission starts the check and the dialogs must already be configured by then.
            mDownloadBuilder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
                @Override
                public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                    Dialog dialog = new Dialog(context);
                    DawnUtils.hideDialogBlueDivier(dialog);
                    View view = View.inflate(MainActivity1.this, R.layout.dialog_app_version_update, null);
                    dialog.setContentView(view);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    TextView tvVersionInfo = view.findViewById(R.id.tv_version_info);
                    TextView tvUpdateContent = view.findViewById(R.id.tv_update_content);
                    TextView cancelBtn = view.findViewById(R.id.versionchecklib_version_dialog_cancel);
                    if (mAppUpdate != null) {
                        // For a forced update the cancel button is hidden, and together with the
                        // non-cancelable dialog this leaves updating as the only choice.
                        cancelBtn.setVisibility(mAppUpdate.is_update == 1 ? View.GONE : View.VISIBLE);
                    }
                    // The title set in onRequestVersionSuccess is not shown here; the header uses
                    // a fixed text and only the content comes from the server message.
                    if (versionBundle != null) {
                        tvVersionInfo.setText("发现新版本");
                        tvUpdateContent.setText(versionBundle.getContent());
                    }
                    return dialog;
                }
            });
            mDownloadBuilder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
                @Override
                public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                    Dialog dialog = new Dialog(context);
                    DawnUtils.hideDialogBlueDivier(dialog);
                    View view = View.inflate(MainActivity1.this, R.layout.dialog_app_version_update_downloading, null);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(view);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    return dialog;
                }

                @Override
                public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                    // The library calls this repeatedly with the current progress, and the bar is
                    // found in the dialog created above.
                    ProgressBar pb = dialog.findViewById(R.id.pb);
                    pb.setProgress(progress);
                }
            });

            mDownloadBuilder.setCustomDownloadFailedListener(new CustomDownloadFailedListener() {
                @Override
                public Dialog getCustomDownloadFailed(Context context, UIData versionBundle) {
                    Dialog dialog = new Dialog(context);
                    DawnUtils.hideDialogBlueDivier(dialog);
                    View view = View.inflate(MainActivity1.this, R.layout.dialog_app_version_update_download_failed, null);
                    dialog.setContentView(view);
                    TextView cancelBtn = view.findViewById(R.id.versionchecklib_failed_dialog_cancel);
                    // As in the version dialog, a forced update hides the cancel button so the
                    // user can only retry.
                    if (mAppUpdate != null) {
                        cancelBtn.setVisibility(mAppUpdate.is_update == 1 ? View.GONE : View.VISIBLE);
                    }
                    return dialog;
                }
            });
            // Download progress is shown only through the custom dialog, with no system
            // notification.
            mDownloadBuilder.setShowNotification(false);
            mDownloadBuilder.executeMission(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void connectSocket() {
        // The first call creates and connects a client. Later calls reconnect the existing client
        // only when it is neither open nor in the middle of opening.
        if (mySocketClient == null) {
            URI uri = URI.create("wss://testmini.vendor.example/wss");
            mySocketClient = new MySocketClient(uri);
            isOpening = true;
            mySocketClient.connect();
        } else if (!mySocketClient.isOpen() && !isOpening) {
            isOpening = true;
            mySocketClient.reconnect();
        }
    }

    private void closeConnect() {
        try {
            if (mySocketClient != null) {
                mySocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The client is cleared even if close() throws, so the next connectSocket always
            // starts from a new client.
            mySocketClient = null;
        }
    }

    /**
     * WebSocket
     */
    private class MySocketClient extends WebSocketClient {

        /**
         * The server URI is fixed by connectSocket, and connect() is only called from there.
         */
        public MySocketClient(URI serverUri) {
            super(serverUri);
        }

        //连接成功
        @Override
        public void onOpen(ServerHandshake handshake) {
            // Java-WebSocket runs these callbacks on its own thread, not the main thread. On open,
            // an "applogin" message with the user's token is sent, then a ping. The login message
            // is sent only when a user is logged in.
            LogUtils.e(SOCKET_TAG, "onOpen " + handshake.getHttpStatusMessage() + "  " + handshake.getHttpStatus());
            if (UserManager.getInstance().getUser() != null) {
                JSONObject json = new JSONObject();
                json.put("type", "applogin");
                json.put("token", UserManager.getInstance().getUser().getToken());
                send(json.toJSONString());
            }
            sendPing();
            // The flag is cleared only after the login message and the ping have been sent.
            isOpening = false;
        }

        //关闭
        @Override
        public void onClose(int code, String reason, boolean remote) {
            LogUtils.e(SOCKET_TAG, "onClose " + code + "  " + reason + "  " + remote);
            // No reconnect is attempted here; the close is only announced through
            // SOCKET_CONNECT_CLOSE, and a new connection waits for an AIBAO_SOCKET_BUILD event.
            isOpening = false;
            //socket关闭  通知无法链接
            EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.SOCKET_CONNECT_CLOSE));
        }

        //接受消息
        @Override
        public void onMessage(String message) {
            LogUtils.e(SOCKET_TAG, "onMessage " + message);
            try {
                // Each message is parsed as a status object and reposted on the event bus for
                // subscribers. A status of 500 also shows an error toast.
                AibaoTypeStatus typeStatus = new Gson().fromJson(message, AibaoTypeStatus.class);
                EventBusUtils.sendEvent(typeStatus);
                if (typeStatus.status == 500) {
                    showToast("柜机系统异常");
                }
                // When the pager is on index 2 (the mall page), an order-refresh event is also
                // posted so that page reloads.
                if (view_pager.getCurrentItem() == 2) {
                    EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.REFRESH_AIBAO_ORDER));
                }
            } catch (Exception e) {
                // A message that fails to parse is logged and dropped, and the flag below is still
                // cleared.
                e.printStackTrace();
            }
            isOpening = false;
        }

        //错误
        @Override
        public void onError(Exception ex) {
            LogUtils.e(SOCKET_TAG, "onError " + ex.getMessage());
            // An error only clears the flag, so a later connectSocket call can attempt a
            // reconnect.
            isOpening = false;
        }
    }
}
