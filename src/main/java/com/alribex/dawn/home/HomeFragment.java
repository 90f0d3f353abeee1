/*
 * Builds the home screen: a top bar with avatar and unread-message badge, and one pull-to-refresh
 * grid of products whose single header holds a banner carousel, a device gallery, recommended
 * courses, news and topics. initData creates the product adapter first, then adds the header, then
 * fills the device gallery; the header fields exist only after that order has run. One presenter
 * request fills every header section and the product grid from a single Homearray, both on first
 * load and on each pull-to-refresh. Device pages are rebuilt from local storage whenever a device
 * event arrives on the event bus, while live Bluetooth readings are copied into the shared
 * connected-device list.
 */
package com.alribex.dawn.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.activity.CaptureActivity;
import com.alribex.dawn.aibao.adapter.HomeAibaoEquimentAdapter;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.aibao.manager.AibaoBluetoothManager;
import com.alribex.dawn.aibao.manager.OnAibaoBluetoothStateCallBack;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.home.activity.CourseListActivity;
import com.alribex.dawn.home.activity.WebViewActivity;
import com.alribex.dawn.home.adapter.HomeRecommendCourseAdapter;
import com.alribex.dawn.home.adapter.HomeTopicAdapter;
import com.alribex.dawn.home.adapter.NewsListAdapter;
import com.alribex.dawn.home.adapter.ProductListAdapter;
import com.alribex.dawn.home.bean.Homearray;
import com.alribex.dawn.home.dialog.HomeAibaoFunctionDialog;
import com.alribex.dawn.home.presenter.HomearrayHandle;
import com.alribex.dawn.home.presenter.HomearrayPresenter;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mine.activity.MallDiscountActivity;
import com.alribex.dawn.mvp.msg.MsgUnreadNumHandle;
import com.alribex.dawn.mvp.msg.MsgUnreadNumPresenter;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.storage.UnStorageUtils;
import com.alribex.dawn.ui.home.entity.BannerXBean;
import com.alribex.dawn.ui.mine.offline.entity.BannerBean;
import com.alribex.dawn.utils.NavigationUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomearrayHandle, View.OnClickListener,MsgUnreadNumHandle {

    /**
     * Supplies the home content through homeArrayList or onLoadFail; it is called again on
     * refresh, retry and the empty state.
     */
    @InjectPresenter
    HomearrayPresenter mHomearrayPresenter;

    /**
     * Reports the unread count to msgUnreadNum; it is queried on every onResume, so the badge
     * refreshes each time the screen returns.
     */
    @InjectPresenter
    MsgUnreadNumPresenter unreadNumPresenter;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;

    /**
     * These header views stay null until addProductsHeader inflates the header, so any method that
     * touches them must run after it.
     */
    private XBanner x_banner;
    private ImageView iv_aibao_function;
    private Banner banner_gallery;
    private RecyclerView recycler_recommend_course;
    private RecyclerView recycler_information;
    private RecyclerView recycler_topic;

    private HomeRecommendCourseAdapter mHomeRecommendCourseAdapter;
    private NewsListAdapter mNewsListAdapter;
    private HomeTopicAdapter mHomeTopicAdapter;
    private ProductListAdapter mProductListAdapter;
    /**
     * Created on the first addAibaoEquipment1 call and reused afterwards, so the gallery indicator
     * and effect are set once.
     */
    private HomeAibaoEquimentAdapter homeAibaoEquimentAdapter;

    /**
     * Built on the first tap of the device function icon and reused after that, so it stays
     * anchored to the view from that first tap.
     */
    private BasePopupView popup;

    /**
     * Last successful response, kept so a failed reload can still show the earlier content instead
     * of an empty state.
     */
    private Homearray mHomearray;

    @Override
    public void initView() {
        // Moves the top bar below the status bar so its content is not covered by the immersive
        // status bar.
        ImmersionBar.with(this).titleBar(cl_top).init();
    }

    @Override
    public void initData() {
        // A guest has a token but no stored user: the default avatar shows.
        ImageLoader2.withHeader(mActivity,UserManager.getInstance().getUser() == null ? null : UserManager.getInstance().getUser().getAvatar(),R.drawable.def_avatar,R.drawable.def_avatar, iv_head);
        // The header fields that homeArrayList fills are only assigned by addProductsHeader, which
        // runs after this request is made.
        mHomearrayPresenter.homeArray();

        // Must come before addProductsHeader, which returns without doing anything while the
        // product adapter is still null.
        setProductsList(null);
        addProductsHeader();

        // Needs banner_gallery, which exists only once the header has been added just above.
        addAibaoEquipment1();
    }

    @Override
    public void onResume() {
        super.onResume();
        unreadNumPresenter.msgUnreadNum();
    }

    @Override
    public void initListener() {
        // The manager keeps this listener until onDestroy removes it, so the two calls must stay
        // paired.
        AibaoBluetoothManager.getInstance()
                .addAibaoBluetoothStateListener(onAibaoBluetoothStateListener);
        pull_to_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mHomearrayPresenter.homeArray();
            }
        });
    }

    /**
     * Retrying from the error state simply repeats the full home request.
     */
    @Override
    public void onStateError() {
        mHomearrayPresenter.homeArray();
    }

    /**
     * An empty state also triggers the full home request again.
     */
    @Override
    public void onStateEmpty() {
        mHomearrayPresenter.homeArray();
    }


    @OnClick({R.id.iv_head, R.id.iv_scan, R.id.tv_search, R.id.iv_message})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                NavigationUtils.personalPage(mActivity, UserManager.getInstance().getUserId());
                break;
            case R.id.iv_scan:
                //相机权限
                if (!PermissionUtils.isGranted("CAMERA")) {
                    PermissionUtils.permission("CAMERA")
                            .callback(new PermissionUtils.FullCallback() {
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    //去扫一扫
                                    NavigationUtils.capture(mActivity, CaptureActivity.RHB_SCAN);
                                }

                                // With an empty denial callback, a refused camera permission makes
                                // the scan tap do nothing.
                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                }
                            }).request();
                } else {
                    //去扫一扫
                    NavigationUtils.capture(mActivity, CaptureActivity.RHB_SCAN);
                }
                break;
            case R.id.tv_search:
                NavigationUtils.search(mActivity);
                break;
            case R.id.iv_message:
                NavigationUtils.messageCenter(mActivity);
                break;
            case R.id.ll_information:
            case R.id.tv_information:
                NavigationUtils.courseList(mActivity, CourseListActivity.LIST_NEWS);
                break;
            case R.id.ll_live:
                NavigationUtils.mallDiscount(mActivity,MallDiscountActivity.TYPE_DISCOUNT_LIST);
                break;
            case R.id.ll_course:
                NavigationUtils.courseList(mActivity, CourseListActivity.LIST_COURSE);
                break;
            case R.id.tv_all_topic:
                NavigationUtils.circleList(mActivity);
                break;
            case R.id.ll_dynamic:
                NavigationUtils.xueWeiList(mActivity);
                break;
            case R.id.iv_aibao_function:
                showAibaoFunctionDialog(view);
                break;
        }
    }

    @Override
    public void onEventBus(BaseEventBus baseEventBus) {
        super.onEventBus(baseEventBus);
        switch (baseEventBus.code) {
            // These device list changes rebuild the gallery from storage but leave the current
            // page where it is.
            case EventbusConstant.CONNECT_AIBAO_BLUETOOTH_DISCONNECT:
            case EventbusConstant.DELETE_AIBAO_FROM_LIST:
            case EventbusConstant.AIBAO_FROM_CHANGED_NAME:
            case EventbusConstant.CONNECT_AIBAO_BLUETOOTH_SUCCESS_ALEARDY:
            case EventbusConstant.AIBAO_FROM_CHANGED_THEME:
                addAibaoEquipment1();
                break;
            // A new connection rebuilds the gallery and also jumps back to the first page.
            case EventbusConstant.CONNECT_AIBAO_BLUETOOTH_SUCCESS:
                addAibaoEquipment1(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this removal the manager singleton would keep calling into a destroyed fragment.
        AibaoBluetoothManager.getInstance()
                .removeAibaoBluetoothStateListener(onAibaoBluetoothStateListener);
    }

    /**
     * Only the two update callbacks do work; connect, failure and disconnect events are handled
     * through the event bus instead.
     */
    private OnAibaoBluetoothStateCallBack onAibaoBluetoothStateListener = new OnAibaoBluetoothStateCallBack() {
        @Override
        public void connectSuccess(AibaoBluetooth aibaoBluetooth) {

        }

        @Override
        public void connectFailed(AibaoBluetooth aibaoBluetooth) {

        }

        @Override
        public void updateState(AibaoBluetooth aibaoBluetooth, int instruct, int realTimeTemperate, int targetTemperate, boolean hasMedicalProtectiveFilm, int protectiveFilmChangedNotice, boolean hasVibrate, int dumpEnergy, int timeRemaining, int estimatedTime, long time, boolean battery, boolean externalBattery, int batteryTemperate, int curZ, int refreshRate, String socId) {
            // The device is matched with indexOf, so it relies on equals; readings for a device
            // not in the connected list are dropped.
            int index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
            if (index != -1) {
                AibaoBluetooth tempBluetooth = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index);
                tempBluetooth.instruct = instruct;
                tempBluetooth.realTimeTemperate = realTimeTemperate;
                tempBluetooth.targetTemperate = targetTemperate;
                tempBluetooth.hasMedicalProtectiveFilm = hasMedicalProtectiveFilm;
                tempBluetooth.protectiveFilmChangedNotice = protectiveFilmChangedNotice;
                tempBluetooth.hasVibrate = hasVibrate;
                tempBluetooth.dumpEnergy = dumpEnergy;
                tempBluetooth.timeRemaining = timeRemaining;
                tempBluetooth.targetTime = estimatedTime;
                tempBluetooth.id = time;
                tempBluetooth.charging = battery;
                tempBluetooth.externalCharging = externalBattery;
                tempBluetooth.batteryTemperate = batteryTemperate;
                tempBluetooth.chargingCount = curZ;
                tempBluetooth.handFunctionName = socId;
            }
        }

        // Copies the second kind of status report into the matching connected-list entry, also
        // matched with indexOf, the same way updateState does.
        @Override
        public void updateJzyState(AibaoBluetooth aibaoBluetooth, int targetTemp, int realTemp, int targetDuration, int restDuration, String batteryCharge, int openHeat, int ntcError, int vibrationMode, int isOpenHeat) {
            int index = AibaoBluetoothManager.CONNECT_AIBAO_LIST.indexOf(aibaoBluetooth);
            if (index != -1) {
                AibaoBluetooth tempBluetooth = AibaoBluetoothManager.CONNECT_AIBAO_LIST.get(index);
                tempBluetooth.targetTemp = targetTemp;
                tempBluetooth.realTemp = realTemp;
                tempBluetooth.targetDuration = targetDuration;
                tempBluetooth.restDuration = restDuration;
                tempBluetooth.vibration = batteryCharge;
                tempBluetooth.jzyId = openHeat;
                tempBluetooth.ntcError = ntcError;
                tempBluetooth.openState = vibrationMode;
                tempBluetooth.chargeState = isOpenHeat;
            }
        }

        @Override
        public void disconnect(AibaoBluetooth aibaoBluetooth) {

        }
    };

    @Override
    public void msgUnreadNum(Integer integer) {
        // Counts above 99 are shown as "...", so 150 appears as "..." and 7 appears as "7".
        tv_message_count.setText(integer>99?"...":integer+"");
        // INVISIBLE keeps the badge's layout space, so a count of 0 hides it without moving the
        // icon.
        tv_message_count.setVisibility(integer>0?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void homeArrayList(Homearray homearray) {
        // The response is stored before the sections are filled so that a later onLoadFail can
        // fall back to it.
        mHomearray = homearray;
        carouselList(homearray.carouselList);
        setRecommendCourseList(homearray.courseList);
        setNewsList(homearray.newsList);
        setTopicList(homearray.dynamicsList);
        setProductsList(homearray.goodsList);
        pull_to_refresh.finishRefresh();
        // The state layout is chosen from the new response, so a successful load leaves the error
        // or empty state.
        mStateLayout.setStateLayout(null, homearray);
        pull_to_refresh.setLoadMoreByPageCount(0, 1);
    }

    @Override
    public void onLoadFail(String error) {
        // Ends the refresh spinner and shows the state for the last good response; if no load has
        // ever succeeded, that response is still null.
        super.onLoadFail(error);
        pull_to_refresh.finishRefresh();
        mStateLayout.setStateLayout(null, mHomearray);
        pull_to_refresh.setLoadMoreByPageCount(0, 1);
    }

    @Override
    public int contentView() {
        return R.layout.fragment_home;
    }

    // 头部
    private void addProductsHeader() {
        // Without the product adapter the header has nothing to attach to, which is why initData
        // calls setProductsList first.
        if (mProductListAdapter == null) {
            return;
        }
        // The header is inflated only when none exists, so a second call cannot add a duplicate.
        if (pull_to_refresh.getHeaderLayoutCount() == 0) {
            View mHeaderView = View.inflate(mActivity, R.layout.header_home_fragment, null);
            x_banner = mHeaderView.findViewById(R.id.x_banner);
            recycler_recommend_course = mHeaderView.findViewById(R.id.recycler_recommend_course);
            recycler_information = mHeaderView.findViewById(R.id.recycler_information);
            recycler_topic = mHeaderView.findViewById(R.id.recycler_topic);
            iv_aibao_function = mHeaderView.findViewById(R.id.iv_aibao_function);
            banner_gallery = mHeaderView.findViewById(R.id.banner_gallery);

            // Header clicks go to the same onClick as the top bar, where they are told apart by
            // view id.
            mHeaderView.findViewById(R.id.ll_information).setOnClickListener(this);
            mHeaderView.findViewById(R.id.ll_hardware).setOnClickListener(this);
            mHeaderView.findViewById(R.id.ll_course).setOnClickListener(this);
            mHeaderView.findViewById(R.id.ll_live).setOnClickListener(this);
            mHeaderView.findViewById(R.id.tv_all_topic).setOnClickListener(this);
            mHeaderView.findViewById(R.id.tv_information).setOnClickListener(this);
            mHeaderView.findViewById(R.id.iv_aibao_function).setOnClickListener(this);
            mHeaderView.findViewById(R.id.banner_gallery).setOnClickListener(this);
            mHeaderView.findViewById(R.id.ll_dynamic).setOnClickListener(this);
            pull_to_refresh.addHeadView(mHeaderView);
        }
    }

    // 轮播图
    private void carouselList(List<BannerXBean> bannerList) {
        // A null list returns early and keeps the carousel that is already showing.
        if (bannerList == null) {
            return;
        }
        List<BannerBean> bannerBeanList = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            BannerBean bannerBean = new BannerBean();
            // Each banner's type becomes its id, its cover is joined to a fixed host prefix to
            // form the image url, and its data becomes the title.
            bannerBean.setId(bannerList.get(i).type);
            bannerBean.setUrl("http://assets.health-portal.example/" + bannerList.get(i).cover);
            bannerBean.setTitle(bannerList.get(i).data);
            bannerBeanList.add(bannerBean);
        }
        x_banner.setBannerData(R.layout.layout_single_imageview, bannerBeanList);
        x_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerBean bannerInfo = (BannerBean) model;
                ImageView imageView = view.findViewById(R.id.image_view);
                ImageLoader2.withRound(mActivity,bannerInfo.getUrl(),R.dimen.pt_16, imageView);
            }
        });
        // The id and title set above are what the click handler passes on to navigation.
        x_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerBean bannerInfo = (BannerBean) model;
                //跳转
                NavigationUtils.banner(mActivity, bannerInfo.getId(), bannerInfo.getTitle());
            }
        });
    }

    // 推荐课程
    private void setRecommendCourseList(final List<Homearray.CourseListBean> courseList) {
        // The spacing decoration is added only when the adapter is first created, so refreshes
        // replace data without stacking extra spacing.
        if (mHomeRecommendCourseAdapter == null) {
            mHomeRecommendCourseAdapter = new HomeRecommendCourseAdapter(courseList);
            recycler_recommend_course.addItemDecoration(new GridSpacingItemDecoration(2, 28, true));
            recycler_recommend_course.setLayoutManager(new GridLayoutManager(mActivity, 2));
            recycler_recommend_course.setAdapter(mHomeRecommendCourseAdapter);
        } else {
            mHomeRecommendCourseAdapter.setNewData(courseList);
        }
        // The listener is set again on every call so that it reads from the list of the latest
        // response rather than an older one.
        mHomeRecommendCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Homearray.CourseListBean mCourseList = courseList.get(position);
                NavigationUtils.courseDetail(mActivity, mCourseList.id);
            }
        });
    }

    // 资讯
    private void setNewsList(final List<Homearray.NewsListBean> newsList) {
        if (mNewsListAdapter == null) {
            mNewsListAdapter = new NewsListAdapter(newsList);
            recycler_information.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_information.setAdapter(mNewsListAdapter);
        } else {
            mNewsListAdapter.setNewData(newsList);
        }
        // Set again on each call for the same reason; the position indexes the newest news list,
        // and the news id is used in both the page url and the collect call.
        mNewsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Homearray.NewsListBean mNewsList = newsList.get(position);
                NavigationUtils.webView(mActivity, "资讯详情", "http://api.health-portal.example/Circle/newsSeeH5/?id=" + mNewsList.id, "", WebViewActivity.NEWS_COLLECT, mNewsList.id);
            }
        });
    }

    // 话题
    private void setTopicList(final List<CircleList> courseList) {
        if (mHomeTopicAdapter == null) {
            mHomeTopicAdapter = new HomeTopicAdapter(courseList);
            recycler_topic.addItemDecoration(new GridSpacingItemDecoration(2, 18, true));
            recycler_topic.setLayoutManager(new GridLayoutManager(mActivity, 2));
            recycler_topic.setAdapter(mHomeTopicAdapter);
        } else {
            mHomeTopicAdapter.setNewData(courseList);
        }
        // The position indexes the newest topic list, and both the topic's id and the whole item
        // are passed on to the detail screen.
        mHomeTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleList mCircleList = courseList.get(position);
                NavigationUtils.dynamicDetail(mActivity, mCircleList.id, mCircleList);
            }
        });
    }

    // 爱保产品列表
    private void setProductsList(List<MallBean.Product> productList) {
        // The first call, made from initData with a null list, only creates the adapter; later
        // responses replace its data.
        if (mProductListAdapter == null) {
            mProductListAdapter = new ProductListAdapter(productList);
            // The pt_28 size is turned from pixels into the pt unit before it is used as the
            // spacing between the two grid columns.
            GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(AdaptScreenUtils.px2Pt(getResources().getDimension(R.dimen.pt_28)), true);
            pull_to_refresh.addItemDecoration(decoration.setStartFrom(1));
            pull_to_refresh.setLayoutManager(new GridLayoutManager(mActivity, 2));
            pull_to_refresh.setAdapter(mProductListAdapter);
        } else {
            mProductListAdapter.setNewData(productList);
        }
    }

    /**
     * Rebuilds the gallery without moving to the first page.
     */
    private void addAibaoEquipment1() {
        addAibaoEquipment1(false);
    }

    private void addAibaoEquipment1(boolean scrollEnd) {
        // Reads the saved device list each time, so a rename, delete or theme change shows after
        // the event that triggered the rebuild.
        List<AibaoBluetooth> mAibaoBluetoothList = UnStorageUtils.getAibaoBluetoothList();
        // A blank device is always appended as the last page, so two stored devices give three
        // pages.
        mAibaoBluetoothList.add(new AibaoBluetooth());

        if (homeAibaoEquimentAdapter == null) {
            homeAibaoEquimentAdapter = new HomeAibaoEquimentAdapter(mActivity, mAibaoBluetoothList);
            banner_gallery.setAdapter(homeAibaoEquimentAdapter);
            banner_gallery.setIndicator(new CircleIndicator(mActivity));
            banner_gallery.setBannerGalleryEffect(10, 10, 1);
        } else  {
            homeAibaoEquimentAdapter.setDatas(mAibaoBluetoothList);
        }
        // Only a new connection (scrollEnd true) moves the gallery back to the first page.
        if (banner_gallery.getItemCount() != 0 && scrollEnd) {
            banner_gallery.setCurrentItem(0);
        }
    }

    //爱宝功能弹窗
    private void showAibaoFunctionDialog(View view) {
        // The dialog is offset horizontally by the pt_30 size from the view it is anchored to, and
        // has no shadow background.
        if (popup == null) {
            popup = new XPopup.Builder(getContext())
                    .atView(view)
                    .offsetX((int) mActivity.getResources().getDimension(R.dimen.pt_30))
                    .hasShadowBg(false)
                    .asCustom(new HomeAibaoFunctionDialog(mActivity));
        }
        popup.show();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes this fragment receive the device events handled in onEventBus.
        return true;
    }

}
