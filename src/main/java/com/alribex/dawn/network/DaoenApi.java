/*
 * Declares the client's HTTP endpoints as a Retrofit service interface. Each method maps one
 * relative POST path to a request whose body is the map passed in, serialized by whatever
 * converter the Retrofit instance is built with, and whose reply is parsed into a generic
 * envelope. Two styles sit side by side: raw ArrayMap or Map arguments returning RxJava
 * Observable<HttpResult<…>>, and typed Map arguments returning Flowable<BaseEntity<…>> or
 * Flowable<BaseListEntity<…>>. The methods hold no state and need no call order; a request is sent
 * only when the returned stream is subscribed, once per subscription. Several paths are declared
 * more than once with different envelopes or payload types, so the method a caller picks decides
 * how the same reply is parsed.
 */
package com.alribex.dawn.network;

import android.util.ArrayMap;

import com.alribex.dawn.aibao.bean.AdminLeaseInfo;
import com.alribex.dawn.aibao.bean.AiBaoWithdrawal;
import com.alribex.dawn.aibao.bean.AibaoHandFunction;
import com.alribex.dawn.aibao.bean.AibaoOrderList;
import com.alribex.dawn.aibao.bean.AibaoProduct;
import com.alribex.dawn.aibao.bean.AibaoThemelist;
import com.alribex.dawn.aibao.bean.BleDevice1;
import com.alribex.dawn.aibao.bean.DefaultTime;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.aibao.bean.LeaseInfo;
import com.alribex.dawn.aibao.bean.MiniHelps;
import com.alribex.dawn.aibao.bean.NearbyAibao;
import com.alribex.dawn.aibao.bean.QueryBillOrder;
import com.alribex.dawn.aibao.bean.StationInfo;
import com.alribex.dawn.aibao.bean.UserFlow;
import com.alribex.dawn.aibao.bean.WalletInfo;
import com.alribex.dawn.aibao.bean.WechatPayScore;
import com.alribex.dawn.base_new.http.BaseEntity;
import com.alribex.dawn.base_new.http.BaseListEntity;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.circle.bean.CommentDynamicList;
import com.alribex.dawn.circle.bean.QuestionComment;
import com.alribex.dawn.entity.LoginDeviceNumberEntity;
import com.alribex.dawn.home.bean.CourseDetail;
import com.alribex.dawn.home.bean.CourseSeeTwo;
import com.alribex.dawn.home.bean.HomeSearch;
import com.alribex.dawn.home.bean.Homearray;
import com.alribex.dawn.home.bean.JingLuo;
import com.alribex.dawn.home.bean.MsgList;
import com.alribex.dawn.home.bean.MsgListFirst;
import com.alribex.dawn.home.bean.NewsSee;
import com.alribex.dawn.home.bean.PayInfo;
import com.alribex.dawn.home.bean.PayInfo1;
import com.alribex.dawn.home.bean.XueWei;
import com.alribex.dawn.mall.bean.Address;
import com.alribex.dawn.mall.bean.ConfirmOrder;
import com.alribex.dawn.mall.bean.GoodsComment;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mall.bean.OrderNo;
import com.alribex.dawn.mall.bean.ProductDetail;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mine.bean.AibaoDeviceInfo;
import com.alribex.dawn.mine.bean.CouponList;
import com.alribex.dawn.mine.bean.DeMoneyList;
import com.alribex.dawn.mine.bean.GetBindStatus;
import com.alribex.dawn.mine.bean.HistoryAfterSales;
import com.alribex.dawn.mine.bean.MemberCenter;
import com.alribex.dawn.mine.bean.MyCourses;
import com.alribex.dawn.mine.bean.MyTeam;
import com.alribex.dawn.mine.bean.OrderDetail;
import com.alribex.dawn.mine.bean.OrderList;
import com.alribex.dawn.mine.bean.OrderSale;
import com.alribex.dawn.mine.bean.PersonalData;
import com.alribex.dawn.mine.bean.RHBCoupon;
import com.alribex.dawn.mine.bean.RHBCouponDetail;
import com.alribex.dawn.mine.bean.SafeSetting;
import com.alribex.dawn.mine.bean.WalletDetail;
import com.alribex.dawn.mine.bean.WithdrawalFee;
import com.alribex.dawn.mine.bean.WithdrawalList;
import com.alribex.dawn.ui.circle.entity.BuddyTypeEntity;
import com.alribex.dawn.ui.circle.entity.CommentDynamicListEntity;
import com.alribex.dawn.ui.circle.entity.CommentReplyListEntity;
import com.alribex.dawn.ui.circle.entity.ItemDynamic;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.dawn.ui.circle.entity.NewsEntity;
import com.alribex.dawn.ui.circle.entity.ProblemListEntity;
import com.alribex.dawn.ui.circle.entity.UserImgVideoEntity;
import com.alribex.dawn.ui.home.entity.BannerXBean;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.dawn.ui.index.chat.entity.CreateChat;
import com.alribex.dawn.ui.index.chat.entity.MsgChatListEntity;
import com.alribex.dawn.ui.index.chat.entity.UnreadMsgEntity;
import com.alribex.dawn.ui.index.entity.CourseOneSeeEntity;
import com.alribex.dawn.ui.index.entity.CourseTypeSeeEntity;
import com.alribex.dawn.ui.index.entity.CurriculumScheduleEntity;
import com.alribex.dawn.ui.index.entity.FeedBackEntity;
import com.alribex.dawn.ui.index.entity.LiveChatEntity;
import com.alribex.dawn.ui.index.entity.LiveInfoListEntity;
import com.alribex.dawn.ui.index.entity.LiveIntroductionEntity;
import com.alribex.dawn.ui.index.entity.LiveRelatedEntity;
import com.alribex.dawn.ui.index.entity.MsgListEntity;
import com.alribex.dawn.ui.index.fragment.entity.ChallengeItEntity;
import com.alribex.dawn.ui.index.fragment.entity.PopularEntity;
import com.alribex.dawn.ui.live.entity.BanListBean;
import com.alribex.dawn.ui.live.entity.GiftMode;
import com.alribex.dawn.ui.live.entity.IsLiveBean;
import com.alribex.dawn.ui.live.entity.KickListBean;
import com.alribex.dawn.ui.live.entity.LiveEndBean;
import com.alribex.dawn.ui.live.entity.LiveGoodBean;
import com.alribex.dawn.ui.live.entity.LiveMoneyListBean;
import com.alribex.dawn.ui.live.entity.LiveProfitBean;
import com.alribex.dawn.ui.live.entity.RoomInfoBean;
import com.alribex.dawn.ui.live.entity.RoomListBean;
import com.alribex.dawn.ui.live.entity.RoomMemberInfoBean;
import com.alribex.dawn.ui.live.entity.ShopGoodBean;
import com.alribex.dawn.ui.live.entity.StartLiveBean;
import com.alribex.dawn.ui.live.entity.UserLevelInfo;
import com.alribex.dawn.ui.live.entity.UserLevelListBean;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.DataTipEntity;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeDuDataEntity;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeightEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataJson;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatHistoryBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.alribex.dawn.ui.mine.bodyfat.entity.StatisticalBean;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightMangerBean;
import com.alribex.dawn.ui.mine.bracelet.chart.bo.entity.CasesAndTreatment;
import com.alribex.dawn.ui.mine.bracelet.chart.bo.entity.SenseOfSleepApneaSyndrome;
import com.alribex.dawn.ui.mine.bracelet.entity.DaKaDataBean;
import com.alribex.dawn.ui.mine.bracelet.entity.SignInBean;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.RepairDataEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.MusicSingEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.PhysicalMusicGroupEntity;
import com.alribex.dawn.ui.mine.entity.AllMedalEntity;
import com.alribex.dawn.ui.mine.entity.MedalDetail;
import com.alribex.dawn.ui.mine.entity.MyAttentionEntity;
import com.alribex.dawn.ui.mine.entity.MyMedalEntity;
import com.alribex.dawn.ui.mine.integralmall.entity.IntegralEntity;
import com.alribex.dawn.ui.mine.integralmall.entity.IntergralGoodEntity;
import com.alribex.dawn.ui.mine.integralmall.entity.PointsExchangeRecordEntity;
import com.alribex.dawn.ui.mine.invite.entity.InviteFriendsEntity;
import com.alribex.dawn.ui.mine.luckydraw.entity.LickDrawEntity;
import com.alribex.dawn.ui.mine.luckydraw.entity.MyPrizeEntity;
import com.alribex.dawn.ui.mine.offline.entity.OfflineStoreEntity;
import com.alribex.dawn.ui.mine.setting.entity.QuestionEntity;
import com.alribex.dawn.ui.mine.shop_order.entity.LogisticsBean;
import com.alribex.dawn.ui.mine.user.bean.CitySelectBean;
import com.alribex.dawn.ui.mine.wallet.bean.RechargeMoneygoEntity;
import com.alribex.dawn.ui.mine.wallet.bean.RechargeWechat;
import com.alribex.dawn.ui.plan.entity.CountEntity;
import com.alribex.dawn.ui.plan.entity.Plan3Entity;
import com.alribex.dawn.ui.plan.entity.PlanListEntity;
import com.alribex.dawn.ui.plan.entity.PlanlabelEntity;
import com.alribex.dawn.ui.plan.entity.RecommendCourseEntity;
import com.alribex.dawn.ui.plan.entity.RecommendPlanEntity;
import com.alribex.dawn.ui.plan.entity.RecommendPlanListEntity;
import com.alribex.dawn.ui.shopping.entity.AlipayData;
import com.alribex.dawn.ui.shopping.entity.GuiGeBean;
import com.alribex.dawn.ui.shopping.entity.HotSearchEntity;
import com.alribex.dawn.ui.start.entity.LabelEntity;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.network.HttpResult;
import com.alribex.network.HttpResultMeal;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DaoenApi {


    //region 首页

    /**
     * 首页-推荐课程和视频热点列表
     *
     * @return rx.Observable
     */
    @POST("Extend/adList")
    Observable<HttpResult<String>> adList(@Body ArrayMap parMap);

    /**
     * 训练中-列表
     * courseListHot 热门课程列表
     */
    @POST("Home/courseListHot")
    Observable<HttpResult<List<PopularEntity>>> courseListHot(@Body ArrayMap parMap);

    /**
     * 训练中-列表
     * courseListChallenge 挑战课程列表
     */
    @POST("Home/courseListChallenge")
    Observable<HttpResult<List<ChallengeItEntity>>> courseListChallenge(@Body ArrayMap parMap);


    /**
     * 现场互动训练
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Home/liveList")
    Observable<HttpResult<List<PopularEntity>>> liveList(@Body ArrayMap parMap);

    /**
     * 精彩回顾
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Home/liveListAll")
    Observable<HttpResult<List<LiveInfoListEntity>>> liveListAll(@Body Map parMap);

    /**
     * 训练日历
     *
     * @param map 参数
     * @return 数据
     */
    @POST("Home/courseList")
    Observable<HttpResult<List<CurriculumScheduleEntity>>> courseList(@Body ArrayMap map);

    /**
     * 课程搜索
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Home/courseListSearch")
    Observable<HttpResult<List<CurriculumScheduleEntity>>> courseListSearch(@Body ArrayMap parMap);

    /**
     * 挑战one课程列表（支付，无支付  考勤打卡）
     *
     * @param parMap
     * @return
     */
    @POST("Home/courseOneSee")
    Observable<HttpResult<CourseOneSeeEntity>> courseOneSee(@Body ArrayMap parMap);

    /**
     * 挑战one - 课程添加反馈
     *
     * @param parMap
     * @return
     */
    @POST("Home/courseFeedback")
    Observable<HttpResult<List<String>>> courseFeedback(@Body ArrayMap parMap);

    /**
     * 挑战one - 课程添加截屏
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Home/courseScreenshot")
    Observable<HttpResult<String>> courseScreenshot(@Body ArrayMap parMap);

    /**
     * 挑战one - 获取课程项目分类
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Home/courseTypeSee")
    Observable<HttpResult<CourseTypeSeeEntity>> courseTypeSee(@Body ArrayMap parMap);

    /**
     * 挑战one - 课程项目 -页面底部广告和反馈列表
     *
     * @param parMap 参数
     * @return
     */
    @POST("Home/courseTypeFeedback")
    Observable<HttpResult<FeedBackEntity>> courseTypeFeedback(@Body ArrayMap parMap);

    /**
     * 挑战one - 课程添加
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Home/courseAdd")
    Observable<HttpResult<List<String>>> courseAdd(@Body ArrayMap parMap);

    /************************************直播模块***************************************/

    /**
     * 直播间 - 收藏列表
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Home/seeAddCourse")
    Observable<HttpResult<List<String>>> seeAddCourse(@Body ArrayMap parMap);

    /**
     * 直播间 - 收藏
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("User/collectionAdd")
    Observable<HttpResult<Integer>> collectionAdd(@Body ArrayMap parMap);

    /**
     * 直播间 - 关注
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("user/userFollow")
    Observable<HttpResult<String>> userFollow(@Body ArrayMap parMap);

    /**
     * 直播间 - 主播数据
     *
     * @param parMap 参数
     * @return 安卓端请求
     */
    @POST("live/liveInfo")
    Observable<HttpResult<LiveIntroductionEntity>> liveInfo(@Body Map parMap);

    /**
     * 直播间 - 打赏礼物，弹出订单
     *
     * @param parMap 参数
     * @return 安卓端请求
     */
    @POST("Extend/getLiveMsg")
    Observable<HttpResult<String>> getLiveMsg(@Body Map parMap);

    /**
     * 直播间 - 相关主播
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Home/liveRelated")
    Observable<HttpResult<List<LiveRelatedEntity>>> liveRelated(@Body ArrayMap parMap);

    /**
     * 直播间 - 历史聊天记录（主播和用户）
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("live/chatMessageHistoryLive")
    Observable<HttpResult<List<LiveChatEntity>>> chatMessageHistoryLive(@Body Map parMap);

    /**
     * 直播间 - 历史聊天记录（群聊）
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("live/chatMessageHistorySocial")
    Observable<HttpResult<List<LiveChatEntity>>> chatMessageHistorySocial(@Body Map parMap);

    /**
     * 限制用户的账号权限
     * <p>
     * 限制用户发言权限
     *
     * @param map 参数
     * @return
     */
    @POST("live/userLevelInfo")
    Observable<HttpResult<UserLevelInfo>> userLevelInfo(@Body ArrayMap map);

    /**
     * 直播间。发言权限列表
     *
     * @param map 参数
     * @return 数据
     */
    @POST("live/userLevelList")
    Observable<HttpResult<List<UserLevelListBean>>> userLevelList(@Body ArrayMap map);

    /**
     * 禁言
     *
     * @param map 参数
     * @return 数据
     */
    @POST("live/sendKickList")
    Observable<HttpResult<List<BanListBean>>> sendList(@Body Map map);

    /**
     * 踢人
     *
     * @param map 参数
     * @return 数据
     */
    @POST("live/sendKickList")
    Observable<HttpResult<List<KickListBean>>> kickList(@Body ArrayMap map);

    /**
     * 阅读麦位消息
     *
     * @param map 参数
     * @return 数据
     */
    @POST("live/readMicMessage")
    Observable<HttpResult<List<String>>> readMicMessage(@Body Map map);

    /**
     * 是否拥有创建三方房间的权限
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Home/isLiveAuthority")
    Observable<HttpResult<String>> isLiveAuthority(@Body Map parMap);

    /**
     * 创建三方房间
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Live/createRoom")
    Observable<HttpResult<StartLiveBean>> createRoom(@Body Map parMap);

    /**
     * 结束直播
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Live/liveEnd")
    Observable<HttpResult<LiveEndBean>> getRoomEnd(@Body Map parMap);

    /**
     * 额外的直播信息
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Live/roomInfo")
    Observable<HttpResult<RoomInfoBean>> getLiveRoomInfo(@Body Map parMap);

    /**
     * 举报直播间
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("live/liveReport")
    Observable<HttpResult<List<String>>> liveReport(@Body ArrayMap parMap);

    /**
     * 举报主播
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("live/anchorLiveReport")
    Observable<HttpResult<List<String>>> anchorLiveReport(@Body Map parMap);

    /**
     * 观众举报
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("live/userLiveReport")
    Observable<HttpResult<List<String>>> userLiveReport(@Body ArrayMap parMap);

    /**
     * 设置直播权限（粉丝）
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("User/liveCertification")
    Observable<HttpResult<List<String>>> liveCertification(@Body ArrayMap parMap);

    /**
     * 查看主播个人信息
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Live/seeLiveUser")
    Observable<HttpResult<RoomMemberInfoBean>> seeLiveUser(@Body Map parMap);

    /**
     * 直播商品列表
     *
     * @param parMap
     * @return
     */
    @POST("Live/liveGoodsList")
    Observable<HttpResult<LiveGoodBean>> live_roomGoodsList(@Body Map parMap);

    /**
     * 查询是否可以过进入直播间
     *
     * @param parMap
     * @return
     */
    @POST("live/isLive")
    Observable<HttpResult<IsLiveBean>> isLive(@Body ArrayMap parMap);

    /**
     * 置顶直播商品
     *
     * @param parMap
     * @return
     */
    @POST("live/topLiveGoods")
    Observable<HttpResult<List<String>>> topLiveGoods(@Body ArrayMap parMap);

    /**
     * 直播间标签
     *
     * @param parMap
     * @return
     */
    @POST("live/liveLable")
    Observable<HttpResult<List<SystemLabel>>> liveLable(@Body ArrayMap parMap);

    /**
     * 主播收益
     *
     * @param parMap
     * @return
     */
    @POST("live/liveProfit")
    Observable<HttpResult<LiveProfitBean>> liveProfit(@Body Map parMap);


    /**
     * 创建直播间
     *
     * @param parMap
     * @return
     */
    @POST("live/createLive")
    Observable<HttpResult<List<String>>> createLive(@Body Map parMap);

    /**
     * 取消直播间
     *
     * @param parMap
     * @return
     */
    @POST("live/cancelLive")
    Observable<HttpResult<List<String>>> cancelLive(@Body Map parMap);

    /**
     * 开启直播间
     *
     * @param parMap
     * @return
     */
    @POST("live/startLive")
    Observable<HttpResult<List<String>>> startLive(@Body Map parMap);


    /**
     * 关闭直播间
     *
     * @param parMap
     * @return
     */
    @POST("live/closeLive")
    Observable<HttpResult<List<String>>> closeLive(@Body Map parMap);


    /**
     * 查看打赏收益列表
     *
     * @param parMap
     * @return
     */
    @POST("User/liveUserList")
    Observable<HttpResult<LiveMoneyListBean>> liveUserList(@Body ArrayMap parMap);

    /**
     * 商品列表
     *
     * @param parMap
     * @return
     */
    @POST("Live/liveGoodsUser")
    Observable<HttpResult<ShopGoodBean>> liveGoodsUser(@Body Map parMap);

    /**
     * 直播间收益
     *
     * @param parMap
     * @return
     */
    @POST("Live/liveMoneyList")
    Observable<HttpResult<LiveMoneyListBean>> liveMoneyList(@Body ArrayMap parMap);

    /**
     * 直播间添加商品(用户)
     *
     * @param parMap
     * @return
     */
    @POST("Live/liveGoodsAdd")
    Observable<HttpResult<List<String>>> liveGoodsAdd(@Body Map parMap);

    /**
     * 直播间商品删除（用户）
     *
     * @param parMap
     * @return
     */
    @POST("Live/liveGoodsDel")
    Observable<HttpResult<List<String>>> liveGoodsDel(@Body Map parMap);


    /**
     * 直播间礼物列表
     *
     * @param parMap
     * @return
     */
    @POST("extend/gifList")
    Observable<HttpResult<List<GiftMode>>> gifList(@Body Map parMap);

    /**
     * 直播间列表首页
     */
    @POST("live/liveIndex")
    Observable<HttpResult<List<RoomListBean>>> liveIndex(@Body ArrayMap map);

    /**
     * 直播间列表
     *
     * @param map 参数
     * @return 参数
     */
    @POST("live/liveIndexList")
    Observable<HttpResult<List<RoomListBean>>> liveIndexList(@Body ArrayMap map);

    //endregion 首页

    //region 用户接口
    @POST("user/register")
    Flowable<BaseEntity<User>> register(@Body Map<String, String> jsonParams);

    /**
     * Posts to the same path as the Flowable register above. Java picks between the two overloads
     * at compile time from the argument's declared type, and this one parses the reply as
     * HttpResult<User> rather than BaseEntity<User>. Because ArrayMap is used raw, its keys and
     * values are not type-checked.
     */
    @POST("user/register")
    Observable<HttpResult<User>> register(@Body ArrayMap parMap);


    /**
     * Takes a raw Map, so callers may put non-String values into the body; the reply data is read
     * as a list of strings inside BaseListEntity.
     */
    @POST("extend/sendCode")
    Flowable<BaseListEntity<String>> sendCode(@Body Map jsonParams);

    /**
     * Same endpoint as sendCode but in the Observable/HttpResult style. Its distinct name makes
     * the call site state which envelope it gets, since an ArrayMap would also satisfy sendCode's
     * Map parameter.
     */
    @POST("extend/sendCode")
    Observable<HttpResult<List<String>>> sendCode1(@Body ArrayMap parMap);

    /**
     * 登录验证码
     */
    @POST("extend/loginSendCode")
    Flowable<BaseListEntity<String>> loginSendCode(@Body Map<String, String> jsonParams);

    /**
     * 三方登录 - 获取手机号标签
     *
     * @param parMap
     * @return 安卓端请求
     */
    @POST("User/threeLoginMobileLabel")
    Observable<HttpResult<List<String>>> threeLoginMobileLabel(@Body ArrayMap parMap);

    /**
     * 三方登录 - 信息获取 （头像、昵称）
     *
     * @param parMap
     * @return 安卓端请求
     */
    @POST("User/threeLoginInfo")
    Observable<HttpResult<List<String>>> threeLoginInfo(@Body ArrayMap parMap);

    /**
     * Flowable login with a Map<String,String> body. login1 further down posts to the same path
     * with an ArrayMap; both parse the data as User and differ only in envelope and stream type.
     */
    @POST("user/login")
    Flowable<BaseEntity<User>> login(@Body Map<String, String> jsonParams);

    /**
     * The reply data is typed as a String, not as User, so this call returns no updated profile
     * object.
     */
    @POST("user/editUserInfo")
    Observable<HttpResult<String>> editUserInfo(@Body ArrayMap parMap);

    /**
     * 收藏列表
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("User/myVideoList")
    Observable<HttpResult<List<MyFavoriteEntity>>> myVideoList(@Body ArrayMap parMap);

    /**
     * 签到
     *
     * @param parMap
     * @return
     */
    @POST("bra/weekSign")
    Observable<HttpResult<List<SignInBean>>> weekSign(@Body ArrayMap parMap);

    /**
     * Observable counterpart of login on the same path. ArrayMap is raw here, so the caller fills
     * in the same fields without compile-time type checks, and the reply arrives as
     * HttpResult<User>.
     */
    @POST("user/login")
    Observable<HttpResult<User>> login1(@Body ArrayMap parMap);

    /**
     * f5登录
     *
     * @param parMap
     * @return
     */
    @POST("user/f5Token")
    Observable<HttpResult<String>> f5Token(@Body ArrayMap parMap);

    /**
     * 三方登录
     *
     * @param parMap
     * @return
     */
    @POST("User/threeLogin")
    Observable<HttpResult<User>> threeLogin(@Body ArrayMap parMap);


    /**
     * 三方登录 - 绑定手机号
     *
     * @param parMap
     * @return
     */
    @POST("User/threeLoginMobile")
    Observable<HttpResult<User>> threeLoginMobile(@Body ArrayMap parMap);

    /**
     * 更换手机号
     *
     * @param parMap
     * @return 安卓端请求
     */
    @POST("user/editMobile")
    Observable<HttpResult<List<String>>> editMobile(@Body ArrayMap parMap);

    /**
     * 退出登录
     *
     * @param parMap
     * @return 安卓端请求
     */
    @POST("user/loginout")
    Observable<HttpResult<List<String>>> loginout(@Body ArrayMap parMap);

    /**
     * 登录设备数量
     */
    @POST("Extend/getLoginDeviceNumber")
    Observable<HttpResult<LoginDeviceNumberEntity>> getLoginDeviceNumber(@Body Map parMap);

    /**
     * 消息未读数量
     *
     * @param parMap 参数
     * @return
     */
    @POST("Home/msgUnreadNum")
    Observable<HttpResult<Integer>> msgUnreadNum(@Body ArrayMap parMap);

    /**
     * 消息列表
     *
     * @param parMap
     * @return 安卓端请求
     */
    @POST("Home/msgList")
    Observable<HttpResult<MsgListEntity>> msgList(@Body ArrayMap parMap);

    /**
     * 关注列表
     *
     * @param parMap
     * @return 安卓端请求
     */
    @POST("user/followList")
    Observable<HttpResult<List<MyAttentionEntity>>> followList(@Body ArrayMap parMap);

    /**
     * 勋章列表
     *
     * @param parMap
     * @return 安卓端请求
     */
    @POST("User/medalList")
    Observable<HttpResult<List<AllMedalEntity>>> medalList(@Body ArrayMap parMap);

    /**
     * 是否颁发勋章
     *
     * @param parMap
     * @return
     */
    @POST("bra/getReward")
    Observable<HttpResult<List<String>>> getReward(@Body ArrayMap parMap);

    /**
     * 我的勋章列表
     *
     * @param parMap
     * @return 安卓端请求
     */
    @POST("User/myMedalList")
    Observable<HttpResult<List<MyMedalEntity>>> myMedalList(@Body ArrayMap parMap);

    /**
     * 勋章详情
     *
     * @param parMap
     * @return 安卓端请求
     */
    @POST("User/medalView")
    Observable<HttpResult<MedalDetail>> medalView(@Body ArrayMap parMap);

    /**
     * 其他视频列表
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Circle/videoList")
    Observable<HttpResult<List<MyFavoriteEntity>>> videoList(@Body ArrayMap parMap);

    /**
     * 直播回放间 - 添加点赞量
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Circle/videoAddForward")
    Observable<HttpResult<List<String>>> videoAddForward(@Body ArrayMap parMap);

    /**
     * 所有用户后的视频列表（直播间）
     */
    @POST("User/userVideoList")
    Observable<HttpResult<List<MyFavoriteEntity>>> userVideoList(@Body ArrayMap map);

    /**
     * 抽奖
     */
    @POST("User/lotteryClick")
    Observable<HttpResult<String>> lotteryClick(@Body Map map);

    /**
     * 抽奖列表
     */
    @POST("User/lotterySee")
    Observable<HttpResult<List<LickDrawEntity>>> lotterySee(@Body Map map);

    /**
     * 中奖滚动消息
     *
     * @return
     */
    @POST("User/lotterySeeList")
    Observable<HttpResult<List<String>>> lotterySeeList(@Body Map map);

    /**
     * 获取注册积分
     *
     * @param parMap
     * @return
     */
    @POST("Extend/getRegisterPoints")
    Observable<HttpResult<String>> getRegisterPoints(@Body Map parMap);

    /**
     * 我的抽奖记录
     */
    @POST("User/myLottery")
    Observable<HttpResult<List<MyPrizeEntity>>> myLottery(@Body Map map);

    /**
     * 圈子消息列表
     *
     * @return
     */
    @POST("Circle/newsList")
    Observable<HttpResult<List<NewsEntity>>> newsList(@Body ArrayMap parMap);

    /**
     * 圈子问题列表
     *
     * @return
     */
    @POST("Circle/problemList")
    Observable<HttpResult<List<ProblemListEntity>>> problemList(@Body ArrayMap parMap);

    /**
     * 添加问题
     *
     * @return
     */
    @POST("Circle/problemAdd")
    Observable<HttpResult<List<String>>> problemAdd(@Body ArrayMap parMap);

    /**
     * 回答问题
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Circle/problemAddAnswer")
    Observable<HttpResult<List<String>>> problemAddAnswer1(@Body ArrayMap parMap);

    /**
     * 用户发布的课程列表
     *
     * @return
     */
    @POST("Circle/userDynamicList")
    Flowable<BaseListEntity<CircleList>> userDynamicList(@Body Map<String, String> jsonParams);

    /**
     * 收藏列表
     *
     * @return
     */
    @POST("User/collectionList")
    Flowable<BaseListEntity<CircleList>> collectionList(@Body Map<String, String> jsonParams);

    /**
     * 收藏的资讯列表
     */
    @POST("User/collectionList")
    Flowable<BaseListEntity<Homearray.NewsListBean>> collectNewsList(@Body Map<String, String> jsonParams);

    /**
     * 收藏的商品列表
     */
    @POST("User/collectionList")
    Flowable<BaseListEntity<MallBean.Product>> collectProductList(@Body Map<String, String> jsonParams);

    /**
     * 收藏
     */
    @POST("User/collectionAdd")
    Flowable<BaseEntity> collectionAdd(@Body Map<String, String> jsonParams);

    /**
     * 圈子动态评论列表
     *
     * @param parMap 参数
     * @return
     */
    @POST("Circle/commentDynamicList")
    Observable<HttpResult<List<CommentDynamicListEntity>>> commentDynamicList1(@Body ArrayMap parMap);

    /**
     * 圈子新闻评论回复列表
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("Circle/commentReplyList")
    Observable<HttpResult<List<CommentReplyListEntity>>> commentReplyList1(@Body ArrayMap parMap);

    /**
     * 圈子-个人信息
     *
     * @param map
     * @return
     */
    @POST("Circle/personalData")
    Flowable<BaseEntity<PersonalData>> personalData(@Body Map<String, String> map);

    /***
     * 主播收款
     *
     * @param parMap
     * @return
     */
    @POST("user/bindAlipayAccount")
    Flowable<BaseListEntity<String>> bindAlipayAccount(@Body Map<String, String> parMap);

    /***
     * 解除支付宝绑定
     */
    @POST("user/unbindAlipayAccount")
    Flowable<BaseListEntity<String>> unbindAlipayAccount(@Body Map parMap);

    /***
     * 微信绑定
     */
    @POST("user/bindWechatAccount")
    Flowable<BaseListEntity<String>> bindWechatAccount(@Body Map<String, String> parMap);

    /***
     * 解除微信绑定
     */
    @POST("User/unbindWechatAccount")
    Flowable<BaseListEntity<String>> unbindWechatAccount(@Body Map<String, String> parMap);


    /**
     * Posts to User/UpwithdrawalPd, which differs from the withdrawalPd path below only by its
     * prefix. Both return a list-of-strings envelope on a Flowable.
     */
    @POST("User/UpwithdrawalPd")
    Flowable<BaseListEntity<String>> UpwithdrawalPd(@Body Map<String, String> parMap);

    /***
     * 绑定状态
     */
    @POST("user/getBindStatus")
    Flowable<BaseEntity<GetBindStatus>> getBindStatus(@Body Map<String, String> parMap);

    /***
     * 生成提现二维码
     */
    @POST("User/withdrawalPd")
    Flowable<BaseListEntity<String>> withdrawalPd(@Body Map<String, String> parMap);

    /***
     * 用户流水
     */
    @POST("Lease/userFlow")
    Flowable<BaseEntity<List<UserFlow>>> userFlow(@Body Map<String, String> parMap);

    /**
     * 用户指定问题列表
     */
    @POST("User/userProblemList")
    Flowable<BaseListEntity<CircleList>> userProblemList(@Body Map<String, String> jsonParams);

    /**
     * 验证码
     */
    @POST("Extend/validateCode")
    Flowable<BaseListEntity<String>> validateCode(@Body Map jsonParams);

    /**
     * 验证码
     */
    @POST("Extend/validateCode")
    Observable<HttpResult<List<String>>> validateCode1(@Body ArrayMap parMap);

    /**
     * 游客验证码
     */
    @POST("Extend/validateCodeTourists")
    Observable<HttpResult<List<String>>> validateCodeTourists(@Body ArrayMap parMap);

    /**
     * 我的直播
     *
     * @return 数据
     */
    @POST("User/myLiveList")
    Observable<HttpResult<List<LiveInfoListEntity>>> myLiveList(@Body Map map);

    /**
     * 互动训练预约
     */
    @POST("Home/coursePay")
    Flowable<BaseEntity<PayInfo>> coursePay(@Body Map<String, Integer> jsonParams);

    /**
     * 互动训练预约ONE
     */
    @POST("Home/courseAdd")
    Flowable<BaseEntity> courseAdd1(@Body Map<String, Integer> jsonParams);

    /**
     * 退出课程
     */
    @POST("Home/quitCourse")
    Flowable<BaseEntity> quitCourse(@Body Map<String, Integer> jsonParams);

    /**
     * 课程详情
     */
    @POST("Home/courseSee")
    Flowable<BaseEntity<CourseDetail>> courseSee1(@Body Map<String, Integer> jsonParams);


    /**
     * 问题一级详情评论
     *
     * @return
     */
    @POST("Circle/problemAnswerList")
    Flowable<BaseEntity<QuestionComment>> problemAnswerList(@Body Map<String, String> jsonParams);


    /**
     * 获取用户状态
     *
     * @param parMap 参数
     * @return 数据
     */
    @POST("User/getUserIs")
    Observable<HttpResult<Integer>> getUserIs(@Body Map parMap);

    /**
     * 关注用户
     */
    @POST("user/userFollow")
    Flowable<BaseEntity> userFollow1(@Body Map<String, Integer> jsonParams);

    /**
     * 直播间 - 观看记录
     */
    @POST("Circle/userDynamicList")
    Observable<HttpResult<List<UserImgVideoEntity>>> userImgVideoList(@Body ArrayMap parMap);

    /**
     * Overload of the Observable msgList(ArrayMap) declared in the user section. Both post
     * Home/msgList; this one parses the data as MsgList inside BaseEntity, the other as
     * MsgListEntity inside HttpResult.
     */
    @POST("Home/msgList")
    Flowable<BaseEntity<MsgList>> msgList(@Body Map<String, String> jsonParams);

    @POST("Home/msgListFirst")
    Flowable<BaseEntity<MsgListFirst>> msgListFirst();

    /**
     * 消息全部已读
     */
    @POST("Home/msgListreaded")
    Flowable<BaseEntity> msgListreaded();

    /**
     * 创建会话
     */
    @POST("chat/createChat")
    Observable<HttpResult<CreateChat>> createChat(@Body ArrayMap parMap);

    /**
     * 会话列表
     */
    @POST("chat/sessionList")
    Observable<HttpResult<List<MsgChatListEntity>>> sessionList(@Body ArrayMap parMap);

    /**
     * 未读消息列表
     */
    @POST("chat/undoMessageList")
    Observable<HttpResult<List<UnreadMsgEntity>>> undoMessageList(@Body ArrayMap parMap);
    //endregion 用户

    //region MyCircle 圈子
    /***
     *  圈子推荐
     */
    @POST("Circle/dynamicRecommend")
    Flowable<BaseListEntity<CircleList>> dynamicRecommend(@Body Map<String, String> map);

    /**
     * Uses the same envelope and item type as dynamicRecommend and dynamicList, so code that
     * handles the results of one feed endpoint also type-checks for the other two.
     */
    @POST("Circle/dynamicAttention")
    Flowable<BaseListEntity<CircleList>> dynamicAttention(@Body Map<String, String> jsonParams);

    /**
     * Plain dynamic list. Its filtering and paging fields are whatever the caller puts into the
     * string map; nothing in this declaration constrains them.
     */
    @POST("Circle/dynamicList")
    Flowable<BaseListEntity<CircleList>> dynamicList(@Body Map<String, String> jsonParams);

    /*** 视频各项内容
     *
     */
    @POST("Circle/dynamicDetails")
    Flowable<BaseEntity<CircleList>> dynamicDetail(@Body Map<String, String> jsonParams);

    /***  动态点赞
     *
     */
    @POST("Circle/zanDynamic")
    Flowable<BaseEntity<CircleList>> zanDynamic(@Body Map<String, String> jsonParams);

    /*** 动态点赞未登录
     */
    @POST("Circle/zanDynamic")
    Observable<HttpResult<Integer>> zanDynamic1(@Body ArrayMap parMap);

    /**
     * 推荐关注列表
     *
     * @param parMap 参数
     * @return
     */
    @POST("Circle/recommendedAttention")
    Observable<HttpResult<List<BuddyTypeEntity>>> recommendedAttention(@Body ArrayMap parMap);

    /**
     * 点赞关注列表
     *
     * @param parMap 参数
     * @return
     */
    @POST("Circle/zanDynamicList")
    Observable<HttpResult<List<BuddyTypeEntity>>> zanDynamicList(@Body ArrayMap parMap);

    /**
     * 圈子和动态举报列表
     *
     * @return
     */
    @POST("Circle/userDynamicList")
    Observable<HttpResult<List<ItemDynamic>>> userDynamicList1(@Body ArrayMap map);

    /***  评论动态  Flowable
     *
     */
    @POST("Circle/commentDynamic")
    Flowable<BaseEntity<CommentDynamicList>> commentDynamic(@Body Map<String, String> jsonParams);

    /***  评论动态  Observable
     *
     */
    @POST("Circle/commentDynamic")
    Observable<HttpResult<List<String>>> commentDynamic2(@Body ArrayMap map);

    /***  评论动态列表   删除评论和问题用的
     *
     */
    @POST("Circle/commentDynamicList")
    Flowable<BaseListEntity<CommentDynamicList>> commentDynamicList(@Body Map<String, String> jsonParams);

    /***  评论动态列表
     *
     */
    @POST("Circle/commentReplyList")
    Flowable<BaseListEntity<CommentDynamicList>> commentReplyList(@Body Map<String, String> jsonParams);

    /***  评论动态
     *
     */
    @POST("Circle/commentDynamic")
    Flowable<BaseEntity<CommentDynamicList>> commentDynamic1(@Body Map<String, String> jsonParams);

    /*** 删除评论
     */
    @POST("Circle/deleteDynamicComment")
    Flowable<BaseListEntity<String>> deleteDynamicComment(@Body Map<String, String> jsonParams);

    /***   转发动态
     *
     */
    @POST("Circle/forwardDynamic")
    Flowable<BaseEntity<CircleList>> forwardDynamic(@Body Map<String, String> jsonParams);

    /***  举报动态   Flowable
     *
     */
    @POST("Circle/report")
    Flowable<BaseListEntity<String>> report(@Body Map<String, String> jsonParams);

    /***  举报动态   Observable
     *
     */
    @POST("Circle/report")
    Observable<HttpResult<List<String>>> report(@Body ArrayMap parMap);

    /***   转发动态
     *
     */
    @POST("Circle/forwardDynamic")
    Observable<HttpResult<List<String>>> forwardDynamic1(@Body ArrayMap map);

    /*** 添加回复
     */
    @POST("Circle/problemAddAnswer")
    Flowable<BaseEntity<CircleList>> problemAddAnswer(@Body Map<String, String> jsonParams);

    /*** 回复详情
     */
    @POST("Circle/problemAnswerSee")
    Flowable<BaseEntity<CircleList>> problemAnswerSee(@Body Map<String, String> jsonParams);

    /*** 删除动态列表
     */
    @POST("Circle/problemSeeList")
    Flowable<BaseListEntity<CircleList>> problemSeeList(@Body Map<String, String> jsonParams);

    /*** 删除动态
     */
    @POST("Circle/delDynamic")
    Flowable<BaseListEntity<String>> delDynamic(@Body Map<String, String> jsonParams);

    /**
     * Returns a single CircleList inside BaseEntity, unlike the feed endpoints above, which return
     * BaseListEntity<CircleList>.
     */
    @POST("Circle/authDynamic")
    Flowable<BaseEntity<CircleList>> authDynamic(@Body Map<String, String> jsonParams);

    /*** 热门问题
     */
    @POST("Circle/topProblems")
    Flowable<BaseListEntity<CircleList>> topProblems(@Body Map<String, String> jsonParams);

    /*** 圈子 - 发布动态、视频
     */
    @POST("Circle/addDynamic")
    Observable<HttpResult<List<String>>> addDynamic(@Body ArrayMap map);

    /*** 圈子 - 添加反馈、建议
     */
    @POST("Extend/addFeedback")
    Observable<HttpResult<List<String>>> addFeedback(@Body ArrayMap map);

    //endregion MyCircle 圈子

    //region Mall 商城

    @POST("Goods/goodsHomeArray")
    Flowable<BaseEntity<MallBean>> goodsHomeArray();

    /**
     * Goods list parsed into MallBean.Product items. discountGoodsList, recommendGoodsList and
     * topGoodsList below share this item type and envelope and differ only in path.
     */
    @POST("goods/goodsList")
    Flowable<BaseListEntity<MallBean.Product>> goodsList(@Body Map<String, String> jsonParams);

    /**
     * Same Product item type and list envelope as goodsList, so the code consuming either result
     * can be shared; only the path differs.
     */
    @POST("goods/discountGoodsList")
    Flowable<BaseListEntity<MallBean.Product>> discountGoodsList(@Body Map<String, String> jsonParams);

    /**
     * Recommended goods list with exactly the signature shape of goodsList except for the path.
     */
    @POST("goods/recommendGoodsList")
    Flowable<BaseListEntity<MallBean.Product>> recommendGoodsList(@Body Map<String, String> jsonParams);

    /**
     * Top goods list, again read into MallBean.Product items inside BaseListEntity.
     */
    @POST("goods/topGoodsList")
    Flowable<BaseListEntity<MallBean.Product>> topGoodsList(@Body Map<String, String> jsonParams);

    /**
     * Mall order confirmation returning a ConfirmOrder. aibaoConfirmOrder further down posts a
     * different path, Lease/confirmOrder, and returns AibaoOrderList.
     */
    @POST("goods/confirmOrder")
    Flowable<BaseEntity<ConfirmOrder>> confirmOrder(@Body Map<String, String> jsonParams);

    /**
     * Mall order detail parsed as OrderDetail. aiBaoOrderInfo below posts the separate
     * Lease/orderInfo path and uses its own bean.
     */
    @POST("goods/orderInfo")
    Flowable<BaseEntity<OrderDetail>> orderInfo(@Body Map<String, String> jsonParams);

    /**
     * Address list in the Observable style with a raw ArrayMap, while most neighbouring mall calls
     * use Flowable. Subscribers here receive HttpResult, not BaseEntity.
     */
    @POST("goods/addressList")
    Observable<HttpResult<List<Address>>> addressList(@Body ArrayMap map);

    /**
     * Product detail page data parsed as a single ProductDetail inside BaseEntity.
     */
    @POST("goods/pagePost")
    Flowable<BaseEntity<ProductDetail>> pagePost(@Body Map<String, String> jsonParams);

    /**
     * SKU data parsed into GuiGeBean through the HttpResult envelope.
     */
    @POST("goods/getSku")
    Observable<HttpResult<GuiGeBean>> getSku(@Body ArrayMap map);

    /**
     * Changes a cart quantity and reads back one ShoppingCart.CartBean, so the reply type matches
     * a single cart row rather than the whole cart.
     */
    @POST("goods/modifyCartNum")
    Flowable<BaseEntity<ShoppingCart.CartBean>> modifyCartNum(@Body Map<String, String> jsonParams);

    /**
     * Adding an address reads its data as a String. addressEdit and addressDel below read lists of
     * strings, so each reply is parsed to a different payload shape.
     */
    @POST("goods/addressAdd")
    Observable<HttpResult<String>> addressAdd(@Body ArrayMap map);

    /**
     * Edits an address described by the map; the reply data is a list of strings.
     */
    @POST("goods/addressEdit")
    Observable<HttpResult<List<String>>> addressEdit(@Body ArrayMap map);

    /**
     * Purchase from goods info returning an OrderNo. goodsCartBuy below returns the same type from
     * its own path.
     */
    @POST("goods/goodsInfoBuy")
    Flowable<BaseEntity<OrderNo>> goodsInfoBuy(@Body Map<String, String> jsonParams);

    /**
     * Returns the same OrderNo type as goodsInfoBuy, so code after either purchase path can
     * continue the same way.
     */
    @POST("goods/goodsCartBuy")
    Flowable<BaseEntity<OrderNo>> goodsCartBuy(@Body Map<String, String> jsonParams);

    /**
     * Deletes an address identified in the map; the data is a list of strings, like addressEdit.
     */
    @POST("goods/addressDel")
    Observable<HttpResult<List<String>>> addressDel(@Body ArrayMap map);

    /**
     * Paged goods comments, with each item parsed as GoodsComment inside BaseListEntity.
     */
    @POST("goods/goodsComment")
    Flowable<BaseListEntity<GoodsComment>> goodsComment(@Body Map<String, String> jsonParams);

    /**
     * Posts the same goods/goodsOrderPay path as goodsOrderPay below but parses the data as
     * AlipayData in an HttpResult. Which bean the reply is read into depends only on which of the
     * two methods the caller uses.
     */
    @POST("goods/goodsOrderPay")
    Observable<HttpResult<AlipayData>> goodsOrderAliPay(@Body ArrayMap map);

    /**
     * Same path as goodsOrderAliPay; here the reply is parsed into PayInfo within BaseEntity and
     * delivered on a Flowable.
     */
    @POST("goods/goodsOrderPay")
    Flowable<BaseEntity<PayInfo>> goodsOrderPay(@Body Map<String, String> jsonParams);

    /**
     * Submits an order comment from the map; the reply data is a list of strings.
     */
    @POST("goods/orderComment")
    Observable<HttpResult<List<String>>> orderComment(@Body ArrayMap map);

    /**
     * Has no body parameter, so the cart is requested with an empty POST body and parsed as a
     * ShoppingCart.
     */
    @POST("goods/cartList")
    Flowable<BaseEntity<ShoppingCart>> cartList();

    /**
     * Deletes the cart entries named in the string map; the reply is a list-of-strings envelope.
     */
    @POST("goods/deleteCart")
    Flowable<BaseListEntity<String>> deleteCart(@Body Map<String, String> jsonParams);

    /**
     * Adds to the cart in the Flowable style; goodsAddCart1 below posts the same path in the
     * Observable style.
     */
    @POST("goods/goodsAddCart")
    Flowable<BaseListEntity<String>> goodsAddCart(@Body Map<String, String> jsonParams);

    /**
     * Observable twin of goodsAddCart on the same path; both read the data as a list of strings,
     * only the envelope class differs.
     */
    @POST("goods/goodsAddCart")
    Observable<HttpResult<List<String>>> goodsAddCart1(@Body ArrayMap map);

    /**
     * 课程列表【热搜】
     */
    @POST("Home/courseList")
    Flowable<BaseListEntity<HomeSearch.DataBeanCourse>> courseList1(@Body Map<String, String> map);

    /**
     * 搜索商品【热搜】
     */
    @POST("Home/homeSearch")
    Flowable<BaseListEntity<MallBean.Product>> searchProduct(@Body Map<String, String> map);

    /**
     * 搜索课程【热搜】
     */
    @POST("Home/homeSearch")
    Flowable<BaseListEntity<HomeSearch.DataBeanCourse>> searchCourse(@Body Map<String, String> map);

    /**
     * 搜索用户【热搜】
     */
    @POST("Home/homeSearch")
    Flowable<BaseListEntity<HomeSearch.DataBeanUser>> searchUser(@Body Map<String, String> map);

    /**
     * 热门搜索【热搜】
     */
    @POST("Home/getHotSearch")
    Observable<HttpResult<List<HotSearchEntity>>> getIndexHotSearch(@Body ArrayMap map);

    /**
     * 自选课包
     */
    @POST("User/memberList")
    Flowable<BaseEntity<MemberCenter>> memberList();

    /**
     * 我的优惠券列表
     */
    @POST("Home/myCouponList")
    Flowable<BaseListEntity<CouponList>> myCouponList(@Body Map<String, String> jsonParams);

    /**
     * 购买会员
     */
    @POST("User/payMember")
    Flowable<BaseEntity<PayInfo>> payMember(@Body Map<String, String> jsonParams);

    /**
     * 我的积分
     */
    @POST("goods/myIntegral")
    Observable<HttpResult<IntegralEntity>> myIntegral(@Body ArrayMap parMap);

    /**
     * 积分兑换商品列表
     */
    @POST("goods/pointsRedemptionRecord")
    Observable<HttpResult<List<PointsExchangeRecordEntity>>> pointsRedemptionRecord(@Body ArrayMap parMap);

    /**
     * 积分欲望清单列表
     */
    @POST("goods/integralYouMayAlsoLike")
    Observable<HttpResult<List<IntergralGoodEntity>>> integralYouMayAlsoLike(@Body ArrayMap map);

    /**
     * 积分优惠券列表
     */
    @POST("goods/integralCouponList")
    Flowable<BaseListEntity<CouponList>> integralCouponList(@Body Map<String, String> jsonParams);

    /**
     * Lists integral goods coupons with the same CouponList item and list envelope as myCouponList
     * and integralCouponList, so results of all three share one item type.
     */
    @POST("goods/myIntegralGoodsCoupon")
    Flowable<BaseListEntity<CouponList>> myIntegralGoodsCoupon(@Body Map<String, String> jsonParams);

    /**
     * 积分优惠券领取
     */
    @POST("goods/getIntegralCoupon")
    Flowable<BaseEntity> getIntegralCoupon(@Body Map<String, String> map);

    /**
     * 购物车数量
     */
    @POST("goods/cartNum")
    Flowable<BaseEntity<Integer>> cartNum();

    /**
     * 课程列表
     */
    @POST("Home/courseSeeTwo")
    Flowable<BaseEntity<CourseSeeTwo>> courseSeeTwo(@Body Map<String, String> jsonParams);

    /**
     * 系统标签
     */
    @POST("Extend/systemLable")
    Observable<HttpResult<List<SystemLabel>>> systemLable(@Body ArrayMap parMap);

    /**
     * 系统标签
     */
    @POST("Extend/systemLable")
    Flowable<BaseListEntity<SystemLabel>> systemLable1(@Body Map<String, String> jsonParams);

    /**
     * 订单列表
     */
    @POST("goods/orderList")
    Flowable<BaseListEntity<OrderList>> orderList(@Body Map<String, String> jsonParams);

    /**
     * 商品售后
     */
    @POST("goods/getOrderSale")
    Flowable<BaseEntity<OrderSale>> getOrderSale(@Body Map<String, String> jsonParams);

    /**
     * 我的课程
     */
    @POST("user/myCourse")
    Flowable<BaseListEntity<MyCourses>> myCourse(@Body Map<String, String> jsonParams);


    /**
     * 知識庫-推荐-查询【頭條】
     */
    @POST("Circle/newsList")
    Flowable<BaseListEntity<Homearray.NewsListBean>> newsList1(@Body Map<String, String> parMap);


    /**
     * 首页-推荐
     *
     * @return rx.Observable
     */
    @POST("Home/homearray")
    Observable<HttpResult<Homearray>> homearray();

    /**
     * 首页-推荐 - 知识库详情【推荐】
     */
    @POST("Circle/newsSee")
    Flowable<BaseEntity<NewsSee>> newsSee1(@Body Map<String, String> parMap);

    //endregion Mall  商城

    //region Plan  计划

    /**
     * 我的建议课程和计划
     */
    @POST("Plan/isRecommendPlan")
    Observable<HttpResult<RecommendPlanEntity>> isRecommendPlan(@Body ArrayMap parMap);

    /**
     * 收藏的建议课程
     */
    @POST("Plan/recommendGoods")
    Observable<HttpResult<List<MyFavoriteEntity>>> recommendGoods(@Body ArrayMap parMap);

    /**
     * 收藏的建议计划
     */
    @POST("Plan/planList")
    Observable<HttpResult<List<PlanListEntity>>> planList(@Body ArrayMap parMap);

    /**
     * 我的计划列表
     */
    @POST("Plan/myPlanList")
    Observable<HttpResult<List<PlanListEntity>>> myPlanList(@Body ArrayMap parMap);

    /**
     * 我的计划
     */
    @POST("Plan/myPlan3")
    Observable<HttpResult<List<Plan3Entity>>> myPlan3(@Body ArrayMap parMap);

    /**
     * 建议计划标签
     */
    @POST("Plan/recommendPlanlabel")
    Observable<HttpResult<PlanlabelEntity>> recommendPlanlabel(@Body ArrayMap parMap);

    /**
     * 删除我的计划
     *
     * @param parMap
     */
    @POST("Plan/myPlanDel")
    Observable<HttpResult<List<String>>> myPlanDel(@Body ArrayMap parMap);

    /**
     * 新建计划添加自定义计划
     *
     */
    @POST("Plan/myPlanAdd")
    Observable<HttpResult<List<String>>> myPlanAdd(@Body ArrayMap parMap);


    /**
     * 获取全部推荐计划的标签
     */
    @POST("Plan/recommendPlanList")
    Observable<HttpResult<List<RecommendPlanListEntity>>> recommendPlanList(@Body ArrayMap parMap);

    /**
     * 全部推荐的建议课程
     */
    @POST("Plan/recommendCourse")
    Observable<HttpResult<RecommendCourseEntity>> recommendCourse(@Body ArrayMap parMap);

    /***
     *课程数量统计
     */
    @POST("Plan/getCount")
    Observable<HttpResult<CountEntity>> getCount(@Body ArrayMap parMap);


    //endregion Plan  计划

    //region Start 启动页

    /**
     * 注册标签
     *
     * @return rx.Observable
     */
    @POST("Extend/registerLable")
    Observable<HttpResult<List<LabelEntity>>> registerLabel(@Body ArrayMap parMap);

    /**
     * 引导页
     */
    @POST("Extend/guideList")
    Observable<HttpResult<List<BannerXBean>>> guideList(@Body ArrayMap parMap);

    //endregion Start 启动页

    //region My  我的
    @POST("User/myTeam")
    Flowable<BaseEntity<MyTeam>> myTeam(@Body Map<String, String> jsonParams);

    /**
     * Invite list read as InviteFriendsEntity items through HttpResult and a raw ArrayMap body.
     */
    @POST("User/inviteBuddy2")
    Observable<HttpResult<List<InviteFriendsEntity>>> inviteBuddy2(@Body ArrayMap parMap);

    /**
     * Updates the invite code from the string map; the reply data is a list of strings.
     */
    @POST("user/updateInviteCode")
    Flowable<BaseListEntity<String>> updateInviteCode(@Body Map<String, String> jsonParams);

    /**
     * Security settings parsed as one SafeSetting inside BaseEntity.
     */
    @POST("User/safeSetting")
    Flowable<BaseEntity<SafeSetting>> safeSetting(@Body Map<String, String> map);

    /**
     * Help message read as QuestionEntity in HttpResult. minihelps below posts the same path and
     * reads it as MiniHelps in BaseEntity.
     */
    @POST("Extend/getHelpMsg")
    Observable<HttpResult<QuestionEntity>> getHelpMsg(@Body ArrayMap parMap);

    /**
     * Same Extend/getHelpMsg path as getHelpMsg; the caller picks the bean, MiniHelps here, by the
     * method it calls.
     */
    @POST("Extend/getHelpMsg")
    Flowable<BaseEntity<MiniHelps>> minihelps(@Body Map<String, String> jsonParams);

    /**
     * Recharge through the path written as User/addValue, with the data read as RechargeWechat.
     * addValue near the end of the interface posts user/addValue and reads PayInfo instead.
     */
    @POST("User/addValue")
    Observable<HttpResult<RechargeWechat>> addValueWeChat(@Body ArrayMap parMap);

    /**
     * Takes a raw Map body, so values need not be strings; the reply is parsed as
     * RechargeMoneygoEntity.
     */
    @POST("Extend/rechargeMoneygo")
    Observable<HttpResult<RechargeMoneygoEntity>> rechargeMoneygo(@Body Map parMap);

    /**
     * Withdrawal history as a paged list of WithdrawalList items.
     */
    @POST("User/withdrawalList")
    Flowable<BaseListEntity<WithdrawalList>> withdrawalList(@Body Map<String, String> jsonParams);

    /**
     * Submits a withdrawal and reads back one WithdrawalList object, the same class used for the
     * items of withdrawalList.
     */
    @POST("User/withdrawal")
    Flowable<BaseEntity<WithdrawalList>> withdrawal(@Body Map<String, String> jsonParams);

    /**
     * Reads a single DeMoneyList object inside BaseEntity, not a list envelope, despite the name.
     */
    @POST("User/deMoneyList")
    Flowable<BaseEntity<DeMoneyList>> deMoneyList(@Body Map<String, String> jsonParams);

    /**
     * Wallet details parsed as one WalletDetail.
     */
    @POST("User/walletDetails")
    Flowable<BaseEntity<WalletDetail>> walletDetails(@Body Map<String, String> jsonParams);

    /**
     * City choices for selection, read as a list of CitySelectBean through HttpResult.
     */
    @POST("Extend/citySelect")
    Observable<HttpResult<List<CitySelectBean>>> citySelect(@Body ArrayMap map);

    /**
     * Poster request; the reply data is a single String.
     */
    @POST("User/posterUser")
    Observable<HttpResult<String>> posterUser(@Body ArrayMap map);

    /**
     * Offline store list read as OfflineStoreEntity items; offlineStoreSee below reads a single
     * entity of the same class.
     */
    @POST("user/offlineStore")
    Observable<HttpResult<List<OfflineStoreEntity>>> offlineStore(@Body ArrayMap map);

    /**
     * One offline store's details, using the same OfflineStoreEntity class as the items of
     * offlineStore.
     */
    @POST("User/offlineStoreSee")
    Observable<HttpResult<OfflineStoreEntity>> offlineStoreSee(@Body ArrayMap map);

    /**
     * Withdrawal fee data parsed as one WithdrawalFee inside BaseEntity.
     */
    @POST("Extend/withdrawalFee")
    Flowable<BaseEntity<WithdrawalFee>> withdrawalFee(@Body Map<String, String> jsonParams);

    /**
     * Rhb coupon list with items parsed as RHBCoupon.
     */
    @POST("Rhb/couponList")
    Flowable<BaseListEntity<RHBCoupon>> rhbCouponList(@Body Map<String, String> jsonParams);

    /**
     * Has no body and posts User/memberList, the same path as memberList earlier; this method
     * reads the reply into RHBCouponDetail instead of MemberCenter.
     */
    @POST("User/memberList")
    Flowable<BaseEntity<RHBCouponDetail>> rhbDetail();

    /**
     * The body map's values are typed Object, so they need not be strings; how each value is
     * written depends on the converter.
     */
    @POST("Rhb/defaultTimeList")
    Flowable<BaseEntity<DefaultTime>> defaultTimeList(@Body Map<String, Object> jsonParams);

    /**
     * Rhb QR code request returning RHBCouponDetail, the same class rhbDetail returns.
     */
    @POST("Rhb/qrcode")
    Flowable<BaseEntity<RHBCouponDetail>> qrcode(@Body Map<String, String> jsonParams);

    /**
     * The data is a list of raw BaseEntity objects, envelopes nested in the list envelope, so the
     * items carry no typed payload.
     */
    @POST("Rhb/addRhbDevice")
    Flowable<BaseListEntity<BaseEntity>> addRhbDevice(@Body Map<String, String> jsonParams);

    /**
     * Rhb history update; the reply data is a list of strings.
     */
    @POST("Rhb/updateHistory")
    Flowable<BaseListEntity<String>> updateHistory(@Body Map<String, String> jsonParams);

    /**
     * Same nested BaseListEntity<BaseEntity> reply shape as addRhbDevice.
     */
    @POST("Rhb/usedcoupons")
    Flowable<BaseListEntity<BaseEntity>> usedcoupons(@Body Map<String, String> jsonParams);

    /**
     * Returns one RHBCoupon, the same class used for the items of rhbCouponList.
     */
    @POST("Rhb/threeUsed")
    Flowable<BaseEntity<RHBCoupon>> threeUsed(@Body Map<String, String> jsonParams);

    /**
     * Uses raw BaseEntity, so no payload type is given and the data is not parsed into a specific
     * bean.
     */
    @POST("Rhb/exchangeCode")
    Flowable<BaseEntity> exchangeCode(@Body Map<String, String> jsonParams);

    //endregion My  我的

    //region ~~~~~~~~~~~~~~~~ 手环 ~~~~~~~~~~~~~~~~~

    @POST("bra/commonSenseOfSleepApneaSyndrome")
    Observable<HttpResult<List<SenseOfSleepApneaSyndrome>>> commonSenseOfSleepApneaSyndrome(@Body ArrayMap parMap);

    /**
     * Reads one CasesAndTreatment object from the bracelet endpoint through HttpResult.
     */
    @POST("bra/dataCasesAndTreatmentMethods")
    Observable<HttpResult<CasesAndTreatment>> dataCasesAndTreatmentMethods(@Body ArrayMap parMap);

    /**
     * Repair sign counts read as a list of DaKaDataBean; userDaKaData below returns a single
     * DaKaDataBean.
     */
    @POST("bra/getRepairSignNum")
    Observable<HttpResult<List<DaKaDataBean>>> getRepairSignNum(@Body ArrayMap parMap);

    /**
     * Reads one MoveMentEntity, the class that repairDayData and repairHistory return lists of.
     */
    @POST("bra/getStrongMaxTime")
    Observable<HttpResult<MoveMentEntity>> getStrongMaxTime(@Body ArrayMap parMap);

    /**
     * Music groups read as PhysicalMusicGroupEntity items through HttpResult.
     */
    @POST("bra/musicGroup")
    Observable<HttpResult<List<PhysicalMusicGroupEntity>>> musicGroup(@Body ArrayMap parMap);

    /**
     * Tracks read as MusicSingEntity items; any group selection travels in the caller's map.
     */
    @POST("bra/musicList")
    Observable<HttpResult<List<MusicSingEntity>>> musicList(@Body ArrayMap parMap);

    /**
     * repairDaKa request; the reply data is a list of strings.
     */
    @POST("bra/repairDaKa")
    Observable<HttpResult<List<String>>> repairDaKa(@Body ArrayMap parMap);

    /**
     * Day data read as a list of MoveMentEntity.
     */
    @POST("bra/repairDayData")
    Observable<HttpResult<List<MoveMentEntity>>> repairDayData(@Body ArrayMap parMap);

    /**
     * Repair history as a list of MoveMentEntity, the same item class as repairDayData.
     */
    @POST("bra/repairHistory")
    Observable<HttpResult<List<MoveMentEntity>>> repairHistory(@Body ArrayMap parMap);

    /**
     * Deletes repair history entries named in the map; the reply data is a list of strings.
     */
    @POST("bra/repairHistoryDelete")
    Observable<HttpResult<List<String>>> repairHistoryDelete(@Body ArrayMap parMap);

    /**
     * Week data read as a list of RepairDataEntity.
     */
    @POST("bra/repairWeekData")
    Observable<HttpResult<List<RepairDataEntity>>> repairWeekData(@Body ArrayMap parMap);

    /**
     * signDaKa request; the data is a list of strings.
     */
    @POST("bra/signDaKa")
    Observable<HttpResult<List<String>>> signDaKa(@Body ArrayMap parMap);

    /**
     * Posts the motion data carried in the map; the reply data is a list of strings.
     */
    @POST("bra/upMotion")
    Observable<HttpResult<List<String>>> upMotion(@Body ArrayMap parMap);

    /**
     * userDaKa request; the reply data is a list of strings.
     */
    @POST("bra/userDaKa")
    Observable<HttpResult<List<String>>> userDaKa(@Body ArrayMap parMap);

    /**
     * Reads one DaKaDataBean, the class getRepairSignNum returns a list of.
     */
    @POST("bra/userDaKaData")
    Observable<HttpResult<DaKaDataBean>> userDaKaData(@Body ArrayMap parMap);

    //endregion ~~~~~~~~~~~~~~~~ 手环 ~~~~~~~~~~~~~~~~~

    //region ~~~~~~~~~~~~~~~~ 体脂秤 ~~~~~~~~~~~~~~~~~

    @POST("bfs/addWeDu")
    Observable<HttpResult<List<String>>> bfsAddWeDu(@Body ArrayMap parMap);

    /**
     * Deletes a WeDu entry named in the map; the reply data is a list of strings.
     */
    @POST("bfs/deleteWeDu")
    Observable<HttpResult<List<String>>> bfsDeleteWeDu(@Body ArrayMap parMap);

    /**
     * Deletes weight history entries; the reply data is a list of strings.
     */
    @POST("bfs/deleteWeightHistory")
    Observable<HttpResult<List<String>>> bfsDeleteWeightHistory(@Body ArrayMap parMap);

    /**
     * Reads one WeDuDataEntity through HttpResult.
     */
    @POST("bfs/getWeDuData")
    Observable<HttpResult<WeDuDataEntity>> bfsGetWeDuData(@Body ArrayMap parMap);

    /**
     * Body fat history as a list of BodyFatHistoryBean.
     */
    @POST("bfs/history")
    Observable<HttpResult<List<BodyFatHistoryBean>>> bfsHistory(@Body ArrayMap parMap);

    /**
     * Adds a body fat scale user from the map's fields; the reply data is a list of strings.
     */
    @POST("bfs/userAdd")
    Observable<HttpResult<List<String>>> bfsUserAdd(@Body ArrayMap parMap);

    /**
     * Reads one WeightEntity for the user identified in the map.
     */
    @POST("bfs/userData")
    Observable<HttpResult<WeightEntity>> bfsUserData(@Body ArrayMap parMap);

    /**
     * Deletes a scale user; the reply data is a list of strings.
     */
    @POST("bfs/userDel")
    Observable<HttpResult<List<String>>> bfsUserDel(@Body ArrayMap parMap);

    /**
     * Scale users read as BodyFatUserEntity items.
     */
    @POST("bfs/userList")
    Observable<HttpResult<List<BodyFatUserEntity>>> bfsUserList(@Body ArrayMap parMap);

    /**
     * Uploads user data from the map; the reply data is a list of strings.
     */
    @POST("bfs/userUpData")
    Observable<HttpResult<List<String>>> bfsUserUpData(@Body ArrayMap parMap);

    /**
     * Comparison data parsed as one StatisticalBean.
     */
    @POST("bfs/contrast")
    Observable<HttpResult<StatisticalBean>> contrast(@Body ArrayMap parMap);

    /**
     * Reads a list of BodyFatDataJson items.
     */
    @POST("bfs/dataJson")
    Observable<HttpResult<List<BodyFatDataJson>>> dataJson(@Body ArrayMap parMap);

    /**
     * Reads the data as a single DataTipEntity. dataTipError below posts the same path and expects
     * a list instead.
     */
    @POST("bfs/dataTip")
    Observable<HttpResult<DataTipEntity>> dataTip(@Body ArrayMap parMap);

    /**
     * Same bfs/dataTip path as dataTip, but the data is parsed as a list of DataTipEntity; the
     * caller chooses by method which shape to read.
     */
    @POST("bfs/dataTip")
    Observable<HttpResult<List<DataTipEntity>>> dataTipError(@Body ArrayMap parMap);

    /**
     * The only endpoint here wrapped in HttpResultMeal rather than HttpResult, so its subscribers
     * handle that envelope type.
     */
    @POST("bfs/essentialsOfComprehensiveMeal")
    Observable<HttpResultMeal<List<WeightMangerBean>>> essentialsOfComprehensiveMeal(@Body ArrayMap parMap);

    /**
     * Invite QR code request; the reply data is a single String.
     */
    @POST("bfs/inviteQrCode")
    Observable<HttpResult<String>> inviteQrCode(@Body ArrayMap parMap);

    /**
     * Risk tips read as a list of strings.
     */
    @POST("bfs/riskTip")
    Observable<HttpResult<List<String>>> riskTip(@Body ArrayMap parMap);

    /**
     * Retrofit sends the path exactly as written, including the capitalized Bfs prefix; the reply
     * data is a list of strings.
     */
    @POST("Bfs/userUpErrorData")
    Observable<HttpResult<List<String>>> userUpErrorData(@Body ArrayMap parMap);

    /**
     * Weight tip returned as a single String.
     */
    @POST("bfs/weightTip")
    Observable<HttpResult<String>> weightTip(@Body ArrayMap parMap);

    //endregion ~~~~~~~~~~~~~~~~ 体脂秤 ~~~~~~~~~~~~~~~~~


    //region ~~~~~~~~~~~~~~~~~~~~~~~~ 订单 ~~~~~~~~~~~~~~~~~~~~~~~~

    /*** 查看物流
     * @param parMap
     * @return
     */
    @POST("goods/selectExpressIntegral")
    Observable<HttpResult<LogisticsBean>> selectExpressIntegral(@Body ArrayMap parMap);

    /*** 查看物流
     * @param parMap
     * @return
     */
    @POST("goods/selectExpress")
    Observable<HttpResult<LogisticsBean>> selectExpress(@Body ArrayMap parMap);

    /*** 取消订单
     * @param params
     * @return
     */
    @POST("goods/cancelOrder")
    Flowable<BaseListEntity<String>> cancelOrder(@Body Map<String, String> params);

    /**
     * Confirms receipt of the order named in the map; the reply is a list-of-strings envelope.
     */
    @POST("goods/confirmReceipt")
    Flowable<BaseListEntity<String>> confirmReceipt(@Body Map<String, String> jsonParams);

    /**
     * After-sales history as HistoryAfterSales items in a list envelope.
     */
    @POST("goods/historyAfterSales")
    Flowable<BaseListEntity<HistoryAfterSales>> historyAfterSales(@Body Map<String, String> jsonParams);

    /**
     * Order reminder request; the reply data is a list of strings.
     */
    @POST("goods/reminderGoodsOrder")
    Flowable<BaseListEntity<String>> reminderGoodsOrder(@Body Map<String, String> jsonParams);

    /**
     * userCancleRefund request for the order in the map; list-of-strings reply.
     */
    @POST("goods/userCancleRefund")
    Flowable<BaseListEntity<String>> userCancleRefund(@Body Map<String, String> jsonParams);

    /**
     * userCancleAfterSales request; list-of-strings reply like the other order actions in this
     * section.
     */
    @POST("goods/userCancleAfterSales")
    Flowable<BaseListEntity<String>> userCancleAfterSales(@Body Map<String, String> jsonParams);

    /**
     * Deletes the order named in the map; list-of-strings reply.
     */
    @POST("goods/deleteOrder")
    Flowable<BaseListEntity<String>> deleteOrder(@Body Map<String, String> jsonParams);

    /**
     * Submits a refund from the map's fields; list-of-strings reply.
     */
    @POST("goods/orderRefund")
    Flowable<BaseListEntity<String>> orderRefund(@Body Map<String, String> jsonParams);

    /**
     * updateorderRefund request; the reply has the same list-of-strings shape as orderRefund.
     */
    @POST("goods/updateorderRefund")
    Flowable<BaseListEntity<String>> updateorderRefund(@Body Map<String, String> jsonParams);

    /**
     * oneMoreOrder request; list-of-strings reply.
     */
    @POST("goods/oneMoreOrder")
    Flowable<BaseListEntity<String>> oneMoreOrder(@Body Map<String, String> jsonParams);

    //endregion ~~~~~~~~~~~~~~~~~~~~~~~~ 订单 ~~~~~~~~~~~~~~~~~~~~~~~

    //region ~~~~~~~~~~~~~~~~ 经络穴位
    /*** 经络穴位
     */
    @POST("Meridian/meridianlist")
    Flowable<BaseListEntity<JingLuo>> meridianlist(@Body Map<String, String> jsonParams);

    /*** 经络穴位
     */
    @POST("Meridian/meridianDetail")
    Flowable<BaseEntity<JingLuo>> meridianDetail(@Body Map<String, String> jsonParams);


    /*** 穴位
     */
    @POST("Meridian/searchAcupoint")
    Flowable<BaseListEntity<XueWei>> searchAcupoint(@Body Map<String, String> jsonParams);

    /*** 穴位
     */
    @POST("Meridian/acupointDetail")
    Flowable<BaseEntity<XueWei>> acupointDetail(@Body Map<String, String> jsonParams);

    /*** 穴位
     */
    @POST("Meridian/acupointList")
    Flowable<BaseListEntity<XueWei>> acupointList(@Body Map<String, String> jsonParams);

    //endregion ~~~~~~~~~~~~~~~~ 经络穴位

    //region ~~~~~~~~~~~~~~~~ 健康测量 ~~~~~~~~~~~~~~~~~

    @POST("lease/addValueAccount")
    Flowable<BaseEntity<PayInfo1>> addValueAccount(@Body Map<String, String> jsonParams);

    /**
     * Posts user/addValue and reads PayInfo, while addValueAccount above posts
     * lease/addValueAccount and reads PayInfo1; the two pay beans are distinct classes.
     */
    @POST("user/addValue")
    Flowable<BaseEntity<PayInfo>> addValue(@Body Map<String, String> jsonParams);

    //endregion ~~~~~~~~~~~~~~~~ 健康测量~~~~~~~~~~~~~~~~~

    //region ~~~~~~~~~~~~~~~~ 哒咔 ~~~~~~~~~~~~~~~~~

    @POST("Jzy/myLook")
    Flowable<BaseListEntity<JZYHome.UserinfoBean>> myLook(@Body Map<String, String> jsonParams);

    /*** 首页报名系统
     */
    @POST("Jzy/homeArray")
    Flowable<BaseEntity<JZYHome>> homeArray(@Body Map<String, String> jsonParams);

    /*** 添加会员信息
     */
    @POST("jzy/addUserinfo")
    Flowable<BaseEntity<JZYHome.UserinfoBean>> addUserinfo(@Body Map<String, String> jsonParams);

    /**
     * Returns JZYHome.UserinfoBean items, the same item class as myLook and the single bean that
     * addUserinfo and zanUser return.
     */
    @POST("Jzy/myPair")
    Flowable<BaseListEntity<JZYHome.UserinfoBean>> myPair(@Body Map<String, String> jsonParams);

    /*** 会员点赞
     */
    @POST("Jzy/zanUser")
    Flowable<BaseEntity<JZYHome.UserinfoBean>> zanUser(@Body Map jsonParams);

    //endregion ~~~~~~~~~~~~~~~~ 哒咔~~~~~~~~~~~~~~~~~


    //region ~~~~~~~~~~~~~~~~ 支付 ~~~~~~~~~~~~~~~~~
    @POST("Lease/nearbyst")
    Flowable<BaseListEntity<AibaoHandFunction>> getHandFunctionPurchaseRecord(@Body Map<String, String> jsonParams);

    /**
     * Reads AibaoHandFunction items, the item class shared with getHandFunctionPurchaseRecord,
     * myTechniquelist and techniquePaylist.
     */
    @POST("Technique/techniquelist")
    Flowable<BaseListEntity<AibaoHandFunction>> techniquelist(@Body Map<String, String> jsonParams);

    /**
     * Same AibaoHandFunction item list as techniquelist, from a different path.
     */
    @POST("Technique/myTechniquelist")
    Flowable<BaseListEntity<AibaoHandFunction>> myTechniquelist(@Body Map<String, String> jsonParams);

    /**
     * Same AibaoHandFunction item list shape again, from Technique/techniquePaylist.
     */
    @POST("Technique/techniquePaylist")
    Flowable<BaseListEntity<AibaoHandFunction>> techniquePaylist(@Body Map<String, String> jsonParams);

    /**
     * Takes a raw Map body, so values need not be strings; the reply is read as PayInfo like the
     * other pay calls.
     */
    @POST("Technique/techniquePay")
    Flowable<BaseEntity<PayInfo>> techniquePay(@Body Map jsonParams);

    /**
     * Reads a single AibaoHandFunction inside BaseEntity rather than a list.
     */
    @POST("Technique/btitleForUrl")
    Flowable<BaseEntity<AibaoHandFunction>> btitleForUrl(@Body Map<String, String> jsonParams);

    /**
     * Technique detail as a single AibaoHandFunction, the same class as the list items above.
     */
    @POST("Technique/techniqueDetail")
    Flowable<BaseEntity<AibaoHandFunction>> techniqueDetail(@Body Map<String, String> jsonParams);

    //endregion ~~~~~~~~~~~~~~~~~支付~~~~~~~~~~~~~~~~~


    //region ~~~~~~~~~~~~~~~~ 点胶机 ~~~~~~~~~~~~~~~~~~
    @POST("Aibaotype/aibaoTypelist")
    Flowable<BaseListEntity<AibaoProduct>> aibaoTypelist(@Body Map<String, String> jsonParams);

    /**
     * Theme list read as AibaoThemelist items.
     */
    @POST("Aibaotype/aibaoThemelist")
    Flowable<BaseListEntity<AibaoThemelist>> aibaoThemelist(@Body Map<String, String> jsonParams);

    /**
     * Creates a lease order and reads LeaseInfo, the same class leaseInfo below returns.
     */
    @POST("Lease/createOrder")
    Flowable<BaseEntity<LeaseInfo>> createOrder(@Body Map<String, String> jsonParams);

    /**
     * Lease/nearbyst is also posted by getHandFunctionPurchaseRecord, which reads it as a list of
     * AibaoHandFunction. Here it is read as one NearbyAibao, while mynearbyst below reads a list
     * of NearbyAibao from its own path.
     */
    @POST("Lease/nearbyst")
    Flowable<BaseEntity<NearbyAibao>> nearbyst(@Body Map<String, String> jsonParams);

    /**
     * Posts lease/addValue and reads PayInfo1, the same class as addValueAccount.
     */
    @POST("lease/addValue")
    Flowable<BaseEntity<PayInfo1>> leaseAddValue(@Body Map<String, String> jsonParams);

    /**
     * Has no body parameter, so it posts an empty body; the reply is one AibaoOrderList.
     */
    @POST("lease/homeOrder")
    Flowable<BaseEntity<AibaoOrderList>> homeOrder();

    /**
     * Reads MiniHelps, the same bean that minihelps reads from Extend/getHelpMsg.
     */
    @POST("lease/getHelpImg")
    Flowable<BaseEntity<MiniHelps>> getHelpImg(@Body Map<String, String> jsonParams);

    /**
     * Order info parsed as one AibaoOrderList, the same class homeOrder returns.
     */
    @POST("Lease/orderInfo")
    Flowable<BaseEntity<AibaoOrderList>> aiBaoOrderInfo(@Body Map<String, String> jsonParams);

    /**
     * The list sits inside a BaseEntity as its data rather than in a BaseListEntity, so any paging
     * fields of the list envelope do not apply here.
     */
    @POST("Lease/orderList")
    Flowable<BaseEntity<List<AibaoOrderList>>> aiBaoOrderList(@Body Map<String, String> jsonParams);

    /**
     * Pays a lease order and reads PayInfo.
     */
    @POST("Lease/payOrder")
    Flowable<BaseEntity<PayInfo>> aiBaoPayOrder(@Body Map<String, String> jsonParams);

    /**
     * overOrderNos also reads PayInfo, the same class as aiBaoPayOrder.
     */
    @POST("Lease/overOrderNos")
    Flowable<BaseEntity<PayInfo>> overOrderNos(@Body Map<String, String> jsonParams);

    /**
     * Withdrawal reply parsed as AiBaoWithdrawal.
     */
    @POST("Lease/withdrawal")
    Flowable<BaseEntity<AiBaoWithdrawal>> aiBaoWithdrawal(@Body Map<String, String> jsonParams);

    /**
     * closeAimen command with the target in the string map; like the other Lease device commands
     * below, it has no typed payload beyond a list of strings.
     */
    @POST("Lease/closeAimen")
    Flowable<BaseListEntity<String>> closeAimen(@Body Map<String, String> jsonParams);


    /**
     * changeErrorAiBao command; list-of-strings reply.
     */
    @POST("Lease/changeErrorAiBao")
    Flowable<BaseListEntity<String>> changeErrorAiBao(@Body Map<String, String> jsonParams);

    /**
     * openAimen command, the counterpart path of closeAimen; list-of-strings reply.
     */
    @POST("Lease/openAimen")
    Flowable<BaseListEntity<String>> openAimen(@Body Map<String, String> jsonParams);

    /**
     * codeFromBack request; list-of-strings reply.
     */
    @POST("Lease/codeFromBack")
    Flowable<BaseListEntity<String>> codeFromBack(@Body Map<String, String> jsonParams);

    /**
     * levelLed command; list-of-strings reply.
     */
    @POST("Lease/levelLed")
    Flowable<BaseListEntity<String>> levelLed(@Body Map<String, String> jsonParams);

    /**
     * changeAibao command; list-of-strings reply.
     */
    @POST("Lease/changeAibao")
    Flowable<BaseListEntity<String>> changeAibao(@Body Map<String, String> jsonParams);

    /**
     * overHcmen command; list-of-strings reply.
     */
    @POST("Lease/overHcmen")
    Flowable<BaseListEntity<String>> overHcmen(@Body Map<String, String> jsonParams);

    /**
     * The method is named closeErrorAiBao, but the path it posts is Lease/closeChangeAibaomen;
     * search by path when tracing server calls.
     */
    @POST("Lease/closeChangeAibaomen")
    Flowable<BaseListEntity<String>> closeErrorAiBao(@Body Map<String, String> jsonParams);

    /**
     * openHcmen command; list-of-strings reply.
     */
    @POST("Lease/openHcmen")
    Flowable<BaseListEntity<String>> openHcmen(@Body Map<String, String> jsonParams);

    /**
     * openUplock command; list-of-strings reply.
     */
    @POST("Lease/openUplock")
    Flowable<BaseListEntity<String>> openUplock(@Body Map<String, String> jsonParams);

    /**
     * openDownlock command; list-of-strings reply.
     */
    @POST("Lease/openDownlock")
    Flowable<BaseListEntity<String>> openDownlock(@Body Map<String, String> jsonParams);

    /**
     * openHoulock command; list-of-strings reply.
     */
    @POST("Lease/openHoulock")
    Flowable<BaseListEntity<String>> openHoulock(@Body Map<String, String> jsonParams);

    /**
     * Reads LeaseInfo, the same class createOrder returns.
     */
    @POST("Lease/leaseInfo")
    Flowable<BaseEntity<LeaseInfo>> leaseInfo(@Body Map<String, String> jsonParams);

    /**
     * Reads AdminLeaseInfo, a class separate from LeaseInfo.
     */
    @POST("Lease/adminLeaseInfo")
    Flowable<BaseEntity<AdminLeaseInfo>> adminLeaseInfo(@Body Map<String, String> jsonParams);

    /**
     * Reports a device error from the map's fields; list-of-strings reply.
     */
    @POST("Lease/deviceError")
    Flowable<BaseListEntity<String>> deviceError(@Body Map<String, String> jsonParams);

    /**
     * Device info parsed as one AibaoDeviceInfo.
     */
    @POST("Lease/deviceInfo")
    Flowable<BaseEntity<AibaoDeviceInfo>> deviceInfo(@Body Map<String, String> jsonParams);

    /**
     * Creates a bill order and reads WechatPayScore; queryBillOrder below reads QueryBillOrder
     * from its own path.
     */
    @POST("lease/createBillOrder")
    Flowable<BaseEntity<WechatPayScore>> createBillOrder(@Body Map<String, String> jsonParams);

    /**
     * Queries a bill order and reads one QueryBillOrder.
     */
    @POST("Lease/queryBillOrder")
    Flowable<BaseEntity<QueryBillOrder>> queryBillOrder(@Body Map<String, String> jsonParams);

    /**
     * Posts Lease/confirmOrder, not the mall's goods/confirmOrder, and reads AibaoOrderList.
     */
    @POST("Lease/confirmOrder")
    Flowable<BaseEntity<AibaoOrderList>> aibaoConfirmOrder(@Body Map<String, String> jsonParams);

    /**
     * Like aiBaoOrderList, puts the list of NearbyAibao inside BaseEntity rather than
     * BaseListEntity.
     */
    @POST("Lease/mynearbyst")
    Flowable<BaseEntity<List<NearbyAibao>>> mynearbyst(@Body Map<String, String> jsonParams);

    /**
     * Wallet info parsed as one WalletInfo.
     */
    @POST("Lease/walletInfo")
    Flowable<BaseEntity<WalletInfo>> walletInfo(@Body Map<String, String> jsonParams);


    /**
     * Station info parsed as one StationInfo.
     */
    @POST("Lease/stationInfo")
    Flowable<BaseEntity<StationInfo>> stationInfo(@Body Map<String, String> jsonParams);

    //endregion ~~~~~~~~~~~~~~~~点胶机~~~~~~~~~~~~~~~~~


    @POST("Jzy/bluetoothtypeList")
    Flowable<BaseListEntity<BleDevice1>> bluetoothtypeList(@Body Map<String, String> jsonParams);

    /**
     * verifyadmin request with a list-of-strings reply, the same envelope shape as the Lease
     * device commands.
     */
    @POST("Lease/verifyadmin")
    Flowable<BaseListEntity<String>> verifyadmin(@Body Map<String, String> jsonParams);

}
