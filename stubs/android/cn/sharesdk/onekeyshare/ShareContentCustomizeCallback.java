// Stand-in for cn.sharesdk.onekeyshare.ShareContentCustomizeCallback (ShareSDK's one-key share
// UI; not served by any registry).
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
