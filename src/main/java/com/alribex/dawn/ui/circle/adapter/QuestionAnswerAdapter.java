/*
 * Binds an editable answer form in which each row is text, an image slot or a video, picked by the
 * entity's item type. Text rows push every edit straight back into their entity through a
 * TextWatcher, so the adapter's data list always holds the current typed answers. Because row
 * views are recycled, the watcher attached to an EditText is kept in its tag and detached before a
 * new one is added.
 */
package com.alribex.dawn.ui.circle.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.circle.entity.QuestionAnswerEntity;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class QuestionAnswerAdapter extends BaseMultiItemQuickAdapter<QuestionAnswerEntity, BaseViewHolder> {
    public QuestionAnswerAdapter(List<QuestionAnswerEntity> data) {
        super(data);
        // item types: 0 = text, 1 = image, 2 = video
        addItemType(0, R.layout.item_answer_txt);
        addItemType(1, R.layout.item_answer_img);
        addItemType(2, R.layout.item_answer_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionAnswerEntity item) {
        // The delete click is registered for all three item types, but only the text branch below
        // changes whether the delete view is shown.
        helper.addOnClickListener(R.id.txt_del);
        if (item.getItemType() == 0) {
            EditText editTxt = helper.getView(R.id.edit_txt);
            editTxt.setHint(mContext.getResources().getString(R.string.answer_hint));
            // setGone(id, false) hides the view, so the row at position 0 has no delete button and
            // every later text row shows one.
            if (helper.getLayoutPosition() == 0) {
                helper.setGone(R.id.txt_del, false);
            } else {
                helper.setGone(R.id.txt_del, true);
            }
            // A recycled EditText still carries the watcher of the entity it showed before;
            // without removing it, typing here would also overwrite that other entity's content.
            Object oldWatcher = editTxt.getTag(R.id.edit_txt);
            if (oldWatcher instanceof TextWatcher) {
                editTxt.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The entity captured by this watcher is updated on each edit, so reading the
                    // adapter's data gives the latest text without querying the views.
                    item.setContent(editable.toString());
                }
            };
            editTxt.addTextChangedListener(watcher);
            // The watcher is stored under the EditText's own id so the next bind of this view can
            // find and detach it.
            editTxt.setTag(R.id.edit_txt, watcher);
        } else if (item.getItemType() == 1) {
            // An empty image path marks the add slot: it becomes clickable and falls back to the
            // add-image-or-video drawable when the content cannot be loaded.
            if (TextUtils.isEmpty(item.getImgPath())) {
                helper.addOnClickListener(R.id.img_content);
                ImageLoader.loadImageError(mContext, item.getContent(), R.drawable.item_add_img_or_video, (ImageView) helper.getView(R.id.img_content));
            } else {
                ImageLoader.loadImage(mContext,item.getContent(), (ImageView) helper.getView(R.id.img_content));
            }
        } else if (item.getItemType() == 2) {
            ImageLoader.loadImageError(mContext, item.getContent(), (ImageView) helper.getView(R.id.img_content));
        }
    }
}
