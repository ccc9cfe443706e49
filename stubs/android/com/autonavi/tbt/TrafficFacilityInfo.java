// Stand-in for AMap navigation's TrafficFacilityInfo, which can't run here: AMap navigation ships Android-only native code.
package com.autonavi.tbt;

/** Only the type is used: the app's listener receives it and reads nothing from it. */
public class TrafficFacilityInfo {
}
