/*
 * Shows a help chat in a RecyclerView built from a mutable list of HelpMsg. Each item becomes a
 * right-side user message, a left-side reply or a system card with a nested question list, chosen
 * by its type and isComMeg. Tapping a question in a card inserts that question and its answer at
 * the top of the same list. The add, replace and insert methods change the list in place, and most
 * follow with a full refresh.
 */
package com.alribex.dawn.ui.mine.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.ui.mine.setting.entity.HelpMsg;
import com.sellano.common_sdk.image.ImageLoader;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {

  /**
   * Holds the nested adapter of the most recently bound system card; each such bind replaces it.
   */
  HelpInfoAdapter helpInfoAdapter;
  private int msgStatus;
  private Context context;
  private List<HelpMsg> dataList;
  // 用户发出的消息（右侧）
  private final int MSG_TO = 0;
  // 收到的回复（左侧）
  private final int MSG_FROM = 1;
  /**
   * System card holding a nested question list.
   */
  private final int SYS = 2;
  private int position = -1;
  public HelpAdapter(Context context, List<HelpMsg> dataList) {
    super();
    this.context = context;
    this.dataList = dataList;
  }

  /**
   * A TEXT item goes left when isComMeg is true and right otherwise, SYSTEM becomes a card, and
   * any other type falls back to the left layout.
   */
  @Override
  public int getItemViewType(int position) {
    // 根据type值判断加载哪个布局
    if (dataList.get(position).getType().equals("TEXT")
        && dataList.get(position).isComMeg()) {
      return MSG_FROM;
    } else if (dataList.get(position).getType().equals("TEXT")
        && !dataList.get(position).isComMeg()) {
      return MSG_TO;
    } else if (dataList.get(position).getType().equals("SYSTEM")) {
      return SYS;
    }
    return MSG_FROM;
  }

  @Override
  public HelpAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    View view = null;
    switch (viewType) {
      case MSG_TO:// 用户发出的消息
        view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.listitem_rightmsg, parent, false);
        break;
      case MSG_FROM:// 收到的回复
        view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.listitem_leftmsg, parent, false);
        break;
      case SYS:// 系统消息
        view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.listitem_help, parent, false);
        break;
    }
    return new ViewHolder(view, viewType);
  }

  @Override
  public void onBindViewHolder(final HelpAdapter.ViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    final HelpMsg helpMsg = dataList.get(position);

    switch (viewType) {
      case MSG_TO:// 用户发出的消息
        holder.tv_chatcontent.setText(helpMsg.getContent());
        // Right-side rows load the current user's avatar by appending its path to a fixed image
        // host, passing def_avatar as the error image.
        ImageLoader.loadImageError(context,"http://oss.example/"+ UserManager.getInstance().getUser().getAvatar(),R.drawable.def_avatar, holder.iv_userhead);
        break;
      case MSG_FROM:// 收到的回复
        holder.tv_chatcontent.setText(helpMsg.getContent());
        holder.iv_userhead.setImageResource(R.drawable.help_avatar);
        break;
      case SYS:// 系统消息

        showHelp(holder,helpMsg);
        break;
    }
  }

  private void showHelp(ViewHolder holder, HelpMsg helpMsg) {
    // A new nested adapter is created on every bind of a system card and fed with that message's
    // question list.
    helpInfoAdapter = new HelpInfoAdapter(helpMsg.getList());

    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    holder.rv.setLayoutManager(layoutManager);
    holder.rv.setAdapter(helpInfoAdapter);

    helpInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // For a tap at index 2, question 2 is inserted at index 0 with false as the last
        // constructor argument, then its answer goes in at index 0 with true, so the answer ends
        // at index 0 and the question at index 1.
        HelpMsg questionMsg = new HelpMsg("TEXT",  helpMsg.getList().get(position).getQuestion(), false);
        addFristData(questionMsg);
        HelpMsg answerMsg = new HelpMsg("TEXT",  helpMsg.getList().get(position).getAnswer(), true);
        addFristData(answerMsg);
      }
    });
  }

  /**
   * 获取内容数量
   */
  @Override
  public int getItemCount() {
    return dataList.size();
  }

  /**
   * Returns the live list, so changes a caller makes appear after the next notify.
   */
  public List<HelpMsg> getDataList() {
    return dataList;
  }

  public void addData(HelpMsg item) {
    dataList.add(item);
    notifyDataSetChanged();
  }

  public void addData(List<HelpMsg> list) {
    dataList.addAll(list);
    notifyDataSetChanged();
  }

  public void addFristData(HelpMsg item) {
    msgStatus = msgStatus;
    dataList.add(0, item);
    notifyDataSetChanged();
  }

  public void replaceFirstData(HelpMsg item) {
    // Unlike replaceData, this sends no notify, so the screen changes only after a later notify.
    dataList.set(0, item);
  }

  public void replaceData(int position, HelpMsg item) {
    dataList.set(position, item);
    notifyDataSetChanged();
  }
  public void replaceDataRecall(int position, HelpMsg item) {
    // Setting the type to SYSTEM makes getItemViewType render this item as a question card built
    // from its list; no notify follows.
    item.setType("SYSTEM");
    dataList.set(position, item);
  }
  public void addDatatofirst(HelpMsg item,int postion) {
    dataList.add(postion, item);
    notifyDataSetChanged();
  }

  public List<HelpMsg> getListImagePath() {
    return dataList;
  }
  public class ViewHolder extends RecyclerView.ViewHolder {
    // 时间的TextView
 public TextView tv_sendtime;
     public ImageView iv_userhead;
    public TextView tv_chatcontent;
    public RecyclerView rv;
    public ViewHolder(View view,int msg_type) {
      super(view);
        tv_sendtime = (TextView) view.findViewById(R.id.tv_sendtime);
        iv_userhead = (ImageView) view.findViewById(R.id.iv_userhead);
        rv = (RecyclerView) view.findViewById(R.id.rv);

      // Only chat rows look up tv_chatcontent, so it stays null in a system card's holder.
      if (msg_type == MSG_TO || msg_type == MSG_FROM) {
        tv_chatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
      } else {
        rv = (RecyclerView) view.findViewById(R.id.rv);
      }
    }
  }
}
