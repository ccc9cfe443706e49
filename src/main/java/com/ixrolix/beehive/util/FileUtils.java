package com.ixrolix.beehive.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtils {

    private static final String TAG = "FileUtils";
    /** Folder under getCacheDir() for copies of picked content that has no file path. */
    private static final String PICKED_DIR = "picked";

    private FileUtils() {
    }

    /**
     * A file-system path for a picked or captured image: the path of a file: Uri (or of a Uri with
     * no scheme), the MediaStore DATA column of a content: Uri, or, when the provider gives no
     * readable path, a copy of the content in getCacheDir()/picked. Null when the Uri is null or
     * its content cannot be read.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Any other scheme, such as http, has no local path and gives null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryColumn(context, uri, MediaStore.Images.ImageColumns.DATA);
        // DATA may be null or name a file this app cannot read, and then the content is copied
        // instead.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /** Deletes everything inside the directory (files and sub-folders), keeping the directory itself. */
    public static void deleteFileByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] children = directory.listFiles();
        // listFiles returns null on an I/O error, and then nothing is deleted.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Sub-folders are emptied first, because File.delete fails on a directory that
                // still has children.
                deleteFileByDirectory(child);
            }
            if (!child.delete()) {
                Log.w(TAG, "cannot delete " + child);
            }
        }
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    // The provider may leave the column out of the cursor, which gives index -1.
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers that do not know the column throw IllegalArgumentException.
            Log.w(TAG, "no " + column + " for " + uri + ": " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.isEmpty()) {
            name = "content";
        }
        // The timestamp keeps repeated picks with the same name apart. The replacement keeps "/"
        // and other characters out of the file name: "IMG 1.jpg" becomes "<millis>_IMG_1.jpg".
        name = System.currentTimeMillis() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        File dir = new File(context.getCacheDir(), PICKED_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return null;
        }
        File target = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The finally block closes both streams before the caller gets the path.
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot copy " + uri, e);
            // A partial copy is removed so it is never returned later.
            target.delete();
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
