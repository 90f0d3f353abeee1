/*
 * Runs the screen for adding a new shipping address or editing an existing one, chosen by whether
 * the launching intent carries extras. loadData prefills the form in edit mode and asks
 * CitySelectPresenter for the region tree. citySelectSuccess flattens that tree into three
 * parallel option lists for a province-city-area picker, whose selection sets the region ids and
 * names kept in fields. The save click checks the form and sends it to either the modify or the
 * add presenter. Each success callback toasts, may post the address on EventBus, and closes the
 * screen.
 */
package com.alribex.dawn.ui.mine.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.bean.Address;
import com.alribex.dawn.mvp.city.CitySelectHandle;
import com.alribex.dawn.mvp.city.CitySelectPresenter;
import com.alribex.dawn.mvp.shop_address.AddressAddHandle;
import com.alribex.dawn.mvp.shop_address.AddressAddPresenter;
import com.alribex.dawn.mvp.shop_address.AddressDeleteHandle;
import com.alribex.dawn.mvp.shop_address.AddressDeletePresenter;
import com.alribex.dawn.mvp.shop_address.ModifyAddressHandle;
import com.alribex.dawn.mvp.shop_address.ModifyAddressPresenter;
import com.alribex.dawn.network.AppExecutors;
import com.alribex.dawn.ui.mine.user.bean.CitySelectBean;
import com.alribex.dawn.utils.CommonUtils;
import com.lxj.xpopup.XPopup;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加、编辑收货地址
 */
public class ShippingAddressActivity extends BaseMvpActivity implements AddressAddHandle, CitySelectHandle, ModifyAddressHandle, AddressDeleteHandle {


    /**
     * Presenters are injected by the base activity and report back through the Handle callbacks
     * this class implements.
     */
    @InjectPresenter
    AddressAddPresenter addressAddPresenter;
    @InjectPresenter
    CitySelectPresenter mCitySelectPresenter;
    @InjectPresenter
    ModifyAddressPresenter modifyAddressPresenter;
    @InjectPresenter
    AddressDeletePresenter addressDeletePresenter;

