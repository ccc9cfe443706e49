// Stand-in for the request builder that com.chenenyu.router's Router.build(path) returns; the
// router is not served by any registry. go() starts the routed activity with an explicit intent
// carrying the extras (for a result when requestCode is set); an unknown route starts nothing
// and is logged.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

public final class RouteRequest {
    private final String path;
    private final Bundle extras = new Bundle();
    private int requestCode = -1;

    RouteRequest(String path) {
        this.path = path;
    }

    /** Puts one extra, stored under the Bundle type that matches the value's run-time type. */
    public RouteRequest with(String key, Object value) {
        if (value == null || value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            extras.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Short) {
            extras.putShort(key, (Short) value);
        } else if (value instanceof Byte) {
            extras.putByte(key, (Byte) value);
        } else if (value instanceof Character) {
            extras.putChar(key, (Character) value);
        } else if (value instanceof CharSequence) {
            extras.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            extras.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("extra \"" + key + "\" has unsupported type "
                    + value.getClass().getName());
        }
        return this;
    }

    /** Starts the activity for a result on the Activity passed to go. */
    public RouteRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void go(Context context) {
        if (context == null) {
            Log.w(Router.TAG, "go(\"" + path + "\") with no context; nothing started");
            return;
        }
        Intent intent = intent(context);
        if (intent == null) {
            return;
        }
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            if (requestCode >= 0) {
                Log.w(Router.TAG, "requestCode needs an Activity; \"" + path + "\" started without result");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private Intent intent(Context context) {
        Class<?> target = Router.resolve(context, path);
        if (target == null) {
            Log.w(Router.TAG, "no activity has route \"" + path + "\"; nothing started");
            return null;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(extras);
        return intent;
    }
}
