/*
 * Shows strings in item_simple_txt rows and repeats them without end. getItemCount reports a huge
 * row count, and onBindViewHolder wraps each position around the list with a modulo.
 */
package com.alribex.dawn.ui.mine.luckydraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;

import java.util.List;

public class SimpleStrAdapter extends RecyclerView.Adapter<SimpleStrAdapter.ViewHolder> {
    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    private Context context;
    private List<String> list;

    public SimpleStrAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_simple_txt, parent, false));
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // The guard keeps the modulo from dividing by zero if the list is emptied after rows were
        // counted.
        if (!list.isEmpty()) {
            // With three strings, position 7 gives 7 % 3 = 1, so the row shows the second string.
            holder.vText.setText(list.get(position % list.size()));
        }
    }

    /**
     * Reports Integer.MAX_VALUE rows so the strings repeat as the list scrolls. A null or empty
     * list shows no rows.
     */
    @Override public int getItemCount() {
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView vText;

        public ViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused each time the row is rebound.
            vText = (TextView) itemView.findViewById(R.id.txt_txt);
        }
    }
}
