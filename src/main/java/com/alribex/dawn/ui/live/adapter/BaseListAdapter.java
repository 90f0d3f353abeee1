/*
 * Base for ListView-style adapters. It holds the context, an inflater and the list of values, and
 * answers count, item and id from that list. Subclasses supply each row through getItemView. A
 * null list reads as empty: getCount returns 0 and getItem returns null.
 */
package com.alribex.dawn.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mValues;
    protected LayoutInflater mInflater;
    protected final String TAG = getClass().getSimpleName();

    public BaseListAdapter(Context context, List<T> values) {
        mContext = context;
        // The inflater is fetched once here so subclasses can reuse it for every row.
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mValues = values;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than throwing.
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }

    @Override
    public T getItem(int position) {
        // Returns null when the list is null or the position is past its end, so callers must
        // handle null.
        if (position <= getCount() - 1) {
            if (mValues != null) {
                return mValues.get(position);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent is dropped; subclasses get only the recycled view and the position.
        return getItemView(convertView, position);
    }

    /**
     * Subclasses should reuse convertView when it is non-null, and inflate a new row only when it
     * is null.
     */
    protected abstract View getItemView(View convertView, int position);


    /**
     * The given list is stored by reference, so later changes to it show up here after the next
     * notify.
     */
    public void update(List<T> list) {
        this.mValues = list;
        // The adapter is first marked invalid and then changed, so any view bound to it rebuilds
        // from the new list.
        this.notifyDataSetInvalidated();
        this.notifyDataSetChanged();
    }

}
