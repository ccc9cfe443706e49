// Stand-in for AMap's navigation model (AMapNaviLocation), which can't run here: AMap navigation ships Android-only native code.
package com.amap.api.navi.model;

/** Only the type is used: the app's listener receives it and reads nothing from it. */
public class AMapNaviLocation {
}
