/*
 * Screen for applying for, or editing, an after-sales refund on one purchased product. The
 * product, order number, optional existing application (OrderSale) and its number arrive in the
 * launching Intent. When an application is present, its reason, description and images prefill the
 * form and submitting updates it; otherwise submitting creates a new one. Pressing apply checks
 * that a reason was chosen, uploads local pictures one at a time, then posts the request. Success
 * broadcasts ORDER_REFUND and closes the screen.
 */
package com.alribex.dawn.ui.mine.shop_order;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mall.activity.AfterSalePath;
import com.alribex.dawn.mall.adapter.ChoosePictureAdapter;
import com.alribex.dawn.mall.bean.ShoppingCart;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.mine.bean.OrderSale;
import com.alribex.dawn.mine.dialog.AfterSalesCauseDialog;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.oss.OssUploadUtil;
import com.alribex.dawn.oss.UploadCallback;
import com.alribex.dawn.utils.DawnUtils;
import com.lxj.xpopup.XPopup;
import com.sellano.common_sdk.utils.HToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请售后
 */
public class AfterSaleActivit extends BaseActivity {
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_product_title)
    TextView tv_product_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_after_sales_text)
    TextView tv_after_sales_text;
    @BindView(R.id.tv_after_sales_price)
    TextView tv_after_sales_price;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.tv_after_sales)
    TextView tv_after_sales;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_apply)
    TextView tv_apply;

    private AfterSalesCauseDialog mAfterSalesCauseDialog;
    private ShoppingCart.CartBean mProduct;
    private ChoosePictureAdapter mChoosePictureAdapter;
    private List<AfterSalePath> mImageList;
    private String mReason;
    /**
     * Quantity being returned. It starts at the purchased goods_num, and the stepper keeps it
     * between 1 and goods_num.
     */
    private int mNum;
    private String mOrderNo;
    private OrderSale mOrderSale;
    /**
     * Application number, sent as sh_no only when an existing application is updated.
     */
    private String mShNo;

    /**
     * Picture limit handed to ChoosePictureAdapter.
     */
    private final int MAX_PICTURE = 3;

    @Override
    protected int contentView() {
        return R.layout.activity_after_salee;
    }

    @Override
    protected void initView() {
        // Content is shown at once, since everything on screen comes from the Intent.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run first, because it sets mProduct; setProductInfo requires that product to be
        // non-null.
        getIntentExtras();
        setProductInfo(mProduct);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String s) {

    }

    @OnClick({R.id.rl_select_cause, R.id.tv_plus, R.id.tv_sub, R.id.tv_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_plus:
                //添加
                if (mProduct != null) {
                    try {
                        // Reads the displayed count rather than mNum. An unparsable value ends up
                        // in the catch and changes nothing.
                        int number = Integer.parseInt(tv_count.getText().toString()) + 1;
                        // The upper bound is the purchased quantity: with goods_num 3, pressing
                        // plus at 3 computes 4 and is ignored.
                        if (number <= mProduct.goods_num) {
                            mNum = number;
                            tv_count.setText(String.valueOf(number));
                            // The refund is unit price times count. With goods_one_money 12.5 and
                            // mNum 2, both texts show 25 formatted by retailFormatOrderPrice.
                            tv_after_sales_price.setText(textPrice(mProduct.goods_one_money, mNum));
                            tv_after_sales_text.setText("最多可退¥"+ StoreUtils.retailFormatOrderPrice(mProduct.goods_one_money * mNum)+"（含运费0.00）退款将返还实际支付金额");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_sub:
                try {
                    int number = Integer.parseInt(tv_count.getText().toString()) - 1;
                    // The lower bound is 1: pressing minus at 1 computes 0 and is ignored.
                    if(number!=0){
                        mNum = number;
                        tv_count.setText(String.valueOf(number));
                        tv_after_sales_price.setText(textPrice(mProduct.goods_one_money, mNum));
                        tv_after_sales_text.setText("最多可退¥"+ StoreUtils.retailFormatOrderPrice(mProduct.goods_one_money * mNum)+"（含运费0.00）退款将返还实际支付金额");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_select_cause:
                showReasonDialog();
                break;
            case R.id.tv_apply:
                // Takes the adapter's current list, which may end with an empty-path placeholder;
                // the upload loop never uploads such entries.
                mImageList = mChoosePictureAdapter.getData();
                uploadImgVideo(mImageList);
                break;
        }
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        mOrderNo = intent.getStringExtra("orderNo");
        mProduct = (ShoppingCart.CartBean) intent.getSerializableExtra("product");
        mOrderSale = (OrderSale) intent.getSerializableExtra("orderSale");
        mShNo  = intent.getStringExtra("sh_no");
        // An existing application puts the screen in edit mode. Its reason is also stored in
        // mReason, so submitting without reopening the reason dialog still passes the empty-reason
        // check.
        if(mOrderSale!=null){
            mReason = mOrderSale.remark;
            tv_reason.setText(mOrderSale.remark);
            et_desc.setText(mOrderSale.sale_desc);
            mNavigationView.setTitle("修改申请售后");
        }else {
            mNavigationView.setTitle("申请售后");
        }
        mImageList = getImageList(mOrderSale);
        setPictureList(mImageList);
    }

    /**
     * Builds the initial picture list. With no application, or one whose stored images give an
     * empty or null list, it holds a single empty-path entry. Otherwise it holds one type-0 entry
     * per stored path, and type 0 marks an entry that uploadImgVideo will not upload.
     */
    private List<AfterSalePath> getImageList(OrderSale mOrderSale) {
        List<AfterSalePath> mImageList = new ArrayList<>();
        if(mOrderSale==null){
            mImageList.add(new AfterSalePath("", 0));
            return mImageList;
        }
       // The stored sale_img value is turned into a list of paths by DawnUtils.getImgsList.
       List<String> path = DawnUtils.getImgsList(AfterSaleActivit.this.mOrderSale.sale_img);
        if(path!=null && path.size()!=0){
            if (mImageList.size() < MAX_PICTURE) {
                for (String s : path) {
                    mImageList.add(new AfterSalePath(s, 0));
                }
            }
        }else {
            mImageList.add(new AfterSalePath("", 0));
            return mImageList;
        }

        return mImageList;
    }

    private void setProductInfo(ShoppingCart.CartBean mProduct) {
        // mNum starts at the full purchased quantity, so the initial refund covers every unit.
        mNum = mProduct.goods_num;
        ImageLoader2.withRound(this, mProduct.goods_cover, R.dimen.pt_12, R.drawable.placeholder_square, iv_cover);
        tv_product_title.setText(mProduct.goods_title);
        tv_desc.setText(mProduct.sku_name);
        tv_num.setText("x" + mProduct.goods_num);
        tv_price.setText("¥ " + mProduct.goods_money);
        tv_count.setText(String.valueOf(mProduct.goods_num));
        tv_after_sales_price.setText(textPrice(mProduct.goods_one_money, mNum));
        tv_after_sales_text.setText("最多可退¥"+ StoreUtils.retailFormatOrderPrice(mProduct.goods_one_money * mNum)+"（含运费0.00）退款将返还实际支付金额");
    }

    /**
     * Builds the styled refund label: a caption in one colour, then the currency sign and the
     * amount price times num in the price colour at larger sizes. For example, price 9.9 and num 3
     * give about 29.7, formatted by retailFormatOrderPrice.
     */
    private SpannableStringBuilder textPrice(double price, int num) {
        int color = ContextCompat.getColor(this, R.color.c3f3f40);
        int colorPrice = ContextCompat.getColor(this, R.color.cda5d22);
        return new SpanUtils()
                .append("退款金额：").setForegroundColor(color).setFontSize(40)
                .append("¥ ").setForegroundColor(colorPrice).setFontSize(36)
                .append(StoreUtils.retailFormatOrderPrice(price * num)).setForegroundColor(colorPrice).setFontSize(56)
                .create();
    }

    private void showReasonDialog() {
        // The dialog is built once and reused, so its initial selection comes from the first
        // opening: the existing application's reason, or TITLES[0]. Opening it does not set
        // mReason; only an item click does.
        if (mAfterSalesCauseDialog == null) {
            mAfterSalesCauseDialog = new AfterSalesCauseDialog(this,mOrderSale!=null?mOrderSale.remark:AfterSalesCauseDialog.TITLES[0]);
            mAfterSalesCauseDialog.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mReason = mAfterSalesCauseDialog.getCause();
                    tv_reason.setText(mReason);
                }
            });
        }
        new XPopup.Builder(this)
                .asCustom(mAfterSalesCauseDialog)
                .show();

    }

    /**
     * Creates the adapter and a four-column grid on first use; later calls only swap the adapter's
     * data.
     */
    private void setPictureList(List<AfterSalePath> pictureList) {
        if (mChoosePictureAdapter == null) {
            mChoosePictureAdapter = new ChoosePictureAdapter(this, MAX_PICTURE, pictureList);
            recycler_view.setLayoutManager(new GridLayoutManager(this, 4));
            recycler_view.setAdapter(mChoosePictureAdapter);
        } else {
            mChoosePictureAdapter.setNewData(pictureList);
        }
    }

    private void orderRefund() {
        // Nothing is sent without a product.
        if (mProduct == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("order_no", mOrderNo);
        map.put("order_id", String.valueOf(mProduct.order_id));
        map.put("remark", mReason);
        map.put("sale_desc", et_desc.getText().toString().trim());
        map.put("sale_type", "1");
        // getUploadImgs reads the adapter's list, so finished uploads must already have replaced
        // their local paths with remote results.
        map.put("sale_img", getUploadImgs());
        // BigDecimal.valueOf works from the double's shortest decimal text, so 9.9 times 3 yields
        // exactly 29.7 here, unlike the double product used for display.
        map.put("sale_money", BigDecimal.valueOf(mProduct.goods_one_money).multiply(BigDecimal.valueOf(mNum)).toPlainString());
        map.put("sale_num", String.valueOf(mNum));
        addDisposable(BaseRetrofit.dawn().orderRefund(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        showToast(msg);
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.ORDER_REFUND));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Re-enables the apply button that uploadImgVideo disabled, so the user
                        // can retry.
                        tv_apply.setEnabled(true);
                    }
                }));
    }

    private void updateorderRefund() {
        // Editing needs both the product and the existing application.
        if (mProduct == null || mOrderSale == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("order_no", mOrderNo);
        map.put("order_id", String.valueOf(mProduct.order_id));
        map.put("remark", mReason);
        map.put("sale_desc", et_desc.getText().toString().trim());
        map.put("sale_type", "1");
        map.put("sale_img", getUploadImgs());
        map.put("sale_money", BigDecimal.valueOf(mProduct.goods_one_money).multiply(BigDecimal.valueOf(mNum)).toPlainString());
        map.put("sale_num", String.valueOf(mNum));
        // The application number from the Intent identifies which application is updated.
        map.put("sh_no", mShNo);
        addDisposable(BaseRetrofit.dawn().updateorderRefund(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> list, String msg) {
                        showToast(msg);
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.ORDER_REFUND));
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        tv_apply.setEnabled(true);
                    }
                }));
    }

    //上传图片
    private void uploadImgVideo(List<AfterSalePath> imgVideoBeans) {
        // Runs once per pending upload. Each successful upload marks its entry done and calls this
        // method again with the whole list, which finds the next type-1 entry, until none remain
        // and the request is sent. Two local pictures therefore take three calls, and the last one
        // ends in applyAfterSale.
        if (TextUtils.isEmpty(mReason)){
            showToast("请选择退款原因");
            return;
        }
        // Disabled before any network work so repeated taps cannot start a second submission;
        // upload and request failures turn it back on.
        tv_apply.setEnabled(false);
        if (imgVideoBeans == null || imgVideoBeans.size() == 0) {
            applyAfterSale();
            return;
        }
        for (AfterSalePath imgVideoBean : imgVideoBeans) {
            // An entry with no path, such as the placeholder, is forced to type 0 so it is never
            // uploaded.
            if (TextUtils.isEmpty(imgVideoBean.path)) {
                imgVideoBean.type = 0;
            }
            if (imgVideoBean.type == 1) {
                OssUploadUtil.upLoadFile(imgVideoBean.path, 19, new UploadCallback() {
                    @Override
                    public void onUploadFileSuccess(String res) {
                        super.onUploadFileSuccess(res);
                        // The entry is updated in place, so when the method reruns on mImageList
                        // this entry is seen as type 0 and skipped.
                        imgVideoBean.path = res;
                        imgVideoBean.type = 0;
                        uploadImgVideo(mImageList);
                    }

                    @Override
                    public void onUploadFileFail(String res) {
                        super.onUploadFileFail(res);
                        // Posted to the UI thread because the button and the toast must be touched
                        // there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                HToastUtil.showShort(getString(R.string.load_fail));
                                tv_apply.setEnabled(true);
                            }
                        });
                    }
                });
                // Stops after starting one upload; the success callback resumes the scan.
                return;
            }
        }
        // Reached only when no entry still has type 1.
        applyAfterSale();
    }

    /**
     * Joins picture paths with commas, as in "a.jpg,b.jpg". Returns null when there are none. A
     * trailing empty-path entry is removed from a copy, not from the adapter's own list.
     */
    private String getUploadImgs() {
        List<AfterSalePath> data = new ArrayList<>(mChoosePictureAdapter.getData());
        if (data == null || data.size() == 0) return null;
        // Only the last entry is dropped here; other empty paths are skipped by the loop below.
        if (TextUtils.isEmpty(data.get(data.size() - 1).path)) {
            data.remove(data.size() - 1);
        }
        StringBuilder builder = new StringBuilder();
        // A list that held only the placeholder is empty by now, so null is returned.
        if (data == null || data.size() == 0) return null;
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(data.get(i).path)){
                builder.append(data.get(i).path);
                if (i != data.size() - 1) {
                    builder.append(",");
                }
            }

        }
        return builder.toString();
    }

    private void applyAfterSale() {
        // Whether an application came with the Intent decides between updating it and creating a
        // new one.
        if(mOrderSale==null){
            orderRefund();
        }else {
            updateorderRefund();
        }

    }

}