    @BindView(R.id.edit_nickname)
    EditText editNickname;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_postal_code)
    EditText editPostalCode;
    @BindView(R.id.txt_area_address)
    TextView txtAreaAddress;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.iv_default)
    ImageView iv_default;
    @BindView(R.id.navigation)
    BaseNavigationView navigation;

    //编辑收货地址所需
    private Address shoppingAddressBean;
    //添加和编辑收货地址所需
    private Address savedAddress;

    String nickname;
    String phone;
    String postalCode;
    String areaAddress;
    /**
     * Region ids and names are filled by edit-mode prefill or by picker selection, then sent as-is
     * on save, so an edit that never reopens the picker resends the original region.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    private String provincename;
    private String cityname;
    private String areaname;
    String address;
    private boolean isDefault = false;
    /**
     * Becomes true only once the picker has received its option lists; until then the area row
     * shows a loading toast instead of the picker.
     */
    private boolean isLoaded = false;
    List<CitySelectBean.ChildBeanXX> listProvince;
    /**
     * Parallel lists, indexed [province], [province][city] and [province][city][area], which the
     * picker needs to share the same shape.
     */
    List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    OptionsPickerView areaOptions;
    /**
     * Cached in loadData before the region request so that initAreaPicker can read them when it
     * builds the picker.
     */
    int submitColorRes;
    int cancelColorRes;
    String pickerSubmit;

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this)
                    .titleBar(navigation)
                    .init();
        navigation.setTitle("新增收货地址");
    }

    @Override
    protected void loadData() {
        // Any bundle here puts the screen in edit mode, so a caller passing extras must include an
        // Address under "data", or the reads below fail on null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shoppingAddressBean = (Address) bundle.getSerializable("data");

            //设置默认项
            editNickname.setText(shoppingAddressBean.username);//收货人
            editPhone.setText(shoppingAddressBean.mobile);//手机号
            editPostalCode.setText(shoppingAddressBean.email_code);//邮编
            this.provinceId = shoppingAddressBean.province_id;
            this.cityId = shoppingAddressBean.city_id;
            this.areaId = shoppingAddressBean.area_id;
            this.provincename = shoppingAddressBean.province;
            this.cityname = shoppingAddressBean.city;
            this.areaname = shoppingAddressBean.area;
            txtAreaAddress.setText(provincename + "-" + cityname + "-" + areaname);//地区
            editAddress.setText(shoppingAddressBean.address);//详细地址
            // The server flag is the string "1" for default; any other value, including null,
            // counts as not default.
            isDefault = TextUtils.equals("1", shoppingAddressBean.is_default);
            iv_default.setImageResource(TextUtils.equals("1", shoppingAddressBean.is_default) ? R.drawable.icon_add_address_default : R.drawable.icon_add_address_undefault);
            //如果是编辑收货地址
            navigation.setNegativeIcon(R.drawable.icon_white_delete);
        }

        submitColorRes = ContextCompat.getColor(this, R.color.colorTxt9293);
        cancelColorRes = ContextCompat.getColor(this, R.color.colorTxt99);
        pickerSubmit = getString(R.string.confirm);

        // The reply arrives in citySelectSuccess, which builds the area picker.
        mCitySelectPresenter.citySelect();

        //删除地址
        navigation.setOnNegativeIconListener(view -> {
            // The listener is set in both modes, but with no existing address there is nothing to
            // delete.
            if(shoppingAddressBean == null){
                return;
            }
            CommonDialog dialog = new CommonDialog(ShippingAddressActivity.this,"确定要删除该地址吗?","");
            // The delete request runs only when the dialog's right button is pressed; the reply
            // comes back in deleteMsg.
            dialog.setOnClickRightListener(v1 -> addressDeletePresenter.deleteAddress(shoppingAddressBean.id));
            new XPopup.Builder(ShippingAddressActivity.this).asCustom(dialog).show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    @OnClick({R.id.tv_save, R.id.rl_area_address, R.id.iv_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_default:
                //地址默认
                isDefault = !isDefault;
                iv_default.setImageResource(isDefault ? R.drawable.icon_add_address_default : R.drawable.icon_add_address_undefault);
                break;
            // Hides the keyboard first so it does not cover the picker, and skips show() if the
            // picker is already open.
            case R.id.rl_area_address://所在地区
                CommonUtils.hideSoft(this);
                if (isLoaded) {
                    if(!areaOptions.isShowing()){
                        areaOptions.show();
                    }
                } else {
                    HToastUtil.showShort(R.string.data_loading);
                }
                break;
            case R.id.tv_save://保存
                nickname = editNickname.getText().toString().trim();//收货人
                phone = editPhone.getText().toString().trim();//手机号
                postalCode = editPostalCode.getText().toString().trim();//邮编

                areaAddress = txtAreaAddress.getText().toString().trim();//地区
                address = editAddress.getText().toString().trim();//详细地址

                // Checks run in order and stop at the first failure: name, phone present, phone
                // matching the simple mobile pattern, area chosen, detail address. Postal code may
                // be empty.
                if (TextUtils.isEmpty(nickname)) {
                    HToastUtil.showShort(getString(R.string.nickname_is_not_null));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    HToastUtil.showShort(getString(R.string.phone_is_not_null));
                    return;
                }
                if(!RegexUtils.isMobileSimple(phone)){
                    HToastUtil.showShort(R.string.phone_format_error);
                    return;
                }
                // The area label is only written by edit-mode prefill or by a picker selection, so
                // this check stands for "region chosen".
                if (TextUtils.isEmpty(areaAddress)) {
                    HToastUtil.showShort(getString(R.string.select_area));
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    HToastUtil.showShort(getString(R.string.address_is_not_null));
                    return;
                }
                //组装数据
                savedAddress = new Address();
                savedAddress.username = nickname;
                savedAddress.mobile = phone;
                savedAddress.email_code = postalCode;
                savedAddress.province = provincename;
                savedAddress.city = cityname;
                savedAddress.area = areaname;
                savedAddress.address = address;

                //修改地址
                if (shoppingAddressBean != null) {
                    modifyAddressPresenter.modifyAddress(shoppingAddressBean.id,nickname,phone,postalCode,provinceId,provincename,cityId,cityname,areaId,areaname,address,isDefault);
                    // 添加地址
                } else {
                    addressAddPresenter.addressAdd(nickname,phone,postalCode,provinceId,provincename,cityId,cityname,areaId,areaname,address,isDefault);
                }
                break;
        }
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }

    @Override
    public void addressAdd(String msg, String id) {
        // savedAddress was assigned in the save branch before the request, so it is set
        // when this reply comes.
        savedAddress.id = id;
        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.ADD_NEW_ADDRESS, savedAddress));
        HToastUtil.showShort(msg);
        finish();
    }

    @Override
    public void citySelectSuccess(List<CitySelectBean> list) {
        // Only the children of the first top-level entry are used; they are the provinces.
        listProvince = list.get(0).getChild();

        for (int i = 0; i < listProvince.size(); i++) {//遍历省份

            ArrayList<String> City_List = new ArrayList<>();//该省的城市
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区

            for (int j = 0; j < listProvince.get(i).getChild().size(); j++) {//遍历该省份的所有城市
                City_List.add(listProvince.get(i).getChild().get(j).getName());//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区

                // A city with no areas gets one "" entry so that every city still has an area
                // list. For example, a province with cities A (areas a1, a2) and B (none) yields
                // options2 [A, B] and options3 [[a1, a2], [""]].
                if (listProvince.get(i).getChild().get(j).getChild() == null
                        || listProvince.get(i).getChild().get(j).getChild().size() == 0) {//如果无地区数据,建议添加空字符串,防止数据为null 导致三个选项长度不匹配造成崩溃
                    City_AreaList.add("");
                } else {
                    for (int k = 0; k < listProvince.get(i).getChild().get(j).getChild().size(); k++) {//该城市对应地区所有数据
                        City_AreaList.add(listProvince.get(i).getChild().get(j).getChild().get(k).getName());//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options1Items.add(listProvince.get(i).getName());
            options2Items.add(City_List);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);

        }

        // setPicker runs on the main thread and uses areaOptions, which initAreaPicker below
        // creates. The picker is marked loaded only after it holds the lists.
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                areaOptions.setPicker(options1Items, options2Items, options3Items);
                isLoaded = true;
            }
        });

        //初始化地区选择器
        initAreaPicker();
    }

    private void initAreaPicker() {
        areaOptions = new OptionsPickerBuilder(ShippingAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ids come from the original tree by the same indices used to build the option
                // lists. This works because the lists mirror the tree one to one.
                provinceId = "" + listProvince.get(options1).getId();
                cityId = "" + listProvince.get(options1).getChild().get(options2).getId();
                // A city without areas has only the "" placeholder at index 0, so the id is left
                // empty and the name is "". Picking city B above gives the label "Province-B-".
                areaId = (listProvince.get(options1).getChild().get(options2).getChild() == null
                        || listProvince.get(options1).getChild().get(options2).getChild().size() == 0)
                        ? "" : "" + listProvince.get(options1).getChild().get(options2).getChild().get(options3).getId();
                provincename = listProvince.get(options1).getName();
                cityname = options2Items.get(options1).get(options2);
                areaname = options3Items.get(options1).get(options2).get(options3);
                String tx = provincename
                        + "-" + cityname
                        + "-" + areaname;
                txtAreaAddress.setText(tx);
            }
        })
                .setSubmitColor(submitColorRes)//确定按钮文字颜色
                .setSubmitText(pickerSubmit)
                .setDecorView(findViewById(R.id.rl))
                .setDividerColor(submitColorRes)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))//标题背景颜色
                .setCancelColor(cancelColorRes)
                .setTextColorCenter(submitColorRes)
                .build();
    }

    @Override
    public void modifyAddress(String msg) {
        HToastUtil.showShort(msg);
        // savedAddress here holds only the names and fields set in the save branch; its id was not
        // set in this path.
        EventBusUtils.sendEvent(new BaseEventBus(15, savedAddress));
        finish();
    }

    @Override
    public void deleteMsg(String msg){
        ToastUtils.showShort(msg);
        finish();
    }

    /**
     * Opens in add mode, since no extras are passed.
     */
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, ShippingAddressActivity.class));
    }

    /**
     * Opens in edit mode; the bundle must carry the Address to edit under "data".
     */
    public static void start(Context activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, ShippingAddressActivity.class).putExtras(bundle));
    }
}
