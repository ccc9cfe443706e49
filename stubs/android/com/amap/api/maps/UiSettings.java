// Stand-in for AMap's 3D map UI settings (UiSettings), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps;

/** Which on-map controls are shown (nothing is drawn here; the choice is kept). */
public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
