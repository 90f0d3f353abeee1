/*
 * Builds an offscreen share card for a recorded activity and renders it into a bitmap. The
 * constructor keeps the map bitmap and the target pixel size, inflates the card layout into this
 * view and looks up its child views. setDate fills the card from the current user and a
 * MoveMentEntity. createImage then measures, lays out and draws the whole view into a new bitmap
 * of the stored size.
 */
package com.alribex.dawn.ui.mine.bracelet.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareMapView extends FrameLayout {

    private View layout;
    private CircleImageView cvAvatar;
    private ImageView imgMap;
    private TextView txtNickname;
    private TextView txtKilometers;
    private TextView txtDate;
    private TextView txtTime;
    private TextView txtSpeed;
    private TextView txtCalories;
    private Context mContext;
    private Bitmap mBitmap;

    private int IMAGE_WIDTH;
    private int IMAGE_HEIGHT;

    public ShareMapView(@NonNull Context context,Bitmap bitmap, int width, int hight) {
        super(context);
        this.mContext = context;
        this.mBitmap = bitmap;
        IMAGE_WIDTH = width;
        IMAGE_HEIGHT = hight;
        init();
    }

    private void init() {
        // Passing this view as the root attaches the inflated layout as its child, so the lookups
        // below search that child tree.
        layout = View.inflate(getContext(), R.layout.share_map_layout, ShareMapView.this);
        initData();
    }

    private void initData() {
        cvAvatar = layout.findViewById(R.id.cv_avatar);
        imgMap = layout.findViewById(R.id.img_map);
        txtKilometers = layout.findViewById(R.id.txt_Kilometers);
        txtNickname = layout.findViewById(R.id.txt_nickname);
        txtDate = layout.findViewById(R.id.txt_date);
        txtTime = layout.findViewById(R.id.txt_time);
        txtSpeed = layout.findViewById(R.id.txt_speed);
        txtCalories = layout.findViewById(R.id.txt_calories);

    }

    /**
     * Must run before createImage, or the map bitmap and texts are missing from the snapshot. The
     * avatar loads asynchronously, so createImage must wait for it.
     */
    public void setDate(MoveMentEntity entity) {
        imgMap.setImageBitmap(mBitmap);
        ImageLoader.loadImageError(mContext, "http://media.example/" + UserManager.getInstance().getUser().getAvatar(), cvAvatar);
        txtNickname.setText(UserManager.getInstance().getUser().getNickname());
        // Divides distance by 1000 in float arithmetic, so a distance of 5230 displays as 5.23.
        txtKilometers.setText(String.valueOf(Float.valueOf(entity.getDistance()) / 1000));
        txtDate.setText(DateUtils.timesMonDay(entity.getCreate_time(), "yyyy/MM/dd  HH:mm"));
        txtTime.setText(DateUtils.secondToTimes(Long.valueOf(entity.getTime())));
        txtSpeed.setText(DateUtils.secondToTimess(Long.valueOf(entity.getTake_time())));
        txtCalories.setText(entity.getCalorie());
    }


    public Bitmap createImage() {
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY);
        // Nothing else measures this view because it is not attached to a window. EXACTLY specs
        // fix its size at IMAGE_WIDTH by IMAGE_HEIGHT whatever its layout params say, and layout
        // places it at the origin so draw fills the bitmap from the top-left corner.
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 card takes about 8.3 MB. Each
        // call allocates a fresh bitmap that is handed to the caller.
        Bitmap bmp = Bitmap.createBitmap(IMAGE_WIDTH,
                IMAGE_HEIGHT,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        draw(canvas);
        return bmp;
    }
}
