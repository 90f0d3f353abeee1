// Stand-in for Android-PickerView (com.bigkoo.pickerview): an options picker of up to three linked columns. It lists
// the first column; tapping an item lists the next column under it, and a tap in the last column reports the indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder.Params params;
    private final LinearLayout itemList;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private final int[] chosen = new int[3];

    public OptionsPickerView(OptionsPickerBuilder.Params params) {
        super(params.context, params.decorView, false);
        this.params = params;
        LinearLayout bar = titleBar(params.titleBgColor);
        bar.addView(button("取消", params.cancelColor, v -> dismiss()));
        if (params.titleText != null) bar.addView(button(params.titleText, params.titleColor, null));
        itemList = new LinearLayout(context);
        itemList.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(itemList);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    @Override
    public void show() {
        chosen[0] = chosen[1] = chosen[2] = 0;
        list(0, options1);
        super.show();
    }

    private void list(int column, List<T> items) {
        itemList.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView item = button(String.valueOf(items.get(i)), params.textColorCenter, v -> choose(column, index));
            itemList.addView(item);
        }
    }

    private void choose(int column, int index) {
        chosen[column] = index;
        if (column == 0 && options2 != null) {
            list(1, options2.get(chosen[0]));
        } else if (column == 1 && options3 != null) {
            list(2, options3.get(chosen[0]).get(chosen[1]));
        } else {
            dismiss();
            params.optionsSelectListener.onOptionsSelect(chosen[0], chosen[1], chosen[2], null);
        }
    }
}
