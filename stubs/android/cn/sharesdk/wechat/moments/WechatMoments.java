// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK platform; not served by any registry): its NAME,
// matched by ShareSDK.getPlatform; sharing through it reports an error (see Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
