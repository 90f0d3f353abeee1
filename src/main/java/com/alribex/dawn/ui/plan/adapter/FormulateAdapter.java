/*
 * Lists plan label options as text rows and tints the row whose content equals the chosen string.
 * setContent stores that string and calls notifyDataSetChanged, so every visible row rebinds with
 * the new highlight.
 */
package com.alribex.dawn.ui.plan.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.plan.entity.PlanlabelEntity;

public class FormulateAdapter extends BaseQuickAdapter<PlanlabelEntity.List1Bean, BaseViewHolder> {
    /**
     * The chosen label text. Null or empty highlights no row.
     */
    private String content;

    public void setContent(String content) {
        this.content = content;
        notifyDataSetChanged();
    }

    public FormulateAdapter() {
        super(R.layout.item_referral_program);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanlabelEntity.List1Bean item) {
        TextView txtContent = helper.getView(R.id.txt_content);
        txtContent.setText(item.getContent());
        // Matching is exact text equality, so every item with the same content is tinted. The else
        // branch restores the normal color so a reused row loses a stale highlight.
        if (!TextUtils.isEmpty(content) && content.equals(item.getContent())) {
            txtContent.setTextColor(mContext.getResources().getColor(R.color.colorTxt9293));
        } else {
            txtContent.setTextColor(mContext.getResources().getColor(R.color.colorTxt24));
        }
    }
}
