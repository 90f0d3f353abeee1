/*
 * Builds a grid of device-control buttons. Each item supplies a label and two drawable resource
 * ids, which are combined into a press-sensitive top icon on a RadioButton. The button is also
 * registered as a child view whose taps reach the adapter's item-child click listener.
 */
package com.alribex.dawn.mine.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.mine.activity.AibaoEquipmentOperateActivity;

import java.util.List;

public class AibaoEquipmentOperateAdapter extends BaseQuickAdapter<AibaoEquipmentOperateActivity.EquipmentOperate, BaseViewHolder> {
    public AibaoEquipmentOperateAdapter(List<AibaoEquipmentOperateActivity.EquipmentOperate> data) {
        super(R.layout.item_aibao_equipment_operate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AibaoEquipmentOperateActivity.EquipmentOperate item) {
        RadioButton rb_operate = helper.getView(R.id.rb_operate);
        rb_operate.setText(item.instruction);
        // A StateListDrawable uses the first state set that matches the view. The pressed image is
        // therefore added first, and the normal image is limited to the not-pressed state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable pressedDrawable = mContext.getResources().getDrawable(item.pressed);
        Drawable normalDrawable = mContext.getResources().getDrawable(item.normal);
        //设置按下的图片
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        //设置没按下去的图片
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);
        // Passing the drawable in the second (top) slot places the icon above the button's text.
        rb_operate.setCompoundDrawablesRelativeWithIntrinsicBounds(null,stateListDrawable,null,null);
        helper.addOnClickListener(R.id.rb_operate);
    }
}
