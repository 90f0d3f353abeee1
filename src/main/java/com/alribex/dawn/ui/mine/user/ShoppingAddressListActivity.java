/*
 * Shows the user's shipping addresses as a single unpaged list, and lets the user add, edit,
 * delete or mark one as default, or pick one for a caller. Each time the screen resumes, it hides
 * the list and asks the list presenter for addresses. The answer arrives in getAddressList, which
 * wraps it as one page, feeds the shared list base, and shows either the list or the empty panel.
 * Delete and set-default go through their own presenters and come back in deleteMsg and
 * modifyAddress. A delete triggers a full reload, while set-default patches flags in place using
 * the row saved in position. Network failures swap in a retry panel that reloads the list.
 */
package com.alribex.dawn.ui.mine.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.bean.Address;
import com.alribex.dawn.mvp.shop_address.AddressDeleteHandle;
import com.alribex.dawn.mvp.shop_address.AddressDeletePresenter;
import com.alribex.dawn.mvp.shop_address.AddressListHandle;
import com.alribex.dawn.mvp.shop_address.AddressListPresenter;
import com.alribex.dawn.mvp.shop_address.ModifyAddressHandle;
import com.alribex.dawn.mvp.shop_address.ModifyAddressPresenter;
import com.alribex.dawn.ui.commonList.CommonListActivity;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.alribex.dawn.ui.mine.shop_order.entity.PreConst;
import com.alribex.dawn.ui.mine.user.adapter.ShoppingAddressAdapter;
import com.lxj.xpopup.XPopup;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

/**
 * 收货列表页
 */
public class ShoppingAddressListActivity extends CommonListActivity<Address, ShoppingAddressAdapter> implements AddressListHandle, AddressDeleteHandle, ModifyAddressHandle {
    @InjectPresenter
    AddressListPresenter addressListPresenter;
    @InjectPresenter
    AddressDeletePresenter addressDeletePresenter;
    @InjectPresenter
    ModifyAddressPresenter modifyAddressPresenter;
    @BindView(R.id.v_line)
    View mView;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    private ShoppingAddressAdapter addressAdapter;
    /**
     * Set when the retry button is tapped, and cleared by the next successful list load.
     */
    private boolean netState = false;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address_add)
    TextView tvAddressAdd;

    private Context context = this;
    private String type;
    /**
     * Row whose default switch was tapped. It is read back in modifyAddress once the server
     * answers.
     */
    private int position;

    /**
     * Passes type under the "type" extra; the row-click handler changes behaviour when type is
     * "1".
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, ShoppingAddressListActivity.class).putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.shipping_address);
    }

    @Override
    protected void loadData() {
        super.loadData();
        type = getIntent().getStringExtra(PreConst.type);
        // Pull-to-refresh is off; reloading happens in onResume and through the retry button.
        commonSrl.setEnableRefresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hidden until getAddressList chooses between the list and the empty panel, so old rows
        // aren't shown while loading.
        commonSrl.setVisibility(View.GONE);
        addressListPresenter.getAddressList();
    }

    @Override
    protected ShoppingAddressAdapter getAdapter() {
        addressAdapter = new ShoppingAddressAdapter(context);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter index, so the bean is taken from the adapter's current
                // data.
                Address shoppingAddressBean = addressAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_edit:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", shoppingAddressBean);
                        ShippingAddressActivity.start(context, bundle);
                        break;
                    case R.id.ll_choise:
                        // Saved for modifyAddress, which flips the default flags only after the
                        // presenter reports success.
                        ShoppingAddressListActivity.this.position=position;
                        modifyAddressPresenter.setDefaultAddress(shoppingAddressBean.id);
                        break;
                }
            }
        });
        addressAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Address shoppingAddressBean = addressAdapter.getData().get(position);
                // Long press asks for confirmation. Only the dialog's right-hand button sends the
                // delete, and deleteMsg then reloads the list.
                CommonDialog commonDialog = new CommonDialog(ShoppingAddressListActivity.this, "是否删除地址?", "");
                commonDialog.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addressDeletePresenter.deleteAddress(shoppingAddressBean.id);
                    }
                });
                new XPopup.Builder(ShoppingAddressListActivity.this).asCustom(commonDialog).show();
                return true;
            }
        });
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In pick mode (type "1"), posts the tapped address on the event bus as
                // CHOOSE_ADDRESS and closes. Otherwise a plain tap does nothing.
                if (type.equals("1")) {
                    EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.CHOOSE_ADDRESS,addressAdapter.getData().get(position)));
                    finish();
                }
            }
        });
        return addressAdapter;
    }

    @Override
    protected void createView() {
        mView.setVisibility(View.VISIBLE);
        // Both this navigation text and the empty-panel button open the address form without data,
        // for a new address.
        navigation.setNegativeText("新增地址");
        navigation.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShippingAddressActivity.start(context);
            }
        });
        tvAddressAdd.setOnClickListener(v -> ShippingAddressActivity.start(context));
    }

    @Override
    public void onLoadFail(String msg) {
        // Only the two network-error messages show the retry panel; any other message is just
        // shown as a toast.
        if (getString(R.string.no_network).equals(msg)||getString(R.string.check_network).equals(msg)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            commonSrl.setVisibility(View.GONE);
            // Retry sets netState and reloads, keeping the list hidden until the result arrives.
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    netState = true;
                    commonSrl.setVisibility(View.GONE);
                    addressListPresenter.getAddressList();
                }
            });
            return;
        }
        HToastUtil.showShort(msg);
    }

    @Override
    protected DividerDecoration getDividerDecoration() {
        // Returning null leaves rows without a divider.
        return null;
    }

    @Override
    protected void getListData(RefreshEntityBean requestBean) {

    }

    @Override
    public void getAddressList(List<Address> data) {
        // The presenter returns the whole list, so it is wrapped as page 0 with total equal to its
        // size. For example, 3 addresses become current 0 and total 3, and setNoMoreData then
        // stops load-more.
        ResultListBean<Address> resultListBean = new ResultListBean<>();
        resultListBean.setCurrent(0);
        resultListBean.setTotal(data.size());
        resultListBean.setRecords(data);
        setCommonList(resultListBean);
        commonSrl.setNoMoreData(true);
        rlNoNetwork.setVisibility(View.GONE);
        if (netState) {
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        // An empty result shows the add-address panel in place of the list; otherwise the panel is
        // hidden and the list is shown.
        if (data.size() == 0) {
            commonSrl.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
        } else {
            if (llAddress.getVisibility() == View.VISIBLE) {
                llAddress.setVisibility(View.GONE);
            }
            if (commonSrl.getVisibility() == View.GONE) {
                commonSrl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void deleteMsg(String data) {
        HToastUtil.showShort(data);
        // Reloads rather than removing the row locally, so the list matches what the presenter
        // returns.
        addressListPresenter.getAddressList();
    }

    @Override
    public void modifyAddress(String data) {
        //将上次的默认地址改变
        addressAdapter.getData().get(addressAdapter.getLastDefaultPosition()).is_default="2";
        //将现在的地址设置为默认
        addressAdapter.getData().get(position).is_default="1";
        notifyDataSetChanged();
        HToastUtil.showShort(data);
    }
}
