/*
 * Base for banner loading: Banner asks createImageView for each page's view, then displayImage to
 * load that page's path into it.
 */
package com.ixrolix.beehive.common.view.banner.loader

import android.content.Context
import android.widget.ImageView

/**
 * 轮播图的图片加载方式：Banner 为每一页创建一个 ImageView，再交给 displayImage 加载 path。
 */
abstract class ImageLoader {

    open fun createImageView(context: Context): ImageView = ImageView(context)

    abstract fun displayImage(context: Context, path: Any, imageView: ImageView)
}
