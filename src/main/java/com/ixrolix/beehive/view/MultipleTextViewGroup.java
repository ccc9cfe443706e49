/*
 * Turns a list of strings into tappable, padded TextViews and places them left to right, wrapping
 * to a new row when the next label would pass the right padding edge. setTextViews replaces all
 * children. onMeasure and onLayout then run the same wrapping walk, one to size the group and one
 * to position the children. mSpacing is the gap both between labels and between rows. The two
 * walks must wrap at the same points, or labels land outside the measured area.
 */
package com.ixrolix.beehive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolix.beehive.R;

import java.util.List;

/**
 * A group of text labels laid out in rows that wrap. Each label's tag starts as its position;
 * a tap passes the label and its current tag (an int) to the listener, which may change the tag.
 */
public class MultipleTextViewGroup extends ViewGroup {

    public interface OnMultipleTVItemClickListener {
        void onMultipleTVItemClick(TextView view, int position);
    }

    private OnMultipleTVItemClickListener mListener;
    /**
     * 8dp converted to pixels once; it is also each label's vertical padding and half its
     * horizontal padding.
     */
    private final int mSpacing;

    public MultipleTextViewGroup(Context context) {
        this(context, null);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setOnMultipleTVItemClickListener(OnMultipleTVItemClickListener listener) {
        mListener = listener;
    }

    /**
     * A null list leaves the group empty, the same as an empty list.
     */
    public void setTextViews(List<String> texts) {
        removeAllViews();
        if (texts == null) {
            return;
        }
        int padH = mSpacing * 2;
        for (int i = 0; i < texts.size(); i++) {
            final TextView tv = new TextView(getContext());
            tv.setText(texts.get(i));
            // The tag is the index boxed as an Integer, and the click handler casts it back, so a
            // listener that changes it must store an Integer.
            tv.setTag(i);
            tv.setPadding(padH, mSpacing, padH, mSpacing);
            tv.setBackgroundResource(R.drawable.text_normal);
            tv.setTextColor(getResources().getColor(R.color.UIOrgen));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // The tag is read at click time rather than capturing i, so a tag changed
                        // by the listener is what the next tap reports.
                        mListener.onMultipleTVItemClick(tv, (Integer) tv.getTag());
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, no row ever wraps, so all labels fall on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int contentWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps the first label of a row even when it alone is wider than the content,
            // so no row is ever left empty. Example: content 300px, three labels of 120px, spacing
            // 8px: x goes 0, 128, 256; the third sees 256+120 > 300 and starts row two.
            if (x > 0 && x + w > contentWidth) {
                height += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + mSpacing;
            // x already includes a trailing gap, so the gap is taken back off to get the row's
            // real width.
            widest = Math.max(widest, x - mSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY keeps the given width; otherwise the group shrinks to its widest row plus
        // padding, capped at the limit.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? maxWidth
                : Math.min(maxWidth, widest + getPaddingLeft() + getPaddingRight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, counted from the left padding instead of zero.
            if (x > getPaddingLeft() && x + w > contentRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
