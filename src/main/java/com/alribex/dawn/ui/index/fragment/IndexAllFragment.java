/*
 * Shows the index tab's four sections: popular live rooms, lecture hall, popular courses and
 * challenge courses. loadData reads the section id, sends the list requests through the injected
 * presenters and builds the four lists. Each presenter answers through one of the handle
 * callbacks, which either fills the matching adapter or swaps the list for its empty placeholder.
 * Tapping a popular live room stores its position and asks for the room's info, and getRoomInfo
 * then shows a toast, a kick dialog or the player. An EventBus filter event with code 101 reloads
 * the three lists that depend on the section id.
 */
package com.alribex.dawn.ui.index.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.EventFiltrate;
import com.alribex.dawn.mvp.challenge.CourseListChallengeHandle;
import com.alribex.dawn.mvp.challenge.CourseListChallengePresenter;
import com.alribex.dawn.mvp.intdex_hot.CourseListHotHandle;
import com.alribex.dawn.mvp.intdex_hot.CourseListHotPresenter;
import com.alribex.dawn.mvp.intdex_hot.LiveListHandle;
import com.alribex.dawn.mvp.intdex_hot.LiveListPresenter;
import com.alribex.dawn.mvp.live_new.GetRoomInfoHandle;
import com.alribex.dawn.mvp.live_new.GetRoomInfoPresenter;
import com.alribex.dawn.mvp.live_new.LiveIndexPresenter;
import com.alribex.dawn.mvp.live_new.LiveListNewHandle;
import com.alribex.dawn.ui.index.CurriculumScheduleActivity;
import com.alribex.dawn.ui.index.LiveInfoListActivity;
import com.alribex.dawn.ui.index.LiveIntroductionActivity;
import com.alribex.dawn.ui.index.fragment.adapter.ChallengeItAdapter;
import com.alribex.dawn.ui.index.fragment.adapter.IndexAllLiveAdapter;
import com.alribex.dawn.ui.index.fragment.adapter.PopularAdapter;
import com.alribex.dawn.ui.index.fragment.adapter.PopularCoursesAdapter;
import com.alribex.dawn.ui.index.fragment.entity.ChallengeItEntity;
import com.alribex.dawn.ui.index.fragment.entity.PopularEntity;
import com.alribex.dawn.ui.live.LiveListActivity;
import com.alribex.dawn.ui.live.LivePlayActivity;
import com.alribex.dawn.ui.live.dialog.BanInfoDialog;
import com.alribex.dawn.ui.live.dialog.ForeverKickDialog;
import com.alribex.dawn.ui.live.entity.RoomInfoBean;
import com.alribex.dawn.ui.live.entity.RoomListBean;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexAllFragment extends BaseMvpFragment implements LiveListHandle, CourseListHotHandle,
        CourseListChallengeHandle, LiveListNewHandle, GetRoomInfoHandle {

    /**
     * Section id taken from the "titleId" argument; it is reused by every reload, both from the
     * filter event and from taps on the empty placeholders.
     */
    private String lid;

    @BindView(R.id.rv_popular_live)
    RecyclerView rvPopularLive;
    @BindView(R.id.rv_lecture_hall)
    RecyclerView rvLectureHall;
    @BindView(R.id.rv_popular_courses)
    RecyclerView rvPopularCourses;
    @BindView(R.id.rv_challenge_it)
    RecyclerView rvChallengeIt;
    @BindView(R.id.rl_empty_live)
    RelativeLayout rlLive;
    @BindView(R.id.rl_empty_lecture_hall)
    RelativeLayout rlLectureHall;
    @BindView(R.id.rl_empty_courses)
    RelativeLayout rlCourses;
    @BindView(R.id.rl_empty_challenge)
    RelativeLayout rlChallenge;

    @InjectPresenter
    LiveListPresenter mLiveListPresenter;
    @InjectPresenter
    CourseListHotPresenter mCourseListHotPresenter;
    @InjectPresenter
    CourseListChallengePresenter mCourseListChallengePresenter;

    @InjectPresenter
    LiveIndexPresenter liveIndexPresenter;

    private IndexAllLiveAdapter mLiveAdapter;
    private PopularCoursesAdapter mCoursesAdapter;
    private ChallengeItAdapter mChallengeItAdapter;

    private PopularAdapter mPopularAdapter;

    @InjectPresenter
    GetRoomInfoPresenter getRoomInfoPresenter;
    /**
     * Position of the last tapped popular live item. getRoomInfo answers later, without a
     * position, so this field is how it knows which adapter item to update.
     */
    private int popularIndex;

    @Override
    protected void loadData() {
        // Every request and reload below uses this id, so it has to be set before any of them run.
        lid = getArguments().getString("titleId");
        mLiveListPresenter.liveList(lid);
        mCourseListHotPresenter.courseListHot(lid);
        mCourseListChallengePresenter.courseListChallenge(lid);
        // The popular live list takes no section id and is loaded only here, so the filter event
        // and the placeholder taps never refresh it.
        liveIndexPresenter.getLiveIndex();
        initRv();
    }

    /**
     * Runs on the main thread. Only code 101 triggers a reload, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateEvent(EventFiltrate eventFiltrate){
        if (eventFiltrate.getCode() == 101){
            mLiveListPresenter.liveList(lid);
            mCourseListHotPresenter.courseListHot(lid);
            mCourseListChallengePresenter.courseListChallenge(lid);
        }

    }
    /**
     * Gives each of the four lists a layout manager, an adapter and a click listener. The
     * callbacks that fill the lists use the adapters created here.
     */
    private void initRv(){
        //热播
        LinearLayoutManager popularLiveManager = new LinearLayoutManager(mContext);
        popularLiveManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPopularLive.setLayoutManager(popularLiveManager);
        // Starts with no data; getLiveList fills it later.
        mPopularAdapter = new PopularAdapter(null);
        rvPopularLive.setAdapter(mPopularAdapter);
        mPopularAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the request is sent, so the response can mark this same item.
                popularIndex = position;
                RoomListBean roomListBean = mPopularAdapter.getData().get(position);
                // The dialog is closed in getRoomInfo.
                showProgressDialog("");
                getRoomInfoPresenter.getRoomInfo(roomListBean.getRoom_no());
            }
        });

        //大讲堂
        LinearLayoutManager lectureHallManager = new LinearLayoutManager(mContext);
        lectureHallManager.setOrientation(RecyclerView.HORIZONTAL);
        rvLectureHall.setLayoutManager(lectureHallManager);
        mLiveAdapter = new IndexAllLiveAdapter();
        rvLectureHall.setAdapter(mLiveAdapter);
        mLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the introduction screen for the tapped lecture item's id.
                LiveIntroductionActivity.start(mContext, mLiveAdapter.getData().get(position).getId());
            }
        });

        //热门课程
        LinearLayoutManager popularCoursesManager = new LinearLayoutManager(mContext);
        popularCoursesManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPopularCourses.setLayoutManager(popularCoursesManager);
        mCoursesAdapter = new PopularCoursesAdapter();
        rvPopularCourses.setAdapter(mCoursesAdapter);
        mCoursesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Popular courses and challenge courses both open the same course detail screen,
                // keyed by the item id.
                NavigationUtils.courseDetail(mContext, mCoursesAdapter.getData().get(position).getId());
            }
        });

        //挑战自己
        rvChallengeIt.setLayoutManager(new LinearLayoutManager(getContext()));
        mChallengeItAdapter = new ChallengeItAdapter();
        rvChallengeIt.setAdapter(mChallengeItAdapter);
        mChallengeItAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NavigationUtils.courseDetail(mContext, mChallengeItAdapter.getData().get(position).getId());
            }
        });

    }

    @Override
    public void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. It is matched by unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The "look all" labels open full list screens. Each empty placeholder retries only its own
     * list, except the live placeholder, whose tap does nothing.
     */
    @OnClick({R.id.txt_look_all, R.id.txt_lecture_hall_look_all, R.id.txt_look_all_courses,
            R.id.rl_empty_live, R.id.rl_empty_lecture_hall, R.id.rl_empty_courses,
            R.id.rl_empty_challenge})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.txt_look_all:
                LiveListActivity.start(mContext);
                break;
            case R.id.txt_lecture_hall_look_all:
                LiveInfoListActivity.start(mContext);
                break;
            case R.id.txt_look_all_courses:
                CurriculumScheduleActivity.startCourse(mContext, "1");
                break;
            case R.id.rl_empty_live:
                break;
            case R.id.rl_empty_lecture_hall:
                mLiveListPresenter.liveList(lid);
                break;
            case R.id.rl_empty_courses:
                mCourseListHotPresenter.courseListHot(lid);
                break;
            case R.id.rl_empty_challenge:
                mCourseListChallengePresenter.courseListChallenge(lid);
                break;
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_index;
    }


    //大讲堂
    @Override
    public void liveList(List<PopularEntity> result) {
        if (result.size() > 0) {
            rvLectureHall.setVisibility(View.VISIBLE);
            rlLectureHall.setVisibility(View.GONE);
            mLiveAdapter.setNewData(result);
        } else {
            rvLectureHall.setVisibility(View.GONE);
            rlLectureHall.setVisibility(View.VISIBLE);
        }
    }

    //热门课程
    @Override
    public void courseListHot(List<PopularEntity> result) {
        if (result.size() > 0) {
            rvPopularCourses.setVisibility(View.VISIBLE);
            rlCourses.setVisibility(View.GONE);
            mCoursesAdapter.setNewData(result);
        } else {
            rvPopularCourses.setVisibility(View.GONE);
            rlCourses.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void courseListChallenge(List<ChallengeItEntity> result) {
        if (result.size() > 0) {
            rvChallengeIt.setVisibility(View.VISIBLE);
            rlChallenge.setVisibility(View.GONE);
            mChallengeItAdapter.setNewData(result);
        } else {
            rvChallengeIt.setVisibility(View.GONE);
            rlChallenge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLiveList(List<RoomListBean> entityList) {
        if (entityList.size() > 0) {
            rvPopularLive.setVisibility(View.VISIBLE);
            rlLive.setVisibility(View.GONE);
            mPopularAdapter.setNewData(entityList);
        } else {
            rvPopularLive.setVisibility(View.GONE);
            rlLive.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFail(String message) {
        if (message.contains("账号已被封停")){
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(getActivity());
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the bus stops delivering filter events to
        // this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 直播间状态
     *
     * @param roomInfo
     */
    @Override
    public void getRoomInfo(RoomInfoBean roomInfo) {

        dismissLoadingProgress();
        if (roomInfo.getStatus() == 0) {
            HToastUtil.showShort("主播未开播");
            // Marks the tapped item as not live and redraws only that row.
            mPopularAdapter.getData().get(popularIndex).setStatus(0);
            mPopularAdapter.notifyItemChanged(popularIndex);
        }else if(roomInfo.getKick()==1){//普通踢人
            // Converts the kick duration with DateUtils.secondToTime before it is shown.
            showBanInfoDialog(DateUtils.secondToTime(roomInfo.getKick_time()));
        }else if(roomInfo.getKick()==-1){//永久踢人
            showForeverKickDialog(roomInfo.getId());

        }else {
            mPopularAdapter.getData().get(popularIndex).setStatus(1);
            mPopularAdapter.notifyItemChanged(popularIndex);
            LivePlayActivity.start(getContext(), roomInfo);
        }
    }

    /**
     * Built once on first use and reused afterwards, so later calls show the dialog built with the
     * first argument.
     */
    ForeverKickDialog foreverKickDialog;
    BanInfoDialog banInfoDialog;
    /**
     * Shows the dialog only when it is not already on screen, so repeated responses do not stack
     * copies.
     */
    public void showForeverKickDialog(String kick_reason) {

        if (foreverKickDialog == null)
            foreverKickDialog = new ForeverKickDialog(getContext(), kick_reason);
        if (!foreverKickDialog.isShowing())
            foreverKickDialog.show();
    }

    /**
     * Builds a new dialog on every call so that it shows the current kick time.
     */
    public void showBanInfoDialog(String kick_time) {

        banInfoDialog = new BanInfoDialog(getContext(), "1", kick_time);
        if (!banInfoDialog.isShowing())
            banInfoDialog.show();
    }
}
