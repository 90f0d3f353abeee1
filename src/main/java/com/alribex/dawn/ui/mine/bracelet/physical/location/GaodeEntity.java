package com.alribex.dawn.ui.mine.bracelet.physical.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.alribex.dawn.service.servicecode.RecordService;
import com.alribex.dawn.service.servicecode.impl.RecordServiceImpl;

/**
 * The outdoor workout's trace: AMap's location client fixes the position every interval; each fix is recorded
 * (RecordService) and handed to the screen, which adds the distance it covers through setSumDistance_m; the sum
 * goes back to the screen. The notification shows the time and distance and leads back to the screen.
 */
public class GaodeEntity {
    private static final String CHANNEL = "trace";
    public static Notification notification;
    private final Context context;
    private final Class<?> activity;
    private final int icon;
    private final AMapLocationClient client;
    private final AMapLocationClientOption option = new AMapLocationClientOption();
    private OnGaodeLibraryListen.DistanceListen distanceListen;
    private OnGaodeLibraryListen.LocationListen locationListen;
    private OnGaodeLibraryListen.DrawTraceListen drawTraceListen;
    private boolean is_trace_started;
    private double sumDistance_m;

    public GaodeEntity(Context context, Class<?> activity, int icon) {
        this.context = context;
        this.activity = activity;
        this.icon = icon;
        client = new AMapLocationClient(UtilsContextOfGaode.getContext());
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        RecordService recordService = new RecordServiceImpl(context);
        client.setLocationListener(location -> {
            if (location.getErrorCode() == 0) {
                recordService.recordSport(new LatLng(location.getLatitude(), location.getLongitude()), String.valueOf(location.getSpeed()));
            }
            if (locationListen != null) {
                locationListen.getCurrentGaodeLocation(location);
            }
            if (drawTraceListen != null) {
                drawTraceListen.drawTrace();
            }
        });
    }

    public void setDistanceListen(OnGaodeLibraryListen.DistanceListen distanceListen) {
        this.distanceListen = distanceListen;
    }

    public void setLocationListen(OnGaodeLibraryListen.LocationListen locationListen) {
        this.locationListen = locationListen;
    }

    public void setDrawTraceListen(OnGaodeLibraryListen.DrawTraceListen drawTraceListen) {
        this.drawTraceListen = drawTraceListen;
    }

    /** The interval between fixes in milliseconds, which the screen chooses by the kind of workout. */
    public void setTransportMode(int interval) {
        option.setInterval(interval);
    }

    public void startTrace() {
        is_trace_started = true;
        startLocation();
    }

    public void startLocation() {
        client.setLocationOption(option);
        client.startLocation();
    }

    public void closeLocation() {
        client.stopLocation();
    }

    public void stopTrace() {
        is_trace_started = false;
        client.stopLocation();
        client.onDestroy();
    }

    public boolean isIs_trace_started() {
        return is_trace_started;
    }

    public double getSumDistance_m() {
        return sumDistance_m;
    }

    public void setSumDistance_m(double sumDistance_m) {
        this.sumDistance_m = sumDistance_m;
        if (distanceListen != null) {
            distanceListen.getDistance(sumDistance_m);
        }
    }

    public Notification creatNotification(String time, String distance) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "运动", NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                new Intent(context, activity).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(icon).setContentTitle("运动中")
                .setContentText(time + "  " + distance + "米").setContentIntent(intent).setOngoing(true).build();
    }
}
