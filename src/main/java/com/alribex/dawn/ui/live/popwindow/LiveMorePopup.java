/*
 * Live-room popup with share and more items, built through create and shown next to an anchor view
 * by showEverywhere. showEverywhere stores the listener that the click handler later calls. Each
 * tap sends a string type code to that listener and then dismisses the popup. The layout and the
 * animation come from initAttributes, and initViews attaches the popup as the click handler of
 * both items.
 */
package com.alribex.dawn.ui.live.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.zyyoona7.popup.BasePopup;

/**
 * 直播间 更多弹框
 */
public class LiveMorePopup extends BasePopup<LiveMorePopup> implements View.OnClickListener{
    private TextView tvShare;
    private TextView tvMore;
    public ClickListener clickListener;


    /**
     * Private, so create is the only way to build the popup.
     */
    private LiveMorePopup(Context context) {
        setContext(context);
    }

    public static LiveMorePopup create(Context context) {
        return new LiveMorePopup(context);
    }
    public interface ClickListener {
        void onClick(String type);
    }
    @Override
    protected void initAttributes() {
        setContentView(R.layout.pw_live_more)
                .setAnimationStyle(R.style.RightBottomPopAnim);
    }

    @Override
    protected void initViews(View view, LiveMorePopup popup) {

        tvShare = view.findViewById(R.id.tv_share);
        tvMore = view.findViewById(R.id.tv_more);
        tvShare.setOnClickListener(this);
        tvMore.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()){
            case R.id.tv_share:
                // Share sends "1" and more sends "2"; the listener is the one stored by
                // showEverywhere.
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
    public LiveMorePopup showEverywhere(View view,ClickListener clickListener) {
        this.clickListener=clickListener;
        // Stores the listener before showing, so clicks made while the popup is open always find
        // it set.
        getPopupWindow().setAnimationStyle(R.style.RightBottomPopAnim);
        showAtAnchorView(view, 1, 4, 0, 0);
        return this;
    }
}
