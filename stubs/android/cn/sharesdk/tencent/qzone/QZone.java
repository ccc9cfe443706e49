// Stand-in for cn.sharesdk.tencent.qzone.QZone (ShareSDK platform; not served by any registry): its NAME,
// matched by ShareSDK.getPlatform; sharing through it reports an error (see Platform).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
