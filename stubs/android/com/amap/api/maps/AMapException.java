// Stand-in for AMap's map exception (AMapException), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
