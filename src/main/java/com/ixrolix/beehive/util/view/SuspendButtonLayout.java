/*
 * Builds a FrameLayout holding one ImageView, 56 dp square at the bottom end with 24 dp margins on
 * all sides, and forwards each click on that image to whatever listener is set at the time of the
 * click. The icon, the listener and the visibility are set afterwards through the public methods,
 * in any order.
 */
package com.ixrolix.beehive.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A floating round button over the content, at the bottom right. The layout itself takes no
 * touches, so everything beside the button reaches the views below it.
 */
public class SuspendButtonLayout extends FrameLayout {

    public interface OnButtonClickListener {
        void onClickListener();
    }

    private final ImageView mainButton;
    /**
     * Null until set, and clicks are then dropped.
     */
    private OnButtonClickListener onButtonClickListener;

    public SuspendButtonLayout(Context context) {
        this(context, null);
    }

    public SuspendButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuspendButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px, truncating: at density 3 the button is 168 px and the margin 72 px.
        int size = (int) (56 * density);
        int margin = (int) (24 * density);
        mainButton = new ImageView(context);
        mainButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // END puts the button at the right in left-to-right layouts and at the left in
        // right-to-left ones.
        LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.setMargins(margin, margin, margin, margin);
        addView(mainButton, params);
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onClickListener();
                }
            }
        });
    }

    /** The button's icon. */
    public void setMainCloseImageResource(Drawable drawable) {
        mainButton.setImageDrawable(drawable);
    }

    /** Replaces the listener set before. */
    public void setButtonOnClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public void showSuspendButton() {
        mainButton.setVisibility(View.VISIBLE);
    }

    public void hideSuspendButton() {
        // GONE also takes the button out of layout, so it uses no space until it is shown again.
        mainButton.setVisibility(View.GONE);
    }
}
