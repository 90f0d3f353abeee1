/*
 * Bottom sheet that shows an address and offers two external map apps for it. Each button checks
 * whether its app's package is installed. If so, it launches that app with an ACTION_VIEW URI
 * built from the stored coordinates and closes the sheet; if not, it shows a toast and stays open.
 */
package com.alribex.dawn.aibao.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.utils.CoordinateUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class NavMapDialog extends BottomPopupView {

    private String address;
    /**
     * These coordinates are passed straight through to the second app, and converted first for the
     * first app.
     */
    private double lng;
    private double lat;
    /**
     * These are public, static and not final, so any code can change which packages are checked.
     */
    public static String BD_PACKAGE_NAME = "com.baidu.BaiduMap";
    public static String GD_PACKAGE_NAME = "com.autonavi.minimap";

    /**
     * This context is kept so that PackageManager can be queried and activities started from it.
     */
    private Context context;

    public NavMapDialog(Context context, String address, double lng, double lat) {
        super(context);
        this.context = context;
        this.address = address;
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_nav_map;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_address = findViewById(R.id.tv_address);
        TextView tv_baidu = findViewById(R.id.tv_baidu);
        TextView tv_gaode = findViewById(R.id.tv_gaode);

        tv_address.setText(address);
        tv_baidu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed only after a launch, so it stays open when the app is
                // missing.
                if (isInstalledBaiDuMap()) {
                    enterBaiDuMap();
                    dismiss();
                } else {
                    ToastUtils.showShort("未安装百度地图");
                }
            }
        });
        tv_gaode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInstalledGaoDeMap()) {
                    enterGaoDeMap(address);
                    dismiss();
                } else {
                    ToastUtils.showShort("未安装高德地图");
                }
            }
        });
    }

    /**
     * 判断百度地图App是否存在
     */
    public boolean isInstalledBaiDuMap() {
        return isPackageInstalled(BD_PACKAGE_NAME);
    }

    /**
     * 判断高德地图app是否存在
     */
    public boolean isInstalledGaoDeMap() {
        return isPackageInstalled(GD_PACKAGE_NAME);
    }

    /**
     * 判断目标应用是否安装在设备上
     */
    public boolean isPackageInstalled(String packageName) {
        // Installation is judged by a PackageManager query for the package.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动百度地图，坐标先转换为BD-09坐标系
     */
    public void enterBaiDuMap() {
        double[] bd09 = CoordinateUtils.gcj02ToBd09(lng, lat);
        // The location parameter takes bd09[1] followed by bd09[0], separated by a comma.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?" + "location=" + bd09[1] + "," + bd09[0]));
        context.startActivity(intent);
    }

    /**
     * 启动高德地图，规划到目的地的路线
     */
    public void enterGaoDeMap(String name) {
        // The start latitude and longitude are left empty, the start name is a fixed label, the
        // destination uses the unconverted lat and lng, and only the name is URI-encoded.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="+GD_PACKAGE_NAME +"&slat=" + "&slon=" + "&sname=" + "我的位置" + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=" + 0 + "&t=" + 2));
        context.startActivity(intent);
    }
}
