/*
 * Banner loader for car pictures: the path's string form is loaded with Glide and scaled to fit
 * wholly inside the view, never cropped.
 */
package com.ixrolix.beehive.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixrolix.beehive.common.view.banner.loader.ImageLoader

/**
 * 轮播图加载：车辆图片完整显示、不裁剪。
 */
class CarImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context).load(path.toString()).fitCenter().into(imageView)
    }
}
