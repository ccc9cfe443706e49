/*
 * Lazily creates one shared LruCache keyed by the strings ImageLoader passes. It evicts the least
 * recently used bitmaps once their total byte size passes the limit.
 */
package com.ixrolix.beehive.base.net;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * One in-memory bitmap cache for every Volley ImageLoader of the old screens, sized to an eighth
 * of the heap.
 */
public class LruImageCache implements ImageCache {

    private static LruImageCache instance;

    private final LruCache<String, Bitmap> mMemoryCache;

    private LruImageCache() {
        // maxMemory is in bytes and sizeOf returns bytes, so the units match: a 256 MB heap allows
        // 32 MB of bitmaps.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Bytes per row times rows: a 1000×1000 ARGB_8888 bitmap counts 4000 × 1000 =
                // 4,000,000 bytes.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    public static synchronized LruImageCache instance() {
        if (instance == null) {
            instance = new LruImageCache();
        }
        return instance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return mMemoryCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        mMemoryCache.put(url, bitmap);
    }
}
