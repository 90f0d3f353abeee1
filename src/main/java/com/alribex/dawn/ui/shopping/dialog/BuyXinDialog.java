/*
 * Lets the user pick one spec combination and a count for a goods item, and passes the choice on
 * by posting CodeMessage events to the default EventBus. setData must run before initData, which
 * turns the spec data into Sku objects, hands them to the SkuSelectScrollView and listens for
 * picks. A pick sets selectedSku and swaps in that spec's price and stock; an unpick restores the
 * goods-level values. The cart actions post code 200 with the picked spec text and the count.
 * Every dismiss made while the views are bound posts code 100 with the shown selection text.
 * status decides whether the submit button or the specification layout is shown.
 */
package com.alribex.dawn.ui.shopping.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.GuigeMessage;
import com.alribex.dawn.mall.dialog.ChooseProductSizeDialog;
import com.alribex.dawn.mall.widget.OnSkuListener;
import com.alribex.dawn.mall.widget.Sku;
import com.alribex.dawn.mall.widget.SkuSelectScrollView;
import com.alribex.dawn.network.BaseDialogFragment;
import com.alribex.dawn.ui.shopping.entity.CodeMessage;
import com.alribex.dawn.ui.shopping.entity.GuiGeBean;
import com.alribex.dawn.ui.shopping.entity.ShopEntity;
import com.alribex.dawn.ui.shopping.entity.TitlesBean;
import com.fenretra.im_lib.utils.ToastUtil;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyXinDialog extends BaseDialogFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_yixuan)
    TextView tvYiXuan;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_specification)
    LinearLayout llSpecification;
    @BindView(R.id.sku_view)
    SkuSelectScrollView skuView;
    /**
     * Set in onCreateView and used once in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Rebuilt in each initData call from guiGeBean's list.
     */
    private ArrayList<Sku> skus;
    private List<TitlesBean.DataBean> titles;
    RequestOptions options;
    private List<GuiGeBean.TypeBean> type;
    private List<GuiGeBean.ListBeanX> list;
    private String pic;
    private String goods_price;
    private String goods_name;
    private String payMone;
    private String attr_id;
    private GuiGeBean guiGeBean;
    private String choose = "";
    /**
     * Null until a spec is picked. Every cart action requires it, and setData, dismiss and
     * onUnselected reset it.
     */
    private Sku selectedSku;
    /**
     * addCart and buyNow are the toWhere values that btn_submit acts on; the default of -1 matches
     * neither, so submit then does nothing.
     */
    private int addCart = 1;
    private int buyNow = 2;
    private int toWhere = -1;
    private String yMoney;
    private String goodsId;
    private String anchorId;
    private String status;

    public BuyXinDialog() {}

    /**
     * A null or empty status selects submit-button mode in initData. The framework recreates
     * fragments through the no-argument constructor, which leaves status null.
     */
    public BuyXinDialog(String specificationStatus){
        status = specificationStatus;
    }

    @Override
    public void onStart() {
        super.onStart();
        // mWindow comes from the base class; the animation is set again on every start.
        Window window = mWindow;
        window.setWindowAnimations(R.style.dialogAnim);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.buy_xin_dialog;
    }

    @Override
    protected void initData() {
        super.initData();
        // The check is needed because EventBus throws when the same subscriber registers twice;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titles = new ArrayList<>();
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through.
        tvDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // pic, guiGeBean and goods_price all come from setData; if guiGeBean is still null, the
        // next line throws NullPointerException.
        ImageLoader.loadImageError(getContext(), "http://media.example/" + pic, ivPic);
        tvNumber.setText(String.valueOf(guiGeBean.getTotalNum()));
        type = guiGeBean.getType();
        list = guiGeBean.getList();
        for (int i = 0; i < type.size(); i++) {
            if (i < type.size() - 1) {
                choose = type.get(i).getName() + " ";
            } else {
                choose = choose + type.get(i).getName();
            }
            TitlesBean.DataBean tags = new TitlesBean.DataBean();
            tags.setTitle(type.get(i).getName());
            titles.add(tags);
        }
        tvMoney.setText(goods_price);

        skus = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            GuiGeBean.ListBeanX listBeanX = list.get(i);
            Sku sku = new Sku();
            // Stock is num minus sell, so 50 and 12 give 38. Double.parseDouble throws
            // NumberFormatException on a non-numeric price.
            sku.num = listBeanX.getNum() - listBeanX.getSell();
            sku.datatext = listBeanX.getDatatext();
            sku.price = Double.parseDouble(listBeanX.getPrice());
            sku.attributes = new ArrayList<>();
            // datatext holds one value per spec type, in order. With types Color and Size,
            // "Red,XL" gives the attributes Color=Red and Size=XL; values or types beyond the
            // shorter list are dropped.
            String[] values = sku.datatext.split(",");
            for (int j = 0; j < values.length && j < type.size(); j++) {
                sku.attributes.add(new Sku.SkuAttribute(type.get(j).getName(), values[j]));
            }
            skus.add(sku);
        }
        for (int i = 0; i < type.size(); i++) {
            List<String> lists = new ArrayList<>();
            for (int j = 0; j < type.get(i).getList().size(); j++) {
                lists.add(type.get(i).getList().get(j).getName());
            }
        }
        skuView.setSkuList(skus);
        OnSkuListener skuListener = new OnSkuListener() {
            @Override
            public void onSelect(Sku.SkuAttribute attr) {
            }

            @Override
            public void onUnselected(Sku.SkuAttribute attr) {
                // Unpicking shows the goods-level price and total stock again, and clears the
                // selection text that dismiss will later post.
                selectedSku = null;
                tvYiXuan.setText("");
                tvMoney.setText(goods_price);
                tvNumber.setText(String.valueOf(guiGeBean.getTotalNum()));
            }

            @Override
            public void onSkuSelected(Sku stockRecord) {
                selectedSku = stockRecord;
                tvYiXuan.setText(ChooseProductSizeDialog.getSelectText(stockRecord));
                // The price and stock are the picked spec's, and the count is clamped down to its stock.
                tvMoney.setText(String.valueOf(stockRecord.price));
                tvNumber.setText(String.valueOf(stockRecord.num));
                // parseInt relies on tvShopNumber holding digits; every write to it in this class
                // is String.valueOf of an int.
                if (Integer.parseInt(tvShopNumber.getText().toString()) > stockRecord.num) {
                    tvShopNumber.setText(String.valueOf(stockRecord.num));
                }
            }
        };
        skuView.setListener(skuListener);
        // The view preselects a lone SKU with stock, so it is the pick from the start, with its price and stock.
        if (skus.size() == 1 && skus.get(0).num != 0) {
            skuListener.onSkuSelected(skus.get(0));
        }

        // An empty status shows only the submit button; any other status shows the line and the
        // specification layout and hides submit.
        if (TextUtils.isEmpty(status)) {
            vLine.setVisibility(View.GONE);
            llSpecification.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            vLine.setVisibility(View.VISIBLE);
            llSpecification.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this instance from the manager and then shows it; an exception from either
            // step is printed and the dialog is not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // After super.dismiss, the code 100 event carries whatever selection text is on screen.
        // Once unbind has cleared tvYiXuan, it is null and no event is posted.
        super.dismiss();
        selectedSku = null;
        if (tvYiXuan != null) {
            CodeMessage messageEvent = new CodeMessage();
            messageEvent.setCode(100);
            messageEvent.setDataText(tvYiXuan.getText().toString());
            EventBus.getDefault().post(messageEvent);
        }
    }

    @OnClick({R.id.toolbar, R.id.v_top, R.id.tv_shop_car, R.id.tv_pay, R.id.btn_submit, R.id.tv_jian, R.id.tv_jia})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_shop_car: { // 添加到购物车
                // isPerform shows a toast and returns early when nothing is picked, so selectedSku
                // is non-null below. The dismiss that follows posts its code 100 event after this
                // code 200 one.
                if (isPerform()) return;
                CodeMessage messageEvent = new CodeMessage();
                messageEvent.setCode(200);
                messageEvent.setDataText(selectedSku.datatext);
                messageEvent.setNum(tvShopNumber.getText().toString());
                EventBus.getDefault().post(messageEvent);
                dismiss();
                break;
            }
            case R.id.btn_submit:
                if (isPerform()) return;
                if (selectedSku != null) {
                    // Chooses by the toWhere given to setData: addCart posts the same code 200
                    // event as tv_shop_car, and buyNow only closes the dialog.
                    if (toWhere == addCart) {
                        CodeMessage messageEvent = new CodeMessage();
                        messageEvent.setCode(200);
                        messageEvent.setDataText(selectedSku.datatext);
                        messageEvent.setNum(tvShopNumber.getText().toString());
                        EventBus.getDefault().post(messageEvent);
                        dismiss();
                    } else if (toWhere == buyNow) {
                        List<ShopEntity.DataBean> mShopGuiGeListBeans = new ArrayList<>();
                        ShopEntity shopEntity = new ShopEntity();
                        shopEntity.setData(mShopGuiGeListBeans);
                        dismiss();
                        break;
                    }
                }
                break;
            case R.id.tv_jian: { // The count stays at 1 or more.
                int count = Integer.parseInt(tvShopNumber.getText().toString()) - 1;
                // For example, 1 minus 1 gives 0, which is rejected, so the count stays 1.
                if (count >= 1) tvShopNumber.setText(String.valueOf(count));
                break;
            }
            case R.id.tv_jia: { // The count stays within the picked spec's stock.
                int count = Integer.parseInt(tvShopNumber.getText().toString()) + 1;
                // With nothing picked, the plus button does nothing; with a stock of 3 and a count
                // of 3, the new count 4 is rejected.
                if (selectedSku != null && count <= selectedSku.num) tvShopNumber.setText(String.valueOf(count));
                break;
            }
            // The top area and the toolbar both close the dialog, and that close still posts the
            // code 100 event.
            case R.id.v_top:
            case R.id.toolbar:
                dismiss();
                break;
            case R.id.tv_pay://马上下单
                if (isPerform()) return;
                List<ShopEntity.DataBean> mShopGuiGeListBeans = new ArrayList<>();
                ShopEntity shopEntity = new ShopEntity();
                shopEntity.setData(mShopGuiGeListBeans);

                break;
        }
    }

    /**
     * Returns true after a toast when no spec is picked; every caller returns on true.
     */
    private boolean isPerform() {
        if (selectedSku == null) {
            ToastUtil.showShort(getContext(), getString(R.string.pick_goods_attr));
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views; calling its unbind a
        // second time throws.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GuigeMessage event) {

    }

    @Override
    public void onDestroyView() {
        // Paired with the guarded register in initData, so repeated view creation does not leave
        // the fragment registered twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // unbind nulls every bound field, so a dismiss after this point posts no event.
        unbinder.unbind();
    }

    /**
     * Must be called before initData runs, since it reads every value set here; it also clears any
     * earlier pick. For btn_submit to act, toWhere must be addCart (1) or buyNow (2).
     */
    public void setData(GuiGeBean dataBean, String pic, String goods_price, String goodsName, int toWhere,
                        String yMoney, String goodsId, String anchorId) {
        guiGeBean = dataBean;
        this.pic = pic;
        this.goods_price = goods_price;
        this.goods_name = goodsName;
        this.toWhere = toWhere;
        this.yMoney = yMoney;
        this.goodsId = goodsId;
        this.anchorId = anchorId;
        selectedSku = null;
    }
}
