/*
 * Holds a title, a message and two optional button labels with listeners, and renders them into an
 * AlertDialog built lazily on the first show. Each setter stores its value and calls bind, which
 * rewrites the views only once the dialog exists. Before show, bind does nothing, and show binds
 * everything once after inflating. So setters can be called in any order, before or after show,
 * and a later call redraws the open dialog in place.
 */
package com.ixrolix.beehive.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolix.beehive.R;

/**
 * A plain message dialog of the old screens: a title, a message and up to two buttons. The setters
 * chain; a button only runs its listener, so the caller dismisses the dialog itself.
 */
public class MaterialDialog {

    private final Context mContext;
    /**
     * Null until the first show; bind uses this as its sign that the views below exist.
     */
    private AlertDialog mAlertDialog;
    private TextView mTitleView;
    private TextView mMessageView;
    private LinearLayout mButtonLayout;

    private CharSequence mTitle;
    private CharSequence mMessage;
    private String mPositiveText;
    private View.OnClickListener mPositiveListener;
    private String mNegativeText;
    private View.OnClickListener mNegativeListener;

    public MaterialDialog(Context context) {
        this.mContext = context;
    }

    public MaterialDialog setTitle(CharSequence title) {
        mTitle = title;
        bind();
        return this;
    }

    public MaterialDialog setMessage(CharSequence message) {
        mMessage = message;
        bind();
        return this;
    }

    /**
     * A null text leaves the button out on the next bind; the listener receives the tapped button
     * view, not the dialog.
     */
    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        bind();
        return this;
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        bind();
        return this;
    }

    /**
     * Later calls reuse the same AlertDialog and views, so values set between calls are kept.
     */
    public void show() {
        if (mAlertDialog == null) {
            View content = LayoutInflater.from(mContext).inflate(R.layout.layout_materialdialog, null);
            mTitleView = (TextView) content.findViewById(R.id.title);
            mMessageView = (TextView) content.findViewById(R.id.message);
            mButtonLayout = (LinearLayout) content.findViewById(R.id.buttonLayout);
            mAlertDialog = new AlertDialog.Builder(mContext).setView(content).create();
            bind();
        }
        mAlertDialog.show();
    }

    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Rebuilds the whole content from the fields each time. A null or empty title or message hides
     * that view, and the button row is cleared and refilled, so calling a setter twice still
     * leaves one button, not two.
     */
    private void bind() {
        if (mAlertDialog == null) {
            return;
        }
        mTitleView.setText(mTitle);
        mTitleView.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        mMessageView.setText(mMessage);
        mMessageView.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        mButtonLayout.removeAllViews();
        // The negative button is added first, so it comes before the positive one in the row.
        addButton(mNegativeText, mNegativeListener);
        addButton(mPositiveText, mPositiveListener);
    }

    private void addButton(String text, View.OnClickListener listener) {
        if (text == null) {
            return;
        }
        // Built with the platform borderless button style so it shows as a flat text button; the
        // layout params wrap it to its label.
        Button button = new Button(mContext, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextColor(mContext.getResources().getColor(R.color.dialog_blue));
        button.setOnClickListener(listener);
        mButtonLayout.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
