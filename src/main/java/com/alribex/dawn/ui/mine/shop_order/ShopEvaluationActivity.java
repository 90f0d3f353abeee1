/*
 * Lets the user review each goods line of one order with a comment, a star value and up to five
 * pictures, then posts all the reviews in one request. start turns the order into serializable
 * cart lines, and createView gives every line a picture list that ends in the shared add-picture
 * placeholder and wires up the row callbacks. Tapping the placeholder opens the gallery;
 * onActivityResult drops unticked pictures, and uploadImgVideo sends the new ones one at a time
 * before splicing them in ahead of the placeholder. Publishing sends the reviews as JSON through
 * the presenter, whose orderComment callback broadcasts the order number and closes the screen.
 * Back asks for confirmation while isDraft finds text or pictures.
 */
package com.alribex.dawn.ui.mine.shop_order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mvp.shop_order_list.OrderCommentHandle;
import com.alribex.dawn.mvp.shop_order_list.OrderCommentPresenter;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.ui.mine.shop_order.adapter.PingJiaOrderAdapter;
import com.alribex.dawn.ui.mine.shop_order.entity.CommentOrderEntity;
import com.alribex.dawn.ui.mine.shop_order.entity.OrderEntity;
import com.alribex.dawn.ui.mine.shop_order.entity.PicEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.socks.library.KLog;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

//商品评价
public class ShopEvaluationActivity extends BaseMvpActivity implements OrderCommentHandle {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PingJiaOrderAdapter adapter;

    /**
     * Pictures handed to the gallery as its preselection or to the previewer; rebuilt on every
     * picture tap from the line's network pictures only.
     */
    private List<LocalMedia> mLocalMedia;
    private Context mContext = this;
    private List<ShoppingCart.CartBean> mOrderList;

    //当前正在被评价的商品Item的索引
    private int mAdapterPosition;
    //当前正在被编辑的图片Item的索引
    private int mChildAdapterPosition;
    //当前的图片列表
    private List<PicEntity> mPics;
    //当前Item的adapter
    private BaseQuickAdapter mChildAdapter;

    private String orderNo;
    /**
     * Holds the last gallery result, then only the pictures not yet uploaded; uploadImgVideo walks
     * it by mUpIndex.
     */
    private List<LocalMedia> upImages = new ArrayList<>();
    //本地默认显示图片
    private PicEntity picEntity = new PicEntity("", "android.resource://com.alribex.dawn/raw/" + R.drawable.icon_order_evaluate_add_pic, false);

    //图片偏移索引
    private int mUpIndex = 0;

    boolean isCommit = false;


    @InjectPresenter
    OrderCommentPresenter orderCommentPresenter;

