/*
 * Shows live-room chat messages in a RecyclerView and styles each one by its message type. Type
 * decides the text and its colours: "0" is a welcome line, "-1" and "-2" are user messages with a
 * coloured name, "1" and "2" are enter and leave notices, and "3" is plain highlighted text.
 * Tapping a message sends its sender's id to the listener set through setOnClickListener. Taps are
 * dropped when they repeat too fast or when the sender is the current user.
 */
package com.alribex.dawn.ui.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.live.entity.ChatMessages;
import com.alribex.dawn.utils.ButtonUtils;

import java.util.List;

public class MsgXinAdapter extends RecyclerView.Adapter<MsgXinAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is kept by reference; callers add messages to it and must notify the adapter
     * themselves.
     */
    private List<ChatMessages> addedListItems;
    /**
     * May be null; clicks are then ignored.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public MsgXinAdapter(Context mActivity, List<ChatMessages> addedListItems) {
        this.context = mActivity;
        this.addedListItems = addedListItems;
    }

    String level=null;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_msg_listitem, viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {
       String name = addedListItems.get(position).getNickName();
       String content = addedListItems.get(position).getContent();
       String type = addedListItems.get(position).getType();
       String userId = addedListItems.get(position).getUserid();
       // A new listener is set on every bind, so a recycled view always reports the sender of the
       // message it now shows.
       viewholder.msgTv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Repeated taps on the same view within the debounce window are ignored.
               if(ButtonUtils.isFastDoubleClick(v.getId(),1500)){
                   return;
               }
               // Tapping your own message does nothing, so the host is never asked to open its own
               // user.
               if (UserManager.getInstance().getUserId().equals(userId)) {
                   return;
               }
               if(onClickListener!=null){
                   onClickListener.onClick(userId);
               }
           }
       });

       // type must not be null. Unknown types, and types "0" or "3" with empty content, clear the
       // view's text.
       if (type.equals("0")&&!TextUtils.isEmpty(content)){
           // The welcome prefix and content are coloured as one span over the whole string.
           SpannableString spanText = new SpannableString("欢迎进入直播间: " + content);
           spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#276869")), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
           viewholder.msgTv.setText(spanText);
       }else if (type.equals("-1")){
           // The first span covers the name plus the colon: for name "Ann" the text is "Ann: hi",
           // indices 0 to 4 ("Ann:") take the name colour and " hi" is white.
           SpannableString spanText = new SpannableString(name + ": " + content);
           spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#D0C158")), 0, name.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
           spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), name.length() + 1, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

           viewholder.msgTv.setText(spanText);
       }else if (type.equals("-2")){
           // Same layout as type "-1"; only the name colour differs.
           SpannableString spanText = new SpannableString(name + ": " + content);
           spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA66D")), 0, name.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
           spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), name.length() + 1, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

           viewholder.msgTv.setText(spanText);
       }else if (type.equals("1")){
           // Enter notice: the name and the localized "joined" string are coloured as one span.
           SpannableString spanText = new SpannableString(name + " "+context.getString(R.string.jinru));
           spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA66D")), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
           viewholder.msgTv.setText(spanText);
       }else if (type.equals("2")){
           // Leave notice, built the same way as the enter notice but with the "left" string.
           SpannableString spanText = new SpannableString(name + " "+context.getString(R.string.tuichu));
           spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA66D")), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
           viewholder.msgTv.setText(spanText);
       }else if (type.equals("3")&&!TextUtils.isEmpty(content)){
           SpannableString spanText = new SpannableString(content);
           spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA66D")), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
           viewholder.msgTv.setText(spanText);
       }else{
           // Clearing the text keeps a recycled row from showing the previous message.
           viewholder.msgTv.setText("");
       }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return addedListItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.msg_tv)
        TextView msgTv;

        public ViewHolder(View v) {
            super(v);
            // Binding here, once per holder, means onBindViewHolder can use msgTv without a
            // lookup.
            ButterKnife.bind(this, v);
        }
    }

    public interface OnClickListener{
        void onClick(String userId);
    }
}
