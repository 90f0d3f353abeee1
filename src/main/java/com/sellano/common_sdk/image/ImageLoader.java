package com.sellano.common_sdk.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide wrapper for the common image loads. init builds the shared options once, from
 * BaseApp.onCreate.
 */
public class ImageLoader {
    private static RequestOptions sOptions;

    public static void init() {
        sOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(sOptions).into(imageView);
    }

    /**
     * Shows a plain grey drawable while loading and when the load fails.
     */
    public static void loadImageError(Context context, String url, ImageView imageView) {
        ColorDrawable grey = new ColorDrawable(Color.LTGRAY);
        Glide.with(context).load(url).apply(sOptions).placeholder(grey).error(grey).into(imageView);
    }

    public static void loadImageError(Context context, String url, int errorRes, ImageView imageView) {
        Glide.with(context).load(url).apply(sOptions).placeholder(errorRes).error(errorRes).into(imageView);
    }
}
