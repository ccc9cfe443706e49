// Stand-in for AMap's offline map manager (OfflineMapManager), which can't run here: offline maps are fetched from AMap's remote service.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Downloads offline maps of a small built-in city list. A download reports progress on the main
 * looper through the listener: status 0 (downloading) at 0, 25, 50, 75 and 100 percent, then
 * status 4 (done) at 100; a city already downloaded reports status 4 at once.
 */
public final class OfflineMapManager {
    private static final int STATUS_LOADING = 0;
    private static final int STATUS_SUCCESS = 4;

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
    private final List<OfflineMapCity> downloading = new ArrayList<OfflineMapCity>();
    private final Set<OfflineMapCity> downloaded = new LinkedHashSet<OfflineMapCity>();

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
    }

    /** Accepts a built-in city's name, with or without a trailing 市. */
    public void downloadByCityName(String cityName) throws AMapException {
        final OfflineMapCity city = find(cityName);
        if (city == null) throw new AMapException("无效的城市名称 (no offline map for: " + cityName + ")");
        if (downloading.contains(city)) return;
        if (downloaded.contains(city)) {
            report(STATUS_SUCCESS, 100, city.getCity());
            return;
        }
        downloading.add(city);
        for (int percent = 0; percent <= 100; percent += 25) report(STATUS_LOADING, percent, city.getCity());
        main.post(new Runnable() {
            @Override
            public void run() {
                downloading.remove(city);
                downloaded.add(city);
                if (listener != null) listener.onDownload(STATUS_SUCCESS, 100, city.getCity());
            }
        });
    }

    public List<OfflineMapCity> getDownloadingCityList() {
        return new ArrayList<OfflineMapCity>(downloading);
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
