/*
 * Wraps Glide image loading for views and bitmap targets. Network URLs pass through path(), which
 * adds the API_URI base to relative paths unless they carry the FLAG_ORIGINAL_PATH marker;
 * withoutBasePath and the video frame overload skip it. In most overloads the context argument is
 * only a null guard. Those requests load through GlideApp with the application instance, so they
 * follow the application's lifecycle rather than the caller's. The withRound overloads and
 * with(SimpleTarget) use Glide.with(context) instead.
 */
package com.alribex.dawn.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.app.GlideApp;

/**
 * 用glide加载图片,对RequestManager进行了封装
 */
public class ImageLoader2 {
    /**
     * When this marker appears anywhere in a URL, path() strips it out and returns the rest
     * without adding the base.
     */
    public static String FLAG_ORIGINAL_PATH = "**********";

    /**
     * Resolves a stored image path to a loadable URL. A null or empty value becomes "", so the
     * result is API_URI alone. "img/a.png" becomes API_URI + "img/a.png", and a string containing
     * "://" is kept as is. The marker check runs first, so a marked relative path is never
     * prefixed.
     */
    public static String path(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        if (url.contains(FLAG_ORIGINAL_PATH)) {
            return url.replace(FLAG_ORIGINAL_PATH, "");
        } else {
            if (!url.contains("://")) {
                url = UrlConstants.API_URI + url;
            }
            return url;
        }
    }

    /**
     * Loads a decoded Bitmap into a caller-supplied target. It adds API_URI to any URL without
     * "://" but does not check the marker, so a marked relative path is prefixed with the marker
     * still inside.
     */
    public static void with(Context context,String url,SimpleTarget<Bitmap> simpleTarget) {
        if (context != null) {
            if (!url.contains("://")) {
                url = UrlConstants.API_URI + url;
            }
            Glide.with(context).asBitmap().load(url).into(simpleTarget);
        }
    }


    /**
     * 加载本地资源图片
     */
    public static void with(Context context, int iamgeId, ImageView view) {
        // centerCrop scales the drawable to fill the view and crops whatever overflows.
        if (context != null)
            GlideApp.with(DawnApp.getInstance())
                    .load(iamgeId)
                    .centerCrop()
                    .into(view);
    }

    /**
     * 加载本地资源图片
     * 不缩放
     */
    public static void withNothing(Context context, int imageId, ImageView view) {
        // No transformation is requested, so Glide takes the fit from the ImageView's scaleType.
        if (context != null)
            GlideApp.with(DawnApp.getInstance())
                    .load(imageId)
                    .into(view);
    }

    /**
     * 加载网络图片
     */
    public static void with(Context context, String imageUrl, ImageView view) {
        if (context != null)
            GlideApp.with(DawnApp.getInstance())
                    .load(path(imageUrl))
                    .centerCrop()
                    .into(view);
    }

    /**
     * 加载网络图片
     */
    public static void with(Context context, String imageUrl, int failImageId, ImageView view) {
        // failImageId serves both while loading and after an error, so the view shows the same
        // drawable in both states.
        if (context != null)
            GlideApp.with(DawnApp.getInstance())
                    .load(path(imageUrl))
                    .centerCrop()
                    .error(failImageId)
                    .placeholder(failImageId)
                    .into(view);
    }
    /**
     * 加载网络图片
     */
    public static void withoutBasePath(Context context, String imageUrl, int failImageId, ImageView view) {
        // Loads imageUrl unchanged, skipping path(), so relative paths are not given the API_URI
        // base.
        if (context != null)
            GlideApp.with(DawnApp.getInstance())
                    .load(imageUrl)
                    .centerCrop()
                    .error(failImageId)
                    .placeholder(failImageId)
                    .into(view);
    }

    /**
     * 加载网络图片
     */
    public static void with(Context context, String imageUrl, int imageId, int failImageId, ImageView view) {
        // Two separate drawables are used here: imageId shows while loading and failImageId after
        // an error.
        if (context != null)
            GlideApp.with(DawnApp.getInstance())
                    .load(path(imageUrl))
                    .centerCrop()
                    .error(failImageId)
                    .placeholder(imageId)
                    .into(view);
    }

