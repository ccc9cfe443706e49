// Stand-in for com.allen.library.SuperTextView (not served by any registry): a horizontal
// LinearLayout holding a left text (with optional left icon), a centre text, a right text (or a
// right top / right bottom pair), and, made on first use, a CheckBox and a Switch at the right end.
// Layouts may set the texts with the attributes app:sLeftTextString, app:sCenterTextString and
// app:sRightTextString (string or @string; the app declares them as attrs for aapt).
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private final LinearLayout rightColumn;
    private final TextView rightTopView;
    private final TextView rightBottomView;
    private CheckBox checkBox;
    private Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new TextView(context);
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        centerView = new TextView(context);
        centerView.setGravity(Gravity.CENTER);
        addView(centerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightView = new TextView(context);
        rightView.setGravity(Gravity.END);
        addView(rightView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightColumn = new LinearLayout(context);
        rightColumn.setOrientation(VERTICAL);
        rightColumn.setGravity(Gravity.END);
        rightTopView = new TextView(context);
        rightBottomView = new TextView(context);
        rightColumn.addView(rightTopView);
        rightColumn.addView(rightBottomView);
        rightColumn.setVisibility(GONE);
        addView(rightColumn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only these three text attributes are read; the library's other layout attributes
        // (colours, icons, check box, switch) are ignored here.
        leftView.setText(attr(context, attrs, "sLeftTextString"));
        centerView.setText(attr(context, attrs, "sCenterTextString"));
        rightView.setText(attr(context, attrs, "sRightTextString"));
    }

    /** A layout attribute's text, found by name whatever its namespace; null when absent. */
    private static String attr(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                return res != 0 ? context.getString(res) : attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public String getLeftString() {
        return leftView.getText().toString();
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerView.setText(text);
        return this;
    }

    public String getCenterString() {
        return centerView.getText().toString();
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public SuperTextView setRightTopString(CharSequence text) {
        rightTopView.setText(text);
        rightColumn.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setRightBottomString(CharSequence text) {
        rightBottomView.setText(text);
        rightColumn.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    /** The right-end check box (made and shown on first use). */
    public CheckBox getCheckBox() {
        if (checkBox == null) {
            checkBox = new CheckBox(getContext());
            addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return checkBox;
    }

    public SuperTextView setCbChecked(boolean checked) {
        getCheckBox().setChecked(checked);
        return this;
    }

    /** The right-end switch (made and shown on first use). */
    private Switch switchView() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return switchView;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView().setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView().setOnCheckedChangeListener(listener);
        return this;
    }
}
