/*
 * Fetches an image over HTTP on a small background pool and passes the decoded Bitmap to a
 * callback on the main thread. loadNoCacheImage only queues the work. download sends the request,
 * checks the status and decodes, and its finally block closes whatever stream and connection it
 * opened. It returns null on any failure, so the callback is then skipped.
 */
package com.ixrolix.beehive.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Downloads images without any cache.
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";
    private static final int TIMEOUT_MS = 15000;

    /**
     * With two worker threads, at most two downloads run at once and later ones wait in the queue;
     * daemon threads do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ImageUtil");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Receives a downloaded image on the main thread. */
    public interface ImageCallback {
        /** @param imagePath the URL the image was loaded from */
        void loadImage(Bitmap bitmap, String imagePath);
    }

    /**
     * Downloads and decodes the image at the URL on a background thread, bypassing HTTP caches,
     * then hands it to the callback on the main thread. When the download or the decoding fails the
     * failure is logged and the callback is not called.
     */
    public static void loadNoCacheImage(Context context, final String imageUrl, final ImageCallback callback) {
        if (imageUrl == null || callback == null) {
            Log.e(TAG, "no image URL or callback: " + imageUrl);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(imageUrl);
                // download has already logged the reason.
                if (bitmap == null) {
                    return;
                }
                // A Handler on the main looper moves the callback to the UI thread, because the
                // download ran on a pool thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.loadImage(bitmap, imageUrl);
                    }
                });
            }
        });
    }

    private static Bitmap download(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setUseCaches(false);
            connection.setRequestProperty("Cache-Control", "no-cache");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // getResponseCode sends the request; any status other than 200, such as 304 or 404, is
            // logged and gives null.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "HTTP " + status + " for " + imageUrl);
                return null;
            }
            in = connection.getInputStream();
            // decodeStream returns null for data it cannot decode; that case is logged and the
            // null is returned.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                Log.e(TAG, "not an image: " + imageUrl);
            }
            return bitmap;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot load " + imageUrl, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
