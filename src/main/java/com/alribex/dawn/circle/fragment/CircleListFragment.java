/*
 * Fragment showing one paged feed of CircleList entries, with the feed kind fixed by the "type"
 * argument set in newInstance. Pull-to-refresh, load-more and state-layout retries all go through
 * getCircleList, which sends at most one request. They share the mStart page counter and the
 * mLimit page size. Every response ends in onSuccessReuqest or onFailureRequest, which merge into
 * mCircleList and rebind the adapter. Event-bus messages from detail and profile screens patch the
 * shown list in place.
 */
package com.alribex.dawn.circle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.adapter.CircleListAdapter;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.home.widget.ColorFontTransitionPagerTitleView;
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.mine.bean.PersonalData;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CircleListFragment extends BaseFragment {

	@BindView(R.id.magic_indicator)
	MagicIndicator magic_indicator;
	@BindView(R.id.pull_to_refresh)
	BasePullToRefreshView pull_to_refresh;

	/**
	 * Replaced by the new page on refresh and appended to on load-more; the adapter is given this
	 * same list.
	 */
	private List<CircleList> mCircleList;
	private CircleListAdapter mCircleListAdapter;
	/**
	 * -1 when the argument key is missing and 0 when there are no arguments; neither matches a
	 * request method, so nothing loads.
	 */
	private int mType;
	/**
	 * Index of the selected sort tab, sent as "types" only by the dynamic and question requests.
	 */
	private int mTypes = SORT_SMART;
	/**
	 * Advances by one per load-more, not by mLimit: refresh gives 0, two load-mores give 1 then 2.
	 */
	private int mStart = 0;
	/**
	 * Sent as the page size and also compared with each page's size to decide if load-more stays
	 * open.
	 */
	private int mLimit = 15;
	/**
	 * There is no ViewPager, so this helper is what moves the tab highlight when a title is
	 * clicked.
	 */
	private FragmentContainerHelper mIndicatorHelper = new FragmentContainerHelper();

	/**
	 * Values of the "type" argument; they pick the request method and are passed to
	 * CircleListAdapter.
	 */
	public static final int CIRCLE_RECOMMEND = 1; // 推荐
	public static final int CIRCLE_FOLLOW = 2; // 关注
	public static final int CIRCLE_DYNAMIC = 3; // 动态列表
	public static final int CIRCLE_QUESTION = 4; // 问诊列表

	/**
	 * Equal to the tab indices, because a tab click assigns its index straight to mTypes.
	 */
	public static final int SORT_SMART = 0; // 智能排序0
	public static final int SORT_ANSWER = 1; // 最新回答1
	public static final int SORT_PUBLISH = 2; // 最新发布2

	/**
	 * Use this instead of the constructor, so getFArguments can read the type under the "type"
	 * key.
	 */
	public static CircleListFragment newInstance(int type) {
		CircleListFragment circleListFragment = new CircleListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		circleListFragment.setArguments(bundle);
		return circleListFragment;
	}

	@Override
	public int contentView() {
		return R.layout.fragment_circle_list;
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initView() {
		// Starts in the success state so the pull-to-refresh view is visible before the first
		// load; both refresh and load-more go through getCircleList.
		mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);

		// 刷新/加载
		pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				getCircleList(false);
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				getCircleList(true);
			}
		});
	}

	@Override
	public void initData() {
		// Order matters: mType must be read before setIndicator decides whether to show tabs and
		// before autoRefresh starts the first request.
		getFArguments();
		setIndicator();
		// 刷新数据
		pull_to_refresh.autoRefresh();
	}

	@Override
	protected boolean isRegisterEventBus() {
		return true;
	}

	@Override
	public void onStateError() {
		// Retrying from the error state always reloads from the first page.
		getCircleList(true);
	}

	@Override
	public void onStateEmpty() {
		// Retrying from the empty state also reloads from the first page.
		getCircleList(true);
	}

	private void getFArguments() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mType = bundle.getInt("type", -1);
		}
	}

	@Override
	public void onEventBus(BaseEventBus event) {
		super.onEventBus(event);
		// Each case casts event.data to the type that the matching sender posts, so a mismatched
		// payload would throw ClassCastException here.
		switch (event.code) {
			case EventbusConstant.CLICK_ZAN_FROM_DYNAMIC_DETAIL:
				// 动态详情
				CircleList circleList = (CircleList) event.data;
				// Swaps in the detail screen's copy of the entry, matched by id.
				changeListByDetail(circleList);
				break;
			case EventbusConstant.FORWARD_DYNAMIC:
				// 刷新动态列表
				pull_to_refresh.autoRefresh();
				break;
			case EventbusConstant.FOLLOW__ADD_FROM_DYNAMIC_DETAIL:
				// 用户关注改变
				CircleList user = (CircleList) event.data;
				// The toast text is chosen from is_follow before followedList rebuilds the list:
				// the unfollow message when it is 1.
				showToast(user.is_follow == 1 ? "取消关注成功" : "关注成功");
				mCircleList = DawnUtils.followedList(user, mCircleList);
				// The adapter does not exist until the first successful load, hence the null
				// check.
				if (mCircleListAdapter != null) mCircleListAdapter.notifyDataSetChanged();
				break;
			case EventbusConstant.FOLLOW__ADD_FROM_PERSONAL_PAGE:
				// 用户关注改变
				PersonalData personalData = (PersonalData) event.data;
				mCircleList = DawnUtils.followedList(personalData, mCircleList);
				if (mCircleListAdapter != null) mCircleListAdapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}

	/**
	 * Each of the four methods returns at once unless mType matches, so at most one request is
	 * sent per call.
	 */
	private void getCircleList(boolean isRefresh) {
		dynamicRecommend(isRefresh);
		dynamicAttention(isRefresh);
		dynamicList(isRefresh);
		problemSeeList(isRefresh);
	}

	/**
	 * Does nothing when no loaded entry has the same id.
	 */
	private void changeListByDetail(CircleList circleList) {
		if (circleList == null || mCircleList == null) return;

		int index = findDynamicByList(circleList);
		if (index != -1) {
			mCircleList.set(index, circleList);
			mCircleListAdapter.notifyItemChanged(index);
		}
	}

	/* 从列表中找到当前位置 */
	private int findDynamicByList(CircleList circleList) {
		// Linear scan returning the first entry with the same id, or -1 if none is found or there
		// is no list.
		if (circleList == null || mCircleList == null) return -1;

		for (int i = 0; i < mCircleList.size(); i++) {
			if (mCircleList.get(i).id == circleList.id) {
				return i;
			}
		}
		return -1;
	}

	private void setIndicator() {
		// Only the dynamic and question feeds show sort tabs; each gets three titles, so indices 0
		// to 2 line up with the SORT constants.
		if (mType == CIRCLE_DYNAMIC || mType == CIRCLE_QUESTION) {
			magic_indicator.setVisibility(View.VISIBLE);
			List<String> titles = new ArrayList<>();
			titles.add("智能排序");
			if (mType == CIRCLE_DYNAMIC) {
				titles.add("最新回复");
				titles.add("最新发布");
			}
			if (mType == CIRCLE_QUESTION) {
				titles.add("最新回答");
				titles.add("最热回答");
			}
			CommonNavigator commonNavigator = new CommonNavigator(mActivity);
			commonNavigator.setAdapter(new CommonNavigatorAdapter() {
				@Override
				public int getCount() {
					return titles.size();
				}

				@Override
				public IPagerTitleView getTitleView(Context context, final int index) {
					SimplePagerTitleView simplePagerTitleView = new ColorFontTransitionPagerTitleView(context);
					simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
					simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
					simplePagerTitleView.setText(titles.get(index));
					simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 40);
					simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Clicks are ignored while a refresh or load is running, so pages for
							// two sort orders can't be mixed.
							if (pull_to_refresh.getSmartRefreshLayout().getState() == RefreshState.None) {
								mTypes = index;
								mIndicatorHelper.handlePageSelected(index);
								// The refresh starts again at page 0 with the new mTypes.
								pull_to_refresh.autoRefresh();
							}
						}
					});
					return simplePagerTitleView;
				}

				@Override
				public IPagerIndicator getIndicator(Context context) {
					LinePagerIndicator indicator = new LinePagerIndicator(context);
					// The indicator line is transparent, so the selected tab shows only through
					// its title color.
					indicator.setColors(ContextCompat.getColor(mActivity, R.color.transparent));
					return indicator;
				}
			});
			magic_indicator.setNavigator(commonNavigator);
			mIndicatorHelper.attachMagicIndicator(magic_indicator);
		}
	}

	/* 推荐 */
	private void dynamicRecommend(boolean isRefresh) {
		// Like the three methods below, this resets mStart to 0 on refresh and adds one on
		// load-more before building the body.
		if (mType != CIRCLE_RECOMMEND) return;

		if (isRefresh) mStart = 0;
		else mStart++;

		Map<String, String> body = new HashMap<>();
		body.put("start", String.valueOf(mStart));
		body.put("limit", String.valueOf(mLimit));
		addDisposable(BaseRetrofit.dawn().dynamicRecommend(body)
				.compose(BaseRxSchedulers.io_main())
				.subscribeWith(new BaseListSubscriber<CircleList>() {
					@Override
					public void onSuccess(List<CircleList> list, String message) {
						// All four feeds share the same success and failure handling.
						onSuccessReuqest(isRefresh, list, message);
					}

					@Override
					public void onFailure(Throwable e) {
						onFailureRequest(isRefresh, e);
					}
				}));
	}

	/* 关注 */
	private void dynamicAttention(boolean isRefresh) {
		// The followed-users feed uses the same paging as the recommend feed.
		if (mType != CIRCLE_FOLLOW) return;

		if (isRefresh) mStart = 0;
		else mStart++;

		Map<String, String> body = new HashMap<>();
		body.put("start", String.valueOf(mStart));
		body.put("limit", String.valueOf(mLimit));
		addDisposable(BaseRetrofit.dawn().dynamicAttention(body)
				.compose(BaseRxSchedulers.io_main())
				.subscribeWith(new BaseListSubscriber<CircleList>() {
					@Override
					public void onSuccess(List<CircleList> list, String message) {
						onSuccessReuqest(isRefresh, list, message);
					}

					@Override
					public void onFailure(Throwable e) {
						onFailureRequest(isRefresh, e);
					}
				}));
	}

	/* 动态列表 */
	private void dynamicList(boolean isRefresh) {
		if (mType != CIRCLE_DYNAMIC) return;

		if (isRefresh) mStart = 0;
		else mStart++;

		Map<String, String> body = new HashMap<>();
		body.put("start", String.valueOf(mStart));
		body.put("limit", String.valueOf(mLimit));
		// Unlike the recommend and follow feeds, this one also sends the selected sort.
		body.put("types", String.valueOf(mTypes));
		addDisposable(BaseRetrofit.dawn().dynamicList(body)
				.compose(BaseRxSchedulers.io_main())
				.subscribeWith(new BaseListSubscriber<CircleList>() {
					@Override
					public void onSuccess(List<CircleList> list, String message) {
						onSuccessReuqest(isRefresh, list, message);
					}

					@Override
					public void onFailure(Throwable e) {
						onFailureRequest(isRefresh, e);
					}
				}));
	}

	/* 问诊列表 */
	private void problemSeeList(boolean isRefresh) {
		// Paged and sorted the same way as dynamicList, but uses the question endpoint.
		if (mType != CIRCLE_QUESTION) return;

		if (isRefresh) mStart = 0;
		else mStart++;

		Map<String, String> body = new HashMap<>();
		body.put("start", String.valueOf(mStart));
		body.put("limit", String.valueOf(mLimit));
		body.put("types", String.valueOf(mTypes));
		addDisposable(BaseRetrofit.dawn().problemSeeList(body)
				.compose(BaseRxSchedulers.io_main())
				.subscribeWith(new BaseListSubscriber<CircleList>() {
					@Override
					public void onSuccess(List<CircleList> list, String message) {
						onSuccessReuqest(isRefresh, list, message);
					}

					@Override
					public void onFailure(Throwable e) {
						onFailureRequest(isRefresh, e);
					}
				}));
	}

	private void onSuccessReuqest(boolean isRefresh, List<CircleList> list, String message) {
		// mCircleList is null before the first load, so that case is handled as a refresh even on
		// load-more.
		if (mCircleList == null || isRefresh) {
			mCircleList = list;
		} else {
			mCircleList.addAll(list);
		}
		setCircleList(mCircleList);
		mStateLayout.setStateLayout(null, mCircleList);
		pull_to_refresh.finishRefresh();
		// Uses the size of this page alone, not the merged list, against mLimit.
		pull_to_refresh.setLoadMoreByPageCount(list.size(), mLimit);
		// After a refresh the view scrolls to the top so the new first page is shown from its
		// start.
		if (isRefresh) pull_to_refresh.getRecycler().scrollToPosition(0);
	}

	private void onFailureRequest(boolean isRefresh, Throwable error) {
		// Undoes the load-more increment so the next load-more asks for the same page again: start
		// 2 fails, drops back to 1, and the retry sends 2.
		if (!isRefresh) mStart--;
		pull_to_refresh.finishRefresh();
		pull_to_refresh.setLoadMoreByTotal(999);
		mStateLayout.setStateLayout(error, mCircleList);
	}

	/**
	 * Creates the adapter once with mType and later only swaps its data. The click listeners are
	 * registered again on each call so they capture the current list, and positions are indexed
	 * into that list.
	 */
	private void setCircleList(final List<CircleList> circleList) {
		if (mCircleListAdapter == null) {
			mCircleListAdapter = new CircleListAdapter(mType, circleList);
			pull_to_refresh.setLayoutManager(new LinearLayoutManager(mActivity));
			pull_to_refresh.setAdapter(mCircleListAdapter);
		} else {
			mCircleListAdapter.setNewData(circleList);
		}
		mCircleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				CircleList circle = circleList.get(position);
				// Opens the post detail or question detail screen depending on the entry's types
				// value.
				if (TextUtils.equals(circle.types, "1")) {
					NavigationUtils.dynamicDetail(mActivity, circle.id, circle);
				} else if (TextUtils.equals(circle.types, "4")) {
					NavigationUtils.questionDetail(mActivity, circle.id, circle);
				}
			}
		});
		mCircleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				final CircleList circle = circleList.get(position);
				if (TextUtils.equals(circle.types, "1")) {
					// 动态
					String[] pics = DawnUtils.listToArrayPics(circle.imgs_arr);
					switch (view.getId()) {
						case R.id.iv_profile:
							// 进入个人主页
							NavigationUtils.personalPage(mActivity, String.valueOf(circle.user_id));
							break;
						case R.id.tv_follow:
							// 关注
							if (circle.is_follow == 1) {
								CommonDialog commonDialog = new CommonDialog(mActivity, "确定不再关注？", "");
								commonDialog.setOnClickRightListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										userFollow(circle, position);
									}
								});
								new XPopup.Builder(mActivity)
										.asCustom(commonDialog).show();
							} else {
								userFollow(circle, position);
							}
							break;
						case R.id.fl_video:
							// 播放视频
							VideoPlayerActivity.start(mActivity, "http://media-bucket.example/" + circle.video, "http://media-bucket.example/" + circle.cover);
							break;
						case R.id.iv_cover:
						// iv_cover and iv_cover1 both open the first image.
						case R.id.iv_cover1:
							NavigationUtils.previewLarge(mActivity, pics, pics[0]);
							break;
						case R.id.iv_cover2:
							NavigationUtils.previewLarge(mActivity, pics, pics[1]);
							break;
						case R.id.iv_cover3:
							NavigationUtils.previewLarge(mActivity, pics, pics[2]);
							break;
						case R.id.tv_zan:
							// 点赞
							zanDynamic(circle, position);
							break;
						case R.id.tv_comment:
							// 评论
							// 进入详情
							NavigationUtils.dynamicDetail(mActivity, circle.id, circle, true);
							break;
						case R.id.tv_forward:
							// 转发
							NavigationUtils.forwardDynamic(mActivity, circle);
							break;
					}
				} else if (TextUtils.equals(circle.types, "4")) {
					// 问诊
					switch (view.getId()) {
						case R.id.iv_profile:
							// 进入个人主页
							if (!(circle.list == null || circle.list.size() == 0)) {
								NavigationUtils.personalPage(mActivity, String.valueOf(circle.list.get(0).user_id));
							}
							break;
						case R.id.iv_cover:
							String[] imgs = DawnUtils.coverArray(circle.list);
							// An empty cover array skips the preview, so there is no out-of-bounds
							// access on imgs[0].
							if (imgs.length != 0) {
								NavigationUtils.previewLarge(mActivity, imgs, imgs[0]);
							}
							break;
						case R.id.fl_video:
							if (!(circle.list == null || circle.list.size() == 0)) {
								VideoPlayerActivity.start(mActivity, "http://media-bucket.example/" + circle.list.get(0).video, "http://media-bucket.example/" + circle.list.get(0).cover);
							}
							break;
					}
				}
			}
		});
	}

	/* 点赞 */
	private void zanDynamic(final CircleList circle, final int position) {
		// The same body is sent for like and unlike. The local state flips only after the request
		// succeeds: is_zan 0 and zan 5 become 1 and 6.
		if (circle == null)
			return;

		Map<String, String> body = new HashMap<>();
		body.put("dynamic_id", String.valueOf(circle.id));
		body.put("type", "1");
		BaseSubscriber<CircleList> base = BaseRetrofit.dawn().zanDynamic(body)
				.compose(BaseRxSchedulers.io_main())
				.subscribeWith(new BaseSubscriber<CircleList>() {
					@Override
					public void onSuccess(CircleList object, String messge) {
						if (circle.is_zan == 0) {
							circle.is_zan = 1;
							circle.zan++;
						} else {
							circle.is_zan = 0;
							circle.zan--;
						}
						// Redraws just the row at the position captured when it was clicked.
						mCircleListAdapter.notifyItemChanged(position);
					}

					@Override
					public void onFailure(Throwable e) {

					}
				});
		// Registered with BaseRetrofit under the class name, not through addDisposable like the
		// other requests.
		BaseRetrofit.add(getClass().getName(), base);
	}

	/* 用户关注 */
	public void userFollow(final CircleList circle, final int position) {
		// Uses a raw Map so user_id goes in as an int; on success the toast wording again follows
		// is_follow before the list is rebuilt.
		if (circle == null) return;

		Map body = new HashMap<>();
		body.put("user_id", circle.user_id);
		addDisposable((BaseEmptySubscriber) BaseRetrofit.dawn().userFollow1(body)
				.compose(BaseRxSchedulers.io_main())
				.subscribeWith(new BaseEmptySubscriber() {
					@Override
					public void onSuccess(String message) {
						showToast(circle.is_follow == 1 ? "取消关注成功" : "关注成功");
						mCircleList = DawnUtils.followedList(circle, mCircleList);
						// The whole list is redrawn because followedList may change more than the
						// clicked row.
						mCircleListAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(Throwable e) {

					}
				}));
	}
}
