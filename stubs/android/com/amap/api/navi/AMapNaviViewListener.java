// Stand-in for AMap's navigation view listener (AMapNaviViewListener), which can't run here: AMap navigation ships Android-only native code.
package com.amap.api.navi;

/** Events of the navigation view's own controls. The stand-in view sends onNaviViewLoaded. */
public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();
}
