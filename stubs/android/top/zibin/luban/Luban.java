// Stand-in for top.zibin.luban.Luban (image compression; not served by any registry).
// Does the work over the Android API: each loaded image is decoded with BitmapFactory (scaled down
// by a power of two while its long side exceeds MAX_SIDE) and written as a JPEG with
// Bitmap.compress into <cacheDir>/luban. Images no larger than ignoreBy KB are passed through as
// they are. Work runs on a background thread; results are posted to the main thread in load
// order. An image that cannot be decoded or written goes to onError.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    static final int MAX_SIDE = 1920;
    static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            paths.add(file == null ? null : file.getAbsolutePath());
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Images of at most this many KB are passed through uncompressed. */
        public Builder ignoreBy(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final OnCompressListener l = listener;
            final List<String> work = new ArrayList<>(paths);
            final File dir = new File(context.getCacheDir(), "luban");
            final int ignore = ignoreByKb;
            final Handler main = new Handler(Looper.getMainLooper());
            if (l != null) {
                // The Luban library posts onStart to the main thread once for each loaded image,
                // as that image's compression begins. This stub calls it once, on the thread that
                // calls launch, before any image is read.
                l.onStart();
            }
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final String path : work) {
                        File out = null;
                        Throwable failure = null;
                        try {
                            out = compress(path, dir, ignore);
                        } catch (Throwable t) {
                            failure = t;
                        }
                        if (l == null) {
                            continue;
                        }
                        final File result = out;
                        final Throwable error = failure;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (error != null) {
                                    l.onError(error);
                                } else {
                                    l.onSuccess(result);
                                }
                            }
                        });
                    }
                }
            }, "luban-compress");
            worker.setDaemon(true);
            worker.start();
        }
    }

    static File compress(String path, File dir, int ignoreByKb) throws IOException {
        if (path == null) {
            throw new IOException("no image path");
        }
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("image not found: " + path);
        }
        if (source.length() <= ignoreByKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a readable image: " + path);
        }
        int sample = 1;
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        while (longSide / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a readable image: " + path);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = File.createTempFile("luban_", ".jpg", dir);
        OutputStream stream = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("JPEG encoding failed for " + path);
            }
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
