/*
 * Shows a finished run on an AMap map for sharing: the route is drawn as a line with start and end
 * markers, and the run's distance, date, time, speed and calories appear beside the user's avatar
 * and nickname. The screen is opened through start, which packs the run entity and its path record
 * into the intent that createView unpacks. The share button opens a dialog; on confirm the map is
 * captured after a delay, combined with the run data into an image and passed to
 * WXShareUtils.shareWeb. mAMap is set only in initMap, and lifecycle callbacks reach the MapView
 * only after that.
 */
package com.alribex.dawn.ui.mine.bracelet.physical;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.mine.bracelet.fragment.ShareMapView;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.ui.mine.bracelet.physical.entity.PathRecord;
import com.alribex.dawn.ui.mine.invite.dialog.ShareInviteDialog;
import com.alribex.dawn.utils.DateUtils;
import com.alribex.dawn.wxapi.WXShareUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.utils.HToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhysicalShareRunMapActivity extends BaseMvpActivity {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.txt_Kilometers)
    TextView txtKilometers;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_speed)
    TextView txtSpeed;
    @BindView(R.id.txt_calories)
    TextView txtCalories;
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.rl_group)
    RelativeLayout rlGroup;

    ShareInviteDialog shareInviteDialog;
    private AMap mAMap;
    private MoveMentEntity entity;
    private PathRecord record;
    private Context mContext = this;

    /**
     * The extra keys "entity" and "record" must match the ones read in createView; the entity
     * travels as Serializable and the record as Parcelable.
     */
    public static void start(Context context, MoveMentEntity entity, PathRecord record) {
        Intent intent = new Intent(context, PhysicalShareRunMapActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("record", record);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical_share_run_map;
    }

    @Override
    protected void createView() {
        transparentStatusBar(R.id.v_title);
        // The MapView must receive onCreate before initMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        // The extras are read before initMap and setfromandtoMarker, because both dereference
        // record.
        entity = (MoveMentEntity) getIntent().getSerializableExtra("entity");
        record= getIntent().getParcelableExtra("record");

        ImageLoader.loadImageError(mContext, "http://images.example/" + UserManager.getInstance().getUser().getAvatar(), cvAvatar);
        txtNickname.setText(UserManager.getInstance().getUser().getNickname());
        // The distance is divided by 1000 for display, so for example a distance of 2500 is shown
        // as 2.5.
        txtKilometers.setText(String.valueOf(Float.valueOf(entity.getDistance())/1000));
        txtDate.setText(DateUtils.timesMonDay(entity.getCreate_time(), "yyyy/MM/dd  HH:mm"));
        txtTime.setText(DateUtils.secondToTimes(Long.valueOf(entity.getTime())));
        txtSpeed.setText(DateUtils.secondToTimess(Long.valueOf(entity.getTake_time())));
        txtCalories.setText(entity.getCalorie());
        initMap();
        setfromandtoMarker();
    }

    private void initMap() {
        mAMap = mapView.getMap();
        // CameraPosition takes target, zoom, tilt and bearing, so this centers on the first path
        // point at zoom 15 with no tilt and a 30 degree bearing. The path must hold at least one
        // point, or get(0) throws.
        CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(record.getPathline().get(0).latitude, record.getPathline().get(0).longitude), 15, 0, 30));
        mAMap.moveCamera(mUpdate);
        List<LatLng> latLngs = getLatLngs();

        PolylineOptions mPolylineOptions = new PolylineOptions()
                .width(20)
                .color(getResources().getColor(R.color.colorTxt9293))
                .setDottedLine(false)
                .geodesic(true)
                .visible(true)
                .addAll(latLngs);
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.getUiSettings().setCompassEnabled(false);
        // Replaces the zoom of 15 set above while keeping the camera centered on the start point.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        mAMap.addPolyline(mPolylineOptions);
    }

    /**
     * Builds a fresh list holding a new LatLng for each path point, in recorded order, so the
     * polyline runs from the first point to the last.
     */
    private List<LatLng> getLatLngs() {
        List<LatLng> latLngs = new ArrayList<>();
        List<LatLng> pathline = record.getPathline();
        for (int i = 0; i < pathline.size(); i++) {
            latLngs.addAll(Collections.singleton(new LatLng(record.getPathline().get(i).latitude, record.getPathline().get(i).longitude)));
        }
        return latLngs;
    }

    /**
     * 末端点
     */
    private void setfromandtoMarker() {
        // The first point gets the arrived icon and the last point the not-arrived icon; a path
        // with one point puts both markers on the same spot.
        mAMap.addMarker(new MarkerOptions()
                .position(new LatLng(record.getPathline().get(0).latitude, record.getPathline().get(0).longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.arrived_icon)));
        mAMap.addMarker(new MarkerOptions()
                .position(new LatLng(record.getPathline().get(record.getPathline().size() - 1).latitude, record.getPathline().get(record.getPathline().size() - 1).longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.not_arrived_icon)));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onLoadFail(String text) {

    }

    @Override
    protected void onDestroy() {
        // The MapView is torn down before the activity's own onDestroy, and only if initMap has
        // run.
        if (null != mAMap) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mAMap is non-null only after initMap, so resume and pause are forwarded to the map only
        // once it has been set up.
        if (null != mAMap) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mAMap) {
            mapView.onPause();
        }
    }


    /**
     * Each click arrives with the tapped view, so the switch picks the action by id: ll_back
     * closes the screen and btn_share starts the share flow.
     */
    @OnClick({R.id.ll_back, R.id.cv_avatar, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_share:
                share();
                break;
        }
    }

    public void share() {
        // The dialog is created once and reused; the listener below is set again on every call,
        // replacing the previous one.
        if (shareInviteDialog == null) {
            shareInviteDialog = new ShareInviteDialog(mContext, "1");
        }

        if (!shareInviteDialog.isShowing()) {
            shareInviteDialog.show();
        }
        shareInviteDialog.setDialogListener(new ShareInviteDialog.OnDialogListener() {
            @Override
            public void onConfirm(String type) {
                // Shows progress, closes the dialog and waits 5000 ms before capturing the map;
                // the type chosen in the dialog is carried through to the share call.
                showProgressDialog("正在生成中...");
                shareInviteDialog.dismiss();
                new  Handler().postDelayed(new Runnable(){
                    public void run() {
                        screenShotView(type);
                    }
                }, 5000);
            }
        });
    }

    private void screenShotView(String type) {
        mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap,int status) {
                // The progress dialog is dismissed before the null test, so it closes on both
                // success and failure; the status argument is not checked.
                dismissLoadingProgress();
                if (bitmap==null){
                    HToastUtil.showShort("生成失败");
                    return;
                }
                // Composes a 1080 by 1920 share image from the map screenshot and the run data,
                // then passes it on for sharing, 500 ms later, once the avatar has loaded.
                final ShareMapView shareMapView = new ShareMapView(mContext,  bitmap, 1080, 1920);
                shareMapView.setDate(entity);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        WXShareUtils.shareWeb(type, shareMapView.createImage());
                    }
                }, 500);
            }
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

        });
    }
}
