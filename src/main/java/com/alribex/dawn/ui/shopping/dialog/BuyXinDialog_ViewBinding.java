/*
 * Connects BuyXinDialog's annotated views and click handler to a root view; ButterKnife.bind in
 * onCreateView creates it with the fragment's root. It writes straight into the fragment's
 * package-private fields, throwing if an id is missing from the source or has the wrong type.
 * Every click goes through a debouncing listener to onViewClicked, which tells the views apart by
 * id. Each clicked view is kept so that unbind, called once from onDestroyView, can clear the
 * fields and detach the listeners. Unlike the health dialog's binding, there is no constructor
 * that takes only the target, so a source view must always be supplied.
 */
package com.alribex.dawn.ui.shopping.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.mall.widget.SkuSelectScrollView;

/**
 * Binds fourteen fields and sends seven clicks (toolbar, tv_jian, tv_jia, btn_submit, v_top,
 * tv_shop_car, tv_pay) to onViewClicked.
 */
public class BuyXinDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already released.
     */
    private BuyXinDialog target;

    /**
     * Held only for unbind. v_top, tv_shop_car and tv_pay have no field in the fragment, so these
     * references are the only handle on their listeners.
     */
    private View viewToolbar;
    private View viewTvJian;
    private View viewTvJia;
    private View viewBtnSubmit;
    private View viewVTop;
    private View viewTvShopCar;
    private View viewTvPay;

    public BuyXinDialog_ViewBinding(BuyXinDialog target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once and then cast to the
        // field's type; the quoted text names both the field and the method in the error thrown
        // when it is missing.
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
        target.toolbar =  Utils.castView(view , R.id.toolbar, "field 'toolbar'" , Toolbar.class);
        viewToolbar = view;
        // DebouncingOnClickListener drops a second click that arrives before it re-enables, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get a single typed lookup and no listener.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvYiXuan = Utils.findRequiredViewAsType(source, R.id.tv_yixuan, "field 'tvYiXuan'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        // tv_jian and tv_jia need both the field and the click, so they follow the same pattern as
        // the toolbar.
        view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tvJian' and method 'onViewClicked'");
        target.tvJian = Utils.castView(view, R.id.tv_jian, "field 'tvJian'", TextView.class);
        viewTvJian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tvJia' and method 'onViewClicked'");
        target.tvJia = Utils.castView(view, R.id.tv_jia, "field 'tvJia'", TextView.class);
        viewTvJia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit =  Utils.castView(view , R.id.btn_submit, "field 'btnSubmit'" , TextView.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vLine is a plain View, so the lookup needs no cast.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.llSpecification = Utils.findRequiredViewAsType(source, R.id.ll_specification, "field 'llSpecification'", LinearLayout.class);
        // Has to be a SkuSelectScrollView, since initData passes it the Sku list and the pick
        // listener.
        target.skuView = Utils.findRequiredViewAsType(source, R.id.sku_view, "field 'skuView'", SkuSelectScrollView.class);
        // Click-only ids: the view is looked up and kept, but nothing is written to the fragment.
        view = Utils.findRequiredView(source, R.id.v_top, "method 'onViewClicked'");
        viewVTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_car, "method 'onViewClicked'");
        viewTvShopCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        viewTvPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws on a second call; onDestroyView makes one call per bind.
        BuyXinDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        // With these fields nulled, BuyXinDialog.dismiss finds tvYiXuan null and posts no event.
        target.toolbar = null;
        target.tvNumber = null;
        target.tvChoose = null;
        target.ivPic = null;
        target.tvMoney = null;
        target.tvYiXuan = null;
        target.tvDiscount = null;
        target.tvJian = null;
        target.tvShopNumber = null;
        target.tvJia = null;
        target.btnSubmit = null;
        target.vLine = null;
        target.llSpecification = null;
        target.skuView = null;

        // Each anonymous listener holds target; detaching all seven releases the fragment. Every
        // view reference must be non-null, so the constructor must have completed.
        viewToolbar.setOnClickListener(null);
        // Each view reference is dropped right after its listener is detached.
        viewToolbar = null;
        viewTvJian.setOnClickListener(null);
        viewTvJian = null;
        viewTvJia.setOnClickListener(null);
        viewTvJia = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewVTop.setOnClickListener(null);
        viewVTop = null;
        viewTvShopCar.setOnClickListener(null);
        viewTvShopCar = null;
        viewTvPay.setOnClickListener(null);
        viewTvPay = null;
    }
}
