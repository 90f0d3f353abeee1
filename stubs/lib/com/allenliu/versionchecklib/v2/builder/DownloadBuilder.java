// Stand-in for CheckVersionLib's DownloadBuilder: executeMission posts the version request, hands the body
// to the RequestVersionListener and, when it returns UIData, shows the custom version dialog. Its
// versionchecklib_version_dialog_commit button downloads the APK into the cache with the progress dialog
// (the failed dialog on error); cancel, on a forced update, calls the ForceUpdateListener.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final RequestVersionBuilder requestVersionBuilder;
    private final RequestVersionListener requestVersionListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean forceRedownload;
    private Integer newestVersionCode;
    private boolean showNotification = true;
    private ForceUpdateListener forceUpdateListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomDownloadFailedListener customDownloadFailedListener;
    private Context context;
    private UIData uiData;
    private Call call;
    private Dialog dialog;
    private volatile boolean cancelled;

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder, RequestVersionListener requestVersionListener) {
        this.requestVersionBuilder = requestVersionBuilder;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setNewestVersionCode(Integer newestVersionCode) {
        this.newestVersionCode = newestVersionCode;
        return this;
    }

    /** The stand-in never posts a download notification; progress shows in the downloading dialog only. */
    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        this.customDownloadFailedListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        this.context = context;
        AllenVersionChecker.getInstance().addMission(this);
        call = CLIENT.newCall(requestVersionBuilder.buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                boolean ok = response.isSuccessful();
                mainHandler.post(() -> {
                    if (cancelled) return;
                    if (!ok) {
                        requestVersionListener.onRequestVersionFailure("HTTP " + response.code());
                        return;
                    }
                    uiData = requestVersionListener.onRequestVersionSuccess(DownloadBuilder.this, body);
                    if (uiData != null) showVersionDialog();
                });
            }
        });
    }

    public void cancel() {
        cancelled = true;
        if (call != null) call.cancel();
        mainHandler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void showVersionDialog() {
        if (customVersionDialogListener == null) return;
        dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        onClick(dialog, "versionchecklib_version_dialog_commit", v -> {
            dialog.dismiss();
            startDownload();
        });
        onClick(dialog, "versionchecklib_version_dialog_cancel", v -> {
            dialog.dismiss();
            if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
        });
        dialog.show();
    }

    private void startDownload() {
        File apk = new File(context.getCacheDir(), "update_" + newestVersionCode + ".apk");
        if (apk.exists() && !forceRedownload) return;
        if (customDownloadingDialogListener != null) {
            dialog = customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
            dialog.show();
        }
        call = CLIENT.newCall(new Request.Builder().url(uiData.getDownloadUrl()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                mainHandler.post(DownloadBuilder.this::showFailedDialog);
            }

            @Override
            public void onResponse(Call c, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    mainHandler.post(DownloadBuilder.this::showFailedDialog);
                    return;
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        mainHandler.post(() -> {
                            if (customDownloadingDialogListener != null && dialog != null) {
                                customDownloadingDialogListener.updateUI(dialog, progress, uiData);
                            }
                        });
                    }
                } catch (IOException e) {
                    apk.delete();
                    mainHandler.post(DownloadBuilder.this::showFailedDialog);
                    return;
                }
                mainHandler.post(() -> {
                    if (dialog != null) dialog.dismiss();
                });
            }
        });
    }

    private void showFailedDialog() {
        if (dialog != null) dialog.dismiss();
        if (cancelled) return;
        if (customDownloadFailedListener == null) return;
        dialog = customDownloadFailedListener.getCustomDownloadFailed(context, uiData);
        onClick(dialog, "versionchecklib_failed_dialog_retry", v -> {
            dialog.dismiss();
            startDownload();
        });
        onClick(dialog, "versionchecklib_failed_dialog_cancel", v -> {
            dialog.dismiss();
            if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
        });
        dialog.show();
    }

    /** The library's own button ids in the app's dialog layouts, looked up by name. */
    private void onClick(Dialog dialog, String idName, View.OnClickListener listener) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id == 0 ? null : dialog.findViewById(id);
        if (view != null) view.setOnClickListener(listener);
    }
}
