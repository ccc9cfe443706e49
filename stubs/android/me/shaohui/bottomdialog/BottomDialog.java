// Stand-in for me.shaohui.bottomdialog.BottomDialog (not served by any registry): the builder the
// app uses, BottomDialog.create(fm).setViewListener(..).setLayoutRes(..).setDimAmount(..).show().
package me.shaohui.bottomdialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

public class BottomDialog extends BaseBottomDialog {
    private static final String KEY_LAYOUT = "bottom_layout_res";
    private static final String KEY_DIM = "bottom_dim";

    /** Called with the inflated layout, to find and wire its views. */
    public interface ViewListener {
        void bindView(View v);
    }

    private FragmentManager fragmentManager;
    private int layoutRes;
    private float dimAmount = super.getDimAmount();
    private ViewListener viewListener;

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt(KEY_LAYOUT);
            dimAmount = savedInstanceState.getFloat(KEY_DIM, dimAmount);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_LAYOUT, layoutRes);
        outState.putFloat(KEY_DIM, dimAmount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void bindView(View v) {
        if (viewListener != null) {
            viewListener.bindView(v);
        }
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        this.viewListener = listener;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        this.dimAmount = dim;
        return this;
    }

    public BaseBottomDialog show() {
        show(fragmentManager);
        return this;
    }
}
