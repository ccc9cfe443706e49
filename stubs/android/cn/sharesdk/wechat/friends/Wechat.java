// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK platform; not served by any registry): its NAME,
// matched by ShareSDK.getPlatform; sharing through it reports an error (see Platform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
