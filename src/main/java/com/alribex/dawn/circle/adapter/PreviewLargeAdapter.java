/*
 * Pages through full-size images given as URL strings for a preview screen. Each page inflates a
 * zoomable PhotoView and loads its URL through ImageLoader2.path with a cross-fade and
 * placeholder. The inflated view itself is returned as the page key, which isViewFromObject
 * compares by identity and destroyItem removes from the container. Tapping an image finishes the
 * preview activity when it is on top.
 */
package com.alribex.dawn.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.circle.activity.PreviewLargeActivity;
import com.alribex.dawn.network.ImageLoader2;
import com.luck.picture.lib.photoview.PhotoView;

public class PreviewLargeAdapter extends PagerAdapter {

    private Context mContext;

    private String[] mLargeDatas;

    public PreviewLargeAdapter(Context context, String[] largeDatas) {
        this.mContext = context;
        this.mLargeDatas = largeDatas;
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages instead of failing.
        return mLargeDatas == null ? 0 : mLargeDatas.length;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String url = mLargeDatas[position];

        // Inflated without a parent, so the addView call below attaches it with the container's
        // default layout params.
        View view = View.inflate(mContext, R.layout.item_preview_large, null);
        PhotoView imageView = view.findViewById(R.id.pv_gank);
        // A 300 ms cross-fade with cross-fading enabled, so the placeholder fades out while the
        // image fades in.
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        RequestOptions requestOptions = new RequestOptions();
        //占位图与错误图
        requestOptions.placeholder(R.drawable.placeholder_rectangle);
        requestOptions.error(R.drawable.placeholder_rectangle);

        // Loading through the application context ties the request to the app's lifetime instead
        // of the hosting activity's.
        Glide.with(DawnApp.getContext())
                .load(ImageLoader2.path(url))
                .transition(DrawableTransitionOptions.with(factory))
                .apply(requestOptions)
                .into(imageView);

        container.addView(view);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Activity top = ActivityUtils.getTopActivity();
                // Closes only when the top activity is the preview screen, so a tap while another
                // screen is on top does nothing.
                if (null != top && top instanceof PreviewLargeActivity) {
                    ((PreviewLargeActivity) top).finish();
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
