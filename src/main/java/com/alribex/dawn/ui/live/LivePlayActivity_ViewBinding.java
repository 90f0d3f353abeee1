/*
 * Connects LivePlayActivity's view fields and click handling to a view hierarchy, and later undoes
 * that connection. The constructor looks up each required view by resource id under a source view,
 * checks its class, and stores it in the matching activity field. For clickable views it installs
 * a debouncing listener that forwards every click to the single target.onViewClicked method, and
 * it keeps its own reference to each of those views. unbind may run only once after construction:
 * it nulls every activity view field, removes each listener this object installed, and drops its
 * own references.
 */
package com.alribex.dawn.ui.live;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.live.view.LScrollView;
import com.yan.bsrgift.BSRGiftLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the activity, or whoever creates it, can keep this object and call unbind
 * when the views are no longer needed.
 */
public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this object fills. Being null is the only sign that unbind has
   * already run, and a second unbind call checks for it.
   */
  private LivePlayActivity target;

  /**
   * Each ...ClickView field holds a view that got a click listener. They are kept separately from
   * the activity fields because eight of these views have no activity field at all, and unbind
   * still has to detach their listeners.
   */
  private View imgBtGiftClickView;

  private View imageGoodClickView;

  private View ivExpandClickView;

  private View cvGoodClickView;

  private View headiconClickView;

  private View tvFollowClickView;

  private View commentSendClickView;

  private View btnEndAttentionClickView;

  private View tvBangNumClickView;

  private View cardGoodClickView;

  private View tvCommentClickView;

  private View tvGoBangClickView;

  private View ivEndCloseClickView;

  private View rlClickView;

  private View ivCloseClickView;

  private View imgMoreClickView;

  private View imgLoveClickView;

  private View ivCartClickView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window. The layout must already be set on the window, or the first required lookup
   * fails.
   */
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups does not matter for correctness. Every id below must exist under source,
   * because each required lookup throws instead of returning null, and a bad layout fails at bind
   * time rather than at first use.
   */
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    // A single local is reused for every clickable view: it is assigned, stored in its
    // ...ClickView field and given a listener before the next lookup overwrites it.
    View view;
    // The description string appears only in the exception message when the id is missing, naming
    // both the field and the handler method that depend on it.
    view = Utils.findRequiredView(source, R.id.img_bt_gift, "field 'imgBtGift' and method 'onViewClicked'");
    // castView fails with an exception that names the field if the view found is not an
    // ImageButton, so a layout type change surfaces here.
    target.imgBtGift = Utils.castView(view, R.id.img_bt_gift, "field 'imgBtGift'", ImageButton.class);
    imgBtGiftClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still being processed. Rapid repeated taps therefore reach onViewClicked at most once per
    // burst rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method with the clicked view.
        // onViewClicked has to tell the buttons apart itself, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_good, "field 'imageGood' and method 'onViewClicked'");
    target.imageGood = Utils.castView(view, R.id.image_good, "field 'imageGood'", ImageButton.class);
    imageGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expand, "field 'ivExpand' and method 'onViewClicked'");
    target.ivExpand = Utils.castView(view, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    ivExpandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_good, "field 'cvGood' and method 'onViewClicked'");
    target.cvGood = Utils.castView(view, R.id.cv_good, "field 'cvGood'", CircleImageView.class);
    cvGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. It is used for views
    // with no click handler, so no ...ClickView reference is kept for them.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.ivPauseBg = Utils.findRequiredViewAsType(source, R.id.iv_pause_bg, "field 'ivPauseBg'", ImageView.class);
    // No cast here, because topView is declared as a plain View; any view type in the layout is
    // accepted.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.headicon, "field 'headicon' and method 'onViewClicked'");
    target.headicon = Utils.castView(view, R.id.headicon, "field 'headicon'", CircleImageView.class);
    headiconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.audiences = Utils.findRequiredViewAsType(source, R.id.audiences, "field 'audiences'", TextView.class);
    // The id tv_follow fills the field ivFollow and expects a TextView, so renaming either the id
    // or the field requires changing both this lookup and the castView call below it.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.tv_follow, "field 'ivFollow'", TextView.class);
    tvFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContribution = Utils.findRequiredViewAsType(source, R.id.tv_contribution, "field 'tvContribution'", TextView.class);
    target.msgList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msgList'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    // The send control is bound as a TextView with a click handler. Its text is read from
    // commentEt, bound just above, inside onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.comment_send, "field 'commentSend' and method 'onViewClicked'");
    target.commentSend = Utils.castView(view, R.id.comment_send, "field 'commentSend'", TextView.class);
    commentSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // bottom_layout and bottomBottons keep their names as declared in the activity. These strings
    // must match the field names only for the error message; the assignment itself is by field.
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", RelativeLayout.class);
    target.bottomBottons = Utils.findRequiredViewAsType(source, R.id.bottom_bottons, "field 'bottomBottons'", LinearLayout.class);
    target.giftLl = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'giftLl'", LinearLayout.class);
    // The gift layout comes from an external library view class. If that class is not in the
    // layout under gift_layout, the type check fails here.
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", BSRGiftLayout.class);
    target.tvSubtitles = Utils.findRequiredViewAsType(source, R.id.tv_subtitles, "field 'tvSubtitles'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.llSubtitles = Utils.findRequiredViewAsType(source, R.id.ll_subtitles, "field 'llSubtitles'", LinearLayout.class);
    target.llUpgrade = Utils.findRequiredViewAsType(source, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    // rv and msgList are two separate RecyclerViews under different ids. Each must be configured
    // separately by the activity.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flLiveEnd = Utils.findRequiredViewAsType(source, R.id.fl_live_end, "field 'flLiveEnd'", RelativeLayout.class);
    target.ivEndAv = Utils.findRequiredViewAsType(source, R.id.iv_end_av, "field 'ivEndAv'", CircleImageView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_end_attention, "field 'btnEndAttention' and method 'onViewClicked'");
    target.btnEndAttention = Utils.castView(view, R.id.btn_end_attention, "field 'btnEndAttention'", Button.class);
    btnEndAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvEndShichang = Utils.findRequiredViewAsType(source, R.id.tv_end_shichang, "field 'tvEndShichang'", TextView.class);
    target.tvEndPerson = Utils.findRequiredViewAsType(source, R.id.tv_end_person, "field 'tvEndPerson'", TextView.class);
    target.tvEndMsg = Utils.findRequiredViewAsType(source, R.id.tv_end_msg, "field 'tvEndMsg'", TextView.class);
    target.tvEndSign = Utils.findRequiredViewAsType(source, R.id.tv_end_sign, "field 'tvEndSign'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llTopRight = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
    // test is bound as the custom LScrollView type, so the layout element under R.id.test must be
    // that class or a subclass.
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", LScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_bang_num, "field 'tvBangNum' and method 'onViewClicked'");
    target.tvBangNum = Utils.castView(view, R.id.tv_bang_num, "field 'tvBangNum'", TextView.class);
    tvBangNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The card container itself is clickable, and its child views (ivGood, tvGoodName, tvPrice)
    // are bound right after without listeners.
    view = Utils.findRequiredView(source, R.id.card_good, "field 'cardGood' and method 'onViewClicked'");
    target.cardGood = Utils.castView(view, R.id.card_good, "field 'cardGood'", CardView.class);
    cardGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    // From here on the views are bound only for clicks. Their description names just the method,
    // and the ...ClickView field is this object's only reference to each of them.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_bang, "method 'onViewClicked'");
    tvGoBangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end_close, "method 'onViewClicked'");
    ivEndCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl is a container id. Clicks on it reach onViewClicked only when no clickable child consumes
    // the touch first.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onViewClicked'");
    rlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    imgMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_love, "method 'onViewClicked'");
    imgLoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivCart is the last of the eighteen listeners installed. Each has a matching
    // setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    ivCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once. The activity's view fields are null afterwards, so activity code
   * that reads them after this point gets null.
   */
  @Override
  public void unbind() {
    // The field is copied to a local and then cleared before any other work. A repeated call
    // therefore throws IllegalStateException instead of nulling fields twice.
    LivePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the view hierarchy be released even if the activity object stays
    // reachable. Every field assigned in the constructor is cleared here.
    target.imgBtGift = null;
    target.imageGood = null;
    target.ivExpand = null;
    target.cvGood = null;
    target.surfaceView = null;
    target.ivPauseBg = null;
    target.topView = null;
    target.headicon = null;
    target.nickname = null;
    target.audiences = null;
    target.ivFollow = null;
    target.tvContribution = null;
    target.msgList = null;
    target.commentEt = null;
    target.commentSend = null;
    target.bottom_layout = null;
    target.bottomBottons = null;
    target.giftLl = null;
    target.giftLayout = null;
    target.tvSubtitles = null;
    target.ivLevel = null;
    target.llSubtitles = null;
    target.llUpgrade = null;
    target.tvUpgrade = null;
    target.rv = null;
    target.flLiveEnd = null;
    target.ivEndAv = null;
    target.tvEndName = null;
    target.btnEndAttention = null;
    target.tvEndShichang = null;
    target.tvEndPerson = null;
    target.tvEndMsg = null;
    target.tvEndSign = null;
    target.llTop = null;
    target.llTopRight = null;
    target.test = null;
    target.tvBangNum = null;
    target.cardGood = null;
    target.ivGood = null;
    target.tvGoodName = null;
    target.tvPrice = null;
    target.tvZanNum = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners stops
    // views that outlive this binding from keeping the activity reachable through them.
    imgBtGiftClickView.setOnClickListener(null);
    imgBtGiftClickView = null;
    imageGoodClickView.setOnClickListener(null);
    imageGoodClickView = null;
    ivExpandClickView.setOnClickListener(null);
    ivExpandClickView = null;
    cvGoodClickView.setOnClickListener(null);
    cvGoodClickView = null;
    headiconClickView.setOnClickListener(null);
    headiconClickView = null;
    tvFollowClickView.setOnClickListener(null);
    tvFollowClickView = null;
    commentSendClickView.setOnClickListener(null);
    commentSendClickView = null;
    btnEndAttentionClickView.setOnClickListener(null);
    btnEndAttentionClickView = null;
    tvBangNumClickView.setOnClickListener(null);
    tvBangNumClickView = null;
    cardGoodClickView.setOnClickListener(null);
    cardGoodClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    tvGoBangClickView.setOnClickListener(null);
    tvGoBangClickView = null;
    ivEndCloseClickView.setOnClickListener(null);
    ivEndCloseClickView = null;
    // rl and the other method-only views are reached only through these fields, so this is the
    // only place their listeners are removed.
    rlClickView.setOnClickListener(null);
    rlClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    imgMoreClickView.setOnClickListener(null);
    imgMoreClickView = null;
    imgLoveClickView.setOnClickListener(null);
    imgLoveClickView = null;
    // ivCart's listener is the last one removed. Once this runs, this object holds no view or
    // activity references and cannot be bound again.
    ivCartClickView.setOnClickListener(null);
    ivCartClickView = null;
  }
}
