// Stand-in for cn.sharesdk.framework.ShareSDK (ShareSDK social sharing; not served by any
// registry). No sharing service is reachable here: getPlatform hands out platform objects whose
// share() reports an error to the listener and never success.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        // nothing to set up: no sharing service here
    }

    /** The platform with this NAME, or null for a name the app has no platform class for. */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (QQ.NAME.equals(name)) {
            return new QQ();
        } else if (QZone.NAME.equals(name)) {
            return new QZone();
        }
        return null;
    }
}
