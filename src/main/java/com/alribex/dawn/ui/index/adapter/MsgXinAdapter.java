/*
 * Shows chat event messages in a RecyclerView, each row with the sender's avatar and a sentence
 * built from the nickname, an amount and string resources, with part of it coloured. The
 * constructor keeps the caller's list reference, and addData appends to that same list before
 * redrawing everything. Only the REWARD and QUIZ types produce text.
 */
package com.alribex.dawn.ui.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alribex.dawn.R;
import com.fenretra.im_lib.box.chat_msg.ChatMsg;
import com.sellano.common_sdk.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MsgXinAdapter extends RecyclerView.Adapter<MsgXinAdapter.ViewHolder> {

    private List<ChatMsg> addedListItems;
    private Context context;
    OnClickListener onClickListener;

    public MsgXinAdapter(Context context, List<ChatMsg> addedListItems) {
        this.context = context;
        this.addedListItems = addedListItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_listitem, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String nick= addedListItems.get(position).getUser_nickname();
        String num = addedListItems.get(position).getData();
        String type= addedListItems.get(position).getType();
        // The avatar falls back to def_avatar when it fails to load.
        ImageLoader.loadImageError(context, "http://media.example/"+addedListItems.get(position).getUser_avatar(), R.drawable.def_avatar,holder.ivAvatart);
        // A type other than REWARD or QUIZ sets no text, so msgTv keeps what it last showed.
        switch (type){
            case "REWARD":
                SpannableString rewardText = null;
                rewardText = new SpannableString(nick+context.getString(R.string.rewards)+num
                        +context.getString(R.string.integral));
                // The colour runs from three characters past the nickname to the end of the text.
                // For example, nick "Ann" colours from index 6 to the full length.
                rewardText.setSpan(new ForegroundColorSpan(Color.parseColor("#EA0000")),nick.length()+3,rewardText.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.msgTv.setText(rewardText);
                break;
            case "QUIZ":
                SpannableString quizText = null;
                quizText = new SpannableString(nick+context.getString(R.string.spent)+num
                        +context.getString(R.string.integral_question));
                // The colour covers nick.length()+2 up to nick.length()+4+num.length(). For
                // example, nick "Bo" with num "50" colours indices 4 to 8.
                quizText.setSpan(new ForegroundColorSpan(Color.parseColor("#EA0000")),nick.length()+2,nick.length()+2+num.length()+2,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.msgTv.setText(quizText);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return addedListItems.size();
    }

    /**
     * Appends to the shared list and redraws all rows rather than inserting a single one.
     */
    public void addData(ChatMsg text) {
        addedListItems.add(text);
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(String content);
    }

    /**
     * ButterKnife fills this holder's fields through MsgXinAdapter$ViewHolder_ViewBinding when
     * bind runs in its constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatart;
        @BindView(R.id.msg_tv)
        TextView msgTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
