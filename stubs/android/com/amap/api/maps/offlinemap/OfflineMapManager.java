// Stand-in for AMap's offline map manager (OfflineMapManager), which can't run here: offline maps are fetched from AMap's remote service.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Knows a small built-in city list but can download nothing: a download of a listed city reports
 * status -1 (error) on the main looper through the listener, and nothing is ever downloading.
 */
public final class OfflineMapManager {
    private static final int STATUS_ERROR = -1;

    private static final List<OfflineMapCity> CITIES = Arrays.asList(
            new OfflineMapCity("全国概要图", "56.9M"),
            new OfflineMapCity("北京", "31.6M"),
            new OfflineMapCity("上海", "29.4M"),
            new OfflineMapCity("杭州", "25.2M"),
            new OfflineMapCity("成都", "56.9M"));

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String downName);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final OfflineMapDownloadListener listener;

    /**
     * The context is unused in this stub, unlike the real manager.
     */
    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
    }

    /** Accepts a built-in city's name, with or without a trailing 市. */
    public void downloadByCityName(String cityName) throws AMapException {
        final OfflineMapCity city = find(cityName);
        if (city == null) throw new AMapException("无效的城市名称 (no offline map for: " + cityName + ")");
        report(STATUS_ERROR, 0, city.getCity());
    }

    public List<OfflineMapCity> getDownloadingCityList() {
        return new ArrayList<OfflineMapCity>();
    }

    /** Drops the reports not yet delivered, so the listener hears nothing more. */
    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }

    private void report(final int status, final int completeCode, final String name) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDownload(status, completeCode, name);
            }
        });
    }

    private static OfflineMapCity find(String name) {
        if (name == null) return null;
        String bare = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
        for (OfflineMapCity c : CITIES) {
            if (c.getCity().equals(bare)) return c;
        }
        return null;
    }
}
