// Stand-in for cn.sharesdk.onekeyshare.OnekeyShare (ShareSDK's one-key share UI; not served by any
// registry). No sharing service is reachable here, so show() opens no platform grid and shares
// nothing: it tells the user with a toast that sharing is not available.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

public class OnekeyShare {
    private ShareContentCustomizeCallback customizeCallback;

    public void disableSSOWhenAuthorize() {
        // no authorisation happens here
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        // The callback is stored but never called, unlike OnekeyShare, which calls it per platform
        // before sharing.
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        Toast.makeText(context, "ShareSDK is not available here", Toast.LENGTH_SHORT).show();
    }
}
