package com.ixrolix.beehive.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard and phone calls.
 */
public final class SystemUtils {

    private static final String TAG = "SystemUtils";

    private SystemUtils() {
    }

    /** Hides the soft keyboard from the activity's window. */
    public static void closeSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // The focused view's token is used when there is one. Otherwise the decor view's token,
        // which belongs to the same window, still lets the keyboard be hidden.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Calls the number (ACTION_CALL; the callers ask for CALL_PHONE first). Without that permission
     * the dialer opens with the number filled in (ACTION_DIAL) instead. An empty number does nothing.
     */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Log.w(TAG, "no phone number to call");
            return;
        }
        // trim drops spaces around the number before it goes into the tel: URI.
        Uri uri = Uri.parse("tel:" + phone.trim());
        try {
            context.startActivity(newTask(context, new Intent(Intent.ACTION_CALL, uri)));
        } catch (SecurityException e) {
            startDial(context, uri);
        } catch (ActivityNotFoundException e) {
            startDial(context, uri);
        }
    }

    private static void startDial(Context context, Uri uri) {
        try {
            context.startActivity(newTask(context, new Intent(Intent.ACTION_DIAL, uri)));
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app can dial " + uri, e);
        }
    }

    private static Intent newTask(Context context, Intent intent) {
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. An
        // activity keeps the screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
