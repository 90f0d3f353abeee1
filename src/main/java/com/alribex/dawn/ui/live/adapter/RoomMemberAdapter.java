/*
 * Plain RecyclerView adapter for the avatars of members in a live room. It owns one ArrayList that
 * setList replaces, append extends, addMember prepends to and removeMember trims by user id, each
 * followed by a full redraw. The first three positions carry rank badges, and a tap on an avatar
 * passes that member's user id to the RoomMemListener.
 */
package com.alribex.dawn.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.ButtonUtils;
import com.sellano.common_sdk.image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomMemberAdapter extends RecyclerView.Adapter<RoomMemberAdapter.ViewHolder> {
    private Context context;
    /**
     * Created empty in the constructor and never replaced, so getLists and getData always hand out
     * this same list.
     */
    private ArrayList<LiveRoomMember> lists;


    public RoomMemberAdapter(Context context) {
        this.context = context;
        this.lists = new ArrayList<>();
    }

    public void setListener(RoomMemListener roomMemListener) {
        this.roomMemListener = roomMemListener;
    }

    /**
     * Must be set before any avatar is tapped, because onClick calls it directly.
     */
    private RoomMemListener roomMemListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageLoader.loadImageError(context, "http://media.example/" + lists.get(position).getAvatar(), R.drawable.def_avatar, holder.iv);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the same view id within 1500 ms of the previous one are ignored.
                if (ButtonUtils.isFastDoubleClick(v.getId(), 1500)) {
                    return;
                }
                roomMemListener.onClick(lists.get(position).getUserId());
            }
        });
        // Position decides the badge: 0, 1 and 2 get rank1a, rank2b and rank3b, and the rest hide
        // it; a member added with addMember lands at 0 and takes the first badge.
        if (position == 0) {
            holder.ivRank.setImageResource(R.drawable.rank1a);
            holder.ivRank.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            holder.ivRank.setImageResource(R.drawable.rank2b);
            holder.ivRank.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            holder.ivRank.setImageResource(R.drawable.rank3b);
            holder.ivRank.setVisibility(View.VISIBLE);
        } else {
            holder.ivRank.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it show only after a notify
     * call.
     */
    public ArrayList<LiveRoomMember> getLists() {
        return lists;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void setList(List<LiveRoomMember> list) {
        lists.clear();
        append(list);
    }

    public void append(List<LiveRoomMember> data) {
        lists.addAll(data);
        notifyDataSetChanged();
    }

    public void addMember(LiveRoomMember data) {
        lists.add(0, data);
        notifyDataSetChanged();
    }

    public void removeMember(LiveRoomMember data) {
        if (lists.size() == 0) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getUserId().equals(data.getUserId())) {
                lists.remove(i);
                // After a match the index jumps to the end, so the loop stops and only the first
                // entry with that user id is removed.
                i = lists.size() - 1;
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_index_gallery_item_image)
        CircleImageView iv;
        @BindView(R.id.iv_rank)
        ImageView ivRank;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ArrayList<LiveRoomMember> getData() {
        return this.lists;
    }

    public interface RoomMemListener {
        void onClick(String userId);
    }
}
