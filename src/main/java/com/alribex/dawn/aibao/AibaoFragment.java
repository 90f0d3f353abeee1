/*
 * Shows a map of nearby rental stations and the user's current order. Location fixes and finished
 * camera moves both feed mynearbyst, whose result rebuilds the station markers and the fixed
 * center marker; tapping a marker selects a station into nearbyAibao and fades the station card in
 * while the scan card fades out. In parallel, homeOrder loads the current order into
 * aibaoOrderList, and its order_status (1 to 6) decides the banner, the blocking dialog and
 * whether the scan button opens the scanner. The MapView lifecycle is forwarded by hand from the
 * fragment callbacks, and initListener needs aMap already fetched in initView.
 */
package com.alribex.dawn.aibao;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.PermissionUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.activity.CaptureActivity;
import com.alribex.dawn.aibao.activity.RentReturnAibaoActivity;
import com.alribex.dawn.aibao.bean.AibaoOrderList;
import com.alribex.dawn.aibao.bean.NearbyAibao;
import com.alribex.dawn.aibao.dialog.NavMapDialog;
import com.alribex.dawn.aibao.utils.AiBaoUtils;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the map's info window adapter, so every marker whose info window is shown gets the
 * same inflated layout.
 */
public class AibaoFragment extends BaseFragment implements AMap.InfoWindowAdapter {

