// Stand-in for cn.sharesdk.framework.Platform and Platform.ShareParams (ShareSDK; not served by
// any registry). No sharing service is reachable here: share() reports onError with
// "ShareSDK is not available here" to the listener, on the caller's thread, and never onComplete.
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {
    /** The web-page share type; the app also writes it as the literal 4. */
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener platformActionListener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    public void share(ShareParams params) {
        Log.w("ShareSDK", name + ": share not sent, ShareSDK is not available here");
        if (platformActionListener != null) {
            platformActionListener.onError(this, ACTION_SHARE,
                    new UnsupportedOperationException("ShareSDK is not available here"));
        }
    }

    /** What to share; plain holder of the fields the app sets. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private String url;
        private String site;
        private String siteUrl;
        private int shareType;

        public ShareParams() {
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
