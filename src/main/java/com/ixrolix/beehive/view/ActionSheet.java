/*
 * Builds the sheet's dialog in code from values that the Builder writes straight into the
 * fragment's fields before show adds the fragment to the FragmentManager. onCreateDialog lays out
 * a vertical white panel: the top title, the other buttons and the cancel button, each only when
 * given. It then pins the window to the bottom at full width. The listener hears the outcome
 * through two calls: onOtherButtonClick for a tapped other button, and onDismiss with mCancelled,
 * which is false only after such a tap.
 */
package com.ixrolix.beehive.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of buttons at the bottom of the screen, shown through the activity's FragmentManager.
 * The rows are numbered from the top: the top title (when set) is row 0, the other buttons follow
 * in the order given, and onOtherButtonClick reports the row of the button tapped. The cancel
 * button closes the sheet with isCancel true.
 */
public class ActionSheet extends DialogFragment {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    /**
     * The tag under which show adds the fragment, which can be used to find it in the
     * FragmentManager.
     */
    public static final String TAG = "actionSheet";

    private String mTopTitle;
    private String mCancelTitle;
    private String[] mOtherTitles = new String[0];
    private int mItemColor = Color.BLACK;
    private boolean mCancelableOnTouchOutside = true;
    private ActionSheetListener mListener;
    /**
     * Starts true, so closing by back, by an outside touch or by the cancel button reports
     * isCancel true; only an other button sets it false.
     */
    private boolean mCancelled = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Offset for button indexes: 1 when the top title takes row 0.
        int row = 0;
        if (mTopTitle != null) {
            TextView top = new TextView(context);
            top.setText(mTopTitle);
            top.setGravity(Gravity.CENTER);
            top.setTextColor(Color.GRAY);
            top.setPadding(0, 30, 0, 30);
            panel.addView(top, matchWrap());
            row = 1;
        }
        for (int i = 0; i < mOtherTitles.length; i++) {
            // For example, with a top title and the titles {"A", "B"}, tapping B reports 2;
            // without the title it reports 1.
            final int index = row + i;
            Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
            button.setText(mOtherTitles[i]);
            button.setTextColor(mItemColor);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before dismissing so that onDismiss, which reads the flag, reports
                    // false.
                    mCancelled = false;
                    dismissAllowingStateLoss();
                    if (mListener != null) {
                        mListener.onOtherButtonClick(ActionSheet.this, index);
                    }
                }
            });
            panel.addView(button, matchWrap());
        }
        if (mCancelTitle != null) {
            Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
            cancel.setText(mCancelTitle);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCancelled = true;
                    dismissAllowingStateLoss();
                }
            });
            panel.addView(cancel, matchWrap());
        }
        dialog.setContentView(panel);
        // Outside touches close the sheet only when the builder allowed it; this is true by
        // default.
        dialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as the panel, so the sheet sits along the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is told after the fragment's own dismiss handling, whatever closed the
        // sheet.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss(this, mCancelled);
        }
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        /**
         * Each Builder fills exactly one sheet, and show returns that sheet.
         */
        private final ActionSheet mSheet = new ActionSheet();

        Builder(Context context, FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setTopButtonTitle(String title) {
            mSheet.mTopTitle = title;
            return this;
        }

        public Builder setCancelButtonTitle(String title) {
            mSheet.mCancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            // null becomes an empty array, so onCreateDialog can loop over it without a check.
            mSheet.mOtherTitles = titles == null ? new String[0] : titles;
            return this;
        }

        public Builder setItemButtonColor(int color) {
            mSheet.mItemColor = color;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mSheet.mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mSheet.mListener = listener;
            return this;
        }

        public ActionSheet show() {
            // commitAllowingStateLoss also commits after the activity has saved its state, where
            // commit would throw.
            mFragmentManager.beginTransaction().add(mSheet, TAG).commitAllowingStateLoss();
            return mSheet;
        }
    }
}
