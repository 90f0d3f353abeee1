/*
 * Draws a horizontal row of star-style images, one per unit of max, where the first progress
 * images show the filled drawable and the rest show the empty one. The three-argument constructor
 * reads max and progress from the RatingBarX styleable attributes and then calls setMax, which
 * rebuilds every child. Tapping a child calls progress to repaint the row and then reports a
 * 1-based rating to the listener.
 */
package com.alribex.dawn.mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alribex.dawn.R;

public class RatingBarX extends LinearLayout {

    private Context context;
    /**
     * Fallbacks used when the layout gives no max or progress attribute, so a bare XML tag shows
     * five images, all filled.
     */
    private int MAX_DEFAULT = 5;
    private int PROGRESS_DEFAULT = 5;
    private float width, height, margin;
    private int max, progress;
    private OnRatingBarCheckedListener onRatingBarCheckedListener;


    public RatingBarX(Context context) {
        super(context);
        init(context);
    }

    public RatingBarX(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public RatingBarX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBarX, defStyleAttr, 0);
        // styleable indices: 0 height, 1 margin, 2 max, 3 progress, 4 width
        max = typedArray.getInteger(2, MAX_DEFAULT);
        // progress has to be read before setMax runs, because setMax picks each child's drawable
        // from the current progress field.
        progress = typedArray.getInteger(3, PROGRESS_DEFAULT);
        width = typedArray.getDimensionPixelOffset(4, R.dimen.pt_40);
        height = typedArray.getDimensionPixelOffset(0, R.dimen.pt_40);
        margin = typedArray.getDimensionPixelOffset(1, R.dimen.pt_40);
        typedArray.recycle();
        setMax(max);
    }

    public interface OnRatingBarCheckedListener {
        /**
         * Receives the tapped position plus one, so tapping the third image reports 3.
         */
        void onRatingBar(int i);
    }

    public void setOnRatingBarCheckedListener(OnRatingBarCheckedListener onRatingBarCheckedListener) {
        this.onRatingBarCheckedListener = onRatingBarCheckedListener;
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setMax(int max) {
        this.max = max;
        removeAllViews();
        // One LayoutParams object with fixed pixel sizes is shared by every child added below.
        LayoutParams layoutParams = new LayoutParams(56, 56);
        layoutParams.leftMargin = 14;
        layoutParams.rightMargin = 14;
        ImageView imageView;
        for (int i = 0; i < max; i++) {
            imageView = new ImageView(context);
            imageView.setImageResource(i < progress ? R.drawable.icon_order_detail_evalute : R.drawable.icon_order_detail_unevalute);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
            final int finalI = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    progress(finalI);
                    if (onRatingBarCheckedListener != null) {
                        onRatingBarCheckedListener.onRatingBar(finalI + 1);
                    }
                }
            });
        }
    }

    /**
     * Takes a zero-based index. With max 5, progress(2) stores 3 in the field and lights children
     * 0, 1 and 2, leaving 3 and 4 empty.
     */
    public void progress(int progress) {
        this.progress = progress + 1;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageResource(i <= progress ? R.drawable.icon_order_detail_evalute : R.drawable.icon_order_detail_unevalute);
        }
    }

}
