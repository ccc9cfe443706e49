// Stand-in for AMap's 3D texture map view (TextureMapView), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/** The same map as MapView (the texture/surface difference only matters to native drawing). */
public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
