/*
 * A small popup with a share item and a more item, shown beside an anchor view. create builds the
 * popup, and showEverywhere stores the caller's listener and displays it. The base class calls
 * initAttributes and initViews to inflate the layout and wire up the two items. A tap reports a
 * type code to the listener and closes the popup.
 */
package com.alribex.dawn.ui.live.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.zyyoona7.popup.BasePopup;

/**
 * 更多弹框
 */
public class AudienceMorePopup extends BasePopup<AudienceMorePopup> implements View.OnClickListener{
    private TextView tvShare;
    private TextView tvMore;
    public ClickListener clickListener;


    /**
     * Private, so instances come only from create.
     */
    private AudienceMorePopup(Context context) {
        setContext(context);
    }

    public static AudienceMorePopup create(Context context) {
        return new AudienceMorePopup(context);
    }

    public interface ClickListener {
        void onClick(String type);
    }

    @Override
    protected void initAttributes() {

        setContentView(R.layout.pw_audience_live_more)
                .setAnimationStyle(R.style.RightBottomPopAnim);
    }

    @Override
    protected void initViews(View view, AudienceMorePopup popup) {

        tvShare = view.findViewById(R.id.tv_share);
        tvMore = view.findViewById(R.id.tv_more);
        tvShare.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()){
            case R.id.tv_share:
               // Share reports "1" and more reports "2"; showEverywhere must have set the listener
               // first, because it is called without a check.
               clickListener.onClick("1");
               dismiss();
            break;
            case R.id.tv_more:
                clickListener.onClick("2");
                dismiss();
                break;
        }
    }
    /**
     * 在锚点View处显示
     */
    public AudienceMorePopup showEverywhere(View view,ClickListener clickListener) {
        this.clickListener=clickListener;
        // Applies the animation style again on the popup window itself before showing.
        getPopupWindow().setAnimationStyle(R.style.RightBottomPopAnim);
        showAtAnchorView(view, 1, 4, 0, 0);
        return this;
    }
}
