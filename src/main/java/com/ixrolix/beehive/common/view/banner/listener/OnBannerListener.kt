package com.ixrolix.beehive.common.view.banner.listener

/**
 * 轮播图点击：position 为被点击的图片在 setImages 列表中的位置。
 */
interface OnBannerListener {
    /**
     * This is called from the page's click listener with the page index.
     */
    fun OnBannerClick(position: Int)
}
