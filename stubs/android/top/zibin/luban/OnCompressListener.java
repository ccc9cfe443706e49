// Stand-in for top.zibin.luban.OnCompressListener (Luban is not served by any registry).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    /** Called on the caller's thread before any work starts. */
    void onStart();

    /** Called on the main thread, once per loaded image that compressed (or was passed through). */
    void onSuccess(File file);

    /** Called on the main thread, once per loaded image that could not be read or written. */
    void onError(Throwable e);
}
