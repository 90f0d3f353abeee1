/*
 * Bottom sheet for choosing a product SKU and quantity, then adding it to the cart or starting an
 * order. onCreate binds the views, wires the buttons, applies the mode and fills
 * SkuSelectScrollView. The scroll view's callbacks keep skuBean, the shown price, stock, cover and
 * selection text current, and pass the text to OnProductSizeChanged. count and skuBean are shared
 * by the plus and minus buttons, the count dialog and the two network calls. setType reads views
 * found in onCreate, so it must only be called after the dialog has been created.
 */
package com.alribex.dawn.mall.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.mall.bean.ConfirmOrder;
import com.alribex.dawn.mall.bean.ProductDetail;
import com.alribex.dawn.mall.widget.OnSkuListener;
import com.alribex.dawn.mall.widget.Sku;
import com.alribex.dawn.mall.widget.SkuSelectScrollView;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseProductSizeDialog extends BottomPopupView {


    /**
     * Modes: TYPE_SIZE shows the size row and hides the finish button, while TYPE_JOIN_CART and
     * TYPE_BUY show the finish button and hide the row.
     */
    public static final int TYPE_SIZE = 0;
    public static final int TYPE_JOIN_CART = 1;
    public static final int TYPE_BUY = 2;

    /**
     * Starts at 1. subCount keeps it at 1 or more, while plusCount, the count dialog and
     * onSkuSelected cap it at the SKU's stock. A SKU with num 0 therefore brings it to 0.
     */
    private int count = 1;

    private int type;

    private ProductDetail productDetail;
    private List<Sku> skuList;
    public ChooseProductSizeDialog(Context context, int type, ProductDetail productDetail, List<Sku> skuList) {
        super(context);
        this.type = type;
        this.productDetail = productDetail;
        this.skuList = skuList;
    }



    private OnProductSizeChanged onProductSizeChanged;
    public void setOnProductSizeChanged(OnProductSizeChanged onProductSizeChanged) {
        this.onProductSizeChanged = onProductSizeChanged;
    }

    public void setType(int type) {
        this.type = type;
        if (type == TYPE_SIZE) {
            tv_finish.setVisibility(View.GONE);
            ll_size.setVisibility(View.VISIBLE);
        } else if (type == TYPE_JOIN_CART){
            tv_finish.setVisibility(View.VISIBLE);
            ll_size.setVisibility(View.GONE);
        }else if (type == TYPE_BUY){
            tv_finish.setVisibility(View.VISIBLE);
            ll_size.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the product carries a SKU list. Both actions need a selected SKU, and
     * adding to the cart also rejects a count of 0. TYPE_SIZE matches neither branch, so the
     * finish button does nothing in that mode.
     */
    private void buy(int type) {
        if (productDetail != null && productDetail.sku != null && productDetail.sku.list != null) {
            if (type == TYPE_BUY) {
                if (skuBean == null) {
                    ToastUtils.showShort("请选择商品属性");
                    return;
                }
                // The SKU's unit price becomes the "money" sent by confirmOrder.
                confirmOrder(skuBean.price);
            } else if (type == TYPE_JOIN_CART) {
                if (skuBean == null) {
                    ToastUtils.showShort("请选择商品属性");
                    return;
                }
                if (count == 0) {
                    ToastUtils.showShort("请选择数量");
                    return;
                }
                goodsAddCart(skuBean);
            }
        }

    }


    private ImageView iv_cover;
    private TextView tv_product_price, tv_product_size;

    private TextView tv_inventory,tv_count;

    private SkuSelectScrollView sku_view;

    private TextView tv_finish;

    private LinearLayout ll_size;

    /**
     * The fully selected SKU, or null while the selection is incomplete or was cleared.
     */
    private Sku skuBean;

    @Override
    protected void onCreate() {
        super.onCreate();

        iv_cover = findViewById(R.id.iv_cover);
        tv_product_price = findViewById(R.id.tv_product_price);
        tv_product_size = findViewById(R.id.tv_product_size);
        tv_count = findViewById(R.id.tv_count);
        tv_inventory = findViewById(R.id.tv_inventory);
        sku_view = findViewById(R.id.sku_view);
        ll_size = findViewById(R.id.ll_size);
        tv_finish = findViewById(R.id.tv_finish);
        initListener();
        setType(type);
        tv_count.setText(String.valueOf(count));
        sku_view.setSkuList(skuList);
        // A lone SKU with stock is preselected: one SKU with num 5 is shown at once with its
        // cover, price and values. With several SKUs, or one with num 0, the product's first
        // cover, its price and the "请选择" prompt are shown instead.
        if (skuList.size() == 1 && skuList.get(0).num != 0) {
            skuBean = skuList.get(0);
            ImageLoader2.withRound(getContext(), skuBean.cover, R.dimen.pt_16, R.drawable.placeholder_square, iv_cover);
            tv_product_price.setText(DawnUtils.priceText(getContext(), skuBean.price, skuBean.discountprice));
            tv_product_size.setText(getSelectText(skuBean));
        } else {
            // With no product cover, an empty path is passed to the loader.
            ImageLoader2.withRound(getContext(), productDetail.cover != null && productDetail.cover.size() != 0 ? productDetail.cover.get(0) : "", R.dimen.pt_16, R.drawable.placeholder_square, iv_cover);
            tv_product_price.setText(DawnUtils.priceText(getContext(),productDetail));
            tv_product_size.setText(getUnSelectText(productDetail));
        }

        sku_view.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(Sku.SkuAttribute attribute) {
                // Clearing skuBean also disables the plus button and the count dialog, and makes
                // buy ask for attributes again.
                skuBean = null;
                tv_product_price.setText(DawnUtils.priceText(getContext(),productDetail));
                tv_inventory.setText("");

                String text = getUnSelectText(productDetail);

                ImageLoader2.withRound(getContext(), productDetail.cover != null && productDetail.cover.size() != 0 ? productDetail.cover.get(0) : "", R.dimen.pt_16, R.drawable.placeholder_square, iv_cover);
                tv_product_size.setText(text);
                if (onProductSizeChanged != null) {
                    onProductSizeChanged.onChanged(text);
                }
            }

            @Override
            public void onSelect(Sku.SkuAttribute attribute) {
                // A partial selection leaves skuBean unchanged and shows the prompt text with the
                // product cover.
                String text = getUnSelectText(productDetail);
                ImageLoader2.withRound(getContext(), productDetail.cover != null && productDetail.cover.size() != 0 ? productDetail.cover.get(0) : "", R.dimen.pt_16, R.drawable.placeholder_square, iv_cover);
                tv_product_size.setText(text);
                if (onProductSizeChanged != null) {
                    onProductSizeChanged.onChanged(text);
                }
            }

            @Override
            public void onSkuSelected(Sku skuBean) {
                ChooseProductSizeDialog.this.skuBean = skuBean;
                if (ChooseProductSizeDialog.this.skuBean != null) {
                    // Clamps the quantity to the new SKU's stock: count 4 with a SKU of num 2
                    // becomes 2, and the display follows.
                    if (count > ChooseProductSizeDialog.this.skuBean.num) {
                        count = ChooseProductSizeDialog.this.skuBean.num;
                        tv_count.setText(String.valueOf(count));
                    }
                    tv_product_price.setText(DawnUtils.priceText(getContext(), ChooseProductSizeDialog.this.skuBean.price, ChooseProductSizeDialog.this.skuBean.discountprice));
                    tv_inventory.setText("库存: "+ChooseProductSizeDialog.this.skuBean.num);
                } else {
                    tv_product_price.setText(DawnUtils.priceText(getContext(),productDetail));
                    tv_inventory.setText("");
                }

                ImageLoader2.withRound(getContext(), ChooseProductSizeDialog.this.skuBean.cover, R.dimen.pt_16, R.drawable.placeholder_square, iv_cover);
                String text = getSelectText(ChooseProductSizeDialog.this.skuBean);
                tv_product_size.setText(getSelectText(ChooseProductSizeDialog.this.skuBean));
                if (onProductSizeChanged != null) {
                    onProductSizeChanged.onChanged(text);
                }
            }
        });

    }

    /**
     * Builds the prompt from the product's SKU type names, each followed by a space: types 颜色 and
     * 尺码 give "请选择:  颜色 尺码 ". A null product or null type list returns only the prefix.
     */
    public static String getUnSelectText(ProductDetail productDetail) {
        if (productDetail != null && productDetail.sku.type != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("请选择:  ");
            for (int i = 0; i < productDetail.sku.type.size(); i++) {
                sb.append(productDetail.sku.type.get(i).name).append(" ");
            }
            return sb.toString();
        } else {
            return "请选择:  ";
        }
    }

    /**
     * Joins the SKU's attribute values with "; " followed by a space: values 红 and XL trace to "红;
     * ", then "红;  XL", giving "已选:  红;  XL". An empty attribute list gives just the prefix.
     */
    public static String getSelectText(Sku skuBean) {
        List<Sku.SkuAttribute> attributeList = skuBean.attributes;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < attributeList.size(); i++) {
            if (i != 0) {
                sb.append(" ");
            }
            sb.append(attributeList.get(i).value);
            if (i != attributeList.size()-1) {
                sb.append("; ");
            }
        }
        return "已选:  "+sb.toString();
    }

    /**
     * The finish button acts by whatever mode is current when it is tapped, while the cart and buy
     * buttons always use their fixed modes.
     */
    private void initListener() {
        findViewById(R.id.tv_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subCount();
            }
        });

        findViewById(R.id.tv_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plusCount();
            }
        });


        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buy(type);
            }
        });

        findViewById(R.id.tv_join_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buy(TYPE_JOIN_CART);
            }
        });

        findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buy(TYPE_BUY);
            }
        });

        tv_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count dialog needs a chosen SKU because its range check reads skuBean.num.
                if (skuBean == null) {
                    return;
                }
                ChooseCountDialog chooseCountDialog = new ChooseCountDialog(getContext(),count);
                chooseCountDialog.setOnChooseCountListener(new ChooseCountDialog.OnChooseCountListener() {
                    @Override
                    public void onChooseCount(int chosenCount) {
                        // Values out of range are ignored: with stock 5, entering 8 or 0 leaves
                        // count as it was.
                        if (chosenCount > 0 && chosenCount <= skuBean.num) {
                            count = chosenCount;
                            tv_count.setText(String.valueOf(count));
                        }
                    }
                });
                new XPopup.Builder(getContext()).asCustom(chooseCountDialog).show();
            }
        });
    }


    /**
     * Set by getSelected: true once at least one attribute has a value.
     */
    public boolean isHaveSelect = false;

    public boolean isHaveSelect() {
        return isHaveSelect;
    }

    public void setHaveSelect(boolean haveSelect) {
        isHaveSelect = haveSelect;
    }

    /**
     * 获取已选的属性值
     */
    private String getSelected() {
        // Each attribute contributes its value, or its key when the value is empty, joined by
        // single spaces. isHaveSelect is reset first and becomes true on any value. A null list
        // from the scroll view returns null and leaves the flag untouched.
        List<Sku.SkuAttribute> attributeList = sku_view.getSelectedAttributeList();
        if (attributeList != null) {
            setHaveSelect(false);
            StringBuilder sb = new StringBuilder();
            for (int i = 0, len = attributeList.size(); i < len; i++) {
                Sku.SkuAttribute attribute = attributeList.get(i);
                if (i != 0) {
                    sb.append(" ");
                }
                if (TextUtils.isEmpty(attribute.value)) {
                    sb.append(attribute.key);
                } else {
                    sb.append(attribute.value);
                    setHaveSelect(true);
                }
            }
            return sb.toString();
        }
        return null;
    }

    private void subCount() {
        // Never goes below 1: at count 1 the tap is ignored.
        int newCount = count -1;
        if (newCount >= 1) {
            count = newCount;
            tv_count.setText(String.valueOf(count));
        }
    }

    private void plusCount() {
        // Without a selected SKU there is no stock limit to check against, so the tap is ignored.
        if (skuBean == null) {
            return;
        }

        int newCount = count + 1;
        // Never goes above stock: at count 3 with num 3 the tap is ignored.
        if (newCount <= skuBean.num) {
            count =newCount;
            tv_count.setText(String.valueOf(count));
        }
    }

    /**
     * Sends the product id, the SKU's datatext and the current count. On success it shows a toast,
     * posts ADD_PRODUCT_TO_CART with the count and closes the dialog. A failure is ignored and
     * leaves the dialog open.
     */
    private void goodsAddCart(Sku sku) {
        if (sku == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", String.valueOf(productDetail.id));
        map.put("datatext", String.valueOf(sku.datatext));
        map.put("num", String.valueOf(count));
        BaseListSubscriber<String> subscriber = BaseRetrofit.dawn().goodsAddCart(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> data, String msg) {
                ToastUtils.showShort("加入购物车成功");
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.ADD_PRODUCT_TO_CART,count));
                dismiss();
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }



    /**
     * Sends only the money value to the server and, on success, opens the order screen with the
     * SKU's details and the count. The dialog is not dismissed here, and a failed request is
     * ignored.
     */
    private void confirmOrder(double money) {
        if (skuBean == null) {
            return;
        }
        // Captured so the callback still has the SKU even if the user deselects before the
        // response arrives and skuBean becomes null.
        final Sku sku = skuBean;
        Map<String, String> map = new HashMap<>();
        map.put("money", String.valueOf(money));
        BaseSubscriber<ConfirmOrder> subscriber = BaseRetrofit.dawn().confirmOrder(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<ConfirmOrder>() {
            @Override
            public void onSuccess(ConfirmOrder confirmOrder, String msg) {
                // Uses the SKU selected when buy was tapped, and count as it is when the response
                // arrives.
                NavigationUtils.order(getContext(), sku.cover, productDetail.title, sku.datatext, sku.price, productDetail.id, count, confirmOrder);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_product_size;
    }


    /**
     * Receives the same "已选" or "请选择" text that the dialog shows in tv_product_size.
     */
    public interface OnProductSizeChanged {
        void onChanged(String s);
    }
}
