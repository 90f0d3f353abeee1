/*
 * A grid of icon-and-label buttons for the chat's extra functions. Callers register items with a
 * name, icon, id and click listener, then call the public init() to attach an adapter over the
 * registered list. The adapter builds a ChatMenuItem view per cell and forwards clicks to that
 * item's listener with its id. The column count comes from the ChatExtendMenu styleable and
 * defaults to 4.
 */
package com.alribex.dawn.ui.index.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * extend function menus
 */
public class ChatExtendMenu extends GridView {
    protected Context context;
    /**
     * The adapter is built over this list. Items must be added before init() so they appear
     * without further adapter notification.
     */
    private List<ChatMenuItemModel> itemModels;

    public ChatExtendMenu(Context context) {
        super(context);
        this.itemModels = new ArrayList<ChatMenuItemModel>();
        this.init(context, null);
    }

    public ChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.itemModels = new ArrayList<ChatMenuItemModel>();
        this.init(context, attrs);
    }

    /**
     * defStyle is ignored and only the two-argument constructor runs.
     */
    public ChatExtendMenu(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    /**
     * Called from both constructors. attrs may be null, which leaves every styled attribute at its
     * default.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // use a gridview with 4 columns by default as extend menu
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChatExtendMenu);
        // Index 0 of the ChatExtendMenu styleable gives the column count. When it is unset, the
        // grid gets 4 columns.
        int numColumns = a.getInt(0, 4);
        a.recycle();
        this.setNumColumns(numColumns);

        this.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 8dp to pixels so row spacing is the same on every screen density.
        this.setVerticalSpacing(DensityUtil.dip2px(context, 8));
    }

    /**
     * Must be called after the last registerMenuItem call, or the grid shows nothing.
     */
    public void init() {
        this.setAdapter(new ItemAdapter(context, itemModels));
    }

    /**
     * The item id, not its position, is what the listener receives. Duplicate ids are not checked.
     */
    public void registerMenuItem(String name, int drawableRes, int itemId, ChatExtendMenuItemClickListener listener) {
        ChatMenuItemModel model = new ChatMenuItemModel();
        model.name = name;
        model.image = drawableRes;
        model.id = itemId;
        model.clickListener = listener;
        itemModels.add(model);
    }

    /**
     * Register menu item.
     *
     * @param nameRes         name
     * @param drawableRes     icon of the widget
     * @param itemId          id
     * @param listener        event listener
     */
    public void registerMenuItem(int nameRes, int drawableRes, int itemId, ChatExtendMenuItemClickListener listener) {
        // Resolves the string through the stored context, so it works only after a constructor has
        // set it.
        registerMenuItem(context.getString(nameRes), drawableRes, itemId, listener);
    }

    /**
     * Plain holder for one registered item. A null clickListener makes taps on that cell do
     * nothing.
     */
    class ChatMenuItemModel {

    String name;
    int image;
    int id;
    ChatExtendMenuItemClickListener clickListener;
}

    /**
     * The cell view, inflated from chat_menu_item, whose layout must contain views with the ids
     * image and text.
     */
    class ChatMenuItem extends LinearLayout {

    private ImageView imageView;
    private TextView textView;

    public ChatMenuItem(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public ChatMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChatMenuItem(Context context) {
        super(context);
       init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.chat_menu_item, this);
        imageView = (ImageView) findViewById(R.id.image);
        textView = (TextView) findViewById(R.id.text);
    }

    /**
     * Setimage.
     *
     * @param resid resources ID
     */
    public void setImage(int resid) {
        // Sets the icon as the ImageView's background, so it stretches to the view's bounds.
        imageView.setBackgroundResource(resid);
    }

    public void setText(int resid) {
        textView.setText(resid);
    }

    public void setText(String str) {
        textView.setText(str);
    }

}

    /**
     * Receives the id given at registration and the tapped cell view.
     */
    public interface ChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    /**
     * Stores its own context so getView can build new cells.
     */
    private class ItemAdapter extends ArrayAdapter<ChatMenuItemModel> {

        private Context context;

        public ItemAdapter(Context ctx, List<ChatMenuItemModel> objects) {

            super(ctx, 0, objects);

            this.context = ctx;

        }



        @Override

        public View getView(final int position, View convertView, ViewGroup parent) {

            // Reuses recycled cells and builds a new ChatMenuItem only when none is offered.
            if (convertView == null) {

                convertView = new ChatMenuItem(context);

            }

            ChatMenuItem item = (ChatMenuItem) convertView;

            item.setImage(getItem(position).image);

            item.setText(getItem(position).name);

            // Replaced on every bind, so a recycled cell never fires the listener of the item it
            // showed before.
            item.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {

                    // Looks the item up by position when the tap happens rather than when the view
                    // is bound.
                    if (getItem(position).clickListener != null) {

                        getItem(position).clickListener.onClick(getItem(position).id, v);

                    }

                }

            });

            return convertView;

        }
    }

}
