// Stand-in for cn.jpush.android.api.JPushInterface (JPush push SDK; not served by any registry).
// There is no push service here: the alias calls reach no server, store nothing and report no
// result (the SDK would answer later through its broadcast receiver; here nothing answers).
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias(" + sequence + ") not sent: JPush is not available here");
    }

    public static void getAlias(Context context, int sequence) {
        Log.i(TAG, "getAlias(" + sequence + ") not sent: JPush is not available here");
    }
}
