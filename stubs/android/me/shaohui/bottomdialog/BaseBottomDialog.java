// Stand-in for me.shaohui.bottomdialog.BaseBottomDialog (bottomdialog is not served by any
// registry): a support DialogFragment that inflates getLayoutRes(), hands the view to bindView,
// and sits at the bottom of the screen, full width, behind a dim of getDimAmount().
package me.shaohui.bottomdialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseBottomDialog extends DialogFragment {
    private static final String TAG = "base_bottom_dialog";

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public float getDimAmount() {
        return 0.2f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * In the bottomdialog library this show(FragmentManager) is public, so a subclass in another
     * package can call it directly. Here it is package-private, so code outside this package shows
     * a dialog through BottomDialog.show() or DialogFragment.show(manager, tag).
     */
    void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }
}
