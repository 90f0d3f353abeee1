/*
 * Shows a popup for picking a gift to send. The GiftMode list becomes pages of at most eight
 * RewardBeans, each page a grid inside a ViewPager, with one dot per page that lights up for the
 * current page. Tapping a gift clears the selection on every page, marks the tapped one and stores
 * it; the reward button then passes that bean and the balance to the registered
 * ClickListenerInterface, while the add and description buttons call its other two methods. The
 * constructor builds in order: context, balance text, pages, indicators, then the pager adapter.
 * setClicklistener must be called before those buttons are tapped, because the listener is used
 * without a null check.
 */
package com.alribex.dawn.ui.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.live.adapter.BaseListAdapter;
import com.alribex.dawn.ui.live.entity.GiftMode;
import com.alribex.dawn.ui.live.entity.RewardBean;
import com.alribex.dawn.utils.DensityUtil;
import com.socks.library.KLog;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RewardPopupWindow extends PopupWindow {


    /**
     * Root of the inflated popup layout; every view here is looked up under it.
     */
    private View conentView;
    private Context context;
    private ArrayList<RewardBean> data_one;
    /**
     * A quarter of the screen width in pixels, used as the side of each square gift cell and,
     * doubled, as the pager height.
     */
    private final int width;
    private MyPagerAdapter mMyadapter;
    private List<View> listViews; // Tab页面列表
    private ChildrenIconAdapter adapter_one;
    /**
     * mLastPosition is the page whose dot is lit; num is the index of the last page, so there are
     * num + 1 pages and dots.
     */
    private int mLastPosition, num;
    private ViewGroup mIndicators;
    public TextView coin_tv;
    private RewardBean rewardBean;
    private String balance;
    private ClickListenerInterface clickListenerInterface;
    /**
     * One adapter per page, in page order, so a tap on any page can clear the selection on all the
     * others.
     */
    private ArrayList<ChildrenIconAdapter> adapters;
    private final View customVp;
    private static final String TAG = "RewardPopupWindow";

    public void setMode(List<GiftMode> data, LayoutInflater from) {
        // Integer division gives the last page index. For example, 17 gifts give 16 / 8 = 2, so
        // three pages holding 8, 8 and 1 gifts. An empty list gives -1 / 8 = 0, so there is one
        // empty page, and the first dot always exists.
        num = (data.size() - 1) / 8;
        CustomGridView[] childrenGridView = new CustomGridView[num + 1];
        listViews = new ArrayList<View>();
        adapters = new ArrayList<>();
        for (int j = 0; j <= num; j++) {
            data_one = new ArrayList<>();
            // The last page stops at the end of the list; every other page takes exactly eight
            // items, indices j * 8 to j * 8 + 7.
            if (j == num) {
                for (int i = j * 8; i < data.size(); i++) {
                    KLog.e(TAG, "setMode: " + i);
                    KLog.e(TAG, "data: " + data.size());

                    GiftMode giftMode = data.get(i);
                    if (i == j * 8) {
                        // Id and gold are turned into strings, and every bean starts unselected.
                        data_one.add(new RewardBean(giftMode.getId() + "", giftMode.getTitle(), giftMode.getGold() + "", giftMode.getImg1(), giftMode.getImg2(),

                                false));
                    } else {
                        data_one.add(new RewardBean(giftMode.getId() + "", giftMode.getTitle(), giftMode.getGold() + "", giftMode.getImg1(), giftMode.getImg2(),

                                false));
                    }
                }
            } else {
                for (int i = j * 8; i < (j + 1) * 8; i++) {
                    GiftMode giftMode = data.get(i);
                    KLog.e(TAG, "setMode: " + i);
                    KLog.e(TAG, "data: " + data.size());


                    if (i == j * 8) {
                        data_one.add(new RewardBean(giftMode.getId() + "", giftMode.getTitle(), giftMode.getGold() + "", giftMode.getImg1(), giftMode.getImg2(),

                                false));
                    } else {
                        data_one.add(new RewardBean(giftMode.getId() + "", giftMode.getTitle(), giftMode.getGold() + "", giftMode.getImg1(), giftMode.getImg2(),

                                false));
                    }
                }
            }
            // 将inflate出来的View添加至View列表
            listViews.add(from.inflate(R.layout.live_gridview, null));
            // Each page gets its own freshly inflated grid and its own adapter over that page's
            // beans.
            childrenGridView[j] = (CustomGridView) listViews.get(j).findViewById(R.id.gridview);
            adapter_one = new ChildrenIconAdapter(context, data_one);
            adapters.add(adapter_one);
            childrenGridView[j].setAdapter(adapter_one);


        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Callbacks for the three buttons; doSelect and doAdd receive the balance as last set through
     * setBalance.
     */
    public interface ClickListenerInterface {
        public void doSelect(RewardBean rewardBean, String balance);

        public void doAdd(String balance);

        void showEffect();
    }

    public RewardPopupWindow(final Activity context, List<GiftMode> data) {

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        conentView = inflater.inflate(R.layout.live_popup_dialog, null);
        width = DensityUtil.getScreenWidth(context) / 4;
        mLastPosition = 0;
        // 设置弹出窗体的View
        this.setContentView(conentView);
        customVp = conentView.findViewById(R.id.custom_vp);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) customVp.getLayoutParams();
        // The pager height here comes from dip2px applied to two cell widths; it is replaced a few
        // lines below.
        layoutParams.height = DensityUtil.dip2px(context, width * 2);
        customVp.setLayoutParams(layoutParams);

        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // Touches outside the popup dismiss it, and tapping the v_top view dismisses it too.
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //弹出和消失的动画
        this.setAnimationStyle(R.style.AnimationPreview);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        //余额
        coin_tv = (TextView) (conentView.findViewById(R.id.coin_tv));
        conentView.findViewById(R.id.v_top).setOnClickListener((view -> {
            dismiss();
        }));
        // The initial balance comes from the current user's de_money; coin_tv is already found, so
        // the label is filled right away.
        setBalance(UserManager.getInstance().getUser().getDe_money());

        CustomViewPager mCustomVp = (CustomViewPager) conentView.findViewById(R.id.custom_vp);
        // mCustomVp is the same view as customVp, so this is the same params object and width * 2
        // replaces the height set above. The popup has not been laid out yet, so this is the
        // height the first layout uses.
        LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) mCustomVp.getLayoutParams();
        pagerParams.height = width * 2;
        mIndicators = (ViewGroup) conentView.findViewById(R.id.indicators);

        // Pages must exist before initIndicators, which sizes the dot row from num, and before the
        // pager adapter takes listViews.
        setMode(data,inflater);
        initIndicators();

        mMyadapter = new MyPagerAdapter(listViews);
        mCustomVp.setAdapter(mMyadapter);
        mCustomVp.setCurrentItem(0);
        // The first dot is lit to match page 0 and the starting mLastPosition of 0.
        mIndicators.getChildAt(0).setActivated(true);

        mCustomVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Moves the lit state from the previous dot to the new one; mLastPosition is
                // updated afterwards so the next change can clear this dot.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mIndicators.getChildAt(mLastPosition).setActivated(false);
                    mIndicators.getChildAt(position).setActivated(true);
                }
                mLastPosition = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        conentView.findViewById(R.id.coin_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rewardBean stays null until a gift is tapped and is never cleared afterwards, so
                // from then on the last picked gift is sent.
                if (rewardBean == null) {
                    HToastUtil.showShort("请选择礼物");
                    return;
                }
                clickListenerInterface.doSelect(rewardBean, balance);


            }
        });
        conentView.findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListenerInterface.doAdd(balance);
            }
        });
        conentView.findViewById(R.id.tv_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListenerInterface.showEffect();
            }
        });

    }

    /**
     * Rebuilds one dot per page, num + 1 in all; the selector drawable shows the activated state
     * that the page listener toggles.
     */
    private void initIndicators() {

        mIndicators.removeAllViews();

        Resources resources = mIndicators.getResources();
        int indicatorSize = resources.getDimensionPixelOffset(R.dimen.indicator_size);
        int indicatorMargin = resources.getDimensionPixelOffset(R.dimen.indicator_margin);

        for (int i = 0; i <= num; i++) {
            ImageView indicator = new ImageView(mIndicators.getContext());
            indicator.setAlpha(180);//设置透明度，取值范围0~255
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            params.setMargins(indicatorMargin, 0, indicatorMargin, 0);
            params.gravity = Gravity.CENTER;

            indicator.setLayoutParams(params);
            indicator.setImageDrawable(resources.getDrawable(R.drawable.selector_indicator));


            mIndicators.addView(indicator);
        }
    }

    /**
     * Toggles the popup: shows it at offset 0,0 with no gravity if it is hidden, otherwise
     * dismisses it.
     */
    public void showPopupWindow(View parent) {

        if (!this.isShowing()) {

            this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);

        } else {

            this.dismiss();

        }

    }

    /**
     * Grid adapter for one page. mData is that page's slice of beans, and clicks reach the outer
     * window's adapters list and rewardBean.
     */
    private class ChildrenIconAdapter extends BaseListAdapter<RewardBean> {

        private List<RewardBean> mData;

        public ChildrenIconAdapter(Context context, List<RewardBean> data) {
            super(context, data);
            this.mData = data;
        }

        @Override

        public RewardBean getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            View rowView = convertView;

            // The first time, this inflates a cell and caches its child views in a ViewHolder;
            // recycled cells reuse the holder stored in the tag.
            if (rowView == null) {

                holder = new ViewHolder();

                rowView = LayoutInflater.from(mContext).inflate(R.layout.live_grid_item, null);
                holder.rlBody = rowView.findViewById(R.id.rl_body);
                holder.item_iv = (ImageView) rowView.findViewById(R.id.item_iv);
                holder.rl_item = (FrameLayout) rowView.findViewById(R.id.rl_item);
                holder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
                holder.tv_price = (TextView) rowView.findViewById(R.id.tv_price);
                holder.item_cb = (CheckBox) rowView.findViewById(R.id.item_cb);
                rowView.setTag(holder);

            } else {
                holder = (ViewHolder) rowView.getTag();

            }

            // Cell size is applied again on every bind, making each body width tall and each image
            // a width-by-width square.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.rlBody.getLayoutParams();

            layoutParams.height=width;
            holder.rlBody.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.item_iv.getLayoutParams();
            params.width=width;
            params.height=width;
            holder.item_iv.setLayoutParams(params);

            Glide.with(mContext.getApplicationContext()).load("http://oss-bucket.example/" + mData.get(position).getImg1())
                    .into(holder.item_iv);
            // The checkbox mirrors the bean's selected flag, which the click handler below sets.
            holder.item_cb.setChecked(mData.get(position).isSelected());
            if (position==1){
                holder.item_cb.setSelected(true);
            }
            holder.tv_name.setText(mData.get(position).getTitle());

            holder.tv_name.setText(mData.get(position).getTitle());
            holder.tv_price.setText(mData.get(position).getPrice());

            // Clears the selection on every page, selects the tapped bean, records it for the
            // reward button and redraws.
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    for (ChildrenIconAdapter pageAdapter : adapters) {
                        for (RewardBean bean : pageAdapter.mData) {
                            bean.setSelected(false);
                        }
                        pageAdapter.notifyDataSetChanged();
                    }
                    // The flag is set after the clearing loop, because setting it before would let
                    // the loop clear it again; this page's adapter is then notified a second time.
                    mData.get(position).setSelected(true);
                    rewardBean = mData.get(position);
                    notifyDataSetChanged();





                }
            });

            return rowView;

        }

        @Override
        protected View getItemView(View view, int i) {
            return null;
        }

        /**
         * Replaces the page's list and tells the grid both that the old views are invalid and that
         * the data changed.
         */
        @Override
        public void update(List<RewardBean> stationList) {
            this.mData = stationList;

            notifyDataSetInvalidated();
            notifyDataSetChanged();
        }

        private class ViewHolder {

            ImageView item_iv;
            TextView tv_name;
            TextView tv_price;
            FrameLayout rl_item;
            CheckBox item_cb;
            RelativeLayout rlBody;

        }

    }

    public String getBalance() {
        return balance;
    }

    /**
     * Stores the balance passed to the button callbacks and, once coin_tv exists, shows it after
     * the R.string.balance label.
     */
    public void setBalance(String balance) {
        this.balance = balance;
        if (coin_tv != null) {
            coin_tv.setText(context.getString(R.string.balance) + ": " + balance);

        }
    }

    /**
     * Pager over the prebuilt page views; the page object for each position is the view itself,
     * which isViewFromObject compares against.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        @Override
        public int getCount() {

            return mListViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // A page view can still be attached to a parent, and adding a view that already has a
            // parent throws, so it is detached first.
            View child = mListViews.get(position);

            ViewGroup viewParent = (ViewGroup) child.getParent();

            if (viewParent != null) {
                viewParent.removeView(child);
            }

            container.addView(child);
            return child;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }
}
