package com.ixrolix.beehive.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bitmap and time helpers for the older screens.
 */
public class WLGUtils {

    private static final String TAG = "WLGUtils";

    /**
     * Saves the bitmap as PNG in the app's files folder, in a file named after name (the same name
     * overwrites the earlier file), and returns the file's absolute path.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String name) throws IOException {
        // A null bitmap is reported as IOException, so callers handle one kind of failure.
        if (bitmap == null) {
            throw new IOException("no bitmap to save as " + name);
        }
        // If name contains folders, writeBitmap creates them under the files folder.
        File file = new File(context.getFilesDir(), name);
        // PNG is lossless, so the quality value has no effect.
        writeBitmap(bitmap, file, Bitmap.CompressFormat.PNG, 100);
        return file.getAbsolutePath();
    }

    /** Saves the bitmap as JPEG (quality 100) at the path; a failure is logged. */
    public static void saveBitmapFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            Log.e(TAG, "no bitmap or path to save: " + path);
            return;
        }
        try {
            writeBitmap(bitmap, new File(path), Bitmap.CompressFormat.JPEG, 100);
        } catch (IOException e) {
            Log.e(TAG, "cannot save the bitmap to " + path, e);
        }
    }

    /** The bitmap scaled to newWidth x newHeight px; null gives null. */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so the aspect ratio is not kept. E.g. 200×100 to 100×100
        // uses factors 0.5 and 1.0.
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A circle cut from the centre of the bitmap (diameter: its shorter side); null gives null. */
    public static Bitmap makeRoundCorner(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // E.g. a 300×200 bitmap gives size 200, left 50 and top 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle is drawn first. SRC_IN then keeps bitmap pixels only where the circle is
        // opaque.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The centre square of the source fills the whole output.
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /** The bitmap with its corners rounded to radius px (a radius of half the side or more gives an oval); null gives null. */
    public static Bitmap makeRoundCorner(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, width, height);
        // The rounded rectangle is the mask; SRC_IN keeps the bitmap only inside it.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /** The time (ms) in the pattern, e.g. "yyyy/MM/dd". */
    public static String longToString(long time, String pattern) {
        // A new SimpleDateFormat is made per call because instances are not thread-safe. The
        // device's default time zone is used.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** The file's bytes; an unreadable file throws IllegalStateException. */
    public static byte[] image2Bytes(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole file is read into memory.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // Wrapped as unchecked, so callers need no catch.
            throw new IllegalStateException("cannot read " + file, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Epoch ms of local midnight on the date; month runs 1 to 12. */
    public static long getTimestamp(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // set() below leaves the milliseconds alone. clear() zeroes them, so the current time's ms
        // do not leak in.
        calendar.clear();
        // Calendar months start at 0, so month 1 becomes JANUARY. Calendar is lenient, so month 13
        // rolls into the next year.
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    private static void writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        File parent = file.getParentFile();
        // Missing parent folders are created. An existing folder is left as it is.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            // compress returns false when encoding fails; that is turned into an exception.
            if (!bitmap.compress(format, quality, out)) {
                throw new IOException("cannot encode the bitmap for " + file);
            }
            out.flush();
        } finally {
            // The stream is closed even when compress fails or throws.
            out.close();
        }
    }
}
