/*
 * Banner loader for activity pictures: the path's string form is loaded with Glide, scaled to fill
 * the view and cropped around the centre.
 */
package com.ixrolix.beehive.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixrolix.beehive.common.view.banner.loader.ImageLoader

/**
 * 轮播图加载：铺满裁剪（活动图片）。
 */
class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context).load(path.toString()).centerCrop().into(imageView)
    }
}
