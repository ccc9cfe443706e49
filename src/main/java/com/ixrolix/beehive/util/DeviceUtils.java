package com.ixrolix.beehive.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Settings.Secure.ANDROID_ID, or "" when the device reports none. */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null becomes "", so callers need no null check.
        return id == null ? "" : id;
    }
}
