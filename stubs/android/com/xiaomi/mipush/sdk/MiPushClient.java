// Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push SDK; not served by any registry).
// There is no push service here: account calls reach no server, store nothing and report nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    private static final String TAG = "MiPushClient";

    private MiPushClient() {
    }

    public static void setUserAccount(Context context, String userAccount, String category) {
        Log.i(TAG, "setUserAccount not sent: MiPush is not available here");
    }

    public static void unsetUserAccount(Context context, String userAccount, String category) {
        Log.i(TAG, "unsetUserAccount not sent: MiPush is not available here");
    }
}
