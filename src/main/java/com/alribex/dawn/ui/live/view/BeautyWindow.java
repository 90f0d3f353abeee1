/*
 * Shows a bottom popup for adjusting seven face-beauty values, each on its own SeekBar, and posts
 * every change to the default EventBus as a BeautyEvent. Tapping a tab row hides all the sliders
 * with clear, shows the chosen slider, copies its value into tvSeek and moves the selected
 * highlight. The reset row hides every slider and returns all seven values to 50. When the popup
 * opens, the values are read from PreferenceUtil as integer strings. When it closes, save writes
 * them back and a final BeautyEvent(-1, 0) is posted.
 */
package com.alribex.dawn.ui.live.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.entity.BeautyEvent;
import com.fenretra.im_lib.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class BeautyWindow {
    private PopupWindow pw;
    private Context mContext;
    private View view;
    /**
     * Tab index of the highlighted row in relativeLayouts, from 0 to 6, or -1 after a reset. It
     * starts at 0 to match rlDayan, which the constructor selects.
     */
    private int currentTabIndex;
    /**
     * Tab whose row was highlighted before the latest click, so that onViewClicked can deselect
     * it; it also starts at 0 for rlDayan.
     */
    private int preTabIndex;
    @BindView(R.id.rl_mopi)
    RelativeLayout rlMopi;
    @BindView(R.id.rl_shoulian)
    RelativeLayout rlShoulian;
    @BindView(R.id.rl_xiaba)
    RelativeLayout rlXiaba;
    @BindView(R.id.rl_hongrun)
    RelativeLayout rlHongrun;
    @BindView(R.id.rl_meibai)
    RelativeLayout rlMeibai;
    @BindView(R.id.rl_saihong)
    RelativeLayout rlSaihong;
    @BindView(R.id.rl_dayan)
    RelativeLayout rlDayan;
    @BindView(R.id.progress_buffing)
    SeekBar progressBuffing;
    @BindView(R.id.progress_thinFace)
    SeekBar progressThinFace;
    @BindView(R.id.progress_ruddy)
    SeekBar progressRuddy;
    @BindView(R.id.progress_white)
    SeekBar progressWhite;
    @BindView(R.id.progress_bigEye)
    SeekBar progressBigEye;
    @BindView(R.id.progress_cheekPink)
    SeekBar progressCheekPink;
    @BindView(R.id.progress_xiaba)
    SeekBar progressXiaba;
    @BindView(R.id.tv_seek)
    TextView tvSeek;
    @BindView(R.id.ll_xiaba)
    LinearLayout llShouxiaba;
    /**
     * Rows indexed by tab number; the order must match the currentTabIndex values set in
     * onViewClicked, so index 3 is rlHongrun because ll_hongrun sets 3.
     */
    private RelativeLayout[] relativeLayouts;

    /**
     * Saved values read once in the constructor to seed the sliders; they are not updated
     * afterwards, and the sliders hold the live values.
     */
    String thinFace;
    String buffing;
    String white;
    String ruddy;
    String bigEye;
    String cheekPink;
    String xiaba;

    public BeautyWindow(View anchor, Context context) {
        this.mContext = context;
        this.view = anchor;
        pw = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.beauty_window, null);
        ButterKnife.bind(this, contentView);
        pw.setContentView(contentView);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setOutsideTouchable(false);
        pw.setTouchable(true);
        pw.update();
        pw.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Saving on dismiss keeps the values whatever way the popup closes; the event posted after
        // save has type -1 and value 0.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                save();
                EventBus.getDefault().post(new BeautyEvent(-1, 0));
            }
        });
        pw.setAnimationStyle(R.style.AnimationPreview);
        pw.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        relativeLayouts = new RelativeLayout[7];
        relativeLayouts[0] = rlDayan;
        relativeLayouts[1] = rlShoulian;
        relativeLayouts[2] = rlXiaba;
        relativeLayouts[3] = rlHongrun;
        relativeLayouts[4] = rlMeibai;
        relativeLayouts[5] = rlMopi;
        relativeLayouts[6] = rlSaihong;

        // Each key defaults to the string 50 when nothing is stored; the stored text must be an
        // integer, because Integer.parseInt below throws NumberFormatException otherwise.
        thinFace = PreferenceUtil.getPrefString(mContext, "BeautyThinFace", "50");
        buffing = PreferenceUtil.getPrefString(mContext, "BeautyBuffing", "50");
        white = PreferenceUtil.getPrefString(mContext, "BeautyWhite", "50");
        ruddy = PreferenceUtil.getPrefString(mContext, "BeautyRuddy", "50");
        bigEye = PreferenceUtil.getPrefString(mContext, "BeautyBigEye", "50");
        cheekPink = PreferenceUtil.getPrefString(mContext, "BeautyCheekPink", "50");
        xiaba = PreferenceUtil.getPrefString(mContext, "BeautyXiaba", "50");

        // The big-eye tab starts selected, so tvSeek shows its value, for example 50 on first use.
        tvSeek.setText(bigEye);
        rlDayan.setSelected(true);

        // Progress is set before the change listeners are attached below, so loading the saved
        // values posts no BeautyEvent.
        progressThinFace.setProgress(Integer.parseInt(thinFace));
        progressBuffing.setProgress(Integer.parseInt(buffing));
        progressWhite.setProgress(Integer.parseInt(white));
        progressRuddy.setProgress(Integer.parseInt(ruddy));
        progressBigEye.setProgress(Integer.parseInt(bigEye));
        progressCheekPink.setProgress(Integer.parseInt(cheekPink));
        progressXiaba.setProgress(Integer.parseInt(xiaba));
        // The event type is the tab index plus one: big eye is tab 0 and posts type 1, thin face
        // is tab 1 and posts type 2, and so on up to cheek pink, tab 6, type 7. fromUser is
        // ignored, so changes made in code, such as those in resetBeauty, also post events and
        // update tvSeek.
        progressBigEye.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeek.setText("" + progress);
                EventBus.getDefault().post(new BeautyEvent(1, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Thin face, tab 1, posts type 2.
        progressThinFace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeek.setText("" + progress);
                EventBus.getDefault().post(new BeautyEvent(2, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Chin slider, tab 2, posts type 3.
        progressXiaba.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeek.setText("" + progress);
                EventBus.getDefault().post(new BeautyEvent(3, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Ruddy, tab 3, posts type 4.
        progressRuddy.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeek.setText("" + progress);
                EventBus.getDefault().post(new BeautyEvent(4, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // White, tab 4, posts type 5.
        progressWhite.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeek.setText("" + progress);
                EventBus.getDefault().post(new BeautyEvent(5, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Buffing, tab 5, posts type 6.
        progressBuffing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeek.setText("" + progress);
                EventBus.getDefault().post(new BeautyEvent(6, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Cheek pink, tab 6, posts type 7.
        progressCheekPink.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeek.setText("" + progress);
                EventBus.getDefault().post(new BeautyEvent(7, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 0 大眼
     * 1 瘦脸
     * 2 下吧
     * 3 红润
     * 4 美白
     * 5 磨皮
     * 6 腮红
     */

    @OnClick({R.id.ll_reset, R.id.ll_dayan, R.id.ll_shoulian, R.id.ll_xiaba, R.id.ll_hongrun, R.id.ll_meibai, R.id.ll_mopi, R.id.ll_saihong})
    public void onViewClicked(View view) {
        // Made visible first so that every tab click shows the value text; the reset case then
        // hides it again.
        tvSeek.setVisibility(View.VISIBLE);
        switch (view.getId()) {
            // Each tab case records its index, hides every slider through clear, then shows only
            // its own slider and copies that slider's progress into tvSeek; for example,
            // ll_hongrun sets 3 and shows progressRuddy.
            case R.id.ll_dayan:
                currentTabIndex = 0;
                clear();
                progressBigEye.setVisibility(View.VISIBLE);
                tvSeek.setText("" + progressBigEye.getProgress());
                break;
            case R.id.ll_shoulian:
                currentTabIndex = 1;
                clear();
                progressThinFace.setVisibility(View.VISIBLE);
                tvSeek.setText("" + progressThinFace.getProgress());
                break;
            case R.id.ll_xiaba:
                currentTabIndex = 2;
                clear();
                progressXiaba.setVisibility(View.VISIBLE);
                tvSeek.setText("" + progressXiaba.getProgress());
                break;
            case R.id.ll_hongrun:
                currentTabIndex = 3;
                clear();
                progressRuddy.setVisibility(View.VISIBLE);
                tvSeek.setText("" + progressRuddy.getProgress());
                break;
            case R.id.ll_meibai:
                currentTabIndex = 4;
                clear();
                progressWhite.setVisibility(View.VISIBLE);
                tvSeek.setText("" + progressWhite.getProgress());
                break;
            case R.id.ll_mopi:
                currentTabIndex = 5;
                clear();
                progressBuffing.setVisibility(View.VISIBLE);
                tvSeek.setText("" + progressBuffing.getProgress());
                break;
            case R.id.ll_saihong:
                currentTabIndex = 6;
                clear();
                progressCheekPink.setVisibility(View.VISIBLE);
                tvSeek.setText("" + progressCheekPink.getProgress());
                break;
            // Reset leaves no tab selected: index -1 makes the code after the switch deselect the
            // previous row and skip selecting a new one.
            case R.id.ll_reset:
                tvSeek.setVisibility(View.GONE);
                currentTabIndex = -1;
                clear();
                resetBeauty();
                break;
        }
        // Guarded because preTabIndex is -1 after a reset, which is not a valid array index.
        if (preTabIndex != -1)
            relativeLayouts[preTabIndex].setSelected(false);
        if (currentTabIndex != -1)
            relativeLayouts[currentTabIndex].setSelected(true);
        // Recording the index lets the next click deselect exactly this row; for example, tab 2
        // followed by tab 5 clears rlXiaba and highlights rlMopi.
        preTabIndex = currentTabIndex;
    }

    /**
     * Setting a slider to 50 fires its listener only if its value was not already 50, so a
     * BeautyEvent is posted only for sliders that change. All seven preference keys then get 50
     * right away, without waiting for save.
     */
    private void resetBeauty() {
        progressThinFace.setProgress(50);
        progressBuffing.setProgress(50);
        progressWhite.setProgress(50);
        progressRuddy.setProgress(50);
        progressBigEye.setProgress(50);
        progressCheekPink.setProgress(50);
        progressXiaba.setProgress(50);

        PreferenceUtil.setPrefString(mContext, "BeautyCheekPink", "50");
        PreferenceUtil.setPrefString(mContext, "BeautyBigEye", "50");
        PreferenceUtil.setPrefString(mContext, "BeautyRuddy", "50");
        PreferenceUtil.setPrefString(mContext, "BeautyWhite", "50");
        PreferenceUtil.setPrefString(mContext, "BeautyBuffing", "50");
        PreferenceUtil.setPrefString(mContext, "BeautyThinFace", "50");
        PreferenceUtil.setPrefString(mContext, "BeautyXiaba", "50");
    }

    /**
     * Hides all seven sliders; each caller then shows at most one, so at most one slider is
     * visible after a tab click.
     */
    public void clear() {
        progressCheekPink.setVisibility(View.GONE);
        progressBigEye.setVisibility(View.GONE);
        progressRuddy.setVisibility(View.GONE);
        progressWhite.setVisibility(View.GONE);
        progressBuffing.setVisibility(View.GONE);
        progressThinFace.setVisibility(View.GONE);
        progressXiaba.setVisibility(View.GONE);
    }

    /**
     * Writes each slider's current progress as decimal text under the keys the constructor reads;
     * for example, progress 72 is stored as 72 and parsed back to 72 the next time the popup
     * opens.
     */
    public void save() {

        PreferenceUtil.setPrefString(mContext, "BeautyCheekPink", "" + progressCheekPink.getProgress());
        PreferenceUtil.setPrefString(mContext, "BeautyBigEye", "" + progressBigEye.getProgress());
        PreferenceUtil.setPrefString(mContext, "BeautyRuddy", "" + progressRuddy.getProgress());
        PreferenceUtil.setPrefString(mContext, "BeautyWhite", "" + progressWhite.getProgress());
        PreferenceUtil.setPrefString(mContext, "BeautyBuffing", "" + progressBuffing.getProgress());
        PreferenceUtil.setPrefString(mContext, "BeautyThinFace", "" + progressThinFace.getProgress());
        PreferenceUtil.setPrefString(mContext, "BeautyXiaba", "" + progressXiaba.getProgress());
    }
}
