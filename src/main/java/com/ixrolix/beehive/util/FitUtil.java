package com.ixrolix.beehive.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps an activity's content above the soft keyboard when the window is laid out behind a
 * transparent status bar, where adjustResize has no effect (Android issue 5497): whenever the
 * visible area changes, the content view's height is set to the visible height.
 */
public final class FitUtil {

    private final View content;
    private final ViewGroup.LayoutParams params;
    private int previousVisibleHeight;

    private FitUtil(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        // Child 0 of android.R.id.content is the view passed to setContentView.
        content = frame.getChildAt(0);
        if (content == null) {
            throw new IllegalStateException("FitUtil.assistActivity needs the content view: call it after setContentView");
        }
        params = content.getLayoutParams();
        // The listener holds this FitUtil, so assistActivity does not need to keep it.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resizeToVisibleArea();
            }
        });
    }

    /** Call after setContentView. */
    public static void assistActivity(Activity activity) {
        new FitUtil(activity);
    }

    private void resizeToVisibleArea() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // The content is drawn from the top of the screen, so the visible height runs to its bottom.
        int visibleHeight = visible.bottom;
        // Unchanged heights are skipped, so the layout pass that requestLayout triggers does not
        // resize again.
        if (visibleHeight == previousVisibleHeight || visibleHeight <= 0) {
            return;
        }
        int fullHeight = content.getRootView().getHeight();
        int covered = fullHeight - visibleHeight;
        // With a root of 1920 and a visible bottom of 1100, 820 is covered, which exceeds 480, so
        // the keyboard is up. A 126 px navigation bar stays under a quarter and keeps the full
        // height.
        if (covered > fullHeight / 4) {
            // keyboard shown
            params.height = visibleHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        content.requestLayout();
        previousVisibleHeight = visibleHeight;
    }
}
