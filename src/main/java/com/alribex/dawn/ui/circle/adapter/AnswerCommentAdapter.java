/*
 * Renders an answer's top-level comments, each with its own nested reply list and "more"/"no more"
 * footers. convert fills the avatar, name, text, time and like state, builds a fresh
 * AnswerCommentSubAdapter for the row, and picks footer visibility from the row's list content and
 * its loaded replies. setApply stores fetched replies on one row, or marks that row with "status"
 * when none came, records the row in pos, and rebinds only that row. Taps on a reply reach
 * OnCommentListener with both the comment's position and the reply's position.
 */
package com.alribex.dawn.ui.circle.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.entity.CommentDynamicListEntity;
import com.alribex.dawn.ui.circle.entity.CommentReplyListEntity;
import com.alribex.dawn.utils.DateUtils;
import com.sellano.common_sdk.image.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

/**
 * 回答评论适配器
 */
public class AnswerCommentAdapter extends BaseQuickAdapter<CommentDynamicListEntity, BaseViewHolder> {
    /**
     * Replaced on every convert, so it refers only to the sub-adapter of the row bound most
     * recently.
     */
    AnswerCommentSubAdapter mAdapter;
    private OnCommentListener onCommentListener;

    public AnswerCommentAdapter() {
        super(R.layout.item_answer_comment);
    }

    /**
     * Row last passed to setApply; -1 means setApply has not run yet.
     */
    private int pos = -1;

    @Override
    protected void convert(final BaseViewHolder helper, final CommentDynamicListEntity item) {
        // The avatar path is appended to a fixed host prefix; def_avatar is shown if loading
        // fails.
        ImageLoader.loadImageError(mContext, "http://images.example/" + item.getAvatar(), R.drawable.def_avatar, helper.getView(R.id.cv_avatar));
        helper.setText(R.id.txt_nickname, item.getNickname());
        helper.setText(R.id.txt_content, item.getContent());

        helper.setText(R.id.txt_time, DateUtils.getFormatTime(item.getCreate_time()));
        helper.setText(R.id.txt_comment, item.getContent());
        // Zero or negative counts show empty text. Counts above 10000 are divided by 10000 and get
        // a "w" suffix, so 25000 shows "2.5w", while exactly 10000 shows "10000". Dividing by
        // 10000 always gives a finite decimal, so BigDecimal.divide without a scale does not
        // throw.
        if (item.getClicks() > 0) {
            if (item.getClicks() > 10000) {
                helper.setText(R.id.txt_like, new BigDecimal(item.getClicks()).divide(new BigDecimal(String.valueOf(10000)))
                        .doubleValue() + "w");
            } else {
                helper.setText(R.id.txt_like, item.getClicks() + "");
            }
        } else {
            helper.setText(R.id.txt_like, "");
        }
        // Taps on these child views go to this adapter's OnItemChildClickListener, which the host
        // registers.
        helper.addOnClickListener(R.id.cv_avatar)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_more)
                .addOnClickListener(R.id.ll)
                .addOnClickListener(R.id.ll_no_more);
        //有没有点赞
        String is_click = item.getIs_click();
        ImageView imgLike = helper.getView(R.id.img_like);
        TextView txtLike = helper.getView(R.id.txt_like);
        // "1" means the user liked this comment. Both branches set the icon and color because
        // recycled holders keep the previous row's state.
        if (is_click.equals("1")) {
            imgLike.setImageResource(R.drawable.likes);
            txtLike.setTextColor(mContext.getResources().getColor(R.color.color7B61));
        } else {
            imgLike.setImageResource(R.drawable.like);
            txtLike.setTextColor(mContext.getResources().getColor(R.color.colorTxt66));
        }
        RecyclerView rv = helper.getView(R.id.rv);
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        LinearLayout ll_no_more = helper.getView(R.id.ll_no_more);
        // Reset to visible first, because a recycled holder may still carry INVISIBLE or GONE from
        // another row.
        rv.setVisibility(View.VISIBLE);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bind creates an empty sub-adapter, so replies appear only when the row entity
        // already holds them.
        rv.setAdapter(mAdapter = new AnswerCommentSubAdapter(null, item.getNickname()));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //回复某人的某条评论
                if (onCommentListener != null) {
                    // The parent position is read when the tap happens, so it matches the row's
                    // current place even if rows shifted after binding.
                    onCommentListener.onComment(helper.getAdapterPosition(), position);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.cv_avatar) {
                }
            }
        });
        //子评论
        CommentDynamicListEntity.ListBean listBean = item.getList();
        // Replies are shown only after setApply has stored them on the entity.
        if (item.getCommentReplyListEntity() != null) {
            mAdapter.setNewData(item.getCommentReplyListEntity());
        }
        // Non-empty content means the replies are not loaded. The list keeps its space
        // (INVISIBLE), or collapses (GONE) when setApply got null and wrote "status", and the
        // "more" footer is shown.
        if (!TextUtils.isEmpty(listBean.getContent())) {
            rv.setVisibility(View.INVISIBLE);
            if (listBean.getContent().equals("status")) {
                rv.setVisibility(View.GONE);
            }
            ll_more.setVisibility(View.VISIBLE);
            ll_no_more.setVisibility(View.GONE);

        } else {
            //展示没有更多了
            ll_more.setVisibility(View.GONE);
            if (item.getCommentReplyListEntity() != null && item.getCommentReplyListEntity().size() > 0) {
                ll_no_more.setVisibility(View.VISIBLE);
            }
        }
        int adapterPosition = helper.getAdapterPosition();

        // With the replies loaded, only the row last passed to setApply can show "no more"; every
        // other row hides both footers. After a reload that position may hold a row whose replies
        // were never loaded.
        if (TextUtils.isEmpty(listBean.getContent())) {
            //展示加载更多还是没有更多了
            if (pos != -1 && adapterPosition == pos) {
                if (ll_more.getVisibility() == View.GONE && item.getCommentReplyListEntity() != null && item.getCommentReplyListEntity().size() > 0) {
                    ll_no_more.setVisibility(View.VISIBLE);
                } else {
                    ll_no_more.setVisibility(View.GONE);
                }
            } else {
                ll_more.setVisibility(View.GONE);
                ll_no_more.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 显示评论最新的回复，pos表示那一条评论id的最新回复
     */
    public void setApply(List<CommentReplyListEntity> data, int pos) {
        // pos must be a valid index into getData(), or get throws IndexOutOfBoundsException.
        CommentDynamicListEntity item = getData().get(pos);
        if (data != null) {
            item.setCommentReplyListEntity(data);
            // Clearing the content sends convert down the loaded path, which shows the reply list
            // and decides on "no more".
            item.getList().setContent("");
        } else {
            // "status" is non-empty, so convert hides the reply list entirely and keeps the "more"
            // footer visible.
            item.getList().setContent("status");
        }
        this.pos = pos;

        // Only this row is rebound; other rows keep their footers until they are bound again.
        notifyItemChanged(pos);
    }

    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    /**
     * parentPos is the comment row's adapter position; pos is the reply's index within that row's
     * sub-list.
     */
    public interface OnCommentListener {
        void onComment(int parentPos, int pos);
    }
}