    @BindView(R.id.cv_scan)
    CardView cv_scan;

    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    @BindView(R.id.cl_station)
    ConstraintLayout cl_station;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_tel)
    TextView tv_tel;

    @BindView(R.id.tv_rent_count)
    TextView tv_rent_count;

    @BindView(R.id.tv_open_time)
    TextView tv_open_time;

    @BindView(R.id.tv_rent)
    TextView tv_rent;

    @BindView(R.id.tv_return)
    TextView tv_return;

    @BindView(R.id.cl_rent_state)
    ConstraintLayout cl_rent_state;

    @BindView(R.id.tv_rent_state)
    TextView tv_rent_state;

    @BindView(R.id.map_view)
    MapView map_view;

    private AMap aMap;

    /**
     * Stored in the center marker's period field so click handling can tell it from station
     * markers, whose period holds the station id.
     */
    private final int CENTER_MARKER_ID  = 99999;

    /**
     * Station markers from the latest nearby query; destroyed and rebuilt as a whole on each
     * result.
     */
    private List<Marker> aibaoMarkers = new ArrayList<>();
    /**
     * Marker pinned by pixels to the screen point of the camera target; recreated after each
     * station refresh so it is drawn over the new markers.
     */
    private Marker       centerMarker;

    /**
     * Kept in a field because the locate button, the permission event and a granted permission all
     * apply this same style to the map again.
     */
    private MyLocationStyle myLocationStyle;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int contentView() {
        return R.layout.fragment_aibao;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView does not follow the fragment lifecycle by itself, so each callback here forwards
        // to it.
        map_view.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        map_view.onResume();
        // The order is reloaded on every resume while the fragment is shown, so a return from the
        // order, pay or scan screens refreshes the banner and dialog.
        if (isVisibleToUser) {
            homeOrder();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map_view.onSaveInstanceState(outState);
    }

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        // The fragment's arguments bundle is what the map receives as its creation state.
        map_view.onCreate(arguments);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);

        // Requests location access before the map is set up; the grant callback only re-applies
        // the location style, so it depends on myLocationStyle being assigned below by then.
        getLocationPermissions();

        if (aMap == null) {
            aMap = map_view.getMap();
        }

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-100);

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0f);
        // Transparent stroke and fill with zero width leave only the location dot, without an
        // accuracy circle.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // Starts at a wide zoom; the first location fix then zooms to 17.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(5));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Fires after every finished pan or zoom, so the stored coordinates and the
                // UserManager copy always follow the map center rather than the device position,
                // and the station list is refetched for that center.
                LatLng target = cameraPosition.target;
                lng = target.longitude;
                lat = target.latitude;
                UserManager.getInstance().setLng(String.valueOf(lng));
                UserManager.getInstance().setLat(String.valueOf(lat));
                mynearbyst(lng, lat);
            }
        });
        aMap.setInfoWindowAdapter(this);

    }

    @Override
    public void initListener() {
        //定位改变回调监听器
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A fix overwrites lat and lng with the device position until the next camera move
                // replaces them with the map center.
                lng = location.getLongitude();
                lat = location.getLatitude();
                if (location.getExtras() != null) {

                    Bundle bundle = location.getExtras();
                    address = bundle.getString("address");
                }
                // Zooming moves the camera, which also ends in onCameraChangeFinish and a second
                // nearby query for the camera center.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

                mynearbyst(location.getLongitude(), location.getLatitude());
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The first center marker is created once the map has loaded, since
                // getCenterMarker needs a valid projection to place it in pixels.
                centerMarker = getCenterMarker();
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                // Returning false for the center marker leaves that click to the map's default
                // handling.
                if (marker.getPeriod() == CENTER_MARKER_ID) return false;

                NearbyAibao clickAibao = getClickAibao(marker);
                if (clickAibao == null) return false;

                // Tapping the already selected station toggles it off: the selection is cleared,
                // the card hidden and every flag reset to the plain icon.
                if (nearbyAibao != null && nearbyAibao.id == clickAibao.id) {
                    nearbyAibao = null;

                    if (cl_station.getVisibility() == View.VISIBLE) {
                        hideAibaoStation();
                    }

                    for (Marker m : aibaoMarkers) {
                        m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.aibao_flag));
                    }
                } else {
                    // Any other station becomes the selection; the loop then marks only the marker
                    // whose period equals its id, e.g. selecting id 12 gives marker 12 the
                    // selected flag and all others the plain one.
                    setClickAibao(clickAibao);

                    for (Marker m : aibaoMarkers) {
                        int flagId = nearbyAibao.id == m.getPeriod() ? R.drawable.aibao_flag_seleted : R.drawable.aibao_flag;
                        m.setIcon(BitmapDescriptorFactory.fromResource(flagId));
                    }

                }
                return true;
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Tapping empty map clears the selection the same way as tapping the selected
                // marker again.
                nearbyAibao = null;
                if (cl_station.getVisibility() == View.VISIBLE) {
                    hideAibaoStation();
                }
                for (Marker m : aibaoMarkers) {
                    m.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.aibao_flag));
                }
            }
        });
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Only the center marker shows an info window, so this opens the nearby list for
                // the current lat and lng.
                NavigationUtils.nearbyList(mActivity, lng, lat);
            }
        });

    }

    /**
     * Requests the "LOCATION" permission group only when not yet granted; a denial does nothing,
     * leaving the map without a location fix.
     */
    private void getLocationPermissions() {
        if (!PermissionUtils.isGranted("LOCATION")) {
            PermissionUtils.permission("LOCATION").callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    aMap.setMyLocationStyle(myLocationStyle);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                }
            }).request();
        }
    }

    /**
     * Last known coordinates: set by location fixes and by finished camera moves, and passed to
     * the nearby list screen.
     */
    private double lat;
    private double lng;
    /**
     * Holds the "address" extra of the last fix when the location carries extras.
     */
    private String address;

    /**
     * Last station list from the server; marker taps are resolved against it by id.
     */
    private List<NearbyAibao> aibaoList = new ArrayList<>();

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // Events arrive through the base class because isRegisterEventBus returns true.
        switch (event.code) {
            case EventbusConstant.REFRESH_AIBAO_ORDER:
                homeOrder();
                break;
            case EventbusConstant.GET_LOCATION_PERMISSION:
                aMap.setMyLocationStyle(myLocationStyle);
                break;
            case EventbusConstant.AIBAO_NEARBY_STATION:
                if (nearbyAibao != null) {
                    // Opens the detail of the selected station only; with no selection the event
                    // is ignored.
                    NavigationUtils.aibaoDetail(mActivity, nearbyAibao.station_no, nearbyAibao.lng, nearbyAibao.lat);
                }
                break;
        }
    }

    @OnClick({R.id.cv_scan, R.id.iv_scan, R.id.iv_service, R.id.tv_nav, R.id.tv_aibao_detail, R.id.iv_location
            , R.id.cl_station, R.id.cl_rent_state})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_location:
                aMap.setMyLocationStyle(myLocationStyle);
                break;
            case R.id.cv_scan:
            case R.id.iv_scan:
                // Both scan views open the scanner through goCapture, after requesting the camera
                // permission if it is missing; on denial nothing happens.
                if (!PermissionUtils.isGranted("CAMERA")) {
                    PermissionUtils.permission("CAMERA").callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            goCapture();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                        }
                    }).request();
                } else {
                    goCapture();
                }
                break;
            case R.id.iv_service:
                NavigationUtils.aibaoHelpCenter(mActivity);
                break;
            case R.id.cl_rent_state:
            case R.id.tv_aibao_detail:
                // The order detail opens only once homeOrder has loaded an order.
                if (aibaoOrderList != null) {
                    NavigationUtils.aibaoUseDetail(mActivity, aibaoOrderList.order_no, 0);
                }
                break;
            case R.id.tv_nav:
                // Navigation and station detail both need a selected station; without one the
                // click is ignored.
                if (nearbyAibao == null) return;

                NavMapDialog navMapDialog = new NavMapDialog(mActivity, nearbyAibao.station_address, nearbyAibao.lng, nearbyAibao.lat);
                new XPopup.Builder(mActivity)
                        .asCustom(navMapDialog)
                        .show();
                break;
            case R.id.cl_station:
                if (nearbyAibao == null) return;

                NavigationUtils.aibaoDetail(mActivity, nearbyAibao.station_no, nearbyAibao.lng, nearbyAibao.lat);
                break;
        }
    }

    /**
     * Decides by the loaded order status whether the scanner may open. Statuses 1, 3 and 6 show
     * the same blocking dialog as setRentState instead; 2, 4, 5 and any other value open the
     * scanner with that status. With no order loaded it opens with -1, e.g. order_status 3 shows
     * the pay dialog while order_status 7 opens the scanner with 7.
     */
    private void goCapture() {
        if (aibaoOrderList != null) {
            if (aibaoOrderList.order_status == 1) {
                showRentStateDialog("\u60a8\u6709\u4e00\u7b14\u5f85\u786e\u8ba4\u7684\u8ba2\u5355\uff0c\u9700\u8981\u5148\u7ed3\u675f\u8be5\u8ba2\u5355\u540e\uff0c\u624d\u53ef\u4ee5\u518d\u6b21\u79df\u501f\u3002", "\u7ed3\u675f\u8ba2\u5355", "\u67e5\u770b\u8be6\u60c5");
            } else if (aibaoOrderList.order_status == 2) {
                NavigationUtils.capture(mActivity, CaptureActivity.AIBAO_RENT_RETURN, aibaoOrderList.order_status);
            } else if (aibaoOrderList.order_status == 3) {
                showRentStateDialog("\u60a8\u6709\u4e00\u7b14\u8ba2\u5355\u672a\u652f\u4ed8\uff0c\u7acb\u5373\u652f\u4ed8\u540e\u53ef\u8fdb\u884c\u79df\u501f\u3002", "\u7acb\u5373\u652f\u4ed8", "\u53d6\u6d88");
            } else if (aibaoOrderList.order_status == 4) {
                NavigationUtils.capture(mActivity, CaptureActivity.AIBAO_RENT_RETURN, aibaoOrderList.order_status);
            } else if (aibaoOrderList.order_status == 5) {
                NavigationUtils.capture(mActivity, CaptureActivity.AIBAO_RENT_RETURN, aibaoOrderList.order_status);
            } else if (aibaoOrderList.order_status == 6) {
                showRentStateDialog("\u60a8\u6709\u4e00\u7b14\u8ba2\u5355\u5f85\u5904\u7406\uff0c\u8bf7\u7b49\u5f85\u5904\u7406\u5b8c\u6210\u540e\u518d\u8fdb\u884c\u79df\u501f\u3002", "\u67e5\u770b\u8be6\u60c5", "\u786e\u8ba4");
            } else {
                NavigationUtils.capture(mActivity, CaptureActivity.AIBAO_RENT_RETURN, aibaoOrderList.order_status);
            }
        } else {
            NavigationUtils.capture(mActivity, CaptureActivity.AIBAO_RENT_RETURN, -1);
        }
    }

    /**
     * Coordinates are sent as strings under "lng" and "lat"; a failed request is ignored, so the
     * previous markers stay on the map.
     */
    private void mynearbyst(double lng, double lat) {

        Map<String, String> properties = new HashMap<>();

        properties.put("lng", String.valueOf(lng));
        properties.put("lat", String.valueOf(lat));

        addDisposable(BaseRetrofit.dawn().mynearbyst(properties)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<List<NearbyAibao>>() {
                    @Override
                    public void onSuccess(List<NearbyAibao> aibaos, String desc) {
                        addAibaoMarkers(aibaos);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                }));
    }

    /**
     * Replaces the station list and all station markers with the new result; null data clears the
     * markers. The selection in nearbyAibao and the station card are left as they are.
     */
    private void addAibaoMarkers(List<NearbyAibao> data) {
        aibaoList = data;
        for (Marker marker : aibaoMarkers) {
            marker.destroy();
        }
        aibaoMarkers.clear();

        if (data != null) {
            for (NearbyAibao aibao : data) {
                // LatLng takes latitude first, unlike the lng, lat order used by mynearbyst.
                LatLng latLng = new LatLng(aibao.lat, aibao.lng);
                // The station id goes into the marker's period so clicks can be mapped back to the
                // station.
                MarkerOptions options = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.aibao_flag))
                        .period(aibao.id)
                        .position(latLng);

                aibaoMarkers.add(aMap.addMarker(options));
            }
        }

        // The old center marker is destroyed before a new one is placed, so only one exists at a
        // time.
        if (centerMarker != null) {
            centerMarker.destroy();
        }
        centerMarker = getCenterMarker();
    }

    /**
     * Places the marker by pixel position at the screen point of the camera target, so it stays
     * fixed on screen while the map moves underneath, and shows its info window at once.
     */
    private Marker getCenterMarker() {
        Marker marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.aibao_location_flag)).period(CENTER_MARKER_ID));
        CameraPosition cameraPosition = aMap.getCameraPosition();

        LatLng latLng = cameraPosition.target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        marker.setPositionByPixels(screenPosition.x, screenPosition.y);
        marker.showInfoWindow();
        return marker;
    }

    /**
     * Currently selected station, or null when none is selected; navigation, station detail and
     * the nearby station event all read it.
     */
    private NearbyAibao nearbyAibao;

    /**
     * Fills the station card from the given station and fades it in if it is not already visible;
     * null clears the selection and hides the card unless the scan card is already invisible.
     */
    private void setClickAibao(NearbyAibao aibao) {
        nearbyAibao = aibao;

        if (aibao != null) {
            ImageLoader2.withRound(mActivity, aibao.cover, R.dimen.pt_24, R.drawable.placeholder_square, iv_cover);

            tv_title.setText(aibao.station_name);
            tv_address.setText("\u5730\u70b9 : " + aibao.station_address);
            tv_open_time.setText("\u8425\u4e1a\u65f6\u95f4 : " + aibao.on_time);
            tv_tel.setText("\u7535\u8bdd : " + aibao.tel);

            tv_rent_count.setText(AiBaoUtils.getUsedCount(aibao.amount_num));
            // Rent availability tests ab_free_num != 0 while return availability tests kc_free_num
            // > 0; e.g. kc_free_num 3 puts 3 into the return text, with the return drawable and
            // color c32a57c, while 0 gives the other text, drawable and color c797878.
            tv_rent.setText(aibao.ab_free_num != 0 ? "\u6709" : "\u65e0");
            tv_return.setText(aibao.kc_free_num > 0 ? "\u53ef\u5f52\u8fd8 \u5269\u4f59\u5361\u69fd" + aibao.kc_free_num + " \u4e2a" : "\u4e0d\u53ef\u5f52\u8fd8 \u65e0\u5269\u4f59\u5361\u69fd");

            tv_rent.setCompoundDrawablesRelativeWithIntrinsicBounds(aibao.ab_free_num != 0 ? R.drawable.aibao_nearby_list_rent : R.drawable.aibao_nearby_list_unrent, 0, 0, 0);
            tv_return.setCompoundDrawablesRelativeWithIntrinsicBounds(aibao.kc_free_num > 0 ? R.drawable.aibao_nearby_list_return : R.drawable.aibao_nearby_list_unreturn, 0, 0, 0);

            tv_rent.setTextColor(aibao.ab_free_num != 0 ? ContextCompat.getColor(mActivity, R.color.c32a57c) : ContextCompat.getColor(mActivity, R.color.c797878));
            tv_return.setTextColor(aibao.kc_free_num > 0 ? ContextCompat.getColor(mActivity, R.color.c32a57c) : ContextCompat.getColor(mActivity, R.color.c797878));

            // Skipping the animation when the card is already visible avoids restarting the fade
            // when switching between stations.
            if (cl_station.getVisibility() != View.VISIBLE) {
                showAibaoStation();
            }
        } else {
            if (cv_scan.getVisibility() != View.INVISIBLE) {
                hideAibaoStation();
            }
        }

    }

    /**
     * The station card and the scan card swap places: one fades in while the other fades out.
     */
    private void showAibaoStation() {
        showHideAnim(cl_station, true);
        showHideAnim(cv_scan, false);
    }

    private void hideAibaoStation() {
        showHideAnim(cl_station, false);
        showHideAnim(cv_scan, true);
    }

    /**
     * Fades a view in or out over 300 ms by animating alpha.
     */
    private void showHideAnim(final View target, final boolean isShow) {
        // The view is made visible first so the fade-in can be seen and the fade-out starts from a
        // visible view.
        target.setVisibility(View.VISIBLE);
        ObjectAnimator animator;
        if (isShow) {
            animator = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        } else {
            animator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
        }
        animator.setDuration(300);
        animator.start();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden views end INVISIBLE rather than GONE, so they keep their layout space and
                // the visibility checks elsewhere compare against INVISIBLE.
                target.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Linear search of the last station list for the id stored in the marker's period; returns the
     * first match or null when the marker belongs to no listed station.
     */
    private NearbyAibao getClickAibao(Marker marker) {
        for (NearbyAibao aibao : aibaoList) {
            if (aibao.id == marker.getPeriod()) {
                return aibao;
            }
        }
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A full custom view is returned, so the default info window frame is not used; the same
        // layout serves any marker.
        return LayoutInflater.from(mActivity).inflate(R.layout.marker_aibao_nearyby, null);
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Unused by the map because getInfoWindow already returns a view.
        return null;
    }

    /**
     * Current order from homeOrder, or null when none is loaded or the server returned none; scan,
     * banner and dialog buttons all read it.
     */
    private AibaoOrderList aibaoOrderList;

    /**
     * Loads the current order; a failure is ignored, leaving the previous order and UI in place.
     */
    private void homeOrder() {
        addDisposable(BaseRetrofit.dawn().homeOrder()
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<AibaoOrderList>() {
                    @Override
                    public void onSuccess(AibaoOrderList data, String desc) {
                        aibaoOrderList = data;

                        // Any open status dialog is closed first, so a refresh after paying or
                        // finishing an order does not leave a dialog for the old status.
                        if (commonDialog != null && !commonDialog.isDismiss()) {
                            commonDialog.dismiss();
                        }

                        // A null order hides the rent banner.
                        if (aibaoOrderList != null) {
                            setRentState(aibaoOrderList.order_status);
                        } else {
                            cl_rent_state.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                }));
    }

    /**
     * Statuses 2 and 5 show the banner with their own text; 1, 3 and 6 hide it and show a blocking
     * dialog; 4 and any other value only hide it.
     */
    private void setRentState(int state) {
        if (state == 1) {
            showRentStateDialog("\u60a8\u6709\u4e00\u7b14\u5f85\u786e\u8ba4\u7684\u8ba2\u5355\uff0c\u9700\u8981\u5148\u7ed3\u675f\u8be5\u8ba2\u5355\u540e\uff0c\u624d\u53ef\u4ee5\u518d\u6b21\u79df\u501f\u3002", "\u7ed3\u675f\u8ba2\u5355", "\u67e5\u770b\u8be6\u60c5");
            cl_rent_state.setVisibility(View.GONE);
        } else if (state == 2) {
            tv_rent_state.setText("\u79df\u501f\u4e2d...");
            cl_rent_state.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            showRentStateDialog("\u60a8\u6709\u4e00\u7b14\u8ba2\u5355\u672a\u652f\u4ed8\uff0c\u7acb\u5373\u652f\u4ed8\u540e\u53ef\u8fdb\u884c\u79df\u501f\u3002", "\u7acb\u5373\u652f\u4ed8", "\u53d6\u6d88");
            cl_rent_state.setVisibility(View.GONE);
        } else if (state == 4) {
            cl_rent_state.setVisibility(View.GONE);
        } else if (state == 5) {
            tv_rent_state.setText("\u5f85\u5f52\u8fd8...");
            cl_rent_state.setVisibility(View.VISIBLE);
        } else if (state == 6) {
            showRentStateDialog("\u60a8\u6709\u4e00\u7b14\u8ba2\u5355\u5f85\u5904\u7406\uff0c\u8bf7\u7b49\u5f85\u5904\u7406\u5b8c\u6210\u540e\u518d\u8fdb\u884c\u79df\u501f\u3002", "\u67e5\u770b\u8be6\u60c5", "\u786e\u8ba4");
            cl_rent_state.setVisibility(View.GONE);
        } else {
            cl_rent_state.setVisibility(View.GONE);
        }
    }

    /**
     * The one status dialog that may be on screen; replaced each time showRentStateDialog runs.
     */
    private CommonDialog commonDialog;

    /**
     * Builds a two-button dialog whose buttons act on the order status at click time, not at
     * creation, by rereading aibaoOrderList.
     */
    private void showRentStateDialog(String content, String right, String left) {
        // Dismissing the previous dialog first keeps at most one status dialog on screen.
        if (commonDialog != null && !commonDialog.isDismiss()) {
            commonDialog.dismiss();
        }
        commonDialog = new CommonDialog(mActivity, "", content, right, left, ContextCompat.getColor(mActivity, R.color.c32a57c), ContextCompat.getColor(mActivity, R.color.c3f3f40));
        // Right button: status 1 opens the rent/return screen with have_hc and device_id, 3 opens
        // payment with the whole order, 6 opens order detail; other statuses do nothing.
        commonDialog.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aibaoOrderList == null) return;

                if (aibaoOrderList.order_status == 1) {
                    NavigationUtils.rentReturnAibao(mActivity, RentReturnAibaoActivity.AIBAO_STATE_RENT, aibaoOrderList.have_hc, 0, aibaoOrderList.device_id);
                } else if (aibaoOrderList.order_status == 2) {

                } else if (aibaoOrderList.order_status == 3) {
                    NavigationUtils.aibaoOrderPay(mActivity, aibaoOrderList);
                } else if (aibaoOrderList.order_status == 4) {

                } else if (aibaoOrderList.order_status == 5) {

                } else if (aibaoOrderList.order_status == 6) {
                    NavigationUtils.aibaoOrderDetail(mActivity, aibaoOrderList.order_no);
                }

            }
        });
        // Left button: statuses 1 and 4 open order detail by order_no; other statuses do nothing.
        commonDialog.setOnClickLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aibaoOrderList == null) return;

                if (aibaoOrderList.order_status == 1) {
                    NavigationUtils.aibaoOrderDetail(mActivity, aibaoOrderList.order_no);
                } else if (aibaoOrderList.order_status == 2) {

                } else if (aibaoOrderList.order_status == 3) {

                } else if (aibaoOrderList.order_status == 4) {
                    NavigationUtils.aibaoOrderDetail(mActivity, aibaoOrderList.order_no);
                } else if (aibaoOrderList.order_status == 5) {

                } else if (aibaoOrderList.order_status == 6) {

                }
            }
        });

        // No shadow background and no dismissal on outside touch, so the user has to press one of
        // the two buttons.
        new XPopup.Builder(mActivity)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .asCustom(commonDialog)
                .show();
    }
}
