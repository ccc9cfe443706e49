package com.ixrolix.beehive.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round avatar image (item_rank); the drawing is the served de.hdodenhof CircleImageView's.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    /**
     * Only forwards the constructors so layouts can name this class; measuring and drawing are the
     * parent's.
     */
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
