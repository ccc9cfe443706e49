// Stand-in for com.aigestudio.wheelpicker.WheelPicker (not served by any registry): instead of a
// drawn wheel, a scrolling vertical list with one TextView per data item. Tapping an item selects
// it and calls the OnItemSelectedListener; setSelectedItemPosition selects without calling it.
// Holds real state: data, cyclic flag, selected position, item and selected-item colours, text size.
// A layout may give the items as app:wheel_data="@array/..." (a string array) and the first
// selection as app:wheel_selected_item_position (the app declares both as attrs for aapt).
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelPicker extends ScrollView {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final LinearLayout items;
    private List<?> data = new ArrayList<>();
    private boolean cyclic;
    private int selectedPosition;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int itemTextSize;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("wheel_data".equals(name)) {
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res != 0) {
                    setData(Arrays.asList(context.getResources().getStringArray(res)));
                }
            } else if ("wheel_selected_item_position".equals(name)) {
                selectedPosition = Math.max(0, attrs.getAttributeIntValue(i, 0));
            }
        }
        if (selectedPosition >= data.size()) {
            selectedPosition = 0;
        }
        restyle();
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (selectedPosition >= this.data.size()) {
            selectedPosition = 0;
        }
        rebuild();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        // The flag is only stored: the item list never wraps around, unlike the real WheelPicker,
        // whose cyclic wheel loops from the last item back to the first.
        this.cyclic = cyclic;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        // Only negative positions are clamped here. A position past the data gives no item the
        // selected colour, and the getter returns it as is, whereas the real WheelPicker limits it
        // to the last item.
        selectedPosition = Math.max(0, position);
        restyle();
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        restyle();
    }

    public int getSelectedItemTextColor() {
        return selectedItemTextColor;
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        restyle();
    }

    /** In pixels. */
    public int getItemTextSize() {
        return itemTextSize;
    }

    public void setItemTextSize(int size) {
        itemTextSize = size;
        restyle();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void rebuild() {
        items.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(String.valueOf(data.get(i)));
            item.setGravity(Gravity.CENTER);
            int pad = itemTextSize / 2;
            item.setPadding(0, pad, 0, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    restyle();
                    if (listener != null) {
                        listener.onItemSelected(WheelPicker.this, data.get(position), position);
                    }
                }
            });
            items.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        restyle();
    }

    private void restyle() {
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = (TextView) items.getChildAt(i);
            item.setTextColor(i == selectedPosition ? selectedItemTextColor : itemTextColor);
            item.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
        }
    }
}
