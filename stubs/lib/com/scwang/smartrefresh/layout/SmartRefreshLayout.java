// Stand-in for SmartRefreshLayout 1.x: a container around one scrolling content view. Pulling down at the
// top (or autoRefresh) calls the refresh listener; pulling up at the end, or scrolling a RecyclerView to
// its end, calls the load-more listener; finishRefresh/finishLoadMore return it to RefreshState.None.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;
    private ClassicsFooter mFooter;
    private View mWatchedContent;
    private final int mTouchSlop;
    private float mDownY;
    private int mDragDirection; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mFooter == null) {
            mFooter = new ClassicsFooter(getContext());
            mFooter.setVisibility(GONE);
            addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        View content = getContentView();
        if (content instanceof RecyclerView && content != mWatchedContent) {
            mWatchedContent = content;
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (mEnableAutoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mFooter) return getChildAt(i);
        }
        return null;
    }

    // ---- gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContentView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mState != RefreshState.None || content == null) break;
                if (dy > mTouchSlop && mEnableRefresh && !content.canScrollVertically(-1)) {
                    mDragDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && isLoadMoreEnabled() && !content.canScrollVertically(1)) {
                    mDragDirection = -1;
                    if (mFooter != null) mFooter.show(mNoMoreData);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragDirection == 0) return super.onTouchEvent(ev);
        View content = getContentView();
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) content.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                int direction = mDragDirection;
                mDragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction == 1 && dy > mTouchSlop) autoRefresh();
                    else if (direction == -1 && dy < -mTouchSlop) autoLoadMore();
                }
                if (mState != RefreshState.Loading && mFooter != null) mFooter.setVisibility(GONE);
                return true;
        }
        return true;
    }

    private boolean isLoadMoreEnabled() {
        return mEnableLoadMore && (mLoadMoreListener != null || mMultiPurposeListener != null);
    }

    // ---- RefreshLayout ----

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) return false;
        mState = RefreshState.Refreshing;
        // As in the library, the listeners hear of it on a later frame (after the header's animation), so
        // a page that calls autoRefresh before setting its listeners still loads.
        post(() -> {
            if (mMultiPurposeListener != null) mMultiPurposeListener.onHeaderStartAnimator(null, 0, 0);
            if (mRefreshListener != null) mRefreshListener.onRefresh(this);
            if (mMultiPurposeListener != null && mMultiPurposeListener != mRefreshListener) mMultiPurposeListener.onRefresh(this);
        });
        return true;
    }

    /** Starts a load-more unless one is running, loading more is off or there is no more data. */
    private boolean autoLoadMore() {
        if (!isLoadMoreEnabled() || mNoMoreData || mState != RefreshState.None) return false;
        mState = RefreshState.Loading;
        if (mFooter != null) mFooter.show(false);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        if (mMultiPurposeListener != null && mMultiPurposeListener != mLoadMoreListener) mMultiPurposeListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    /** Like the library's own layout, it takes children's margin params of any layout class. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            android.view.ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
            if (lp != null && !(lp instanceof FrameLayout.LayoutParams)) {
                getChildAt(i).setLayoutParams(lp instanceof MarginLayoutParams
                        ? new FrameLayout.LayoutParams((MarginLayoutParams) lp) : new FrameLayout.LayoutParams(lp));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Finishes the refresh after the given milliseconds. */
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mState = RefreshState.None;
            if (mMultiPurposeListener != null) mMultiPurposeListener.onHeaderFinish(null, true);
        }
        return this;
    }

    /** Ends the refresh; a failed refresh ends the same way here. */
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) mState = RefreshState.None;
        if (mFooter != null) mFooter.setVisibility(GONE);
        return this;
    }

    /** Ends loading more; a failed load ends the same way here. */
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    /** Ends loading more after delayed ms. */
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    /** false: only dragging up loads more, not scrolling to the end of the list. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns loading more on, unless setEnableLoadMore chose already. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }
}
