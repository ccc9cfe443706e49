package com.ixrolix.beehive.common

import com.amap.api.maps.model.LatLng

/**
 * 地图移动参数：目标点、缩放级别（0 为保持当前缩放），以及平移后的像素偏移。
 * 由 animateCamera / animateCameraTexture 绑定方法读取。
 */
class AnimateCameraWrapper(val latlng: LatLng, val zoomLevel: Float, val xPixel: Float, val yPixel: Float)
