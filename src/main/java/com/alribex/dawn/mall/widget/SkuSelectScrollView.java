package com.alribex.dawn.mall.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alribex.dawn.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格选择：每种规格一行标题和一组可点的值。点一个值选中它，再点取消；与已选的其他值组合后没有库存的值不可点。
 * 每种规格都选定时回调 onSkuSelected，否则回调 onSelect / onUnselected。
 */
public class SkuSelectScrollView extends SkuMaxHeightScrollView {
    private final LinearLayout content;
    private List<Sku> skuList = new ArrayList<>();
    /** 规格名 → 该规格的所有值，按第一次出现的顺序。 */
    private final Map<String, List<String>> values = new LinkedHashMap<>();
    /** 规格名 → 已选的值（未选为 ""）。 */
    private final Map<String, String> selected = new LinkedHashMap<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
        values.clear();
        selected.clear();
        for (Sku sku : skuList) {
            if (sku.attributes == null) continue;
            for (Sku.SkuAttribute a : sku.attributes) {
                List<String> list = values.get(a.key);
                if (list == null) {
                    list = new ArrayList<>();
                    values.put(a.key, list);
                    selected.put(a.key, "");
                }
                if (!list.contains(a.value)) list.add(a.value);
            }
        }
        // 只有一个有库存的规格时预先选中它
        if (skuList.size() == 1 && skuList.get(0).num != 0 && skuList.get(0).attributes != null) {
            for (Sku.SkuAttribute a : skuList.get(0).attributes) selected.put(a.key, a.value);
        }
        render();
    }

    /** 各规格的选择，按规格顺序；未选的 value 为 ""。 */
    public List<Sku.SkuAttribute> getSelectedAttributeList() {
        List<Sku.SkuAttribute> list = new ArrayList<>();
        for (Map.Entry<String, String> e : selected.entrySet()) list.add(new Sku.SkuAttribute(e.getKey(), e.getValue()));
        return list;
    }

    private void render() {
        content.removeAllViews();
        Context context = getContext();
        for (Map.Entry<String, List<String>> e : values.entrySet()) {
            final String key = e.getKey();
            TextView title = new TextView(context);
            title.setText(key);
            title.setTextColor(ContextCompat.getColor(context, R.color.c3f3f40));
            content.addView(title);
            FlowLayout flow = new FlowLayout(context);
            for (final String value : e.getValue()) {
                TextView item = new TextView(context);
                item.setText(value);
                item.setGravity(Gravity.CENTER);
                item.setPadding(30, 12, 30, 12);
                boolean isSelected = value.equals(selected.get(key));
                boolean enabled = isSelected || inStock(key, value);
                item.setEnabled(enabled);
                item.setSelected(isSelected);
                item.setBackgroundResource(isSelected ? R.drawable.shape_circle_stroke_32a57c_1pt_solid_white
                        : R.drawable.shape_circle_stroke_ccccccc_1pt_solid_white);
                item.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.c32a57c : enabled ? R.color.c3f3f40 : R.color.c797878));
                item.setOnClickListener(v -> choose(key, value));
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 10, 20, 10);
                flow.addView(item, lp);
            }
            content.addView(flow);
        }
    }

    private void choose(String key, String value) {
        boolean unselect = value.equals(selected.get(key));
        selected.put(key, unselect ? "" : value);
        render();
        if (listener == null) return;
        Sku.SkuAttribute attribute = new Sku.SkuAttribute(key, value);
        if (unselect) {
            listener.onUnselected(attribute);
            return;
        }
        Sku sku = selectedSku();
        if (sku != null) {
            listener.onSkuSelected(sku);
        } else {
            listener.onSelect(attribute);
        }
    }

    /** Whether some sku with stock has value under key and matches the other choices. */
    private boolean inStock(String key, String value) {
        for (Sku sku : skuList) {
            if (sku.num > 0 && matches(sku, key, value)) return true;
        }
        return false;
    }

    private boolean matches(Sku sku, String key, String value) {
        if (sku.attributes == null) return false;
        for (Sku.SkuAttribute a : sku.attributes) {
            String want = a.key.equals(key) ? value : selected.get(a.key);
            if (!TextUtils.isEmpty(want) && !want.equals(a.value)) return false;
        }
        return true;
    }

    /** The sku of the full choice, or null while a spec is unchosen. */
    private Sku selectedSku() {
        if (selected.containsValue("")) return null;
        for (Sku sku : skuList) {
            if (matches(sku, "", "")) return sku;
        }
        return null;
    }
}
