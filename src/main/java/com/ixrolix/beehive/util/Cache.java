package com.ixrolix.beehive.util;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-key values kept on the device across runs (city code, config, cached user, subscribed package).
 * Each key is one file in {@code filesDir/cache}: strings as UTF-8 text, other values through Java
 * serialization. The app's "clear cache" empties {@code getCacheDir()}, which this store is not in, so
 * clearing it does not log the user out. {@link #get(Context)} returns one instance per directory.
 */
public final class Cache {

    private static final String TAG = "Cache";
    private static final String DIR_NAME = "cache";
    private static final String STRING_SUFFIX = ".s";
    private static final String OBJECT_SUFFIX = ".o";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * There is one instance per directory path, so every caller locks the same object. The
     * synchronized methods only exclude each other within one instance.
     */
    private static final Map<String, Cache> INSTANCES = new HashMap<String, Cache>();

    private final File dir;

    private Cache(File dir) {
        this.dir = dir;
    }

    public static Cache get(Context context) {
        File dir = new File(context.getFilesDir(), DIR_NAME);
        String path = dir.getAbsolutePath();
        synchronized (INSTANCES) {
            Cache cache = INSTANCES.get(path);
            if (cache == null) {
                cache = new Cache(dir);
                INSTANCES.put(path, cache);
            }
            return cache;
        }
    }

    /** Stores a string; a null value removes the key. */
    public synchronized void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The object file is removed only after the string file is written. A key then holds one
        // form at a time, and a failed write keeps the previous value.
        if (write(file(key, STRING_SUFFIX), value.getBytes(UTF_8))) {
            file(key, OBJECT_SUFFIX).delete();
        }
    }

    /** Stores a serializable value; a null value removes the key. */
    public synchronized void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The value is serialized in memory first, so a value that cannot be serialized leaves the
        // stored file untouched.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
        } catch (IOException e) {
            // e.g. NotSerializableException from a field that is not serializable
            Log.e(TAG, "cannot serialize the value for " + key, e);
            return;
        }
        if (write(file(key, OBJECT_SUFFIX), bytes.toByteArray())) {
            file(key, STRING_SUFFIX).delete();
        }
    }

    /** The string stored under key, or null when there is none. */
    public String getAsString(String key) {
        // This needs no lock of its own: the overload it calls is synchronized.
        return getAsString(key, null);
    }

    /** The string stored under key, or defaultValue when there is none. */
    public synchronized String getAsString(String key, String defaultValue) {
        // The string file is checked first. A String stored through put(Serializable) is still
        // found through the object file.
        byte[] text = read(file(key, STRING_SUFFIX));
        if (text != null) {
            return new String(text, UTF_8);
        }
        Object value = readObject(key);
        if (value instanceof String) {
            return (String) value;
        }
        return defaultValue;
    }

    /** The value stored under key (a stored string is returned as a String), or null when there is none. */
    public synchronized Object getAsObject(String key) {
        // This reads in the reverse order of getAsString, but since each put deletes the other
        // form, at most one file exists per key.
        Object value = readObject(key);
        if (value != null) {
            return value;
        }
        byte[] text = read(file(key, STRING_SUFFIX));
        return text == null ? null : new String(text, UTF_8);
    }

    /** Removes the key; returns whether a value was stored under it. */
    public synchronized boolean remove(String key) {
        boolean removedString = file(key, STRING_SUFFIX).delete();
        boolean removedObject = file(key, OBJECT_SUFFIX).delete();
        // This is true when either file existed. Both deletes always run.
        return removedString || removedObject;
    }

    private Object readObject(String key) {
        byte[] bytes = read(file(key, OBJECT_SUFFIX));
        if (bytes == null) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new java.io.ByteArrayInputStream(bytes)) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    try {
                        // Class names are looked up in the loader that loaded Cache, so app
                        // classes resolve. Names that loader does not know fall back to the
                        // default lookup.
                        return Class.forName(desc.getName(), false, Cache.class.getClassLoader());
                    } catch (ClassNotFoundException e) {
                        return super.resolveClass(desc);
                    }
                }
            };
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A stored class that changed or vanished since it was written reads as absent.
            Log.e(TAG, "cannot read the value for " + key, e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /** One file name per key: the key's UTF-8 bytes in hex, so any key is a safe file name. */
    private File file(String key, String suffix) {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(UTF_8)) {
            // The & 0xff keeps negative bytes to two digits: byte -1 gives "ff", not "ffffffff".
            // For example, key "ab" becomes "6162", and with the suffix "6162.s".
            name.append(String.format("%02x", b & 0xff));
        }
        return new File(dir, name.append(suffix).toString());
    }

    private static byte[] read(File file) {
        // A missing file, or a directory in its place, reads as no value.
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + file, e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /** Writes through a temporary file and a rename, so a reader never sees half a value. */
    private boolean write(File file, byte[] bytes) {
        // The directory is only created on the first write.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return false;
        }
        // The temporary file sits in the same directory, so the rename never crosses file systems.
        File tmp = new File(dir, file.getName() + ".tmp");
        OutputStream out = null;
        try {
            out = new FileOutputStream(tmp);
            out.write(bytes);
            // The stream is closed before the rename so every byte is on disk. It is then nulled
            // so the finally block does not close it again.
            out.close();
            out = null;
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot rename " + tmp + " to " + file);
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            // After a failed write or rename, the partial temporary file is removed, and the
            // previous value stays in place.
            tmp.delete();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
