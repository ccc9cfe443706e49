// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (not served by any registry).
// Works over the platform's own permission calls: a permission already granted
// (ContextCompat.checkSelfPermission) is reported at once; the others are requested through a
// headless fragment added to the activity (a support Fragment on a FragmentActivity, a platform
// Fragment on a plain Activity), and reported from its onRequestPermissionsResult.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {
    static final String TAG = "RxPermissionsStandIn";

    /** Receives the platform's answer to one request. */
    interface ResultCallback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
        // Added now, on the caller's (main) thread, so that it is attached by the time a request runs.
        host();
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Boolean: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> results) {
                for (Permission p : results) {
                    if (!p.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /** Emits one Permission per name, in the order given, then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (!isGranted(p) && !missing.contains(p)) {
                        missing.add(p);
                    }
                }
                if (missing.isEmpty()) {
                    for (String p : permissions) {
                        emitter.onNext(new Permission(p, true, false));
                    }
                    emitter.onComplete();
                    return;
                }
                onMainThread(new Runnable() {
                    @Override
                    public void run() {
                        host().request(missing.toArray(new String[0]), new ResultCallback() {
                            @Override
                            public void onResult(String[] asked, int[] results) {
                                for (String p : permissions) {
                                    boolean granted = isGranted(p);
                                    for (int i = 0; i < asked.length && i < results.length; i++) {
                                        if (asked[i].equals(p)) {
                                            granted = results[i] == PackageManager.PERMISSION_GRANTED;
                                        }
                                    }
                                    emitter.onNext(new Permission(p, granted, !granted
                                            && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
                                }
                                emitter.onComplete();
                            }
                        });
                    }
                });
            }
        });
    }

    private static void onMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** The headless fragment of this activity, added on first need. */
    private Host host() {
        if (activity instanceof FragmentActivity) {
            android.support.v4.app.FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            SupportHost found = (SupportHost) fm.findFragmentByTag(TAG);
            if (found == null) {
                found = new SupportHost();
                fm.beginTransaction().add(found, TAG).commitAllowingStateLoss();
                try {
                    fm.executePendingTransactions();
                } catch (IllegalStateException busy) {
                    // inside another transaction: the fragment is attached when the main loop runs it
                }
            }
            return found;
        }
        android.app.FragmentManager fm = activity.getFragmentManager();
        PlatformHost found = (PlatformHost) fm.findFragmentByTag(TAG);
        if (found == null) {
            found = new PlatformHost();
            fm.beginTransaction().add(found, TAG).commitAllowingStateLoss();
            try {
                fm.executePendingTransactions();
            } catch (IllegalStateException busy) {
                // inside another transaction: the fragment is attached when the main loop runs it
            }
        }
        return found;
    }

    interface Host {
        void request(String[] permissions, ResultCallback callback);
    }

    /** Pending callbacks by request code, shared by both host kinds. */
    static final class Pending {
        private final SparseArray<ResultCallback> callbacks = new SparseArray<>();
        private int nextCode = 1;

        int add(ResultCallback callback) {
            int code = nextCode;
            nextCode = nextCode % 250 + 1; // request codes must fit the lower bits
            callbacks.put(code, callback);
            return code;
        }

        void deliver(int code, String[] permissions, int[] grantResults) {
            ResultCallback callback = callbacks.get(code);
            if (callback != null) {
                callbacks.remove(code);
                callback.onResult(permissions, grantResults);
            }
        }
    }

    public static class SupportHost extends android.support.v4.app.Fragment implements Host {
        private final Pending pending = new Pending();

        public SupportHost() {
            setRetainInstance(true);
        }

        @Override
        public void request(String[] permissions, ResultCallback callback) {
            requestPermissions(permissions, pending.add(callback));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            pending.deliver(requestCode, permissions, grantResults);
        }
    }

    public static class PlatformHost extends android.app.Fragment implements Host {
        private final Pending pending = new Pending();

        public PlatformHost() {
            setRetainInstance(true);
        }

        @Override
        public void request(String[] permissions, ResultCallback callback) {
            requestPermissions(permissions, pending.add(callback));
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            pending.deliver(requestCode, permissions, grantResults);
        }
    }
}
