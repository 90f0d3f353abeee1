/*
 * Connects a LivePushActivity to the views of its layout. The constructor looks up each required
 * view by id, checks its type and stores it in the activity's field. It also gives twelve views a
 * click listener that forwards to the activity's single onViewClicked handler. Five of those
 * clicked views are also stored as activity fields, and seven are bound only for their click. Each
 * clicked view is kept in a field of this class so that unbind can later remove its listener and
 * null the activity's fields. Bind once, after the layout exists, and unbind at most once.
 */
package com.alribex.dawn.ui.live;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.view.LScrollView;
import com.yan.bsrgift.BSRGiftLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LivePushActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private LivePushActivity target;

  /**
   * Each of these view fields holds one clicked view, set once in the constructor and nulled in
   * unbind, so that its listener can be removed.
   */
  private View view2131296641;

  private View view2131298317;

  private View view2131297645;

  private View view2131297630;

  private View view2131296623;

  private View view2131297613;

  private View view2131297692;

  private View view2131297721;

  private View view2131297853;

  private View view2131297329;

  private View view2131296790;

  private View view2131301080;

  public LivePushActivity_ViewBinding(LivePushActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView, findRequiredViewAsType and castView call throws IllegalStateException
   * with the quoted description if the id is absent or, for the typed calls, the view has another
   * class. A layout change that drops or retypes one of these ids therefore fails here, at binding
   * time, not later on first use.
   */
  public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clicked lookup; its reference is copied into the matching field
    // of this class before the next lookup overwrites it.
    View view;
    // Untyped lookup, so any View class with this id satisfies the field.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCountDownTxtv = Utils.findRequiredViewAsType(source, R.id.countdown_txtv, "field 'mCountDownTxtv'", TextView.class);
    target.msgList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msgList'", RecyclerView.class);
    target.bottomBottons = Utils.findRequiredViewAsType(source, R.id.bottom_bottons, "field 'bottomBottons'", LinearLayout.class);
    target.giftLl = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'giftLl'", LinearLayout.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", BSRGiftLayout.class);
    target.tvSubtitles = Utils.findRequiredViewAsType(source, R.id.tv_subtitles, "field 'tvSubtitles'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.llSubtitles = Utils.findRequiredViewAsType(source, R.id.ll_subtitles, "field 'llSubtitles'", LinearLayout.class);
    target.llUpgrade = Utils.findRequiredViewAsType(source, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    target.rlLiveStart = Utils.findRequiredViewAsType(source, R.id.rl_live_start, "field 'rlLiveStart'", RelativeLayout.class);
    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mPreviewView'", SurfaceView.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    target.comment_et = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'comment_et'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.tvContribution = Utils.findRequiredViewAsType(source, R.id.tv_contribution, "field 'tvContribution'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.headicon, "field 'headIcon'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.audiences = Utils.findRequiredViewAsType(source, R.id.audiences, "field 'audiences'", TextView.class);
    // The view is looked up once, then type-checked by castView, so the same instance becomes both
    // the activity field and the listener's source; the description names both uses so a failure
    // message shows each.
    view = Utils.findRequiredView(source, R.id.img_bt_beauty, "field 'imgBtBeauty' and method 'onViewClicked'");
    target.imgBtBeauty = Utils.castView(view, R.id.img_bt_beauty, "field 'imgBtBeauty'", ImageButton.class);
    view2131296641 = view;
    // The library's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a rapid double tap invokes the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to this one method, so the activity must tell buttons apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", LScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    view2131298317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLiveEnd = Utils.findRequiredViewAsType(source, R.id.fl_live_end, "field 'flLiveEnd'", RelativeLayout.class);
    target.ivEndAv = Utils.findRequiredViewAsType(source, R.id.iv_end_av, "field 'ivEndAv'", CircleImageView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndName'", TextView.class);
    target.tvEndShichang = Utils.findRequiredViewAsType(source, R.id.tv_end_shichang, "field 'tvEndShichang'", TextView.class);
    target.tvEndPerson = Utils.findRequiredViewAsType(source, R.id.tv_end_person, "field 'tvEndPerson'", TextView.class);
    target.tvEndMsg = Utils.findRequiredViewAsType(source, R.id.tv_end_msg, "field 'tvEndMsg'", TextView.class);
    target.tvEndSign = Utils.findRequiredViewAsType(source, R.id.tv_end_sign, "field 'tvEndSign'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bang_num, "field 'tvBangNum' and method 'onViewClicked'");
    target.tvBangNum = Utils.castView(view, R.id.tv_bang_num, "field 'tvBangNum'", TextView.class);
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_sell, "field 'ivGoodSell' and method 'onViewClicked'");
    target.ivGoodSell = Utils.castView(view, R.id.iv_good_sell, "field 'ivGoodSell'", ImageView.class);
    view2131297630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_good, "field 'imageGood' and method 'onViewClicked'");
    target.imageGood = Utils.castView(view, R.id.image_good, "field 'imageGood'", ImageButton.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: no activity field is set, and the description mentions just the
    // method, but the view is still stored here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_close, "method 'onViewClicked'");
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_bang, "method 'onViewClicked'");
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_bt_camera_switch, "method 'onViewClicked'");
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view2131297853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_send, "method 'onViewClicked'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    view2131301080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivePushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that still touches these fields sees null, so view access
    // must stop before unbinding.
    target.topView = null;
    target.toolbar = null;
    target.mCountDownTxtv = null;
    target.msgList = null;
    target.bottomBottons = null;
    target.giftLl = null;
    target.giftLayout = null;
    target.tvSubtitles = null;
    target.ivLevel = null;
    target.llSubtitles = null;
    target.llUpgrade = null;
    target.tvUpgrade = null;
    target.rlLiveStart = null;
    target.mPreviewView = null;
    target.bottom_layout = null;
    target.comment_et = null;
    target.ll1 = null;
    target.tvContribution = null;
    target.headIcon = null;
    target.nickname = null;
    target.audiences = null;
    target.imgBtBeauty = null;
    target.rv = null;
    target.test = null;
    target.rl = null;
    target.flLiveEnd = null;
    target.ivEndAv = null;
    target.tvEndName = null;
    target.tvEndShichang = null;
    target.tvEndPerson = null;
    target.tvEndMsg = null;
    target.tvEndSign = null;
    target.tvSale = null;
    target.tvIncome = null;
    target.tvBangNum = null;
    target.ivGoodSell = null;
    target.imageGood = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer reach it through them.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131298317.setOnClickListener(null);
    view2131298317 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131297630.setOnClickListener(null);
    view2131297630 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131297853.setOnClickListener(null);
    view2131297853 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131301080.setOnClickListener(null);
    view2131301080 = null;
  }
}