    /**
     * 加载网络图片
     * 不缩放
     */
    public static void withNoScale(Context context, String imageUrl, int imageId, int failImageId, ImageView view) {
        if (context != null)
            GlideApp.with(DawnApp.getInstance())
                    .load(path(imageUrl))
                    .error(failImageId)
                    .placeholder(imageId)
                    .into(view);
    }

    /**
     * 加载网络图片
     * no forehold   no thumb
     * 不缩放
     */
    public static void withNothing(Context context, String imageUrl, ImageView view) {
        if (context != null)
            GlideApp.with(DawnApp.getInstance())
                    .load(path(imageUrl))
                    .into(view);
    }

    /**
     * 加载网络图片
     * 个人头像专用
     */
    public static void withHeader(Context context, String imageUrl, int imageId, int
            failImageId, ImageView view) {
        // dontAnimate drops Glide's transition, so the avatar appears without a fade when the
        // request completes.
        if (context != null)
            GlideApp.with(DawnApp.getInstance())
                    .load(path(imageUrl))
                    .centerCrop()
                    .dontAnimate()
                    .error(failImageId)
                    .placeholder(imageId)
                    .into(view);
    }

    /**
     * 加载网络图片
     * 个人头像专用
     */
    public static void withHeader(Context context, String imageUrl, int imageId, ImageView view) {
        // Same as the avatar overload above, but imageId doubles as both the placeholder and the
        // error image.
        if (context != null)
            GlideApp.with(DawnApp.getInstance())
                    .load(path(imageUrl))
                    .centerCrop()
                    .dontAnimate()
                    .error(imageId)
                    .placeholder(imageId)
                    .into(view);
    }

    /**
     * 加载gif动态图
     */
    public static void withGif(Context context, int gifId, ImageView view) {
        if (context != null) {
            RequestOptions options = new RequestOptions();
            // RESOURCE writes only the decoded GIF resource to the disk cache, not the source
            // data.
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            GlideApp.with(DawnApp.getInstance())
                    .asGif()
                    .load(gifId)
                    .apply(options)
                    .into(view);
        }
    }

    /**
     * 加载圆角图片
     */
    public static void withRound(Context context, String url, int round, ImageView view) {
        if (context != null) {
            // round is a dimension resource id; getDimension converts it to pixels and the result
            // is truncated to int, so 4.5px becomes 4. CenterCrop runs before RoundedCorners, so
            // the corners are cut from the cropped image.
            RequestOptions options = new RequestOptions()
                    .transform(new MultiTransformation(new CenterCrop(),
                            new RoundedCorners((int) context.getResources().getDimension
                                    (round))));
            Glide.with(context)
                    .load(path(url))
                    .apply(options)
                    .into(view);
        }
    }

    /**
     * 加载圆角图片,带占位图
     */
    public static void withRound(Context context, String url, int round, int loadImg, ImageView
            view) {
        if (context != null) {
            // Same transformations as the overload above, with loadImg shown both while loading
            // and on error.
            RequestOptions options = new RequestOptions()
                    .transform(new MultiTransformation(new CenterCrop(),
                            new RoundedCorners((int) context.getResources().getDimension
                                    (round))));
            Glide.with(context)
                    .load(path(url))
                    .apply(options)
                    .error(loadImg)
                    .placeholder(loadImg)
                    .into(view);
        }
    }

    /**
     * 加载视频帧作为图片,失败时加载备用图片
     */
    public static void with(Context context, String url, long frameTimeMicros,
                            String placeHolderUrl, ImageView imageView) {

        // Neither url nor placeHolderUrl goes through path(). If the frame request fails, error()
        // runs a separate request for placeHolderUrl. With frameTimeMicros 3000, the frame is
        // taken at 3,000,000 microseconds, three seconds in.
        if (context != null)
            Glide.with(DawnApp.getContext())
                    .load(url)
                    // The caller passes the player's duration in milliseconds; frame() takes microseconds.
                    .apply(new RequestOptions().frame(frameTimeMicros * 1000).centerCrop())
                    .error(Glide.with(DawnApp.getContext()).load(placeHolderUrl))
                    .into(imageView);
    }
}
