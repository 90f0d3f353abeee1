/*
 * Builds an offscreen share card for a points challenge, with a sign-in grid, a redeem list and a
 * QR code, and renders it into a bitmap. The constructor stores type and the target pixel size,
 * inflates the card into this view, picks artwork and line colour by type, and gives both lists
 * their layout managers. setDate attaches adapters for the data and sets the sign-in icon and QR
 * image. createImage then measures, lays out and draws the view into a new bitmap; calling it
 * before setDate leaves both lists empty, because a RecyclerView with no adapter lays out no rows.
 */
package com.alribex.dawn.ui.mine.bracelet.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.adapter.PointsChallengeSignInAdapter;
import com.alribex.dawn.ui.mine.bracelet.entity.SignInBean;
import com.alribex.dawn.ui.mine.integralmall.entity.IntergralGoodEntity;
import com.alribex.dawn.ui.shopping.adapter.RedeemAdapter;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class SharePointsChallengeView extends FrameLayout {

    private View layout;
    private ImageView imgCover;
    private RecyclerView rvSignIn;
    private ImageView imgQrCode;
    private PointsChallengeSignInAdapter mSignAdapter;
    private RecyclerView rvRedeem;
    private RedeemAdapter mRedeemAdapter;
    private Context mContext;
    /**
     * Selects the artwork: 0 gives the first cover, sign-up icon and line colour, and any other
     * value gives the second set. It is also passed to PointsChallengeSignInAdapter.
     */
    private int type;
    private int IMAGE_WIDTH;
    private int IMAGE_HEIGHT;
    private ImageView imgSignIn;
    private View vLine;
    private RelativeLayout rlLeft;

    public SharePointsChallengeView(@NonNull Context context, int type, int width, int hight) {
        super(context);
        this.mContext = context;
        this.type = type;
        IMAGE_WIDTH = width;
        IMAGE_HEIGHT = hight;
        init();
    }

    private void init() {
        layout = View.inflate(getContext(), R.layout.share_challenge_view, this);
        initView();
    }

    private void initView() {
        rlLeft = layout.findViewById(R.id.left_layout);
        imgCover = layout.findViewById(R.id.img_cover);
        vLine = layout.findViewById(R.id.v_line);
        rvSignIn = layout.findViewById(R.id.rv_sign_in);
        imgSignIn = layout.findViewById(R.id.img_sign_in);
        rvRedeem = layout.findViewById(R.id.rv_redeem);
        imgQrCode = layout.findViewById(R.id.img_qr_code);
        // INVISIBLE keeps this panel's space in the layout but leaves it undrawn in the snapshot,
        // whereas GONE would collapse it.
        rlLeft.setVisibility(INVISIBLE);
        if (type == 0) {
            imgCover.setImageResource(R.drawable.bracelet_challenge_bg_one);
            imgSignIn.setImageResource(R.drawable.sign_up_icon);
            vLine.setBackgroundColor(mContext.getResources().getColor(R.color.color9CE0));
        } else {
            imgCover.setImageResource(R.drawable.bracelet_challenge_bg_two);
            imgSignIn.setImageResource(R.drawable.sign_up_icons);
            vLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorTxt9293));
        }
        initRv();
    }

    private void initRv() {
        rvRedeem.setHasFixedSize(true);
        rvRedeem.setLayoutManager(new LinearLayoutManager(mContext));

        // Three columns, so seven sign-in entries fill three rows, with one entry in the last row.
        rvSignIn.setLayoutManager(new GridLayoutManager(mContext, 3));
    }

    public void setDate(List<SignInBean> signInBeans, List<IntergralGoodEntity> intergralGoodEntities, String status, String qrUrl) {
        mRedeemAdapter = new RedeemAdapter(intergralGoodEntities);
        rvRedeem.setAdapter(mRedeemAdapter);
        mSignAdapter = new PointsChallengeSignInAdapter(signInBeans, type);
        rvSignIn.setAdapter(mSignAdapter);
        // Only the exact string "1" shows the sign-in icon. Any other value hides it with GONE so
        // it takes no space, and a null status throws NullPointerException.
        if (status.equals("1")) {
            imgSignIn.setVisibility(View.VISIBLE);
        } else {
            imgSignIn.setVisibility(GONE);
        }
        ImageLoader.loadImageError(mContext, qrUrl, imgQrCode);
    }

    public Bitmap createImage() {
        // The view is never attached to a window, so these EXACTLY specs and the layout call give
        // it, and the RecyclerViews inside it, their only size and positions before drawing.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY);
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        Bitmap bmp = Bitmap.createBitmap(IMAGE_WIDTH,
                IMAGE_HEIGHT,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        draw(canvas);
        return bmp;
    }
}
