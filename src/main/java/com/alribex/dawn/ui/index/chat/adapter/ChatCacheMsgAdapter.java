/*
 * Renders a chat conversation in a RecyclerView from a caller-supplied list of ChatMsg records,
 * picking one of nine row layouts from each message's type string and whether it came from another
 * user. getItemViewType chooses the layout code, onCreateViewHolder inflates the matching layout,
 * and ViewHolder looks up only the views that layout uses. onBindViewHolder then fills the row,
 * handing notices to showCommon and media to showImage, showPicTo, showVideo, showVideoTo and
 * showVoice. Outgoing text and voice rows also get a status indicator and a retry button through
 * resendInfo, which records the retried row in the resend position field. The add and replace
 * methods change the same list that getDataList returns, and most of them refresh the whole list
 * afterwards.
 */
package com.alribex.dawn.ui.index.chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.ui.index.LiveReplyActivity;
import com.alribex.dawn.ui.index.chat.SinglePicActivity;
import com.alribex.dawn.ui.index.chat.view.PopupList;
import com.alribex.dawn.ui.index.chat.voice.VoicePlayClickListener;
import com.alribex.dawn.utils.DensityUtil;
import com.fenretra.im_lib.HheClient;
import com.fenretra.im_lib.box.chat_msg.ChatDawnMsgDao;
import com.fenretra.im_lib.box.chat_msg.ChatListMsg;
import com.fenretra.im_lib.box.chat_msg.ChatMsg;
import com.fenretra.im_lib.entity.ChatMsgEntity;
import com.fenretra.im_lib.utils.JsonUtil;
import com.fenretra.im_lib.utils.NetworkUtil;
import com.fenretra.im_lib.utils.ToastUtil;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatCacheMsgAdapter extends RecyclerView.Adapter<ChatCacheMsgAdapter.ViewHolder> {
    private String TAG;
    /**
     * Kept by reference from the constructor, so the caller's list and this adapter's rows are one
     * and the same list; adding or removing on either side changes what is shown after the next
     * refresh.
     */
    private ArrayList<ChatMsg> dataList;
    private Context context;
    /**
     * Compared with "1" in onBindViewHolder to hide sender names on incoming rows, and passed
     * unchanged to the client when a text message is resent.
     */
    private String chat_type;
    private VoiceViewLisenter voiceViewLisenter;
    /**
     * Layout codes returned by getItemViewType; ViewHolder and showOperating also compare against
     * the literal numbers 1, 2, 4, 6 and 8, so renumbering these means changing those comparisons
     * too.
     */
    private final int NOTICE = 0x00;                                             //系统消息
    private final int MSG_FROM = 0x01;                                          //文字消息
    private final int MSG_TO = 0x02;
    private final int PIC_FROM = 0x03;                                          //图片消息
    private final int PIC_TO = 0x04;
    private final int VIDEO_FROM = 0x05;                                       //视频消息
    private final int VIDEO_TO = 0x06;
    private final int VOICE_FROM = 0x07;                                       //语音消息
    private final int VOICE_TO = 0x08;
    private String chatNo;
    /**
     * Compared with the logged-in user's id to decide whether QUIZ rows show the spent-points
     * header and the reply entry.
     */
    private String userId;
    /**
     * Index of the row whose retry button was tapped last; it stays -1 until resendInfo's click
     * handler calls setResendPosition.
     */
    private int position = -1;
    /**
     * Matched in onBindViewHolder against the media prefix plus a voice message's uri; a match
     * marks that message as heard and hides its dot. The initial "1" cannot equal such a prefixed
     * URL, so no row matches until setVoiceState is called.
     */
    String voiceState = "1";
    /**
     * Rebuilt on every long press and read back by index when a popup entry is chosen, so the
     * index handed to onPopupListClick always refers to the entries of the latest long press.
     */
    private List<String> popupMenuItemList = new ArrayList<>();
    /**
     * Shared by every image row's click handler: a tap within 1000 ms of the last accepted tap on
     * any image is ignored, e.g. taps at 0 ms and 600 ms open one preview, and a third at 1200 ms
     * opens another.
     */
    long mLastClickTime = 0;
    /**
     * Holds the spinner animation most recently started by showPicTo or showVideoTo; it is one
     * field for all rows, and showVideoTo clears it when a row reaches status 1002.
     */
    private Animation rotateAnimation = null;

    /**
     * Stores the arguments as given, with no copying or validation; chat_type and userId must be
     * non-null because onBindViewHolder calls equals on them.
     */
    public ChatCacheMsgAdapter(String TAG, Context context, ArrayList<ChatMsg> dataList, String chat_type, String userId, String chatNo) {
        this.context = context;
        this.dataList = dataList;
        this.chatNo = chatNo;
        this.chat_type = chat_type;
        this.TAG = TAG;
        this.userId = userId;
    }

    /**
     * Called by the retry handler in resendInfo before the message is resent; getResendPosition
     * returns the same index so the caller can find that row again.
     */
    public void setResendPosition(int position) {
        this.position = position;
    }

    public int getResendPosition() {
        return this.position;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).getType().equals("TEXT") || dataList.get(position).getType().equals("QUIZ")) {
            if (dataList.get(position).isComMeg()) {
                return MSG_FROM;
            } else {
                return MSG_TO;
            }
        } else if (dataList.get(position).getType().equals("IMAGES")) {
            if (dataList.get(position).isComMeg()) {
                return PIC_FROM;
            } else {
                return PIC_TO;
            }
        } else if (dataList.get(position).getType().equals("VIDEO")) {
            if (dataList.get(position).isComMeg()) {
                return VIDEO_FROM;
            } else {
                return VIDEO_TO;
            }
        } else if (dataList.get(position).getType().equals("MIC")) {
            if (dataList.get(position).isComMeg()) {
                return VOICE_FROM;
            } else {
                return VOICE_TO;
            }
        } else if (dataList.get(position).getType().equals("SYSTEM") || dataList.get(position).getType().equals("REWARD")) {
            return NOTICE;
        } else if (dataList.get(position).getType().equals("REPLY")) {
            if (dataList.get(position).isComMeg()) {
                if (TextUtils.isEmpty(dataList.get(position).getUri())) {
                    return MSG_FROM;
                } else {
                    return VOICE_FROM;
                }

            } else {
                if (TextUtils.isEmpty(dataList.get(position).getUri())) {
                    return MSG_TO;
                } else {
                    return VOICE_TO;
                }
            }
        } else {
            return MSG_FROM;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == MSG_FROM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_leftmsg, parent, false);
        } else if (viewType == MSG_TO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_rightmsg, parent, false);
        } else if (viewType == NOTICE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_rightnotice, parent, false);
        } else if (viewType == PIC_FROM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_leftpic, parent, false);
        } else if (viewType == PIC_TO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_rightpic, parent, false);
        } else if (viewType == VIDEO_FROM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_leftvideo, parent, false);
        } else if (viewType == VIDEO_TO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_rightvideo, parent, false);
        } else if (viewType == VOICE_FROM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_leftvoice, parent, false);
        } else if (viewType == VOICE_TO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_rightvoice, parent, false);
        }
        return new ViewHolder(view, viewType);
    }

    /**
     * The stored value is compared with each incoming voice row on its next bind, so a call here
     * takes effect only once those rows are bound again.
     */
    public void setVoiceState(String voiceState) {
        this.voiceState = voiceState;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        ChatMsg chatMsgEntity = dataList.get(position);
        if (showCommon(holder, viewType, chatMsgEntity))
            return;
        // The avatar path is appended to the fixed media host prefix, and def_avatar is shown when
        // loading fails.
        ImageLoader.loadImageError(context, "http://media.example/" + chatMsgEntity.getUser_avatar(), R.drawable.def_avatar, holder.iv_userhead);
        // Only incoming layouts bind tvUsername, so the null check skips outgoing rows; a
        // chat_type of "1" hides the name and any other value shows it.
        if (holder.tvUsername != null) {
            if (chat_type.equals("1")) {
                holder.tvUsername.setVisibility(View.GONE);
            } else {
                holder.tvUsername.setVisibility(View.VISIBLE);
            }
        }
        // 隐藏答疑回复标签
        if (holder.txtLiveReply != null) {
            holder.txtLiveReply.setVisibility(View.GONE);
        }
        holder.iv_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        switch (viewType) {
            case PIC_FROM:
                //图片消息 接收
                if (viewType == PIC_FROM) {
                    holder.tvUsername.setText(chatMsgEntity.getUser_nickname());
                }
                showImage(holder, position, chatMsgEntity);

                break;
            case VIDEO_FROM:
                holder.tvUsername.setText(chatMsgEntity.getUser_nickname());
                showVideo(holder, chatMsgEntity);//视频消息 接收
                break;
            case VOICE_FROM:
                //语音消息 接收
                holder.tvUsername.setText(chatMsgEntity.getUser_nickname());
                // The unheard dot shows when mic_undo is null, empty or "0", and hides for any
                // other value such as "1".
                if (!TextUtils.isEmpty(chatMsgEntity.getMic_undo()) && !chatMsgEntity.getMic_undo().equals("0")) {
                    holder.v_cirlce.setVisibility(View.GONE);
                } else {
                    holder.v_cirlce.setVisibility(View.VISIBLE);
                }
                // When voiceState equals this clip's full URL, mic_undo is set to "1" on the
                // in-memory message, so later binds hide the dot through the check above even
                // after voiceState changes.
                if (voiceState.equals("http://media.example/" + chatMsgEntity.getUri())) {
                    chatMsgEntity.setMic_undo("1");
                    holder.v_cirlce.setVisibility(View.GONE);
                }

                // The "0" flag tells showVoice that the row is incoming, which enables the dot and
                // listener handling on tap; VOICE_TO passes "1" instead.
                showVoice(holder, chatMsgEntity, R.drawable.voice_from_icon, R.drawable.ad3, "0");
                break;
            case MSG_FROM:
                //文字消息 接收
            case MSG_TO:
                if (viewType == MSG_TO) {
                    resendInfo(holder, chatMsgEntity, position);

                }
                // 提问消息：显示花费的积分并提供回复入口
                if (viewType == MSG_FROM) {
                    holder.tvUsername.setText(chatMsgEntity.getUser_nickname());
                    // The header is replaced only for QUIZ rows, and only when the adapter's
                    // userId equals the logged-in user's id; other incoming text rows keep the
                    // plain nickname.
                    if (chatMsgEntity.getType().equals("QUIZ") && userId.equals(UserManager.getInstance().getUserId())) {
                        String nickname = chatMsgEntity.getUser_nickname();
                        String integralStr = chatMsgEntity.getData();
                        String answerNickName = chatMsgEntity.getEvent_user_nickname();
                        SpannableString spannableString = new SpannableString(nickname + context.getString(R.string.spent) + integralStr + context.getString(R.string.integral) + "向" + answerNickName + "提问");
                        // The red span starts two characters after the nickname and ends two
                        // characters after the points text, e.g. nickname "Ann" with data "50"
                        // colours characters 5 to 9 of the string.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EA0000")), nickname.length() + 2, nickname.length() + 2 + integralStr.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.tvUsername.setText(spannableString);

                        holder.txtLiveReply.setVisibility(View.VISIBLE);
                        holder.txtLiveReply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LiveReplyActivity.start(context, chatMsgEntity);
                            }
                        });
                    }
                }

                // Text, QUIZ and uri-less REPLY rows all show getContent here, on both sides.
                holder.tv_chatcontent.setText(chatMsgEntity.getContent());
                break;
            case PIC_TO:
                //图片消息 发出
                showPicTo(holder, position, chatMsgEntity);

                break;
            case VIDEO_TO:
                //视频消息 发出
                showVideoTo(holder, chatMsgEntity);
                break;
            case VOICE_TO:
                //语音消息 发出
                showVoice(holder, chatMsgEntity, R.drawable.voice_to_icon, R.drawable.aj3, "1");
                // Outgoing voice rows also get the status indicator and retry handling after the
                // bubble is set up.
                resendInfo(holder, chatMsgEntity, position);
                break;
        }
    }


    /**
     * 通用展示样式
     */
    private boolean showCommon(ViewHolder holder, int viewType, ChatMsg chatMsgEntity) {
        // Returns true when the row has been fully handled so onBindViewHolder stops; SYSTEM rows
        // show their content and hide the points view, and any non-notice layout returns false
        // without touching the holder.
        if (viewType == NOTICE) {
            //系统消息
            if ("SYSTEM".equals(chatMsgEntity.getType())) {
                holder.tvSys.setText(chatMsgEntity.getContent());
                holder.txtIntegral.setVisibility(View.GONE);
                return true;
            }
            String content = chatMsgEntity.getUser_nickname() + "打赏了" + chatMsgEntity.getEvent_user_nickname();
            holder.tvSys.setText(content);
            // REWARD notice rows use this text, built from the sender and event user names, with
            // the points taken from data.
            holder.txtIntegral.setVisibility(View.VISIBLE);
            // The data value is shown with a fixed suffix appended, e.g. data "20" becomes "20"
            // followed by that suffix.
            holder.txtIntegral.setText(chatMsgEntity.getData() + "积分");
        } else {
            return false;
        }
        return true;
    }

    /**
     * 消息发送的等待状态
     */
    private void resendInfo(ViewHolder holder, ChatMsg chatMsgEntity, int position) {
        // The status is stored as a string tag on both views and compared as a string: 1003 shows
        // only iv_sendFaild, 1001 only pb, and 1002 hides both; any other status leaves both as
        // the previous bind of this holder set them.
        holder.iv_sendFaild.setTag(chatMsgEntity.getMsgStatus() + "");
        holder.pb.setTag(chatMsgEntity.getMsgStatus() + "");
        if (holder.iv_sendFaild.getTag().equals(String.valueOf(1003))) {
            holder.pb.setVisibility(View.GONE);
            holder.iv_sendFaild.setVisibility(View.VISIBLE);
        } else if (holder.pb.getTag().equals(String.valueOf(1001))) {
            holder.iv_sendFaild.setVisibility(View.GONE);
            holder.pb.setVisibility(View.VISIBLE);
        } else if (holder.pb.getTag().equals(String.valueOf(1002))) {
            holder.pb.setVisibility(View.GONE);
            holder.iv_sendFaild.setVisibility(View.GONE);
        }

        // When offline, the tap only shows a toast; otherwise the row index is recorded, the
        // indicator switches from failed to progress, and the message is sent again.
        holder.iv_sendFaild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isNetworkConnected(context)) {
                    ToastUtil.showShort(context, context.getString(R.string.net_err));
                    return;
                }
                setResendPosition(position);
                holder.iv_sendFaild.setVisibility(View.GONE);
                holder.pb.setVisibility(View.VISIBLE);
                // With the DB cache on, TEXT rows resend directly and MIC rows call the registered
                // voice failure listener if there is one; with it off only TEXT rows resend, so a
                // MIC retry then just swaps the indicator.
                if (HheClient.getInstance().isUseDbCache()) {
                    if (chatMsgEntity.getType().equals("TEXT")) {
                        // The numeric chat id is turned into a String by concatenation, and an
                        // empty string is passed as the third argument in both branches.
                        HheClient.sendTextMsgDb(chatMsgEntity.getChat_id() + "", chatMsgEntity.getContent(), "", chat_type);
                    } else if (chatMsgEntity.getType().equals("MIC")) {
                        if (HheClient.getInstance().getVoiceFailureListener() != null) {
                            HheClient.getInstance().getVoiceFailureListener().onResendVoiceInfo();
                        }
                    }
                } else {
                    if (chatMsgEntity.getType().equals("TEXT")) {
                        HheClient.sendTextMsgDb(chatMsgEntity.getChat_id() + "", chatMsgEntity.getContent(), "", chat_type);
                    }
                }


            }
        });
    }

    /**
     * 长按操作菜单（删除、复制、撤回）
     */

    private void showOperating(ViewHolder holder, int type, ChatMsg chatMsgEntity, int viewType, int mPos) {
        // Chooses the view that receives the long press: 1 the text content, 2 the picture, 3 the
        // voice bubble, 4 the video thumbnail; type must be 1 to 4, since any other value leaves
        // anchor null when the listener is set.
        View anchor = null;
        if (type == 1) {
            anchor = holder.tv_chatcontent;
        } else if (type == 2) {
            anchor = holder.iv_pic;
        } else if (type == 3) {
            anchor = holder.reBubble;
        } else if (type == 4) {
            anchor = holder.video_iv;
        }
        anchor.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Delete is always the first entry; copy is added only for text; withdraw is added
                // only when viewType is the outgoing code for the same kind (2 MSG_TO, 4 PIC_TO, 8
                // VOICE_TO, 6 VIDEO_TO).
                popupMenuItemList.clear();
                popupMenuItemList.add(context.getString(R.string.delete));
                if (type == 1) {
                    popupMenuItemList.add(context.getString(R.string.copy));
                    if (viewType == 2) {
                        popupMenuItemList.add(context.getString(R.string.withdraw_info));
                    }
                } else if (type == 2) {
                    if (viewType == 4) {
                        popupMenuItemList.add(context.getString(R.string.withdraw_info));
                    }
                } else if (type == 3) {
                    if (viewType == 8) {
                        popupMenuItemList.add(context.getString(R.string.withdraw_info));
                    }
                } else if (type == 4) {
                    if (viewType == 6) {
                        popupMenuItemList.add(context.getString(R.string.withdraw_info));
                    }
                }

                PopupList popupList = new PopupList(context);
                int[] location = new int[2];

                //Gets the absolute position of the view on the screen
                view.getLocationOnScreen(location);
                // The popup is placed at the horizontal centre of the pressed view and at its top
                // edge, in screen coordinates.
                popupList.showPopupListWindow(view, holder.getAdapterPosition(), location[0] + view.getWidth() / 2, location[1], popupMenuItemList, new PopupList.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        return true;
                    }

                    @Override
                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                        String mCopy = context.getString(R.string.copy);
                        String mDelete = context.getString(R.string.delete);
                        String withdraw_info = context.getString(R.string.withdraw_info);
                        // The chosen entry is matched by its text against the same string
                        // resources used to build the list, so the order of entries does not
                        // matter.
                        String title = popupMenuItemList.get(position);
                        if (title.equals(mCopy)) {
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // Only getContent is copied, which is why copy is offered only for
                            // text rows.
                            ClipData clipData = ClipData.newPlainText(null, chatMsgEntity.getContent());
                            cmb.setPrimaryClip(clipData);
                            HToastUtil.showShort("复制成功");

                        } else if (title.equals(withdraw_info)) {
                            // The recall is sent with the chat and message id; the row itself is
                            // not changed here.
                            HheClient.receiveRecall(chatMsgEntity.getChat_id(), chatMsgEntity.getMsg_id());

                        } else if (title.equals(mDelete)) {
                            // The message is removed from the database first, then from the list
                            // at mPos, the index captured when this listener was set, and the
                            // whole list is refreshed.
                            ChatDawnMsgDao.removeMsg(chatMsgEntity.getChat_id(), chatMsgEntity.getMsg_id(), UserManager.getInstance().getUserId());
                            dataList.remove(mPos);
                            notifyDataSetChanged();

                            // The chat-list summary for this chat is rebuilt from the record
                            // findListChat returns for the chat and the current user, with the
                            // unread count reset to 0.
                            ChatMsg chatMsg = ChatDawnMsgDao.findListChat(chatMsgEntity.getChat_id(), UserManager.getInstance().getUserId());
                            ChatListMsg chatList = new ChatListMsg();
                            chatList.setUser_avatar(chatMsg.getUser_avatar());
                            chatList.setUid(chatMsg.getUid());
                            chatList.setNoreads(0);
                            chatList.setUser_nickname(chatMsg.getUser_nickname());
                            chatList.setCreate_time(chatMsg.getCreate_time());
                            chatList.setContent(chatMsg.getContent());
                            chatList.setChat_id(chatMsg.getChat_id());
                            chatList.setMic_undo(chatMsg.getMic_undo());
                            chatList.setLive_msg_tab(chatMsg.getLive_msg_tab());
                            chatList.setIs_cache(chatMsg.getIs_cache());
                            chatList.setMsg_id(chatMsg.getMsg_id());
                            chatList.setType(chatMsg.getType());
                            chatList.setUri(chatMsg.getUri());
                            chatList.setEvent_user_nickname(chatMsg.getEvent_user_nickname());
                            chatList.setEven_user_id(chatMsg.getEven_user_id());
                            chatList.setData(chatMsg.getData());
                            // The content copied above is then overwritten with the first
                            // remaining message's content, or with an empty string when the list
                            // is now empty, e.g. deleting the only message leaves an empty
                            // preview.
                            if (dataList.size() == 0) {
                                chatList.setContent("");
                            } else {
                                chatList.setContent(dataList.get(0).getContent());
                            }
                            ChatDawnMsgDao.insertChatList(chatList);

                        }
                    }
                });
                // Returning false leaves the long press unconsumed, so other handling of the same
                // press still runs after the popup opens.
                return false;
            }
        });

    }


    /**
     * 图片赋值
     */
    private void showImage(ViewHolder holder, int position, ChatMsg chatMsgEntity) {
        String url;
        // Status 1002 or 0 prefixes the uri with the media host; any other status uses the uri
        // exactly as stored.
        if (chatMsgEntity.getMsgStatus() == 1002 || chatMsgEntity.getMsgStatus() == 0) {
            url = "http://media.example/" + chatMsgEntity.getUri();
        } else {
            url = chatMsgEntity.getUri();
        }

        //图片大小
        if (TextUtils.isEmpty(chatMsgEntity.getExtras()) || TextUtils.equals("null", chatMsgEntity.getExtras()) || JsonUtil.getHeight(chatMsgEntity.getExtras()) == 0) {
            // The tag records which URL this holder is waiting for; the callback ignores a bitmap
            // whose URL no longer matches, so a recycled holder does not show the previous row's
            // image.
            holder.iv_pic.setTag(url);
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (url.equals(holder.iv_pic.getTag())) {
                                holder.iv_pic.setTag(null);
                                setLayoutParams(resource, holder);
                                // Content containing ".gif" is loaded again through ImageLoader
                                // instead of showing the static bitmap that asBitmap decoded.
                                if (chatMsgEntity.getContent().contains(".gif")) {
                                    ImageLoader.loadImage(context, url, holder.iv_pic);

                                } else {
                                    holder.iv_pic.setImageBitmap(resource);

                                }
                            }
                        }
                    });

        } else {
            setLayoutParams(new Gson().fromJson(chatMsgEntity.getExtras(), ChatMsgEntity.Extras.class), holder);
            holder.iv_pic.setTag(url);
            if (holder.iv_pic.getTag().equals(url)) {
                holder.iv_pic.setTag(null);
                ImageLoader.loadImage(context, url, holder.iv_pic);
            }

        }


        // Each tap reads the message at the position captured at bind time straight from dataList
        // and opens the preview with the whole list; the shared mLastClickTime debounce applies.
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - mLastClickTime > 1000) {
                    mLastClickTime = currentTime;
                    SinglePicActivity.startPreviewPic(context, dataList.get(position).getUri(), dataList.get(position).getType(), dataList.get(position).getChat_no(), getDataList());
                }

            }
        });

    }


    /**
     * 显示图片
     */
    private void showPicTo(ViewHolder holder, int position, ChatMsg chatMsgEntity) {
        // By status: 1002 stops and hides the spinner and shows the image, 1001 shows the spinning
        // indicator with the image, 1003 shows the image and stops the spinner, and any other
        // status hides the spinner and loads the prefixed uri directly with its own preview
        // listener.
        if (chatMsgEntity.getMsgStatus() == 1002) {
            holder.iv_loading.setVisibility(View.GONE);
            if (holder.iv_loading.getAnimation() != null) {
                holder.iv_loading.clearAnimation();
                holder.iv_loading.setVisibility(View.GONE);
            }
            showImage(holder, position, chatMsgEntity);

        } else if (chatMsgEntity.getMsgStatus() == 1001 || chatMsgEntity.getMsgStatus() == 1003) {
            if (chatMsgEntity.getMsgStatus() == 1001) {
                holder.iv_loading.setVisibility(View.VISIBLE);
                // A new rotation starts only when none is attached; otherwise the existing one is
                // reset, so rebinding the same holder does not stack animations.
                if (holder.iv_loading.getAnimation() == null) {
                    rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotaterepeat);
                    LinearInterpolator lir = new LinearInterpolator();
                    rotateAnimation.setInterpolator(lir);
                    holder.iv_loading.startAnimation(rotateAnimation);

                } else {
                    holder.iv_loading.getAnimation().reset();
                }
                showImage(holder, position, chatMsgEntity);

            } else {
                showImage(holder, position, chatMsgEntity);

                if (holder.iv_loading.getAnimation() != null) {
                    holder.iv_loading.clearAnimation();
                    holder.iv_loading.setVisibility(View.GONE);
                }
            }
        } else {
            holder.iv_loading.setVisibility(View.GONE);
            ImageLoader.loadImage(context, "http://media.example/" + chatMsgEntity.getUri(), holder.iv_pic);
            holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - mLastClickTime > 1000) {
                        mLastClickTime = currentTime;
                        SinglePicActivity.startPreviewPic(context, dataList.get(position).getUri(), dataList.get(position).getType(), dataList.get(position).getChat_no(), getDataList());
                    }

                }
            });

        }

    }

    /**
     * 显示视频
     */
    private void showVideo(ViewHolder holder, ChatMsg chatMsgEntity) {
        String uri = chatMsgEntity.getUri();
        chatMsgEntity.getUri();
        // When mins is null the duration label is left as the previous bind of this holder set it;
        // "0" hides it, any other value shows it.
        if (chatMsgEntity.getMins() != null) {
            if (chatMsgEntity.getMins().equals("0")) {
                holder.tv_time.setVisibility(View.GONE);
            } else {
                holder.tv_time.setVisibility(View.VISIBLE);
            }
            holder.tv_time.setText(chatMsgEntity.getMins());
        }

        String url;
        // Same URL rule as showImage: status 1002 or 0 gets the media prefix, anything else uses
        // the uri as stored.
        if (chatMsgEntity.getMsgStatus() == 1002 || chatMsgEntity.getMsgStatus() == 0) {
            url = "http://media.example/" + uri;
        } else {
            url = chatMsgEntity.getUri();
        }
        //图片大小
        if (TextUtils.isEmpty(chatMsgEntity.getExtras()) || TextUtils.equals("null", chatMsgEntity.getExtras()) || JsonUtil.getHeight(chatMsgEntity.getExtras()) == 0) {

            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            setVideoSize(resource, holder, url);
                        }
                    });
        } else {
            // With extras present, the orientation from the JSON sizes the view before the
            // thumbnail loads.
            setVideoSize(new Gson().fromJson(chatMsgEntity.getExtras(), ChatMsgEntity.Extras.class), holder);
            holder.video_iv.setTag(url);
            if (holder.video_iv.getTag().equals(url)) {
                holder.video_iv.setTag(null);
                ImageLoader.loadImage(context, url, holder.video_iv);
            }

        }

        holder.video_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player gets the full clip URL plus a snapshot URL formed by appending a
                // processing query to the same URL.
                VideoPlayerActivity.start(context, "http://media.example/" + chatMsgEntity.getUri(), "http://media.example/" + chatMsgEntity.getUri() + "?x-oss-process=video/snapshot,t_000,f_jpg,m_fast");

            }
        });
    }

    /**
     * 显示加载视频
     */
    private void showVideoTo(ViewHolder holder, ChatMsg chatMsgEntity) {
        // Status 1002 clears the shared rotateAnimation and the spinner before drawing the
        // thumbnail; 1001 and 1003 keep the upload view; any other status loads a server snapshot
        // directly.
        if (chatMsgEntity.getMsgStatus() == 1002) {
            if (rotateAnimation != null) {
                holder.iv_loading.clearAnimation();
                rotateAnimation = null;
            }
            holder.iv_loading.setVisibility(View.GONE);
            if (holder.iv_loading.getAnimation() != null) {
                holder.iv_loading.clearAnimation();
                holder.iv_loading.setVisibility(View.GONE);
            }
            showVideo(holder, chatMsgEntity);

        } else if (chatMsgEntity.getMsgStatus() == 1001 || chatMsgEntity.getMsgStatus() == 1003) {
            if (chatMsgEntity.getMsgStatus() == 1001) {
                holder.iv_loading.setVisibility(View.VISIBLE);

                // In status 1001 a new rotation is started on every bind and stored in the shared
                // field.
                rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotaterepeat);
                LinearInterpolator lir = new LinearInterpolator();
                rotateAnimation.setInterpolator(lir);
                holder.iv_loading.startAnimation(rotateAnimation);

            }
            // For 1001 and 1003 the thumbnail is drawn only when content is non-empty; the
            // duration label is then set here, with its text written only when it is not "0".
            if (!TextUtils.isEmpty(chatMsgEntity.getContent())) {
                showVideo(holder, chatMsgEntity);
            }
            if (chatMsgEntity.getMins() != null) {
                if (chatMsgEntity.getMins().equals("0")) {
                    holder.tv_time.setVisibility(View.GONE);
                } else {
                    holder.tv_time.setVisibility(View.VISIBLE);
                    holder.tv_time.setText(chatMsgEntity.getMins());
                }
            }


        } else {
            holder.iv_loading.setVisibility(View.GONE);
            // Other statuses show a snapshot image from the prefixed uri with a processing query,
            // without resizing the view.
            ImageLoader.loadImage(context, "http://media.example/" + chatMsgEntity.getUri() + "?x-oss-process=video/snapshot,t_500,f_jpg,m_fast,ar_auto", holder.video_iv);
            if (chatMsgEntity.getMins() != null) {
                if (chatMsgEntity.getMins().equals("0")) {
                    holder.tv_time.setVisibility(View.GONE);
                } else {
                    holder.tv_time.setVisibility(View.VISIBLE);
                }
                holder.tv_time.setText(chatMsgEntity.getMins());
            }
            holder.video_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlayerActivity.start(context, "http://media.example/" + chatMsgEntity.getUri(), "http://media.example/" + chatMsgEntity.getUri() + "?x-oss-process=video/snapshot,t_000,f_jpg,m_fast");

                }
            });

        }

    }

    /**
     * 显示录音
     */
    private void showVoice(ViewHolder holder, ChatMsg chatMsgEntity, int normal, int pression, String state) {
        // data holds the clip length in seconds as decimal text and is truncated: "12.8" gives 12,
        // a 150dp bubble and a 12" label. An empty string skips this block; a value below 1 hides
        // the label and leaves the width; non-numeric text throws NumberFormatException.
        String mins = chatMsgEntity.getData();
        if (!mins.equals("")) {
            double time = Double.parseDouble(mins);
            int duration = (int) time;
            if (duration > 0) {
                handleLength(holder.reBubble, duration);
                holder.tvDuration.setText(duration + "\"");
                holder.tvDuration.setVisibility(View.VISIBLE);
            } else {
                holder.tvDuration.setVisibility(View.INVISIBLE);
            }
        }
        //播放语音实现
        if (VoicePlayClickListener.playMsgId != null && VoicePlayClickListener.playMsgId.equals(chatMsgEntity.getCreate_time())
                && VoicePlayClickListener.isPlaying) {
            holder.iv_voice.setImageResource(normal);
            AnimationDrawable voiceAnimation = (AnimationDrawable) holder.iv_voice.getDrawable();
            voiceAnimation.start();
        } else {
            holder.iv_voice.setImageResource(pression);
        }
        holder.reBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For incoming rows, the first tap on a clip whose dot is visible hides the dot
                // and reports the message id to the listener before playback starts.
                if (state.equals("0")) {
                    if (holder.v_cirlce.getVisibility() == View.VISIBLE) {
                        holder.v_cirlce.setVisibility(View.GONE);
                        if (voiceViewLisenter != null) {
                            voiceViewLisenter.onPressToSpeakBtnTouch(chatMsgEntity.getMsg_id());
                        }
                    }
                }
                // Every tap creates a new VoicePlayClickListener keyed by create_time with the
                // full clip URL, and forwards the click to it, which drives the playing id checked
                // above.
                new VoicePlayClickListener(chatMsgEntity.getCreate_time(), "http://media.example/" + chatMsgEntity.getUri(), state, holder.iv_voice, ChatCacheMsgAdapter.this, context).onClick(holder.reBubble);
            }
        });
    }

    /**
     * 设置视频缩略图大小
     */
    private void setVideoSize(ChatMsgEntity.Extras extras, ViewHolder holder) {
        // Uses the same orientation rule as setLayoutParams, but for the video thumbnail; it
        // changes the view's existing params object in place, and extras must not be null.
        int tempHeight = extras.getHeight();
        int tempWidth = extras.getWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.video_iv.getLayoutParams();
        if (tempHeight > tempWidth) {
            params.height = DensityUtil.dip2px(context, 190);
            params.width = DensityUtil.dip2px(context, 130);
        } else if (tempHeight < tempWidth) {
            params.height = DensityUtil.dip2px(context, 130);
            params.width = DensityUtil.dip2px(context, 190);
        } else {
            params.height = DensityUtil.dip2px(context, 130);
            params.width = DensityUtil.dip2px(context, 130);
        }

    }

    /**
     * Sizes the thumbnail from the loaded bitmap's orientation, applies the params, then sets the
     * bitmap on the view.
     */
    private void setVideoSize(Bitmap resource, ViewHolder holder, String url) {
        int tempHeight = resource.getHeight();
        int tempWidth = resource.getWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.video_iv.getLayoutParams();
        if (tempHeight > tempWidth) {
            params.height = DensityUtil.dip2px(context, 190);
            params.width = DensityUtil.dip2px(context, 130);
        } else if (tempHeight < tempWidth) {
            params.height = DensityUtil.dip2px(context, 130);
            params.width = DensityUtil.dip2px(context, 190);
        } else {
            params.height = DensityUtil.dip2px(context, 130);
            params.width = DensityUtil.dip2px(context, 130);
        }
        holder.video_iv.setLayoutParams(params);
        holder.video_iv.setTag(url);
        if (holder.video_iv.getTag().equals(url)) {
            holder.video_iv.setTag(null);
            holder.video_iv.setImageBitmap(resource);

        }


    }


    /**
     * 设置展示的图片的尺寸
     */
    private void setLayoutParams(Bitmap resource, ViewHolder holder) {
        // Portrait bitmaps get 130dp wide by 190dp high, landscape 190dp by 130dp, square 130dp by
        // 130dp; e.g. 1080x1920 pixels gives 130x190dp. A null bitmap collapses the view to 0 by
        // 0.
        if (resource != null) {
            int tempHeight = resource.getHeight();
            int tempWidth = resource.getWidth();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.iv_pic.getLayoutParams();

            if (tempHeight > tempWidth) {
                params.height = DensityUtil.dip2px(context, 190);
                params.width = DensityUtil.dip2px(context, 130);
            } else if (tempHeight < tempWidth) {
                params.height = DensityUtil.dip2px(context, 130);
                params.width = DensityUtil.dip2px(context, 190);
            } else {
                params.height = DensityUtil.dip2px(context, 130);
                params.width = DensityUtil.dip2px(context, 130);
            }
            holder.iv_pic.setLayoutParams(params);

        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.iv_pic.getLayoutParams();

            params.height = 0;
            params.width = 0;
            holder.iv_pic.setLayoutParams(params);
        }
    }

    /**
     * 设置展示的图片的尺寸
     */
    private void setLayoutParams(ChatMsgEntity.Extras extras, ViewHolder holder) {
        // Same sizing as the bitmap version, but the dimensions come from the message's extras;
        // null extras collapse the view to 0 by 0.
        if (extras != null) {
            int tempHeight = extras.getHeight();
            int tempWidth = extras.getWidth();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.iv_pic.getLayoutParams();

            if (tempHeight > tempWidth) {
                params.height = DensityUtil.dip2px(context, 190);
                params.width = DensityUtil.dip2px(context, 130);
            } else if (tempHeight < tempWidth) {
                params.height = DensityUtil.dip2px(context, 130);
                params.width = DensityUtil.dip2px(context, 190);
            } else {
                params.height = DensityUtil.dip2px(context, 130);
                params.width = DensityUtil.dip2px(context, 130);
            }
            holder.iv_pic.setLayoutParams(params);

        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.iv_pic.getLayoutParams();

            params.height = 0;
            params.width = 0;
            holder.iv_pic.setLayoutParams(params);
        }
    }


    /**
     * Lengths 1 to 9 seconds map to the fixed widths below; 10 to 59 step by tens from 150dp to
     * 180dp, and 50 to 60 give 190dp, e.g. 25 seconds gives 160dp. Lengths above 60 match no case
     * and keep the width the params already had.
     */
    private void handleLength(RelativeLayout bubble, int length) {
        ViewGroup.LayoutParams layoutParams = bubble.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
        switch (length) {
            case 1:
            case 2:
                params.width = DensityUtil.dip2px(context, 70);
                break;
            case 3:
                params.width = DensityUtil.dip2px(context, 80);
                break;
            case 4:
                params.width = DensityUtil.dip2px(context, 90);
                break;
            case 5:
                params.width = DensityUtil.dip2px(context, 100);
                break;
            case 6:
            case 7:
                params.width = DensityUtil.dip2px(context, 120);
                break;
            case 8:
                params.width = DensityUtil.dip2px(context, 130);
                break;
            case 9:
                params.width = DensityUtil.dip2px(context, 140);
                break;
        }
        //10-60秒 10个单位
        if (length >= 10 && length < 20) {
            params.width = DensityUtil.dip2px(context, 150);
        } else if (length >= 20 && length < 30) {
            params.width = DensityUtil.dip2px(context, 160);
        } else if (length >= 30 && length < 40) {
            params.width = DensityUtil.dip2px(context, 170);
        } else if (length >= 40 && length < 50) {
            params.width = DensityUtil.dip2px(context, 180);
        } else if (length >= 50 && length <= 60) {
            params.width = DensityUtil.dip2px(context, 190);
        }
        bubble.setLayoutParams(params);
    }

    /**
     * 输出的内容
     */
    private String upContent(ChatMsg chatMsgEntity) {
        // Gives a label for a message: media types map to their string resources, e.g. "IMAGES" to
        // the photo label, and any other type returns its content.
        String contentStr;
        switch (chatMsgEntity.getType()) {
            case "IMAGES":
                contentStr = context.getString(R.string.photo);
                break;
            case "VIDEO":
                contentStr = context.getString(R.string.video_);
                break;
            case "MIC":
                contentStr = context.getString(R.string.voice_);
                break;

            default:
                contentStr = chatMsgEntity.getContent();
                break;
        }
        return contentStr;
    }

    /**
     * Appends to the shared list and redraws every row; the single and list versions both refresh
     * the whole list.
     */
    public void addData(ChatMsg chatMsgEntity) {
        dataList.add(chatMsgEntity);
        notifyDataSetChanged();
    }

    public void addData(List<ChatMsg> chatMsgEntities) {
        dataList.addAll(chatMsgEntities);
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 and redraws every row.
     */
    public void addFristData(ChatMsg chatMsgEntity, int sourceLaunguage) {
        dataList.add(0, chatMsgEntity);
        notifyDataSetChanged();
    }

    /**
     * Index 0 must exist; on an empty list set throws IndexOutOfBoundsException.
     */
    public void replaceFirstData(ChatMsg chatMsgEntity) {
        dataList.set(0, chatMsgEntity);
        notifyDataSetChanged();
    }

    public void replaceData(int position, ChatMsg chatMsgEntity) {
        // position must be within the current list size.
        dataList.set(position, chatMsgEntity);
        notifyDataSetChanged();
    }

    /**
     * Switching the type to SYSTEM makes the row bind as a notice that shows the message content;
     * no refresh is issued here, so the change appears only after the caller triggers one.
     */
    public void replaceDataRecall(int position, ChatMsg dateChat) {
        dateChat.setType("SYSTEM");
        dataList.set(position, dateChat);
    }

    public void addDatatofirst(ChatMsg chatMsgEntity, int position) {
        // position may range from 0 to the current size, where size appends at the end.
        dataList.add(position, chatMsgEntity);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; the image preview receives this same list.
     */
    public ArrayList<ChatMsg> getDataList() {
        return dataList;
    }

    /**
     * Fields stay null unless the layout for the holder's type looks them up, so binding code must
     * touch only the fields that its own layout code sets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_userhead;
        public TextView tv_chatcontent;
        public TextView tv_sendtime;
        public ImageView iv_sendFaild;
        public ProgressBar pb;
        private TextView txtLiveReply;

        public ImageView iv_pic;
        public ImageView iv_loading;
        public ImageView video_iv;
        public TextView tvDuration;
        public TextView tvUsername;
        public ImageView iv_voice;
        public RelativeLayout reBubble;

        public TextView tv_time;
        public View v_cirlce;
        public TextView tvSys, txtIntegral;
        public ImageView iv_sys_red;

        public ViewHolder(View inflate, int viewType) {
            super(inflate);
            tv_sendtime = inflate.findViewById(R.id.tv_sendtime);
            iv_userhead = inflate.findViewById(R.id.iv_userhead);
            // The literals 1 and 2 are MSG_FROM and MSG_TO.
            if (viewType == 1 || viewType == 2) {
                tv_chatcontent = inflate.findViewById(R.id.tv_chatcontent);
                if (viewType == MSG_TO) {
                    iv_sendFaild = inflate.findViewById(R.id.iv_send_failed);
                    pb = inflate.findViewById(R.id.pb);
                    // Outgoing indicators start hidden; resendInfo shows them according to the
                    // message status.
                    iv_sendFaild.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                } else if (viewType == MSG_FROM) {
                    tvUsername = inflate.findViewById(R.id.tv_username);
                    txtLiveReply = inflate.findViewById(R.id.txt_live_reply);
                }
            } else if (viewType == PIC_FROM || viewType == PIC_TO) {
                iv_pic = inflate.findViewById(R.id.iv_pic);
                if (viewType == PIC_TO) {
                    iv_loading = inflate.findViewById(R.id.iv_loading);
                    // The spinner starts visible for outgoing pictures and stays so until
                    // showPicTo sets it for the message status.
                    iv_loading.setVisibility(View.VISIBLE);
                }
                if (viewType == PIC_FROM) {
                    tvUsername = inflate.findViewById(R.id.tv_username);
                }
            } else if (viewType == VIDEO_FROM || viewType == VIDEO_TO) {
                video_iv = inflate.findViewById(R.id.video_iv);
                tv_time = inflate.findViewById(R.id.time);
                if (viewType == VIDEO_TO) {
                    iv_loading = inflate.findViewById(R.id.iv_loading);
                }
                if (viewType == VIDEO_FROM) {
                    tvUsername = inflate.findViewById(R.id.tv_username);
                }
            } else if (viewType == VOICE_FROM || viewType == VOICE_TO) {
                iv_voice = inflate.findViewById(R.id.iv_voice);
                reBubble = inflate.findViewById(R.id.bubble);
                tvDuration = inflate.findViewById(R.id.tv_length);
                if (viewType == VOICE_TO) {
                    iv_sendFaild = inflate.findViewById(R.id.iv_send_failed);
                    pb = inflate.findViewById(R.id.pb);
                    iv_sendFaild.setVisibility(View.GONE);
                    pb.setVisibility(View.GONE);
                }
                if (viewType == VOICE_FROM) {
                    tvUsername = inflate.findViewById(R.id.tv_username);
                    v_cirlce = inflate.findViewById(R.id.v_cirlce);
                }
            } else if (viewType == NOTICE) {
                tvSys = inflate.findViewById(R.id.tv_sys);
                txtIntegral = inflate.findViewById(R.id.txt_integral);
                iv_sys_red = inflate.findViewById(R.id.iv_red);
            }


        }
    }

    /**
     * Without a listener, tapping an unheard incoming clip still hides its dot locally, but the
     * message id is not reported.
     */
    public void setVoiceViewLisenter(VoiceViewLisenter voiceViewLisenter) {
        this.voiceViewLisenter = voiceViewLisenter;
    }

    /**
     * Receives the message id on the first tap of an incoming voice row whose unheard dot was
     * visible.
     */
    public interface VoiceViewLisenter {
        void onPressToSpeakBtnTouch(String msgId);
    }
}
