// Stand-in for cn.sharesdk.tencent.qq.QQ (ShareSDK platform; not served by any registry): its NAME,
// matched by ShareSDK.getPlatform; sharing through it reports an error (see Platform).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
