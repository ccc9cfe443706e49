/*
 * Shows dialogs on behalf of activities through one shared instance. It keeps at most one toast
 * dialog and one loading dialog, and each getter dismisses the previous dialog before building a
 * new one. showLoadingWithoutReopen reuses the loading dialog while the current activity stays the
 * same. closeLoading dismisses the dialog but keeps the reference, so a later
 * showLoadingWithoutReopen on the same activity shows that same dialog again. Confirm dialogs are
 * not kept at all. Each button passes its press to the optional callback.
 */
package com.ixrolix.beehive.util;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.ixrolix.beehive.base.application.MApplication;
import com.ixrolix.beehive.base.view.LoadingDialog;
import com.ixrolix.beehive.base.view.ToastDialog;

/**
 * 通用提示信息
 */
public class AlertUtil {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process. It is
     * shared by every caller.
     */
    private static AlertUtil sAlertUtil;

    /**
     * Shared by getLoading and showLoadingWithoutReopen, so a call to either one dismisses or
     * reuses the other one's dialog.
     */
    private LoadingDialog mLoading;
    private ToastDialog mToast;

    public static AlertUtil getInstance() {
        if (sAlertUtil == null)
            sAlertUtil = new AlertUtil();
        return sAlertUtil;
    }

    public ToastDialog getToast(Activity activity, String message) {
        if (mToast != null)
            mToast.dismiss();
        // A null activity falls back to the application's current activity. The message is given
        // to the constructor and then set again through setText.
        mToast = new ToastDialog(activity == null ? MApplication.mApplication.getCurActivity() : activity, message);
        mToast.setText(message);
        return mToast;
    }

    public LoadingDialog getLoading(Activity activity, String message) {
        if (mLoading != null)
            mLoading.dismiss();
        // Unlike getToast, there is no fallback to the current activity here, so the caller's
        // activity is used as passed.
        mLoading = new LoadingDialog(activity);
        mLoading.start();
        mLoading.setMessage(message);
        return mLoading;
    }

    public void showLoadingWithoutReopen(String message) {
        Activity activity = MApplication.mApplication.getCurActivity();
        // Without a current activity there is no owner for a dialog, so nothing is shown.
        if (activity == null) return;
        // A new dialog is built when none exists or the dialog belongs to another activity
        // (whose dialog is dismissed, as getLoading does).
        if (mLoading == null || activity != mLoading.getOwnerActivity()) {
            if (mLoading != null) mLoading.dismiss();
            mLoading = new LoadingDialog(activity);
            mLoading.setCancelable(false);
        }
        // A finishing activity gets no show call, but its message is still set.
        if (!mLoading.isShowing() && !activity.isFinishing()) {
            mLoading.show();
        }
        mLoading.setMessage(message);
    }

    public void closeLoading() {
        // The reference is kept after dismissing. It is only replaced when a getter or another
        // activity builds a new dialog.
        if (mLoading != null)
            mLoading.dismiss();
    }

    /**
     * 确认提示框：取消按钮回调 onCancel，确定按钮回调 onDone，两者都会关闭提示框。
     */
    public void showConfirmTipAlert(Activity activity, String title, String content, String cancelText,
                                    String doneText, final AlertUtilCallBack callBack) {
        // The dialog is built and shown at once. Nothing keeps it, so it is not dismissed by
        // getLoading, getToast or closeLoading.
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(content)
                .negativeText(cancelText)
                .positiveText(doneText)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callBack != null) callBack.onCancel();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callBack != null) callBack.onDone();
                    }
                })
                .show();
    }

    /**
     * Either method may run, depending on the button. Both are skipped when the callback is null.
     */
    public interface AlertUtilCallBack {
        void onCancel();

        void onDone();
    }

}
