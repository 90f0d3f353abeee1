/*
 * Binds one row of the message inbox: avatar, nickname and time for every row, then one of four
 * layouts chosen by the adapter's fixed type (forward, comment, like, answer). Within the comment
 * and like modes the row's own item.type (1 or 4) picks how the quoted text in tv_p_s_content is
 * built, through the two nickNameContent overloads. The forward, comment and like modes end in
 * setDeleteState, which fills the post cover block or blanks it when the post is deleted.
 * coverPath supplies the cover URL both there and in the answer mode.
 */
package com.alribex.dawn.home.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.home.bean.MsgList;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MsgList.ListBean, BaseViewHolder> {

    /**
     * Fixed mode for the whole list, set once in the constructor and compared with the four
     * constants in convert; it is separate from item.type, which varies per row.
     */
    private int type;
    public static final int MESSAGE_FORWARD = 2;
    public static final int MESSAGE_COMMENT = 3;
    public static final int MESSAGE_LIKE = 4;
    public static final int MESSAGE_ANSWER = 5;

    public MessageListAdapter(int type, List<MsgList.ListBean> data) {
        super(R.layout.item_message_list, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgList.ListBean item) {
        ImageLoader2.withHeader(mContext, item.avatar, R.drawable.placeholder_header, helper.getView(R.id.iv_profile));
        helper.setText(R.id.tv_name, item.nickname);
        // create_time is in seconds; multiplying by 1000L does the math in long, so a value like
        // 1,600,000,000 becomes 1,600,000,000,000 ms without int overflow.
        helper.setText(R.id.tv_date, DawnUtils.createTime(item.create_time * 1000L));
        if (type == MESSAGE_FORWARD) {
            helper.setText(R.id.tv_content, item.content);
            // With BaseQuickAdapter, setGone(id, false) sets GONE and true sets VISIBLE; each
            // branch sets visibility explicitly because view holders are recycled between rows.
            if (TextUtils.isEmpty(item.p_s_nickname)) {
                helper.setGone(R.id.tv_p_s_content, false);
            } else {
                helper.setGone(R.id.tv_p_s_content, true);
                helper.setText(R.id.tv_p_s_content, nickNameContent(item.p_s_nickname, item.p_s_content));
            }
            // 加载帖子相关内容 或者 删除的帖子数据处理
            setDeleteState(helper, item);
        } else if (type == MESSAGE_COMMENT) {
            helper.setText(R.id.tv_content, item.content);
            if (item.type == 1) {
                // A did of 0 means no quoted comment is shown; any other did shows it, with the
                // reply form when p_s_anickname is present.
                if (item.did == 0) {
                    helper.setGone(R.id.tv_p_s_content, false);
                } else {
                    helper.setGone(R.id.tv_p_s_content, true);
                    if (!TextUtils.isEmpty(item.p_s_anickname)) {
                        // 二级评论
                        helper.setText(R.id.tv_p_s_content, nickNameContent(item.p_s_nickname, item.p_s_anickname, "回复", item.p_s_content));
                    } else {
                        // 一级评论
                        helper.setText(R.id.tv_p_s_content, nickNameContent(item.p_s_nickname, "", "", item.p_s_content));
                    }
                }
            } else if (item.type == 4) {
                // The quote is visible only when p_s_content is non-empty, but the text below is
                // still set either way.
                helper.setGone(R.id.tv_p_s_content, !TextUtils.isEmpty(item.p_s_content));
                if (!TextUtils.isEmpty(item.p_s_anickname)) {
                    helper.setText(R.id.tv_p_s_content, nickNameContent(item.p_s_nickname, item.p_s_anickname, "回复", item.p_s_content));
                } else {
                    // Without a second nickname, the quote reads "p_s_nickname 回答 X : content",
                    // where X is p_nickname when did is 0 and the row's own nickname otherwise.
                    helper.setText(R.id.tv_p_s_content, nickNameContent(item.p_s_nickname, item.did == 0 ? item.p_nickname : item.nickname, "回答", item.p_s_content));
                }
            }
            // 加载帖子相关内容 或者 删除的帖子数据处理
            setDeleteState(helper, item);
        } else if (type == MESSAGE_LIKE) {
            if (item.type == 1) {
                // A cid of 0 marks a like on the post itself, so no quoted reply is shown; any
                // other cid shows the liked reply.
                if (item.cid == 0) {
                    helper.setText(R.id.tv_content, "赞了你的动态");
                    helper.setGone(R.id.tv_p_s_content, false);
                } else {
                    helper.setText(R.id.tv_content, "赞了你的回复");
                    helper.setGone(R.id.tv_p_s_content, true);
                    if (!TextUtils.isEmpty(item.p_s_anickname)) {
                        // 二级评论
                        helper.setText(R.id.tv_p_s_content, nickNameContent(item.p_s_nickname, item.p_s_anickname, "回复", item.p_s_content));
                    } else {
                        // 一级评论
                        helper.setText(R.id.tv_p_s_content, nickNameContent(item.p_s_nickname, "", "", item.p_s_content));
                    }
                }
            } else if (item.type == 4) {
                if (item.cid == 0) {
                    helper.setText(R.id.tv_content, "赞了你的回答");
                } else {
                    helper.setText(R.id.tv_content, "赞了你的回复");
                }
                helper.setGone(R.id.tv_p_s_content, !TextUtils.isEmpty(item.p_s_content));
                if (!TextUtils.isEmpty(item.p_s_anickname)) {
                    helper.setText(R.id.tv_p_s_content, nickNameContent(item.p_s_nickname, item.p_s_anickname, "回复", item.p_s_content));
                } else {
                    // Same naming rule as the comment mode, keyed on cid instead of did.
                    helper.setText(R.id.tv_p_s_content, nickNameContent(item.p_s_nickname, item.cid == 0 ? item.p_nickname : item.nickname, "回答", item.p_s_content));
                }
            }
            // 加载帖子相关内容 或者 删除的帖子数据处理
            setDeleteState(helper, item);
        } else if (type == MESSAGE_ANSWER) {
            // Answer rows skip setDeleteState and fill the cover, owner label and post text
            // directly, always hiding the quote.
            ImageLoader2.withHeader(mContext, coverPath(item), R.drawable.placeholder_header, helper.getView(R.id.iv_p_cover));
            helper.setGone(R.id.tv_p_s_content, false);
            helper.setText(R.id.tv_content, item.content);
            helper.setText(R.id.tv_p_nickname, item.p_nickname + "的提问");
            helper.setText(R.id.tv_p_content, item.p_content);
        }
    }

    /**
     * 帖子被删除处理
     */
    private void setDeleteState(BaseViewHolder helper, MsgList.ListBean item) {
        // In the deleted case every field is overwritten or cleared, so a recycled holder keeps
        // nothing from the row it showed before.
        if (item.p_is_delete == 1) {
            ImageView ivP = helper.getView(R.id.iv_p_cover);
            ivP.setImageResource(R.drawable.circle_list_delete_p_user);
            helper.setText(R.id.tv_p_nickname, "");
            helper.setText(R.id.tv_p_content, "");
            helper.setText(R.id.tv_deleted, "原动态已删除");
            helper.setGone(R.id.iv_video_flag, false);
        } else {
            ImageLoader2.withHeader(mContext, coverPath(item), R.drawable.placeholder_header, helper.getView(R.id.iv_p_cover));
            // The video marker is shown only when video_cover is non-empty.
            helper.setGone(R.id.iv_video_flag, !TextUtils.isEmpty(item.video_cover));
            // item.type 1 takes the "的动态" suffix and any other type takes "的提问".
            helper.setText(R.id.tv_p_nickname, item.p_nickname + (item.type == 1 ? "的动态" : "的提问"));
            helper.setText(R.id.tv_p_content, item.p_content);
            helper.setText(R.id.tv_deleted, "");
        }
    }

    /**
     * Picks a cover URL in priority order. A null item gives "". When item.type equals 4 (the same
     * value as MESSAGE_LIKE), p_avatar is returned at once. Otherwise video_cover wins, then
     * cover, then p_avatar. For example, type 1 with an empty video_cover and cover "a.jpg"
     * returns "a.jpg".
     */
    private String coverPath(MsgList.ListBean item) {
        if (item == null) {
            return "";
        }
        if (item.type == MESSAGE_LIKE) {
            return item.p_avatar;
        }
        if (!TextUtils.isEmpty(item.video_cover)) {
            return item.video_cover;
        }
        if (!TextUtils.isEmpty(item.cover)) {
            return item.cover;
        }
        return item.p_avatar;
    }

    /**
     * Builds "nickname : content" with the name in c32a57c and the rest in c3f3f40; a null content
     * is appended by string concatenation as "null".
     */
    private SpannableStringBuilder nickNameContent(String nickname, String content) {
        return new SpanUtils()
                .append(nickname).setForegroundColor(ContextCompat.getColor(mContext, R.color.c32a57c))
                .append(" : " + content).setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                .create();
    }

    /**
     * Appends nickname, the linking word, the second name, then " : content", alternating the two
     * colours; passing "" for both middle parts gives the same text as the two-argument form.
     */
    private SpannableStringBuilder nickNameContent(String nickname, String p_s_anickname, String type, String content) {
        return new SpanUtils()
                .append(nickname).setForegroundColor(ContextCompat.getColor(mContext, R.color.c32a57c))
                .append(type).setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                .append(p_s_anickname).setForegroundColor(ContextCompat.getColor(mContext, R.color.c32a57c))
                .append(" : " + content).setForegroundColor(ContextCompat.getColor(mContext, R.color.c3f3f40))
                .create();
    }

}