    /**
     * Every goods id must parse as an int and every money value as a double, or
     * parseInt/parseDouble throw before the screen opens. Lines keep the order's goods order, so
     * row positions match the order's items.
     */
    public static void start(Context mContext, OrderEntity orderEntity, String mPosition) {
        // createView reads the order's number and its goods as cart lines.
        ArrayList<ShoppingCart.CartBean> orderList = new ArrayList<>();
        for (OrderEntity.ListBean item : orderEntity.getList()) {
            ShoppingCart.CartBean goods = new ShoppingCart.CartBean();
            goods.goods_id = Integer.parseInt(item.getGoodsId());
            goods.goods_title = item.getGoodsTitle();
            goods.goods_cover = item.getGoodsCover();
            goods.sku_name = item.getSkuName();
            goods.goods_num = item.getGoodsNum();
            goods.goods_money = Double.parseDouble(item.getGoodsMoney());
            orderList.add(goods);
        }
        mContext.startActivity(new Intent(mContext, ShopEvaluationActivity.class).putExtra("data", orderEntity).putExtra("mPosition", mPosition)
                .putExtra("orderNo", orderEntity.getOrderNo()).putExtra("orderList", orderList));
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_evaluation;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void createView() {
        BaseNavigationView baseNavigationView = findViewById(R.id.navigation);
        ImmersionBar.with(this)
                .titleBar(baseNavigationView)
                .init();
        baseNavigationView.setTitle("评价");
        baseNavigationView.setOnPositiveIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        // Builds one CommentOrderEntity per line, in adapter order, and posts them as a JSON array
        // along with the order number.
        baseNavigationView.setNegativeText("发布").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopEvaluationActivity.this.isCommit = true;

                List<ShoppingCart.CartBean> beans = adapter.getData();
                List<CommentOrderEntity> list = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    ShoppingCart.CartBean cartBean = beans.get(i);
                    KLog.d("TAG =====");
                    // Becomes the line's uploaded URLs joined by commas, e.g. [netA, netB,
                    // placeholder] gives "urlA,urlB"; the placeholder is not a network picture and
                    // is skipped. Network pictures always come before the placeholder, so j == 0
                    // is the first URL when there is one.
                    String pic = "";
                    for (int j = 0; j < cartBean.mPic.size(); j++) {
                        PicEntity picEntity = cartBean.mPic.get(j);
                        if (picEntity.isNet()) {
                            if (j == 0) {
                                pic = picEntity.getNetPic();
                            } else {
                                pic += "," + picEntity.getNetPic();
                            }
                        }
                    }
                    list.add(new CommentOrderEntity(cartBean.goods_id + "", cartBean.comment, cartBean.star, pic));
                }

                if (isCommit) {
                    Gson gson = new Gson();
                    String arrayjson = gson.toJson(list);

                    orderCommentPresenter.orderComment(orderNo, arrayjson, "0");

                } else {
                    HToastUtil.showShort("请完善订单评价信息");
                }
            }
        });
        // The list is the one built in start(); without the orderList extra, the loop below fails
        // on null.
        mOrderList = (List<ShoppingCart.CartBean>) getIntent().getSerializableExtra("orderList");
        orderNo = getIntent().getStringExtra("orderNo");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        for (int i = 0; i < mOrderList.size(); i++) {
            ArrayList<PicEntity> pics = new ArrayList<>();
            // Each line gets its own list, but all lists hold the same placeholder object. A list
            // of size 1 therefore means no pictures, which isDraft relies on.
            pics.add(picEntity);
            mOrderList.get(i).mPic = pics;
        }


        adapter = new PingJiaOrderAdapter();
        adapter.setNewData(mOrderList);


        adapter.setDialogClick(new PingJiaOrderAdapter.DialogClick() {
            @Override
            public void doConfirm(BaseQuickAdapter adapter, int position, int childPosition) {
                // Kept in fields because the gallery result arrives later in onActivityResult and
                // uploadImgVideo, and both write back into this line.
                mAdapterPosition = position;
                mChildAdapterPosition = childPosition;
                mChildAdapter = adapter;
                mPics = ShopEvaluationActivity.this.adapter.getData().get(mAdapterPosition).mPic;
                //第几张图
                if (mPics.get(mChildAdapterPosition).isNet()) {//查看网络图片
                    // Only network pictures are passed; since all of them precede the placeholder,
                    // childPosition indexes this list directly.
                    mLocalMedia = new ArrayList<LocalMedia>();
                    for (int i = 0; i < mPics.size(); i++) {
                        if (mPics.get(i).isNet()) {
                            mLocalMedia.add(new LocalMedia(mPics.get(i).getLocalPic(), 0, false, 0, 0, 1));
                        }
                    }
                    PictureSelector.create(ShopEvaluationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(mChildAdapterPosition, mLocalMedia);
                } else {//选择图片
                    // The line's uploaded pictures are preselected by their local paths, so
                    // onActivityResult can tell the kept ones from the unticked ones.
                    mLocalMedia = new ArrayList<LocalMedia>();
                    for (int i = 0; i < mPics.size(); i++) {
                        if (mPics.get(i).isNet()) {
                            mLocalMedia.add(new LocalMedia(mPics.get(i).getLocalPic(), 0, false, 0, 0, 1));
                        }
                    }
                    chooseImage();
                }
            }

            @Override
            public void onChildCloseClick(BaseQuickAdapter adapter, int position, int childPosition) {
                // When a line holds five pictures, its placeholder has been dropped, so after a
                // removal the last item is a network picture and the placeholder is added back.
                // Example: [A,B,C,D,E] minus C gives [A,B,D,E,+].
                ShopEvaluationActivity.this.adapter.getData().get(position).mPic.remove(childPosition);


                List<PicEntity> mPic = ShopEvaluationActivity.this.adapter.getData().get(position).mPic;
                if (mPic.get(mPic.size() - 1).isNet()) {
                    mPic.add(picEntity);
                }
                ShopEvaluationActivity.this.adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }

    /**
     * Opens a multi-select image gallery allowing at most five picks, with compression on; the
     * result returns to onActivityResult under request code 1005.
     */
    private void chooseImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(5)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(mLocalMedia)// 是否传入已选图片
                .cropCompressQuality(10)// 裁剪压缩质量 默认100
                .glideOverride(160, 160)// 长宽
                .withAspectRatio(16, 9) // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .forResult(1005);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave the grid untouched.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            upImages = PictureSelector.obtainMultipleResult(data);
            // The upload chain restarts at the first picture still left in upImages.
            mUpIndex = 0;

            //去除已上传的图片
            // An uploaded picture still ticked in the gallery is kept and not sent again; one that
            // was unticked there leaves the grid. The placeholder always stays.
            for (int j = mPics.size() - 1; j >= 0; j--) {
                boolean picked = false;
                for (int i = upImages.size() - 1; i >= 0; i--) {
                    // Matching is by local path, the value stored as localPic on upload. Example:
                    // grid [A, B, +] with picks [A, X] keeps A, removes B, and leaves only X to
                    // upload.
                    if (upImages.get(i).getPath().equals(mPics.get(j).getLocalPic())) {
                        upImages.remove(i);
                        picked = true;
                        break;
                    }
                }
                if (!picked && !mPics.get(j).getLocalPic().equals(picEntity.getLocalPic())) {
                    mPics.remove(j);
                }
            }
            // Clears the previous round's results so that only this round's uploads get spliced
            // in.
            picEntities.clear();
            if (upImages.size() != 0) {
                // Only the first upload starts here; each later one is started from the success
                // callback.
                uploadImgVideo(18);
            } else {
                // With nothing new left there is no upload; the grid only shows the removals.
                adapter.notifyItemChanged(mAdapterPosition);
            }
        }
    }

    private List<PicEntity> picEntities = new ArrayList<>();

    /**
     * Uploads upImages[mUpIndex], using the compressed file when the picker made one and the real
     * path otherwise. Only one upload runs at a time, because the next one starts from the success
     * callback. UI changes in the callbacks go through runOnUiThread.
     */
    private void uploadImgVideo(int fileType) {
        showProgressDialog(getString(R.string.uploading));
        OssUploadUtil.upLoadFile(!TextUtils.isEmpty(upImages.get(mUpIndex).getCompressPath()) ? upImages.get(mUpIndex).getCompressPath() : upImages.get(mUpIndex).getRealPath(), fileType, new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String imageUrl) {
                super.onUploadFileSuccess(imageUrl);
                // Pairs the returned URL with the picture's original path, which later matches the
                // gallery preselection.
                picEntities.add(new PicEntity(imageUrl, upImages.get(mUpIndex).getPath(), true));
                mUpIndex++;
                if (mUpIndex < upImages.size()) {
                    //上传下一张
                    uploadImgVideo(18);
                } else {
                    //清除压缩图片缓存
                    PictureFileUtils.deleteCacheDirFile(DawnApp.getInstance(), 1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingProgress();
                            //组装刷新集合
                            List<PicEntity> mPic = adapter.getData().get(mAdapterPosition).mPic;
                            List<PicEntity> list = new ArrayList<>();
                            list.addAll(mPic);
                            // New pictures go in before the last element, the placeholder.
                            // Example: [A, +] plus B and C gives [A, B, C, +].
                            list.addAll(mPic.size() - 1, picEntities);
                            // Five network pictures plus the placeholder make six items; dropping
                            // the last one removes the placeholder, so a full line shows no add
                            // button.
                            if (list.size() > 5) {
                                list.remove(list.size() - 1);
                            }
                            adapter.getData().get(mAdapterPosition).mPic = list;
                            // Refreshes both the outer list and the tapped row's picture grid.
                            adapter.notifyDataSetChanged();
                            mChildAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onUploadFileFail(String str) {
                super.onUploadFileFail(str);
                // The chain stops here, so later pictures of this round are not uploaded.
                dismissLoadingProgress();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HToastUtil.showShort(getString(R.string.load_fail));
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void orderComment(String code, String msg) {
        // The toast shows the code argument; the event that follows carries orderNo.
        HToastUtil.showShort(code);
        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.ORDER_EVALUATE, orderNo));
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // With unsaved text or pictures, leaving requires the dialog's right button; otherwise
        // back behaves as usual.
        if (isDraft()) {
            CommonDialog commonDialog = new CommonDialog(this, "确定退出吗?", "退出后编辑过的内容将不会保存?");
            commonDialog.setOnClickRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            new XPopup.Builder(this).asCustom(commonDialog).show();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * 判断是否有未保存的编辑内容
     */
    private boolean isDraft() {
        // The adapter is null until createView builds it, so back then works without a dialog.
        if (adapter == null)
            return false;
        for (ShoppingCart.CartBean cartBean : adapter.getData()) {
            if (!TextUtils.isEmpty(cartBean.comment))
                return true;
            // A size above 1 means at least one picture besides the placeholder; a star value
            // alone does not count as a draft.
            if (cartBean.mPic != null && cartBean.mPic.size() > 1) {
                return true;
            }
        }
        return false;
    }
}
