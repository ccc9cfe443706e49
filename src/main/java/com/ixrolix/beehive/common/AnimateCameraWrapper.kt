package com.ixrolix.beehive.common

import com.amap.api.maps.model.LatLng

/**
 * 地图镜头移动：移到 [latlng]；[zoomLevel] 为 0 时保持当前缩放，移动后再平移 [xPixel]、[yPixel] 像素。
 * 由 animateCamera 绑定适配器执行。
 */
class AnimateCameraWrapper(val latlng: LatLng, val zoomLevel: Float, val xPixel: Float, val yPixel: Float)
